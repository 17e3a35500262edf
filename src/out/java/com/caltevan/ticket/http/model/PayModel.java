/*
 * Collects the payment requests. Banners, ad clicks and app configuration come from the global
 * service, while pay channels, pay details and order details come from the ticket service in
 * separate bus and train forms. Bus forms use getBodyParam, so their header has no user token.
 * Train forms use getTrainParam, which adds the token and uses dotted method names such as
 * payment.getPayInfo. Ticket-service calls pass a lambda that repeats the request with the same
 * map and callback, while global-service calls use the two-argument setSubscribe without one.
 */
package com.caltevan.ticket.http.model;

import com.caltevan.base.data.dao.AdvertisementResultG;
import com.caltevan.base.data.dao.HomeConfigResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.ticket.data.entity.bus.BusOrderDetailResult;
import com.caltevan.ticket.data.entity.pay.PayChannelResult;
import com.caltevan.ticket.data.entity.pay.PayInfoResult;
import com.caltevan.ticket.data.entity.pay.TrainPayInfoResult;
import com.caltevan.ticket.data.entity.pay.TrainPayMethod;
import com.caltevan.ticket.data.entity.train.TrainOrderDetail;
import com.caltevan.ticket.data.entity.train.TrainPayOrderDetailResult;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PayModel extends TicketBaseModel {
    
    
    /**
     * 统计应用广告点击
     * 
     * @param map
     * @param back
     */
    public void addMobileAdClicks(Map<String,String> map, SingleCallBack<BaseResult<Object>> back){
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("addMobileAdClicks", map));
        // Click reporting sends the same getGlobalBodyParam request as
        // MainModel.addMobileAdClicks.
        setSubscribe(globalApi.addMobileAdClicks(body), back);
    }

    /**
     * 获取banner
     * 
     * @param map
     * @param back
     */
    public void getBannerData(Map<String, String> map, SingleCallBack<BaseResult<List<AdvertisementResultG>>> back) {
        // Banner data is the getMobileAds request, parsed as a list of AdvertisementResultG, as in
        // MainModel.getAdvertiseData.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("getMobileAds", map));
        setSubscribe(globalApi.getMobileAds(body), back);
    }
    
    /**
     * 获取配置信息
     * 
     * @param map
     * @param back
     */
    public void getHomeConfig(Map<String,String>map, SingleCallBack<BaseResult<HomeConfigResultG>> back){
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("getApplication", map));
        // Sends the getApplication body to getAppConfig, the same as MainModel.getHomeConfig.
        setSubscribe(globalApi.getAppConfig(body), back);
    }

    /**
     * Bus获取支付方式
     * 
     * @param map
     * @param back
     */
    public void getPayChannel(Map<String, String> map, SingleCallBack<BaseResult<PayChannelResult>> back) {
        // Bus pay channels use method getPayChannel through the plain envelope. The train form
        // below sends payment.getPayChannel with the user token to a different NetTicket method.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("getPayChannel", map));
        setSubscribe(ticketApi.getPayChannel(body), back,()->getPayChannel(map, back));
    }

    /**
     * 获取支持支付方式
     * 
     * @param map
     * @param back
     */
    public void getPayChannelTrain(Map<String,String>map, SingleCallBack<BaseResult<TrainPayMethod>> back){
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainParam("payment.getPayChannel", map));
        // Train pay channels are parsed as TrainPayMethod rather than the bus PayChannelResult.
        setSubscribe(ticketApi.getPayChannelTrain(body), back,()->getPayChannelTrain(map, back));
    }

    /**
     * Bus获取支付明细
     * 
     * @param map
     * @param back
     */
    public void getPayInfo(Map<String, String> map, SingleCallBack<BaseResult<PayInfoResult>> back) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("getPayInfo", map));
        // Bus pay details use method getPayInfo without the user token and are parsed as
        // PayInfoResult.
        setSubscribe(ticketApi.getPayInfo(body), back,()->getPayInfo(map, back));
    }

    /**
     * 获取支付明细
     * 
     * @param map
     * @param back
     */
    public void getPayInfoTrain(Map<String,String>map, SingleCallBack<BaseResult<TrainPayInfoResult>> back){
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainParam("payment.getPayInfo", map));
        // Train pay details use method payment.getPayInfo with the user token and return
        // TrainPayInfoResult.
        setSubscribe(ticketApi.getPayInfoTrain(body), back,()->getPayInfoTrain(map, back));
    }

    /**
     * 根据订单号查询订单详情
     * 
     * @param map
     * @param back
     */
    public void getTrainOrderDetail(Map<String, String> map, SingleCallBack<BaseResult<TrainOrderDetail>> back){
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainParam("order.queryOrderDetail", map));
        // This matches GrabModel.getTrainOrderDetail: method order.queryOrderDetail, parsed as
        // TrainOrderDetail.
        setSubscribe(ticketApi.queryOrderDetailTrain(body), back,()->getTrainOrderDetail(map, back));
    }

    /**
     * 查询订单详情
     *
     * @param map
     * @param back
     */
    public void payOrderDetail(Map<String, String> map, SingleCallBack<BaseResult<TrainPayOrderDetailResult>> back) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainParam("payment.queryOrderDetail", map));
        // Payment-side order detail uses method payment.queryOrderDetail and is parsed as
        // TrainPayOrderDetailResult rather than TrainOrderDetail.
        setSubscribe(ticketApi.payQueryOrderDetail(body), back, ()->payOrderDetail(map, back));
    }
    
    /**
     * bus查询订单详情
     * 
     * @param map
     * @param back
     */
    public void queryOrderDetail(Map<String,String>map, SingleCallBack<BaseResult<BusOrderDetailResult>> back){
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("queryOrderDetail", map));
        // Bus order detail uses the plain method queryOrderDetail without the user token and is
        // parsed as BusOrderDetailResult.
        setSubscribe(ticketApi.queryOrderDetail(body), back,()->queryOrderDetail(map, back));
    }
    

}
