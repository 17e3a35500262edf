/*
 * String helpers that extract the first regex match from a text, and URL-encode a string as UTF-8
 * while logging the result.
 */
package com.caltevan.client.util;

import com.caltevan.base.util.log.LogF;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexUtils {

    /**
     * 正则匹配获取指定字符
     * @param regex
     * @param c
     */
    public static String getMatcher(String regex, String c) {
        StringBuilder sb = new StringBuilder();
        String tel = "";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(c);
        // Only the first match is kept, and no match gives an empty result. For example, regex \d+
        // on "ab12cd34" yields "12".
        if(m.find()) {
            tel = m.group();
            sb.append(tel);
        }
        return sb.toString();
    }

    /**
     * 以UTF-8对字符串进行URL编码
     * @param str
     * @return
     */
    public static String getUrlEncoderString(String str) {
        String text = str;
        try {
            // Spaces become "+", not "%20". If encoding fails, the input is returned unchanged.
            text = URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        LogF.e("WEB_URLEncoder",text);
        return text;
    }
}
