/*
 * Binds the settings screen's view contract to a MainModel and adds no behaviour beyond the base
 * constructor.
 */
package com.caltevan.ticket.main.presenter;

import android.content.Context;

import com.caltevan.ticket.http.model.MainModel;
import com.caltevan.ticket.main.widget.BaseTicketView;

public class TicketSetPresenter extends BaseTicketPresenter<TicketSetPresenter.SetView, MainModel> {


    public interface SetView extends BaseTicketView {
        int SHOW_SIZE = 2;
    }

    public TicketSetPresenter(Context context, SetView view, MainModel model) {
        super(context, view, model);
    }
}
