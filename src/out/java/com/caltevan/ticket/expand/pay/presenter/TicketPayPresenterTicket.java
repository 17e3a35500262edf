/*
 * Presenter whose getPayWay fills mPayWay with two empty-string entries and then asks the view to
 * redraw; it makes no model or network call.
 */
package com.caltevan.ticket.expand.pay.presenter;

import android.content.Context;

import com.caltevan.ticket.http.model.PayModel;
import com.caltevan.ticket.main.presenter.TicketBasePresenter;
import com.caltevan.ticket.main.widget.TicketBaseView;

import java.util.ArrayList;
import java.util.List;

public class TicketPayPresenterTicket extends TicketBasePresenter<TicketPayPresenterTicket.PayView, PayModel>{

    public List<String> mPayWay = new ArrayList<>();

    public TicketPayPresenterTicket(Context context, PayView view, PayModel model) {
        super(context, view, model);

    }

    /**
     * 获取支付方式
     */
    public void getPayWay(){
        // Clearing first keeps the list at exactly two entries however often this runs.
        mPayWay.clear();
        mPayWay.add("");
        mPayWay.add("");
        // The view should read mPayWay only after this callback.
        mView.notifyPayWay();
    }


    public interface PayView extends TicketBaseView{
        /**
         * 刷新支付方式
         */
        void notifyPayWay();
    }
}
