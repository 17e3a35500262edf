/*
 * Binds a layout whose root is a LinearLayout holding an ImageView and a TextView, exposed through
 * ImageTextBinding's fields. The root is kept in a private field of its own, because the
 * superclass takes only the two child views. There are no variables, so the dirty flag only
 * records whether the first, empty binding pass has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LocationBinding extends ImageTextBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts =
      null;

  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(com.caltevan.car.client.R.id.location_icon, 1);
    viewIdMap.put(com.caltevan.car.client.R.id.location_text, 2);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;

  private long dirtyFlags = -1L;

  public LocationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root at 0, and the two ids at 1 and 2 as set in viewIdMap.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, LocationBinding.includedLayouts, LocationBinding.viewIdMap));
  }

  private LocationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
    );
    // initialize
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the plain layout tag that mapBindings used to recognise the root; setRootTag attaches
    // the binding next.
    this.rootLayout.setTag(null);

    setRootTag(root);
    // Marks the binding dirty and requests the first rebind, which only resets the flag.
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
    // Nothing is observed (zero local fields), so no field change ever needs a rebind.
    return false;
  }
}
