/*
 * Binds a LinearLayout-rooted layout of a TitleView, a CarMapChoice and a FrameLayout, and has no
 * data variables. The public constructor has mapBindings collect the views into a four-slot array.
 * The private constructor hands slots 1 to 3 to the CarMapChoiceBinding2 constructor and keeps
 * slot 0 as the root. After that, dirtyFlags records only whether a rebind is pending.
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

public class CarMapChoiceBinding extends CarMapChoiceBinding2 {
  /**
   * No included layouts are bound, so mapBindings receives null for them.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot numbers are indexes into the array that mapBindings returns. Slot 0 holds the root, so
    // the three ids take 1 to 3.
    sViewsWithIds.put(R.id.intercity_search_title, 1);
    sViewsWithIds.put(R.id.intercity_search_choice, 2);
    sViewsWithIds.put(R.id.intercity_search_map, 3);
  }

  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Starts with all bits set, but the constructor's invalidateAll sets it to 1 before construction
   * ends. executeBindings then sets it to 0.
   */
  private long dirtyFlags = -1L;

  public CarMapChoiceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 4 must exceed the highest slot in sViewsWithIds; mapping a new id to slot 4 would
    // need a count of 5.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private CarMapChoiceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order, so slot 2 comes first.
    super(bindingComponent, root, 0
          , (com.caltevan.client.car.netcity.widget.CarMapChoice) bindings[2]
          , (android.widget.FrameLayout) bindings[3]
          , (com.caltevan.lib.widget.TitleView) bindings[1]
          );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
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
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
