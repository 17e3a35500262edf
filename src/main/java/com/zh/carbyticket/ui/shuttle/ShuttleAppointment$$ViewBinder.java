/*
 * Connects the twelve annotated fields of the ShuttleAppointment screen to views in its layout,
 * and disconnects them again. bind looks up each view by resource id in the source through the
 * ButterKnife Finder and casts it to the field's declared type. unbind sets the same twelve fields
 * back to null. bind must run before the activity touches any of these fields, and after unbind
 * they are null again.
 */
package com.zh.carbyticket.ui.shuttle;

import android.view.View;

import butterknife.ButterKnife;

import com.zh.carbyticket.R;

/**
 * The type parameter lets the same binder fill the fields of ShuttleAppointment or any subclass of
 * it.
 */
public class ShuttleAppointment$$ViewBinder<T extends ShuttleAppointment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls below first finds the view, then casts it into one field. A single failure
   * stops the whole bind, so later fields stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // source, so a layout missing any of these ids stops binding here rather than leaving a silent
    // null.
    view = finder.findRequiredView(source, R.id.shuttle_appointment_title, "field 'title'");
    // castView converts the found view to the field's type (Title here) and reports the same
    // quoted text if the view is of another type.
    target.title = finder.castView(view, R.id.shuttle_appointment_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.shuttle_appointment_click_confirm, "field 'appointment'");
    target.confirmButton = finder.castView(view, R.id.shuttle_appointment_click_confirm, "field 'appointment'");
    view = finder.findRequiredView(source, R.id.shuttle_location_start_location, "field 'startLocation'");
    target.startLocation = finder.castView(view, R.id.shuttle_location_start_location, "field 'startLocation'");
    view = finder.findRequiredView(source, R.id.shuttle_location_end_location, "field 'endLocation'");
    target.endLocation = finder.castView(view, R.id.shuttle_location_end_location, "field 'endLocation'");
    view = finder.findRequiredView(source, R.id.shuttle_appointment_money, "field 'shuttleMoney'");
    target.shuttleMoney = finder.castView(view, R.id.shuttle_appointment_money, "field 'shuttleMoney'");
    view = finder.findRequiredView(source, R.id.shuttle_appointment_coupon, "field 'shuttleCoupon'");
    target.shuttleCoupon = finder.castView(view, R.id.shuttle_appointment_coupon, "field 'shuttleCoupon'");
    view = finder.findRequiredView(source, R.id.shuttle_appointment_choose_time, "field 'chooseTime'");
    target.chooseTime = finder.castView(view, R.id.shuttle_appointment_choose_time, "field 'chooseTime'");
    view = finder.findRequiredView(source, R.id.shuttle_appointment_click_service_phone, "field 'callServicePhone'");
    target.callServicePhone = finder.castView(view, R.id.shuttle_appointment_click_service_phone, "field 'callServicePhone'");
    view = finder.findRequiredView(source, R.id.shuttle_appointment_phone, "field 'inputPeoplePhone'");
    target.inputPeoplePhone = finder.castView(view, R.id.shuttle_appointment_phone, "field 'inputPeoplePhone'");
    view = finder.findRequiredView(source, R.id.shuttle_appointment_click_other, "field 'clickOther'");
    target.clickOther = finder.castView(view, R.id.shuttle_appointment_click_other, "field 'clickOther'");
    view = finder.findRequiredView(source, R.id.shuttle_read, "field 'isRead'");
    target.isRead = finder.castView(view, R.id.shuttle_read, "field 'isRead'");
    view = finder.findRequiredView(source, R.id.shuttle_appointment_person_amount, "field 'personAmount'");
    target.personAmount = finder.castView(view, R.id.shuttle_appointment_person_amount, "field 'personAmount'");
  }

  /**
   * Clears each field that bind filled, so the activity stops holding the views. The views
   * themselves are left as they are.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.confirmButton = null;
    target.startLocation = null;
    target.endLocation = null;
    target.shuttleMoney = null;
    target.shuttleCoupon = null;
    target.chooseTime = null;
    target.callServicePhone = null;
    target.inputPeoplePhone = null;
    target.clickOther = null;
    target.isRead = null;
    target.personAmount = null;
  }
}
