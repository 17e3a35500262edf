/*
 * Declares the charter-service HTTP endpoints as a Retrofit interface; each method POSTs a
 * `RequestBody` the caller builds and returns an RxJava `Observable` of the parsed `BaseResult`.
 * Most methods share one of two paths, `api/charter_order` or `api/charter_query`, so the body the
 * caller sends decides which operation the server performs. The declared generic type alone
 * decides which entity Gson maps the reply's payload into.
 */
package com.caltevan.client.http;

import com.caltevan.base.http.BaseResult;
import com.caltevan.client.data.entity.CityResult;
import com.caltevan.client.data.entity.car.CarCityResult;
import com.caltevan.client.data.entity.charter.CharterCreateResult;
import com.caltevan.client.data.entity.charter.CharterDayConfigResult;
import com.caltevan.client.data.entity.charter.CharterDayProductResult;
import com.caltevan.client.data.entity.charter.CharterLineConfigResult;
import com.caltevan.client.data.entity.charter.CharterLineDetailResult;
import com.caltevan.client.data.entity.charter.CharterLineResult;
import com.caltevan.client.data.entity.charter.CharterLineTypeResult;
import com.caltevan.client.data.entity.charter.CharterPriceResult;
import com.caltevan.client.data.entity.charter.CharterRefundResult;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface NetBusiness
{
    /**
     * Placing an order and pricing one use the same path, so a body meant for one sent through the
     * other gets parsed into the wrong result type.
     */
    @POST("api/charter_order")
    Observable<BaseResult<CharterCreateResult>> getCharterPlace(@Body RequestBody requestBody);

    @POST("api/charter_order")
    Observable<BaseResult<CharterPriceResult>> getCharterPrice(@Body RequestBody requestBody);

    @POST("api/charter_query")
    Observable<BaseResult<CityResult>> getCharterLocationCity(@Body RequestBody requestBody);

    /**
     * The payload here is declared as a list, so the reply must carry a JSON array where the other
     * query methods expect an object.
     */
    @POST("api/charter_query")
    Observable<BaseResult<List<CarCityResult>>> getCharterCity(@Body RequestBody requestBody);

    @POST("api/charter_query")
    Observable<BaseResult<CharterLineResult>> getCharterLines(@Body RequestBody requestBody);

    @POST("api/charter_query")
    Observable<BaseResult<CharterLineDetailResult>> getCharterLineDetail(@Body RequestBody requestBody);

    @POST("api/charter_query")
    Observable<BaseResult<CharterLineTypeResult>> getCharterLineCarType(@Body RequestBody requestBody);

    @POST("api/charter_query")
    Observable<BaseResult<CharterLineConfigResult>> getCharterLineConfig(@Body RequestBody requestBody);

    @POST("api/charter_query")
    Observable<BaseResult<CharterDayProductResult>> getCharterDayProduct(@Body RequestBody requestBody);

    @POST("api/charter_query")
    Observable<BaseResult<CharterDayConfigResult>> getCharterDayConfig(@Body RequestBody requestBody);

    /**
     * The raw `BaseResult` gives the payload no entity type, so callers of the refund request only
     * get the envelope. Use `getCharterRefundPrice` for a typed refund amount.
     */
    @POST("api/charter_order")
    Observable<BaseResult> getCharterRefund(@Body RequestBody requestBody);

    @POST("api/charter_order")
    Observable<BaseResult<CharterRefundResult>> getCharterRefundPrice(@Body RequestBody requestBody);
}
