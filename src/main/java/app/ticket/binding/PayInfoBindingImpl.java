/*
 * Concrete binding for a pay-info layout with no bound variables. The constructor maps nine view
 * ids into array slots and hands the slots to PriceTimeTitleBinding in its parameter order. It
 * then marks the binding dirty, so the first rebind pass runs executeBindings, which only clears
 * the flag.
 */
package app.ticket.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.caltevan.ticket.client.R;

public class PayInfoBindingImpl extends PriceTimeTitleBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;
  /**
   * Maps each view id to its slot in the array that mapBindings fills; slot 0 holds the root,
   * hence an array size of 10 for nine ids.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.pay_title, 1);
    sViewsWithIds.put(R.id.layout_pay_bottom, 2);
    sViewsWithIds.put(R.id.pay_time_limit, 3);
    sViewsWithIds.put(R.id.pay_info_dec, 4);
    sViewsWithIds.put(R.id.pay_info_ticket, 5);
    sViewsWithIds.put(R.id.pay_choice_model, 6);
    sViewsWithIds.put(R.id.pay_tip_layout, 7);
    sViewsWithIds.put(R.id.layout_pay_call_service_phone, 8);
    sViewsWithIds.put(R.id.pay_call_service, 9);
  }

  // views
  @NonNull
  private final RelativeLayout rootLayout;

  private long mDirtyFlags = -1L;

  public PayInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private PayInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are read out of index order to match the parent's parameters: for example, slot 2
    // (layout_pay_bottom) becomes the PriceView and slot 1 the TitleView. Each cast must match the
    // view type in the layout, or construction fails with a ClassCastException.
    super(bindingComponent, root, 0, (com.caltevan.lib.model.PriceView) bindings[2],
        (android.widget.LinearLayout) bindings[8], (android.widget.TextView) bindings[9],
        (com.caltevan.lib.layout.MostRecyclerView) bindings[6],
        (android.widget.FrameLayout) bindings[4],
        (com.caltevan.lib.layout.MostRecyclerView) bindings[5],
        (com.caltevan.lib.widget.TimeView) bindings[3],
        (android.widget.LinearLayout) bindings[7],
        (com.caltevan.lib.widget.TitleView) bindings[1]
    );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    // Clears the root's layout tag, then setRootTag records this binding on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
