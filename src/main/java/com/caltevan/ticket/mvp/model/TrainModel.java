/*
 * Turns train-ticket requests, plus related account, insurance, payment and coupon requests, into
 * asynchronous JSON POST bodies. It hands each one to the inherited setSubscribe together with the
 * caller's SingleCallBack. Every public method follows the same path: it picks a body builder for
 * a named service method, wraps the built string as a UTF-8 JSON RequestBody, calls the matching
 * ticketApi or globalApi endpoint, and subscribes. Most methods also pass a lambda that calls a
 * private retry helper, which re-enters the public method with the same map and callback, so a
 * retried call rebuilds its body from the map's current contents. The class declares no fields;
 * the two API clients it uses come from TicketBaseModel.
 */
package com.caltevan.ticket.mvp.model;

import com.caltevan.base.data.dao.UserInfoResultG;
import com.caltevan.base.data.global.CouponMatchResultG;
import com.caltevan.base.data.global.ProtocolListResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.ticket.data.entity.bus.InsuranceResult;
import com.caltevan.ticket.data.entity.bus.PayForwardResult;
import com.caltevan.ticket.data.entity.main.MapStationResult;
import com.caltevan.ticket.data.entity.train.TrainAddPassengerResult;
import com.caltevan.ticket.data.entity.train.TrainBookTrainResult;
import com.caltevan.ticket.data.entity.train.TrainChangeResult;
import com.caltevan.ticket.data.entity.train.TrainCityResult;
import com.caltevan.ticket.data.entity.train.TrainConfigResult;
import com.caltevan.ticket.data.entity.train.TrainDeleteOrder;
import com.caltevan.ticket.data.entity.train.TrainDetailResult;
import com.caltevan.ticket.data.entity.train.TrainInsuranceInfo;
import com.caltevan.ticket.data.entity.train.TrainLocationStationInfo;
import com.caltevan.ticket.data.entity.train.TrainMobileLoginResult;
import com.caltevan.ticket.data.entity.train.TrainOrderDetail;
import com.caltevan.ticket.data.entity.train.TrainOrderListResult;
import com.caltevan.ticket.data.entity.train.TrainOrderStateResult;
import com.caltevan.ticket.data.entity.train.TrainPassengerListResult;
import com.caltevan.ticket.data.entity.train.TrainPassengerResult;
import com.caltevan.ticket.data.entity.train.TrainRefundPrice;
import com.caltevan.ticket.data.entity.train.TrainRefundProgress;
import com.caltevan.ticket.data.entity.train.TrainResult;
import com.caltevan.ticket.data.entity.train.TrainStationInfo;
import com.caltevan.ticket.data.entity.train.TrainTicketStateResult;
import com.caltevan.ticket.data.entity.train.TrainVerifyResult;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.HashMap;
import java.util.Map;

/**
 * Results come back only through the callbacks, and no method returns data. Each call builds a
 * fresh RequestBody, so a public method can be invoked again without reusing state from an earlier
 * call.
 */
public class TrainModel extends TicketBaseModel {

    /**
     * Searches schedules with the service name "schedule.query". The map is typed Map<String,
     * Object>, so its values need not be strings. Like the other Object-valued methods, it is
     * serialised by the static buildTicketRequestBody rather than getTrainParam, which the calls
     * here only feed with String maps.
     */
    public void getTrainList(final Map<String, Object> param, final SingleCallBack<BaseResult<TrainResult>> callBack) {
        // The media type is parsed again on each call. Every request in this class uses the same
        // "application/json; charset=utf-8" string, so a different content type would mean editing
        // each method separately.
        RequestBody params = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), TicketBaseModel.buildTicketRequestBody("schedule.query", param));

        // The third argument is the retry action. Running it re-enters getTrainList, which
        // registers a new retry of its own, so this class places no cap on attempts; any limit or
        // delay has to come from setSubscribe.
        setSubscribe(
                ticketApi.getTrainList(params),
                callBack,
                () -> retryGetTrainList(param, callBack));
    }

    /**
     * A named target for the retry lambda that forwards the original param and callBack unchanged.
     * The same helper pattern repeats for each retryable request below.
     */
    private void retryGetTrainList(Map<String, Object> param, SingleCallBack<BaseResult<TrainResult>> callBack) {
        getTrainList(param, callBack);
    }

    public void getTrainCityList(final SingleCallBack<BaseResult<TrainCityResult>> callBack) {
        // Listing cities needs no arguments, so an empty map with zero initial capacity is sent.
        // The input to getTrainParam then differs from getTrainConfig's only in the service name.
        RequestBody params = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainParam("station.queryStations", new HashMap<>(0)));

        // The retry lambda captures only the callback, because there is no caller-supplied map to
        // replay.
        setSubscribe(ticketApi.getTrainCityList(params),
                callBack,
                () -> retryGetTrainCityList(callBack));
    }

    private void retryGetTrainCityList(SingleCallBack<BaseResult<TrainCityResult>> callBack) {
        getTrainCityList(callBack);
    }

    /**
     * Fetches one schedule's details through "schedule.queryInfo". Unlike getTrainList, the map
     * here is String-valued and goes through getTrainParam.
     */
    public void getTrainDetail(final Map<String, String> param, final SingleCallBack<BaseResult<TrainDetailResult>> callBack) {
        RequestBody params = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainParam("schedule.queryInfo", param));

        setSubscribe(ticketApi.getTrainDetail(params),
                callBack,
                () -> retryGetTrainDetail(param, callBack));
    }

    private void retryGetTrainDetail(Map<String, String> param, SingleCallBack<BaseResult<TrainDetailResult>> callBack) {
        getTrainDetail(param, callBack);
    }

    public void getTrainConfig(final SingleCallBack<BaseResult<TrainConfigResult>> callBack) {
        // Uses the same empty-map pattern as getTrainCityList. The reply is read through
        // ticketApi.getGlobalConfig and typed as TrainConfigResult.
        RequestBody params = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainParam("system.globalConfig", new HashMap<>(0)));

        setSubscribe(ticketApi.getGlobalConfig(params),
                callBack,
                () -> retryGetTrainConfig(callBack));
    }

    private void retryGetTrainConfig(SingleCallBack<BaseResult<TrainConfigResult>> callBack) {
        getTrainConfig(callBack);
    }

    public void getTrainLocationStation(final Map<String, String> param, final SingleCallBack<BaseResult<TrainLocationStationInfo>> callBack) {
        // Sends "city.getLocationStation". The map is passed straight to getTrainParam with no
        // checks here, so how an empty or null map behaves depends entirely on that builder.
        RequestBody params = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainParam("city.getLocationStation", param));

        setSubscribe(ticketApi.getTrainLocationStation(params),
                callBack,
                () -> retryGetTrainLocationStation(param, callBack));
    }

    private void retryGetTrainLocationStation(Map<String, String> param, SingleCallBack<BaseResult<TrainLocationStationInfo>> callBack) {
        getTrainLocationStation(param, callBack);
    }

    /**
     * 获取常用联系人列表
     */
    public void getOtherPassengerList(final Map<String, String> param, final SingleCallBack<BaseResult<TrainPassengerListResult>> callBack) {
        // Shares the "user.contacts." prefix with the add, update and verification calls further
        // down. Each of those still has its own ticketApi method and result type.
        RequestBody params = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainParam("user.contacts.list", param));

        setSubscribe(ticketApi.getPassengerList(params),
                callBack,
                () -> retryGetOtherPassengerList(param, callBack));
    }

    private void retryGetOtherPassengerList(Map<String, String> param, SingleCallBack<BaseResult<TrainPassengerListResult>> callBack) {
        getOtherPassengerList(param, callBack);
    }

    /**
     * 获取火车票备注信息
     */
    public void getTrainNotice(final Map<String, String> param, final SingleCallBack<BaseResult<ProtocolListResultG>> callBack) {
        // Uses getGlobalBodyParam and globalApi instead of the train builders, so this request is
        // built and sent along the global service path under "findContentListByLimit".
        RequestBody params = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("findContentListByLimit", param));

        // No retry action is passed, so the two-argument setSubscribe overload is used. This class
        // supplies nothing that would re-send the request after a failure.
        setSubscribe(globalApi.findContentListByLimit(params), callBack);
    }

    /**
     * 改签车票
     */
    public void bookChangeTrainTicket(final Map<String, Object> param, final SingleCallBack<BaseResult<TrainChangeResult>> callBack) {
        // Like bookTrainTicket, this takes an Object-valued map and uses the static
        // buildTicketRequestBody, here with "ticket.changeTicket". The retry reads the same map
        // object again, so any edits a caller makes to it after this call are included in a
        // retried request.
        RequestBody params = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), TicketBaseModel.buildTicketRequestBody("ticket.changeTicket", param));

        setSubscribe(ticketApi.bookChangeTrainTicket(params),
                callBack,
                () -> retryBookChangeTrainTicket(param, callBack));
    }

    private void retryBookChangeTrainTicket(Map<String, Object> param, SingleCallBack<BaseResult<TrainChangeResult>> callBack) {
        bookChangeTrainTicket(param, callBack);
    }

    /**
     * 改签取消
     */
    public void trainCancelChange(final Map<String, String> param, final SingleCallBack<BaseResult<Object>> callBack) {
        // Cancelling a change and confirming a change are separate service names
        // ("order.cancelChange" and "order.confirmChange") with identical shapes. Both report a
        // BaseResult<Object>, so callers read the outcome from the BaseResult wrapper rather than
        // from a typed payload.
        RequestBody params = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainParam("order.cancelChange", param));

        setSubscribe(ticketApi.trainCancelChange(params),
                callBack,
                () -> retryTrainCancelChange(param, callBack));
    }

    private void retryTrainCancelChange(Map<String, String> param, SingleCallBack<BaseResult<Object>> callBack) {
        trainCancelChange(param, callBack);
    }

    /**
     * 改签确认
     */
    public void trainConfirmChange(final Map<String, String> param, final SingleCallBack<BaseResult<Object>> callBack) {
        // Differs from trainCancelChange only in the service name and the ticketApi method it
        // calls. The parameter map and callback types are the same.
        RequestBody params = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainParam("order.confirmChange", param));

        setSubscribe(ticketApi.trainConfirmChange(params),
                callBack,
                () -> retryTrainConfirmChange(param, callBack));
    }

    private void retryTrainConfirmChange(Map<String, String> param, SingleCallBack<BaseResult<Object>> callBack) {
        trainConfirmChange(param, callBack);
    }

    /**
     * 预约改签
     */
    public void priorIssueChange(final Map<String, String> param, final SingleCallBack<BaseResult<Object>> callBack) {
        // A third change-related call, "order.priorIssueChange". Like the cancel and confirm pair,
        // it returns an untyped BaseResult<Object>.
        RequestBody params = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainParam("order.priorIssueChange", param));

        setSubscribe(ticketApi.priorIssueChange(params),
                callBack,
                () -> retryPriorIssueChange(param, callBack));
    }

    private void retryPriorIssueChange(Map<String, String> param, SingleCallBack<BaseResult<Object>> callBack) {
        priorIssueChange(param, callBack);
    }

    /**
     * 修改乘车人
     */
    public void updateTrainPassenger(final Map<String, String> param, final SingleCallBack<BaseResult<TrainPassengerResult>> callBack) {
        // Sends "user.contacts.update" and returns a TrainPassengerResult. This is a different
        // result type from the TrainAddPassengerResult that addOtherPassenger yields.
        RequestBody params = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainParam("user.contacts.update", param));

        setSubscribe(ticketApi.updateTrainPassenger(params),
                callBack,
                () -> retryUpdateTrainPassenger(param, callBack));
    }

    private void retryUpdateTrainPassenger(Map<String, String> param, SingleCallBack<BaseResult<TrainPassengerResult>> callBack) {
        updateTrainPassenger(param, callBack);
    }

    /**
     * 获取车票状态
     */
    public void getTrainTicketState(final Map<String, String> param, final SingleCallBack<BaseResult<TrainTicketStateResult>> callBack) {
        // Ticket state and order state are separate queries, "ticket.queryTicketState" here and
        // "order.queryOrderState" below, each with its own result type.
        RequestBody params = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainParam("ticket.queryTicketState", param));

        setSubscribe(ticketApi.queryTicketState(params),
                callBack,
                () -> retryGetTrainTicketState(param, callBack));
    }

    private void retryGetTrainTicketState(Map<String, String> param, SingleCallBack<BaseResult<TrainTicketStateResult>> callBack) {
        getTrainTicketState(param, callBack);
    }

    /**
     * 获取订单状态
     */
    public void getTrainOrderState(final Map<String, String> param, final SingleCallBack<BaseResult<TrainOrderStateResult>> callBack) {
        // Goes to ticketApi.queryOrderState with the caller's map as given. It is retryable in the
        // same way as the ticket-state query above.
        RequestBody params = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainParam("order.queryOrderState", param));

        setSubscribe(ticketApi.queryOrderState(params),
                callBack,
                () -> retryGetTrainOrderState(param, callBack));
    }

    private void retryGetTrainOrderState(Map<String, String> param, SingleCallBack<BaseResult<TrainOrderStateResult>> callBack) {
        getTrainOrderState(param, callBack);
    }

    /**
     * 查询退票价格
     */
    public void getTrainRefundTicket(final Map<String, String> param, final SingleCallBack<BaseResult<TrainRefundPrice>> callBack) {
        // Despite the method name, this only prices a refund through "ticket.refundTicketQuery".
        // The refund itself is submitted by getTrainApplyRefund.
        RequestBody params = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainParam("ticket.refundTicketQuery", param));

        setSubscribe(ticketApi.refundTicketQuery(params),
                callBack,
                () -> retryGetTrainRefundTicket(param, callBack));
    }

    private void retryGetTrainRefundTicket(Map<String, String> param, SingleCallBack<BaseResult<TrainRefundPrice>> callBack) {
        getTrainRefundTicket(param, callBack);
    }

    /**
     * 获取订单详情
     */
    public void getTrainOrderDetail(final Map<String, String> param, final SingleCallBack<BaseResult<TrainOrderDetail>> callBack) {
        // Detail and list queries go to queryOrderDetailTrain and queryOrderListTrain
        // respectively. Any filter keys travel inside the map exactly as the caller built it.
        RequestBody params = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainParam("order.queryOrderDetail", param));

        setSubscribe(ticketApi.queryOrderDetailTrain(params),
                callBack,
                () -> retryGetTrainOrderDetail(param, callBack));
    }

    private void retryGetTrainOrderDetail(Map<String, String> param, SingleCallBack<BaseResult<TrainOrderDetail>> callBack) {
        getTrainOrderDetail(param, callBack);
    }

    /**
     * 获取订单列表
     */
    public void getTrainOrderList(final Map<String, String> param, final SingleCallBack<BaseResult<TrainOrderListResult>> callBack) {
        // Uses the "order.queryOrderList" service name. The result arrives as a
        // TrainOrderListResult rather than the single TrainOrderDetail returned above.
        RequestBody params = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainParam("order.queryOrderList", param));

        setSubscribe(ticketApi.queryOrderListTrain(params),
                callBack,
                () -> retryGetTrainOrderList(param, callBack));
    }

    private void retryGetTrainOrderList(Map<String, String> param, SingleCallBack<BaseResult<TrainOrderListResult>> callBack) {
        getTrainOrderList(param, callBack);
    }

    /**
     * 删除订单
     */
    public void getDeleteOrder(final Map<String, String> param, final SingleCallBack<BaseResult<TrainDeleteOrder>> callBack) {
        // Despite the get prefix, this sends "order.deleteOrder" and returns a TrainDeleteOrder
        // result.
        RequestBody params = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainParam("order.deleteOrder", param));

        setSubscribe(ticketApi.deleteOrderTrain(params),
                callBack,
                () -> retryGetDeleteOrder(param, callBack));
    }

    private void retryGetDeleteOrder(Map<String, String> param, SingleCallBack<BaseResult<TrainDeleteOrder>> callBack) {
        getDeleteOrder(param, callBack);
    }

    /**
     * 取消订单
     */
    public void getTrainCancelOrder(final Map<String, String> param, final SingleCallBack<BaseResult<Object>> callBack) {
        // Sends "order.cancelOrder". Cancelling an order and cancelling a change
        // (trainCancelChange) use different service names and different endpoints.
        RequestBody params = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainParam("order.cancelOrder", param));

        setSubscribe(ticketApi.cancelOrder(params),
                callBack,
                () -> retryGetTrainCancelOrder(param, callBack));
    }

    private void retryGetTrainCancelOrder(Map<String, String> param, SingleCallBack<BaseResult<Object>> callBack) {
        getTrainCancelOrder(param, callBack);
    }

    /**
     * 申请退票
     */
    public void getTrainApplyRefund(final Map<String, String> param, final SingleCallBack<BaseResult<Object>> callBack) {
        // Submits the refund through "ticket.applyRefundTicket". Pricing is done beforehand by
        // getTrainRefundTicket, and progress afterwards is read with getTrainRefundProBar.
        RequestBody params = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainParam("ticket.applyRefundTicket", param));

        setSubscribe(ticketApi.applyRefundTicket(params),
                callBack,
                () -> retryGetTrainApplyRefund(param, callBack));
    }

    private void retryGetTrainApplyRefund(Map<String, String> param, SingleCallBack<BaseResult<Object>> callBack) {
        getTrainApplyRefund(param, callBack);
    }

    /**
     * 获取退款进度条
     */
    public void getTrainRefundProBar(final Map<String, String> param, final SingleCallBack<BaseResult<TrainRefundProgress>> callBack) {
        // Reads refund progress into a TrainRefundProgress through "ticket.refundProBarQuery".
        RequestBody params = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainParam("ticket.refundProBarQuery", param));

        setSubscribe(ticketApi.refundProBarQuery(params),
                callBack,
                () -> retryGetTrainRefundProBar(param, callBack));
    }

    private void retryGetTrainRefundProBar(Map<String, String> param, SingleCallBack<BaseResult<TrainRefundProgress>> callBack) {
        getTrainRefundProBar(param, callBack);
    }

    /**
     * 添加乘车人
     */
    public void addOtherPassenger(final Map<String, String> param, final SingleCallBack<BaseResult<TrainAddPassengerResult>> callBack) {
        // Adds a contact through "user.contacts.add". The verification outcome is a separate
        // query, checkVerifyPhone.
        RequestBody params = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainParam("user.contacts.add", param));
        setSubscribe(ticketApi.addPassengerTrain(params),
                callBack,
                () -> retryAddOtherPassenger(param, callBack));
    }

    private void retryAddOtherPassenger(Map<String, String> param, SingleCallBack<BaseResult<TrainAddPassengerResult>> callBack) {
        addOtherPassenger(param, callBack);
    }

    /**
     * 查询乘车人核验结果
     */
    public void checkVerifyPhone(final Map<String, String> param, final SingleCallBack<BaseResult<TrainVerifyResult>> callBack) {
        // Despite its name, this calls "user.contacts.queryTravelerVerifyResult" and reads a
        // traveller verification result into a TrainVerifyResult.
        RequestBody params = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainParam("user.contacts.queryTravelerVerifyResult", param));
        setSubscribe(ticketApi.checkVerifyPhone(params),
                callBack,
                () -> retryCheckVerifyPhone(param, callBack));
    }

    private void retryCheckVerifyPhone(Map<String, String> param, SingleCallBack<BaseResult<TrainVerifyResult>> callBack) {
        checkVerifyPhone(param, callBack);
    }

    /**
     * 预订车票
     */
    public void bookTrainTicket(final Map<String, Object> param, final SingleCallBack<BaseResult<TrainBookTrainResult>> callBack) {
        // The main booking call: the Object-valued map goes through buildTicketRequestBody with
        // "order.bookTicket", and the result arrives as a TrainBookTrainResult.
        RequestBody params = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), TicketBaseModel.buildTicketRequestBody("order.bookTicket", param));
        setSubscribe(ticketApi.bookTrainTicket(params),
                callBack,
                () -> retryBookTrainTicket(param, callBack));
    }

    private void retryBookTrainTicket(Map<String, Object> param, SingleCallBack<BaseResult<TrainBookTrainResult>> callBack) {
        bookTrainTicket(param, callBack);
    }

    public void loginBy12306(final Map<String, String> param, final SingleCallBack<BaseResult<TrainMobileLoginResult>> callBack) {
        // Sends "user.login12306" through getTrainParam. The map's contents go out as given, and
        // this class neither alters nor validates them.
        RequestBody params = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainParam("user.login12306", param));
        setSubscribe(ticketApi.loginBy12306(params),
                callBack,
                () -> retryLoginBy12306(param, callBack));
    }

    private void retryLoginBy12306(Map<String, String> param, SingleCallBack<BaseResult<TrainMobileLoginResult>> callBack) {
        loginBy12306(param, callBack);
    }

    /**
     * 查询列车经停站
     */
    public void getStationList(final Map<String, String> param, final SingleCallBack<BaseResult<TrainStationInfo.StationResult>> callBack) {
        // Stop-over stations for a train ("schedule.queryStopOver") arrive as the nested type
        // TrainStationInfo.StationResult.
        RequestBody params = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainParam("schedule.queryStopOver", param));
        setSubscribe(ticketApi.getStationList(params),
                callBack,
                () -> retryGetStationList(param, callBack));
    }

    private void retryGetStationList(Map<String, String> param, SingleCallBack<BaseResult<TrainStationInfo.StationResult>> callBack) {
        getStationList(param, callBack);
    }

    /**
     * 查询火车保险
     */
    public void getInsuranceByPrice(final Map<String, String> param, final SingleCallBack<BaseResult<TrainInsuranceInfo.TrainInsuranceResult>> callBack) {
        // Sends "insurance.query", and the reply arrives as the nested type
        // TrainInsuranceInfo.TrainInsuranceResult.
        RequestBody params = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainParam("insurance.query", param));
        setSubscribe(ticketApi.getInsuranceByPrice(params),
                callBack,
                () -> retryGetInsuranceByPrice(param, callBack));
    }

    private void retryGetInsuranceByPrice(Map<String, String> param, SingleCallBack<BaseResult<TrainInsuranceInfo.TrainInsuranceResult>> callBack) {
        getInsuranceByPrice(param, callBack);
    }

    /**
     * 查询电子保单链接地址
     */
    public void queryPolicyUrl(final Map<String, String> param, final SingleCallBack<BaseResult<InsuranceResult>> callBack) {
        // This method, getStations and getPayForwardUrl use getBodyParam rather than
        // getTrainParam, yet still go to ticketApi. The body builder and the API client are
        // therefore chosen independently in each method.
        RequestBody params = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("queryEPolicyUrl", param));

        setSubscribe(ticketApi.queryPolicyUrl(params),
                callBack,
                () -> retryQueryPolicyUrl(param, callBack));
    }

    private void retryQueryPolicyUrl(Map<String, String> param, SingleCallBack<BaseResult<InsuranceResult>> callBack) {
        queryPolicyUrl(param, callBack);
    }

    public void getUserInfo(final Map<String, String> param, final SingleCallBack<BaseResult<UserInfoResultG>> callBack) {
        // Calls the global "getByCondition" service on globalApi. Unlike getTrainNotice,
        // getMatchCoupon and addMobileAdClicks, this global call does register a retry.
        RequestBody params = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("getByCondition", param));
        setSubscribe(globalApi.getByCondition(params),
                callBack,
                () -> retryGetUserInfo(param, callBack));
    }

    private void retryGetUserInfo(Map<String, String> param, SingleCallBack<BaseResult<UserInfoResultG>> callBack) {
        getUserInfo(param, callBack);
    }

    /**
     * 获取车站信息
     */
    public void getStations(final Map<String, String> param, final SingleCallBack<BaseResult<MapStationResult>> callBack) {
        // Sends "getStations" through getBodyParam and types the reply as MapStationResult. It is
        // separate from getTrainCityList and getStationList, which use other service names and
        // getTrainParam.
        RequestBody params = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("getStations", param));
        setSubscribe(ticketApi.getTrainStations(params),
                callBack,
                () -> retryGetStations(param, callBack));
    }

    private void retryGetStations(Map<String, String> param, SingleCallBack<BaseResult<MapStationResult>> callBack) {
        getStations(param, callBack);
    }

    /**
     * 获取支付跳转地址
     */
    public void getPayForwardUrl(final Map<String, String> param, final SingleCallBack<BaseResult<PayForwardResult>> callBack) {
        // Uses getBodyParam with "getPayForwardUrl" and sends on ticketApi. It is retryable like
        // the other ticket calls.
        RequestBody params = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("getPayForwardUrl", param));

        setSubscribe(ticketApi.getPayForwardUrl(params),
                callBack,
                () -> retryGetPayForwardUrl(param, callBack));
    }

    private void retryGetPayForwardUrl(Map<String, String> param, SingleCallBack<BaseResult<PayForwardResult>> callBack) {
        getPayForwardUrl(param, callBack);
    }

    /**
     * 匹配优惠券
     */
    public void getMatchCoupon(final Map<String, Object> param, final SingleCallBack<BaseResult<CouponMatchResultG>> callBack) {
        // The only global call here with an Object-valued map, so it uses getGlobalBodyObjectParam
        // rather than getGlobalBodyParam.
        RequestBody params = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyObjectParam("matchCoupon", param));
        // Sent without a retry action, the same as getTrainNotice and addMobileAdClicks.
        setSubscribe(globalApi.matchCoupon(params), callBack);
    }

    /**
     * 上报广告点击数
     */
    @Override
    public void addMobileAdClicks(final Map<String, String> param, final SingleCallBack<BaseResult<Object>> callBack) {
        // Replaces the inherited version with a body built by getGlobalBodyParam under the name
        // "addMobileAdClicks", sent on globalApi.
        RequestBody params = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("addMobileAdClicks", param));
        // No retry lambda is supplied, so this class never re-sends a click report itself.
        setSubscribe(globalApi.addMobileAdClicks(params), callBack);
    }
}
