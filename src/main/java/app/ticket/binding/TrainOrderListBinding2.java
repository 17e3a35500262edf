/*
 * Binds a train order list screen whose root is a RelativeLayout. A four-entry id table drives
 * mapBindings to fill a five-slot array, and the private constructor casts slots 1 to 4 for the
 * PageListBinding2 superclass while keeping slot 0 as the root. With no variables or observable
 * fields, the dirty flag only records whether a scheduled rebind has run.
 */
package app.ticket.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.client.R;

public class TrainOrderListBinding2 extends PageListBinding2 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Ids start at slot 1 because slot 0 holds the root; adding an entry means raising the size of 5
   * given to mapBindings.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.train_order_list_refresh_layout, 1);
    sViewsWithIds.put(R.id.train_order_list_hint_text, 2);
    sViewsWithIds.put(R.id.train_order_list_recycler, 3);
    sViewsWithIds.put(R.id.train_order_list_no, 4);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mRootLayout;

  /**
   * All bits set at start, so a rebind counts as pending until executeBindings first clears the
   * flag under the lock.
   */
  private long mDirtyFlags = -1L;

  public TrainOrderListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  /**
   * Arguments follow the superclass's parameter order, not slot order: slot 2 goes first and slot
   * 1 last.
   */
  private TrainOrderListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (com.caltevan.lib.widget.DefaultPage) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (com.caltevan.lib.layout.SwipeRefreshLayout) bindings[1]
        );
    // The root's tag is cleared and the binding is then recorded on the root view so it can be
    // found from that view.
    this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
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
   * Returns true for any id while storing nothing, so no variable set on this binding is ever
   * rejected.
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
