/*
 * Builds the carpool-layout binding. It collects the root LinearLayout and three views with ids in
 * one pass, casts them into the parent's fields and stores itself on the root. The dirty flag is
 * its only state: set by invalidateAll, read by hasPendingBindings and cleared by executeBindings,
 * each under the instance lock.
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
import com.caltevan.lib.widget.TabWidget;
import com.caltevan.lib.widget.TitleView;

public class ActivityCarOnlinePriceCarpoolBindingImpl extends ActivityCarOnlinePriceCarpoolBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the root, so the title, name and tab widget take slots 1, 2 and 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.price_carpool_title, 1);
    sViewsWithIds.put(R.id.price_carpool_name, 2);
    sViewsWithIds.put(R.id.price_carpool_tab_widget, 3);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityCarOnlinePriceCarpoolBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 array slots: the root plus the three ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityCarOnlinePriceCarpoolBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The name text (slot 2) comes first, because the parent constructor lists it before the tab
    // widget (slot 3) and the title (slot 1).
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (TabWidget) bindings[3]
        , (TitleView) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Removes the layout tag from the root before setRootTag puts this binding there.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Queues the first binding pass.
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
    boolean variableSet = true;
      // No variable is stored; the answer is true for any id.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // With nothing to bind, resetting the flag is the whole pass.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
