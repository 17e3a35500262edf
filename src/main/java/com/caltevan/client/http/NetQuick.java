/*
 * Declares the intercity ride endpoints as a Retrofit interface: every method posts a caller-built
 * RequestBody and returns an Observable that yields the reply converted into a BaseResult around
 * the declared data type. Nearly all methods share one of three paths, "intercity-biz/query",
 * "intercity-biz/order" or "intercity-biz/query/handy-bus". The path alone therefore does not tell
 * operations apart; what differs is the body the caller supplies and the type the reply is read
 * into. With Retrofit's RxJava call adapter, no request is sent until the returned Observable is
 * subscribed.
 */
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

import okhttp3.RequestBody;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Implemented by a Retrofit proxy: the annotations fix the URL, and each RequestBody is written to
 * the request as the caller built it, with no converter applied.
 */
public interface NetQuick {

    /**
     * 查询常用路线
     * @param body
     * @return
     */
    @POST("intercity-biz/query")
    Observable<BaseResult<List<PopularResult>>> getPopularLine(@Body RequestBody body);

    /**
     * 查询所有路线
     * @param body
     * @return
     */
    @POST("intercity-biz/query")
    Observable<BaseResult<List<PopularResult>>> getAllPopularLine(@Body RequestBody body);

    /**
     * 获取服务时间
     * @param body
     * @return
     */
    @POST("intercity-biz/query")
    Observable<BaseResult<TimeStampResult>> getTimestamp(@Body RequestBody body);

    /**
     * 定位城市
     * @param body
     * @return
     */
    @POST("intercity-biz/query")
    Observable<BaseResult<CityResult>> getLocationCity(@Body RequestBody body);

    /**
     * The data part is typed as a plain String, so any meaning beyond the text is left to the
     * caller.
     */
    @POST("intercity-biz/query")
    Observable<BaseResult<String>> supportSingleRefund(@Body RequestBody body);

    /**
     * 拼车查询公告
     * @param body
     * @return
     */
    @POST("intercity-biz/query")
    Observable<BaseResult<List<String>>> getQueryAnnounce(@Body RequestBody body);

    /**
     * Returns one CarConfigResult object rather than a list.
     */
    @POST("intercity-biz/query")
    Observable<BaseResult<CarConfigResult>> getSystemConfig(@Body RequestBody body);

    /**
     * Nothing in the declarations tells this and findStartCities apart: same path, same list type,
     * differing only in name and in the body the caller passes.
     */
    @POST("intercity-biz/query")
    Observable<BaseResult<List<CarCityResult>>> findTargetCities(@Body RequestBody body);

    @POST("intercity-biz/query")
    Observable<BaseResult<List<CarCityResult>>> findStartCities(@Body RequestBody body);

    /**
     * The result type comes from the netcity package, unlike the car-package city lists declared
     * around it.
     */
    @POST("intercity-biz/query")
    Observable<BaseResult<CheckCityResult>> quickCheckCityOpen(@Body RequestBody body);

    /**
     * Same path and return type as findTargetCities; only the method name and the caller's body
     * differ.
     */
    @POST("intercity-biz/query")
    Observable<BaseResult<List<CarCityResult>>> quickFindTargetCities(@Body RequestBody body);

    /**
     * Start and target site lookups both use the handy-bus path and both read a list of
     * IntercitySiteResult.
     */
    @POST("intercity-biz/query/handy-bus")
    Observable<BaseResult<List<IntercitySiteResult>>> findStartCitySites(@Body RequestBody body);

    @POST("intercity-biz/query/handy-bus")
    Observable<BaseResult<List<IntercitySiteResult>>> findTargetCitySites(@Body RequestBody body);

    /**
     * 提交行程
     * @param body
     * @return
     */
    @POST("intercity-biz/order")
    Observable<BaseResult<IntercityCreateResult>> submitQuickCreate(@Body RequestBody body);

    /**
     * 记录乘客位置
     *
     * @param body
     * @return
     */
    @POST("intercity-biz/order")
    Observable<BaseResult<List<PassengerPoint>>> passengerPosition(@Body RequestBody body);

    /**
     * Handy-bus counterpart of getLocationCity: same CityResult type, different path.
     */
    @POST("intercity-biz/query/handy-bus")
    Observable<BaseResult<CityResult>> getHandyBusLocationCity(@Body RequestBody body);

    /**
     * Handy-bus forms of the start and target city queries, read into the same CarCityResult list
     * as the query-path versions.
     */
    @POST("intercity-biz/query/handy-bus")
    Observable<BaseResult<List<CarCityResult>>> findHandyBusStartCities(@Body RequestBody body);

    @POST("intercity-biz/query/handy-bus")
    Observable<BaseResult<List<CarCityResult>>> findHandyTargetCities(@Body RequestBody body);

    /**
     * 一键叫车获取地址
     * @param body
     * @return
     */
    @POST("intercity-biz/query/handy-bus")
    Observable<BaseResult<List<HandyBusSiteResult>>> getLineAreas(@Body RequestBody body);

    /**
     * Reads a single IntercitySite, not a list.
     */
    @POST("intercity-biz/query/handy-bus")
    Observable<BaseResult<IntercitySite>> reqSiteInfo(@Body RequestBody body);

    /**
     * 查询订单司机定位
     * @param body
     * @return
     */
    @POST("intercity-biz/order")
    Observable<BaseResult<DriverLocationResult>> getOrderTicketDriverLocation(@Body RequestBody body);

    /**
     * This and getChangeQuickShift share the QuickShiftInfo element type, so the same item
     * handling can serve both lists.
     */
    @POST("intercity-biz/query")
    Observable<BaseResult<List<QuickShiftInfo>>> findQuickLines(@Body RequestBody body);

    @POST("intercity-biz/query")
    Observable<BaseResult<QuickShiftDetailResult>> getQuickShiftDetail(@Body RequestBody body);

    @POST("intercity-biz/query")
    Observable<BaseResult<List<String>>> getBookingNotice(@Body RequestBody body);

    @POST("intercity-biz/query")
    Observable<BaseResult<QuickAddressHistoryResult>> queryHistoryAddress(@Body RequestBody body);

    /**
     * This and findOrderChangeArea post to the same path and both read ServiceAreaResult.
     */
    @POST("intercity-biz/query")
    Observable<BaseResult<ServiceAreaResult>> quickFindLineArea(@Body RequestBody body);

    @POST("intercity-biz/query")
    Observable<BaseResult<ServiceAreaResult>> findOrderChangeArea(@Body RequestBody body);

    @POST("intercity-biz/query")
    Observable<BaseResult<List<QuickShiftInfo>>> getChangeQuickShift(@Body RequestBody body);

    @POST("intercity-biz/query")
    Observable<BaseResult<CandidateStockResult>> getCandidateStock(@Body RequestBody body);

    /**
     * The only method posting to its own sub-path rather than a shared one.
     */
    @POST("intercity-biz/query/orderRemarkOptions")
    Observable<BaseResult<List<QuickRemarkResult>>> orderRemarkOptions(@Body RequestBody body);

    /**
     * Posted to the order path rather than the query path, and returns a list of LatestTripResult.
     */
    @POST("intercity-biz/order")
    Observable<BaseResult<List<LatestTripResult>>> getLatestTrip(@Body RequestBody body);

    /**
     * Refund rules come in several shapes: RefundRuleResult here, a list of CarRefundRuleInfo from
     * V1, a single CarRefundRuleResult from V2 and a list of CarRefundRuleResult from
     * queryLineRefundRule. Callers must pick the method whose type they parse.
     */
    @POST("intercity-biz/query")
    Observable<BaseResult<RefundRuleResult>> queryCurrentRefundRule(@Body RequestBody body);

    /**
     * <p/>根据班次Uuid获取退票规则
     * @param body
     * @return
     */
    @POST("intercity-biz/query")
    Observable<BaseResult<List<CarRefundRuleInfo>>> queryLineRefundRuleV1(@Body RequestBody body);

    /**
     * Returns a single CarRefundRuleResult, whereas queryLineRefundRule at the end returns a list
     * of the same type.
     */
    @POST("intercity-biz/query")
    Observable<BaseResult<CarRefundRuleResult>> queryLineRefundRuleV2(@Body RequestBody body);

    /**
     * This and the netcity-typed calls below read netcity result types; quickFindStartCities is
     * the exception, returning the shared CarCityResult list.
     */
    @POST("intercity-biz/query")
    Observable<BaseResult<NetCityLocationResult>> quickGetLocationCity(@Body RequestBody body);

    @POST("intercity-biz/query")
    Observable<BaseResult<List<CarCityResult>>> quickFindStartCities(@Body RequestBody body);

    @POST("intercity-biz/query")
    Observable<BaseResult<NetCityLineResult>> quickGetLines(@Body RequestBody body);

    @POST("intercity-biz/query")
    Observable<BaseResult<NetCityQuickShiftResult>> quickProducts(@Body RequestBody body);

    /**
     * The data part is typed Object here and in several order calls below, so callers get no typed
     * data, only the BaseResult wrapper.
     */
    @POST("intercity-biz/order")
    Observable<BaseResult<Object>> checkTicket(@Body RequestBody body);

    @POST("intercity-biz/order")
    Observable<BaseResult<Object>> doChangeQuickShift(@Body RequestBody body);

    /**
     * Returns a QuickOrderResult, while getQuickOrderForDelete on the same path returns untyped
     * Object.
     */
    @POST("intercity-biz/order")
    Observable<BaseResult<QuickOrderResult>> getQuickOrder(@Body RequestBody body);

    /**
     * Returns a QuickLimitResult, separate from cancelQuickOrder, which returns Object.
     */
    @POST("intercity-biz/order")
    Observable<BaseResult<QuickLimitResult>> cancelOrderLimit(@Body RequestBody body);

    @POST("intercity-biz/order")
    Observable<BaseResult<Object>> getQuickOrderForDelete(@Body RequestBody body);

    @POST("intercity-biz/order")
    Observable<BaseResult<Object>> cancelQuickOrder(@Body RequestBody body);

    @POST("intercity-biz/order")
    Observable<BaseResult<Object>> refundQuickOrder(@Body RequestBody body);

    @POST("intercity-biz/order")
    Observable<BaseResult<Object>> changeOrderInfo(@Body RequestBody body);

    /**
     * The refund price comes from the order path, not the query path used by the refund-rule
     * methods.
     */
    @POST("intercity-biz/order")
    Observable<BaseResult<RefundPriceResult>> getRefundQuickPrice(@Body RequestBody body);

    @POST("intercity-biz/order")
    Observable<BaseResult<QuickOrderDetailResult>> getQuickIntercityDetail(@Body RequestBody body);

    /**
     * The price query also posts to the order path and reads a QueryPriceResult.
     */
    @POST("intercity-biz/order")
    Observable<BaseResult<QueryPriceResult>> getQueryPrice(@Body RequestBody body);

    /**
     * 退票规则（规则列表）
     */
    @POST("intercity-biz/query")
    Observable<BaseResult<List<CarRefundRuleResult>>> queryLineRefundRule(@Body RequestBody body);
}
