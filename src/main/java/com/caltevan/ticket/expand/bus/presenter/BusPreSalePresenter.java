/*
 * Presenter that fetches the pre-sale description for one bus shift. The caller must set shiftInfo
 * before calling loadPreSaleDesc. Its station number, drive time, sign id and stop name are sent,
 * and the returned body is stored in preSaleResult before notifyPreSaleData tells the view to
 * refresh.
 */
package com.caltevan.ticket.expand.bus.presenter;

import android.content.Context;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.ticket.data.entity.bus.BusShiftInfo;
import com.caltevan.ticket.data.entity.bus.PreSaleResult;
import com.caltevan.ticket.main.widget.BaseTicketView;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.BusModel;

import java.util.HashMap;
import java.util.Map;

public class BusPreSalePresenter extends BaseTicketPresenter<BusPreSalePresenter.BusPreView, BusModel> {

    /**
     * Holds the latest successful response; a failed request leaves the earlier value in place.
     */
    public PreSaleResult preSaleResult;
    public BusShiftInfo shiftInfo;

    public BusPreSalePresenter(Context context, BusPreView view, BusModel model) {
        super(context, view, model);
    }

    /**
     * Returns at once, without a request, when shiftInfo is null. No loading is started here, but
     * a result still calls stopLoading.
     */
    public void loadPreSaleDesc() {
        if (shiftInfo == null) {
            return;
        }
        Map<String, String> map = new HashMap<>(4);
        map.put("startStationNo", shiftInfo.getStartStationNo());
        map.put("drvTime", shiftInfo.getDrvTime());
        map.put("signId", shiftInfo.getSignId());
        map.put("stopName", shiftInfo.getStopName());
        mModel.getPreSaleSchDesc(map, new SingleCallBack<BaseResult<PreSaleResult>>() {
            @Override
            public void onResult(BaseResult<PreSaleResult> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    preSaleResult = result.getBody();
                    mView.notifyPreSaleData();
                }
            }

            @Override
            public void onError(Throwable error) {
                mView.netError(error);
            }
        });
    }

    public interface BusPreView extends BaseTicketView {
        void notifyPreSaleData();
    }
}
