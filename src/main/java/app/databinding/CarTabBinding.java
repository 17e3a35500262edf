/*
 * Concrete binding for a layout with one FrameLayout and two TextViews. mapBindings collects them
 * into a three-slot array, and the two ids listed in sViewsWithIds land in slots 1 and 2. It
 * declares no variables, so its rebind cycle only moves dirtyFlags between set and clear: the
 * constructor invalidates and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public class CarTabBinding extends ContainerTextBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.widget_car_tab_text, 1);
    sViewsWithIds.put(R.id.widget_car_tab_week, 2);
  }

  /**
   * Starts with every bit set, so hasPendingBindings reports true before the first executeBindings
   * pass; invalidateAll later sets it to 1.
   */
  private long dirtyFlags = -1L;

  public CarTabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private CarTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[0]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
    // Drops the tag left on the container view once mapBindings has picked it up.
    this.containerLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // The lock keeps invalidateAll, which sets the flags, and this clearing step from
    // interleaving.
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
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Reports every variable as accepted without storing it.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
