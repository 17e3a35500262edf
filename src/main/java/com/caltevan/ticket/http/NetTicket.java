package com.caltevan.ticket.http;

import com.caltevan.base.http.BaseResult;
import com.caltevan.ticket.data.entity.bus.BusCityResult;
import com.caltevan.ticket.data.entity.bus.BusConfigResult;
import com.caltevan.ticket.data.entity.bus.BusHotLineInfo;
import com.caltevan.ticket.data.entity.bus.BusLocationResult;
import com.caltevan.ticket.data.entity.bus.BusOrderDetailResult;
import com.caltevan.ticket.data.entity.bus.BusShiftInfo;
import com.caltevan.ticket.data.entity.bus.BusShiftResult;
import com.caltevan.ticket.data.entity.bus.ChangeCityResult;
import com.caltevan.ticket.data.entity.bus.ErrandRefundOrderResult;
import com.caltevan.ticket.data.entity.bus.FreeMatchResult;
import com.caltevan.ticket.data.entity.bus.InsuranceResult;
import com.caltevan.ticket.data.entity.bus.LockResult;
import com.caltevan.ticket.data.entity.bus.PayForwardResult;
import com.caltevan.ticket.data.entity.bus.PreSaleResult;
import com.caltevan.ticket.data.entity.bus.RevenuesPackageRuleResult;
import com.caltevan.ticket.data.entity.bus.ShiftDetailResult;
import com.caltevan.ticket.data.entity.bus.SignResult;
import com.caltevan.ticket.data.entity.bus.TicketOrderResult;
import com.caltevan.ticket.data.entity.bus.TicketRefundApplyResult;
import com.caltevan.ticket.data.entity.eticket.ETicketResult;
import com.caltevan.ticket.data.entity.main.HolidayResult;
import com.caltevan.ticket.data.entity.main.MapStationResult;
import com.caltevan.ticket.data.entity.main.UpgradeResult;
import com.caltevan.ticket.data.entity.pay.PayChannelResult;
import com.caltevan.ticket.data.entity.pay.PayInfoResult;
import com.caltevan.ticket.data.entity.train.TrainAddPassengerResult;
import com.caltevan.ticket.data.entity.train.TrainBookTrainResult;
import com.caltevan.ticket.data.entity.train.TrainChangeResult;
import com.caltevan.ticket.data.entity.train.TrainCityResult;
import com.caltevan.ticket.data.entity.train.TrainConfigResult;
import com.caltevan.ticket.data.entity.train.TrainDeleteOrder;
import com.caltevan.ticket.data.entity.train.TrainDetailResult;
import com.caltevan.ticket.data.entity.train.TrainInsuranceInfo;
import com.caltevan.ticket.data.entity.train.TrainLocationStationInfo;
import com.caltevan.ticket.data.entity.train.TrainMobileLoginResult;
import com.caltevan.ticket.data.entity.train.TrainOrderDetail;
import com.caltevan.ticket.data.entity.train.TrainOrderListResult;
import com.caltevan.ticket.data.entity.train.TrainOrderStateResult;
import com.caltevan.ticket.data.entity.train.TrainPassengerListResult;
import com.caltevan.ticket.data.entity.train.TrainPassengerResult;
import com.caltevan.ticket.data.entity.train.TrainPayOrderDetailResult;
import com.caltevan.ticket.data.entity.train.TrainRefundPrice;
import com.caltevan.ticket.data.entity.train.TrainRefundProgress;
import com.caltevan.ticket.data.entity.train.TrainResult;
import com.caltevan.ticket.data.entity.train.TrainStationInfo;
import com.caltevan.ticket.data.entity.train.TrainTicketStateResult;
import com.caltevan.ticket.data.entity.train.TrainVerifyResult;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 购票模块接口
 */
public interface NetTicket {
    /**
     * 签名
     *
     * @param body 车票网参数
     * @return 车票网信息
     */
    @POST("common/")
    Observable<BaseResult<SignResult>> sign(@Body RequestBody body);

    /**
     * 获取车票网全局配置信息
     *
     * @param body 车票网参数
     * @return 车票网信息
     */
    @POST("common/")
    Observable<BaseResult<BusConfigResult>> getBatchSysConfig(@Body RequestBody body);

    /**
     * 查询出发城市
     *
     * @param body 车票网参数
     * @return 车票网信息
     */
    @POST("ticket/")
    Observable<BaseResult<BusCityResult>> getConnStartCity(@Body RequestBody body);

    /**
     * 获取出发地热门城市
     *
     * @param body 车票网参数
     * @return 车票网信息
     */
    @POST("ticket/")
    Observable<BaseResult<BusCityResult>> getStartHotCity(@Body RequestBody body);

    /**
     * 根据筛选条件,返回可选项
     *
     * @param body 车票网参数
     * @return 车票网信息
     */
    @POST("ticket/")
    Observable<BaseResult<BusCityResult>> getTargetPlace(@Body RequestBody body);

    /**
     * 获取目的地城市热点
     *
     * @param body 车票网参数
     * @return 车票网信息
     */
    @POST("ticket/")
    Observable<BaseResult<BusCityResult>> getTargetHotCity(@Body RequestBody body);

    /**
     * 根据定位获取城市
     *
     * @param body 车票网参数
     * @return 车票网信息
     */
    @POST("ticket/")
    Observable<BaseResult<BusLocationResult>> getLocationCity(@Body RequestBody body);

    /**
     * 查询班次列表
     *
     * @param body 车票网参数
     * @return 车票网信息
     */
    @POST("ticket/")
    Observable<BaseResult<BusShiftResult>> getCustomSchedules(@Body RequestBody body);

    /**
     * 完全开放的班次详细信息查询
     *
     * @param body 车票网参数
     * @return 车票网信息
     */
    @POST("ticket/")
    Observable<BaseResult<ShiftDetailResult>> getSignSchedule(@Body RequestBody body);

    /**
     * 锁定座位
     *
     * @param body 车票网参数
     * @return 车票网信息
     */
    @POST("ticket/")
    Observable<BaseResult<LockResult>> lock(@Body RequestBody body);

    /**
     * 根据订单号反查锁定班次
     */
    @POST("ticket/")
    Observable<BaseResult<BusShiftInfo>> getScheduleByOrderNo(@Body RequestBody body);

    /**
     * Many methods here share this "ticket/" path and all send a bare RequestBody, so the
     * operation is picked by the body's contents, not by the path or the method name. Paths
     * resolve against the base URL in RetrofitClient, so "ticket/" and "ticket" reach different
     * URLs; keep each path as written. The data type is Object, so Gson fills it with generic
     * maps, lists or primitives and callers should not cast it to a specific entity.
     */
    @POST("ticket/")
    Observable<BaseResult<Object>> unlock(@Body RequestBody body);

    /**
     * 查询订单列表
     *
     * @param body 车票网参数
     * @return 车票网信息
     */
    @POST("ticket/")
    Observable<BaseResult<TicketOrderResult>> queryOrderList(@Body RequestBody body);

    /**
     * 根据订单号查询订单详情
     *
     * @param body 车票网参数
     * @return 车票网信息
     */
    @POST("ticket/")
    Observable<BaseResult<BusOrderDetailResult>> queryOrderDetail(@Body RequestBody body);

    /**
     * 免费支付保险匹配
     *
     * @param body 车票网参数
     * @return 车票网信息
     */
    @POST("ticket/")
    Observable<BaseResult<FreeMatchResult>> freeInsuranceMatch(@Body RequestBody body);

    /**
     * 根据价格,出发时间,出发站点查询投保价格
     *
     * @param body 车票网参数
     * @return 车票网信息
     */
    @POST("train/")
    Observable<BaseResult<TrainInsuranceInfo.TrainInsuranceResult>> getInsuranceByPrice(@Body RequestBody body);

    /**
     * 申请退票
     *
     * @param body 车票网参数
     * @return 车票网信息
     */
    @POST("train/")
    Observable<BaseResult<Object>> applyRefundTicket(@Body RequestBody body);

    /**
     * 获取火车票支付渠道列表
     *
     * @param body 车票网参数
     * @return 车票网信息
     */
    @POST("common")
    Observable<BaseResult<PayChannelResult>> getPayChannelTrain(@Body RequestBody body);

    /**
     * 获取汽车票支付渠道列表
     *
     * @param body 车票网参数
     * @return 车票网信息
     */
    @POST("common/")
    Observable<BaseResult<PayChannelResult>> getPayChannel(@Body RequestBody body);

    /**
     * 预支付
     *
     * @param body 车票网参数
     * @return 车票网信息
     */
    @POST("common/")
    Observable<BaseResult<PayInfoResult>> getPayInfo(@Body RequestBody body);

    /**
     * 火车预支付
     */
    @POST("common")
    Observable<BaseResult<PayInfoResult>> getPayInfoTrain(@Body RequestBody body);

    /**
     * 获取支付超链接
     *
     * @param body 车票网参数
     * @return 车票网信息
     */
    @POST("common/")
    Observable<BaseResult<PayForwardResult>> getPayForwardUrl(@Body RequestBody body);

    /**
     * 查询支付订单详情
     *
     * @param body 车票网参数
     * @return 车票网信息
     */
    @POST("common")
    Observable<BaseResult<TrainPayOrderDetailResult>> payQueryOrderDetail(@Body RequestBody body);

    /**
     * 获取版本升级信息
     *
     * @param body 车票网参数
     * @return 车票网信息
     */
    @POST("common/")
    Observable<BaseResult<UpgradeResult>> getVersionInfo(@Body RequestBody body);

    /**
     * 获取假期类型
     *
     * @param body 车票网参数
     * @return 车票网信息
     */
    @POST("common/")
    Observable<BaseResult<HolidayResult>> getHoliday(@Body RequestBody body);

    /**
     * 获取所有站点列表
     *
     * @param body 车票网参数
     * @return 车票网信息
     */
    @POST("ticket/")
    Observable<BaseResult<MapStationResult>> getStations(@Body RequestBody body);

    /**
     * 删除订单
     *
     * @param body 车票网参数
     * @return 车票网信息
     */
    @POST("ticket/")
    Observable<BaseResult<Object>> deleteOrder(@Body RequestBody body);

    /**
     * 根据订单号给乘客退票
     *
     * @param body 车票网参数
     * @return 车票网信息
     */
    @POST("ticket/")
    Observable<BaseResult<TicketRefundApplyResult>> backApply(@Body RequestBody body);

    /**
     * 根据订单号给乘客退票
     *
     * @param body 车票网参数
     * @return 车票网信息
     */
    @POST("ticket/")
    Observable<BaseResult<Object>> backTicket(@Body RequestBody body);

    /**
     * 锁单跟改签切换城市
     *
     * @param body 车票网参数
     * @return 车票网信息
     */
    @POST("ticket/")
    Observable<BaseResult<ChangeCityResult>> cityExchange(@Body RequestBody body);

    /**
     * 获取火车站点地图数据
     *
     * @param body 车票网参数
     * @return 车票网信息
     */
    @POST("train/")
    Observable<BaseResult<MapStationResult>> getTrainStations(@Body RequestBody body);

    /**
     * 查询所有城市
     *
     * @param body 车票网参数
     * @return 返回信息
     */
    @POST("train/")
    Observable<BaseResult<TrainCityResult>> getTrainCityList(@Body RequestBody body);

    /**
     * 获取火车站列表
     *
     * @param body 车票网参数
     * @return 返回信息
     */
    @POST("train/")
    Observable<BaseResult<TrainStationInfo.StationResult>> getStationList(@Body RequestBody body);

    /**
     * 投保信息查询
     *
     * @param body 车票网参数
     * @return 返回信息
     */
    @POST("ticket")
    Observable<BaseResult<InsuranceResult>> queryPolicyUrl(@Body RequestBody body);

    /**
     * 获取城市或站点热门线路
     *
     * @param body 车票网参数
     * @return 返回信息
     */
    @POST("ticket/")
    Observable<BaseResult<List<BusHotLineInfo>>> getCityOrStationHotLines(@Body RequestBody body);

    /**
     * 获取车次信息
     *
     * @param body 车票网参数
     * @return 返回信息
     */
    @POST("train/")
    Observable<BaseResult<TrainResult>> getTrainList(@Body RequestBody body);

    /**
     * 获取车票经停站信息
     *
     * @param body 车票网参数
     * @return 返回信息
     */
    @POST("train/")
    Observable<BaseResult<TrainDetailResult>> getTrainDetail(@Body RequestBody body);

    /**
     * 登录
     *
     * @param body 车票网参数
     * @return 返回信息
     */
    @POST("train/")
    Observable<BaseResult<TrainMobileLoginResult>> loginBy12306(@Body RequestBody body);

    /**
     * 查询联系人列表
     *
     * @param body 车票网参数
     * @return 返回信息
     */
    @POST("train/")
    Observable<BaseResult<TrainPassengerListResult>> getPassengerList(@Body RequestBody body);

    /**
     * 添加联系人
     * @param body 车票网参数
     * @return 返回信息
     */
    @POST("train/")
    Observable<BaseResult<TrainAddPassengerResult>> addPassengerTrain(@Body RequestBody body);

    /**
     * 获取12306手机校验验证码并校验发送是否成功
     *
     * @param body 车票网参数
     * @return 返回信息
     */
    @POST("train/")
    Observable<BaseResult<TrainVerifyResult>> checkVerifyPhone(@Body RequestBody body);

    /**
     * 修改联系人
     *
     * @param body 车票网参数
     * @return 返回信息
     */
    @POST("train/")
    Observable<BaseResult<TrainPassengerResult>> updateTrainPassenger(@Body RequestBody body);

    /**
     * 根据地理位置获取火车站点
     *
     * @param body 车票网参数
     * @return 返回信息
     */
    @POST("train/")
    Observable<BaseResult<TrainLocationStationInfo>> getTrainLocationStation(@Body RequestBody body);

    /**
     * 购票
     *
     * @param body 车票网参数
     * @return 返回信息
     */
    @POST("train/")
    Observable<BaseResult<TrainBookTrainResult>> bookTrainTicket(@Body RequestBody body);

    /**
     * 初始配置
     *
     * @param body 车票网参数
     * @return 返回信息
     */
    @POST("train/")
    Observable<BaseResult<TrainConfigResult>> getGlobalConfig(@Body RequestBody body);

    /**
     * 改签购票
     *
     * @param body 车票网参数
     * @return 返回信息
     */
    @POST("train/")
    Observable<BaseResult<TrainChangeResult>> bookChangeTrainTicket(@Body RequestBody body);

    /**
     * 火车票订单列表
     *
     * @param body 车票网参数
     * @return 返回信息
     */
    @POST("train/")
    Observable<BaseResult<TrainOrderListResult>> queryOrderListTrain(@Body RequestBody body);

    /**
     * 根据订单ID查询订单详情
     *
     * @param body 车票网参数
     * @return 返回信息
     */
    @POST("train/")
    Observable<BaseResult<TrainOrderDetail>> queryOrderDetailTrain(@Body RequestBody body);

    /**
     * 删除订单
     *
     * @param body 车票网参数
     * @return 返回信息
     */
    @POST("train/")
    Observable<BaseResult<TrainDeleteOrder>> deleteOrderTrain(@Body RequestBody body);

    /**
     * 取消订单
     *
     * @param body 车票网参数
     * @return 返回信息
     */
    @POST("train/")
    Observable<BaseResult<Object>> cancelOrder(@Body RequestBody body);

    /**
     * 查询退票金额
     *
     * @param body 车票网参数
     * @return 返回信息
     */
    @POST("train/")
    Observable<BaseResult<TrainRefundPrice>> refundTicketQuery(@Body RequestBody body);

    /**
     * 查询退票进度
     *
     * @param body 车票网参数
     * @return 返回信息
     */
    @POST("train/")
    Observable<BaseResult<TrainRefundProgress>> refundProBarQuery(@Body RequestBody body);

    /**
     * 购票模块订单状态查询
     *
     * @param body 车票网参数
     * @return 返回信息
     */
    @POST("train/")
    Observable<BaseResult<TrainOrderStateResult>> queryOrderState(@Body RequestBody body);

    /**
     * 查询出票状态
     *
     * @param body 车票网参数
     * @return 返回信息
     */
    @POST("train/")
    Observable<BaseResult<TrainTicketStateResult>> queryTicketState(@Body RequestBody body);

    /**
     * 根据订单号查询电子票信息
     *
     * @param body 车票网参数
     * @return 返回信息
     */
    @POST("ticket/")
    Observable<BaseResult<ETicketResult>> queryETicketDetail(@Body RequestBody body);

    /**
     * 取消改签
     *
     * @param body 车票网参数
     * @return 返回信息
     */
    @POST("train")
    Observable<BaseResult<Object>> trainCancelChange(@Body RequestBody body);

    /**
     * 提交改签
     *
     * @param body 车票网参数
     * @return 返回信息
     */
    @POST("train")
    Observable<BaseResult<Object>> trainConfirmChange(@Body RequestBody body);

    /**
     * 发送改签短信
     *
     * @param body 车票网参数
     * @return 返回信息
     */
    @POST("train")
    Observable<BaseResult<Object>> priorIssueChange(@Body RequestBody body);

    /**
     * 查询增值包展示规则配置
     * @param body 车票网参数
     * @return 返回信息
     */
    @POST("ticket/")
    Observable<BaseResult<RevenuesPackageRuleResult>> queryRevenuesPackageDisplayRuleConfig(@Body RequestBody body);

    /**
     * 预售信息查询
     * @param body 车票网参数
     * @return 返回信息
     */
    @POST("ticket/")
    Observable<BaseResult<PreSaleResult>> preSaleSchDesc(@Body RequestBody body);

    /**
     * 异地跑腿退票
     * @param body 车票网参数
     * @return 返回信息
     */
    @POST("ticket/")
    Observable<BaseResult<ErrandRefundOrderResult>> createErrandsRefundOrder(@Body RequestBody body);
}
