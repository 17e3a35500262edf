/*
 * Backs the charter order list: loadOrderList pages through the user's orders into the shared
 * orderList and tells the view which loading state to show, while loadLatestOrder and
 * checkOrderState look only at a single order. checkOrderState falls back to loadLatestOrder when
 * the order is no longer placed, so the view receives the first order of a one-item list instead
 * of a price. hasPlacedOrder reads the first cached entry, so its answer depends on the most
 * recent list load.
 */
package com.caltevan.client.car.charter.presenter;

import android.content.Context;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.mvp.IBaseView;
import com.caltevan.client.data.entity.charter.CarOrderStateResult;
import com.caltevan.client.data.entity.charter.CharterOrderResult;
import com.caltevan.client.data.enums.CharterOrderState;
import com.caltevan.client.data.enums.LoadingType;
import com.caltevan.client.mvp.BaseCarPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.databinding.CharterRequests;

public class CharterOrderPresenter extends BaseCarPresenter<CharterOrderPresenter.BizOrderView, CharterRequests> {

    /**
     * Orders accumulated across pages; cleared when page 1 loads and appended to for later pages.
     */
    public List<CharterOrderResult.OrderInfo> orderList = new ArrayList<>();

    public int currentPage = 1;

    public CharterOrderPresenter(Context mContext, BizOrderView mView, CharterRequests mModel) {
        super(mContext, mView, mModel);
    }

    /**
     * Requests page 1 with a page size of 1, so only the first order comes back, and hands it to
     * notifyResetState; an empty or null list sends nothing, and no loading indicator is shown.
     */
    public void loadLatestOrder() {
        Map<String, String> params = new HashMap<>(4);
        params.put("userToken", BaseApplication.getInstance().getUserToken());
        params.put("bizNo", BizType.CAR_CHARTER.getType());
        params.put("pageNum", "1");
        params.put("pageSize", "1");

        mModel.getOrderList(params, new SingleCallBack<BaseResult<CharterOrderResult>>() {
            @Override
            public void onResult(BaseResult<CharterOrderResult> result) {
                if (result.isSuccess()) {
                    List<CharterOrderResult.OrderInfo> bodyList = result.getBody().getList();
                    if (bodyList != null && !bodyList.isEmpty()) {
                        mView.notifyResetState(bodyList.get(0));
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
     * Loads one page of ten orders for bizNo. Page 1 resets orderList and reports LOADING_NO_DATA
     * when the page is empty; later pages compare num with the server's page count and report
     * LOADING_END once past it. Example: pages "3" with num 4 ends the list without touching
     * orderList. A successful page is appended, reported as LOADING_COMPLETE, and followed by
     * notifyStartReqPrice.
     */
    public void loadOrderList(final int num, final String bizNo, final boolean loading) {
        Map<String, String> params = new HashMap<>(4);
        params.put("userToken", BaseApplication.getInstance().getUserToken());
        params.put("bizNo", bizNo);
        params.put("pageNum", String.valueOf(num));
        params.put("pageSize", "10");

        // With loading false no indicator is shown, though stopLoading is still called on every
        // result.
        if (loading) {
            mView.loading();
        }
        mModel.getOrderList(params, new SingleCallBack<BaseResult<CharterOrderResult>>() {
            @Override
            public void onResult(BaseResult<CharterOrderResult> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    List<CharterOrderResult.OrderInfo> bodyList = result.getBody().getList();
                    if (num == 1) {
                        orderList.clear();
                        if (bodyList == null || bodyList.size() == 0) {
                            mView.notifyOrderList(LoadingType.LOADING_NO_DATA);
                            return;
                        }
                    } else {
                        // The total page count arrives as a string and is parsed before comparing
                        // it with num.
                        int pageSize = Integer.parseInt(result.getBody().getPages());
                        if (num > pageSize) {
                            mView.notifyOrderList(LoadingType.LOADING_END);
                            return;
                        }
                    }

                    orderList.addAll(bodyList);
                    mView.notifyOrderList(LoadingType.LOADING_COMPLETE);
                    mView.notifyStartReqPrice();
                } else {
                    // A non-success result and a network error both report LOADING_FAIL, so the
                    // list leaves its loading state either way.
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
     * Deletes an order and on success tells the view through notifyDeleteOrder; orderList itself
     * is left unchanged here.
     */
    public void deleteOrder(String orderNo) {
        Map<String, String> params = new HashMap<>(1);
        params.put("orderNo", orderNo);
        params.put("userToken", BaseApplication.getInstance().getUserToken());

        mView.loading();
        mModel.deleteOrder(params, new SingleCallBack<BaseResult<Object>>() {
            @Override
            public void onResult(BaseResult<Object> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    mView.notifyDeleteOrder();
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
     * Checks one order's state: PLACED passes the fresh price to the view, and any other state
     * triggers loadLatestOrder so the view receives the refreshed first order.
     */
    public void checkOrderState(String orderNo) {
        Map<String, String> params = new HashMap<>(1);
        params.put("orderNo", orderNo);

        mModel.getOrderState(params, new SingleCallBack<BaseResult<CarOrderStateResult>>() {

            @Override
            public void onResult(BaseResult<CarOrderStateResult> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    String stateStr = result.getBody().orderState;
                    CharterOrderState orderState = CharterOrderState.typeOf(stateStr);
                    if (orderState == CharterOrderState.PLACED) {
                        mView.notifyResetPrice(result.getBody().price);
                    } else {
                        loadLatestOrder();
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
     * True only when the first cached order maps to PLACED; an empty list returns false, and later
     * entries are never checked.
     */
    public boolean hasPlacedOrder() {
        if (orderList.isEmpty()) {
            return false;
        }
        CharterOrderState orderState = CharterOrderState.typeOf(orderList.get(0).getState());
        return orderState == CharterOrderState.PLACED;
    }

    public interface BizOrderView extends IBaseView {
        void notifyOrderList(LoadingType type);

        void notifyDeleteOrder();

        void notifyStartReqPrice();

        /**
         * Receives the single order fetched by loadLatestOrder.
         */
        void notifyResetState(CharterOrderResult.OrderInfo orderInfo);

        void notifyResetPrice(String orderPrice);
    }
}
