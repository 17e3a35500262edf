package com.caltevan.client.http;

import com.caltevan.base.http.BaseResult;
import com.caltevan.client.data.dao.CarCityResult;
import com.caltevan.client.data.dao.CarConfigResult;
import com.caltevan.client.data.entity.CityResult;
import com.caltevan.client.data.entity.DriverLocationResult;
import com.caltevan.client.data.entity.IntercityCreateResult;
import com.caltevan.client.data.entity.PassengerPoint;
import com.caltevan.client.data.entity.QueryPriceResult;
import com.caltevan.client.data.entity.RefundPriceResult;
import com.caltevan.client.data.entity.ServiceAreaResult;
import com.caltevan.client.data.entity.car.CandidateStockResult;
import com.caltevan.client.data.entity.car.CarRefundRuleInfo;
import com.caltevan.client.data.entity.car.CarRefundRuleResult;
import com.caltevan.client.data.entity.car.HandyBusSiteResult;
import com.caltevan.client.data.entity.car.IntercitySite;
import com.caltevan.client.data.entity.car.IntercitySiteResult;
import com.caltevan.client.data.entity.car.LatestTripResult;
import com.caltevan.client.data.entity.car.PopularResult;
import com.caltevan.client.data.entity.car.QuickAddressHistoryResult;
import com.caltevan.client.data.entity.car.QuickLimitResult;
import com.caltevan.client.data.entity.car.QuickOrderDetailResult;
import com.caltevan.client.data.entity.car.QuickOrderResult;
import com.caltevan.client.data.entity.car.QuickRemarkResult;
import com.caltevan.client.data.entity.car.QuickShiftDetailResult;
import com.caltevan.client.data.entity.car.QuickShiftInfo;
import com.caltevan.client.data.entity.car.RefundRuleResult;
import com.caltevan.client.data.entity.car.TimeStampResult;
import com.caltevan.client.data.entity.netcity.CheckCityResult;
import com.caltevan.client.data.entity.netcity.NetCityLineResult;
import com.caltevan.client.data.entity.netcity.NetCityLocationResult;
import com.caltevan.client.data.entity.netcity.NetCityQuickShiftResult;

import f9.w_2;

import i7.e_2;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Every endpoint here is a POST with a single body, and the paths have no leading slash, so they
 * resolve against the base URL of whichever Retrofit instance builds this interface.
 */
public interface NetQuick {

    /**
     * 查询常用路线
     * @param body
     * @return
     */
    @POST("intercity-biz/query")
    e_2<BaseResult<List<PopularResult>>> getPopularLine(@Body w_2 body);

    /**
     * 查询所有路线
     * @param body
     * @return
     */
    @POST("intercity-biz/query")
    e_2<BaseResult<List<PopularResult>>> getAllPopularLine(@Body w_2 body);

    /**
     * 获取服务时间
     * @param body
     * @return
     */
    @POST("intercity-biz/query")
    e_2<BaseResult<TimeStampResult>> getTimestamp(@Body w_2 body);

    /**
     * 定位城市
     * @param body
     * @return
     */
    @POST("intercity-biz/query")
    e_2<BaseResult<CityResult>> getLocationCity(@Body w_2 body);

    /**
     * Many methods share this path, so the server can tell the operations apart only by the body
     * contents. Changing this path or the body must keep those two in step.
     */
    @POST("intercity-biz/query")
    e_2<BaseResult<String>> supportSingleRefund(@Body w_2 body);

    /**
     * 拼车查询公告
     * @param body
     * @return
     */
    @POST("intercity-biz/query")
    e_2<BaseResult<List<String>>> getQueryAnnounce(@Body w_2 body);

    /**
     * The result type must match what the server returns for this body. Gson maps the payload into
     * CarConfigResult, and a mismatch shows up as a parse error, not as a compile error.
     */
    @POST("intercity-biz/query")
    e_2<BaseResult<CarConfigResult>> getSystemConfig(@Body w_2 body);

    /**
     * findTargetCities and findStartCities have the same signature and path. Only the body decides
     * whether start or target cities come back.
     */
    @POST("intercity-biz/query")
    e_2<BaseResult<List<CarCityResult>>> findTargetCities(@Body w_2 body);

    @POST("intercity-biz/query")
    e_2<BaseResult<List<CarCityResult>>> findStartCities(@Body w_2 body);

    @POST("intercity-biz/query")
    e_2<BaseResult<CheckCityResult>> quickCheckCityOpen(@Body w_2 body);

    @POST("intercity-biz/query")
    e_2<BaseResult<List<CarCityResult>>> quickFindTargetCities(@Body w_2 body);

    /**
     * The handy-bus operations use their own sub-path. A body built for the plain query path is
     * not interchangeable with one sent here.
     */
    @POST("intercity-biz/query/handy-bus")
    e_2<BaseResult<List<IntercitySiteResult>>> findStartCitySites(@Body w_2 body);

    @POST("intercity-biz/query/handy-bus")
    e_2<BaseResult<List<IntercitySiteResult>>> findTargetCitySites(@Body w_2 body);

    /**
     * 提交行程
     * @param body
     * @return
     */
    @POST("intercity-biz/order")
    e_2<BaseResult<IntercityCreateResult>> submitQuickCreate(@Body w_2 body);

    /**
     * 记录乘客位置
     *
     * @param body
     * @return
     */
    @POST("intercity-biz/order")
    e_2<BaseResult<List<PassengerPoint>>> passengerPosition(@Body w_2 body);

    @POST("intercity-biz/query/handy-bus")
    e_2<BaseResult<CityResult>> getHandyBusLocationCity(@Body w_2 body);

    @POST("intercity-biz/query/handy-bus")
    e_2<BaseResult<List<CarCityResult>>> findHandyBusStartCities(@Body w_2 body);

    @POST("intercity-biz/query/handy-bus")
    e_2<BaseResult<List<CarCityResult>>> findHandyTargetCities(@Body w_2 body);

    /**
     * 一键叫车获取地址
     * @param body
     * @return
     */
    @POST("intercity-biz/query/handy-bus")
    e_2<BaseResult<List<HandyBusSiteResult>>> getLineAreas(@Body w_2 body);

    @POST("intercity-biz/query/handy-bus")
    e_2<BaseResult<IntercitySite>> reqSiteInfo(@Body w_2 body);

    /**
     * 查询订单司机定位
     * @param body
     * @return
     */
    @POST("intercity-biz/order")
    e_2<BaseResult<DriverLocationResult>> getOrderTicketDriverLocation(@Body w_2 body);

    /**
     * Both this and getChangeQuickShift return List<QuickShiftInfo> from the same path. Only the
     * body separates normal lookup from the change flow.
     */
    @POST("intercity-biz/query")
    e_2<BaseResult<List<QuickShiftInfo>>> findQuickLines(@Body w_2 body);

    @POST("intercity-biz/query")
    e_2<BaseResult<QuickShiftDetailResult>> getQuickShiftDetail(@Body w_2 body);

    @POST("intercity-biz/query")
    e_2<BaseResult<List<String>>> getBookingNotice(@Body w_2 body);

    @POST("intercity-biz/query")
    e_2<BaseResult<QuickAddressHistoryResult>> queryHistoryAddress(@Body w_2 body);

    @POST("intercity-biz/query")
    e_2<BaseResult<ServiceAreaResult>> quickFindLineArea(@Body w_2 body);

    @POST("intercity-biz/query")
    e_2<BaseResult<ServiceAreaResult>> findOrderChangeArea(@Body w_2 body);

    @POST("intercity-biz/query")
    e_2<BaseResult<List<QuickShiftInfo>>> getChangeQuickShift(@Body w_2 body);

    @POST("intercity-biz/query")
    e_2<BaseResult<CandidateStockResult>> getCandidateStock(@Body w_2 body);

    /**
     * This is one of the few operations with a dedicated path, not the shared query path.
     */
    @POST("intercity-biz/query/orderRemarkOptions")
    e_2<BaseResult<List<QuickRemarkResult>>> orderRemarkOptions(@Body w_2 body);

    /**
     * This uses the order path even though it only fetches data, so the body must follow the order
     * path's request shape.
     */
    @POST("intercity-biz/order")
    e_2<BaseResult<List<LatestTripResult>>> getLatestTrip(@Body w_2 body);

    @POST("intercity-biz/query")
    e_2<BaseResult<RefundRuleResult>> queryCurrentRefundRule(@Body w_2 body);

    /**
     * <p/>根据班次Uuid获取退票规则
     * @param body
     * @return
     */
    @POST("intercity-biz/query")
    e_2<BaseResult<List<CarRefundRuleInfo>>> queryLineRefundRuleV1(@Body w_2 body);

    /**
     * V2 returns one CarRefundRuleResult, while V1 returns a list of CarRefundRuleInfo. Callers
     * must handle the shape of whichever version they call.
     */
    @POST("intercity-biz/query")
    e_2<BaseResult<CarRefundRuleResult>> queryLineRefundRuleV2(@Body w_2 body);

    @POST("intercity-biz/query")
    e_2<BaseResult<NetCityLocationResult>> quickGetLocationCity(@Body w_2 body);

    @POST("intercity-biz/query")
    e_2<BaseResult<List<CarCityResult>>> quickFindStartCities(@Body w_2 body);

    @POST("intercity-biz/query")
    e_2<BaseResult<NetCityLineResult>> quickGetLines(@Body w_2 body);

    @POST("intercity-biz/query")
    e_2<BaseResult<NetCityQuickShiftResult>> quickProducts(@Body w_2 body);

    /**
     * The data type is Object, so Gson parses the payload without a fixed type. Callers should
     * rely on the BaseResult wrapper alone.
     */
    @POST("intercity-biz/order")
    e_2<BaseResult<Object>> checkTicket(@Body w_2 body);

    @POST("intercity-biz/order")
    e_2<BaseResult<Object>> doChangeQuickShift(@Body w_2 body);

    @POST("intercity-biz/order")
    e_2<BaseResult<QuickOrderResult>> getQuickOrder(@Body w_2 body);

    @POST("intercity-biz/order")
    e_2<BaseResult<QuickLimitResult>> cancelOrderLimit(@Body w_2 body);

    @POST("intercity-biz/order")
    e_2<BaseResult<Object>> getQuickOrderForDelete(@Body w_2 body);

    @POST("intercity-biz/order")
    e_2<BaseResult<Object>> cancelQuickOrder(@Body w_2 body);

    @POST("intercity-biz/order")
    e_2<BaseResult<Object>> refundQuickOrder(@Body w_2 body);

    @POST("intercity-biz/order")
    e_2<BaseResult<Object>> changeOrderInfo(@Body w_2 body);

    /**
     * This asks for a refund price. It is separate from refundQuickOrder, which performs the
     * refund.
     */
    @POST("intercity-biz/order")
    e_2<BaseResult<RefundPriceResult>> getRefundQuickPrice(@Body w_2 body);

    @POST("intercity-biz/order")
    e_2<BaseResult<QuickOrderDetailResult>> getQuickIntercityDetail(@Body w_2 body);

    @POST("intercity-biz/order")
    e_2<BaseResult<QueryPriceResult>> getQueryPrice(@Body w_2 body);
}
