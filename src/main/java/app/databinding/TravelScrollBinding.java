/*
 * Concrete binding for a layout whose root view is itself a TravelScrollableView and which has no
 * id-mapped children; the root is passed to the parent TravelScrollableBinding. The layout
 * declares no variables, so rebinding only sets and clears a dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.client.car.intercity.widget.TravelScrollableView;

public class TravelScrollBinding extends TravelScrollableBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Both tables are null because nothing besides the root is mapped, which is why mapBindings is
    // asked for a single slot.
    sViewsWithIds = null;
  }

  private long dirtyFlags = -1L;

  public TravelScrollBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private TravelScrollBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0, the root, is cast to TravelScrollableView, so a root of any other class throws
    // ClassCastException here.
    super(bindingComponent, root, 0
        , (TravelScrollableView) bindings[0]
        );
    // scrollableView is an inherited field. Its plain tag is cleared before setRootTag records
    // this binding on the root.
    this.scrollableView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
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
  protected void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0L;
    }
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
