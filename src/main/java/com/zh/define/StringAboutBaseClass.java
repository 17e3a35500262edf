/*
 * Checks whether an entire string matches a regular expression, compiling the pattern anew on
 * every call; a partial match returns false.
 */
package com.zh.define;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringAboutBaseClass {
    /**
     * 是否符合modleStr模板
     */
    public static boolean isModleStr(String Str, String modleStr) {
        Pattern p = Pattern.compile(modleStr);
        Matcher m = p.matcher(Str);
        return m.matches();
    }
}
