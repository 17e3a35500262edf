/*
 * Sizes the layout to its first child, with the height capped at three quarters of the screen
 * height; only that first child is measured, so the layout needs at least one child.
 */
package com.caltevan.client.car.charter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class AutoFitLinearLayout extends LinearLayout {
    public AutoFitLinearLayout(Context context) {
        super(context);
    }

    public AutoFitLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoFitLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View child = getChildAt(0);
        child.measure(widthMeasureSpec, heightMeasureSpec);
        // The multiplication comes before the integer division so no fraction is lost early; on a
        // 1920-pixel-tall display the cap is 3 * 1920 / 4 = 1440, so a 2000-pixel child yields
        // 1440.
        int height = Math.min(child.getMeasuredHeight(), 3 * getResources().getDisplayMetrics().heightPixels / 4);

        setMeasuredDimension(child.getMeasuredWidth(), height);
    }
}
