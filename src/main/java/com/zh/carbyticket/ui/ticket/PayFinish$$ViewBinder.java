/*
 * Connects a PayFinish screen to its layout. bind looks up each of the twelve required views by id
 * in source, casts it to the field's declared type (TextView, LinearLayout or the Title widget)
 * and stores it on the target; it fails with the quoted field name if a view is missing. unbind
 * sets the same twelve fields to null, so the target no longer holds views from a released layout.
 * Both methods must list the same fields, or a field is either left unbound or kept after unbind.
 */
package com.zh.carbyticket.ui.ticket;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zh.carbyticket.R;
import com.zh.carbyticket.ui.widget.Title;

public class PayFinish$$ViewBinder<T extends com.zh.carbyticket.ui.ticket.PayFinish> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One View local is reused for every lookup, and each pair of lines finds the view and then
    // casts it, so the id passed to both calls must match.
    View view;
    view = (View) finder.findRequiredView(source, R.id.booked_ticket_number, "field 'bookedTicketNumber'");
    target.bookedTicketNumber = (TextView) finder.castView(view, R.id.booked_ticket_number, "field 'bookedTicketNumber'");
    view = (View) finder.findRequiredView(source, R.id.layout_pay_finish_booked, "field 'bookedLayout'");
    target.bookedLayout = (LinearLayout) finder.castView(view, R.id.layout_pay_finish_booked, "field 'bookedLayout'");
    view = (View) finder.findRequiredView(source, R.id.layout_pay_finish_booking, "field 'bookingLayout'");
    target.bookingLayout = (LinearLayout) finder.castView(view, R.id.layout_pay_finish_booking, "field 'bookingLayout'");
    view = (View) finder.findRequiredView(source, R.id.pay_finish_title, "field 'title'");
    // The title field is cast to the app's own Title widget, so the view under this id in the
    // layout must be of that type.
    target.title = (Title) finder.castView(view, R.id.pay_finish_title, "field 'title'");
    view = (View) finder.findRequiredView(source, R.id.pay_finish_limit, "field 'limit'");
    target.limit = (TextView) finder.castView(view, R.id.pay_finish_limit, "field 'limit'");
    view = (View) finder.findRequiredView(source, R.id.layout_pay_finish_failed, "field 'bookFailedLayout'");
    target.bookFailedLayout = (LinearLayout) finder.castView(view, R.id.layout_pay_finish_failed, "field 'bookFailedLayout'");
    view = (View) finder.findRequiredView(source, R.id.pay_finish_buy_failed_back, "field 'failedBackHome'");
    target.failedBackHome = (TextView) finder.castView(view, R.id.pay_finish_buy_failed_back, "field 'failedBackHome'");
    view = (View) finder.findRequiredView(source, R.id.pay_finish_bookding_back, "field 'bookingBackHome'");
    target.bookingBackHome = (TextView) finder.castView(view, R.id.pay_finish_bookding_back, "field 'bookingBackHome'");
    view = (View) finder.findRequiredView(source, R.id.pay_finish_booked_back, "field 'bookedBackHome'");
    target.bookedBackHome = (TextView) finder.castView(view, R.id.pay_finish_booked_back, "field 'bookedBackHome'");
    view = (View) finder.findRequiredView(source, R.id.booked_shuttle_erweima_notice, "field 'erweimaNotice'");
    target.erweimaNotice = (TextView) finder.castView(view, R.id.booked_shuttle_erweima_notice, "field 'erweimaNotice'");
    view = (View) finder.findRequiredView(source, R.id.layout_pay_finish_booked_code, "field 'haveROCodeLayout'");
    target.haveROCodeLayout = (LinearLayout) finder.castView(view, R.id.layout_pay_finish_booked_code, "field 'haveROCodeLayout'");
    view = (View) finder.findRequiredView(source, R.id.layout_pay_finish_booked_no_code, "field 'noRQCodeLayout'");
    target.noRQCodeLayout = (LinearLayout) finder.castView(view, R.id.layout_pay_finish_booked_no_code, "field 'noRQCodeLayout'");
  }

  /**
   * After this the target's fields are null, so any code in the target that reads them later gets
   * null.
   */
  @Override public void unbind(T target) {
    target.bookedTicketNumber = null;
    target.bookedLayout = null;
    target.bookingLayout = null;
    target.title = null;
    target.limit = null;
    target.bookFailedLayout = null;
    target.failedBackHome = null;
    target.bookingBackHome = null;
    target.bookedBackHome = null;
    target.erweimaNotice = null;
    target.haveROCodeLayout = null;
    target.noRQCodeLayout = null;
  }
}
