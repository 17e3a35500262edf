/*
 * Builds the requests for booking and looking up train tickets, plus a few shared bus and account
 * queries, and hands each one to the subscribe helper. Each method turns its map into a JSON
 * envelope with one of the base class builders, wraps it in a UTF-8 JSON RequestBody, and sends it
 * through ticketApi or globalApi. Train calls use the builders that put the user token in the
 * header. Holiday, pay-forward and station calls use getBodyParam, which leaves the user token
 * out. Each call also passes a lambda that rebuilds the same request from the same map and
 * callback as its reload hook.
 */
package com.caltevan.ticket.http.model;

import com.caltevan.base.data.dao.UserInfoResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.ticket.data.entity.bus.PayForwardResult;
import com.caltevan.ticket.data.entity.main.HolidayResult;
import com.caltevan.ticket.data.entity.main.MapStationResult;
import com.caltevan.ticket.data.entity.train.TrainBookTrainResult;
import com.caltevan.ticket.data.entity.train.TrainDetailResult;
import com.caltevan.ticket.data.entity.train.TrainOrderDetail;
import com.caltevan.ticket.data.entity.train.TrainRefundProgress;
import com.caltevan.ticket.data.entity.train.TrainResult;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class GrabModel extends TicketBaseModel{

    
    /**
     * 车次抢票下单
     * 
     * @param map
     * @param back
     */
    public void bookTrainTicket(Map<String,Object>map, SingleCallBack<BaseResult<TrainBookTrainResult>> back){
        // Booking uses the Object-valued train builder, so values that are not strings keep their
        // JSON types. The map is Des3-encrypted into the body, while method order.bookTicket and
        // the user token stay in the clear header.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainObjectParam("order.bookTicket",map));
        // The lambda captures map and back. Running it calls getTrainObjectParam again, so the
        // user token is read afresh for the new header.
        setSubscribe(ticketApi.bookTrainTicket(body),back,()->bookTrainTicket(map,back));
    }

    /**
     * 获取节假日
     *
     * @param map
     * @param back
     */
    public void getHoliday(Map<String, String> map, SingleCallBack<BaseResult<HolidayResult>> back) {
        // This goes through getBodyParam, so the header carries only the global token from app
        // metadata and no userToken.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("getHoliday", map));
        setSubscribe(ticketApi.getHoliday(body), back,()->getHoliday(map, back));
    }

    /**
     * 获取支付中间页跳转
     *
     * @param map
     * @param back
     */
    public void getPayForwardUrl(Map<String, String> map, SingleCallBack<BaseResult<PayForwardResult>> back) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("getPayForwardUrl", map));
        setSubscribe(ticketApi.getPayForwardUrl(body), back,()->getPayForwardUrl(map, back));
    }

    /**
     * 获取汽车站点
     *
     * @param map
     * @param back
     */
    public void getStations(Map<String, String> map, SingleCallBack<BaseResult<MapStationResult>> back) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("getStations", map));
        setSubscribe(ticketApi.getStations(body), back,()->getStations(map, back));
    }

    /**
     * 取消订单
     * 
     * @param map
     * @param back
     */
    public void getTrainCancelOrder(Map<String, String> map, SingleCallBack<BaseResult<Object>> back){
        // Cancellation is a train-side method, so getTrainParam adds the current user token. The
        // response payload is left untyped as Object.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainParam("order.cancelOrder", map));
        setSubscribe(ticketApi.cancelOrder(body), back,()->getTrainCancelOrder(map, back));
    }
    
    

    /**
     * 获取车次详情
     * @param map
     * @param back
     */
    public void getTrainDetail(Map<String,String> map, SingleCallBack<BaseResult<TrainDetailResult>> back){
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainParam("schedule.queryInfo", map));
        setSubscribe(ticketApi.getTrainDetail(body), back,()->getTrainDetail(map, back));
    }

    /**
     * 获取车次列表
     *
     * @param map
     * @param back
     */
    public void getTrainList(Map<String, Object> map, SingleCallBack<BaseResult<TrainResult>> back) {
        // This is the same envelope as booking but with method schedule.query. The map is
        // Object-valued, so values that are not strings are serialized with their JSON types.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainObjectParam("schedule.query", map));
        setSubscribe(ticketApi.getTrainList(body), back,()->getTrainList(map, back));
    }

    /**
     * 根据订单号查询订单详情
     * 
     * @param map
     * @param back
     */
    public void getTrainOrderDetail(Map<String, String> map, SingleCallBack<BaseResult<TrainOrderDetail>> back){
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainParam("order.queryOrderDetail", map));
        setSubscribe(ticketApi.queryOrderDetailTrain(body), back,()->getTrainOrderDetail(map, back));
    }
    
    /**
     * 获取车次退款进度
     *
     * @param map
     * @param back
     */
    public void getTrainRefundProBar(Map<String, String> map, SingleCallBack<BaseResult<TrainRefundProgress>> back) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainParam("ticket.refundProBarQuery", map));
        setSubscribe(ticketApi.refundProBarQuery(body), back,()->getTrainRefundProBar(map, back));
    }
    
    /**
     * 获取用户信息
     *
     * @param map
     * @param back
     */
    public void getUserInfo(Map<String, String> map, SingleCallBack<BaseResult<UserInfoResultG>> back) {
        // The body comes from getGlobalBodyParam and is sent through globalApi. The three-argument
        // setSubscribe is still used here, so a reload lambda is attached, unlike the same request
        // in MainModel.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("getByCondition", map));
        setSubscribe(globalApi.getByCondition(body), back, ()->getUserInfo(map, back));
    }
}
