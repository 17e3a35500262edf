/*
 * Declares the Retrofit endpoints for chartered-car queries and orders. Lookups of cities, lines,
 * line details, car types, day products, location city, price rules, and line and day
 * configuration post to charter-biz/query. Creating, pricing, cancelling, reading, listing,
 * deleting, checking the state of, and refunding orders, plus the refund amount, post to
 * charter-biz/order. Each method takes a prebuilt okhttp RequestBody and returns an RxJava
 * Observable of BaseResult wrapping the typed payload. Returning Observable needs an RxJava call
 * adapter on the Retrofit instance, and such adapters send the request only on subscribe.
 */
package com.caltevan.client.http;

import com.caltevan.base.http.BaseResult;
import com.caltevan.client.data.entity.CityResult;
import com.caltevan.client.data.entity.charter.CarOrderDetailResult;
import com.caltevan.client.data.entity.charter.CarOrderStateResult;
import com.caltevan.client.data.entity.charter.CharterCityResult;
import com.caltevan.client.data.entity.charter.CharterCreateResult;
import com.caltevan.client.data.entity.charter.CharterDayConfigResult;
import com.caltevan.client.data.entity.charter.CharterDayProductResult;
import com.caltevan.client.data.entity.charter.CharterLineConfigResult;
import com.caltevan.client.data.entity.charter.CharterLineDetailResult;
import com.caltevan.client.data.entity.charter.CharterLineResult;
import com.caltevan.client.data.entity.charter.CharterLineTypeResult;
import com.caltevan.client.data.entity.charter.CharterOrderResult;
import com.caltevan.client.data.entity.charter.CharterPriceResult;
import com.caltevan.client.data.entity.charter.CharterPriceRuleResult;
import com.caltevan.client.data.entity.charter.CharterRefundResult;

import okhttp3.RequestBody;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Only two paths are used across all methods, so many calls share a URL. They differ only in the
 * RequestBody the caller builds, which Retrofit sends unchanged without a converter, and in the
 * type the reply is parsed into. Paths have no leading slash, so Retrofit resolves them relative
 * to the base URL's path. Calls declared with BaseResult<Object> carry no typed payload.
 */
public interface NetCharter {

    //  包车相关接口
    //  包车城市列表查询
    @POST("charter-biz/query")
    Observable<BaseResult<List<CharterCityResult>>> getCharterCity(@Body RequestBody param);
    //  包车路线查询
    @POST("charter-biz/query")
    Observable<BaseResult<List<CharterLineResult>>> getCharterLines(@Body RequestBody param);
    //  包车路线详情查询
    @POST("charter-biz/query")
    Observable<BaseResult<CharterLineDetailResult>> getCharterLineDetail(@Body RequestBody param);
    //  包车车型查询
    @POST("charter-biz/query")
    Observable<BaseResult<List<CharterLineTypeResult>>> getCharterLineCarType(@Body RequestBody param);
    //  日包车产品查询
    @POST("charter-biz/query")
    Observable<BaseResult<CharterDayProductResult>> getCharterDayProduct(@Body RequestBody param);
    //  包车创建
    @POST("charter-biz/order")
    Observable<BaseResult<CharterCreateResult>> getCharterPlace(@Body RequestBody param);
    //  包车价格
    @POST("charter-biz/order")
    Observable<BaseResult<CharterPriceResult>> getCharterPrice(@Body RequestBody param);
    //  位置信息查询
    @POST("charter-biz/query")
    Observable<BaseResult<CityResult>> getCharterLocationCity(@Body RequestBody param);

    //  订单相关接口
    //  取消订单
    @POST("charter-biz/order")
    Observable<BaseResult<Object>> cancelOrder(@Body RequestBody param);
    //  订单详情
    @POST("charter-biz/order")
    Observable<BaseResult<CarOrderDetailResult>> getIntercityDetail(@Body RequestBody param);
    //  订单列表
    @POST("charter-biz/order")
    Observable<BaseResult<CharterOrderResult>> getOrder(@Body RequestBody param);
    //  删除订单
    @POST("charter-biz/order")
    Observable<BaseResult<Object>> getOrderForDelete(@Body RequestBody param);
    //  订单状态
    @POST("charter-biz/order")
    Observable<BaseResult<CarOrderStateResult>> getOrderState(@Body RequestBody param);
    //  包车规则
    @POST("charter-biz/query")
    Observable<BaseResult<List<CharterPriceRuleResult>>> getPriceRule(@Body RequestBody param);
    //  包车退票
    @POST("charter-biz/order")
    Observable<BaseResult<Object>> getCharterRefund(@Body RequestBody param);
    //  包车退票金额
    @POST("charter-biz/order")
    Observable<BaseResult<CharterRefundResult>> getCharterRefundPrice(@Body RequestBody param);
    //  包车配置数据
    @POST("charter-biz/query")
    Observable<BaseResult<CharterLineConfigResult>> getCharterLineConfig(@Body RequestBody param);

    //  包天路线配置查询
    @POST("charter-biz/query")
    Observable<BaseResult<CharterDayConfigResult>> getCharterDayConfig(@Body RequestBody param);
}
