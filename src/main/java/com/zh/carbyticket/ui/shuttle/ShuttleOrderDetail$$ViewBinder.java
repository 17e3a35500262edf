/*
 * Binds the view fields of ShuttleOrderDetail to the views of its inflated layout, and clears them
 * again. `bind` handles eighteen fields, each in the same two steps: it finds the view by id in
 * `source` through the Finder, then casts it to the field's type and assigns it straight onto
 * `target`. `unbind` sets those same eighteen fields back to null. After that the activity holds
 * no references to views until `bind` runs again.
 */
package com.zh.carbyticket.ui.shuttle;

import android.view.View;

import butterknife.ButterKnife;

import com.zh.carbyticket.R;

/**
 * T is bounded by ShuttleOrderDetail so the package-private fields of the activity, or of a
 * subclass, can be assigned directly from this class in the same package.
 */
public class ShuttleOrderDetail$$ViewBinder<T extends com.zh.carbyticket.ui.shuttle.ShuttleOrderDetail> implements ButterKnife.ViewBinder<T> {
  /**
   * `findRequiredView` fails when an id is missing from `source`, and `castView` fails when the
   * view's type does not match the field. In both cases the quoted description string names the
   * field in the error, so the whole layout must contain every id listed here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each view is needed only until it has been
    // cast and stored.
    View view;
    view = finder.findRequiredView(source, R.id.shuttle_order_detail_title, "field 'title'");
    target.title = finder.castView(view, R.id.shuttle_order_detail_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.shuttle_order_detail_wait, "field 'waitText'");
    target.waitText = finder.castView(view, R.id.shuttle_order_detail_wait, "field 'waitText'");
    view = finder.findRequiredView(source, R.id.layout_shuttle_order_detail_contact, "field 'contactLayout'");
    target.contactLayout = finder.castView(view, R.id.layout_shuttle_order_detail_contact, "field 'contactLayout'");
    view = finder.findRequiredView(source, R.id.shuttle_order_detail_head, "field 'contactHead'");
    target.contactHead = finder.castView(view, R.id.shuttle_order_detail_head, "field 'contactHead'");
    view = finder.findRequiredView(source, R.id.shuttle_order_detail_name, "field 'contactContent'");
    target.contactContent = finder.castView(view, R.id.shuttle_order_detail_name, "field 'contactContent'");
    view = finder.findRequiredView(source, R.id.shuttle_order_detail_state, "field 'stateIcon'");
    target.stateIcon = finder.castView(view, R.id.shuttle_order_detail_state, "field 'stateIcon'");
    view = finder.findRequiredView(source, R.id.shuttle_order_detail_time, "field 'timeText'");
    target.timeText = finder.castView(view, R.id.shuttle_order_detail_time, "field 'timeText'");
    view = finder.findRequiredView(source, R.id.shuttle_order_detail_people, "field 'peopleText'");
    target.peopleText = finder.castView(view, R.id.shuttle_order_detail_people, "field 'peopleText'");
    view = finder.findRequiredView(source, R.id.shuttle_order_detail_phone, "field 'phoneText'");
    target.phoneText = finder.castView(view, R.id.shuttle_order_detail_phone, "field 'phoneText'");
    view = finder.findRequiredView(source, R.id.shuttle_order_detail_carpool, "field 'carpoolText'");
    target.carpoolText = finder.castView(view, R.id.shuttle_order_detail_carpool, "field 'carpoolText'");
    view = finder.findRequiredView(source, R.id.shuttle_order_detail_price, "field 'priceText'");
    target.priceText = finder.castView(view, R.id.shuttle_order_detail_price, "field 'priceText'");
    view = finder.findRequiredView(source, R.id.layout_shuttle_order_detail_sell, "field 'sellLayout'");
    target.sellLayout = finder.castView(view, R.id.layout_shuttle_order_detail_sell, "field 'sellLayout'");
    view = finder.findRequiredView(source, R.id.shuttle_order_detail_sell, "field 'sellText'");
    target.sellText = finder.castView(view, R.id.shuttle_order_detail_sell, "field 'sellText'");
    // The description string here is what appears in the error if this view is missing or of the
    // wrong type; the result is stored in `cancelText`.
    view = finder.findRequiredView(source, R.id.click_shuttle_order_detail_cancel, "field 'clickCancel'");
    target.cancelText = finder.castView(view, R.id.click_shuttle_order_detail_cancel, "field 'clickCancel'");
    view = finder.findRequiredView(source, R.id.shuttle_order_detail_start_address, "field 'startAddress'");
    target.startAddress = finder.castView(view, R.id.shuttle_order_detail_start_address, "field 'startAddress'");
    view = finder.findRequiredView(source, R.id.shuttle_order_detail_end_address, "field 'endAddress'");
    target.endAddress = finder.castView(view, R.id.shuttle_order_detail_end_address, "field 'endAddress'");
    view = finder.findRequiredView(source, R.id.shuttle_order_detail_call, "field 'detailCall'");
    target.detailCall = finder.castView(view, R.id.shuttle_order_detail_call, "field 'detailCall'");
    // `detailLayout` is bound like the others; the activity makes it visible only once order data
    // has been shown.
    view = finder.findRequiredView(source, R.id.shuttle_order_detail_layout, "field 'detailLayout'");
    target.detailLayout = finder.castView(view, R.id.shuttle_order_detail_layout, "field 'detailLayout'");
  }

  /**
   * The fields nulled here are the same eighteen that `bind` fills. Code in the activity that
   * touches a view between `unbind` and the next `bind` would dereference null.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.waitText = null;
    target.contactLayout = null;
    target.contactHead = null;
    target.contactContent = null;
    target.stateIcon = null;
    target.timeText = null;
    target.peopleText = null;
    target.phoneText = null;
    target.carpoolText = null;
    target.priceText = null;
    target.sellLayout = null;
    target.sellText = null;
    target.cancelText = null;
    target.startAddress = null;
    target.endAddress = null;
    target.detailCall = null;
    target.detailLayout = null;
  }
}
