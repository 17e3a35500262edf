/*
 * Builds the activity_temp binding from a root view. mapBindings fills a four-slot array: slot 0
 * holds the root FrameLayout, and slots 1 to 3 hold temp_test, temp_test_1 and temp_car_tab. The
 * private constructor casts these into the parent's fields. The layout has no variables, so
 * mDirtyFlags is the only state: invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings reads it under the object's lock.
 */
package com.caltevan.ticket.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.client.R;

public class ActivityTempBindingImpl extends ActivityTempBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot numbers must match the constructor's casts. temp_car_tab is slot 3 but is passed first,
   * because the arguments follow field-name order.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.temp_test, 1);
    sViewsWithIds.put(R.id.temp_test_1, 2);
    sViewsWithIds.put(R.id.temp_car_tab, 3);
  }

  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  /**
   * All bits start set, so the binding counts as pending before its first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public ActivityTempBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityTempBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.caltevan.lib.widget.tabmore.TabMoreWidget) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clears the pending flag. No view is updated, because nothing in the layout is bound to data.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
