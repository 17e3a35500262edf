/*
 * Drives a train-ticket payment screen: it checks the request, asks the model for payment info,
 * payment channels and order detail, and reports each result to the view. Every request runs
 * asynchronously through a SingleCallBack. Payment info goes straight to the view. Channels and
 * order detail are first stored in the public fields mPayChannel and mPayDetail, and only then is
 * the view told to refresh, so the view should read those fields only after the matching notify
 * call. Network errors go to mView.netError. Results that are not successful are dropped without
 * any view callback.
 */
package com.caltevan.ticket.expand.pay.presenter;

import android.content.Context;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.entity.pay.TrainPayInfoResult;
import com.caltevan.ticket.data.entity.pay.TrainPayMethod;
import com.caltevan.ticket.data.entity.train.PayOrderDetailResult;
import com.caltevan.ticket.data.enums.PayType;
import com.caltevan.ticket.http.model.PayModel;
import com.caltevan.ticket.main.presenter.TicketBasePresenter;
import com.caltevan.ticket.main.widget.TicketBaseView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrainPayPresenterTicket extends TicketBasePresenter<TrainPayPresenterTicket.PayView,PayModel> {
    /**
     * Channel list shared with the view. A successful response with a non-null channel list
     * replaces its contents; any other response leaves the previous entries in place.
     */
    public List<TrainPayMethod.PayMethod> mPayChannel = new ArrayList<>();
    /**
     * Stays null until initEnsureOrder receives a successful response.
     */
    public PayOrderDetailResult mPayDetail;

    public TrainPayPresenterTicket(Context context, PayView view, PayModel model) {
        super(context, view, model);
    }


    /**
     * 获取订单信息
     *
     * @param orderNo 订单号
     */
    public void getPayInfo(boolean isNight, PayType payType, String orderNo) {
        // The checks run in this order and no request is sent if any of them fails. The night flag
        // wins over the others and also closes the screen. A missing pay type or an empty order
        // number only shows a toast.
        if (isNight) {
            mView.toast("订单已过最晚支付时间，请重新购票！");
            mView.notifyFinish();
            return;
        }

        if (payType == null) {
            mView.toast("请选择支付方式！");
            return;
        }

        if (TextUtil.isEmptyString(orderNo)) {
            mView.toast("支付订单号无效！");
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderNo);
        params.put("tradeType", "APP");
        // The only parameter taken from the chosen payment type; every other value is fixed or an
        // empty string.
        params.put("channelCode", payType.getTrainType());
        params.put("customerIp", "");
        params.put("businessCode", "12");
        params.put("subjectName", "");
        params.put("frontUrl", "");
        params.put("errorUrl", "");
        params.put("openId", "");
        params.put("bankName", "");
        params.put("storeId", "");
        params.put("terminalId", "");
        params.put("goodsDetails", "");
        params.put("reserved", "");

        mModel.getPayInfoTrain(params, new SingleCallBack<BaseResult<TrainPayInfoResult>>() {
            @Override
            public void onResult(BaseResult<TrainPayInfoResult> result) {
                handlePayInfo(result);
            }

            @Override
            public void onError(Throwable ex) {
                mView.netError(ex);
            }
        });
    }

    /**
     * 处理订单返回结果
     *
     * @param result 订单信息回调
     */
    private void handlePayInfo(BaseResult<TrainPayInfoResult> result) {
        // An info string equal to "test" goes straight to startPayFinish. Any other value,
        // including null, is passed to notifyPay.
        if (result.isSuccess()) {
            if (!"test".equals(result.getBody().getInfo())) {
                mView.notifyPay(result.getBody().getInfo());
            }else {
                mView.startPayFinish();
            }
        }
    }

    /**
     * 获取支付渠道
     */
    public void getPayWay() {
        Map<String, String> params = new HashMap<>();
        params.put("businessCode", "12");
        params.put("tradeType", "APP");

        mModel.getPayChannelTrain(params, new SingleCallBack<BaseResult<TrainPayMethod>>() {
            @Override
            public void onResult(BaseResult<TrainPayMethod> result) {
                handleChannels(result);
            }

            @Override
            public void onError(Throwable ex) {
                mView.netError(ex);
            }
        });
    }

    private void handleChannels(BaseResult<TrainPayMethod> result) {
        if (result.isSuccess()) {
            // A null channel list keeps the old entries and skips the view refresh.
            if (result.getBody().getChannel() != null) {
                // Clearing and refilling keeps the same list instance, so a view or adapter
                // holding this reference sees the new entries.
                mPayChannel.clear();
                mPayChannel.addAll(result.getBody().getChannel());
                mView.notifyModeView();
            }
        }
    }

    /**
     * 支付页信息
     * @param orderNo 订单号
     */
    public void initEnsureOrder(String orderNo){
        Map<String,String> params = new HashMap<>();
        params.put("orderId",orderNo);

        mModel.payOrderDetail(params, new SingleCallBack<BaseResult<PayOrderDetailResult>>() {
            @Override
            public void onResult(BaseResult<PayOrderDetailResult> result) {
                handleOrderDetail(result);
            }

            @Override
            public void onError(Throwable ex) {
                mView.netError(ex);
            }
        });
    }

    /**
     * The detail is stored before notifyPayDetail is called, so the view can read mPayDetail
     * inside that callback.
     */
    private void handleOrderDetail(BaseResult<PayOrderDetailResult> result) {
        if (result.isSuccess()){
            mPayDetail = result.getBody();
            mView.notifyPayDetail();
        }
    }

    public interface PayView extends TicketBaseView {
        /**
         * 刷新支付方式
         */
        void notifyModeView();

        /**
         * 发起支付
         * @param payInfo 支付信息
         */
        void notifyPay(String payInfo);

        void startPayFinish();

        void notifyFinish();

        void notifyPayDetail();
    }

}
