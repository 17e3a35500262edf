/*
 * Binds the order list screen's four views from source into ShuttleList's fields, requiring each
 * id to be present and to match the field's type. unbind sets the same four fields back to null.
 * ShuttleList relies on bind running right after setContentView, before it sets the adapter and
 * the listeners.
 */
package com.zh.carbyticket.ui.shuttle;

import android.view.View;

import butterknife.ButterKnife;

import com.zh.carbyticket.R;

public class ShuttleList$$ViewBinder<T extends ShuttleList> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shuttle_order_list_title, "field 'title'");
    target.title = finder.castView(view, R.id.shuttle_order_list_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.shuttle_order_list, "field 'orderListView'");
    target.orderListView = finder.castView(view, R.id.shuttle_order_list, "field 'orderListView'");
    view = finder.findRequiredView(source, R.id.shuttle_order_list_start_click, "field 'startShuttle'");
    target.startShuttle = finder.castView(view, R.id.shuttle_order_list_start_click, "field 'startShuttle'");
    view = finder.findRequiredView(source, R.id.shuttle_order_no_view, "field 'noOrderView'");
    target.noOrderView = finder.castView(view, R.id.shuttle_order_no_view, "field 'noOrderView'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.orderListView = null;
    target.startShuttle = null;
    target.noOrderView = null;
  }
}
