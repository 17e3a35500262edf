/*
 * Concrete ticket presenter with no logic of its own, handing its context, view and model straight
 * to BaseTicketPresenter.
 */
package com.caltevan.ticket.mvp;

import android.content.Context;

import com.caltevan.ticket.main.widget.BaseTicketView;
import com.caltevan.ticket.mvp.model.TicketBaseModel;

public class TicketBlankPresenter extends BaseTicketPresenter<BaseTicketView,TicketBaseModel> {


    public TicketBlankPresenter(Context context, BaseTicketView BaseTicketView, TicketBaseModel subModel) {
        super(context, BaseTicketView, subModel);
    }
}
