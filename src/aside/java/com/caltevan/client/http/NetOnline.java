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
import com.caltevan.client.data.entity.car.OrderDetailResult;
import com.caltevan.client.data.entity.online.POIInfoExt;
import com.caltevan.client.data.entity.online.PayBody;
import com.caltevan.client.data.entity.online.PrePrice;
import com.caltevan.client.data.entity.online.ProgressOrder;
import com.caltevan.client.data.entity.online.RoutePriceResult;
import com.caltevan.client.data.entity.online.RuleResult;
import com.caltevan.client.data.entity.online.SingleFileUploadResult;
import com.caltevan.client.data.entity.online.SubmitOrderResult;
import com.caltevan.client.data.entity.online.TargetModel;

import f9.s_2;
import f9.w_2;

import i7.e_2;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Nearly every call posts to the single path hailing, so the path never identifies the operation;
 * the body must, and a mismatched body hits the same endpoint while a different result type is
 * expected.
 */
public interface NetOnline {
    /**
     * 订单查询
     * @param param
     */
    @POST("hailing")
    e_2<BaseResult<OrderListResult>> getOrderList(@Body w_2 param);

    /**
     * 获取进行中订单
     * @param param
     */
    @POST("hailing")
    e_2<BaseResult<ProgressOrder>> getProgressOrder(@Body w_2 param);

    /**
     * 查询城市热门地点
     * @param param
     */
    @POST("hailing")
    e_2<BaseResult<List<CityHotPointResult>>> getToCityHotPoints(@Body w_2 param);

    /**
     * 查询城市
     * @param param
     */
    @POST("hailing")
    e_2<BaseResult<List<TargetModel>>> getFromCities(@Body w_2 param);

    /**
     * 查询城市
     * @param param
     */
    @POST("hailing")
    e_2<BaseResult<List<TargetModel>>> getToCities(@Body w_2 param);

    /**
     * 查询取消原因
     * @param param
     */
    @POST("hailing")
    e_2<BaseResult<List<CancelReasonResult>>> getCancelReason(@Body w_2 param);

    /**
     * 提交取消原因
     * @param param
     */
    @POST("hailing")
    e_2<BaseResult<Object>> commitCancelReason(@Body w_2 param);

    /**
     * 取消条件
     * @param param
     */
    @POST("hailing")
    e_2<BaseResult<String>> getCalcCancelRule(@Body w_2 param);

    /**
     * 预约计算
     * @param param
     */
    @POST("hailing")
    e_2<BaseResult<ReservedResult>> getReservedRule(@Body w_2 param);

    /**
     * 搜索
     * @param param
     */
    @POST("hailing")
    e_2<BaseResult<List<POIInfoExt>>> getSearchPoiList(@Body w_2 param);

    /**
     * 上报搜索无结果
     * @param param
     */
    @POST("hailing")
    e_2<BaseResult<Object>> uploadSearchNoResult(@Body w_2 param);
    /**
     * 前置计算
     * @param param
     */
    @POST("hailing")
    e_2<BaseResult<PrePrice>> inquiryMultiple(@Body w_2 param);

    /**
     * 前置计算
     * @param param
     */
    @POST("hailing")
    e_2<BaseResult<RoutePriceResult>> inquiryMultipleRoute(@Body w_2 param);

    /**
     * 下单
     * @param param
     */
    @POST("hailing")
    e_2<BaseResult<SubmitOrderResult>> doPlace(@Body w_2 param);

    /**
     * 订单状态查询
     * @param param
     */
    @POST("hailing")
    e_2<BaseResult<OrderStateResult>> getOrderState(@Body w_2 param);

    /**
     * 取消接口
     * @param param
     */
    @POST("hailing")
    e_2<BaseResult<CancelResult>> cancelApply(@Body w_2 param);

    /**
     * 取消计算
     * @param param
     */
    @POST("hailing")
    e_2<BaseResult<CancelResult>> doCancel(@Body w_2 param);

    /**
     * 订单轨迹
     * @param param
     */
    @POST("hailing")
    e_2<BaseResult<OnlineTrackResult>> getTrack(@Body w_2 param);

    /**
     * 订单明细
     * @param param
     */
    @POST("hailing")
    e_2<BaseResult<OnlineTripResult>> getTrip(@Body w_2 param);

    /**
     * 订单明细
     * @param param
     */
    @POST("hailing")
    e_2<BaseResult<OrderDetailResult>> getOrderDetail(@Body w_2 param);

    /**
     * 改派申请
     * @param param
     */
    @POST("hailing")
    e_2<BaseResult<ChangeApplyResult>> changeToAddress(@Body w_2 param);

    /**
     * 获取聊天内容
     * @param param
     */
    @POST("hailing")
    e_2<BaseResult<ImMsgBody>> reqImMsgList(@Body w_2 param);

    /**
     * 发送聊天消息
     * @param param
     */
    @POST("hailing")
    e_2<BaseResult<ImMsg>> reqSendImMsg(@Body w_2 param);

    /**
     * 获取消息模板
     * @param param
     */
    @POST("hailing")
    e_2<BaseResult<List<ImTemplate>>> reqImTemplateData(@Body w_2 param);

    /**
     * 匹配范围内的POI
     * @param param
     */
    @POST("hailing")
    e_2<BaseResult<MatchBody>> reqMatchScopePoi(@Body w_2 param);

    /**
     * 计费规则
     * @param param
     */
    @POST("hailing")
    e_2<BaseResult<List<RuleResult>>> getCalcRuleV2(@Body w_2 param);

    /**
     * 查询步行导航
     * @param param
     */
    @POST("hailing")
    e_2<BaseResult<ContentBody>> reqWalkNavGuide(@Body w_2 param);

    /**
     * 确认改派费用
     * @param param
     */
    @POST("hailing")
    e_2<BaseResult<Object>> confirmToAddress(@Body w_2 param);

    /**
     * 加价
     * @param param
     */
    @POST("hailing")
    e_2<BaseResult<Object>> priceUp(@Body w_2 param);

    /**
     * 订单报警
     * @param param
     */
    @POST("hailing")
    e_2<BaseResult<Object>> orderAlarm(@Body w_2 param);

    /**
     * 确认推荐车型
     * @param param
     */
    @POST("hailing")
    e_2<BaseResult<Object>> confirmRecommendCar(@Body w_2 param);

    /**
     * 绑定优惠卡券
     * @param param
     */
    @POST("hailing")
    e_2<BaseResult<Object>> tyingCouponCard(@Body w_2 param);

    /**
     * POI反馈
     * @param param
     */
    @POST("hailing/feedback")
    e_2<BaseResult<Object>> addPoiWork(@Body w_2 param);

    /**
     * 上传文件
     * @param param
     */
    @POST("hailing/feedback/uploadFile")
    e_2<BaseResult<SingleFileUploadResult>> upLoadFile(@Body s_2 param);

    /**
     * 支付结果
     * @param param
     */
    @POST("hailing")
    e_2<BaseResult<PayBody>> checkOrderStateForPayResult(@Body w_2 param);

    /**
     * 出行人行程查询
     * @param param
     */
    @POST("hailing")
    e_2<BaseResult<List<CarpoolOrderResult>>> getCarpoolOrders(@Body w_2 param);

    /**
     * 追加业务
     * @param param
     */
    @POST("hailing")
    e_2<BaseResult<OnlineAppendResult>> appendBizs(@Body w_2 param);

    /**
     * 改派申请
     * @param param
     */
    @POST("hailing")
    e_2<BaseResult<ChangeApplyResult>> applyChangeToAddress(@Body w_2 param);

    /**
     * 删除订单
     * @param param
     */
    @POST("hailing")
    e_2<BaseResult<Object>> deleteOrder(@Body w_2 param);

    /**
     * 搜索推荐点
     * @param param
     */
    @POST("hailing")
    e_2<BaseResult<List<HailingRecommendResult>>> searchTpps(@Body w_2 param);

    /**
     * 赠险规则
     * @param param
     */
    @POST("hailing")
    e_2<BaseResult<GiftInsureResult>> getGiftInsureRule(@Body w_2 param);
}
