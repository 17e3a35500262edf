/*
 * Binds a RelativeLayout-rooted layout of twelve views, and has no data variables. The views are a
 * TitleView, a SwipeRefreshLayout, an ArcGradualView, a LinearLayout, a TxAdventWidget, an
 * OrderPay, a DraggableButton and five TextViews. The public constructor maps thirteen slots from
 * root. The private constructor reorders slots 1 to 12 into the AdventOrderBinding parameter order
 * and keeps slot 0. The dirtyFlags methods track only whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

/**
 * 城际订单详情界面
 */
public class IntercityDetailBinding extends AdventOrderBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.intercity_detail_title, 1);
    sViewsWithIds.put(R.id.intercity_order_detail_refresh, 2);
    sViewsWithIds.put(R.id.intercity_order_detail_refresh_hint, 3);
    sViewsWithIds.put(R.id.intercity_gradual_view, 4);
    sViewsWithIds.put(R.id.intercity_detail_layout, 5);
    sViewsWithIds.put(R.id.intercity_detail_advent, 6);
    sViewsWithIds.put(R.id.intercity_order_refund, 7);
    sViewsWithIds.put(R.id.intercity_order_change, 8);
    sViewsWithIds.put(R.id.intercity_order_edit, 9);
    sViewsWithIds.put(R.id.intercity_order_evaluate, 10);
    sViewsWithIds.put(R.id.intercity_detail_pay, 11);
    sViewsWithIds.put(R.id.intercity_detail_dragging, 12);
  }

  @NonNull
  private final RelativeLayout rootLayout;

  private long dirtyFlags = -1L;

  public IntercityDetailBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 13 is slot 0 plus the twelve ids; the highest slot, 12, must stay below this count.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private IntercityDetailBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The order here is the superclass's, not slot order: 6, 12, 5, 11, 1, 4, 8, 2, 3, 9, 10, 7.
    // Slots 3, 7, 8, 9 and 10 are all TextViews, so misplacing one among them still compiles and
    // runs but binds a different text view.
    super(bindingComponent, root, 0
          , (com.caltevan.base.widget.advent.TxAdventWidget) bindings[6]
          , (com.caltevan.lib.widget.DraggableButton) bindings[12]
          , (android.widget.LinearLayout) bindings[5]
          , (com.caltevan.client.car.intercity.widget.OrderPay) bindings[11]
          , (com.caltevan.lib.widget.TitleView) bindings[1]
          , (com.caltevan.client.widget.ArcGradualView) bindings[4]
          , (android.widget.TextView) bindings[8]
          , (com.caltevan.lib.layout.SwipeRefreshLayout) bindings[2]
          , (android.widget.TextView) bindings[3]
          , (android.widget.TextView) bindings[9]
          , (android.widget.TextView) bindings[10]
          , (android.widget.TextView) bindings[7]
          );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    // Schedules executeBindings through the base class. That run only resets dirtyFlags from 1 to
    // 0, because there is nothing to copy into views.
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts every id, stores nothing and reports true.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
