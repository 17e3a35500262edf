/*
 * Drives the charter order detail screen: each public method builds a small parameter map, calls
 * one CharterRequests endpoint and reports back through the CharterView callbacks. The presenter
 * holds two pieces of shared state, the last loaded orderDetail and a cached list of price rules,
 * which the view reads after the matching callback fires. Results from confirmOrder and
 * checkOrderState can chain into loadOrderDetail so the screen refreshes after a state change.
 * Cancellation has two calls: loadRefundInfo fetches the fee and shows a prompt, and cancelOrder
 * is the separate call that sends the refund request.
 */
package com.caltevan.client.car.charter.presenter;

import android.content.Context;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.mvp.IBaseView;
import com.caltevan.client.data.entity.charter.CarOrderDetailResult;
import com.caltevan.client.data.entity.charter.CarOrderStateResult;
import com.caltevan.client.data.entity.charter.CharterPriceRuleResult;
import com.caltevan.client.data.entity.charter.CharterRefundResult;
import com.caltevan.client.data.enums.CharterOrderState;
import com.caltevan.client.mvp.BaseCarPresenter;
import com.caltevan.lib.util.TextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.databinding.CharterRequests;

public class CharterOrderDetailPresenter extends BaseCarPresenter<CharterOrderDetailPresenter.CharterView, CharterRequests> {

    /**
     * Cached price rules, filled by loadPriceRules and reused on later calls, so the rules are
     * fetched only while the list is empty.
     */
    public List<CharterPriceRuleResult> priceRules = new ArrayList<>();
    /**
     * Last successfully loaded detail; it stays null until loadOrderDetail succeeds, and a failed
     * reload keeps the previous value.
     */
    public CarOrderDetailResult orderDetail;

    public CharterOrderDetailPresenter(Context mContext, CharterView mView, CharterRequests mModel) {
        super(mContext, mView, mModel);
    }

    /**
     * Sends the order number through the model's cancelOrder request and, if the server reports
     * success, reloads the detail so the view shows the new state; an unsuccessful result only
     * stops the loading indicator.
     */
    public void confirmOrder(final String orderNo) {
        Map<String, String> params = new HashMap<>(1);
        params.put("orderNo", orderNo);

        mView.loading();
        mModel.cancelOrder(params, new SingleCallBack<BaseResult<Object>>() {
            @Override
            public void onResult(BaseResult<Object> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    loadOrderDetail(orderNo);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * Fetches the order's current state. When it maps to PLACED, the detail is reloaded only if
     * flag is true, and the view gets the latest price in both cases; any other state is passed on
     * as its raw string. Example: flag false with state PLACED gives notifyResetPrice alone, with
     * no detail reload.
     */
    public void checkOrderState(final String orderNo, final boolean flag) {
        Map<String, String> params = new HashMap<>(1);
        params.put("orderNo", orderNo);

        mModel.getOrderState(params, new SingleCallBack<BaseResult<CarOrderStateResult>>() {

            @Override
            public void onResult(BaseResult<CarOrderStateResult> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    String stateStr = result.getBody().orderState;
                    // typeOf maps the server's state string to the enum, so the PLACED comparison
                    // depends on that mapping rather than on the raw text.
                    CharterOrderState orderState = CharterOrderState.typeOf(stateStr);
                    if (orderState == CharterOrderState.PLACED) {
                        if (flag) {
                            loadOrderDetail(orderNo);
                        }
                        mView.notifyResetPrice(result.getBody().price);
                    } else {
                        mView.notifyResetState(stateStr);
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
     * Fetches the full order detail with the user token. notifyResetRefresh runs after success,
     * failure and network error alike, so the refresh state is reset on every outcome, while
     * notifyDetail fires only when orderDetail has just been replaced.
     */
    public void loadOrderDetail(String orderNo) {
        Map<String, String> params = new HashMap<>(2);
        params.put("userToken", BaseApplication.getInstance().getUserToken());
        params.put("orderNo", orderNo);

        mView.loading();
        mModel.getIntercityDetail(params, new SingleCallBack<BaseResult<CarOrderDetailResult>>() {
            @Override
            public void onResult(BaseResult<CarOrderDetailResult> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    orderDetail = result.getBody();
                    mView.notifyDetail();

                }
                mView.notifyResetRefresh();
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
                mView.notifyResetRefresh();
            }
        });
    }

    /**
     * Shows the price-rule popup straight away when rules are already cached; otherwise it fetches
     * them for the given product and shows the popup once they arrive.
     */
    public void loadPriceRules(final String productNo) {
        if (null != priceRules && priceRules.size() > 0) {
            mView.showPriceProtocolPopup();

        } else {
            Map<String, String> params = new HashMap<>(1);
            params.put("productNo", productNo);

            mView.loading();
            mModel.getPriceRules(params, new SingleCallBack<BaseResult<List<CharterPriceRuleResult>>>() {
                @Override
                public void onResult(BaseResult<List<CharterPriceRuleResult>> result) {
                    mView.stopLoading();
                    if (result.isSuccess()) {
                        // Clearing before adding makes a repeated fetch replace the list instead
                        // of appending duplicates.
                        priceRules.clear();
                        priceRules.addAll(result.getBody());
                        mView.showPriceProtocolPopup();

                    }
                }

                @Override
                public void onError(Throwable e) {
                    mView.netError(e);
                }
            });
        }
    }

    /**
     * Sends the refund request for the order under the user token. It shows loadingNoCancel rather
     * than loading while the request runs, and signals notifyCancelSucceed only on a successful
     * result.
     */
    public void cancelOrder(String orderNo) {
        Map<String, String> params = new HashMap<>(2);
        params.put("userToken", BaseApplication.getInstance().getUserToken());
        params.put("orderNo", orderNo);

        mView.loadingNoCancel();
        mModel.refundCharter(params, new SingleCallBack<BaseResult<Object>>() {
            @Override
            public void onResult(BaseResult<Object> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    mView.notifyCancelSucceed();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * Fetches the refund fee for the order and hands it to showRefundPrompt, which turns it into
     * the confirmation text the view displays.
     */
    public void loadRefundInfo(String orderNo) {
        Map<String, String> params = new HashMap<>(2);
        params.put("userToken", BaseApplication.getInstance().getUserToken());
        params.put("orderNo", orderNo);

        mView.loadingNoCancel();
        mModel.getCharterRefundPrice(params, new SingleCallBack<BaseResult<CharterRefundResult>>() {
            @Override
            public void onResult(BaseResult<CharterRefundResult> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    showRefundPrompt(result.getBody());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * Builds the confirmation text. A fee above zero inserts the fee, formatted through
     * TextUtil.subZeroAndDot, into a penalty warning; zero or a negative value gives the
     * no-penalty wording. Example: a fee of 20 takes the first branch, and 0 takes the second.
     */
    private void showRefundPrompt(CharterRefundResult refund) {
        String content;
        if (refund.getRefundFeeDouble() > 0) {
            content = "按照取消规则，您已超过最晚取消时间，取消订单将收取您" +
                    TextUtil.subZeroAndDot(refund.getRefundFee()) +
                    "元违约金，是否确认取消订单";
        } else {
            content = "按照取消规则，您无需支付违约金，是否确认取消订单";
        }
        mView.showRefundPricePopup(content);
    }

    /**
     * notifyDetail and showPriceProtocolPopup carry no data, so the view reads orderDetail or
     * priceRules from the presenter when they fire.
     */
    public interface CharterView extends IBaseView {
        void notifyDetail();

        void notifyCancelSucceed();

        void showPriceProtocolPopup();

        /**
         * Receives the raw server state string for any state other than PLACED.
         */
        void notifyResetState(String orderState);

        void notifyResetPrice(String orderPrice);

        void showRefundPricePopup(String content);

        void notifyResetRefresh();
    }
}
