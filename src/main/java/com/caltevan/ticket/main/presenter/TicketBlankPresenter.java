/*
 * Presenter with no behaviour of its own, for screens that only need the base context, view, model
 * and database manager.
 */
package com.caltevan.ticket.main.presenter;

import android.content.Context;

import com.caltevan.ticket.http.model.TicketBaseModel;
import com.caltevan.ticket.main.widget.BaseTicketView;

public class TicketBlankPresenter extends BaseTicketPresenter<BaseTicketView, TicketBaseModel> {


    public TicketBlankPresenter(Context context, BaseTicketView view, TicketBaseModel model) {
        super(context, view, model);
    }
}
