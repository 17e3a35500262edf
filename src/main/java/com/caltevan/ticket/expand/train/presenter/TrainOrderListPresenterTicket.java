/*
 * Pages through the user's train orders and runs the per-order actions of deleting, cancelling and
 * starting payment. getOrderList accumulates pages into mOrderList and reports each outcome to the
 * view as a LoadingType, while delete and cancel ask the view to refresh on success. getPayData
 * reads an order by its index in mOrderList, so positions must match the list as last loaded.
 * mOrderType is sent as the monthLimit filter on every page request.
 */
package com.caltevan.ticket.expand.train.presenter;

import android.content.Context;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.client.data.enums.LoadingType;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.entity.bus.PayForwardResult;
import com.caltevan.ticket.data.entity.train.TrainDeleteOrder;
import com.caltevan.ticket.data.entity.train.TrainOrderListResult;
import com.caltevan.ticket.data.enums.TrainOrderState;
import com.caltevan.ticket.data.enums.TrainOrderType;
import com.caltevan.ticket.http.model.TrainModel;
import com.caltevan.ticket.main.presenter.TicketBasePresenter;
import com.caltevan.ticket.main.widget.TicketBaseView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrainOrderListPresenterTicket extends TicketBasePresenter<TrainOrderListPresenterTicket.TrainView, TrainModel>{

    public List<TrainOrderListResult.OrderInfo> mOrderList = new ArrayList<>();
    /**
     * Sent unchanged as the monthLimit parameter; empty by default.
     */
    public String mOrderType = "";

    public TrainOrderListPresenterTicket(Context context, TrainView iBaseView, TrainModel iModel) {
        super(context, iBaseView, iModel);
    }

    public void getOrderList(int pageNum, boolean needLoading) {
        Map<String, String> params = new HashMap<>();
        params.put("monthLimit", mOrderType);
        params.put("pageNum", pageNum + "");
        // Page size is fixed at 10 orders per request.
        params.put("pageSize", 10 + "");
        // The loading indicator is shown only on request, while stopLoading is still called on
        // every result.
        if (needLoading) {
            mView.loading();
        }
        mModel.getTrainOrderList(params, new SingleCallBack<BaseResult<TrainOrderListResult>>() {
            @Override
            public void onResult(BaseResult<TrainOrderListResult> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    List<TrainOrderListResult.OrderInfo> orderList = result.getBody().getList();
                    // Page 1 replaces the accumulated list and reports no data when empty. For
                    // later pages, a pageNum beyond the server's page count reports the end
                    // without adding anything; example: with 3 pages, requesting page 4 yields
                    // LOADING_END. Otherwise the items are appended and LOADING_COMPLETE is sent.
                    if (pageNum == 1) {
                        mOrderList.clear();
                        if (orderList.size() == 0) {
                            mView.notifyOrderList(LoadingType.LOADING_NO_DATA);
                            return;
                        }
                    } else if (pageNum > result.getBody().getPages()) {
                        mView.notifyOrderList(LoadingType.LOADING_END);
                        return;
                    }
                    mOrderList.addAll(orderList);
                    mView.notifyOrderList(LoadingType.LOADING_COMPLETE);
                } else {
                    // A non-success result keeps the existing list and reports failure.
                    mView.notifyOrderList(LoadingType.LOADING_FAIL);
                }
            }

            @Override
            public void onError(Throwable error) {
                mView.netError(error);
                // A network error is reported both as an error and as LOADING_FAIL.
                mView.notifyOrderList(LoadingType.LOADING_FAIL);
            }
        });
    }

    /**
     * 删除火车票订单
     */
    public void getDelOrder(String orderNo) {
        Map<String, String> params = new HashMap<>();
        params.put("orderNo", orderNo);

        mView.loading();
        mModel.getDeleteOrder(params, new SingleCallBack<BaseResult<TrainDeleteOrder>>() {
            @Override
            public void onResult(BaseResult<TrainDeleteOrder> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    // Success asks the view to refresh instead of removing the order locally; a
                    // failed result only stops the loading indicator.
                    mView.refresh();
                }
            }

            @Override
            public void onError(Throwable error) {
                mView.netError(error);
            }
        });
    }

    /**
     * Same flow as deletion, but through the cancel call with an untyped result body.
     */
    public void getCancelOrder(String orderNo) {
        Map<String, String> params = new HashMap<>();
        params.put("orderNo", orderNo);
        mView.loading();
        mModel.getTrainCancelOrder(params, new SingleCallBack<BaseResult<Object>>() {
            @Override
            public void onResult(BaseResult result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    mView.refresh();
                }
            }

            @Override
            public void onError(Throwable error) {
                mView.netError(error);
            }
        });
    }

    public void getPayData(int position) {
        Map<String, String> params = new HashMap<>();
        params.put("tradeType", "APP");
        // position indexes mOrderList, so it must be valid for the currently loaded list or get
        // throws.
        params.put("orderId", mOrderList.get(position).getOrderNo());
        params.put("userToken", BaseApplication.getInstance().getUserToken());
        mModel.getPayForwardUrl(params, new SingleCallBack<BaseResult<PayForwardResult>>() {
            @Override
            public void onResult(BaseResult<PayForwardResult> result) {
                mView.stopLoading();
                // A non-empty forward URL leads to web payment; a failed result or an empty URL
                // falls back to native payment for the same position.
                if (result.isSuccess()) {
                    String url = result.getBody().getForwardUrl();
                    if (!TextUtil.isEmptyString(url)) {//跳转网页支付
                        mView.jumpToWebPay(url);
                        return;
                    }
                }
                mView.jumpToNativePay(position);
            }

            @Override
            public void onError(Throwable error) {
                // Errors report the failure and take neither payment path.
                mView.netError(error);
            }
        });
    }

    /**
     * 是否是抢票订单
     */
    public boolean isGrabOrder(TrainOrderListResult.OrderInfo order) {
        // True only for PANIC_TICKET orders in one of three states, GRAB_UNPAY, GRAB_DOING or
        // CANCELED; any other type or state gives false.
        return order.getOrderType() == TrainOrderType.PANIC_TICKET && (TrainOrderState.GRAB_UNPAY == order.getState() || TrainOrderState.GRAB_DOING == order.getState() || TrainOrderState.CANCELED == order.getState());
    }

    public interface TrainView extends TicketBaseView {
        void notifyOrderList(LoadingType type);

        void refresh();

        void jumpToNativePay(int position);

        void jumpToWebPay(String url);
    }
}
