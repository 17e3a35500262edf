/*
 * Builds the price-layout binding. A single mapBindings pass fills an array indexed by the slots
 * declared in the static map, and the constructor casts each slot to its view type. No variables
 * or observed fields exist, so one dirty flag drives invalidateAll, hasPendingBindings and
 * executeBindings, each guarded by the instance lock.
 */
package com.caltevan.car.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.widget.TitleView;

public class ActivityCarOnlinePriceBindingImpl extends ActivityCarOnlinePriceBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers run 1 to 12 in the order the views are declared here; slot 0 belongs to the
    // root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_price_estimate, 1);
    sViewsWithIds.put(R.id.online_price_reserved_layout, 2);
    sViewsWithIds.put(R.id.online_price_reserved_title, 3);
    sViewsWithIds.put(R.id.online_price_normal, 4);
    sViewsWithIds.put(R.id.online_price_recycler, 5);
    sViewsWithIds.put(R.id.online_price_title_1, 6);
    sViewsWithIds.put(R.id.online_price_amount_1, 7);
    sViewsWithIds.put(R.id.online_price_dis_layout, 8);
    sViewsWithIds.put(R.id.online_price_dis_name, 9);
    sViewsWithIds.put(R.id.online_price_dis_price, 10);
    sViewsWithIds.put(R.id.online_price_amount_2, 11);
    sViewsWithIds.put(R.id.online_price_rule, 12);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityCarOnlinePriceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is the array length: one root slot plus the twelve ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ActivityCarOnlinePriceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are reordered to match the parent's parameters. For example, onlinePriceAmount1 takes
    // slot 7 from online_price_amount_1, and the last argument, titlePriceEstimate, takes slot 1.
    super(bindingComponent, root, 0
        , (TextView) bindings[7]
        , (TextView) bindings[11]
        , (LinearLayout) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        , (TextView) bindings[4]
        , (MostRecyclerView) bindings[5]
        , (LinearLayout) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[12]
        , (TextView) bindings[6]
        , (TitleView) bindings[1]
        );
    // The cast requires the layout root to be a LinearLayout; any other root type throws
    // ClassCastException here.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Storing the binding on the root lets a later bind call on this view find this same instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit is enough because the only dirty state is whether a rebind is due.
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
    boolean variableSet = true;
      // No variables exist, yet every id is answered true.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Nothing is written to the views; the pass only marks the binding clean so
        // hasPendingBindings returns false.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
