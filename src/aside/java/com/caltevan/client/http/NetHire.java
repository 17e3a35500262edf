package com.caltevan.client.http;

import com.caltevan.base.http.BaseResult;
import com.caltevan.client.data.dao.CarCityResult;
import com.caltevan.client.data.entity.DriverLocationResult;
import com.caltevan.client.data.entity.IntercityCreateResult;
import com.caltevan.client.data.entity.PassengerPoint;
import com.caltevan.client.data.entity.RefundPriceResult;
import com.caltevan.client.data.entity.ServiceAreaResult;
import com.caltevan.client.data.entity.car.CarRefundRuleInfo;
import com.caltevan.client.data.entity.hire.HireAbleTime;
import com.caltevan.client.data.entity.hire.HireOrderDetailResult;
import com.caltevan.client.data.entity.hire.HireOrderResult;
import com.caltevan.client.data.entity.hire.HirePriceResult;
import com.caltevan.client.data.entity.hire.HireShiftResult;
import com.caltevan.client.data.entity.netcity.CheckCityResult;
import com.caltevan.client.data.entity.netcity.NetCityHireQueryResult;
import com.caltevan.client.data.entity.netcity.NetCityHireShiftResult;
import com.caltevan.client.data.entity.netcity.NetCityLineResult;
import com.caltevan.client.data.entity.netcity.NetCityLocationResult;

import f9.w_2;

import i7.e_2;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The calls split between hire-biz/query and hire-biz/hire_order; several share a path, so the
 * body, not the path, distinguishes them.
 */
public interface NetHire {

    /**
     * 包车订单列表
     * @param param
     */
    @POST("hire-biz/hire_order")
    e_2<BaseResult<HireOrderResult>> getHireOrder(@Body w_2 param);

    /**
     * 判断城市开通的服务
     * @param param
     */
    @POST("hire-biz/query")
    e_2<BaseResult<CheckCityResult>> getHireCheckCityOpen(@Body w_2 param);

    /**
     * 运营城市
     * @param param
     */
    @POST("hire-biz/query")
    e_2<BaseResult<List<CarCityResult>>> hireFindStartCities(@Body w_2 param);

    /**
     * 删除包车订单
     * @param param
     */
    @POST("hire-biz/hire_order")
    e_2<BaseResult<Object>> getHireOrderForDelete(@Body w_2 param);

    /**
     * 包车订单详情
     * @param param
     */
    @POST("hire-biz/hire_order")
    e_2<BaseResult<HireOrderDetailResult>> getHireDetail(@Body w_2 param);

    /**
     * 退款规则接口
     * @param param
     */
    @POST("hire-biz/query")
    e_2<BaseResult<List<CarRefundRuleInfo>>> queryLineRefundRuleV1(@Body w_2 param);

    /**
     * 退款金额计算
     * @param param
     */
    @POST("hire-biz/hire_order")
    e_2<BaseResult<RefundPriceResult>> getRefundHirePrice(@Body w_2 param);

    /**
     * 取消/退款
     * @param param
     */
    @POST("hire-biz/hire_order")
    e_2<BaseResult<Object>> refundHireOrder(@Body w_2 param);

    /**
     * 取消/退款
     * @param param
     */
    @POST("hire-biz/hire_order")
    e_2<BaseResult<Object>> cancelHireOrder(@Body w_2 param);

    /**
     * 包车询价
     * @param param
     */
    @POST("hire-biz/hire_order")
    e_2<BaseResult<HirePriceResult>> getHireQueryPrice(@Body w_2 param);

    /**
     * 班次列表
     * @param param
     */
    @POST("hire-biz/query")
    e_2<BaseResult<HireShiftResult>> getHireShiftList(@Body w_2 param);


    /**
     * 包车订单下单
     * @param param
     */
    @POST("hire-biz/hire_order")
    e_2<BaseResult<IntercityCreateResult>> submitHireCreate(@Body w_2 param);

    /**
     * 发送接送点
     * @param param
     */
    @POST("hire-biz/hire_order")
    e_2<BaseResult<List<PassengerPoint>>> passengerPosition(@Body w_2 param);

    /**
     * 司机位置及规划
     * @param param
     */
    @POST("hire-biz/hire_order")
    e_2<BaseResult<DriverLocationResult>> getOrderTicketDriverLocation(@Body w_2 param);

    /**
     * 可预约时间
     * @param param
     */
    @POST("hire-biz/query")
    e_2<BaseResult<HireAbleTime>> getHireAbleTime(@Body w_2 param);

    /**
     * 网约车产品查询
     * @param param
     */
    @POST("hire-biz/query")
    e_2<BaseResult<NetCityHireShiftResult>> hireProducts(@Body w_2 param);

    /**
     * 网约车运力查询
     * @param param
     */
    @POST("hire-biz/query")
    e_2<BaseResult<NetCityHireQueryResult>> hireCapacities(@Body w_2 param);

    /**
     * 网约车查询线路数据
     * @param param
     */
    @POST("hire-biz/query")
    e_2<BaseResult<NetCityLineResult>> hireGetLines(@Body w_2 param);

    /**
     * 查询城市目的地
     * @param param
     */
    @POST("hire-biz/query")
    e_2<BaseResult<List<CarCityResult>>> hireFindTargetCities(@Body w_2 param);

    /**
     * 查询定位所在城市
     * @param param
     */
    @POST("hire-biz/query")
    e_2<BaseResult<NetCityLocationResult>> hireGetLocationCity(@Body w_2 param);

    /**
     * 查询线路服务区域
     * @param param
     */
    @POST("hire-biz/query")
    e_2<BaseResult<ServiceAreaResult>> hireFindLineArea(@Body w_2 param);


}
