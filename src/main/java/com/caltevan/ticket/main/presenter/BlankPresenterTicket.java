/*
 * Presenter with no behaviour of its own. It only hands its context, view and model to the base
 * presenter, for screens that need the base wiring and nothing more.
 */
package com.caltevan.ticket.main.presenter;

import android.content.Context;

import com.caltevan.ticket.http.model.TicketBaseModel;
import com.caltevan.ticket.main.widget.TicketBaseView;

public class BlankPresenterTicket extends TicketBasePresenter<TicketBaseView, TicketBaseModel> {

    public BlankPresenterTicket(Context context, TicketBaseView view, TicketBaseModel model) {
        super(context, view, model);
    }
}
