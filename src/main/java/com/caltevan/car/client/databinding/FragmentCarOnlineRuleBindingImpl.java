/*
 * Concrete binding for the online rule layout that fills the parent's fourteen view fields from
 * one tree scan. sViewsWithIds assigns each view id a slot in the array built by mapBindings, and
 * the private constructor casts each slot to its field's type. Slot 0 is the root LinearLayout,
 * kept privately because the parent exposes no field for it. With no variables or observable
 * fields, binding reduces to a dirty flag: set by invalidateAll, checked by hasPendingBindings,
 * and cleared by executeBindings.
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

public class FragmentCarOnlineRuleBindingImpl extends FragmentCarOnlineRuleBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Non-zero from the start, so hasPendingBindings is true until the first executeBindings runs.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Each slot here must match the bindings index cast in the private constructor. For example,
    // online_rule_base_recycler is at slot 2, and bindings[2] becomes onlineRuleBaseRecycler, the
    // first view argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.online_rule_base_title, 1);
    sViewsWithIds.put(R.id.online_rule_base_recycler, 2);
    sViewsWithIds.put(R.id.online_rule_mile_recycler, 3);
    sViewsWithIds.put(R.id.online_rule_time_recycler, 4);
    sViewsWithIds.put(R.id.online_rule_extra_recycler, 5);
    sViewsWithIds.put(R.id.online_rule_long_recycler, 6);
    sViewsWithIds.put(R.id.online_rule_wait_time, 7);
    sViewsWithIds.put(R.id.online_rule_wait_recycler, 8);
    sViewsWithIds.put(R.id.online_rule_outside_recycler, 9);
    sViewsWithIds.put(R.id.online_rule_other_recycler, 10);
    sViewsWithIds.put(R.id.online_rule_cancel_layout, 11);
    sViewsWithIds.put(R.id.online_rule_cancel_online, 12);
    sViewsWithIds.put(R.id.online_rule_cancel_recycler, 13);
    sViewsWithIds.put(R.id.online_rule_remark, 14);
  }

  public FragmentCarOnlineRuleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 15 slots: the root at index 0 plus the fourteen ids mapped to 1 through 14.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private FragmentCarOnlineRuleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.caltevan.lib.layout.MostRecyclerView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (com.caltevan.lib.layout.MostRecyclerView) bindings[13]
        , (com.caltevan.lib.layout.MostRecyclerView) bindings[5]
        , (com.caltevan.lib.layout.MostRecyclerView) bindings[6]
        , (com.caltevan.lib.layout.MostRecyclerView) bindings[3]
        , (com.caltevan.lib.layout.MostRecyclerView) bindings[10]
        , (com.caltevan.lib.layout.MostRecyclerView) bindings[9]
        , (android.widget.TextView) bindings[14]
        , (com.caltevan.lib.layout.MostRecyclerView) bindings[4]
        , (com.caltevan.lib.layout.MostRecyclerView) bindings[8]
        , (android.widget.TextView) bindings[7]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's tag is cleared after mapping, and setRootTag then records this binding on the
    // root, which lets bind find it for the same view later.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules a rebind, so executeBindings runs once even though it
    // has no views to update.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // There are no variables to set, so this accepts any id and value and always answers true.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // The only work is resetting the flags, which ends the pending state begun by
        // invalidateAll.
        mDirtyFlags = 0;
    }
  }
}
