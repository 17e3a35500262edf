/*
 * Concrete binding for the day-create layout, which carries no data variables. The public
 * constructor has mapBindings walk the root once and fill a 19-slot array, guided by
 * sViewsWithIds, with slot 0 holding the root. The private constructor then casts each slot into
 * the matching superclass field. mDirtyFlags records whether a binding pass is pending:
 * invalidateAll sets it and schedules a pass, executeBindings clears it, and hasPendingBindings
 * reads it, each under the object's lock.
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
import com.caltevan.lib.model.PriceView;
import com.caltevan.lib.widget.TextLabel;
import com.caltevan.lib.widget.TitleView;

public class ActivityCarCharterDayCreateBindingImpl extends ActivityCarCharterDayCreateBinding {

  /**
   * The layout has no include tags, so mapBindings has no nested bindings to resolve.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. For example, R.id.charter_day_create_seat
   * maps to 16, so bindings[16] is cast to TextLabel and becomes charterDayCreateSeat.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.charter_day_create_title, 1);
    sViewsWithIds.put(R.id.charter_day_create_price, 2);
    sViewsWithIds.put(R.id.charter_day_create_info_name, 3);
    sViewsWithIds.put(R.id.charter_day_create_info_icon, 4);
    sViewsWithIds.put(R.id.charter_day_create_info_label, 5);
    sViewsWithIds.put(R.id.charter_day_create_info_dec, 6);
    sViewsWithIds.put(R.id.charter_day_create_info_time, 7);
    sViewsWithIds.put(R.id.charter_day_create_info_price, 8);
    sViewsWithIds.put(R.id.charter_day_create_passenger, 9);
    sViewsWithIds.put(R.id.charter_day_create_passenger_info, 10);
    sViewsWithIds.put(R.id.charter_day_create_passenger_delete, 11);
    sViewsWithIds.put(R.id.charter_day_create_passenger_name, 12);
    sViewsWithIds.put(R.id.charter_day_create_passenger_phone, 13);
    sViewsWithIds.put(R.id.charter_day_create_passenger_button, 14);
    sViewsWithIds.put(R.id.charter_day_create_passenger_text, 15);
    sViewsWithIds.put(R.id.charter_day_create_seat, 16);
    sViewsWithIds.put(R.id.charter_day_create_cancel_protocol, 17);
    sViewsWithIds.put(R.id.charter_day_create_tip, 18);
  }
  // views
  @NonNull
  private final RelativeLayout rootLayout;

  public ActivityCarCharterDayCreateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 19 is root slot 0 plus the 18 ids mapped above, numbered 1 to 18. A new id needs
    // its own slot and a count raised to match.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private ActivityCarCharterDayCreateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the local field count, because nothing observable is tracked. The slots are listed
    // in the superclass parameter order, not in slot order.
    super(bindingComponent, root, 0
        , (TextView) bindings[17]
        , (TextView) bindings[6]
        , (ImageView) bindings[4]
        , (TextView) bindings[5]
        , (TextLabel) bindings[3]
        , (TextView) bindings[8]
        , (TextView) bindings[7]
        , (LinearLayout) bindings[9]
        , (LinearLayout) bindings[14]
        , (ImageView) bindings[11]
        , (LinearLayout) bindings[10]
        , (TextView) bindings[12]
        , (TextView) bindings[13]
        , (TextView) bindings[15]
        , (PriceView) bindings[2]
        , (TextLabel) bindings[16]
        , (TextView) bindings[18]
        , (TitleView) bindings[1]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    // Clears the root view's plain tag. setRootTag then records this binding on the root, so the
    // view can be mapped back to this object later.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules its first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag bit in use, since there are no variable bits to set alongside it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any non-zero value counts as pending. The field starts with all 64 bits set, so the result
      // is true even before the constructor's invalidateAll runs, and it stays true until
      // executeBindings clears the flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The binding holds no variables, so every id is reported as handled and nothing is stored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable field is registered, so a change notification never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only resets the flags. No view is given a value in this pass.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
