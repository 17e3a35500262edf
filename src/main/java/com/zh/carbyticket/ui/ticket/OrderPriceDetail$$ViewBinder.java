/*
 * Connects an OrderPriceDetail screen to its layout. bind looks up the two required views by id in
 * source, casts them into infoText and totalText, and fails with the quoted field name if either
 * view is missing. unbind clears both fields so the target drops its view references.
 */
package com.zh.carbyticket.ui.ticket;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zh.carbyticket.R;

public class OrderPriceDetail$$ViewBinder<T extends com.zh.carbyticket.ui.ticket.OrderPriceDetail> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.order_price_detail_info, "field 'infoText'");
    target.infoText = (TextView) finder.castView(view, R.id.order_price_detail_info, "field 'infoText'");
    view = (View) finder.findRequiredView(source, R.id.order_price_detail_total, "field 'totalText'");
    target.totalText = (TextView) finder.castView(view, R.id.order_price_detail_total, "field 'totalText'");
  }

  @Override public void unbind(T target) {
    target.infoText = null;
    target.totalText = null;
  }
}
