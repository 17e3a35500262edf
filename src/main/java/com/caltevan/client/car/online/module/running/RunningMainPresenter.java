/*
 * Fetches in-progress order data through CarOrderApi and reports it to RunningMainView, keeping
 * the latest order in currentOrder for the module to read. loadProgressOrder is the first fetch:
 * it cancels a prepaid order whose prepayment is not marked complete, and otherwise stores and
 * shows the order with start set to true. pollProgressOrder repeats the fetch but skips the view
 * update when the order number and state are unchanged. loadOrderDetail passes on details only for
 * dispatched orders, and loading and network errors are reported to BaseCarView.
 */
package com.caltevan.client.car.online.module.running;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.client.data.entity.car.CancelResult;
import com.caltevan.client.data.entity.online.OrderDetailResult;
import com.caltevan.client.data.entity.online.ProgressOrder;
import com.caltevan.client.data.enums.OnlineOrderState;
import com.caltevan.client.mvp.BaseCarView;
import com.caltevan.lib.util.TextUtil;

import java.util.HashMap;
import java.util.Map;

import app.databinding.CarOrderApi;

public class RunningMainPresenter {
    private final BaseCarView view;
    private final CarOrderApi orderApi;
    private final RunningMainView mainView;


    /**
     * Set by both loads and cleared only when a poll returns no order; the module reads it for
     * getCurrentOrderNo and showCurrentOrder.
     */
    public ProgressOrder currentOrder;

    public RunningMainPresenter(RunningMainView mainView, BaseCarView view) {
        this.view = view;
        this.mainView = mainView;
        this.orderApi = new CarOrderApi();
    }


    public void pollProgressOrder() {
        Map<String, String> map = new HashMap<>(0);
        orderApi.getProgressOrder(map, new SingleCallBack<BaseResult<ProgressOrder>>() {
            @Override
            public void onResult(BaseResult<ProgressOrder> result) {
                view.stopLoading();
                // A non-success result changes nothing and errors are ignored, so a failed tick
                // keeps the previous order while the module's timer keeps polling.
                if (result.isSuccess()) {
                    ProgressOrder order = result.getBody();
                    if (order != null) {
                        // An unchanged order number with an unchanged state means nothing new, so
                        // the view is not notified; the same order moving from DISPATCHED to
                        // another state is passed on.
                        if (currentOrder != null) {
                            if (currentOrder.getState() == (order.getState())
                                    && currentOrder.getOrderNo().equals(order.getOrderNo())) {
                                return;
                            }
                        }
                        currentOrder = order;
                        // Passes false so the module does not start another poll chain.
                        mainView.showRunningView(order, false);
                    } else {
                        // An empty body clears the order, and the module's hideRunningPopup then
                        // stops polling.
                        currentOrder = null;
                        mainView.hideRunningPopup();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * Sends the order number with the user token; on success the view only stops loading, and
     * nothing is shown or reloaded afterwards.
     */
    public void cancelOrder(String orderNo) {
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

    public void loadProgressOrder() {
        Map<String, String> map = new HashMap<>(0);
        orderApi.getProgressOrder(map, new SingleCallBack<BaseResult<ProgressOrder>>() {
            @Override
            public void onResult(BaseResult<ProgressOrder> result) {
                view.stopLoading();
                if (result.isSuccess()) {
                    ProgressOrder order = result.getBody();
                    if (order != null && !TextUtil.isEmptyString(order.getOrderNo())) {
                        // When prepaid is "1" and prepayCompleted is anything other than "1",
                        // including null, the order is cancelled instead of shown and currentOrder
                        // is left as it was.
                        if ("1".equals(order.getPrepaid()) && !"1".equals(order.getPrepayCompleted())) {
                            cancelOrder(order.getOrderNo());
                        } else {
                            currentOrder = order;
                            mainView.showRunningView(order, true);
                        }
                    } else {
                        // A null body or empty order number hides the running view; unlike a poll,
                        // this does not clear currentOrder.
                        mainView.hideRunningPopup();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                view.netError(e);
            }
        });

    }

    public void loadOrderDetail(String orderNo) {
        Map<String, String> map = new HashMap<>(1);
        map.put("orderNo", orderNo);
        orderApi.getOrderDetail(map, new SingleCallBack<BaseResult<OrderDetailResult>>() {
            @Override
            public void onResult(BaseResult<OrderDetailResult> result) {
                // The detail is dropped if it no longer reports DISPATCHED when it arrives, so
                // onDetail only ever receives dispatched orders.
                if (result.isSuccess() && result.getBody().isState(OnlineOrderState.DISPATCHED)) {
                    mainView.showRunningOrderDetail(result.getBody());
                }
            }

            @Override
            public void onError(Throwable e) {
                view.netError(e);
            }
        });
    }

    /**
     * Implemented by RunningMainModule.
     */
    public interface RunningMainView {
        void showRunningView(ProgressOrder order, boolean start);

        void hideRunningPopup();

        void showRunningOrder();

        void showRunningOrderDetail(OrderDetailResult orderDetail);
    }

}
