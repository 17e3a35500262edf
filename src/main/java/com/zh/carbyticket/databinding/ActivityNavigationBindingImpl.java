/*
 * Concrete binding for the navigation layout. It maps four view ids plus the root FrameLayout into
 * a slot array, passes them to the typed fields, and tracks a single dirty flag. With no variables
 * or observed fields, rebinding only clears the flag. The constructor maps the views, stores them,
 * tags the root and then invalidates everything, so the binding starts out pending.
 */
package com.zh.carbyticket.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zh.carbyticket.R;

public class ActivityNavigationBindingImpl extends ActivityNavigationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts navigationIncludedLayouts = null;

  /**
   * Slots follow the map: pager 1, jump 2, point 3, next 4. Slot 0 holds the root.
   */
  @Nullable
  private static final SparseIntArray navigationViewIdIndex;

  static {
    navigationViewIdIndex = new SparseIntArray();
    navigationViewIdIndex.put(R.id.navigation_pager, 1);
    navigationViewIdIndex.put(R.id.navigation_jump, 2);
    navigationViewIdIndex.put(R.id.navigation_point, 3);
    navigationViewIdIndex.put(R.id.navigation_next, 4);
  }
  @NonNull
  private final FrameLayout navigationRootLayout;

  public ActivityNavigationBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 5 is the four ids plus the root slot, and it must exceed the highest slot in
    // navigationViewIdIndex.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, navigationIncludedLayouts, navigationViewIdIndex));
  }
  private ActivityNavigationBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The superclass takes its parameters alphabetically, so bindings[2] (jump) and bindings[4]
    // (next) come before bindings[1] (pager) and bindings[3] (point).
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (androidx.viewpager.widget.ViewPager) bindings[1]
        , (android.widget.LinearLayout) bindings[3]
        );
    this.navigationRootLayout = (android.widget.FrameLayout) bindings[0];
    // Clears the root's tag, then setRootTag records this binding on root.
    this.navigationRootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones initial value with the single whole-layout bit and asks the
        // runtime to rebind.
        navigationDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true until executeBindings clears the flag.
      if (navigationDirtyFlags != 0) {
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
    // No field is observed, so there is never a rebind from here.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The only work a rebind does is reset the flag under the shared lock.
      navigationDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long navigationDirtyFlags = 0xffffffffffffffffL;
}
