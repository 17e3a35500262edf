/*
 * Binds the ShuttleDetailEnd screen's views. bind looks up thirteen ids in source, requires each
 * one to exist, casts it to the type of the matching target field and stores it there. unbind sets
 * the same thirteen fields back to null. The description strings name each field, so a missing or
 * mistyped view is reported by field name. bind has to run before the activity touches any of
 * these fields, and ShuttleDetailEnd calls ButterKnife.bind right after setContentView.
 */
package com.zh.carbyticket.ui.shuttle;

import android.view.View;

import butterknife.ButterKnife;

import com.zh.carbyticket.R;

public class ShuttleDetailEnd$$ViewBinder<T extends ShuttleDetailEnd> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls follows one pattern. findRequiredView fails when the id is absent from
   * source instead of returning null. castView then converts the view to the field's declared
   * type, for example Title for title and AddressText for the address rows, so a layout element of
   * another type fails here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shuttle_detail_end_title, "field 'title'");
    target.title = finder.castView(view, R.id.shuttle_detail_end_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.shuttle_order_detail_end_start_address, "field 'startAddress'");
    target.startAddress = finder.castView(view, R.id.shuttle_order_detail_end_start_address, "field 'startAddress'");
    view = finder.findRequiredView(source, R.id.shuttle_order_detail_end_end_address, "field 'endAddress'");
    target.endAddress = finder.castView(view, R.id.shuttle_order_detail_end_end_address, "field 'endAddress'");
    view = finder.findRequiredView(source, R.id.shuttle_order_detail_end_time, "field 'timeText'");
    target.timeText = finder.castView(view, R.id.shuttle_order_detail_end_time, "field 'timeText'");
    view = finder.findRequiredView(source, R.id.shuttle_order_detail_end_people, "field 'peopleText'");
    target.peopleText = finder.castView(view, R.id.shuttle_order_detail_end_people, "field 'peopleText'");
    view = finder.findRequiredView(source, R.id.shuttle_order_detail_end_phone, "field 'phoneText'");
    target.phoneText = finder.castView(view, R.id.shuttle_order_detail_end_phone, "field 'phoneText'");
    view = finder.findRequiredView(source, R.id.shuttle_order_detail_end_carpool, "field 'carpoolText'");
    target.carpoolText = finder.castView(view, R.id.shuttle_order_detail_end_carpool, "field 'carpoolText'");
    view = finder.findRequiredView(source, R.id.shuttle_order_detail_end_price, "field 'priceText'");
    target.priceText = finder.castView(view, R.id.shuttle_order_detail_end_price, "field 'priceText'");
    // sellLayout is the container and sellText is the label inside it. ShuttleDetailEnd changes
    // the container's visibility and sets text only on the label.
    view = finder.findRequiredView(source, R.id.layout_shuttle_order_detail_end_sell, "field 'sellLayout'");
    target.sellLayout = finder.castView(view, R.id.layout_shuttle_order_detail_end_sell, "field 'sellLayout'");
    view = finder.findRequiredView(source, R.id.shuttle_order_detail_end_sell, "field 'sellText'");
    target.sellText = finder.castView(view, R.id.shuttle_order_detail_end_sell, "field 'sellText'");
    view = finder.findRequiredView(source, R.id.shuttle_order_detail_end_state, "field 'stateText'");
    target.stateText = finder.castView(view, R.id.shuttle_order_detail_end_state, "field 'stateText'");
    view = finder.findRequiredView(source, R.id.shuttle_order_detail_end_layout, "field 'endLayout'");
    target.endLayout = finder.castView(view, R.id.shuttle_order_detail_end_layout, "field 'endLayout'");
    view = finder.findRequiredView(source, R.id.shuttle_order_detail_refund_date, "field 'refundText'");
    target.refundText = finder.castView(view, R.id.shuttle_order_detail_refund_date, "field 'refundText'");
  }

  /**
   * Clears each field that bind set, so the activity no longer holds the views after unbind. Any
   * field added to bind should also be cleared here.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.startAddress = null;
    target.endAddress = null;
    target.timeText = null;
    target.peopleText = null;
    target.phoneText = null;
    target.carpoolText = null;
    target.priceText = null;
    target.sellLayout = null;
    target.sellText = null;
    target.stateText = null;
    target.endLayout = null;
    target.refundText = null;
  }
}
