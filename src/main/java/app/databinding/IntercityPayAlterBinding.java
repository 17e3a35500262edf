/*
 * Binds a layout that has no data variables, with a root FrameLayout and five child views. The
 * public constructor gathers the views into an array, and the private one passes five of them to
 * TitleTextBinding and marks the binding dirty. invalidateAll, hasPendingBindings and
 * executeBindings share one dirty flag, read and written only under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.caltevan.car.client.R;
import com.caltevan.lib.widget.TitleView;

public class IntercityPayAlterBinding extends TitleTextBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These ids fill slots 1 to 5 of the array from mapBindings, because slot 0 holds the root
    // FrameLayout.
    sViewsWithIds.put(R.id.intercity_pay_alter_title, 1);
    sViewsWithIds.put(R.id.intercity_pay_alter_icon, 2);
    sViewsWithIds.put(R.id.intercity_pay_alter_text, 3);
    sViewsWithIds.put(R.id.intercity_pay_alter_des, 4);
    sViewsWithIds.put(R.id.intercity_alter_pay_to_detail, 5);
  }

  private long mDirtyFlags;

  @NonNull
  private final FrameLayout rootLayout;

  public IntercityPayAlterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root plus the five ids mapped above; adding an id means raising this count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private IntercityPayAlterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes slot 5 first, then 4, 2, 3 and 1, to match the parameter order of TitleTextBinding.
    super(bindingComponent, root, 0, (TextView)bindings[5], (TextView)bindings[4], (ImageView)bindings[2], (TextView)bindings[3], (TitleView)bindings[1]);
    // This stays nonzero until executeBindings() clears it, so hasPendingBindings() returns true from construction on.
    mDirtyFlags = -1L;
    rootLayout = (FrameLayout)bindings[0];
    // The tag only served mapBindings while it located views, so it is cleared before setRootTag
    // attaches this binding to the root.
    rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Resetting to 1 keeps the binding marked pending until executeBindings() clears the flag
      // after requestRebind.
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
