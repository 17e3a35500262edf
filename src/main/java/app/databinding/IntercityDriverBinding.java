/*
 * Binds a layout that has no data variables, with a root RelativeLayout and four child views. The
 * public constructor collects the views into an array, and the private one passes four of them to
 * IntercityMapBinding and marks the binding dirty. invalidateAll, hasPendingBindings and
 * executeBindings share one dirty flag guarded by the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.caltevan.car.client.R;
import com.caltevan.client.widget.tmap.TxIntercityMap;
import com.caltevan.lib.widget.TitleView;

public class IntercityDriverBinding extends IntercityMapBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.intercity_driver_title, 1);
    sViewsWithIds.put(R.id.intercity_driver_a_map, 2);
    sViewsWithIds.put(R.id.intercity_driver_up, 3);
    sViewsWithIds.put(R.id.intercity_driver_down, 4);
  }

  private long mDirtyFlags;

  @NonNull
  private final RelativeLayout rootLayout;

  public IntercityDriverBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 5 covers the root in slot 0 plus the four mapped ids, so a new id in sViewsWithIds
    // needs a larger count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private IntercityDriverBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are reordered to fit the superclass parameter list: slot 2 first, then 4, 1 and 3.
    super(bindingComponent, root, 0, (TxIntercityMap)bindings[2], (TextView)bindings[4], (TitleView)bindings[1], (TextView)bindings[3]);
    // All bits are set until invalidateAll() sets the value to 1. hasPendingBindings() stays true until executeBindings() clears it.
    mDirtyFlags = -1L;
    rootLayout = (RelativeLayout)bindings[0];
    // The tag is only needed while mapBindings locates views, so it is cleared; setRootTag then
    // links this binding to the root view.
    rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Setting 1 rather than 0 keeps hasPendingBindings() true until the rebind it requests runs
      // executeBindings().
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(mDirtyFlags != 0L) {
        return true;
      }
      else {
        return false;
      }
    }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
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
