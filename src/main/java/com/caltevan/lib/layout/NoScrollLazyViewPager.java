/*
 * Adds nothing to NoScrollViewPager beyond its two constructors, so swiping stays off and page
 * changes stay unanimated.
 */
package com.caltevan.lib.layout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 不能滑动切换的ViewPager（页面随切换创建，见setOffscreenPageLimit）
 */
public class NoScrollLazyViewPager extends NoScrollViewPager {

    public NoScrollLazyViewPager(Context context) {
        super(context);
    }

    public NoScrollLazyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
