/*
 * Sizes the scroll view to its single child, with the height capped at two thirds of the screen
 * height, so taller content scrolls inside a bounded viewport; it needs a child.
 */
package com.caltevan.client.car.charter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class AutoFitScrollView extends ScrollView {
    public AutoFitScrollView(Context context) {
        super(context);
    }

    public AutoFitScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoFitScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View child = getChildAt(0);
        child.measure(widthMeasureSpec, heightMeasureSpec);
        // The cap comes from the display height, not from the parent's measure spec; with 1920
        // pixels it is 2 * 1920 / 3 = 1280, and shorter children keep their own height.
        int height = Math.min(child.getMeasuredHeight(), 2 * getResources().getDisplayMetrics().heightPixels / 3);

        setMeasuredDimension(child.getMeasuredWidth(), height);
    }
}
