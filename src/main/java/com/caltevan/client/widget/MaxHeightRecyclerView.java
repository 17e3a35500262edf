/*
 * Caps a RecyclerView's measured height at a maxHeight read from XML, and lets it shrink to its
 * content below that limit. initAttributes reads the value at construction, and onMeasure applies
 * it on every measure pass.
 */
package com.caltevan.client.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.car.client.R;

/**
 * FileDescription:可限制最大高度的RecyclerView
 */
public class MaxHeightRecyclerView extends RecyclerView {

    private int maxHeight;

    /**
     * No attrs are read here, so maxHeight stays 0 and the height is not capped.
     */
    public MaxHeightRecyclerView(@NonNull Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public MaxHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.max_height_recycler);
        // Falls back to 0 when unset. MATCH_PARENT or WRAP_CONTENT come back negative, which also
        // means no cap.
        maxHeight = array.getLayoutDimension(R.styleable.max_height_recycler_maxHeight, maxHeight);
        array.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int expandSpec = heightSpec;
        if (maxHeight > 0) {
            // Replaces the parent's height spec entirely. For example, maxHeight 300 under an
            // exact 500 measures the list at no more than 300.
            expandSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, expandSpec);
    }
}
