/*
 * Fetches the user's in-progress order once per loadRunningOrder call and hands it to RunningView
 * to show as a popup. A prepaid order whose prepayCompleted is not "1" is cancelled instead of
 * shown. Unlike RunningMainPresenter it keeps no order and does not poll. Loading and network
 * errors are reported to BaseCarView.
 */
package com.caltevan.client.car.online.module.running;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.client.data.entity.car.CancelResult;
import com.caltevan.client.data.entity.online.ProgressOrder;
import com.caltevan.client.mvp.BaseCarView;
import com.caltevan.lib.util.TextUtil;

import java.util.HashMap;
import java.util.Map;

import app.databinding.CarOrderApi;

public class RunningPresenter {
    private final BaseCarView view;
    private final CarOrderApi orderApi;
    private final RunningView runningView;

    public RunningPresenter(RunningView runningView, BaseCarView view) {
        this.view = view;
        this.runningView = runningView;
        this.orderApi = new CarOrderApi();
    }

    /**
     * Shows loading while the cancel request runs; on success only the loading stops, and on error
     * netError reports the failure.
     */
    private void cancelOrder(String orderNo) {
        view.loadingNoCancel();
        Map<String, String> map = new HashMap<>(2);
        map.put("orderNo", orderNo);
        map.put("userToken", BaseApplication.getInstance().getUserToken());
        orderApi.cancel(map, new SingleCallBack<BaseResult<CancelResult>>() {
            @Override
            public void onResult(BaseResult<CancelResult> result) {
                view.stopLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.netError(e);
            }
        });
    }

    public void loadRunningOrder() {
        Map<String, String> map = new HashMap<>(0);
        orderApi.getProgressOrder(map, new SingleCallBack<BaseResult<ProgressOrder>>() {
            @Override
            public void onResult(BaseResult<ProgressOrder> result) {
                view.stopLoading();
                if (result.isSuccess()) {
                    ProgressOrder order = result.getBody();
                    // A non-success result, a null body or an empty order number does nothing, so
                    // no popup is shown.
                    if (order != null && !TextUtil.isEmptyString(order.getOrderNo())) {
                        // For example, prepaid "1" with prepayCompleted "0" or null is cancelled,
                        // while prepaid "0" is shown whatever prepayCompleted holds.
                        if ("1".equals(order.getPrepaid()) && !"1".equals(order.getPrepayCompleted())) {
                            cancelOrder(order.getOrderNo());
                        } else {
                            runningView.showRunningPopup(order);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                view.netError(e);
            }
        });
    }

    /**
     * Implemented by RunningOrderPopup.
     */
    public interface RunningView {
        void showRunningPopup(ProgressOrder order);

    }
}
