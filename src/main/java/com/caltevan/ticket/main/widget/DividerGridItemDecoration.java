/*
 * RecyclerView grid decoration that spreads one horizontal spacing across the columns and adds
 * vertical spacing between rows.
 */
package com.caltevan.ticket.main.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int horizontalSpacing;
    private final int verticalSpacing;

    /**
     * The vertical spacing comes before the horizontal spacing in the parameter list, which is the
     * reverse of the field order.
     */
    public DividerGridItemDecoration(int spanCount, int verticalSpacing, int horizontalSpacing) {
        this.spanCount = spanCount;
        this.verticalSpacing = verticalSpacing;
        this.horizontalSpacing = horizontalSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, @NonNull View view, RecyclerView parent, @NonNull RecyclerView.State state) {
        int currentPosition = parent.getChildAdapterPosition(view);
        // Despite its name, this value is the item's column within its row.
        int currentRowIndex = currentPosition % spanCount;
        //按列均分水平间距，第一列左边和最后一列右边不留空间
        outRect.left = currentRowIndex * horizontalSpacing / spanCount;
        // With spanCount 3 and spacing 30, the columns get left/right offsets of 0/20, 10/10 and
        // 20/0, so every inner gap is 30.
        outRect.right = horizontalSpacing - (currentRowIndex + 1) * horizontalSpacing / spanCount;

        // Items in the first row (position below spanCount) get no top offset, so a gap between
        // rows is the top offset plus the bottom offset of the row above.
        boolean shouldAddPaddingToTop = currentPosition >= spanCount;

        //只加一个上方的间距
        if (shouldAddPaddingToTop) {
            outRect.top = verticalSpacing;
        }
        //下方的间距统一添加
        outRect.bottom = verticalSpacing;
    }
}
