/*
 * Fetches payment data: pay channels, pay info, order detail before and during payment, and bus
 * order detail, plus ad-click reporting. Bus-side and general calls build their envelope with
 * getBodyParam. Train-side calls use getTrainParam with a "payment." or "order." method prefix and
 * hit the matching train endpoint. Each ticket-API call passes a reload lambda that routes through
 * a private retry method and rebuilds the request from the same map and callback. The ad-click
 * override goes to the global API with no reload.
 */
package com.caltevan.ticket.mvp.model;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.ticket.data.entity.bus.BusOrderDetailResult;
import com.caltevan.ticket.data.entity.pay.PayChannelResult;
import com.caltevan.ticket.data.entity.pay.PayInfoResult;
import com.caltevan.ticket.data.entity.train.TrainOrderDetail;
import com.caltevan.ticket.data.entity.train.TrainPayOrderDetailResult;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.Map;

public class PayModel extends TicketBaseModel {

    /**
     * Both pay-channel variants return PayChannelResult. The non-train one sends method
     * "getPayChannel" through getBodyParam, where a null user token is left as null.
     */
    public void getPayChannel(Map<String, String> map, SingleCallBack<BaseResult<PayChannelResult>> callBack) {


        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getBodyParam("getPayChannel", map));
        setSubscribe(ticketApi.getPayChannel(body), callBack,
                () -> retryPayChannel(map, callBack));

    }

    /**
     * The train variant sends "payment.getPayChannel" through getTrainParam to getPayChannelTrain,
     * and substitutes an empty user token when none is set.
     */
    public void getPayChannelTrain(Map<String, String> map, SingleCallBack<BaseResult<PayChannelResult>> callBack) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getTrainParam("payment.getPayChannel", map));
        setSubscribe(ticketApi.getPayChannelTrain(body), callBack,
                () -> retryPayChannelTrain(map, callBack));
    }

    /**
     * Pay info follows the same split as pay channels. This one uses the general builder and
     * getPayInfo.
     */
    public void getPayInfo(Map<String, String> map, SingleCallBack<BaseResult<PayInfoResult>> callBack) {


        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getBodyParam("getPayInfo", map));
        setSubscribe(ticketApi.getPayInfo(body), callBack,
                () -> retryPayInfo(map, callBack));

    }

    /**
     * The train form uses "payment.getPayInfo" and the getPayInfoTrain endpoint, and the result
     * type is the same PayInfoResult.
     */
    public void getPayInfoTrain(Map<String, String> map, SingleCallBack<BaseResult<PayInfoResult>> callBack) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getTrainParam("payment.getPayInfo", map));
        setSubscribe(ticketApi.getPayInfoTrain(body), callBack,
                () -> retryPayInfoTrain(map, callBack));

    }

    /**
     * Sends "order.queryOrderDetail" to queryOrderDetailTrain, the same request that
     * GrabModel.getTrainOrderDetail builds.
     */
    public void getTrainOrderDetail(Map<String, String> map, SingleCallBack<BaseResult<TrainOrderDetail>> callBack) {
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                getTrainParam("order.queryOrderDetail", map));
        setSubscribe(ticketApi.queryOrderDetailTrain(body), callBack,
                () -> retryTrainOrderDetail(map, callBack));
    }


    /**
     * Overrides a parent method. It sends "addMobileAdClicks" through getGlobalBodyParam and
     * globalApi, using the two-argument setSubscribe with no reload callback.
     */
    @Override
    public void addMobileAdClicks(Map<String, String> map, SingleCallBack<BaseResult<Object>> callBack) {
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                getGlobalBodyParam("addMobileAdClicks", map));
        setSubscribe(globalApi.addMobileAdClicks(body), callBack);
    }

    /**
     * Differs from getTrainOrderDetail in method name ("payment.queryOrderDetail") and endpoint
     * (payQueryOrderDetail), and returns TrainPayOrderDetailResult.
     */
    public void payOrderDetail(Map<String, String> map, SingleCallBack<BaseResult<TrainPayOrderDetailResult>> callBack) {
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                getTrainParam("payment.queryOrderDetail", map));
        setSubscribe(ticketApi.payQueryOrderDetail(body), callBack,
                () -> retryPayOrderDetail(map, callBack));
    }

    /**
     * Queries a bus order with the general builder's "queryOrderDetail" method, not the train
     * "order." form.
     */
    public void queryOrderDetail(Map<String, String> map, SingleCallBack<BaseResult<BusOrderDetailResult>> callBack) {
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                getBodyParam("queryOrderDetail", map));
        setSubscribe(ticketApi.queryOrderDetail(body), callBack,
                () -> retryQueryOrderDetail(map, callBack));
    }

    /**
     * Retry helpers only forward to their public method, so each reload re-encrypts the body with
     * current user and device data.
     */
    private void retryTrainOrderDetail(Map<String, String> map, SingleCallBack<BaseResult<TrainOrderDetail>> callBack) {
        getTrainOrderDetail(map, callBack);
    }

    private void retryPayOrderDetail(Map<String, String> map, SingleCallBack<BaseResult<TrainPayOrderDetailResult>> callBack) {
        payOrderDetail(map, callBack);
    }

    private void retryQueryOrderDetail(Map<String, String> map, SingleCallBack<BaseResult<BusOrderDetailResult>> callBack) {
        queryOrderDetail(map, callBack);
    }

    private void retryPayInfo(Map<String, String> map, SingleCallBack<BaseResult<PayInfoResult>> callBack) {
        getPayInfo(map, callBack);
    }

    private void retryPayInfoTrain(Map<String, String> map, SingleCallBack<BaseResult<PayInfoResult>> callBack) {
        getPayInfoTrain(map, callBack);
    }

    private void retryPayChannel(Map<String, String> map, SingleCallBack<BaseResult<PayChannelResult>> callBack) {
        getPayChannel(map, callBack);
    }

    private void retryPayChannelTrain(Map<String, String> map, SingleCallBack<BaseResult<PayChannelResult>> callBack) {
        getPayChannelTrain(map, callBack);
    }
}
