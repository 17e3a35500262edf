/*
 * Presenter that only wires a view and BusModel into the base presenter and has no requests of its
 * own. Its view interface adds no methods to BaseTicketView.
 */
package com.caltevan.ticket.expand.bus.presenter;

import android.content.Context;

import com.caltevan.ticket.main.widget.BaseTicketView;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.BusModel;

public class BusInvoiceWayPresenter extends BaseTicketPresenter<BusInvoiceWayPresenter.ReimburseView, BusModel> {
    public BusInvoiceWayPresenter(Context context, ReimburseView view, BusModel model) {
        super(context, view, model);
    }

    public interface ReimburseView extends BaseTicketView {

    }
}
