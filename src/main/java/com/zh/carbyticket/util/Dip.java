/*
 * Converts dp to pixels with the screen density, rounding by adding 0.5 before truncating.
 * Example: 10dp at density 2.75 gives 28.
 */
package com.zh.carbyticket.util;

import android.content.Context;

/**
 * dp与px转换
 */
public class Dip {

    public static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }
}
