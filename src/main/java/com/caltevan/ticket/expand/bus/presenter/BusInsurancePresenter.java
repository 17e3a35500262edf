/*
 * Fetches the electronic insurance policy for one passenger's ticket and passes its PDF link to
 * the view. The request carries the passenger's id type, id number, ticket number and name. On
 * success the view opens a bundled asset page with the PDF URL as its query string. On an
 * unsuccessful result, loading is stopped and nothing else happens.
 */
package com.caltevan.ticket.expand.bus.presenter;

import android.content.Context;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.ticket.data.entity.bus.BusDetailInfo;
import com.caltevan.ticket.data.entity.bus.InsuranceResult;
import com.caltevan.ticket.main.widget.BaseTicketView;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.BusModel;

import java.util.HashMap;
import java.util.Map;

public class BusInsurancePresenter extends BaseTicketPresenter<BusInsurancePresenter.InsuranceView, BusModel> {
    public BusInsurancePresenter(Context context, InsuranceView view, BusModel model) {
        super(context, view, model);
    }

    /**
     * 查询电子保单
     */
    public void queryInsurancePolicy(BusDetailInfo info) {
        Map<String, String> map = new HashMap<>(4);
        map.put("idType", info.getIdTypeEnum().getType());
        map.put("idNo", info.getIdCard());
        map.put("ticketNo", info.getTicketNo());
        map.put("userName", info.getPassengerName());
        mView.loading();
        mModel.queryPolicyUrl(map, new SingleCallBack<BaseResult<InsuranceResult>>() {
            @Override
            public void onResult(BaseResult<InsuranceResult> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    // The PDF URL is appended after "?" without encoding, so the local asset page
                    // gets it as its raw query string.
                    mView.notifyPdfView("电子保单", "file:///android_asset/index.html?" + result.getBody().getPdfUrl());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    public interface InsuranceView extends BaseTicketView {
        /**
         * Receives a page title and the URL the view should load.
         */
        void notifyPdfView(String title, String url);
    }
}
