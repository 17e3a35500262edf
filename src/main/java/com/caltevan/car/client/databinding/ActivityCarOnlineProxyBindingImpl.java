/*
 * Builds the proxy-layout binding. One mapBindings pass over the tree fills a four-slot array, and
 * the constructor casts each slot into the parent's fields. With no variables or observed fields,
 * one flag under the instance lock tracks whether a rebind is pending.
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
import com.caltevan.lib.widget.TextEdit;
import com.caltevan.lib.widget.TitleView;

public class ActivityCarOnlineProxyBindingImpl extends ActivityCarOnlineProxyBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The title, edit and confirm views take slots 1 to 3; slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.online_proxy_title, 1);
    sViewsWithIds.put(R.id.online_proxy_edit, 2);
    sViewsWithIds.put(R.id.online_proxy_ensure, 3);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityCarOnlineProxyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the array length: the root plus the three ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityCarOnlineProxyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The edit (slot 2), confirm (slot 3) and title (slot 1) follow the parent's parameter order.
    super(bindingComponent, root, 0
        , (TextEdit) bindings[2]
        , (TextView) bindings[3]
        , (TitleView) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Tags the root with this binding so a later bind on it finds this instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting bit 1 marks one pending pass; requestRebind then schedules it.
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
      // Stores nothing and reports true whatever the id.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // The pass has no views to update and only clears the flag.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
