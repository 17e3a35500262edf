/*
 * Declares the shared order and common-data endpoints as a Retrofit interface. Each method POSTs a
 * caller-built body to `api2/order` or `api2/common`, and the request body selects the operation.
 * The generic return type fixes how the reply's payload is parsed.
 */
package com.caltevan.client.http;

import com.caltevan.base.http.BaseResult;
import com.caltevan.client.data.entity.HolidayResult;
import com.caltevan.client.data.entity.PassengerPoint;
import com.caltevan.client.data.entity.charter.CarOrderDetailResult;
import com.caltevan.client.data.entity.charter.CharterOrderResult;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface NetCommon
{
    /**
     * Evaluating and deleting an order return a raw `BaseResult`, so only the envelope is
     * available to callers, with no typed payload.
     */
    @POST("api2/order")
    Observable<BaseResult> evaluate(@Body RequestBody requestBody);

    @POST("api2/order")
    Observable<BaseResult<List<PassengerPoint>>> passengerPosition(@Body RequestBody requestBody);

    @POST("api2/order")
    Observable<BaseResult<CharterOrderResult>> getOrder(@Body RequestBody requestBody);

    @POST("api2/order")
    Observable<BaseResult> getOrderForDelete(@Body RequestBody requestBody);

    @POST("api2/order")
    Observable<BaseResult<CarOrderDetailResult>> getIntercityDetail(@Body RequestBody requestBody);

    /**
     * This is the only method here on `api2/common` rather than `api2/order`.
     */
    @POST("api2/common")
    Observable<BaseResult<HolidayResult>> getHoliday(@Body RequestBody requestBody);
}
