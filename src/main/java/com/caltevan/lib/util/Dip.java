/*
 * Converts dp to px with the system density; 3 dp at 2.75 gives 8.25 + 0.5, cast to 8.
 */
package com.caltevan.lib.util;

import android.content.res.Resources;

/**
 * dp与px转换，按系统屏幕密度计算
 */
public class Dip {

    private Dip() {
    }

    public static int dip2px(int dipValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }
}
