/*
 * Concrete binding for a layout with 26 id-bearing child views. It maps them plus the root onto a
 * 27-slot array, casts each slot into the parent OrderDetailBinding2 constructor and keeps the
 * root ConstraintLayout itself. The layout declares no variables or observable fields, so its
 * binding cycle only tracks a dirty flag: invalidateAll sets it, requestRebind schedules
 * executeBindings, and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.client.car.online.widget.OrderAddress;
import com.caltevan.client.car.online.widget.OrderAmountView;
import com.caltevan.lib.layout.ShadowLayout;
import com.caltevan.lib.widget.TextTopImage;

public class OnlineOrderBinding4 extends OrderDetailBinding2 {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot numbers run from 1 to 26 with no gaps or repeats. Slot 0 is left for the root, which is
    // why mapBindings is asked for 27 slots. No included layouts are mapped, so sIncludes stays
    // null.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.online_order_state,1);
    sViewsWithIds.put(R.id.online_order_brand,2);
    sViewsWithIds.put(R.id.online_order_brand_icon,3);
    sViewsWithIds.put(R.id.online_order_num,4);
    sViewsWithIds.put(R.id.online_order_copy,5);
    sViewsWithIds.put(R.id.online_order_price_layout,6);
    sViewsWithIds.put(R.id.online_order_address,7);
    sViewsWithIds.put(R.id.online_order_offline,8);
    sViewsWithIds.put(R.id.online_order_offline_tip,9);
    sViewsWithIds.put(R.id.online_order_amount,10);
    sViewsWithIds.put(R.id.online_order_btn_layout,11);
    sViewsWithIds.put(R.id.online_order_driver_layout,12);
    sViewsWithIds.put(R.id.online_order_head,13);
    sViewsWithIds.put(R.id.online_order_name,14);
    sViewsWithIds.put(R.id.online_order_car_num,15);
    sViewsWithIds.put(R.id.online_order_car_dec,16);
    sViewsWithIds.put(R.id.online_order_trip_layout,17);
    sViewsWithIds.put(R.id.online_order_trip_icon,18);
    sViewsWithIds.put(R.id.online_order_trip_name,19);
    sViewsWithIds.put(R.id.online_order_trip_dec,20);
    sViewsWithIds.put(R.id.online_order_trip_type,21);
    sViewsWithIds.put(R.id.online_order_invoice,22);
    sViewsWithIds.put(R.id.online_order_call_driver,23);
    sViewsWithIds.put(R.id.online_order_call_server,24);
    sViewsWithIds.put(R.id.online_order_problem_report,25);
    sViewsWithIds.put(R.id.online_order_cost_questions,26);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Starts with every bit set, so hasPendingBindings reports true until the first executeBindings
   * clears it to zero.
   */
  private long dirtyFlags = -1L;

  public OnlineOrderBinding4(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the root's view tree and returns 27 entries, placing each view whose id
    // appears in sViewsWithIds at its mapped slot. An id absent from the inflated layout leaves
    // that slot null.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
  }

  private OnlineOrderBinding4(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes 0 as the observed-field count, which matches onFieldChange never reporting a change.
    // Argument order follows the parent constructor's parameter list rather than slot numbers, so
    // slot 7 comes first. Each cast must match the type expected at its position, and a slot
    // holding another widget class throws ClassCastException here.
    super(bindingComponent, root, 0
        , (OrderAddress) bindings[7]
        , (OrderAmountView) bindings[10]
        , (TextView) bindings[2]
        , (ImageView) bindings[3]
        , (LinearLayout) bindings[11]
        , (TextTopImage) bindings[23]
        , (TextTopImage) bindings[24]
        , (AppCompatTextView) bindings[16]
        , (TextView) bindings[15]
        , (TextView) bindings[5]
        , (TextTopImage) bindings[26]
        , (ConstraintLayout) bindings[12]
        , (AppCompatImageView) bindings[13]
        , (TextTopImage) bindings[22]
        , (AppCompatTextView) bindings[14]
        , (TextView) bindings[4]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (ShadowLayout) bindings[6]
        , (TextTopImage) bindings[25]
        , (TextView) bindings[1]
        , (TextView) bindings[20]
        , (AppCompatImageView) bindings[18]
        , (ConstraintLayout) bindings[17]
        , (TextView) bindings[19]
        , (TextView) bindings[21]
        );
    // Slot 0, which no id maps to, is kept as the root ConstraintLayout, and its plain tag is
    // cleared once mapping is done.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Runs last so the first rebind is requested only after every view field is assigned.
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
    // Accepts any variable id and ignores the value, since executeBindings reads no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
