/*
 * Builds a left-to-right, two-colour gradient background with rounded corners given in dp.
 */
package com.caltevan.lib.util;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

public class ColorUtil {

    private ColorUtil() {
    }

    /**
     * 从左到右的渐变圆角背景
     *
     * @param radius     圆角（dp）
     * @param startColor 起始颜色，如#1183FF；无法解析时抛出IllegalArgumentException
     * @param endColor   结束颜色
     */
    public static GradientDrawable getGradientRadius(int radius, String startColor, String endColor) {
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{Color.parseColor(startColor), Color.parseColor(endColor)});
        // The radius is converted from dp to px with the system density, so 8 dp at density 2.0
        // becomes 16 px.
        drawable.setCornerRadius(Dip.dip2px(radius));
        return drawable;
    }
}
