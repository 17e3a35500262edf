/*
 * Concrete binding for the line-choice layout, with no data variables. The public constructor
 * calls mapBindings to fill a 14-slot array: slot 0 is the RelativeLayout root and slots 1 to 13
 * come from sViewsWithIds. The private constructor casts those slots into the superclass fields.
 * mDirtyFlags, guarded by the object's lock, flags a pending pass that invalidateAll sets and
 * executeBindings clears.
 */
package com.caltevan.car.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.client.car.charter.widget.calendar.CalendarHorizontal;
import com.caltevan.lib.model.PriceView;
import com.caltevan.lib.widget.TabFix;
import com.caltevan.lib.widget.TitleView;

public class ActivityCarCharterLineChoiceBindingImpl extends ActivityCarCharterLineChoiceBinding {

  /**
   * There are no include tags to resolve in this layout.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Assigns each view id a slot. For example, R.id.charter_line_choice_calendar maps to 3, so
   * bindings[3] becomes the CalendarHorizontal passed as the first view argument.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.charter_line_choice_title, 1);
    sViewsWithIds.put(R.id.charter_line_choice_price_view, 2);
    sViewsWithIds.put(R.id.charter_line_choice_calendar, 3);
    sViewsWithIds.put(R.id.charter_line_choice_no_data, 4);
    sViewsWithIds.put(R.id.charter_line_choice_no_data_icon, 5);
    sViewsWithIds.put(R.id.charter_line_choice_layout, 6);
    sViewsWithIds.put(R.id.charter_line_choice_tab_alter, 7);
    sViewsWithIds.put(R.id.charter_line_choice_car_icon, 8);
    sViewsWithIds.put(R.id.charter_line_choice_car_brand, 9);
    sViewsWithIds.put(R.id.charter_line_choice_car_type, 10);
    sViewsWithIds.put(R.id.charter_line_choice_car_price, 11);
    sViewsWithIds.put(R.id.charter_line_choice_car_tip, 12);
    sViewsWithIds.put(R.id.charter_line_choice_car_dec, 13);
  }
  // views
  @NonNull
  private final RelativeLayout rootLayout;

  public ActivityCarCharterLineChoiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 is root slot 0 plus the 13 mapped ids. A new id needs the next slot and a count of 15.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ActivityCarCharterLineChoiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 0 because nothing observable is watched. The casts run in the
    // superclass's alphabetical parameter order, not in slot order.
    super(bindingComponent, root, 0
        , (CalendarHorizontal) bindings[3]
        , (TextView) bindings[9]
        , (TextView) bindings[13]
        , (ImageView) bindings[8]
        , (TextView) bindings[11]
        , (TextView) bindings[12]
        , (TextView) bindings[10]
        , (LinearLayout) bindings[6]
        , (LinearLayout) bindings[4]
        , (ImageView) bindings[5]
        , (PriceView) bindings[2]
        , (TabFix) bindings[7]
        , (TitleView) bindings[1]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    // Drops the root's plain tag before setRootTag records this binding on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Schedules the first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The single bit used, since no variables add bits of their own.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Reports true from creation, because the field starts with every bit set, until
      // executeBindings resets it.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables exist, so any id is accepted without being stored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clears the pending state. No view values are written.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
