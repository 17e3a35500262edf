/*
 * Adds grid spacing for a RecyclerView. Horizontal space is split evenly across the columns, and
 * vertical space is added on top after the first row and below every item.
 */
package com.caltevan.lib.widget.tabmore;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 宫格间距
 */
public class MoreGridItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private int hSpacing = 0;
    private int wSpacing = 0;

    public MoreGridItemDecoration(int spanCount) {
        this.spanCount = spanCount;
    }

    public MoreGridItemDecoration(int spanCount, int hSpacing, int wSpacing) {
        this.spanCount = spanCount;
        this.hSpacing = hSpacing;
        this.wSpacing = wSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, @NonNull View view, RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount; // item column
        int itemWidth = wSpacing;
        // This splits wSpacing so that neighbouring items together get the full gap. With 3
        // columns and 90 px, the left/right values are 0/60, 30/30 and 60/0.
        outRect.left = column * itemWidth / spanCount;
        outRect.right = itemWidth - (column + 1) * itemWidth / spanCount;
        // Items in the first row get no top offset, so the grid starts flush with the top.
        if (position >= spanCount) {
            outRect.top = hSpacing;
        }
        outRect.bottom = hSpacing;
    }
}
