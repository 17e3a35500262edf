/*
 * Binds a layout with four ids plus the root into CarRecyclerBinding's fields, with no variables.
 * The constructor maps the views, hands them to the superclass, clears footerLayout's tag,
 * registers itself on the root and calls invalidateAll. invalidateAll sets the flag and asks for a
 * rebind; executeBindings resets it to 0, after which hasPendingBindings returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class IntercityPassingBinding2 extends CarRecyclerBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts =
      null;

  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(com.caltevan.car.client.R.id.intercity_passing_layout, 1);
    viewIdMap.put(com.caltevan.car.client.R.id.intercity_passing_close, 2);
    viewIdMap.put(com.caltevan.car.client.R.id.intercity_passing_count, 3);
    viewIdMap.put(com.caltevan.car.client.R.id.intercity_passing_recycler, 4);
  }

  /**
   * -1 sets every bit, so a pending binding is reported even before invalidateAll narrows it to 1.
   */
  private long dirtyFlags = -1L;

  public IntercityPassingBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root at 0 and the four ids at 1 to 4.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, IntercityPassingBinding2.includedLayouts, IntercityPassingBinding2.viewIdMap));
  }

  private IntercityPassingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass's parameter order: slots 2, 3, 1 and 4, then the root from
    // slot 0.
    super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (FrameLayout) bindings[1]
            , (RecyclerView) bindings[4]
            , (FrameLayout) bindings[0]
    );
    // initialize
    this.footerLayout.setTag(null);

    setRootTag(root);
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
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
