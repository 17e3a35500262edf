/*
 * Builds the login-mobile binding from a root view. mapBindings walks the hierarchy and fills a
 * five-slot array: slot 0 holds the root FrameLayout and slots 1 to 4 hold the views listed in
 * sViewsWithIds. The private constructor casts those slots into the parent's fields. The layout
 * has no variables or observed fields, so the only state is mDirtyFlags: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it, each under the object's lock.
 */
package com.caltevan.ticket.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.client.R;

public class ActivityLoginMobileBindingImpl extends ActivityLoginMobileBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array, and these numbers must match the indexes
   * the constructor casts. For example, train_login_mobile_account is slot 2 and becomes
   * trainLoginMobileAccount.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.train_login_mobile_title, 1);
    sViewsWithIds.put(R.id.train_login_mobile_account, 2);
    sViewsWithIds.put(R.id.train_login_mobile_password, 3);
    sViewsWithIds.put(R.id.train_login_mobile_login, 4);
  }

  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  /**
   * Starts with every bit set, so a new binding reports pending work until executeBindings first
   * runs.
   */
  private long mDirtyFlags = -1L;

  public ActivityLoginMobileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityLoginMobileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.caltevan.lib.widget.TextImageEdit) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (com.caltevan.lib.widget.TextImageEdit) bindings[3]
        , (com.caltevan.lib.widget.TitleView) bindings[1]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and asks for a rebind right after the fields are in place.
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
    // Accepts any id and ignores the value, because the layout declares no variables, yet it still
    // returns true.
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
