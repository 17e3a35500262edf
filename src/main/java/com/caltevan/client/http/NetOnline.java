/*
 * Declares the Retrofit endpoints for ride hailing. They cover order lookup and progress, city and
 * hot-point queries, POI search, price enquiry, placing, cancelling, changing the address of and
 * deleting orders, track and trip details, chat messages and templates, fare and gift-insurance
 * rules, payment status and carpool trips. All but two post a RequestBody to the single path
 * hailing. addPoiWork posts to hailing/feedback, and upLoadFile sends a MultipartBody to
 * hailing/feedback/uploadFile. Each returns an RxJava Observable of BaseResult around the typed
 * payload, and the request goes out only when it is subscribed.
 */
package com.caltevan.client.http;

import com.caltevan.base.http.BaseResult;
import com.caltevan.client.data.entity.ReservedResult;
import com.caltevan.client.data.entity.car.CancelResult;
import com.caltevan.client.data.entity.car.OrderListResult;
import com.caltevan.client.data.entity.car.OrderStateResult;
import com.caltevan.client.data.entity.online.CancelReasonResult;
import com.caltevan.client.data.entity.online.CarpoolOrderResult;
import com.caltevan.client.data.entity.online.ChangeApplyResult;
import com.caltevan.client.data.entity.online.CityHotPointResult;
import com.caltevan.client.data.entity.online.ContentBody;
import com.caltevan.client.data.entity.online.GiftInsureResult;
import com.caltevan.client.data.entity.online.HailingRecommendResult;
import com.caltevan.client.data.entity.online.ImMsg;
import com.caltevan.client.data.entity.online.ImMsgBody;
import com.caltevan.client.data.entity.online.ImTemplate;
import com.caltevan.client.data.entity.online.MatchBody;
import com.caltevan.client.data.entity.online.OnlineAppendResult;
import com.caltevan.client.data.entity.online.OnlineTrackResult;
import com.caltevan.client.data.entity.online.OnlineTripResult;
import com.caltevan.client.data.entity.online.OrderDetailResult;
import com.caltevan.client.data.entity.online.POIInfoExt;
import com.caltevan.client.data.entity.online.PayBody;
import com.caltevan.client.data.entity.online.PrePrice;
import com.caltevan.client.data.entity.online.ProgressOrder;
import com.caltevan.client.data.entity.online.RoutePriceResult;
import com.caltevan.client.data.entity.online.RuleResult;
import com.caltevan.client.data.entity.online.SingleFileUploadResult;
import com.caltevan.client.data.entity.online.SubmitOrderResult;
import com.caltevan.client.data.entity.online.TargetModel;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface NetOnline {
    /**
     * 订单查询
     * @param param
     */
    @POST("hailing")
    Observable<BaseResult<OrderListResult>> getOrderList(@Body RequestBody param);

    /**
     * 获取进行中订单
     * @param param
     */
    @POST("hailing")
    Observable<BaseResult<ProgressOrder>> getProgressOrder(@Body RequestBody param);

    /**
     * 查询城市热门地点
     * @param param
     */
    @POST("hailing")
    Observable<BaseResult<List<CityHotPointResult>>> getToCityHotPoints(@Body RequestBody param);

    /**
     * 查询城市
     * @param param
     */
    @POST("hailing")
    Observable<BaseResult<List<TargetModel>>> getFromCities(@Body RequestBody param);

    /**
     * 查询城市
     * @param param
     */
    @POST("hailing")
    Observable<BaseResult<List<TargetModel>>> getToCities(@Body RequestBody param);

    /**
     * 查询取消原因
     * @param param
     */
    @POST("hailing")
    Observable<BaseResult<List<CancelReasonResult>>> getCancelReason(@Body RequestBody param);

    /**
     * 提交取消原因
     * @param param
     */
    @POST("hailing")
    Observable<BaseResult<Object>> commitCancelReason(@Body RequestBody param);

    /**
     * 取消条件
     * @param param
     */
    @POST("hailing")
    Observable<BaseResult<String>> getCalcCancelRule(@Body RequestBody param);

    /**
     * 预约计算
     * @param param
     */
    @POST("hailing")
    Observable<BaseResult<ReservedResult>> getReservedRule(@Body RequestBody param);

    /**
     * 搜索
     * @param param
     */
    @POST("hailing")
    Observable<BaseResult<List<POIInfoExt>>> getSearchPoiList(@Body RequestBody param);

    /**
     * 上报搜索无结果
     * @param param
     */
    @POST("hailing")
    Observable<BaseResult<Object>> uploadSearchNoResult(@Body RequestBody param);
    /**
     * 前置计算
     * @param param
     */
    @POST("hailing")
    Observable<BaseResult<PrePrice>> inquiryMultiple(@Body RequestBody param);

    /**
     * 前置计算
     * @param param
     */
    @POST("hailing")
    Observable<BaseResult<RoutePriceResult>> inquiryMultipleRoute(@Body RequestBody param);

    /**
     * 下单
     * @param param
     */
    @POST("hailing")
    Observable<BaseResult<SubmitOrderResult>> doPlace(@Body RequestBody param);

    /**
     * 订单状态查询
     * @param param
     */
    @POST("hailing")
    Observable<BaseResult<OrderStateResult>> getOrderState(@Body RequestBody param);

    /**
     * 取消接口
     * @param param
     */
    @POST("hailing")
    Observable<BaseResult<CancelResult>> cancelApply(@Body RequestBody param);

    /**
     * 取消计算
     * @param param
     */
    @POST("hailing")
    Observable<BaseResult<CancelResult>> doCancel(@Body RequestBody param);

    /**
     * 订单轨迹
     * @param param
     */
    @POST("hailing")
    Observable<BaseResult<OnlineTrackResult>> getTrack(@Body RequestBody param);

    /**
     * 订单明细
     * @param param
     */
    @POST("hailing")
    Observable<BaseResult<OnlineTripResult>> getTrip(@Body RequestBody param);

    /**
     * 订单明细
     * @param param
     */
    @POST("hailing")
    Observable<BaseResult<OrderDetailResult>> getOrderDetail(@Body RequestBody param);

    /**
     * 改派申请
     * @param param
     */
    @POST("hailing")
    Observable<BaseResult<ChangeApplyResult>> changeToAddress(@Body RequestBody param);

    /**
     * 获取聊天内容
     * @param param
     */
    @POST("hailing")
    Observable<BaseResult<ImMsgBody>> reqImMsgList(@Body RequestBody param);

    /**
     * 发送聊天消息
     * @param param
     */
    @POST("hailing")
    Observable<BaseResult<ImMsg>> reqSendImMsg(@Body RequestBody param);

    /**
     * 获取消息模板
     * @param param
     */
    @POST("hailing")
    Observable<BaseResult<List<ImTemplate>>> reqImTemplateData(@Body RequestBody param);

    /**
     * 匹配范围内的POI
     * @param param
     */
    @POST("hailing")
    Observable<BaseResult<MatchBody>> reqMatchScopePoi(@Body RequestBody param);

    /**
     * 计费规则
     * @param param
     */
    @POST("hailing")
    Observable<BaseResult<List<RuleResult>>> getCalcRuleV2(@Body RequestBody param);

    /**
     * 查询步行导航
     * @param param
     */
    @POST("hailing")
    Observable<BaseResult<ContentBody>> reqWalkNavGuide(@Body RequestBody param);

    /**
     * 确认改派费用
     * @param param
     */
    @POST("hailing")
    Observable<BaseResult<Object>> confirmToAddress(@Body RequestBody param);

    /**
     * 加价
     * @param param
     */
    @POST("hailing")
    Observable<BaseResult<Object>> priceUp(@Body RequestBody param);

    /**
     * 订单报警
     * @param param
     */
    @POST("hailing")
    Observable<BaseResult<Object>> orderAlarm(@Body RequestBody param);

    /**
     * 确认推荐车型
     * @param param
     */
    @POST("hailing")
    Observable<BaseResult<Object>> confirmRecommendCar(@Body RequestBody param);

    /**
     * 绑定优惠卡券
     * @param param
     */
    @POST("hailing")
    Observable<BaseResult<Object>> tyingCouponCard(@Body RequestBody param);

    /**
     * POI反馈
     * @param param
     */
    @POST("hailing/feedback")
    Observable<BaseResult<Object>> addPoiWork(@Body RequestBody param);

    /**
     * 上传文件
     * @param param
     */
    @POST("hailing/feedback/uploadFile")
    Observable<BaseResult<SingleFileUploadResult>> upLoadFile(@Body MultipartBody param);

    /**
     * 支付结果
     * @param param
     */
    @POST("hailing")
    Observable<BaseResult<PayBody>> checkOrderStateForPayResult(@Body RequestBody param);

    /**
     * 出行人行程查询
     * @param param
     */
    @POST("hailing")
    Observable<BaseResult<List<CarpoolOrderResult>>> getCarpoolOrders(@Body RequestBody param);

    /**
     * 追加业务
     * @param param
     */
    @POST("hailing")
    Observable<BaseResult<OnlineAppendResult>> appendBizs(@Body RequestBody param);

    /**
     * 改派申请
     * @param param
     */
    @POST("hailing")
    Observable<BaseResult<ChangeApplyResult>> applyChangeToAddress(@Body RequestBody param);

    /**
     * 删除订单
     * @param param
     */
    @POST("hailing")
    Observable<BaseResult<Object>> deleteOrder(@Body RequestBody param);

    /**
     * 搜索推荐点
     * @param param
     */
    @POST("hailing")
    Observable<BaseResult<List<HailingRecommendResult>>> searchTpps(@Body RequestBody param);

    /**
     * 赠险规则
     * @param param
     */
    @POST("hailing")
    Observable<BaseResult<GiftInsureResult>> getGiftInsureRule(@Body RequestBody param);
}
