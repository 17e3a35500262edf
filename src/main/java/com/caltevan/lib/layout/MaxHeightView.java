/*
 * Caps its own height at maxHeight pixels by rewriting the height measure spec before FrameLayout
 * measures. A maxHeight of 0 or less leaves measuring unchanged.
 */
package com.caltevan.lib.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 限制最大高度的容器，内容超过时高度停在maxHeight（px）
 */
public class MaxHeightView extends FrameLayout {

    private int maxHeight;

    public MaxHeightView(Context context) {
        super(context);
    }

    public MaxHeightView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxHeight > 0) {
            int size = MeasureSpec.getSize(heightMeasureSpec);
            int mode = MeasureSpec.getMode(heightMeasureSpec);
            // An unspecified parent gives no bound, so the cap alone is used; otherwise the
            // smaller of the two is used, e.g. a parent of 800 and a cap of 500 give AT_MOST 500,
            // and EXACTLY specs also become AT_MOST.
            int height = mode == MeasureSpec.UNSPECIFIED ? maxHeight : Math.min(size, maxHeight);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
