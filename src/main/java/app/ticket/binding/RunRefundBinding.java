/*
 * Binds the run refund layout to OrderDetailBinding. Eighteen view ids map to slots 1 to 18, and
 * mapBindings fills a 19-slot array from the root. The private constructor casts the slots in the
 * superclass's parameter order and keeps slot 0 as rootLayout. With no variables or observable
 * fields, the only state is mDirtyFlags under the instance lock: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it. The constructor ends by invalidating,
 * so the first bind is scheduled.
 */
package app.ticket.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.model.PriceView;
import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;

public class RunRefundBinding extends OrderDetailBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  // Maps view ids of the layout to their index in the bindings array.
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.run_refund_title, 1);
    sViewsWithIds.put(R.id.run_refund_pay, 2);
    sViewsWithIds.put(R.id.run_refund_banner_title, 3);
    sViewsWithIds.put(R.id.run_refund_banner_recycler, 4);
    sViewsWithIds.put(R.id.run_refund_ticket_title, 5);
    sViewsWithIds.put(R.id.run_refund_ticket_recycler, 6);
    sViewsWithIds.put(R.id.run_refund_price_detail, 7);
    sViewsWithIds.put(R.id.run_refund_price_title, 8);
    sViewsWithIds.put(R.id.run_refund_price_amount, 9);
    sViewsWithIds.put(R.id.run_refund_price_tip, 10);
    sViewsWithIds.put(R.id.run_refund_price_dec_layout, 11);
    sViewsWithIds.put(R.id.run_refund_price_dec, 12);
    sViewsWithIds.put(R.id.run_refund_price_dec_icon, 13);
    sViewsWithIds.put(R.id.run_refund_price_detail_layout, 14);
    sViewsWithIds.put(R.id.run_refund_price_detail_recycler, 15);
    sViewsWithIds.put(R.id.run_refund_check_img, 16);
    sViewsWithIds.put(R.id.run_refund_check_text, 17);
    sViewsWithIds.put(R.id.run_refund_check_protocol, 18);
  }

  // views
  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * -1 marks a new binding as pending; invalidateAll later uses 1 and executeBindings 0.
   */
  private long mDirtyFlags = -1;

  public RunRefundBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 19 slots: the root at 0 and one for each of the eighteen ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private RunRefundBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 4, 15 and 6 all become MostRecyclerView and many slots become TextView, so the
    // superclass tells them apart only by position; slot 4, run_refund_banner_recycler, goes
    // first. A cast that does not match the inflated view throws ClassCastException.
    super(bindingComponent, root, 0, (MostRecyclerView) bindings[4], (TextView) bindings[3],
        (ImageView) bindings[16], (TextView) bindings[18], (TextView) bindings[17], (PriceView) bindings[2],
        (TextView) bindings[9], (TextView) bindings[12], (ImageView) bindings[13],
        (LinearLayout) bindings[11], (ConstraintLayout) bindings[7], (LinearLayout) bindings[14],
        (MostRecyclerView) bindings[15], (TextView) bindings[10], (TextView) bindings[8],
        (MostRecyclerView) bindings[6], (TextView) bindings[5], (TitleView) bindings[1]);
    this.rootLayout = (RelativeLayout) bindings[0];
    // The tag on the root is cleared once mapping is done.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // The dirty flag is set and a rebind requested before the constructor returns.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Only resets the flag; no views are written here.
      mDirtyFlags = 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1;
    }
    // requestRebind stays outside the synchronized block, because executeBindings later takes the
    // lock again.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for any id and ignores the value.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false, so observable changes never mark this binding dirty.
    return false;
  }
}
