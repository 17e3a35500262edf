/*
 * Connects the views of the ShiftDetail layout to its fields through ButterKnife's ViewBinder
 * contract. bind finds each view by resource ID in the given source with findRequiredView, casts
 * it with castView to the field's declared type and stores it on the target. unbind sets those
 * same fields back to null. Both methods must list the same fields, so a view added to or removed
 * from ShiftDetail needs a line in each. Each lookup carries a "field 'name'" label that
 * ButterKnife puts into its error when the view is missing or has another type.
 */
package com.zh.carbyticket.ui.ticket;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zh.carbyticket.R;
import com.zh.carbyticket.ui.widget.CheckButton;
import com.zh.carbyticket.ui.widget.ChoiceText;
import com.zh.carbyticket.ui.widget.InputText;
import com.zh.carbyticket.ui.widget.Title;

/**
 * The type parameter accepts ShiftDetail or any subclass of it, so the same binder fills the
 * package-visible fields on either.
 */
public class ShiftDetail$$ViewBinder<T extends com.zh.carbyticket.ui.ticket.ShiftDetail> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch reference is reused for every lookup. It only carries the raw View from the find
    // to the cast.
    View view;
    // Title is a custom widget from the app's widget package, so this cast succeeds only if the
    // layout declares that class under this ID.
    view = (View) finder.findRequiredView(source, R.id.shift_detail_title, "field 'title'");
    target.title = (Title) finder.castView(view, R.id.shift_detail_title, "field 'title'");
    view = (View) finder.findRequiredView(source, R.id.shift_detail_number, "field 'shiftNumber'");
    target.shiftNumber = (TextView) finder.castView(view, R.id.shift_detail_number, "field 'shiftNumber'");
    view = (View) finder.findRequiredView(source, R.id.shift_detail_extra_pay, "field 'extraPay'");
    target.extraPay = (TextView) finder.castView(view, R.id.shift_detail_extra_pay, "field 'extraPay'");
    view = (View) finder.findRequiredView(source, R.id.shift_detail_price, "field 'ticketPrice'");
    target.ticketPrice = (TextView) finder.castView(view, R.id.shift_detail_price, "field 'ticketPrice'");
    view = (View) finder.findRequiredView(source, R.id.shift_detail_day, "field 'shiftDay'");
    target.shiftDay = (TextView) finder.castView(view, R.id.shift_detail_day, "field 'shiftDay'");
    view = (View) finder.findRequiredView(source, R.id.shift_detail_start_city, "field 'startCity'");
    target.startCity = (TextView) finder.castView(view, R.id.shift_detail_start_city, "field 'startCity'");
    view = (View) finder.findRequiredView(source, R.id.shift_detail_start_station, "field 'startStation'");
    target.startStation = (TextView) finder.castView(view, R.id.shift_detail_start_station, "field 'startStation'");
    view = (View) finder.findRequiredView(source, R.id.shift_detail_time, "field 'shiftTime'");
    target.shiftTime = (TextView) finder.castView(view, R.id.shift_detail_time, "field 'shiftTime'");
    view = (View) finder.findRequiredView(source, R.id.shift_detail_type, "field 'shiftType'");
    target.shiftType = (TextView) finder.castView(view, R.id.shift_detail_type, "field 'shiftType'");
    view = (View) finder.findRequiredView(source, R.id.shift_detail_end_city, "field 'endCity'");
    target.endCity = (TextView) finder.castView(view, R.id.shift_detail_end_city, "field 'endCity'");
    view = (View) finder.findRequiredView(source, R.id.shift_detail_end_station, "field 'endStation'");
    target.endStation = (TextView) finder.castView(view, R.id.shift_detail_end_station, "field 'endStation'");
    // The contact list is a ListView. ShiftDetail sets its adapter and resizes its height, so this
    // binding must be done before either happens.
    view = (View) finder.findRequiredView(source, R.id.shift_detail_contact_list, "field 'contactList'");
    target.contactList = (ListView) finder.castView(view, R.id.shift_detail_contact_list, "field 'contactList'");
    // The two ChoiceText entries here and the two InputText fields after them are custom widgets.
    // The layout must use those exact classes or castView fails.
    view = (View) finder.findRequiredView(source, R.id.shift_detail_add_contact, "field 'choiceContact'");
    target.choiceContact = (ChoiceText) finder.castView(view, R.id.shift_detail_add_contact, "field 'choiceContact'");
    view = (View) finder.findRequiredView(source, R.id.click_add_shift_passenger, "field 'choicePassenger'");
    target.choicePassenger = (ChoiceText) finder.castView(view, R.id.click_add_shift_passenger, "field 'choicePassenger'");
    view = (View) finder.findRequiredView(source, R.id.input_passenger_name, "field 'inputName'");
    target.inputName = (InputText) finder.castView(view, R.id.input_passenger_name, "field 'inputName'");
    view = (View) finder.findRequiredView(source, R.id.input_passenger_phone, "field 'inputPhone'");
    target.inputPhone = (InputText) finder.castView(view, R.id.input_passenger_phone, "field 'inputPhone'");
    view = (View) finder.findRequiredView(source, R.id.shift_detail_total_price, "field 'totalPrice'");
    target.totalPrice = (TextView) finder.castView(view, R.id.shift_detail_total_price, "field 'totalPrice'");
    view = (View) finder.findRequiredView(source, R.id.click_shift_detail_view, "field 'viewDetail'");
    target.viewDetail = (TextView) finder.castView(view, R.id.click_shift_detail_view, "field 'viewDetail'");
    view = (View) finder.findRequiredView(source, R.id.layout_shift_detail_price, "field 'priceLayout'");
    target.priceLayout = (LinearLayout) finder.castView(view, R.id.layout_shift_detail_price, "field 'priceLayout'");
    // The root RelativeLayout is bound so ShiftDetail can compare its height with the root view's
    // and tell when the soft keyboard is up.
    view = (View) finder.findRequiredView(source, R.id.layout_shift_root, "field 'rootLayout'");
    target.rootLayout = (RelativeLayout) finder.castView(view, R.id.layout_shift_root, "field 'rootLayout'");
    view = (View) finder.findRequiredView(source, R.id.shift_detail_time_section, "field 'timeSectionLayout'");
    target.timeSectionLayout = (LinearLayout) finder.castView(view, R.id.shift_detail_time_section, "field 'timeSectionLayout'");
    view = (View) finder.findRequiredView(source, R.id.shift_detail_time_start, "field 'timeSectionStart'");
    target.timeSectionStart = (TextView) finder.castView(view, R.id.shift_detail_time_start, "field 'timeSectionStart'");
    view = (View) finder.findRequiredView(source, R.id.shift_detail_time_end, "field 'timeSectionEnd'");
    target.timeSectionEnd = (TextView) finder.castView(view, R.id.shift_detail_time_end, "field 'timeSectionEnd'");
    // The agreement, insurance and, further down, shuttle agreement CheckButtons are the tick
    // boxes whose Boolean tags ShiftDetail reads before it submits an order.
    view = (View) finder.findRequiredView(source, R.id.click_shift_detail_agreement, "field 'agreementCheck'");
    target.agreementCheck = (CheckButton) finder.castView(view, R.id.click_shift_detail_agreement, "field 'agreementCheck'");
    view = (View) finder.findRequiredView(source, R.id.click_shift_detail_insurance, "field 'insuranceCheck'");
    target.insuranceCheck = (CheckButton) finder.castView(view, R.id.click_shift_detail_insurance, "field 'insuranceCheck'");
    // From here on the bindings cover the pick-up and drop-off service block: the on/off image,
    // the address and station pickers, the passenger-count container and the carpool price
    // options.
    view = (View) finder.findRequiredView(source, R.id.layout_shift_detail_shuttle, "field 'shuttleLayout'");
    target.shuttleLayout = (LinearLayout) finder.castView(view, R.id.layout_shift_detail_shuttle, "field 'shuttleLayout'");
    view = (View) finder.findRequiredView(source, R.id.shift_detail_shuttle_name, "field 'shuttleName'");
    target.shuttleName = (TextView) finder.castView(view, R.id.shift_detail_shuttle_name, "field 'shuttleName'");
    view = (View) finder.findRequiredView(source, R.id.shift_detail_shuttle_state, "field 'shuttleState'");
    target.shuttleState = (ImageView) finder.castView(view, R.id.shift_detail_shuttle_state, "field 'shuttleState'");
    view = (View) finder.findRequiredView(source, R.id.shift_detail_shuttle_need, "field 'shuttleNeed'");
    target.shuttleNeed = (TextView) finder.castView(view, R.id.shift_detail_shuttle_need, "field 'shuttleNeed'");
    view = (View) finder.findRequiredView(source, R.id.shift_detail_shuttle_notice, "field 'shuttleNotice'");
    target.shuttleNotice = (TextView) finder.castView(view, R.id.shift_detail_shuttle_notice, "field 'shuttleNotice'");
    view = (View) finder.findRequiredView(source, R.id.click_shift_detail_shuttle, "field 'shuttleAgreement'");
    target.shuttleAgreement = (CheckButton) finder.castView(view, R.id.click_shift_detail_shuttle, "field 'shuttleAgreement'");
    view = (View) finder.findRequiredView(source, R.id.input_shuttle_edit_start, "field 'inputShuttleStartAddress'");
    target.inputShuttleStartAddress = (ChoiceText) finder.castView(view, R.id.input_shuttle_edit_start, "field 'inputShuttleStartAddress'");
    view = (View) finder.findRequiredView(source, R.id.input_shuttle_edit_start_station, "field 'shuttleStartStation'");
    target.shuttleStartStation = (ChoiceText) finder.castView(view, R.id.input_shuttle_edit_start_station, "field 'shuttleStartStation'");
    view = (View) finder.findRequiredView(source, R.id.input_shuttle_edit_end, "field 'inputShuttleEndAddress'");
    target.inputShuttleEndAddress = (ChoiceText) finder.castView(view, R.id.input_shuttle_edit_end, "field 'inputShuttleEndAddress'");
    view = (View) finder.findRequiredView(source, R.id.input_shuttle_edit_end_station, "field 'shuttleEndStation'");
    target.shuttleEndStation = (ChoiceText) finder.castView(view, R.id.input_shuttle_edit_end_station, "field 'shuttleEndStation'");
    // Bound as a plain LinearLayout because ShiftDetail fills it at run time with the
    // passenger-count badges.
    view = (View) finder.findRequiredView(source, R.id.layout_input_shuttle_edit_number, "field 'inputShuttleNumber'");
    target.inputShuttleNumber = (LinearLayout) finder.castView(view, R.id.layout_input_shuttle_edit_number, "field 'inputShuttleNumber'");
    view = (View) finder.findRequiredView(source, R.id.shuttle_edit_carpool_price, "field 'shuttlePriceCarpool'");
    target.shuttlePriceCarpool = (TextView) finder.castView(view, R.id.shuttle_edit_carpool_price, "field 'shuttlePriceCarpool'");
    view = (View) finder.findRequiredView(source, R.id.shuttle_edit_uncarpool_price, "field 'shuttlePriceUnCarpool'");
    target.shuttlePriceUnCarpool = (TextView) finder.castView(view, R.id.shuttle_edit_uncarpool_price, "field 'shuttlePriceUnCarpool'");
    // These two ImageViews are the tick marks for the carpool and non-carpool price options.
    // ShiftDetail shows one and hides the other.
    view = (View) finder.findRequiredView(source, R.id.shuttle_edit_carpool_check, "field 'shuttlePriceCarpoolCheck'");
    target.shuttlePriceCarpoolCheck = (ImageView) finder.castView(view, R.id.shuttle_edit_carpool_check, "field 'shuttlePriceCarpoolCheck'");
    view = (View) finder.findRequiredView(source, R.id.shuttle_edit_uncarpool_check, "field 'shuttlePriceUnCarpoolCheck'");
    target.shuttlePriceUnCarpoolCheck = (ImageView) finder.castView(view, R.id.shuttle_edit_uncarpool_check, "field 'shuttlePriceUnCarpoolCheck'");
    view = (View) finder.findRequiredView(source, R.id.input_shuttle_edit_price_notice, "field 'shuttleCarpoolNotice'");
    target.shuttleCarpoolNotice = (TextView) finder.castView(view, R.id.input_shuttle_edit_price_notice, "field 'shuttleCarpoolNotice'");
    view = (View) finder.findRequiredView(source, R.id.layout_shift_detail_shuttle_edit, "field 'shuttleEditLayout'");
    target.shuttleEditLayout = (LinearLayout) finder.castView(view, R.id.layout_shift_detail_shuttle_edit, "field 'shuttleEditLayout'");
    view = (View) finder.findRequiredView(source, R.id.layout_shuttle_edit_start, "field 'shuttleEditStartLayout'");
    target.shuttleEditStartLayout = (LinearLayout) finder.castView(view, R.id.layout_shuttle_edit_start, "field 'shuttleEditStartLayout'");
    view = (View) finder.findRequiredView(source, R.id.layout_shuttle_edit_end, "field 'shuttleEditEndLayout'");
    target.shuttleEditEndLayout = (LinearLayout) finder.castView(view, R.id.layout_shuttle_edit_end, "field 'shuttleEditEndLayout'");
    // Bound even though it is only shown when the shift has tips. A hidden view must still exist
    // in the layout, or findRequiredView throws.
    view = (View) finder.findRequiredView(source, R.id.layout_click_shift_notice, "field 'layoutClickTips'");
    target.layoutClickTips = (LinearLayout) finder.castView(view, R.id.layout_click_shift_notice, "field 'layoutClickTips'");
    view = (View) finder.findRequiredView(source, R.id.shift_detail_add_contact_line, "field 'addContactLine'");
    target.addContactLine = (TextView) finder.castView(view, R.id.shift_detail_add_contact_line, "field 'addContactLine'");
    view = (View) finder.findRequiredView(source, R.id.shift_detail_shuttle_active, "field 'shuttleActive'");
    target.shuttleActive = (TextView) finder.castView(view, R.id.shift_detail_shuttle_active, "field 'shuttleActive'");
  }

  @Override
  public void unbind(T target) {
    target.title = null;
    target.shiftNumber = null;
    target.extraPay = null;
    target.ticketPrice = null;
    target.shiftDay = null;
    target.startCity = null;
    target.startStation = null;
    target.shiftTime = null;
    target.shiftType = null;
    target.endCity = null;
    target.endStation = null;
    target.contactList = null;
    target.choiceContact = null;
    target.choicePassenger = null;
    target.inputName = null;
    target.inputPhone = null;
    target.totalPrice = null;
    target.viewDetail = null;
    target.priceLayout = null;
    target.rootLayout = null;
    target.timeSectionLayout = null;
    target.timeSectionStart = null;
    target.timeSectionEnd = null;
    target.agreementCheck = null;
    target.insuranceCheck = null;
    target.shuttleLayout = null;
    target.shuttleName = null;
    target.shuttleState = null;
    target.shuttleNeed = null;
    target.shuttleNotice = null;
    target.shuttleAgreement = null;
    target.inputShuttleStartAddress = null;
    target.shuttleStartStation = null;
    target.inputShuttleEndAddress = null;
    target.shuttleEndStation = null;
    target.inputShuttleNumber = null;
    target.shuttlePriceCarpool = null;
    target.shuttlePriceUnCarpool = null;
    target.shuttlePriceCarpoolCheck = null;
    target.shuttlePriceUnCarpoolCheck = null;
    target.shuttleCarpoolNotice = null;
    target.shuttleEditLayout = null;
    target.shuttleEditStartLayout = null;
    target.shuttleEditEndLayout = null;
    target.layoutClickTips = null;
    target.addContactLine = null;
    target.shuttleActive = null;
  }
}
