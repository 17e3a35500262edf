/*
 * Concrete binding for the sellers examine layout. It finds eight identified views plus the root
 * LinearLayout, passes them to the typed fields, and keeps one dirty flag. The layout has no
 * variables or observed fields, so rebinding does nothing but clear the flag. The constructor maps
 * the views, stores them, tags the root and then invalidates everything, so the binding starts out
 * pending.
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

public class ActivitySellersExamineBindingImpl extends ActivitySellersExamineBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sellersExamineIncludedLayouts = null;

  /**
   * Slots follow the map, from title 1 to back 8. Slot 0 holds the root.
   */
  @Nullable
  private static final SparseIntArray sellersExamineViewIdIndex;

  static {
    sellersExamineViewIdIndex = new SparseIntArray();
    sellersExamineViewIdIndex.put(R.id.sellers_examine_title, 1);
    sellersExamineViewIdIndex.put(R.id.sellers_examine_icon, 2);
    sellersExamineViewIdIndex.put(R.id.sellers_examine_state, 3);
    sellersExamineViewIdIndex.put(R.id.sellers_examine_dec, 4);
    sellersExamineViewIdIndex.put(R.id.sellers_examine_tip, 5);
    sellersExamineViewIdIndex.put(R.id.sellers_examine_ing, 6);
    sellersExamineViewIdIndex.put(R.id.sellers_examine_fail, 7);
    sellersExamineViewIdIndex.put(R.id.sellers_examine_back, 8);
  }
  @NonNull
  private final LinearLayout sellersExamineRootLayout;

  public ActivitySellersExamineBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 9 is the eight ids plus the root slot, and it must stay above the highest slot in
    // sellersExamineViewIdIndex.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sellersExamineIncludedLayouts, sellersExamineViewIdIndex));
  }
  private ActivitySellersExamineBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the alphabetical superclass order, not slot order. For example, bindings[8]
    // (back) goes first, bindings[7] (fail) third and bindings[1] (title) last.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[4]
        , (com.caltevan.app.sellers.widget.SellersExamineFail) bindings[7]
        , (android.widget.ImageView) bindings[2]
        , (com.caltevan.app.sellers.widget.SellersExamineIng) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (com.caltevan.lib.widget.TitleView) bindings[1]
        );
    this.sellersExamineRootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag, then setRootTag records this binding on root.
    this.sellersExamineRootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones initial value with the whole-layout bit and asks the runtime to
        // rebind.
        sellersExamineDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true until executeBindings resets the flag.
      if (sellersExamineDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // There are no variables, so any variableId is accepted and its value ignored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so there is never a rebind from a field change.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // A rebind only clears the flag, under the same lock that invalidateAll and
      // hasPendingBindings take.
      sellersExamineDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long sellersExamineDirtyFlags = 0xffffffffffffffffL;
}
