/*
 * Fills the charter-search binding from an inflated tree and tracks whether a rebind is pending.
 * mapBindings walks the tree once and files the three id-bearing views and the LinearLayout root
 * into a four-slot array. The private constructor reads those slots, hands the views to the
 * superclass and requests the first rebind. Nothing is data-bound, so a rebind only resets the
 * dirty flag.
 */
package com.caltevan.car.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public class ActivityCarCharterSearchBindingImpl extends ActivityCarCharterSearchBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * All bits start set so hasPendingBindings is already true during construction.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.charter_search_title, 1);
    sViewsWithIds.put(R.id.charter_search_choice, 2);
    sViewsWithIds.put(R.id.charter_search_map, 3);
  }

  public ActivityCarCharterSearchBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityCarCharterSearchBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // charterSearchChoice is read from slot 2, the map container from slot 3 and the title from
    // slot 1, matching the superclass parameter order rather than the slot order.
    super(bindingComponent, root, 0
        , (com.caltevan.client.car.netcity.widget.CarMapChoice) bindings[2]
        , (android.widget.FrameLayout) bindings[3]
        , (com.caltevan.lib.widget.TitleView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the flag to 1 and schedules executeBindings through requestRebind.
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
    // Reads under the same lock that invalidateAll and executeBindings use, so the answer matches
    // the last completed write.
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
    // No local field ids exist because 0 fields were registered, so every change is ignored and
    // triggers no rebind.
    switch (localFieldId) {
      default: 
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    // Only clears the flag, since the layout has no expressions to evaluate.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
