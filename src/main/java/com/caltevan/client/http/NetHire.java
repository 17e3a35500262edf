/*
 * Declares the Retrofit endpoints for the hire business, split across two paths. hire-biz/query
 * serves city checks, start and target cities, both refund-rule lookups, shift lists, bookable
 * times, products, capacities, lines, location city and service areas. hire-biz/hire_order serves
 * order listing, detail, delete, price enquiry, refund amount, refund, cancel, create, sending
 * pick-up points and driver location. Every method takes one okhttp RequestBody, sent unchanged,
 * and returns an RxJava Observable of BaseResult around the typed payload.
 */
package com.caltevan.client.http;

import com.caltevan.base.http.BaseResult;
import com.caltevan.client.data.dao.CarCityResult;
import com.caltevan.client.data.entity.DriverLocationResult;
import com.caltevan.client.data.entity.IntercityCreateResult;
import com.caltevan.client.data.entity.PassengerPoint;
import com.caltevan.client.data.entity.RefundPriceResult;
import com.caltevan.client.data.entity.ServiceAreaResult;
import com.caltevan.client.data.entity.car.CarRefundRuleInfo;
import com.caltevan.client.data.entity.car.CarRefundRuleResult;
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

import okhttp3.RequestBody;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Because many methods share one URL, the request line never tells them apart. The caller's
 * RequestBody must carry whatever selects the operation, and the generic type only decides how the
 * reply is parsed. refundHireOrder and cancelHireOrder have identical signatures and paths, as do
 * hireFindStartCities and hireFindTargetCities, so choosing between them depends entirely on the
 * body. queryLineRefundRuleV1 and queryLineRefundRule post to the same path but parse into
 * different element types: CarRefundRuleInfo and CarRefundRuleResult.
 */
public interface NetHire {

    /**
     * 包车订单列表
     * @param param
     */
    @POST("hire-biz/hire_order")
    Observable<BaseResult<HireOrderResult>> getHireOrder(@Body RequestBody param);

    /**
     * 判断城市开通的服务
     * @param param
     */
    @POST("hire-biz/query")
    Observable<BaseResult<CheckCityResult>> getHireCheckCityOpen(@Body RequestBody param);

    /**
     * 运营城市
     * @param param
     */
    @POST("hire-biz/query")
    Observable<BaseResult<List<CarCityResult>>> hireFindStartCities(@Body RequestBody param);

    /**
     * 删除包车订单
     * @param param
     */
    @POST("hire-biz/hire_order")
    Observable<BaseResult<Object>> getHireOrderForDelete(@Body RequestBody param);

    /**
     * 包车订单详情
     * @param param
     */
    @POST("hire-biz/hire_order")
    Observable<BaseResult<HireOrderDetailResult>> getHireDetail(@Body RequestBody param);

    /**
     * 退款规则接口
     * @param param
     */
    @POST("hire-biz/query")
    Observable<BaseResult<List<CarRefundRuleInfo>>> queryLineRefundRuleV1(@Body RequestBody param);

    /**
     * 退款金额计算
     * @param param
     */
    @POST("hire-biz/hire_order")
    Observable<BaseResult<RefundPriceResult>> getRefundHirePrice(@Body RequestBody param);

    /**
     * 取消/退款
     * @param param
     */
    @POST("hire-biz/hire_order")
    Observable<BaseResult<Object>> refundHireOrder(@Body RequestBody param);

    /**
     * 取消/退款
     * @param param
     */
    @POST("hire-biz/hire_order")
    Observable<BaseResult<Object>> cancelHireOrder(@Body RequestBody param);

    /**
     * 包车询价
     * @param param
     */
    @POST("hire-biz/hire_order")
    Observable<BaseResult<HirePriceResult>> getHireQueryPrice(@Body RequestBody param);

    /**
     * 班次列表
     * @param param
     */
    @POST("hire-biz/query")
    Observable<BaseResult<HireShiftResult>> getHireShiftList(@Body RequestBody param);


    /**
     * 包车订单下单
     * @param param
     */
    @POST("hire-biz/hire_order")
    Observable<BaseResult<IntercityCreateResult>> submitHireCreate(@Body RequestBody param);

    /**
     * 发送接送点
     * @param param
     */
    @POST("hire-biz/hire_order")
    Observable<BaseResult<List<PassengerPoint>>> passengerPosition(@Body RequestBody param);

    /**
     * 司机位置及规划
     * @param param
     */
    @POST("hire-biz/hire_order")
    Observable<BaseResult<DriverLocationResult>> getOrderTicketDriverLocation(@Body RequestBody param);

    /**
     * 可预约时间
     * @param param
     */
    @POST("hire-biz/query")
    Observable<BaseResult<HireAbleTime>> getHireAbleTime(@Body RequestBody param);

    /**
     * 网约车产品查询
     * @param param
     */
    @POST("hire-biz/query")
    Observable<BaseResult<NetCityHireShiftResult>> hireProducts(@Body RequestBody param);

    /**
     * 网约车运力查询
     * @param param
     */
    @POST("hire-biz/query")
    Observable<BaseResult<NetCityHireQueryResult>> hireCapacities(@Body RequestBody param);

    /**
     * 网约车查询线路数据
     * @param param
     */
    @POST("hire-biz/query")
    Observable<BaseResult<NetCityLineResult>> hireGetLines(@Body RequestBody param);

    /**
     * 查询城市目的地
     * @param param
     */
    @POST("hire-biz/query")
    Observable<BaseResult<List<CarCityResult>>> hireFindTargetCities(@Body RequestBody param);

    /**
     * 查询定位所在城市
     * @param param
     */
    @POST("hire-biz/query")
    Observable<BaseResult<NetCityLocationResult>> hireGetLocationCity(@Body RequestBody param);

    /**
     * 查询线路服务区域
     * @param param
     */
    @POST("hire-biz/query")
    Observable<BaseResult<ServiceAreaResult>> hireFindLineArea(@Body RequestBody param);

    /**
     * 退票规则（规则列表）
     */
    @POST("hire-biz/query")
    Observable<BaseResult<List<CarRefundRuleResult>>> queryLineRefundRule(@Body RequestBody body);
}
