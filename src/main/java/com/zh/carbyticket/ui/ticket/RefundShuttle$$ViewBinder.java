/*
 * Binds RefundShuttle's total text, fee text and confirm button from the layout by id into its
 * fields, and clears them on unbind. ButterKnife's findRequiredView fails with the quoted field
 * description when a view is absent, and castView converts the found view to the field's type.
 */
package com.zh.carbyticket.ui.ticket;

import android.view.View;

import butterknife.ButterKnife;

import com.zh.carbyticket.R;

public class RefundShuttle$$ViewBinder<T extends RefundShuttle> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refund_shuttle_total, "field 'totalText'");
    target.totalText = finder.castView(view, R.id.refund_shuttle_total, "field 'totalText'");
    view = finder.findRequiredView(source, R.id.refund_shuttle_price, "field 'feeText'");
    target.feeText = finder.castView(view, R.id.refund_shuttle_price, "field 'feeText'");
    view = finder.findRequiredView(source, R.id.refund_shuttle_ensure, "field 'ensureButton'");
    target.ensureButton = finder.castView(view, R.id.refund_shuttle_ensure, "field 'ensureButton'");
  }

  /**
   * Nulls every bound field so the activity stops referring to its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.totalText = null;
    target.feeText = null;
    target.ensureButton = null;
  }
}
