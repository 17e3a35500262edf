/*
 * Presenter that pairs a SecretView with a MainModel and adds no behaviour beyond
 * TicketBasePresenter. It only carries a public list of TicketProtocolType values, which starts
 * empty and is filled and read by outside code.
 */
package com.caltevan.ticket.main.presenter;

import android.content.Context;

import com.caltevan.ticket.data.enums.TicketProtocolType;
import com.caltevan.ticket.http.model.MainModel;
import com.caltevan.ticket.main.widget.TicketBaseView;

import java.util.ArrayList;
import java.util.List;

public class SecretPresenterTicket extends TicketBasePresenter<SecretPresenterTicket.SecretView, MainModel> {

    public List<TicketProtocolType> mSecretList = new ArrayList<>();

    public SecretPresenterTicket(Context context, SecretView view, MainModel model) {
        super(context, view, model);
    }

    public interface SecretView extends TicketBaseView {

    }

}
