/*
 * Concrete binding for the include_car_create_other layout: mapBindings walks the tree once,
 * places each id-bearing view at the slot given by sViewsWithIds, and the private constructor
 * casts those slots into the parent's eight fields. Slot 0 is the root LinearLayout. Because the
 * layout has no variables or observable fields, binding only tracks a dirty flag that
 * invalidateAll sets and executeBindings clears.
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

public class IncludeCarCreateOtherBindingImpl extends IncludeCarCreateOtherBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * -1 keeps the binding pending from creation until its first executeBindings.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Slot numbers and the constructor's casts must agree. For example, create_coupon_view is slot
    // 1, and bindings[1] is cast to TextLabel and passed as createCouponView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.create_coupon_view, 1);
    sViewsWithIds.put(R.id.create_other_brand, 2);
    sViewsWithIds.put(R.id.create_other_protocol, 3);
    sViewsWithIds.put(R.id.create_other_check, 4);
    sViewsWithIds.put(R.id.create_other_car_protocol, 5);
    sViewsWithIds.put(R.id.create_other_car_gap, 6);
    sViewsWithIds.put(R.id.create_other_book_protocol, 7);
    sViewsWithIds.put(R.id.create_other_member_tip, 8);
  }

  public IncludeCarCreateOtherBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 9 slots: index 0 for the root and 1 to 8 for the mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private IncludeCarCreateOtherBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.caltevan.lib.widget.TextLabel) bindings[1]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root tag is cleared after mapping, and setRootTag then stores this binding on the root
    // for later lookup by bind.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Ignores both arguments, since this layout defines no variables, and reports true.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only clears the flags, since there are no expressions to apply to the views.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
