/*
 * Binds one shift list item onto the ShiftItemBinding superclass. A static table assigns each of
 * twenty-seven view ids a slot, the public constructor has mapBindings fill a 28-slot array from
 * the inflated root, and the private constructor casts each slot and hands them to the superclass
 * in the order its constructor expects. The root itself is slot 0 and goes to the superclass too.
 * No variables or observable fields exist, so the dirty flag only tracks whether a scheduled
 * rebind has run yet.
 */
package app.ticket.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.client.R;

public class BusShiftItemBinding extends ShiftItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Slot 0 is kept for the root view, so the ids here run from 1 to 27 and the array size passed
   * to mapBindings is 28; adding an id means raising that size too.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.item_bus_shift_tag, 1);
    sViewsWithIds.put(R.id.item_bus_shift_top, 2);
    sViewsWithIds.put(R.id.item_bus_shift_count, 3);
    sViewsWithIds.put(R.id.item_bus_shift_use_time, 4);
    sViewsWithIds.put(R.id.item_bus_shift_line, 5);
    sViewsWithIds.put(R.id.item_bus_shift_time_layout, 6);
    sViewsWithIds.put(R.id.item_bus_shift_time, 7);
    sViewsWithIds.put(R.id.item_bus_shift_roll_layout, 8);
    sViewsWithIds.put(R.id.item_bus_shift_start_time, 9);
    sViewsWithIds.put(R.id.item_bus_shift_end_time, 10);
    sViewsWithIds.put(R.id.item_bus_shift_drv_layout, 11);
    sViewsWithIds.put(R.id.item_bus_shift_drv_time, 12);
    sViewsWithIds.put(R.id.item_bus_shift_drv_time_before, 13);
    sViewsWithIds.put(R.id.item_bus_shift_time_roll, 14);
    sViewsWithIds.put(R.id.item_bus_shift_pass, 15);
    sViewsWithIds.put(R.id.item_bus_shift_price_layout, 16);
    sViewsWithIds.put(R.id.item_bus_shift_amount, 17);
    sViewsWithIds.put(R.id.item_bus_shift_guide, 18);
    sViewsWithIds.put(R.id.item_bus_child, 19);
    sViewsWithIds.put(R.id.item_bus_shift_address, 20);
    sViewsWithIds.put(R.id.item_bus_shift_start_icon, 21);
    sViewsWithIds.put(R.id.item_bus_shift_start, 22);
    sViewsWithIds.put(R.id.item_bus_shift_end_icon, 23);
    sViewsWithIds.put(R.id.item_bus_shift_end, 24);
    sViewsWithIds.put(R.id.item_bus_shift_dec, 25);
    sViewsWithIds.put(R.id.item_bus_shift_icon, 26);
    sViewsWithIds.put(R.id.item_bus_shift_type, 27);
  }

  /**
   * Every bit is set at start, so hasPendingBindings reports true from construction until the
   * first executeBindings clears it.
   */
  private long mDirtyFlags = -1L;

  public BusShiftItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root's view tree and places each view whose id is in the table into
    // the matching slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
  }
  private BusShiftItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the superclass's parameter order, not by index: slot 19 goes first and
    // the root, slot 0, is the fourteenth argument, as a ConstraintLayout.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[19]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[3]
        , (android.widget.LinearLayout) bindings[25]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[24]
        , (android.widget.ImageView) bindings[23]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[18]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.view.View) bindings[5]
        , (android.widget.TextView) bindings[15]
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.TextView) bindings[22]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[7]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[4]
        );
    // footerLayout is a superclass field; its tag is cleared, and setRootTag then records this
    // binding on the root view so DataBindingUtil can look it up later.
    this.footerLayout.setTag(null);
    setRootTag(root);
    // Sets the flag to 1 and schedules a rebind, so the item is marked pending until the framework
    // calls executeBindings.
    invalidateAll();
  }

  /**
   * The lock keeps a concurrent invalidateAll from being lost between its write and this reset to
   * 0.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }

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
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Accepts every variable id and stores nothing, so setting any variable is reported as handled.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change ever calls for a rebind.
    return false;
  }
}
