/*
 * Presenter for the "help elderly" ride screen: it fetches an order's details, fetches the city's
 * pricing rules and sends the rider's confirm-or-refuse answer about the destination, each through
 * the `CarOrderApi` model. Each request shows loading first, hides it when a result arrives, and
 * notifies the view only on a successful result. `loadOrderDetail` caches the fetched order in
 * `orderDetail`, and `confirmOrder` reads its order number from that cache. So a confirm call does
 * nothing until a detail load has succeeded.
 */
package com.caltevan.client.car.helpold.presenter;

import android.content.Context;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.client.data.entity.online.OrderDetailResult;
import com.caltevan.client.data.entity.online.RuleResult;
import com.caltevan.client.mvp.BaseCarPresenter;
import com.caltevan.client.mvp.BaseCarView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.databinding.CarOrderApi;

public class HelpOldRunPresenter extends BaseCarPresenter<HelpOldRunPresenter.OldRunView, CarOrderApi> {

    public interface OldRunView extends BaseCarView {
        void notifyOrderDetail();
        void notifyPriceRule(List<RuleResult> list);
        void notifyConfirmed();
    }

    /**
     * Last order fetched successfully by `loadOrderDetail`; the view reads it after
     * `notifyOrderDetail`, and `confirmOrder` takes its order number from it.
     */
    public OrderDetailResult orderDetail;

    public HelpOldRunPresenter(Context paramContext, OldRunView paramView, CarOrderApi paramModel) {
        super(paramContext, paramView, paramModel);
    }

    public void loadOrderDetail(String orderNo) {
        Map<String, String> params = new HashMap<>(1);
        params.put("orderNo", orderNo);
        showLoading();
        mModel.getOrderDetail(params, new SingleCallBack<BaseResult<OrderDetailResult>>() {
            @Override
            public void onResult(BaseResult<OrderDetailResult> data) {
                hideLoading();
                // On a failed result nothing is cached and the view is not notified; loading is
                // still hidden because `hideLoading` ran above.
                if (data.isSuccess()) {
                    orderDetail = data.getBody();
                    mView.notifyOrderDetail();
                }
            }

            @Override
            public void onError(Throwable error) {
                netError(error);
            }
        });
    }

    public void loadPriceRules(String cityNo, String bizType) {
        Map<String, String> params = new HashMap<>(4);
        params.put("cityNo", cityNo);
        // The business type is sent under the key `bizNo`, and `reserved` is fixed to "0" for
        // every request.
        params.put("bizNo", bizType);
        params.put("reserved", "0");
        showLoading();
        mModel.getCalcRuleV2(params, new SingleCallBack<BaseResult<List<RuleResult>>>() {
            @Override
            public void onResult(BaseResult<List<RuleResult>> data) {
                hideLoading();
                // A null or empty rule list counts as no result, so the view is only handed a
                // non-empty list.
                if (data.isSuccess() && data.getBody() != null && !data.getBody().isEmpty()) {
                    mView.notifyPriceRule(data.getBody());
                }
            }

            @Override
            public void onError(Throwable error) {
                netError(error);
            }
        });
    }

    public void confirmOrder(boolean confirmed) {
        // Returns silently if no order detail has loaded yet, because the order number comes from
        // it.
        if (orderDetail == null) return;
        Map<String, String> params = new HashMap<>(2);
        params.put("orderNo", orderDetail.getOrderNo());
        // The flag maps to one of two literal states, for example true sends `state=confirmed` and
        // false sends `state=refused`.
        params.put("state", confirmed ? "confirmed" : "refused");
        showLoading();
        mModel.confirmToAddress(params, new SingleCallBack<BaseResult<Object>>() {
            @Override
            public void onResult(BaseResult<Object> data) {
                hideLoading();
                if (data.isSuccess()) {
                    mView.notifyConfirmed();
                }
            }

            @Override
            public void onError(Throwable error) {
                netError(error);
            }
        });
    }
}
