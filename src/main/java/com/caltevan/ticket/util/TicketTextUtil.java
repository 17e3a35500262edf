/*
 * Text helpers for ticket screens. They colour matched substrings with a foreground span, compare
 * a sign id with three fixed codes, trim trailing decimal zeros from number strings and strip HTML
 * markup down to plain text.
 */
package com.caltevan.ticket.util;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.caltevan.lib.util.TextUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TicketTextUtil {

    /**
     * 获取部分有颜色字符串
     *
     * @param all     总文本
     * @param color   颜色文本
     * @param resColor 颜色
     * @return
     */
    public static SpannableStringBuilder getSpannableTextColor(String all, String color, int resColor) {
        SpannableStringBuilder builder = new SpannableStringBuilder(all);
        // Only the first occurrence is coloured, over [start, end); "共3张" with "3" spans 1 to 2,
        // and EXCLUSIVE_INCLUSIVE lets text inserted right after the match take the colour too.
        if (all.contains(color)) {
            int start = all.indexOf(color);
            int end = start + color.length();
            builder.setSpan(new ForegroundColorSpan(resColor), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return builder;
    }

    /**
     * @param all      总文本
     * @param color    颜色文本 数组
     * @param resColor 颜色
     * @return
     */
    public static SpannableStringBuilder getSpannableTextListColor(String all, String[] color,
                                                                   int resColor) {
        SpannableStringBuilder builder = new SpannableStringBuilder(all);
        // Each entry colours only its own first occurrence, all in the same colour; overlapping
        // matches just stack spans.
        for (String aColor : color) {
            if (all.contains(aColor)) {
                int start = all.indexOf(aColor);
                int end = start + aColor.length();
                builder.setSpan(new ForegroundColorSpan(resColor), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }
        return builder;
    }

    public static boolean isExpire(String signId) {
        return signId.equals("1020006") ||
                signId.equals("10210002") ||
                signId.equals("1020005");
    }

    /**
     * 去掉小数点后的"0"
     *
     * @param s
     * @return
     */
    public static String subZero(String s) {
        if (TextUtil.isEmptyString(s)) {
            return s;
        }
        // Only strings with a dot are trimmed, so "100" stays; zeros go before the dot, so "1.500"
        // becomes "1.5" and "2.00" becomes "2." then "2".
        if (s.contains(".")) {
            while (s.endsWith("0")) {
                s = s.substring(0, s.length() - 1);
            }
            while (s.endsWith(".")) {
                s = s.substring(0, s.length() - 1);
            }
        }
        return s;
    }

    /**
     * Html2Text
     *
     * @param inputString 含HTML的字符串
     * @return 不含html标签的纯文本字符串
     */
    public static String html2Text(String inputString) {
        String htmlStr = inputString;
        String textStr = "";

        Pattern p_script;
        Matcher m_script;

        Pattern p_style;
        Matcher m_style;

        Pattern p_html;
        Matcher m_html;

        try {
            // Script and style blocks are removed with their contents before the generic tag pass;
            // otherwise their code would remain as text once only the tags were cut.
            String regEx_script = "<[\\s]*?script[^>]*?>[\\s\\S]*?<[\\s]*?/[\\s]*?script[\\s]*?>";

            String regEx_style = "<[\\s]*?style[^>]*?>[\\s\\S]*?<[\\s]*?/[\\s]*?style[\\s]*?>";

            String regEx_html = "<[^>]+>";

            p_script = Pattern.compile(regEx_script, Pattern.CASE_INSENSITIVE);
            m_script = p_script.matcher(htmlStr);
            htmlStr = m_script.replaceAll(" "); // 过滤script标签

            p_style = Pattern.compile(regEx_style, Pattern.CASE_INSENSITIVE);
            m_style = p_style.matcher(htmlStr);
            htmlStr = m_style.replaceAll(" "); // 过滤style标签

            p_html = Pattern.compile(regEx_html, Pattern.CASE_INSENSITIVE);
            m_html = p_html.matcher(htmlStr);
            // Each tag becomes a space so neighbouring words stay apart; the runs of spaces this
            // leaves are collapsed after the try.
            htmlStr = m_html.replaceAll(" "); // 过滤html标签

            textStr = htmlStr;

        } catch (Exception e) {
            // On failure textStr is still empty, so the method returns "".
            System.err.println("Html2Text: " + e.getMessage());
        }
        textStr = textStr.replaceAll("[ ]+", " ");
        return textStr;
    }

}
