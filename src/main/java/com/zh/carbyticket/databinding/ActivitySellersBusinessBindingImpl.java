/*
 * Concrete binding for the sellers business layout. It maps six view ids plus the root
 * LinearLayout into slots, passes them to the superclass fields, and tracks a single dirty flag.
 * The layout declares no variables or observed fields, so rebinding only clears the flag. The
 * constructor maps the views, stores them, tags the root and then calls invalidateAll, so the
 * binding is pending at first.
 */
package com.zh.carbyticket.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zh.carbyticket.R;

public class ActivitySellersBusinessBindingImpl extends ActivitySellersBusinessBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sellersBusinessIncludedLayouts = null;

  /**
   * Slots run from title 1 to next 6 in form order. Slot 0 is reserved for the root.
   */
  @Nullable
  private static final SparseIntArray sellersBusinessViewIdIndex;

  static {
    sellersBusinessViewIdIndex = new SparseIntArray();
    sellersBusinessViewIdIndex.put(R.id.sellers_business_title, 1);
    sellersBusinessViewIdIndex.put(R.id.sellers_business_manager_name, 2);
    sellersBusinessViewIdIndex.put(R.id.sellers_business_manager_email, 3);
    sellersBusinessViewIdIndex.put(R.id.sellers_business_charge_name, 4);
    sellersBusinessViewIdIndex.put(R.id.sellers_business_charge_phone, 5);
    sellersBusinessViewIdIndex.put(R.id.sellers_business_next, 6);
  }
  @NonNull
  private final LinearLayout sellersBusinessRootLayout;

  public ActivitySellersBusinessBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 7 is the six ids plus the root slot, one more than the highest mapped slot.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sellersBusinessIncludedLayouts, sellersBusinessViewIdIndex));
  }
  private ActivitySellersBusinessBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the superclass parameter order. For example, bindings[4] (charge_name) goes
    // first and bindings[2] (manager_name) goes fourth.
    super(bindingComponent, root, 0
        , (com.caltevan.lib.layout.ClearEditText) bindings[4]
        , (com.caltevan.lib.layout.ClearEditText) bindings[5]
        , (com.caltevan.lib.layout.ClearEditText) bindings[3]
        , (com.caltevan.lib.layout.ClearEditText) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (com.caltevan.lib.widget.TitleView) bindings[1]
        );
    this.sellersBusinessRootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag before setRootTag records this binding on root.
    this.sellersBusinessRootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the single whole-layout bit in place of the all-ones initial value and requests a
        // rebind.
        sellersBusinessDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Returns true from construction until the first executeBindings, and after each
      // invalidateAll.
      if (sellersBusinessDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables are declared, so every variableId is reported as set and the value ignored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so a field change never causes a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There are no expressions, so a rebind only resets the flag under the lock that the other
      // flag accessors share.
      sellersBusinessDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long sellersBusinessDirtyFlags = 0xffffffffffffffffL;
}
