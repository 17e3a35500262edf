/*
 * Request methods for charter ordering: city lookup, day and line product configuration, pricing,
 * placing, refunding, listing, detailing and deleting orders, plus the frequent-rider list. Every
 * method builds a JSON string with an envelope method name, wraps it as a UTF-8 JSON RequestBody,
 * and passes the proxy call together with the caller's callback to setSubscribe inherited from
 * above CarBaseModel. All but the rider list use getBodyParam, so those requests carry the global
 * token but no userToken.
 */
package com.caltevan.client.http.model;

import com.caltevan.base.data.global.PassengerResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.client.data.entity.CityResult;
import com.caltevan.client.data.entity.car.CarCityResult;
import com.caltevan.client.data.entity.charter.CarOrderDetailResult;
import com.caltevan.client.data.entity.charter.CharterCreateResult;
import com.caltevan.client.data.entity.charter.CharterDayConfigResult;
import com.caltevan.client.data.entity.charter.CharterDayProductResult;
import com.caltevan.client.data.entity.charter.CharterLineConfigResult;
import com.caltevan.client.data.entity.charter.CharterLineDetailResult;
import com.caltevan.client.data.entity.charter.CharterLineResult;
import com.caltevan.client.data.entity.charter.CharterLineTypeResult;
import com.caltevan.client.data.entity.charter.CharterOrderResult;
import com.caltevan.client.data.entity.charter.CharterPriceResult;
import com.caltevan.client.data.entity.charter.CharterRefundResult;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CharterModel extends CarBaseModel {

    //获取定位城市
    public void getCharterLocationCity(Map<String, String> params, SingleCallBack<BaseResult<CityResult>> callBack) {
        // The envelope method name "getLocationCity" goes into pubRequest while the params map
        // becomes the body unchanged, so the caller must supply every field the endpoint reads.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getBodyParam("getLocationCity", params));
        setSubscribe(businessApi.getCharterLocationCity(body), callBack);
    }

    /*******共享包车接口*****/
    /**
     * 删除订单
     **/
    public void deleteOrderByUser(Map<String, String> params,SingleCallBack<BaseResult> callBack){
        // Deletion goes through commonApi's order-delete endpoint with method "del", unlike the
        // charter-specific calls, which use businessApi.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getBodyParam("del", params));
        setSubscribe(commonApi.getOrderForDelete(body), callBack);
    }
    /**
     * 获取天配置
     **/
    public void getCharterDayConfig(Map<String, String> params,SingleCallBack<BaseResult<CharterDayConfigResult>> callBack){
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getBodyParam("day_open", params));
        setSubscribe(businessApi.getCharterDayConfig(body), callBack);
    }
    /**
     * 获取天产品信息
     **/
    public void getCharterDayProduct(Map<String, String> params,SingleCallBack<BaseResult<CharterDayProductResult>> callBack){
        // Day products and day configuration both go through businessApi and differ only in
        // envelope method name ("day_products" versus "day_open") and result type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getBodyParam("day_products", params));
        setSubscribe(businessApi.getCharterDayProduct(body), callBack);
    }
    /**
     * 获取线路车型
     **/
    public void getCharterLineCarType(Map<String, String> params,SingleCallBack<BaseResult<CharterLineTypeResult>> callBack){
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getBodyParam("line_capacities", params));
        setSubscribe(businessApi.getCharterLineCarType(body), callBack);
    }
    /**
     * 获取线路城市列表
     **/
    public void getCharterLineCity(Map<String, String> params,SingleCallBack<BaseResult<List<CarCityResult>>> callBack){
        // Cities come back as a bare list of CarCityResult inside BaseResult rather than as a
        // wrapper result object.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getBodyParam("cities", params));
        setSubscribe(businessApi.getCharterCity(body), callBack);
    }
    /**
     * 获取线路产品配置
     **/
    public void getCharterLineConfig(Map<String, String> params,SingleCallBack<BaseResult<CharterLineConfigResult>> callBack){
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getBodyParam("line_config", params));
        setSubscribe(businessApi.getCharterLineConfig(body), callBack);
    }
    /**
     * 获取线路产品详细
     **/
    public void getCharterLineDetail(Map<String, String> params,SingleCallBack<BaseResult<CharterLineDetailResult>> callBack){
        // "line_product" (singular) returns one product's detail, while "line_products" in
        // getCharterLines returns the product list.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getBodyParam("line_product", params));
        setSubscribe(businessApi.getCharterLineDetail(body), callBack);
    }
    /**
     * 获取线路产品列表
     **/
    public void getCharterLines(Map<String, String> params,SingleCallBack<BaseResult<CharterLineResult>> callBack){
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getBodyParam("line_products", params));
        setSubscribe(businessApi.getCharterLines(body), callBack);
    }
    /**
     * 下单
     **/
    public void getCharterPlace(Map<String, String> params,SingleCallBack<BaseResult<CharterCreateResult>> callBack){
        // Placing an order uses envelope method "place" and yields a CharterCreateResult.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getBodyParam("place", params));
        setSubscribe(businessApi.getCharterPlace(body), callBack);
    }
    /**
     * 获取价格
     **/
    public void getCharterPrice(Map<String, String> params,SingleCallBack<BaseResult<CharterPriceResult>> callBack){
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getBodyParam("query_price", params));
        setSubscribe(businessApi.getCharterPrice(body), callBack);
    }
    /**
     * 退款
     **/
    public void getCharterRefund(Map<String, String> params,SingleCallBack<BaseResult> callBack){
        // Refund expects a raw BaseResult with no payload type, whereas "refund_price" in
        // getCharterRefundPrice returns a CharterRefundResult.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getBodyParam("refund", params));
        setSubscribe(businessApi.getCharterRefund(body), callBack);
    }
    /**
     * 获取退款 价格
     **/
    public void getCharterRefundPrice(Map<String, String> params,SingleCallBack<BaseResult<CharterRefundResult>> callBack){
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getBodyParam("refund_price", params));
        setSubscribe(businessApi.getCharterRefundPrice(body), callBack);
    }
    /**
     * 订单列表 包车
     **/
    public void getOrder(Map<String, String> params, SingleCallBack<BaseResult<CharterOrderResult>> callBack) {
        // Order list and detail go through commonApi with the generic method names "list" and
        // "detail"; the detail call uses the intercity detail endpoint but a charter result type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getBodyParam("list", params));
        setSubscribe(commonApi.getOrder(body), callBack);
    }

    /**
     * 订单详情 包车
     **/
    public void getOrderDetail(Map<String, String> params, SingleCallBack<BaseResult<CarOrderDetailResult>> callBack) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getBodyParam("detail", params));
        setSubscribe(commonApi.getIntercityDetail(body), callBack);
    }

    //获取常用乘车人
    public void getPassengerListG(Map<String, String> params, SingleCallBack<BaseResult<List<PassengerResultG>>> callBack){
        // The rider list is the only call here built with getGlobalBodyParam and sent through
        // globalApi, so it uses the global envelope and proxy rather than the ones defined in
        // CarBaseModel.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getGlobalBodyParam("queryRider", params));
        setSubscribe(globalApi.queryRider(body), callBack);
    }

}
