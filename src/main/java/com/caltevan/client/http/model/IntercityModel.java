/*
 * Builds one JSON request body per call and passes the matching endpoint call, with the caller's
 * callback, to the inherited setSubscribe. Every method does the same two steps. First it gives an
 * operation label and the caller's map to a body builder. Then it picks one endpoint method on
 * hireApi, intercityApi or globalApi. The class keeps no state of its own and returns nothing, so
 * each result reaches the caller only through the SingleCallBack, typed by that endpoint's
 * BaseResult payload. No call order is enforced here: flows such as pricing and then placing an
 * order are sequenced by the caller, which copies values from one result into the next map.
 */
package com.caltevan.client.http.model;

import com.caltevan.base.data.dao.AdvertisementResultG;
import com.caltevan.base.data.dao.UserInfoResultG;
import com.caltevan.base.data.global.CommentBriefResultG;
import com.caltevan.base.data.global.CommentTemplateG;
import com.caltevan.base.data.global.CouponMatchResultG;
import com.caltevan.base.data.global.HolidayResultG;
import com.caltevan.base.data.global.MemberCardResultG;
import com.caltevan.base.data.global.MemberMatchResultG;
import com.caltevan.base.data.global.PackageAndMemberResultG;
import com.caltevan.base.data.global.PassengerResultG;
import com.caltevan.base.data.global.ProtocolListResultG;
import com.caltevan.base.data.global.ServicePackageResultG;
import com.caltevan.base.data.global.UserCommentResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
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
import com.caltevan.client.data.entity.car.CarRefundRuleResult;
import com.caltevan.client.data.entity.car.PopularResult;
import com.caltevan.client.data.entity.car.QuickAddressHistoryResult;
import com.caltevan.client.data.entity.car.QuickOrderDetailResult;
import com.caltevan.client.data.entity.car.QuickOrderResult;
import com.caltevan.client.data.entity.car.QuickShiftDetailResult;
import com.caltevan.client.data.entity.car.QuickShiftInfo;
import com.caltevan.client.data.entity.car.TimeStampResult;
import com.caltevan.client.data.entity.hire.HireAbleTime;
import com.caltevan.client.data.entity.hire.HireOrderDetailResult;
import com.caltevan.client.data.entity.hire.HireOrderResult;
import com.caltevan.client.data.entity.hire.HirePriceResult;
import com.caltevan.client.data.entity.hire.HireShiftResult;
import com.caltevan.client.data.entity.netcity.NetCityHireQueryResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The hireApi, intercityApi and globalApi objects, the two body builders and setSubscribe are all
 * inherited from CarBaseModel. This class reads no key from the maps it receives and checks none
 * of them; each map goes as is to a builder. A method taking Map<String,Object> always uses
 * getGlobalBodyObjectParam, and one taking Map<String,String> always uses getGlobalBodyParam. Keep
 * that pairing when adding a method.
 */
public class IntercityModel extends CarBaseModel {

     /**
        * 查询定制包车车型信息
        * @param map
        * capacity  车型
        * @param back
        */
    public void getCarList(Map<String,Object> map, SingleCallBack<BaseResult<NetCityHireQueryResult>> back) {
        // The media type string is parsed on every call and marks the body as UTF-8 JSON. The
        // label "capacitiesMultiLine" and the Object-valued map go to the builder together, so
        // capacity may be any object type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyObjectParam("capacitiesMultiLine" , map));
        // The body becomes a request only when handed to hireApi.hireCapacities. setSubscribe then
        // ties that call to back, which receives a BaseResult<NetCityHireQueryResult>.
        setSubscribe(hireApi.hireCapacities(body) , back);
    }


    /**
     * 查询特色班线列表
     * @param map orderType 订单类型
     * @param back
     */
    public void getHireShiftList(Map<String,String> map, SingleCallBack<BaseResult<HireShiftResult>> back) {
        // The map is String-valued, so orderType has to be put in as text: an order type of 1 goes
        // in as "1". Its list still comes from hireApi.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("findLinesMultiLine" , map));
        setSubscribe(hireApi.getHireShiftList(body) , back);
    }

    /**
     * 定制包车用于价格计算的接口
     * @param map
     * beginTime    string  N   预约时间（多班次时为yyyy-mm-dd）
     * duration     Integer N   包车时长（小时）
     * mile         Integer N   预计公里数
     * capacity     string  N   车型
     * lineId       Long    Y   班线id
     *    couponId     Long    N   优惠券id
     *     payType      Integer Y   付款方式:0:在线支付，1:卡/现金，2:微信
     * back
     */
    public void getHireQueryPrice(Map<String,Object> map, SingleCallBack<BaseResult<HirePriceResult>> back) {
        // With the Object map, numeric fields keep their types: duration 4 stays an Integer and
        // lineId 12 stays a Long, where a String map would force "4" and "12". The "query_price"
        // label is also used by getQueryPrice. That method differs in endpoint (intercityApi), map
        // type and result type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyObjectParam("query_price" , map));
        // The HirePriceResult reaches back only after the hire endpoint answers. Nothing here
        // stores it for the later create call.
        setSubscribe(hireApi.getHireQueryPrice(body) , back);
    }
    /**
     * 提交定制包车班线创建接口
     * @param map
     * beginTime    string  N   预约时间（多班次时为yyyy-mm-dd）
     * duration     Integer N   包车时长（小时）
     * mile         Integer N   预计公里数
     * capacity     string  N   车型
     * lineId       Long    Y   班线id
     *    couponId     Long    N   优惠券id
     *     payType      Integer Y   付款方式:0:在线支付，1:卡/现金，2:微信
     * back
     */
    public void submitHireCreate(Map<String,Object> map, SingleCallBack<BaseResult<IntercityCreateResult>> back) {
        // Its documented keys are the same as getHireQueryPrice's. The "place" label is shared
        // with submitQuickCreate, and only the choice of hireApi.submitHireCreate sends this one
        // to the hire endpoint.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyObjectParam("place" , map));
        setSubscribe(hireApi.submitHireCreate(body) , back);
    }

    /**
     * 可预约的时间
     * @param map
     * capacity     string  N   车型
     * lineId       Long    Y   班线id
     * @param back
     */
    public void getAbleTime(Map<String,Object> map, SingleCallBack<BaseResult<HireAbleTime>> back) {
        // lineId is documented as required and capacity as optional. Neither is checked here, so a
        // missing lineId is noticed only by what the server sends back.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyObjectParam("getAbleTimeMultiLine" , map));
        setSubscribe(hireApi.getHireAbleTime(body) , back);
    }

    /**
     * 请求系统时间戳
     * @param map
     * @param back
     */
    public void getServiceTime(Map<String,String> map, SingleCallBack<BaseResult<TimeStampResult>> back) {
        // A map is still expected even though no keys are documented. The body is built from the
        // label "getTimestamp" plus whatever entries the map holds.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("getTimestamp" , map));
        // This timestamp request goes through intercityApi, not hireApi.
        setSubscribe(intercityApi.getTimestamp(body) , back);
    }


    /**
     * 获取国际城市
     * @param map
     */
    public void findStartCities(Map<String,String> map, SingleCallBack<BaseResult<List<CarCityResult>>> back) {
        // intercityApi and hireApi each have a start-city call built from the same
        // "findStartCities" label. getHireFindStartCities is the hire counterpart, and both
        // deliver List<CarCityResult>.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("findStartCities" , map));
        setSubscribe(intercityApi.findStartCities(body) , back);
    }

    /**
     * 获取国际目标城市，出发城市删除后，其他城市改变
     * @param map
     */
    public void findTargetCities(Map<String,String> map, SingleCallBack<BaseResult<List<CarCityResult>>> back) {
        // The "findTargetCities" label is reused by getHireFindTargetCities. Which service answers
        // is decided only by the API object.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("findTargetCities" , map));
        setSubscribe(intercityApi.findTargetCities(body) , back);
    }


    /**
     * 获取国际城市(定制包车)
     * @param map
     */
    public void getHireFindStartCities(Map<String,String> map, SingleCallBack<BaseResult<List<CarCityResult>>> back) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("findStartCities" , map));
        // Same label and result type as findStartCities; only hireApi.hireFindStartCities differs.
        setSubscribe(hireApi.hireFindStartCities(body) , back);
    }

    /**
     * 获取国际目标城市，出发城市删除后，其他城市改变(定制包车)
     * @param map
     */
    public void getHireFindTargetCities(Map<String,String> map, SingleCallBack<BaseResult<List<CarCityResult>>> back) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("findTargetCities" , map));
        // Pairs with getHireFindStartCities the way findTargetCities pairs with findStartCities.
        setSubscribe(hireApi.hireFindTargetCities(body) , back);
    }

    /**
     * 查询当前城市
     * @param map
     * longitude    String N   经度
     * latitude     String N   纬度
     * @param back
     */
    public void getLocationCity(Map<String,String> map, SingleCallBack<BaseResult<CityResult>> back) {
        // Coordinates go in as strings because the map is String-valued: a longitude of 116.4 is
        // put as "116.4".
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("getLocationCity" , map));
        setSubscribe(intercityApi.getLocationCity(body) , back);
    }

    /**
     * 查询热线班线
     * @param map
     * latitude     String N   纬度
     * longitude    String N   经度
     * cityName     String N   当前城市
     * @param back
     */
    public void getPopularLine(Map<String,String> map, SingleCallBack<BaseResult<List<PopularResult>>> back) {
        // getPopularLine and getAllPopularLine both deliver List<PopularResult> from intercityApi
        // but use different labels. Only this one documents latitude, longitude and cityName keys.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("listPopularLine" , map));
        setSubscribe(intercityApi.getPopularLine(body) , back);
    }

    /**
     * 查询全部热线班线
     */
    public void getAllPopularLine(Map<String,String> map, SingleCallBack<BaseResult<List<PopularResult>>> back) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("listAllPopularLine" , map));
        // No keys are documented, yet a map is still required for the builder.
        setSubscribe(intercityApi.getAllPopularLine(body) , back);
    }

    /**
     * 乘车人列表
     * @param map
     * passengerName    string  N   乘坐人
     * mobile           string  N   乘坐人手机号
     * userId           string  Y   用户id
     * @param back
     */
    public void getPassengerListG(Map<String,String> map, SingleCallBack<BaseResult<List<PassengerResultG>>> back) {
        // The rider list comes from globalApi under the label "queryRider", not from the hire or
        // intercity APIs. userId is the only documented required key.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("queryRider",map));
        setSubscribe(globalApi.queryRider(body),back);
    }



    /**
     * 查询特色班线列表
     * @param map startCity  起点城市
     * @param back
     */
    public void getQuickShiftList(Map<String,String> map,SingleCallBack<BaseResult<List<QuickShiftInfo>>> back){
        // Delivers List<QuickShiftInfo>, the same element type getChangeQuickShift delivers,
        // though it uses the label "findLines".
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("findLines",map));
        setSubscribe(intercityApi.findQuickLines(body),back);
    }

    /**
     * 获取国际城市服务区域
     * @param map
     */
    public void quickFindLineArea(Map<String,String> map, SingleCallBack<BaseResult<ServiceAreaResult>> back){
        // The intercity service area uses the label "findLineArea", while hireFindLineArea uses
        // "getLineArea". Both deliver a ServiceAreaResult.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("findLineArea",map));
        setSubscribe(intercityApi.quickFindLineArea(body),back);
    }

    /**
     * 获取定制包车服务区域
     * @param map
     */
    public void hireFindLineArea(Map<String,String> map, SingleCallBack<BaseResult<ServiceAreaResult>> back){
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("getLineArea",map));
        // Routed through hireApi.hireFindLineArea, so the label differs from the intercity call
        // even though the result type is the same.
        setSubscribe(hireApi.hireFindLineArea(body),back);
    }

    /**
     * 获取当前订单列表
     * _dataRange		是			状态:0全部,1进行中,2已关闭
     */
    public void getQuickOrderList(Map<String,String> map,SingleCallBack<BaseResult<QuickOrderResult>> back){
        // The "list" label is shared with getOrderList. The endpoint, not the label, decides
        // whether a QuickOrderResult or a HireOrderResult comes back. The documented _dataRange
        // value (0, 1 or 2) must be put in as a string such as "1".
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("list",map));
        setSubscribe(intercityApi.getQuickOrder(body),back);
    }

    /**
     * 获取当前订单列表
     * _dataRange		是			状态:0全部,1进行中,2已关闭
     */
    public void getOrderList(Map<String,String> map,SingleCallBack<BaseResult<HireOrderResult>> back){
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("list",map));
        // Same body shape as getQuickOrderList, sent through hireApi.getHireOrder instead.
        setSubscribe(hireApi.getHireOrder(body),back);
    }

    /**
     *查询定制包车订单详情
     */
    public void getHireIntercityDetail(Map<String,String> map,SingleCallBack<BaseResult<HireOrderDetailResult>> back){
        // The "detail" label is shared with getQuickIntercityDetail, which goes through
        // intercityApi and delivers a QuickOrderDetailResult.
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("detail",map));
        setSubscribe(hireApi.getHireDetail(body),back);
    }


    /**
     * 查询特色包车班线详情
     * @param map
     * @param back
     */
    public void getQuickShiftDetail(Map<String,String> map,SingleCallBack<BaseResult<QuickShiftDetailResult>> back){
        // Line detail uses the label "getLine", unlike the "detail" label used for order detail.
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("getLine",map));
        setSubscribe(intercityApi.getQuickShiftDetail(body),back);
    }

    /**
     * 查询特色包车订单详情
     */
    public void getQuickIntercityDetail(Map<String,String> map,SingleCallBack<BaseResult<QuickOrderDetailResult>> back){
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("detail",map));
        setSubscribe(intercityApi.getQuickIntercityDetail(body),back);
    }

    /**
     * 查看定制包车退票规则
     * @param back
     */
    public void getHireRefundRule(Map<String,String> map,SingleCallBack<BaseResult<List<CarRefundRuleResult>>> back){
        // getQuickRefundRule shares the "queryLineRefundRule" label and the
        // List<CarRefundRuleResult> type with this method. Only hireApi versus intercityApi
        // differs.
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("queryLineRefundRule",map));
        setSubscribe(hireApi.queryLineRefundRule(body),back);
    }


    /**
     * 查看特色包车退票规则
     */
    public void getQuickRefundRule(Map<String,String> map,SingleCallBack<BaseResult<List<CarRefundRuleResult>>> back){
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("queryLineRefundRule",map));
        // Intercity counterpart of getHireRefundRule.
        setSubscribe(intercityApi.queryLineRefundRule(body),back);
    }

    /**
     * 查询乘客经纬度
     * orderNo		订单
     * @param back
     */
    public void getHirePassengerLocation(Map<String,String> map, SingleCallBack<BaseResult<List<PassengerPoint>>> back){
        // Both passenger-position methods use "passengerPosition" and deliver
        // List<PassengerPoint>. The documented orderNo key goes in as text.
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("passengerPosition",map));
        setSubscribe(hireApi.passengerPosition(body),back);
    }

    /**
     * 查询乘客经纬度
     * orderNo		订单
     * @param back
     */
    public void getQuickPassengerLocation(Map<String,String> map, SingleCallBack<BaseResult<List<PassengerPoint>>> back){
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("passengerPosition",map));
        // Same request as getHirePassengerLocation, sent through intercityApi.
        setSubscribe(intercityApi.passengerPosition(body),back);
    }

    /**
     * 查询司机经纬度
     * orderCode    string  Y   订单号
     * @param map
     */
    public void getHireDriverLocation(Map<String,String> map, SingleCallBack<BaseResult<DriverLocationResult>> back){
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("getOrderTicketDriverLocation",map));
        // Driver location uses "getOrderTicketDriverLocation" on both APIs and delivers a single
        // DriverLocationResult, not a list. orderCode is the documented required key.
        setSubscribe(hireApi.getOrderTicketDriverLocation(body),back);
    }

    /**
     * 查询司机经纬度
     * orderCode    string  Y   订单号
     * @param map
     */
    public void getQuickDriverLocation(Map<String,String> map, SingleCallBack<BaseResult<DriverLocationResult>> back){
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("getOrderTicketDriverLocation",map));
        // Intercity counterpart of getHireDriverLocation.
        setSubscribe(intercityApi.getOrderTicketDriverLocation(body),back);
    }

    /**
     * 特色包车更改班线
     * @param map
     * memberId     Long    Y   乘车人id
     * memberName   string  Y   乘车人名称
     * identityCode string  N   乘坐人身份证号
     * lineId       Long    Y   班线id
     * orderCode    string  Y   订单号
     * @param back
     */
    public void doChangeQuickShift(Map<String,Object> map,SingleCallBack<BaseResult<Object>> back){
        // The map is Object-valued, so memberId and lineId can be Longs beside the String names: a
        // lineId of 12 stays a Long rather than "12". The related getChangeQuickShift uses the
        // label "findEndorseShifts" and delivers QuickShiftInfo entries.
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyObjectParam("endorse",map));
        setSubscribe(intercityApi.doChangeQuickShift(body),back);
    }

    /**
     * 更改班线信息
     * @param map
     * lineId       String  N   班线id
     * orderCode    string  N   订单号
     * @param back
     */
    public void getChangeQuickShift(Map<String,String> map,SingleCallBack<BaseResult<List<QuickShiftInfo>>> back){
        // Here lineId is documented as a String, which matches the String map, so a chosen shift
        // id is passed as text.
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("findEndorseShifts",map));
        setSubscribe(intercityApi.getChangeQuickShift(body),back);
    }

    /**
     * 订单退款价格
     * _orderNo		string y 订单号		退票价格
     *  _sm		string n				短信验证码
     *  _smCode		string n				短信码
     */
    public void getRefundQuickPrice(Map<String,Object> map, SingleCallBack<BaseResult<RefundPriceResult>> back){
        // Refund price and refund submission come in pairs. getRefundQuickPrice goes with
        // refundQuickOrder on intercityApi, and getRefundHirePrice goes with refundHireOrder on
        // hireApi. All four take Object-valued maps.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyObjectParam("refund_price",map));
        setSubscribe(intercityApi.getRefundQuickPrice(body),back);
    }

    /**
     * 定制包车订单退款价格
     * orderCode		string y 订单号		退票价格
     */
    public void getRefundHirePrice(Map<String,Object> map, SingleCallBack<BaseResult<RefundPriceResult>> back){
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyObjectParam("queryRefundByCar",map));
        // The hire refund calls use "queryRefundByCar" and "refundByCar", not the "refund_price"
        // and "refund" labels of the intercity pair.
        setSubscribe(hireApi.getRefundHirePrice(body),back);
    }


    /**
     * 单独提交退票
     * _orderNo		string y 订单号
     *  _sm		string n				短信验证码
     *  _smCode		string n				短信码
     */
    public void refundQuickOrder(Map<String,Object> map, SingleCallBack<BaseResult<Object>> back){
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyObjectParam("refund",map));
        // The callback is typed BaseResult<Object>, so no specific payload class is bound to this
        // response.
        setSubscribe(intercityApi.refundQuickOrder(body),back);
    }

    /**
     * define传orderCode 订单号，tradeType交易类型refundReasonId退票原因
     * 定制包车
     *_orderNo		string y 订单号
     *_sm		string n				短信验证码
     *_smCode		string n				短信码
     */

    public void refundHireOrder(Map<String,Object> map, SingleCallBack<BaseResult<Object>> back){
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyObjectParam("refundByCar",map));
        // Per its doc comment, this body carries orderCode, tradeType and refundReasonId. The
        // Object map also allows non-String values among them.
        setSubscribe(hireApi.refundHireOrder(body),back);
    }

    /**
     * 是否逆向单个退款
     * _orderNo		string y 订单号
     */

    public void getSupportSingleRefund(Map<String,String> map, SingleCallBack<BaseResult<String>> back){
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("supportSingleRefund",map));
        // The answer arrives as BaseResult<String>, not Boolean, so a caller reads it as text
        // rather than as a flag.
        setSubscribe(intercityApi.supportSingleRefund(body),back);
    }
    /**
     * 特色包车取消订单
     * _orderNo		string y 订单号
     */
    public void cancelQuickOrder(Map<String,String> map, SingleCallBack<BaseResult<Object>> back){
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("cancel",map));
        // The "cancel" label is shared with cancelHireOrder. Only intercityApi.cancelQuickOrder
        // routes this one.
        setSubscribe(intercityApi.cancelQuickOrder(body),back);
    }

    /**
     * 定制包车取消订单
     * _orderNo		string y 订单号
     */
    public void cancelHireOrder(Map<String,String> map, SingleCallBack<BaseResult<Object>> back){
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("cancel",map));
        // Same body as cancelQuickOrder, routed through hireApi.cancelHireOrder.
        setSubscribe(hireApi.cancelHireOrder(body),back);
    }

    /**
     * 查订单是否可以开发票
     * _orderNo		string y 订单号
     */
    public void getSupportInvoice(Map<String,String> map, SingleCallBack<BaseResult<Boolean>> back){
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("canInvoice",map));
        // Invoice support is checked through globalApi with the label "canInvoice" and arrives as
        // BaseResult<Boolean>.
        setSubscribe(globalApi.canInvoice(body),back);
    }

    /**
     * 特色包车删除订单
     *orderNo		是 订单号
     * @param back
     */

    public void deleteQuickOrderByUser(Map<String,String> map, SingleCallBack<BaseResult<Object>> back){
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("del",map));
        // Deletion uses the "del" label, shared with deleteOrderByUser. The endpoint method here
        // is intercityApi.getQuickOrderForDelete.
        setSubscribe(intercityApi.getQuickOrderForDelete(body),back);
    }


    /**
     * 定制包车删除订单
     *orderNo		是 订单号
     * @param back
     */

    public void deleteOrderByUser(Map<String,String> map, SingleCallBack<BaseResult<Object>> back){
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("del",map));
        // Hire counterpart of deleteQuickOrderByUser, with the same "del" label.
        setSubscribe(hireApi.getHireOrderForDelete(body),back);
    }
    /**
     * 根据平台、版本号、星际及用户类型查询轮播图列表
     * @param back
     */
    public void getBannerData(Map<String,String> map, SingleCallBack<BaseResult<List<AdvertisementResultG>>> back){
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("getMobileAds",map));
        // Banner entries come from globalApi under "getMobileAds" as List<AdvertisementResultG>.
        setSubscribe(globalApi.getMobileAds(body),back);
    }

    /**
     * 点击轮播图跟启示页面调用
     * @param map
     * @param back
     */
    public void addMobileAdClicks(Map<String,String> map, SingleCallBack<BaseResult<Object>> back) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("addMobileAdClicks" , map));
        // The click report delivers BaseResult<Object>, so no payload type is bound.
        setSubscribe(globalApi.addMobileAdClicks(body) , back);
    }

    /**
     * 根据用户id得到用户详情
     * @param userId
     */
    public void getUserInfo(Map<String,String> userId,SingleCallBack<BaseResult<UserInfoResultG>> back){
        // The parameter named userId is the whole condition map, and the builder receives all of
        // it under "getByCondition".
        RequestBody requestBody=RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("getByCondition" , userId));
        setSubscribe(globalApi.getByCondition(requestBody), back);
    }

    /**
     * 提交评论
     * @param map
     * @param back
     */
    public void commitComment(Map<String,Object> map, SingleCallBack<BaseResult<Object>> back) {
        // Comment saving takes an Object-valued map, so values need not be strings.
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyObjectParam("saveComment" , map));
        setSubscribe(globalApi.saveComment(body),back);
    }

    /**
     * 获取评论模板标签
     * @param map
     * @param back
     */
    public void getCommentTemplate(HashMap<String, String> map, SingleCallBack<BaseResult<CommentTemplateG>> back) {
        // This method and getUserCommentContent are the only ones here that take HashMap rather
        // than Map, so callers must pass a HashMap instance.
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("getTemplate" , map));
        setSubscribe(globalApi.getTemplate(body) , back);
    }



    /**
     * 查询优惠券
     * 匹配是否有优惠券
     * @param map
     * @param back
     */
    public void getBaseMatchCoupon(Map<String,Object> map, SingleCallBack<BaseResult<CouponMatchResultG>> back) {
        // getBaseMatchCoupon uses "matchCoupon" and getBaseMatchCouponV2 uses
        // "matchCouponByOrderConsumeItem". Both deliver CouponMatchResultG from globalApi.
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyObjectParam("matchCoupon" , map));
        setSubscribe(globalApi.matchCoupon(body) , back);
    }

    /**
     * 查询优惠券
     * 匹配是否有优惠券
     * @param map
     * @param back
     */
    public void getBaseMatchCouponV2(Map<String,Object> map, SingleCallBack<BaseResult<CouponMatchResultG>> back) {
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyObjectParam("matchCouponByOrderConsumeItem" , map));
        // Same result type as getBaseMatchCoupon but a different label and globalApi method.
        setSubscribe(globalApi.matchCouponByOrderConsumeItem(body) , back);
    }

    /**
     * 查询用户对订单的评价概要
     * @param map
     * @param back
     */
    public void getIsEvaluate(Map<String,Object> map, SingleCallBack<BaseResult<List<CommentBriefResultG>>> back) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyObjectParam("listCommentContentBrief" , map));
        // Delivers a list of CommentBriefResultG, while getUserCommentContent delivers one
        // UserCommentResultG.
        setSubscribe(globalApi.listCommentContentBrief(body) , back);
    }


    /**
     * 查询用户对订单的评价详情
     * @param back
     */
    public void getUserCommentContent(HashMap<String,Object> map, SingleCallBack<BaseResult<UserCommentResultG>> back) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyObjectParam("getUserCommentContent" , map));
        // Requires a HashMap<String,Object>, not any Map.
        setSubscribe(globalApi.getUserCommentContent(body) , back);
    }

    /**
     * 获取公告
     * @param map
     * @param back
     */
    public void getNotice(Map<String,String> map, SingleCallBack<BaseResult<ProtocolListResultG>> back){
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("findContentListByLimit",map));
        // Notices come from "findContentListByLimit" typed as ProtocolListResultG.
        setSubscribe(globalApi.findContentListByLimit(body),back);
    }


    /**
     * 获取融合会员卡
     * statusName  string N 卡名称：黑卡、金卡、普卡
     * userId      string N 用户id
     * @param map
     * @param back
     */
    public void getMemberCardOne(Map<String,String> map, SingleCallBack<BaseResult<MemberCardResultG>> back){
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("queryMemberCardOne",map));
        // statusName is documented as a card name in text, which fits the String map.
        setSubscribe(globalApi.queryMemberCardOne(body),back);
    }

    /**
     * AppServicePackage
     * 根据id查询服务包信息和特定功能项
     * @param map
     * @param back
     */
    public void queryOneServicePackageById(Map<String,String> map, SingleCallBack<BaseResult<ServicePackageResultG>> back){
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("queryOne",map));
        // The label "queryOne" is a generic name; only globalApi.queryOneServicePackageById gives
        // it its target.
        setSubscribe(globalApi.queryOneServicePackageById(body),back);
    }

    /**
     * AppServicePackage
     * 根据交易类型查询可用服务包和融合会员卡
     * @param map
     * @param back
     */
    public void queryServicePackageAndMemberCardByTradeType(Map<String,Object> map, SingleCallBack<BaseResult<PackageAndMemberResultG>> back){
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyObjectParam("queryServicePackageAndMemberCardByTradeType",map));
        // The Object map allows typed values alongside tradeType.
        setSubscribe(globalApi.queryServicePackageAndMemberCardByTradeType(body),back);
    }


    /**
     * 查询历史地址
     */
    public void queryHistoryAddress(Map<String,String> map,SingleCallBack<BaseResult<QuickAddressHistoryResult>> back){
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("queryHistoryAddress",map));
        // History addresses come from intercityApi under "queryHistoryAddress".
        setSubscribe(intercityApi.queryHistoryAddress(body),back);
    }

    /**
     * 查询特色包车实时运力
     * @param map
     * routeTypeId  string Y 路线类型id
     * depCode      string Y 乘车点code
     * arrivalCode  string Y 下车点code
     * useTime      string Y 出发时间
     * lineId       long N 班线id
     * @param back
     */
    public void getCandidateStock(Map<String,String> map, SingleCallBack<BaseResult<CandidateStockResult>> back){
        // All five documented keys go in as strings, including lineId, which is documented as
        // long: a line id of 12 is put as "12".
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("getCandidateStock",map));
        setSubscribe(intercityApi.getCandidateStock(body),back);
    }

    /**
     * 国际特色车创建订单
     * @param map
     * @param back
     */
    public void submitQuickCreate(Map<String,Object> map, SingleCallBack<BaseResult<IntercityCreateResult>> back) {
        // The "place" label is shared with submitHireCreate. Only intercityApi.submitQuickCreate
        // routes this one.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyObjectParam("place" , map));
        setSubscribe(intercityApi.submitQuickCreate(body) , back);
    }

    /**
     * 查询节假日
     * beginDate  string	N	   开始时间
     * endDate	   string	N	  结束时间
     */
    public void getHoliday(Map<String,String> map, SingleCallBack<BaseResult<List<HolidayResultG>>> back) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("queryHolidays" , map));
        // Holidays between beginDate and endDate come back as List<HolidayResultG> from globalApi.
        setSubscribe(globalApi.queryHolidays(body) , back);
    }

    /**
     * 系统常量
     */
    public void getSystemConfig(Map<String,String> map, SingleCallBack<BaseResult<CarConfigResult>> back) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("configs" , map));
        // System constants use the label "configs" on intercityApi.
        setSubscribe(intercityApi.getSystemConfig(body) , back);
    }

    /**
     * 查询价格
     */
    public void getQueryPrice(Map<String,String> map, SingleCallBack<BaseResult<QueryPriceResult>> back) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("query_price" , map));
        // This uses a String map, unlike getHireQueryPrice's Object map, though both use
        // "query_price".
        setSubscribe(intercityApi.getQueryPrice(body) , back);
    }

    /**
     * 查看库存
     */
    public void getCheckTicket(Map<String,String> map, SingleCallBack<BaseResult<Object>> back) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("checkTicket" , map));
        // The stock check delivers BaseResult<Object>, so no payload type is bound.
        setSubscribe(intercityApi.checkTicket(body) , back);
    }



    /**
     * 可用融合会员卡
     * orderNo        string	N	   订单号
     * subOrderNo	   string	N	  子单号
     * packageTypeId	   long	N	  服务包id
     * tradeType	   string	N	交易类型，MATCH_BY_PACKAGE_AND_COUPON_CARD
     * orderAssetsMap	 object	N	订单资产Map
     */
    public void getMatchMember(Map<String,Object> map, SingleCallBack<BaseResult<MemberMatchResultG>> back) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyObjectParam("matchTicketLineMemberCardByOrderConsumeItem" , map));
        // orderAssetsMap is documented as an object, which a Map<String,Object> can hold as a
        // nested value. The documented tradeType is MATCH_BY_PACKAGE_AND_COUPON_CARD.
        setSubscribe(globalApi.matchTicketLineMemberCardByOrderConsumeItem(body) , back);
    }



}
