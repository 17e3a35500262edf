/*
 * Binds a LinearLayout-rooted layout of a TitleView and a CarCalendarBar, and has no data
 * variables. mapBindings fills three slots. The calendar bar from slot 2 and the title from slot 1
 * go to CalendarBarBinding in that order, and slot 0 is kept as mboundView0. dirtyFlags only
 * records a pending rebind.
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

public class IntercityChangeBinding extends CalendarBarBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.intercity_change_title, 1);
    sViewsWithIds.put(R.id.intercity_change_calendar, 2);
  }

  @NonNull
  private final LinearLayout mboundView0;

  private long dirtyFlags = -1L;

  public IntercityChangeBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 3 is root slot 0 plus the two ids at slots 1 and 2.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private IntercityChangeBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
          , (com.caltevan.client.widget.calendar.CarCalendarBar) bindings[2]
          , (com.caltevan.lib.widget.TitleView) bindings[1]
          );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves dirtyFlags at 1 after construction, so hasPendingBindings is true until the first
    // executeBindings clears it.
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
    // Always false: nothing is observed, since the super call passes 0 as the local field count.
    return false;
  }
}
