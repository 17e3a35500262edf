/*
 * Presenter for the list of real-time orders: it fetches pages of orders through OnlineModel into
 * the shared mOrderList, deletes orders, queries payment state and decides which orders may open a
 * detail page. Each request shows a loading state on the view, and the reply comes back through
 * BizOrderView callbacks. Methods that take a position index into mOrderList, so a position must
 * refer to the list as getOrderList last filled it.
 */
package com.caltevan.client.car.online.presenter;

import android.content.Context;

import com.caltevan.base.data.global.PayInfoResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.client.data.entity.car.OrderListResult;
import com.caltevan.client.data.enums.LoadingType;
import com.caltevan.client.data.enums.OnlineOrderState;
import com.caltevan.client.http.model.OnlineModel;
import com.caltevan.client.mvp.BaseCarPresenter;
import com.caltevan.client.mvp.BaseCarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * desc   : 实时预订订单
 */

public class OnlineOrderPresenter extends BaseCarPresenter<OnlineOrderPresenter.BizOrderView, OnlineModel> {


    /**
     * Holds every page loaded so far and is cleared only when page 1 is requested, so later pages
     * are appended in order.
     */
    public List<OrderListResult.OrderListInfo> mOrderList = new ArrayList<>();

    public OnlineOrderPresenter(Context context, BizOrderView view, OnlineModel model) {
        super(context, view, model);
    }

    /**
     * 删除订单
     */
    public void deleteOrder(String orderNo) {
        // A failed reply only stops the loading state; the view hears nothing unless the server
        // reports success.
        Map<String, String> mapParam = new HashMap<>(1);
        mapParam.put("orderNo", orderNo);
        mView.loading();
        mModel.deleteOrderByUser(mapParam, new SingleCallBack<BaseResult<Object>>() {
            @Override
            public void onResult(BaseResult<Object> result) {
                mView.stopLoading();
                if (result.isSuccess())
                    mView.notifyDeleteSucceed();
            }

            @Override
            public void onError(Throwable e) {
                mView.stopLoading();
            }
        });
    }

    /**
     * 获取订单列表
     */
    public void getOrderList(int pageNum, boolean isShowLoad) {
        Map<String, String> data = new HashMap<>(2);
        data.put("pageNum", pageNum + "");
        // The page size is fixed at 10 rows per request.
        data.put("pageSize", "10");
        if (isShowLoad)
            mView.loading();
        mModel.getOrderList(data, new SingleCallBack<BaseResult<OrderListResult>>() {
            @Override
            public void onResult(BaseResult<OrderListResult> result) {
                // stopLoading runs even when isShowLoad was false, so background refreshes also
                // call it.
                mView.stopLoading();
                if (result.isSuccess()) {
                    List<OrderListResult.OrderListInfo> listInfo = result.getBody().getList();
                    // Page 1 acts as a refresh: the old rows are dropped first, and an empty first
                    // page reports LOADING_NO_DATA and leaves the list empty.
                    if (pageNum == 1) {
                        mOrderList.clear();
                        if (listInfo.size() == 0) {
                            mView.notifyOrderList(LoadingType.LOADING_NO_DATA);
                            return;
                        }
                    } else {
                        // For later pages the total page count arrives as a string; asking past
                        // it, e.g. page 4 when pages is "3", reports LOADING_END and adds nothing.
                        int pageCount = Integer.parseInt(result.getBody().getPages());
                        if (pageNum > pageCount) {
                            mView.notifyOrderList(LoadingType.LOADING_END);
                            return;
                        }
                    }
                    // Reached for a non-empty first page or for any later page within the count.
                    mOrderList.addAll(listInfo);
                    mView.notifyOrderList(LoadingType.LOADING_COMPLETE);
                } else {
                    mView.notifyOrderList(LoadingType.LOADING_FAIL);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
                mView.notifyOrderList(LoadingType.LOADING_FAIL);
            }
        });
    }

    /**
     * 查询订单的预支付详情，已支付时跳转到支付完成
     */
    public void getPayInfo(int position) {
        Map<String, String> mapParam = new HashMap<>(4);
        // The order's master business number is sent as the trade type, beside the order number,
        // while the pay channel and pay trade type are fixed values.
        mapParam.put("tradeType", mOrderList.get(position).getMasterBizNo());
        mapParam.put("payChannel", "innerpay");
        mapParam.put("payTradeType", "APP");
        mapParam.put("orderId", mOrderList.get(position).getOrderNo());
        mView.loading();
        mModel.getPrePayDetail(mapParam, new SingleCallBack<BaseResult<PayInfoResultG>>() {
            @Override
            public void onResult(BaseResult<PayInfoResultG> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    // Only a pay state of exactly "success" moves to the pay-finished screen; any
                    // other state ends with no further view call.
                    if ("success".equals(result.getBody().getPayState())) {
                        mView.jumpToPayFinish(mOrderList.get(position));
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * 该订单是否可以跳转详情
     */
    public boolean isOnlineJumpToDetail(int position) {
        // Returns true only for the five finished, revoked or refunded states listed; any other
        // state, such as an order still in progress, returns false.
        OnlineOrderState state = mOrderList.get(position).getState();
        return state == OnlineOrderState.SERVICE_COMPLETED
                || state == OnlineOrderState.COMPLETE
                || state == OnlineOrderState.REVOKED
                || state == OnlineOrderState.REFUNDED
                || state == OnlineOrderState.DRIVER_REVOKED;
    }

    public interface BizOrderView extends BaseCarView {

        public static final int PAGE_STATE_RUNNING = -2;

        void notifyOrderList(LoadingType loadingType);

        void notifyDeleteSucceed();

        void jumpToPayFinish(OrderListResult.OrderListInfo orderListInfo);
    }
}
