/*
 * Concrete binding for the city layout, with no data variables and a LinearLayout root.
 * mapBindings fills 9 slots: the root at 0 and the 8 ids of sViewsWithIds at 1 to 8. The private
 * constructor casts those slots into the superclass fields. The dirty flag, read and written under
 * the object's lock, is set by invalidateAll and cleared by executeBindings.
 */
package com.caltevan.car.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.car.client.R;
import com.caltevan.lib.widget.DefaultPage;
import com.caltevan.lib.widget.SearchView;
import com.caltevan.lib.widget.SideBar;
import com.caltevan.lib.widget.TitleView;

public class ActivityCarCharterLineCityBindingImpl extends ActivityCarCharterLineCityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * For example, R.id.charter_line_city_search_no maps to 8, so bindings[8] is cast to DefaultPage
   * and becomes charterLineCitySearchNo.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.charter_line_city_title, 1);
    sViewsWithIds.put(R.id.charter_line_city_search, 2);
    sViewsWithIds.put(R.id.charter_line_city_layout, 3);
    sViewsWithIds.put(R.id.charter_line_city_recycler, 4);
    sViewsWithIds.put(R.id.charter_line_city_side, 5);
    sViewsWithIds.put(R.id.charter_line_city_search_layout, 6);
    sViewsWithIds.put(R.id.charter_line_city_search_recycler, 7);
    sViewsWithIds.put(R.id.charter_line_city_search_no, 8);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;

  public ActivityCarCharterLineCityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 is the root slot plus 8 ids. Mapping one more id needs slot 9 and a count of 10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivityCarCharterLineCityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 local fields are observed. The argument order is the superclass's alphabetical one, not
    // the slot order.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[3]
        , (RecyclerView) bindings[4]
        , (SearchView) bindings[2]
        , (FrameLayout) bindings[6]
        , (DefaultPage) bindings[8]
        , (RecyclerView) bindings[7]
        , (SideBar) bindings[5]
        , (TitleView) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the plain tag on the root. The next call then records this binding on that view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and queues the first pass.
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
      // True from construction, because the field starts with all bits set, until a pass resets
      // it.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // With no variables, every id is reported as handled.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resets the flags only. No view is updated.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
