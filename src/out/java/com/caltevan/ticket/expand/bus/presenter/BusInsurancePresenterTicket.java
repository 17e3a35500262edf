/*
 * Fetches the electronic insurance policy for one bus ticket and hands the view a bundled asset
 * page URL that carries the policy PDF address. The request is keyed by the passenger's ID type,
 * ID number, ticket number and name. A loading indicator is shown before the call and cleared when
 * a result arrives.
 */
package com.caltevan.ticket.expand.bus.presenter;

import android.content.Context;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.ticket.data.entity.bus.BusDetailInfo;
import com.caltevan.ticket.data.entity.bus.InsuranceResult;
import com.caltevan.ticket.http.model.BusModel;
import com.caltevan.ticket.main.presenter.TicketBasePresenter;
import com.caltevan.ticket.main.widget.TicketBaseView;

import java.util.HashMap;
import java.util.Map;

public class BusInsurancePresenterTicket extends TicketBasePresenter<BusInsurancePresenterTicket.InsuranceView, BusModel> {

    public BusInsurancePresenterTicket(Context context, InsuranceView view, BusModel model) {
        super(context, view, model);
    }

    /**
     * Calls detailInfo.getIdType().getType() without a null check, so detailInfo and its ID type
     * must both be set.
     */
    public void showInsurance(BusDetailInfo detailInfo){
        Map<String, String> map = new HashMap<>();
        map.put("idType", detailInfo.getIdType().getType());
        map.put("idNo", detailInfo.getIdCard());
        map.put("ticketNo", detailInfo.getTicketNo());
        map.put("userName", detailInfo.getPassengerName());

        mView.loading();
        mModel.queryEPolicyUrl(map, new SingleCallBack<BaseResult<InsuranceResult>>() {
            @Override
            public void onResult(BaseResult<InsuranceResult> result) {
                mView.stopLoading();
                // On a non-success result nothing further is shown. On success the PDF address is
                // appended as the query string of the bundled index.html page.
                if (result.isSuccess()){
                    mView.notifyPdfView("电子保单", "file:///android_asset/index.html?"+ result.getBody().getPdfUrl());
                }
            }

            @Override
            public void onError(Throwable e) {
                    mView.netError(e);
            }
        });
    }

    public interface InsuranceView extends TicketBaseView{
        void notifyPdfView(String title, String subTitle);
    }

}
