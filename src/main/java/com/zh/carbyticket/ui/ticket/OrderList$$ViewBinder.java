/*
 * Connects an OrderList to its layout: bind finds each of thirteen views by resource id, casts it
 * to the type of the field it fills and stores it on the target. unbind sets the same thirteen
 * fields back to null. Any missing id makes findRequiredView fail, so the layout must contain
 * every one of them.
 */
package com.zh.carbyticket.ui.ticket;

import android.view.View;

import butterknife.ButterKnife;

import com.zh.carbyticket.R;

public class OrderList$$ViewBinder<T extends OrderList> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_list_title, "field 'title'");
    target.title = finder.castView(view, R.id.order_list_title, "field 'title'");
    // The quoted text is used only in the failure message for a missing view, which is why it can
    // differ from the name of the field being filled, as with usedTab here.
    view = finder.findRequiredView(source, R.id.text_order_list_use, "field 'orderUsed'");
    target.usedTab = finder.castView(view, R.id.text_order_list_use, "field 'orderUsed'");
    view = finder.findRequiredView(source, R.id.text_order_list_pay, "field 'OrderUnPay'");
    target.unpaidTab = finder.castView(view, R.id.text_order_list_pay, "field 'OrderUnPay'");
    view = finder.findRequiredView(source, R.id.text_order_list_all, "field 'orderAll'");
    target.allTab = finder.castView(view, R.id.text_order_list_all, "field 'orderAll'");
    view = finder.findRequiredView(source, R.id.line_order_list_all, "field 'lineAll'");
    target.allLine = finder.castView(view, R.id.line_order_list_all, "field 'lineAll'");
    view = finder.findRequiredView(source, R.id.line_order_list_use, "field 'linerUsed'");
    target.usedLine = finder.castView(view, R.id.line_order_list_use, "field 'linerUsed'");
    view = finder.findRequiredView(source, R.id.line_order_list_pay, "field 'lineUnPay'");
    target.unpaidLine = finder.castView(view, R.id.line_order_list_pay, "field 'lineUnPay'");
    // castView casts to the declared type of the target field, so this view must be a
    // RefreshListView, and the tab and line ids must be TextViews.
    view = finder.findRequiredView(source, R.id.order_list, "field 'listView'");
    target.orderListView = finder.castView(view, R.id.order_list, "field 'listView'");
    view = finder.findRequiredView(source, R.id.layout_no_order, "field 'noOrder'");
    target.noOrderLayout = finder.castView(view, R.id.layout_no_order, "field 'noOrder'");
    view = finder.findRequiredView(source, R.id.click_order_buy, "field 'buyTicket'");
    target.buyTicketButton = finder.castView(view, R.id.click_order_buy, "field 'buyTicket'");
    view = finder.findRequiredView(source, R.id.layout_order_data, "field 'listLayout'");
    target.listLayout = finder.castView(view, R.id.layout_order_data, "field 'listLayout'");
    view = finder.findRequiredView(source, R.id.layout_order_no_list, "field 'noList'");
    target.noListLayout = finder.castView(view, R.id.layout_order_no_list, "field 'noList'");
    view = finder.findRequiredView(source, R.id.layout_list_refresh, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.layout_list_refresh, "field 'refreshLayout'");
  }

  /**
   * Clearing every field drops the target's references to the views; the fields stay null until
   * bind runs again.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.usedTab = null;
    target.unpaidTab = null;
    target.allTab = null;
    target.allLine = null;
    target.usedLine = null;
    target.unpaidLine = null;
    target.orderListView = null;
    target.noOrderLayout = null;
    target.buyTicketButton = null;
    target.listLayout = null;
    target.noListLayout = null;
    target.refreshLayout = null;
  }
}
