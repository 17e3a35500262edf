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

import f9.w_2;

import i7.e_2;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Every call posts to either charter-biz/query or charter-biz/order, so the path alone does not
 * tell the operations apart; what selects the operation has to travel in the body.
 */
public interface NetCharter {

    //  包车相关接口
    //  包车城市列表查询
    @POST("charter-biz/query")
    e_2<BaseResult<List<CharterCityResult>>> getCharterCity(@Body w_2 param);
    //  包车路线查询
    @POST("charter-biz/query")
    e_2<BaseResult<List<CharterLineResult>>> getCharterLines(@Body w_2 param);
    //  包车路线详情查询
    @POST("charter-biz/query")
    e_2<BaseResult<CharterLineDetailResult>> getCharterLineDetail(@Body w_2 param);
    //  包车车型查询
    @POST("charter-biz/query")
    e_2<BaseResult<List<CharterLineTypeResult>>> getCharterLineCarType(@Body w_2 param);
    //  日包车产品查询
    @POST("charter-biz/query")
    e_2<BaseResult<CharterDayProductResult>> getCharterDayProduct(@Body w_2 param);
    //  包车创建
    @POST("charter-biz/order")
    e_2<BaseResult<CharterCreateResult>> getCharterPlace(@Body w_2 param);
    //  包车价格
    @POST("charter-biz/order")
    e_2<BaseResult<CharterPriceResult>> getCharterPrice(@Body w_2 param);
    //  位置信息查询
    @POST("charter-biz/query")
    e_2<BaseResult<CityResult>> getCharterLocationCity(@Body w_2 param);

    //  订单相关接口
    //  取消订单
    @POST("charter-biz/order")
    e_2<BaseResult<Object>> cancelOrder(@Body w_2 param);
    //  订单详情
    @POST("charter-biz/order")
    e_2<BaseResult<CarOrderDetailResult>> getIntercityDetail(@Body w_2 param);
    //  订单列表
    @POST("charter-biz/order")
    e_2<BaseResult<CharterOrderResult>> getOrder(@Body w_2 param);
    //  删除订单
    @POST("charter-biz/order")
    e_2<BaseResult<Object>> getOrderForDelete(@Body w_2 param);
    //  订单状态
    @POST("charter-biz/order")
    e_2<BaseResult<CarOrderStateResult>> getOrderState(@Body w_2 param);
    //  包车规则
    @POST("charter-biz/query")
    e_2<BaseResult<List<CharterPriceRuleResult>>> getPriceRule(@Body w_2 param);
    //  包车退票
    @POST("charter-biz/order")
    e_2<BaseResult<Object>> getCharterRefund(@Body w_2 param);
    //  包车退票金额
    @POST("charter-biz/order")
    e_2<BaseResult<CharterRefundResult>> getCharterRefundPrice(@Body w_2 param);
    //  包车配置数据
    @POST("charter-biz/query")
    e_2<BaseResult<CharterLineConfigResult>> getCharterLineConfig(@Body w_2 param);

    //  包天路线配置查询
    @POST("charter-biz/query")
    e_2<BaseResult<CharterDayConfigResult>> getCharterDayConfig(@Body w_2 param);
}
