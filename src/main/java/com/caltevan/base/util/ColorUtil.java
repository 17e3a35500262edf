/*
 * Checks whether a string is a color that Android can parse.
 */
package com.caltevan.base.util;

import android.graphics.Color;
import android.text.TextUtils;

/**
 * 颜色字符串校验
 */
public class ColorUtil {

    private ColorUtil() {
    }

    /**
     * 能否解析为颜色（如#1183FF、#FF1183FF）
     */
    public static boolean isColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return false;
        }
        try {
            // parseColor accepts #RRGGBB, #AARRGGBB and names such as red, and throws otherwise,
            // so "1183FF" without # gives false.
            Color.parseColor(color);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
