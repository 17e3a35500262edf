/*
 * Builds the special-traffic binding from a root view. mapBindings fills a seven-slot array, with
 * the root RelativeLayout in slot 0 and the six ids of sViewsWithIds in slots 1 to 6. The private
 * constructor casts those slots into the parent's fields. With no variables or observed fields,
 * mDirtyFlags is the only state: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings checks it under the object's lock.
 */
package com.caltevan.ticket.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.client.R;

public class ActivitySpecialTrafficBindingImpl extends ActivitySpecialTrafficBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Each slot here must agree with a cast in the constructor. For example,
   * special_traffic_end_recycler is slot 6, which the constructor passes first as
   * specialTrafficEndRecycler.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.special_traffic_title, 1);
    sViewsWithIds.put(R.id.special_traffic_pay_layout, 2);
    sViewsWithIds.put(R.id.special_traffic_pay, 3);
    sViewsWithIds.put(R.id.special_traffic_tip, 4);
    sViewsWithIds.put(R.id.special_traffic_start_recycler, 5);
    sViewsWithIds.put(R.id.special_traffic_end_recycler, 6);
  }

  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  /**
   * Every bit starts set, so pending work is reported until the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public ActivitySpecialTrafficBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 7 counts the root plus the six mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivitySpecialTrafficBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.caltevan.lib.layout.MostRecyclerView) bindings[6]
        , (com.caltevan.lib.model.PriceView) bindings[3]
        , (android.widget.FrameLayout) bindings[2]
        , (com.caltevan.lib.layout.MostRecyclerView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (com.caltevan.lib.widget.TitleView) bindings[1]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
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
    // Returns false because no observable field is registered, so no change can trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
