/*
 * Requests a reimbursement voucher for one ticket of a bus order and reports the outcome to the
 * view. queryInvoiceUrl sends the order number, ticket id, station number, the ticket trade type
 * and the user token, and shows loading while it waits. A successful reply passes the voucher URL
 * and code to notifyInvoiceInfo. A failed reply passes the server message to notifyNormalView, and
 * network errors go to netError.
 */
package com.caltevan.ticket.expand.bus.presenter;

import android.content.Context;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.data.global.InvoiceUrlResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.ticket.main.widget.BaseTicketView;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.BusModel;

import java.util.HashMap;
import java.util.Map;

public class BusInvoiceChoicePresenter extends BaseTicketPresenter<BusInvoiceChoicePresenter.ReimburseView, BusModel> {
    public BusInvoiceChoicePresenter(Context context, ReimburseView view, BusModel model) {
        super(context, view, model);
    }

    /**
     * 获取报销凭证
     */
    public void queryInvoiceUrl(String orderNo, String ticketId, String stationNumber) {
        Map<String, String> map = new HashMap<>(5);
        map.put("orderNo", orderNo);
        map.put("tradeType", BizType.TICKET.getType());
        // The user token is sent under the key userNo in this request.
        map.put("userNo", BaseApplication.getInstance().getUserToken());
        map.put("ticketId", ticketId);
        map.put("stationNumber", stationNumber);
        mView.loading();
        mModel.getInvoiceUrl(map, new SingleCallBack<BaseResult<InvoiceUrlResultG>>() {
            @Override
            public void onResult(BaseResult<InvoiceUrlResultG> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    // Both the voucher URL and the voucher code come from the same response body.
                    mView.notifyInvoiceInfo(result.getBody().getInvoiceUrl(), result.getBody().getInvoiceCode());
                } else {
                    mView.notifyNormalView(result.getPubResponse().getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }


    public interface ReimburseView extends BaseTicketView {
        /**
         * Receives the voucher URL and code on success.
         */
        void notifyInvoiceInfo(String invoiceUrl, String invoiceCode);

        /**
         * Receives the server's message when the voucher cannot be fetched.
         */
        void notifyNormalView(String msg);
    }
}
