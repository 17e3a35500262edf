/*
 * Wires the views of the shuttle evaluation layout into the fields of ShuttleAddEvaluate. bind
 * looks up each view by its id in the source, casts it to the field's type and stores it, and
 * unbind clears the same ten fields. ShuttleAddEvaluate calls ButterKnife.bind right after
 * setContentView, so every id is looked up in the inflated layout.
 */
package com.zh.carbyticket.ui.shuttle;

import android.view.View;

import butterknife.ButterKnife;

import com.zh.carbyticket.R;

public class ShuttleAddEvaluate$$ViewBinder<T extends ShuttleAddEvaluate> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shuttle_order_detail_head, "field 'contactHead'");
    target.contactHead = finder.castView(view, R.id.shuttle_order_detail_head, "field 'contactHead'");
    view = finder.findRequiredView(source, R.id.shuttle_order_detail_name, "field 'contactContent'");
    target.contactContent = finder.castView(view, R.id.shuttle_order_detail_name, "field 'contactContent'");
    view = finder.findRequiredView(source, R.id.shuttle_evaluate_add_start_address, "field 'startAddress'");
    target.startAddress = finder.castView(view, R.id.shuttle_evaluate_add_start_address, "field 'startAddress'");
    view = finder.findRequiredView(source, R.id.shuttle_evaluate_add_end_address, "field 'endAddress'");
    target.endAddress = finder.castView(view, R.id.shuttle_evaluate_add_end_address, "field 'endAddress'");
    view = finder.findRequiredView(source, R.id.shuttle_evaluate_add_price, "field 'priceText'");
    target.priceText = finder.castView(view, R.id.shuttle_evaluate_add_price, "field 'priceText'");
    view = finder.findRequiredView(source, R.id.shuttle_evaluate_add_edit, "field 'editInput'");
    target.editInput = finder.castView(view, R.id.shuttle_evaluate_add_edit, "field 'editInput'");
    view = finder.findRequiredView(source, R.id.scroll_shuttle_evaluate_add, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scroll_shuttle_evaluate_add, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.shuttle_evaluate_edit_view, "field 'evaluateView'");
    target.evaluateView = finder.castView(view, R.id.shuttle_evaluate_edit_view, "field 'evaluateView'");
    view = finder.findRequiredView(source, R.id.shuttle_order_detail_call, "field 'detailCall'");
    target.detailCall = finder.castView(view, R.id.shuttle_order_detail_call, "field 'detailCall'");
    view = finder.findRequiredView(source, R.id.click_shuttle_evaluate_add, "field 'clickEvaluate'");
    target.clickEvaluate = finder.castView(view, R.id.click_shuttle_evaluate_add, "field 'clickEvaluate'");
  }

  /**
   * Nulls exactly the fields that bind set, which drops the activity's references to its views.
   * Any use of these fields after this call needs another bind first.
   */
  @Override public void unbind(T target) {
    target.contactHead = null;
    target.contactContent = null;
    target.startAddress = null;
    target.endAddress = null;
    target.priceText = null;
    target.editInput = null;
    target.scrollView = null;
    target.evaluateView = null;
    target.detailCall = null;
    target.clickEvaluate = null;
  }
}
