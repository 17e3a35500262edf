/*
 * Pages through the user's orders into orders, and uses the last loaded order's id as a cursor
 * after the first page. Pays and deletes single orders and reports whether an order is in a
 * finished state. Every position argument indexes orders, so the view's positions must match this
 * list. Results reach the view as LoadingType states or through the pay and delete callbacks.
 */
package com.caltevan.client.car.online.presenter;

import android.content.Context;

import com.caltevan.base.data.global.PayInfoResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.client.data.entity.car.OrderListResult;
import com.caltevan.client.data.enums.LoadingType;
import com.caltevan.client.data.enums.OnlineOrderState;
import com.caltevan.client.mvp.BaseCarPresenter;
import com.caltevan.client.mvp.BaseCarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.databinding.CarOrderApi;

public class OnlineOrderListPresenter extends BaseCarPresenter<OnlineOrderListPresenter.BizOrderView,CarOrderApi> {

    public List<OrderListResult.OrderListInfo> orders = new ArrayList<>();

    public OnlineOrderListPresenter(Context context, BizOrderView view, CarOrderApi model) {
        super(context, view, model);
    }

    /**
     * Returns the id of the last loaded order, or null when nothing is loaded; loadOrders uses it
     * as the paging cursor.
     */
    private String getLastOrderId(){
        if (orders != null && orders.size() > 0){
            return orders.get(orders.size()-1).getId();
        }
        return null;
    }

    /**
     * Builds the payment request from the order at this position: masterBizNo is sent as
     * tradeType, orderNo as orderId, and the channel and trade type are fixed. The view moves to
     * the finish screen only when the request succeeds and payState equals "success"; any other
     * outcome just stops loading.
     */
    public void payOrder(final int position){
        Map<String,String> params = new HashMap<>(4);
        params.put("tradeType",orders.get(position).getMasterBizNo());
        params.put("payChannel","innerpay");
        params.put("payTradeType","APP");
        params.put("orderId",orders.get(position).getOrderNo());

        mView.loading();
        mModel.getDirectPayInfo(params, new SingleCallBack<BaseResult<PayInfoResultG>>() {
            @Override
            public void onResult(BaseResult<PayInfoResultG> result) {
                mView.stopLoading();
                if (result.isSuccess() && "success".equals(result.getBody().getPayState())){
                    mView.jumpToPayFinish(orders.get(position));
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * Example: pageNum 1 sends pageNum=1. pageNum 3 with 20 orders loaded sends lastId set to the
     * 20th order's id instead of a page number. If no orders are loaded, pageNum is sent even for
     * later pages.
     */
    public void loadOrders(int pageNum, boolean hasLoading){

        Map<String,String> params = new HashMap<>(2);
        String key  = null;
        String value = getLastOrderId();
        if (value == null || pageNum == 1){
            key = "pageNum";
            value = String.valueOf(pageNum);
        } else {
            key="lastId";
        }
        params.put(key,value);
        params.put("pageSize","10");

        // With hasLoading false no spinner is started, yet onResult still calls stopLoading.
        if (hasLoading)
            mView.loading();
        mModel.getOrderList(params, new SingleCallBack<BaseResult<OrderListResult>>() {
            @Override
            public void onResult(BaseResult<OrderListResult> result) {
                mView.stopLoading();
                if (result.isSuccess()){
                    List<OrderListResult.OrderListInfo> list = result.getBody().getList();
                    // Page 1 clears and replaces the list, and an empty first page reports
                    // NO_DATA. A later page that comes back empty marks the end, so no page count
                    // is needed.
                    if (pageNum == 1){
                        orders.clear();
                        if (list.size() == 0){
                            mView.notifyOrderList(LoadingType.LOADING_NO_DATA);
                            return;
                        }
                    } else {
                        if (list.size() == 0){
                            mView.notifyOrderList(LoadingType.LOADING_END);
                            return;
                        }
                    }
                    orders.addAll(list);
                    mView.notifyOrderList(LoadingType.LOADING_COMPLETE);
                } else {
                    mView.notifyOrderList(LoadingType.LOADING_FAIL);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
                // Unlike the other handlers here, a network error also reports FAIL, so the list
                // can leave its loading state.
                mView.notifyOrderList(LoadingType.LOADING_FAIL);
            }
        });
    }

    /**
     * The order number is passed separately from the position. Only the server is updated here,
     * and the view removes the row using the position.
     */
    public void deleteOrder(String orderNo, final int position){
        Map<String,String> params = new HashMap<>(1);
        params.put("orderNo",orderNo);

        mView.loading();
        mModel.deleteOrder(params, new SingleCallBack<BaseResult<Object>>() {
            @Override
            public void onResult(BaseResult<Object> result) {
                mView.stopLoading();
                if (result.isSuccess()){
                    mView.notifyDeleteSucceed(position);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.stopLoading();
                mView.netError(e);
            }
        });
    }


    /**
     * True only for the four terminal states: service completed, complete, revoked and refunded.
     * Every other state counts as unfinished.
     */
    public boolean isOrderFinished(int position){
        OnlineOrderState orderState = orders.get(position).getState();
        return orderState == OnlineOrderState.SERVICE_COMPLETED
                || orderState == OnlineOrderState.COMPLETE
                || orderState == OnlineOrderState.REVOKED
                || orderState == OnlineOrderState.REFUNDED;
    }

    public interface BizOrderView extends BaseCarView{

        int PAGE_STATE_RUNNING = -2;


        void notifyOrderList(LoadingType state);

        void notifyDeleteSucceed(int position);

        void jumpToPayFinish(OrderListResult.OrderListInfo item);
    }
}
