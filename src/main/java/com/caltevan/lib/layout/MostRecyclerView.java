/*
 * Replaces an unspecified height spec with a very large AT_MOST bound, so that inside a scrolling
 * parent the list lays out all of its items and takes their full height.
 */
package com.caltevan.lib.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 高度按全部内容展开的列表，用在可滚动的页面里
 */
public class MostRecyclerView extends RecyclerView {

    public MostRecyclerView(Context context) {
        super(context);
    }

    public MostRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MostRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED) {
            // Integer.MAX_VALUE >> 2 is used because a MeasureSpec keeps its mode in the top two
            // bits, so the size must fit in the rest.
            heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
