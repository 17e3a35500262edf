/*
 * Custom view that caps its measured width and height at fractions of its parent's measured size.
 * The fractions come from the maxWidthRation and maxHeightRation styleable attributes, and a ratio
 * of 0, the default, leaves that dimension uncapped.
 */
package com.caltevan.ticket.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.caltevan.ticket.client.R;

/**
 * 通过设置宽高占比，获取实际宽高 尺寸
 */

public class RationView  extends View {

    private float maxWidthRation;
    private float maxHeightRation;

    public RationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyView);
        maxWidthRation = typedArray.getFloat(R.styleable.MyView_maxWidthRation, 0);
        maxHeightRation = typedArray.getFloat(R.styleable.MyView_maxHeightRation, 0);
        typedArray.recycle();
    }

    public RationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxWidthRation > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            // Assumes the parent is a View. For example, a ratio of 0.8 with a 1000-pixel parent
            // gives a cap of 800, and a 900-pixel spec is cut to 800 with its mode kept.
            int parentWidth = ((View)getParent()).getMeasuredWidth();
            int actualMaxWidth = (int) (maxWidthRation * parentWidth);
            // A zero cap, such as when the parent reports no measured size yet, leaves the spec
            // unchanged.
            if (width > actualMaxWidth && actualMaxWidth > 0) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(actualMaxWidth, widthMode);
            }
        }
        if (maxHeightRation > 0) {
            int height = MeasureSpec.getSize(heightMeasureSpec);
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            int parentHeight = ((View)getParent()).getMeasuredHeight();
            int actualMaxHeight = (int) (maxHeightRation * parentHeight);
            if (height > actualMaxHeight && actualMaxHeight > 0) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(actualMaxHeight, heightMode);
            }
        }
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }
}
