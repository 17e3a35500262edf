/*
 * Binds a LinearLayout-rooted layout of a TitleView and a RecyclerView, and has no data variables.
 * mapBindings fills three slots. Slots 1 and 2 go to TitleListBinding2, and slot 0 stays here as
 * mboundView0. dirtyFlags records only whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

/**
 * 常用地址列表界面
 */
public class CommonAddressBinding extends TitleListBinding2 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.common_address_title, 1);
    sViewsWithIds.put(R.id.common_address_recycler, 2);
  }

  @NonNull
  private final LinearLayout mboundView0;

  private long dirtyFlags = -1L;

  public CommonAddressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 3 covers slot 0 for the root plus the two ids; a further id needs slot 3 and a
    // count of 4.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private CommonAddressBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The superclass takes the RecyclerView before the TitleView, so slot 2 is passed ahead of
    // slot 1.
    super(bindingComponent, root, 0
          , (androidx.recyclerview.widget.RecyclerView) bindings[2]
          , (com.caltevan.lib.widget.TitleView) bindings[1]
          );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets dirtyFlags to 1, so hasPendingBindings reports true until the scheduled executeBindings
    // resets it to 0.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for any id and keeps nothing, since executeBindings reads no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
