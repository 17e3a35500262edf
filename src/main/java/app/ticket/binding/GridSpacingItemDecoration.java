/*
 * Spaces items in a RecyclerView grid. Each item's column is its adapter position modulo
 * spanCount, so it matches the layout only when every item fills one span. The column decides how
 * horizontalSpacing splits between left and right, and rows after the first get verticalSpacing on
 * top.
 */
package app.ticket.binding;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

  private final int spanCount;
  private final int verticalSpacing;
  private final int horizontalSpacing;

  public GridSpacingItemDecoration(int spanCount, int verticalSpacing, int horizontalSpacing) {
    this.spanCount = spanCount;
    this.verticalSpacing = verticalSpacing;
    this.horizontalSpacing = horizontalSpacing;
  }

  @Override
  public void getItemOffsets(Rect outRect, @NonNull View view, RecyclerView parent,
      @NonNull RecyclerView.State state) {
    //item position
    int position = parent.getChildAdapterPosition(view);
    //item column
    int column = position % spanCount;

    // With spanCount 3 and spacing 30, the three columns get left/right insets of 0/20, 10/10 and
    // 20/0. Adjacent insets sum to 30, and the outer edges stay flush. spanCount must be nonzero.
    outRect.left = column * horizontalSpacing / spanCount;
    outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;

    if (position >= spanCount){
      outRect.top = verticalSpacing; // item top
    }
    outRect.bottom = 0;
  }
}
