/*
 * Concrete binding for the price carpool layout: it finds the twelve id-bearing views in one pass
 * over the tree and hands them to the parent constructor. sViewsWithIds maps each view id to a
 * slot in the array that mapBindings fills, and slot 0 holds the root FrameLayout. No variables or
 * observed fields exist, so the dirty flags only record whether a rebind is pending. invalidateAll
 * sets them and requests a rebind, and executeBindings clears them without touching any view.
 */
package com.caltevan.car.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public class FragmentCarOnlinePriceCarpoolBindingImpl extends FragmentCarOnlinePriceCarpoolBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final FrameLayout mboundView0;

  /**
   * Starts at -1 so the binding counts as pending even before the constructor's invalidateAll
   * narrows it to the single bit 0x1.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Slot numbers must stay in step with the casts in the private constructor. For example,
    // price_carpool_amount is put at slot 5, and bindings[5] is what becomes priceCarpoolAmount.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.price_carpool_layout, 1);
    sViewsWithIds.put(R.id.price_carpool_reserved, 2);
    sViewsWithIds.put(R.id.price_carpool_recycler, 3);
    sViewsWithIds.put(R.id.price_carpool_amount_title, 4);
    sViewsWithIds.put(R.id.price_carpool_amount, 5);
    sViewsWithIds.put(R.id.price_carpool_dis_layout, 6);
    sViewsWithIds.put(R.id.price_carpool_dis_name, 7);
    sViewsWithIds.put(R.id.price_carpool_dis_price, 8);
    sViewsWithIds.put(R.id.price_carpool_amount_real, 9);
    sViewsWithIds.put(R.id.price_carpool_tip, 10);
    sViewsWithIds.put(R.id.price_carpool_rule, 11);
    sViewsWithIds.put(R.id.price_carpool_no, 12);
  }

  public FragmentCarOnlinePriceCarpoolBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 13 is the array size: slot 0 for the root plus slots 1 to 12 from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private FragmentCarOnlinePriceCarpoolBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[4]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[12]
        , (com.caltevan.lib.layout.MostRecyclerView) bindings[3]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[10]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Clears the root's tag once mapping is done. setRootTag then stores this binding on the root,
    // so a later bind on the same view can find it.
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
        // Any non-zero value, including the initial -1, means executeBindings has not yet run
        // since the last invalidation.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout has no variables, so the id and value are ignored and every call reports true.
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
        // Nothing is pushed into views. Zeroing the flags is what makes hasPendingBindings turn
        // false after a rebind.
        mDirtyFlags = 0;
    }
  }
}
