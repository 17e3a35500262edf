/*
 * Loads the e-ticket detail for one order through the model and keeps the result on the presenter
 * for the view to read. loadETicketDetail sends the user token and order number. On success it
 * replaces ticketResult and refills passengers, then calls notifyETicketPassenger so the view can
 * redraw from these public fields. Errors go to the view's netError.
 */
package com.caltevan.ticket.expand.eticket.presenter;

import android.content.Context;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.ticket.data.entity.eticket.ETicketPassenger;
import com.caltevan.ticket.data.entity.eticket.ETicketResult;
import com.caltevan.ticket.main.widget.BaseTicketView;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.ETicketModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ETicketPresenterTicket extends BaseTicketPresenter<ETicketPresenterTicket.ETicketView, ETicketModel> {
    /**
     * The view reads this after notifyETicketPassenger; each successful load clears and refills it
     * in place, so the same list instance is kept.
     */
    public List<ETicketPassenger> passengers = new ArrayList<>();
    public ETicketResult ticketResult;

    public interface ETicketView extends BaseTicketView {
        void notifyETicketPassenger();
    }

    public ETicketPresenterTicket(Context context, ETicketView view, ETicketModel model) {
        super(context, view, model);
    }

    public void loadETicketDetail(String orderNo) {
        Map<String,String> param = new HashMap<>();
        param.put("userToken", BaseApplication.getInstance().getUserToken());
        param.put("orderNo",orderNo);
        mModel.queryETicketDetail(param, new SingleCallBack<BaseResult<ETicketResult>>() {
            @Override
            public void onResult(BaseResult<ETicketResult> result) {
                // A non-success result changes nothing and notifies no one, so the previous
                // ticketResult and passengers stay.
                if (result.isSuccess()){
                    ticketResult = result.getBody();
                    passengers.clear();
                    // Passenger details may be null; the list then stays empty, but the view is
                    // still notified.
                    if (result.getBody().getPassengerDetails() != null) {
                        passengers.addAll(result.getBody().getPassengerDetails());
                    }
                    mView.notifyETicketPassenger();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }
}
