/*
 * Concrete binding with no variables. mapBindings finds three CommonAddressView children by id and
 * the LinearLayout root; the superclass receives the children and the root is held privately.
 * Construction ends by tagging the root with this binding and invalidating, and executeBindings
 * only clears the dirty flag since no expression is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the home, work and map address views into CommonAddressBinding2 and keeps the root
 * itself.
 */
public class SearchDefaultBinding extends CommonAddressBinding2 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts =
      null;

  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(com.caltevan.car.client.R.id.search_default_home, 1);
    viewIdMap.put(com.caltevan.car.client.R.id.search_default_work, 2);
    viewIdMap.put(com.caltevan.car.client.R.id.search_default_map, 3);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;

  private long dirtyFlags = -1L;

  public SearchDefaultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root at 0 and the three ids at 1 to 3.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, SearchDefaultBinding.includedLayouts, SearchDefaultBinding.viewIdMap));
  }

  private SearchDefaultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Superclass order is slot 1, then 3, then 2, so the map view is passed before the work view.
    // All three share a type, so a swap would compile without error.
    super(bindingComponent, root, 0
            , (com.caltevan.client.car.online.search.widget.CommonAddressView) bindings[1]
            , (com.caltevan.client.car.online.search.widget.CommonAddressView) bindings[3]
            , (com.caltevan.client.car.online.search.widget.CommonAddressView) bindings[2]
    );
    // initialize
    this.rootLayout = (LinearLayout) bindings[0];
    // Only the plain tag is cleared; setRootTag below stores the binding on the root.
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
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 1;
    }
    // requestRebind schedules executeBindings for a later frame rather than running it
    // immediately.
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
