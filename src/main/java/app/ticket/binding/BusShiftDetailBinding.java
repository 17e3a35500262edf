/*
 * Binds the bus shift detail layout to BusShiftBinding. A static table maps fourteen view ids to
 * slots 1 to 14, and mapBindings fills a 15-slot array from the root view. The private constructor
 * then casts each slot and hands it to the superclass. No variables or observable fields are
 * bound, so executeBindings only clears the dirty flag. mDirtyFlags is shared by invalidateAll,
 * executeBindings and hasPendingBindings under the instance lock, and construction ends with
 * invalidateAll, so a new binding reports pending work until its first bind runs.
 */
package app.ticket.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.member.widget.MemberShiftDetailView;
import com.caltevan.base.passenger.HorizontalContact;
import com.caltevan.lib.model.PriceView;
import com.caltevan.lib.widget.TextLabel;
import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.expand.bus.widget.BusShiftDetailInsurance;
import com.caltevan.ticket.expand.bus.widget.BusShiftFreeInsurance;
import com.caltevan.ticket.expand.bus.widget.BusShiftTipView;
import com.caltevan.ticket.expand.bus.widget.TicketAddPhone;
import com.caltevan.ticket.expand.bus.widget.shift.BusShiftChoiceView;
import com.caltevan.ticket.expand.bus.widget.shift.BusShiftInfoView;

public class BusShiftDetailBinding extends BusShiftBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  // Maps view ids of the layout to their index in the bindings array.
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.bus_shift_detail_title, 1);
    sViewsWithIds.put(R.id.bus_shift_detail_price, 2);
    sViewsWithIds.put(R.id.bus_shift_detail_layout, 3);
    sViewsWithIds.put(R.id.bus_shift_important_tip, 4);
    sViewsWithIds.put(R.id.bus_shift_detail_info, 5);
    sViewsWithIds.put(R.id.bus_shift_choice_info, 6);
    sViewsWithIds.put(R.id.bus_shift_other_info, 7);
    sViewsWithIds.put(R.id.bus_shift_detail_passenger, 8);
    sViewsWithIds.put(R.id.bus_shift_detail_member, 9);
    sViewsWithIds.put(R.id.bus_shift_detail_add_phone, 10);
    sViewsWithIds.put(R.id.bus_shift_detail_insurance, 11);
    sViewsWithIds.put(R.id.bus_shift_free_insurance, 12);
    sViewsWithIds.put(R.id.bus_shift_detail_coupon, 13);
    sViewsWithIds.put(R.id.bus_shift_protocol_tip, 14);
  }

  /**
   * Starts at -1, every bit set, so hasPendingBindings is true before the first executeBindings; 0
   * means nothing is left to bind.
   */
  private long mDirtyFlags = -1;

  public BusShiftDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 15 is slot 0 for the root layout plus the fourteen mapped ids; an id mapped to 15
    // or higher would not fit the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private BusShiftDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order: slot 6,
    // bus_shift_choice_info, goes first as a BusShiftChoiceView. A cast that does not match the
    // inflated view throws ClassCastException here.
    super(bindingComponent, root, 0, (BusShiftChoiceView) bindings[6],
        (TicketAddPhone) bindings[10], (TextLabel) bindings[13],
        (BusShiftInfoView) bindings[5], (BusShiftDetailInsurance) bindings[11],
        (ScrollView) bindings[3], (MemberShiftDetailView) bindings[9],
        (HorizontalContact) bindings[8], (PriceView) bindings[2],
        (RelativeLayout) bindings[0], (TitleView) bindings[1],
        (BusShiftFreeInsurance) bindings[12], (TextView) bindings[4],
        (LinearLayout) bindings[7], (BusShiftTipView) bindings[14]);
    // rootLayout is the superclass field filled from slot 0, and its tag is cleared once mapping
    // is done.
    rootLayout.setTag(null);
    // Lets the data binding library find this binding again from the root view.
    setRootTag(root);
    // Marks the binding dirty and schedules its first bind before the constructor returns.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // There are no expressions to apply, so a bind pass only marks the state clean, under the
      // same lock the writers use.
      mDirtyFlags = 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1;
    }
    // Called outside the lock, because the scheduled rebind reaches executeBindings, which takes
    // the lock again.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any nonzero value counts as pending, including the initial -1.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Reports every variable id as accepted while storing nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so a field change never triggers a rebind.
    return false;
  }
}
