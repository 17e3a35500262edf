/*
 * Concrete binding for a special-city row with no bound variables. Two view ids map to slots 1 and
 * 2, the root fills slot 0, and the three views go to LinearTextBinding. invalidateAll then marks
 * the binding dirty until the scheduled executeBindings clears the flag.
 */
package app.ticket.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.caltevan.ticket.client.R;

public class SpecialCityBindingImpl extends LinearTextBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.city_special_name, 1);
    sViewsWithIds.put(R.id.city_special_mark, 2);
  }

  private long mDirtyFlags = -1L;

  public SpecialCityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private SpecialCityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 2 (city_special_mark) is passed before slot 1 (city_special_name) to follow the
    // parent's parameter order.
    super(bindingComponent, root, 0, (LinearLayout) bindings[0],
        (TextView) bindings[2], (TextView) bindings[1]);
    rootLayout.setTag(null);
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

  /**
   * Stores nothing and reports every variable id as handled.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  /**
   * No observable fields are tracked, since the local field count given to the parent is 0.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
