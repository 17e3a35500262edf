/*
 * Builds the pre-sale binding from a root view. mapBindings fills an eight-slot array, with the
 * root RelativeLayout in slot 0 and the seven id-bearing views in slots 1 to 7 as listed in
 * sViewsWithIds. The private constructor casts each slot into its field. No variables or observed
 * fields exist, so the only state is mDirtyFlags, which invalidateAll sets, executeBindings clears
 * and hasPendingBindings tests, each under the object's lock.
 */
package com.caltevan.ticket.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.client.R;

public class ActivityPreSaleBindingImpl extends ActivityPreSaleBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot numbers here must match the casts in the constructor. The argument order there follows
   * the field names rather than the slots: pre_sale_click is slot 7 yet is the first view
   * argument.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.pre_sale_title, 1);
    sViewsWithIds.put(R.id.pre_sale_title_detail_info, 2);
    sViewsWithIds.put(R.id.pre_sale_notice, 3);
    sViewsWithIds.put(R.id.pre_sale_price_explain, 4);
    sViewsWithIds.put(R.id.pre_shift_time_dec, 5);
    sViewsWithIds.put(R.id.pre_sale_time_explain, 6);
    sViewsWithIds.put(R.id.pre_sale_click, 7);
  }

  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  /**
   * All bits start set, so hasPendingBindings is true before the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public ActivityPreSaleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 8 is the array size: the root plus the seven mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivityPreSaleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[7]
        , (com.caltevan.ticket.expand.bus.widget.NoticeView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (com.caltevan.lib.widget.TitleView) bindings[1]
        , (com.caltevan.ticket.expand.grab.widget.GrabTicketOrderInfoView) bindings[2]
        , (android.widget.TextView) bindings[5]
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
    // No variables exist in this layout, so the id and value are ignored and true is returned.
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
      mDirtyFlags = 0;
    }
  }
}
