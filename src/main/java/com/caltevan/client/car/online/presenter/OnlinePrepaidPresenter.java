/*
 * Runs the prepaid payment step of an online car order. queryOrderThenPay fetches the order detail
 * by order number and, unless the order was revoked, either builds a web pay URL for the view or
 * requests scan-pay QR data. checkPrePayResult later re-reads the order and cancels it when
 * prepayment is not complete. checkPrePaySucceed reads the order without a loading indicator and
 * reports final states or a completed prepay. Each request goes through the CarOrderApi model with
 * a SingleCallBack, and network errors reach the view only through netError.
 */
package com.caltevan.client.car.online.presenter;

import android.content.Context;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.global.PayInfoResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.client.data.entity.car.CancelResult;
import com.caltevan.client.data.entity.online.OrderDetailResult;
import com.caltevan.client.data.entity.online.SubmitOrderResult;
import com.caltevan.client.data.enums.OnlineOrderState;
import com.caltevan.client.mvp.BaseCarPresenter;
import com.caltevan.client.mvp.BaseCarView;
import com.caltevan.client.mvp.UtilCarActivity;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.TextUtil;

import java.util.HashMap;
import java.util.Map;

import app.databinding.CarOrderApi;

public class OnlinePrepaidPresenter extends BaseCarPresenter<OnlineHomePresenter.OnlineView,CarOrderApi>{

    public OnlinePrepaidPresenter(Context context, OnlineHomePresenter.OnlineView view, CarOrderApi model){
        super(context,view,model);
    }

    //跳转支付页
    private void launchPrepaidPay(OrderDetailResult orderBody){
        // The suffix starts with &, so it is added as extra query parameters to the base pay URL
        // built from the prepay order and business numbers; the plain order number goes to the
        // view alongside the URL.
        String mUrl = UtilCarActivity.getBasePayUrl(orderBody.getPrepayOrderNo(),orderBody.getPrepayBizNo());
        String mWepPay = mUrl + "&backToShift=1&hasCountdown=0";
        mView.jumpToPrepaidPay(mWepPay,orderBody.getOrderNo());
    }

    //获取预支付扫码详情
    public void requestPrepayQrCode(OrderDetailResult orderBody){
        // A null order returns before any loading indicator is shown, so the view is left
        // untouched.
        if (orderBody == null)
            return;
        Map<String,String> mParams = new HashMap<>(4);
        // The prepay business number is sent as tradeType and the prepay order number as orderId;
        // payChannel and payTradeType are fixed, so this always asks for scan-pay data on the
        // "weixin" channel.
        mParams.put("tradeType",orderBody.getPrepayBizNo());
        mParams.put("payChannel","weixin");
        mParams.put("payTradeType","SCAN");
        mParams.put("orderId",orderBody.getPrepayOrderNo());
        mView.loading();
        mModel.getDirectPayInfo(mParams, new SingleCallBack<BaseResult<PayInfoResultG>>() {
            @Override
            public void onResult(BaseResult<PayInfoResultG> result) {
                mView.stopLoading();
                if (result.isSuccess()){
                    // The remaining time comes from DateUtil.getSectionTime applied to the expire
                    // time and server time from the response, and is passed to the view with the
                    // code URL.
                    long expire = DateUtil.getSectionTime(result.getBody().getExpireTime(), result.getBody().getServerTime());
                    mView.notifyQrPrePayDetail(expire, result.getBody().getCodeUrl());
                }else{
                    // On a failed result the server message is toasted and no QR data is sent.
                    mView.toast(result.getPubResponse().getMsg());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.netError(throwable);
            }
        });
    }

    /**
     * payWay 0 opens the web pay page and 1 requests QR data; any other value only stops the
     * loading indicator once the detail arrives.
     */
    public void queryOrderThenPay(SubmitOrderResult orderBody, int payWay){
        Map<String,String> mParams = new HashMap<>(1);
        mParams.put("orderNo",orderBody.getOrderNo());
        mView.loading();
        mModel.getOrderDetail(mParams, new SingleCallBack<BaseResult<OrderDetailResult>>() {
            @Override
            public void onResult(BaseResult<OrderDetailResult> result) {
                if (result.isSuccess()){
                    mView.stopLoading();
                    // A revoked order gets an error popup instead of any payment step, whatever
                    // payWay is.
                    if (result.getBody().isState(OnlineOrderState.REVOKED)){
                        mView.showErrorPopup("由于您长时间没有支付，订单已被系统取消。");
                    }else{
                        if (payWay == 0){
                            launchPrepaidPay(result.getBody());
                        }else if (payWay == 1){
                            // This starts its own request and shows the loading indicator again.
                            requestPrepayQrCode(result.getBody());
                        }
                    }
                }else{
                    mView.stopLoading();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.netError(throwable);
            }
        });
    }

    /**
     * Shows the non-cancelable loading indicator and sends the order number with the current user
     * token. On a result it only stops loading, so the view gets no notice of success or failure.
     */
    public void cancelOrder(final String orderNo){
        mView.loadingNoCancel();
        Map<String,String> params = new HashMap<>(2);
        params.put("orderNo",orderNo);
        params.put("userToken", BaseApplication.getInstance().getUserToken());
        mModel.cancel(params, new SingleCallBack<BaseResult<CancelResult>>() {
            @Override
            public void onResult(BaseResult<CancelResult> result) {
                mView.stopLoading();
            }

            @Override
            public void onError(Throwable throwable) {
                mView.netError(throwable);
            }
        });
    }

    //检查是否支付成功
    public void checkPrePayResult(final String orderNo){
        Map<String,String> mParams = new HashMap<>(1);
        mParams.put("orderNo",orderNo);
        mView.loading();
        mModel.getOrderDetail(mParams, new SingleCallBack<BaseResult<OrderDetailResult>>() {
            @Override
            public void onResult(BaseResult<OrderDetailResult> result) {
                if (result.isSuccess()){
                    mView.stopLoading();
                    // Both flags must be true. Any other combination, including a prepaid order
                    // still unpaid, leads to cancelOrder, which replaces the just-stopped
                    // indicator with a non-cancelable one.
                    if (result.getBody().isPrepaid() && result.getBody().isPrepayCompleted()){
                        mView.notifyPrePaySucceed(result.getBody());
                    }else{//未完成预支付则取消订单
                        cancelOrder(orderNo);
                    }
                }else{
                    mView.stopLoading();
                }
            }
            @Override
            public void onError(Throwable throwable) {
                mView.netError(throwable);
            }
        });
    }

    /**
     * Shows no loading indicator and ignores failed results; an empty order number makes no
     * request.
     */
    public void checkPrePaySucceed(String orderNo){
        if (TextUtil.isEmptyString(orderNo))
            return;
        Map<String,String> params = new HashMap<>(1);
        params.put("orderNo",orderNo);
        mModel.getOrderDetail(params, new SingleCallBack<BaseResult<OrderDetailResult>>() {
            @Override
            public void onResult(BaseResult<OrderDetailResult> result) {
                if (result.isSuccess()){
                    OrderDetailResult mOrderResult = result.getBody();
                    // Final states are checked first: a complete, revoked or refunded order shows
                    // its state name in a popup even if prepay had completed. Otherwise success is
                    // reported only when both prepay flags hold, and nothing happens if they
                    // don't.
                    if (mOrderResult.isState(OnlineOrderState.COMPLETE) ||
                            mOrderResult.isState(OnlineOrderState.REVOKED) ||
                            mOrderResult.isState(OnlineOrderState.REFUNDED)){
                        mView.showErrorPopup(mOrderResult.getStateEnum().getName());
                    }else if(mOrderResult.isPrepaid() && mOrderResult.isPrepayCompleted()){
                        mView.notifyPrePaySucceed(mOrderResult);
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.netError(throwable);
            }
        });
    }

    /**
     * Callbacks for QR detail (remaining time and code URL), the web pay jump (URL and order
     * number), prepay success with the order detail, and an error popup with a message; the
     * presenter calls methods with these names on mView.
     */
    public interface OnlineView extends BaseCarView{

        void notifyQrPrePayDetail(long expire,String codeUrl);

        void jumpToPrepaidPay(String url,String orderNo);

        void notifyPrePaySucceed(OrderDetailResult body);

        void showErrorPopup(String errorMsg);
    }
}
