/*
 * Binds an order detail screen whose root is a FrameLayout. A static table maps fourteen view ids
 * to array slots, the public constructor fills those slots through mapBindings, and the private
 * constructor casts each slot to its widget type and passes it to the BusOrderDetailBinding3
 * superclass. No variables or observable fields are declared, so the dirty flag only records
 * whether a rebind is pending: invalidateAll marks it and schedules a rebind, and executeBindings
 * clears it without touching any view.
 */
package app.ticket.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.client.R;

public class BusOrderDetailBinding extends BusOrderDetailBinding3 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps each view id to its slot in the bindings array; slot 0 is the root, so ids start at 1 and
   * mapBindings is asked for 15 slots.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.bus_order_detail_title, 1);
    sViewsWithIds.put(R.id.bus_order_detail_refresh, 2);
    sViewsWithIds.put(R.id.bus_order_detail_refresh_hint, 3);
    sViewsWithIds.put(R.id.bus_Order_tip, 4);
    sViewsWithIds.put(R.id.bus_order_detail_layout, 5);
    sViewsWithIds.put(R.id.bus_order_banner, 6);
    sViewsWithIds.put(R.id.bus_order_submit_layout, 7);
    sViewsWithIds.put(R.id.bus_order_cancel, 8);
    sViewsWithIds.put(R.id.bus_order_again, 9);
    sViewsWithIds.put(R.id.bus_order_detail_pay_layout, 10);
    sViewsWithIds.put(R.id.bus_order_detail_pay_price, 11);
    sViewsWithIds.put(R.id.bus_order_detail_pay_cancel, 12);
    sViewsWithIds.put(R.id.bus_order_detail_pay_submit, 13);
    sViewsWithIds.put(R.id.bus_order_detail_dragging, 14);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mRootLayout;

  /**
   * Starts with every bit set so the binding counts as pending before the first invalidateAll;
   * read and written under this object's monitor because invalidation and execution may run on
   * different threads.
   */
  private long mDirtyFlags = -1L;

  public BusOrderDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  /**
   * Each cast must match the widget type in the layout, or construction fails with
   * ClassCastException.
   */
  private BusOrderDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[9]
        , (com.caltevan.base.widget.banner.InfiniteBanner) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (com.caltevan.lib.widget.DraggableButton) bindings[14]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.TextView) bindings[12]
        , (android.widget.FrameLayout) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[13]
        , (com.caltevan.lib.layout.SwipeRefreshLayout) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (com.caltevan.lib.widget.TitleView) bindings[1]
        , (android.widget.LinearLayout) bindings[7]
        , (com.caltevan.ticket.expand.bus.widget.BusOrderTipView) bindings[4]
        );
    // Clearing the root layout's tag and then tagging the root lets DataBindingUtil find this
    // binding from the root view later.
    this.mRootLayout = (android.widget.FrameLayout) bindings[0];
    this.mRootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Returns true for any id although nothing is stored, so a caller setting a variable never sees
   * it rejected.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
