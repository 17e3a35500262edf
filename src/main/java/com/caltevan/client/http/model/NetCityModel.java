/*
 * Sends the app's intercity and hire requests. Each public method turns a caller's parameter map
 * into a JSON string with an inherited body builder, wraps it in an OkHttp request body, and
 * passes the matching API call and the caller's callback to the inherited setSubscribe. Every
 * method is void, so any result must come back through the callback. The Quick methods,
 * getSystemConfig and getQueryPrice use intercityApi; the Hire methods use hireApi; notice,
 * coupon, user and rider lookups use globalApi. The class keeps no state of its own, so its
 * methods can be called in any order.
 */
package com.caltevan.client.http.model;

import com.caltevan.base.data.dao.UserInfoResultG;
import com.caltevan.base.data.global.CouponMatchResultG;
import com.caltevan.base.data.global.PassengerResultG;
import com.caltevan.base.data.global.ProtocolListResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.client.data.dao.CarCityResult;
import com.caltevan.client.data.dao.CarConfigResult;
import com.caltevan.client.data.entity.IntercityCreateResult;
import com.caltevan.client.data.entity.QueryPriceResult;
import com.caltevan.client.data.entity.car.CarRefundRuleResult;
import com.caltevan.client.data.entity.hire.HirePriceResult;
import com.caltevan.client.data.entity.netcity.CheckCityResult;
import com.caltevan.client.data.entity.netcity.NetCityHireQueryResult;
import com.caltevan.client.data.entity.netcity.NetCityHireShiftResult;
import com.caltevan.client.data.entity.netcity.NetCityLineResult;
import com.caltevan.client.data.entity.netcity.NetCityLocationResult;
import com.caltevan.client.data.entity.netcity.NetCityQuickShiftResult;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Declares no fields. globalApi, intercityApi, hireApi and the body and subscribe helpers come
 * from the superclass chain, so any change to how every request is built or sent belongs there.
 */
public class NetCityModel extends CarBaseModel {

    /**
     * The first argument to getGlobalBodyParam names the remote method inside the body. This
     * overload takes a String map, so callers must convert numbers and flags to strings first.
     */
    public void getNotice(Map<String,String> param, SingleCallBack<BaseResult<ProtocolListResultG>> callBack){
        String parameter=getGlobalBodyParam("findContentListByLimit",param);
        // OkHttp encodes the string with the charset in the media type, so non-ASCII values such
        // as city names go out as UTF-8.
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"), parameter);
        setSubscribe(globalApi.findContentListByLimit(body),callBack);
    }

    /**
     * The Quick and Hire location lookups build the same getLocationCity body. Only the API object
     * on the last line picks the service, so changing intercityApi to hireApi sends the request to
     * the other backend with no other sign.
     */
    public void getQuickLocationCity(Map<String,String> param, SingleCallBack<BaseResult<NetCityLocationResult>> callBack){
        String parameter=getGlobalBodyParam("getLocationCity",param);
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"), parameter);
        setSubscribe(intercityApi.quickGetLocationCity(body),callBack);
    }

    /**
     * The start and target city lookups differ only in the method name, findStartCities or
     * findTargetCities. Both give the callback a list of CarCityResult.
     */
    public void getQuickFindStartCities(Map<String,String> param, SingleCallBack<BaseResult<List<CarCityResult>>> callBack){
        String parameter=getGlobalBodyParam("findStartCities",param);
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"), parameter);
        setSubscribe(intercityApi.quickFindStartCities(body),callBack);
    }

    public void getQuickFindTargetCities(Map<String,String> param, SingleCallBack<BaseResult<List<CarCityResult>>> callBack){
        String parameter=getGlobalBodyParam("findTargetCities",param);
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"), parameter);
        setSubscribe(intercityApi.quickFindTargetCities(body),callBack);
    }

    /**
     * The final modifier on param only stops reassignment. No inner class here captures it.
     */
    public void getSystemConfig(final Map<String,String> param, SingleCallBack<BaseResult<CarConfigResult>> callBack){
        String parameter=getGlobalBodyParam("configs",param);
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"), parameter);
        setSubscribe(intercityApi.getSystemConfig(body),callBack);
    }

    /**
     * getHireLines sends the same lines body with the same NetCityLineResult type through hireApi.
     */
    public void getQuickLines(Map<String,String> param, SingleCallBack<BaseResult<NetCityLineResult>> callBack){
        String parameter=getGlobalBodyParam("lines",param);
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"), parameter);
        setSubscribe(intercityApi.quickGetLines(body),callBack);
    }

    /**
     * getHireCheckCityOpen builds the same checkCityOpen body. Both report a CheckCityResult, so
     * callers can handle the intercity and hire answers alike.
     */
    public void getQuickCheckCityOpen(Map<String,String> param, SingleCallBack<BaseResult<CheckCityResult>> callBack){
        final String parameter=getGlobalBodyParam("checkCityOpen",param);
        final RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),parameter);
        setSubscribe(intercityApi.quickCheckCityOpen(body),callBack);
    }

    public void getHireCheckCityOpen(Map<String,String> param, SingleCallBack<BaseResult<CheckCityResult>> callBack){
        final String parameter=getGlobalBodyParam("checkCityOpen",param);
        final RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),parameter);
        setSubscribe(hireApi.getHireCheckCityOpen(body),callBack);
    }

    /**
     * getHireRefundRule also sends queryLineRefundRule. Both return a list of CarRefundRuleResult,
     * and which line's rules are asked for depends only on the keys in param.
     */
    public void getQuickRefundRule(Map<String,String> param,SingleCallBack<BaseResult<List<CarRefundRuleResult>>> callBack){
        String parameter=getGlobalBodyParam("queryLineRefundRule",param);
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"), parameter);
        setSubscribe(intercityApi.queryLineRefundRule(body),callBack);
    }

    /**
     * Takes a Map of String to Object and uses getGlobalBodyObjectParam, so values need not be
     * strings. getHireShift sends the same products method but expects NetCityHireShiftResult
     * instead of NetCityQuickShiftResult.
     */
    public void getQuickShift(Map<String,Object> param, SingleCallBack<BaseResult<NetCityQuickShiftResult>> callBack){
        String parameter=getGlobalBodyObjectParam("products",param);
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"), parameter);
        setSubscribe(intercityApi.quickProducts(body),callBack);
    }

    /**
     * Places an order through the place method. Each call builds a new body and makes its own
     * setSubscribe call, so if a caller calls twice, two place requests go out.
     */
    public void submitQuickCreate(final Map<String,Object> param, SingleCallBack<BaseResult<IntercityCreateResult>> callBack){
        String parameter=getGlobalBodyObjectParam("place",param);
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"), parameter);
        setSubscribe(intercityApi.submitQuickCreate(body),callBack);
    }

    /**
     * This is the hire copy of getQuickLocationCity and differs only in using hireApi.
     */
    public void getHireLocationCity(Map<String,String> param, SingleCallBack<BaseResult<NetCityLocationResult>> callBack){
        String parameter=getGlobalBodyParam("getLocationCity",param);
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"), parameter);
        setSubscribe(hireApi.hireGetLocationCity(body),callBack);
    }

    public void getHireFindStartCities(Map<String,String> param, SingleCallBack<BaseResult<List<CarCityResult>>> callBack){
        String parameter=getGlobalBodyParam("findStartCities",param);
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"), parameter);
        setSubscribe(hireApi.hireFindStartCities(body),callBack);
    }

    public void getHireFindTargetCities(Map<String,String> param, SingleCallBack<BaseResult<List<CarCityResult>>> callBack){
        String parameter=getGlobalBodyParam("findTargetCities",param);
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"), parameter);
        setSubscribe(hireApi.hireFindTargetCities(body),callBack);
    }

    /**
     * Asks hireApi for capacities. The reply is a NetCityHireQueryResult, with no shift or price
     * data in its type.
     */
    public void getHireQuery(Map<String,String> param, SingleCallBack<BaseResult<NetCityHireQueryResult>> callBack){
        String parameter=getGlobalBodyParam("capacities",param);
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"), parameter);
        setSubscribe(hireApi.hireCapacities(body),callBack);
    }

    /**
     * The body matches getQuickRefundRule, and hireApi handles it.
     */
    public void getHireRefundRule(Map<String,String> param,SingleCallBack<BaseResult<List<CarRefundRuleResult>>> callBack){
        String parameter=getGlobalBodyParam("queryLineRefundRule",param);
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"), parameter);
        setSubscribe(hireApi.queryLineRefundRule(body),callBack);
    }

    public void getHireLines(Map<String,String> param, SingleCallBack<BaseResult<NetCityLineResult>> callBack){
        String parameter=getGlobalBodyParam("lines",param);
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"), parameter);
        setSubscribe(hireApi.hireGetLines(body),callBack);
    }

    /**
     * The param map is of Object type, like the other shift, price and create calls that go
     * through getGlobalBodyObjectParam.
     */
    public void getHireShift(Map<String,Object> param,SingleCallBack<BaseResult<NetCityHireShiftResult>> callBack){
        String parameter=getGlobalBodyObjectParam("products",param);
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"), parameter);
        setSubscribe(hireApi.hireProducts(body),callBack);
    }

    /**
     * Sends query_price from a String map through getGlobalBodyParam. getHireQueryPrice sends the
     * same method name from an Object map and gets a HirePriceResult instead of a
     * QueryPriceResult, so the two maps are not interchangeable.
     */
    public void getQueryPrice(Map<String,String> param, SingleCallBack<BaseResult<QueryPriceResult>> callBack){
        String parameter=getGlobalBodyParam("query_price",param);
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"), parameter);
        setSubscribe(intercityApi.getQueryPrice(body),callBack);
    }

    public void getHireQueryPrice(Map<String,Object> param,SingleCallBack<BaseResult<HirePriceResult>> callBack){
        String parameter=getGlobalBodyObjectParam("query_price",param);
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"), parameter);
        setSubscribe(hireApi.getHireQueryPrice(body),callBack);
    }

    /**
     * submitQuickCreate builds the same place body and result type. Only hireApi makes this a hire
     * order.
     */
    public void submitHireCreate(final Map<String,Object> param, SingleCallBack<BaseResult<IntercityCreateResult>> callBack){
        String parameter=getGlobalBodyObjectParam("place",param);
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"), parameter);
        setSubscribe(hireApi.submitHireCreate(body),callBack);
    }

    /**
     * Coupon matching goes to globalApi, not to the intercity or hire API. It takes an Object map,
     * so the values passed from the booking screens need not be strings.
     */
    public void getBaseMatchCoupon(Map<String,Object> param, SingleCallBack<BaseResult<CouponMatchResultG>> callBack){
        String parameter=getGlobalBodyObjectParam("matchCoupon",param);
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"), parameter);
        setSubscribe(globalApi.matchCoupon(body),callBack);
    }

    /**
     * Looks up the user through globalApi's getByCondition. Which user comes back depends only on
     * the keys in params.
     */
    public void getUserInfo(Map<String,String> params, SingleCallBack<BaseResult<UserInfoResultG>> callBack){
        final String parameter=getGlobalBodyParam("getByCondition",params);
        final RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),parameter);
        setSubscribe(globalApi.getByCondition(body),callBack);
    }

    /**
     * Gets the saved riders through queryRider on globalApi. The callback gets a list of
     * PassengerResultG, which may be empty if the service returns no riders.
     */
    public void getPassengerListG(Map<String,String> params, SingleCallBack<BaseResult<List<PassengerResultG>>> callBack){
        final String parameter=getGlobalBodyParam("queryRider",params);
        final RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),parameter);
        setSubscribe(globalApi.queryRider(body),callBack);
    }
}
