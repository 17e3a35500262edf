/*
 * Loads the pre-sale description for one bus shift and hands it to the screen. The caller must set
 * mShiftModel before calling getPreSale, otherwise the call does nothing. The shift's start
 * station number, departure time, signId and stop name go to BusModel.getPreSaleSchDesc. A
 * successful reply is stored in mPreSaleResult before notifyPreSaleData fires, so the view reads
 * its data from that field. Network errors go to the view's netError.
 */
package com.caltevan.ticket.expand.bus.presenter;

import android.content.Context;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.ticket.data.entity.bus.BusShiftResult;
import com.caltevan.ticket.data.entity.bus.BusShiftInfo;
import com.caltevan.ticket.data.entity.bus.PreSaleResult;
import com.caltevan.ticket.http.model.BusModel;
import com.caltevan.ticket.main.presenter.TicketBasePresenter;
import com.caltevan.ticket.main.widget.TicketBaseView;

import java.util.HashMap;
import java.util.Map;

public class BusPreSalePresenterTicket extends TicketBasePresenter<BusPreSalePresenterTicket.BusPreView, BusModel> {

    /**
     * Input for getPreSale, set from outside; it supplies all four request parameters.
     */
    public BusShiftInfo mShiftModel;

    /**
     * Holds the last successful reply; a failed reply leaves the previous value in place.
     */
    public PreSaleResult mPreSaleResult;

    public BusPreSalePresenterTicket(Context context, BusPreView view, BusModel busModel) {
        super(context, view, busModel);
    }

    /**
     * ====================================================================================================
     * 界面回调
     * ====================================================================================================
     */

    public interface BusPreView extends TicketBaseView {
        void notifyPreSaleData();
    }

    /**
     * ====================================================================================================
     * 网络请求
     * ====================================================================================================
     */

    /**
     * 获取当前预售信息
     */
    public void getPreSale() {
        // Without a shift there is nothing to query, so no request is made and the view is not
        // called.
        if (mShiftModel == null) {
            return;
        }
        Map<String, String> param = new HashMap<>();
        param.put("startStationNo", mShiftModel.getStartStationNo());
        param.put("drvTime", mShiftModel.getDrvTime());
        param.put("signId", mShiftModel.getSignId());
        param.put("stopName", mShiftModel.getStopName());
        mModel.getPreSaleSchDesc(param, new SingleCallBack<BaseResult<PreSaleResult>>() {
            @Override
            public void onResult(BaseResult<PreSaleResult> result) {

                // Loading is stopped whether or not the reply succeeds.
                mView.stopLoading();

                // A reply that is not a success only stops loading and does not notify the view.
                if (result.isSuccess()) {
                    mPreSaleResult = result.getBody();

                    mView.notifyPreSaleData();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);

            }
        });
    }

}
