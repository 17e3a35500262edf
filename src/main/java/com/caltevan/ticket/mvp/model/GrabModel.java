/*
 * Builds and sends the ticket-side requests for train schedules, train order detail, cancellation,
 * booking, refund progress, pay-forward URL, holidays and user info. Each public method wraps its
 * map in a JSON envelope using one of the TicketBaseModel builders, picks the matching endpoint,
 * and hands the call to setSubscribe together with the caller's callback. Each call also passes a
 * reload lambda that routes through a private retry method back into the same public method. A
 * reload therefore repeats the whole build with the same map and callback.
 */
package com.caltevan.ticket.mvp.model;

import com.caltevan.base.data.dao.UserInfoResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.ticket.data.entity.bus.PayForwardResult;
import com.caltevan.ticket.data.entity.main.HolidayResult;
import com.caltevan.ticket.data.entity.train.TrainBookTrainResult;
import com.caltevan.ticket.data.entity.train.TrainDetailResult;
import com.caltevan.ticket.data.entity.train.TrainOrderDetail;
import com.caltevan.ticket.data.entity.train.TrainRefundProgress;
import com.caltevan.ticket.data.entity.train.TrainResult;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.Map;

public class GrabModel extends TicketBaseModel {

    /**
     * Uses getTrainParam, which writes an empty userToken rather than null when no user is signed
     * in, and encrypts the string map under the "schedule.queryInfo" method name.
     */
    public void getTrainDetail(Map<String, String> map, SingleCallBack<BaseResult<TrainDetailResult>> callBack) {
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                getTrainParam("schedule.queryInfo", map));
        // The reload lambda captures the original map and callback by reference. Any change a
        // caller makes to the map before a reload is sent with the repeated request.
        setSubscribe(ticketApi.getTrainDetail(body), callBack,
                () -> retryTrainDetail(map, callBack));
    }

    /**
     * Takes a Map<String, Object>, so it needs buildTicketRequestBody rather than getTrainParam.
     * That builder accepts non-string values and is static synchronized, so concurrent callers
     * build envelopes one at a time.
     */
    public void getTrainList(Map<String, Object> map, SingleCallBack<BaseResult<TrainResult>> callBack) {
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                buildTicketRequestBody("schedule.query", map));
        setSubscribe(ticketApi.getTrainList(body), callBack,
                () -> retryTrainList(map, callBack));
    }

    public void getTrainOrderDetail(Map<String, String> map, SingleCallBack<BaseResult<TrainOrderDetail>> callBack) {
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                getTrainParam("order.queryOrderDetail", map));
        setSubscribe(ticketApi.queryOrderDetailTrain(body), callBack,
                () -> retryTrainOrderDetail(map, callBack));
    }

    /**
     * Unlike the other requests here, this one uses getGlobalBodyParam and globalApi rather than
     * ticketApi, so it reaches the getByCondition endpoint rather than a ticket method.
     */
    public void getUserInfo(Map<String, String> map, SingleCallBack<BaseResult<UserInfoResultG>> callBack) {
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                getGlobalBodyParam("getByCondition", map));
        setSubscribe(globalApi.getByCondition(body), callBack,
                () -> retryUserInfo(map, callBack));
    }

    /**
     * The result type is BaseResult<Object>, so the callback gets the server's status without a
     * typed payload.
     */
    public void getTrainCancelOrder(Map<String, String> map, SingleCallBack<BaseResult<Object>> callBack){
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),

                getTrainParam("order.cancelOrder", map));
        setSubscribe(ticketApi.cancelOrder(body), callBack,
                () -> retryTrainCancelOrder(map, callBack));
    }


    /**
     * getBodyParam puts the user token in as is, with no substitution of an empty string when it
     * is null.
     */
    public void getPayForwardUrl(Map<String, String> map, SingleCallBack<BaseResult<PayForwardResult>> callBack) {

        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),

                getBodyParam("getPayForwardUrl", map));
        setSubscribe(ticketApi.getPayForwardUrl(body), callBack,
                () -> retryPayForwardUrl(map, callBack));
    }


    public void getHoliday(Map<String, String> map, SingleCallBack<BaseResult<HolidayResult>> callBack){
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                getBodyParam("getHoliday", map));
        setSubscribe(ticketApi.getHoliday(body), callBack,
                () -> retryHoliday(map, callBack));
    }


    /**
     * Calls the same static envelope builder as getTrainList, qualified by class name. Booking and
     * listing therefore share the synchronized path and the Object-valued body map.
     */
    public void bookTrainTicket(Map<String, Object> map, SingleCallBack<BaseResult<TrainBookTrainResult>> callBack){
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                TicketBaseModel.buildTicketRequestBody("order.bookTicket", map));
        setSubscribe(ticketApi.bookTrainTicket(body), callBack,
                () -> retryBookTrainTicket(map, callBack));
    }

    public void getTrainRefundProBar(Map<String, String> map, SingleCallBack<BaseResult<TrainRefundProgress>> callBack) {
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                getTrainParam("ticket.refundProBarQuery", map));
        setSubscribe(ticketApi.refundProBarQuery(body), callBack,
                () -> retryTrainRefundProBar(map, callBack));
    }


    /**
     * Each retry helper only forwards to its public method. The envelope is rebuilt on every
     * attempt, so the user token, app version and device fields are read fresh each time.
     */
    private void retryTrainDetail(Map<String, String> map, SingleCallBack<BaseResult<TrainDetailResult>> callBack) {
        getTrainDetail(map, callBack);
    }

    private void retryTrainList(Map<String, Object> map, SingleCallBack<BaseResult<TrainResult>> callBack) {
        getTrainList(map, callBack);
    }

    private void retryTrainOrderDetail(Map<String, String> map, SingleCallBack<BaseResult<TrainOrderDetail>> callBack) {
        getTrainOrderDetail(map, callBack);
    }
    private void retryTrainCancelOrder(Map<String, String> map, SingleCallBack<BaseResult<Object>> callBack){
        getTrainCancelOrder(map,callBack);
    }


    private void retryUserInfo(Map<String, String> map, SingleCallBack<BaseResult<UserInfoResultG>> callBack){
        getUserInfo(map, callBack);
    }

    private void retryPayForwardUrl(Map<String, String> map, SingleCallBack<BaseResult<PayForwardResult>> callBack){
        getPayForwardUrl(map, callBack);
    }

    private void retryHoliday(Map<String, String> map, SingleCallBack<BaseResult<HolidayResult>> callBack){
        getHoliday(map, callBack);
    }

    private void retryBookTrainTicket(Map<String, Object> map, SingleCallBack<BaseResult<TrainBookTrainResult>> callBack){
        bookTrainTicket(map, callBack);
    }


    private void retryTrainRefundProBar(Map<String, String> map, SingleCallBack<BaseResult<TrainRefundProgress>> callBack) {
        getTrainRefundProBar(map, callBack);
    }

}
