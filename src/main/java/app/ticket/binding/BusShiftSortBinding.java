/*
 * Concrete binding for a layout whose root is a RelativeLayout holding four id-tagged views;
 * mapBindings finds them once and they are handed to BusSortListBinding. The layout declares no
 * variables, so a binding pass only clears the dirty flag and never writes to a view.
 */
package app.ticket.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.caltevan.lib.widget.DefaultPage;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.expand.bus.widget.BusSort;

public class BusShiftSortBinding extends BusSortListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Starts at -1 so every bit reads as dirty; the constructor narrows it to 1 through
   * invalidateAll, and executeBindings resets it to 0.
   */
  private long mDirtyFlags = -1L;

  public BusShiftSortBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // A slot count of 5 covers the root at index 0 plus the four ids mapped to indices 1 to 4 in
    // the static block.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private BusShiftSortBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass constructor order, not slot order: slot 3 holds the
    // DefaultPage, slot 1 the TextView, slot 2 the EpoxyRecyclerView and slot 4 the BusSort.
    super(bindingComponent, root, 0
        , (DefaultPage) bindings[3]
        , (TextView) bindings[1]
        , (EpoxyRecyclerView) bindings[2]
        , (BusSort) bindings[4]
    );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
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
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  static {
    sIncludes = null;
    // Filled during class initialisation, before any constructor can pass it to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bus_shift_quick_tip, 1);
    sViewsWithIds.put(R.id.bus_shift_recycler, 2);
    sViewsWithIds.put(R.id.bus_shift_no, 3);
    sViewsWithIds.put(R.id.bus_shift_sort, 4);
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
