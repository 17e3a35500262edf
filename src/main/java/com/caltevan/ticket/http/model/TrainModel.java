/*
 * Sends each train-ticket, passenger, order, refund, insurance, advertising, user and coupon
 * request to a remote service and reports its result through a callback. Each public method
 * follows the same steps: an inherited builder turns an operation name and the caller's parameter
 * map into a body, which goes out as a UTF-8 JSON RequestBody. That body is passed to one method
 * on the inherited ticketApi or globalApi, and the returned call goes to setSubscribe with the
 * caller's SingleCallBack. Most methods also pass setSubscribe a lambda that runs the same method
 * again with the same arguments. The methods return void, and results reach callers only through
 * the callback.
 */
package com.caltevan.ticket.http.model;

import com.caltevan.base.data.dao.AdvertisementResultG;
import com.caltevan.base.data.dao.UserInfoResultG;
import com.caltevan.base.data.global.CouponMatchResultG;
import com.caltevan.base.data.global.PassengerResultG;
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Declares no fields of its own. Every method relies on members inherited from TicketBaseModel:
 * ticketApi or globalApi, setSubscribe, and the body builders getTrainParam, getTrainObjectParam,
 * getBodyParam, getGlobalBodyParam and getGlobalBodyObjectParam.
 */
public class TrainModel extends TicketBaseModel {

    /**
     * 登陆12306
     *
     * @param maps     参数
     * @param callBack TrainMobileLoginResult
     */
    public void loginBy12306(Map<String, String> maps, SingleCallBack<BaseResult<TrainMobileLoginResult>> callBack) {
        // The operation name given to getTrainParam and the ticketApi method on the next line are
        // paired by hand, so keep them in step when either changes. The charset in the media type
        // makes OkHttp encode the built string as UTF-8.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainParam("user.login12306", maps));
        // The lambda captures maps and callBack by reference. If setSubscribe runs it, the body is
        // rebuilt from the map as it stands then, so a caller that changes the map after this call
        // changes what the repeat sends.
        setSubscribe(ticketApi.loginBy12306(requestBody), callBack, () -> loginBy12306(maps, callBack));
    }

    /**
     * 添加旅客
     *
     * @param maps     参数
     * @param callBack TrainAddPassengerResult
     */
    public void addOtherPassenger(Map<String, String> maps, SingleCallBack<BaseResult<TrainAddPassengerResult>> callBack) {
        // The passenger calls take string-only maps, so they use getTrainParam, the builder for
        // Map<String, String>; the booking calls below need the Object variant instead.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainParam("user.contacts.add", maps));
        setSubscribe(ticketApi.addPassengerTrain(requestBody), callBack, () -> addOtherPassenger(maps, callBack));
    }

    /**
     * 查询旅客核验结果
     *
     * @param maps     参数
     * @param callBack TrainVerifyResult
     */
    public void checkVerifyPhone(Map<String, String> maps, SingleCallBack<BaseResult<TrainVerifyResult>> callBack) {
        // Sends the contacts operation that reads a traveller's verification result; any
        // identifying keys must already be in maps, since nothing is added here.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainParam("user.contacts.queryTravelerVerifyResult", maps));
        setSubscribe(ticketApi.checkVerifyPhone(requestBody), callBack, () -> checkVerifyPhone(maps, callBack));
    }

    /**
     * 获取联系人列表
     *
     * @param maps     参数
     * @param callBack TrainPassengerListResult
     */
    public void getOtherPassengerList(Map<String, String> maps, SingleCallBack<BaseResult<TrainPassengerListResult>> callBack) {
        // Reads the contact list with the user.contacts.list operation; the result arrives as a
        // TrainPassengerListResult.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainParam("user.contacts.list", maps));
        setSubscribe(ticketApi.getPassengerList(requestBody), callBack, () -> getOtherPassengerList(maps, callBack));
    }

    /**
     * 删除订单
     *
     * @param maps     参数
     * @param callBack BaseResult<TrainDeleteOrder>
     */
    public void getDeleteOrder(Map<String, String> maps, SingleCallBack<BaseResult<TrainDeleteOrder>> callBack) {
        // Despite the get prefix, this sends order.deleteOrder, so the name in this class does not
        // tell whether a call only reads. Several other get methods below also cancel or apply for
        // things.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainParam("order.deleteOrder", maps));
        setSubscribe(ticketApi.deleteOrderTrain(requestBody), callBack, () -> getDeleteOrder(maps, callBack));
    }

    /**
     * 改签车票
     *
     * @param maps     参数
     * @param callBack BaseResult<TrainChangeResult>
     */
    public void bookChangeTrainTicket(Map<String, Object> maps, SingleCallBack<BaseResult<TrainChangeResult>> callBack) {
        // Takes a Map<String, Object>, so it builds with getTrainObjectParam, which can carry
        // values that are not strings; getTrainParam only accepts string values.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainObjectParam("ticket.changeTicket", maps));
        setSubscribe(ticketApi.bookChangeTrainTicket(requestBody), callBack, () -> bookChangeTrainTicket(maps, callBack));
    }

    /**
     * 根据保险价格查询保险信息
     *
     * @param maps                   参数
     * @param trainInsuranceResultBaseResult BaseResult<TrainInsuranceResult>
     */
    public void getInsuranceByPrice(Map<String, String> maps, SingleCallBack<BaseResult<TrainInsuranceInfo.TrainInsuranceResult>> trainInsuranceResultBaseResult) {
        // The callback parameter has a longer name, but it plays the same role as callBack
        // elsewhere and is handed unchanged to both setSubscribe and the lambda. The payload type
        // is the nested TrainInsuranceInfo.TrainInsuranceResult.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainParam("insurance.query", maps));
        setSubscribe(ticketApi.getInsuranceByPrice(requestBody), trainInsuranceResultBaseResult, () -> getInsuranceByPrice(maps, trainInsuranceResultBaseResult));
    }

    /**
     * 预订车票
     *
     * @param maps     参数
     * @param callBack TrainBookTrainResult
     */
    public void bookTrainTicket(Map<String, Object> maps, SingleCallBack<BaseResult<TrainBookTrainResult>> callBack) {
        // Uses an Object-valued map like the change-ticket call. A run of the lambda sends
        // order.bookTicket again with the same map, which is a second booking request, not a read.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainObjectParam("order.bookTicket", maps));
        setSubscribe(ticketApi.bookTrainTicket(requestBody), callBack, () -> bookTrainTicket(maps, callBack));
    }

    /**
     * 获取退票进度信息
     *
     * @param maps     参数
     * @param callBack TrainRefundProgress
     */
    public void getTrainRefundProBar(Map<String, String> maps, SingleCallBack<BaseResult<TrainRefundProgress>> callBack) {
        // Reads refund progress with ticket.refundProBarQuery; compare getTrainRefundTicket below,
        // which sends ticket.refundTicketQuery to a different endpoint for the refund fee.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainParam("ticket.refundProBarQuery", maps));
        setSubscribe(ticketApi.refundProBarQuery(requestBody), callBack, () -> getTrainRefundProBar(maps, callBack));
    }

    /**
     * 获取退票费用
     *
     * @param maps     参数
     * @param callBack TrainRefundPrice
     */
    public void getTrainRefundTicket(Map<String, String> maps, SingleCallBack<BaseResult<TrainRefundPrice>> callBack) {
        // Returns the refund fee as a TrainRefundPrice, so a screen can show the cost before
        // getTrainApplyRefund submits the refund.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainParam("ticket.refundTicketQuery", maps));
        setSubscribe(ticketApi.refundTicketQuery(requestBody), callBack, () -> getTrainRefundTicket(maps, callBack));
    }

    /**
     * 申请退票
     *
     * @param maps     参数
     * @param callBack BaseResult
     */
    public void getTrainApplyRefund(Map<String, String> maps, SingleCallBack<BaseResult<Object>> callBack) {
        // The payload is typed as Object, so callers get no typed data and must cast it or rely
        // only on the BaseResult wrapper.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainParam("ticket.applyRefundTicket", maps));
        setSubscribe(ticketApi.applyRefundTicket(requestBody), callBack, () -> getTrainApplyRefund(maps, callBack));
    }

    /**
     * 车票状态查询
     *
     * @param maps     参数
     * @param callBack TrainTicketStateResult
     */
    public void getTrainTicketState(Map<String, String> maps, SingleCallBack<BaseResult<TrainTicketStateResult>> callBack) {
        // Reads a ticket's state with ticket.queryTicketState, separate from getTrainOrderState,
        // which reads the state of the whole order.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainParam("ticket.queryTicketState", maps));
        setSubscribe(ticketApi.queryTicketState(requestBody), callBack, () -> getTrainTicketState(maps, callBack));
    }

    /**
     * 订单列表查询
     *
     * @param maps     参数
     * @param callBack TrainOrderListResult
     */
    public void getTrainOrderList(Map<String, String> maps, SingleCallBack<BaseResult<TrainOrderListResult>> callBack) {
        // Lists orders with order.queryOrderList; any paging or filter keys come only from maps.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainParam("order.queryOrderList", maps));
        setSubscribe(ticketApi.queryOrderListTrain(requestBody), callBack, () -> getTrainOrderList(maps, callBack));
    }

    /**
     * 取消订单
     *
     * @param maps     参数
     * @param callBack BaseResult
     */
    public void getTrainCancelOrder(Map<String, String> maps, SingleCallBack<BaseResult<Object>> callBack) {
        // Sends order.cancelOrder with an Object payload. Like the refund application, running the
        // lambda again repeats an action that changes the order.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainParam("order.cancelOrder", maps));
        setSubscribe(ticketApi.cancelOrder(requestBody), callBack, () -> getTrainCancelOrder(maps, callBack));
    }

    /**
     * 支付链接
     *
     * @param maps     参数
     * @param callBack PayForwardResult
     */
    public void getPayForwardUrl(Map<String, String> maps, SingleCallBack<BaseResult<PayForwardResult>> callBack) {
        // Builds with getBodyParam and a bare method name instead of a dotted train operation.
        // getStations and queryPolicyUrl use the same builder.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("getPayForwardUrl", maps));
        setSubscribe(ticketApi.getPayForwardUrl(requestBody), callBack, () -> getPayForwardUrl(maps, callBack));
    }

    /**
     * 订单状态查询
     *
     * @param maps     参数
     * @param callBack TrainOrderStateResult
     */
    public void getTrainOrderState(Map<String, String> maps, SingleCallBack<BaseResult<TrainOrderStateResult>> callBack) {
        // Reads the order-level state with order.queryOrderState and returns it as a
        // TrainOrderStateResult.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainParam("order.queryOrderState", maps));
        setSubscribe(ticketApi.queryOrderState(requestBody), callBack, () -> getTrainOrderState(maps, callBack));
    }

    /**
     * 订单详情
     *
     * @param maps     参数
     * @param callBack TrainOrderDetail
     */
    public void getTrainOrderDetail(Map<String, String> maps, SingleCallBack<BaseResult<TrainOrderDetail>> callBack) {
        // Reads full order details with order.queryOrderDetail; the ticketApi method has a Train
        // suffix, which keeps it apart from other order-detail endpoints on the same interface.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainParam("order.queryOrderDetail", maps));
        setSubscribe(ticketApi.queryOrderDetailTrain(requestBody), callBack, () -> getTrainOrderDetail(maps, callBack));
    }

    /**
     * 车次查询
     *
     * @param maps     参数
     * @param callBack TrainResult
     */
    public void getTrainList(Map<String, Object> maps, SingleCallBack<BaseResult<TrainResult>> callBack) {
        // The schedule search takes an Object-valued map and therefore uses getTrainObjectParam,
        // like the booking and change-ticket calls.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainObjectParam("schedule.query", maps));
        setSubscribe(ticketApi.getTrainList(requestBody), callBack, () -> getTrainList(maps, callBack));
    }

    /**
     * 获取火车站列表
     *
     * @param maps     参数
     * @param callBack MapStationResult
     */
    public void getStations(Map<String, String> maps, SingleCallBack<BaseResult<MapStationResult>> callBack) {
        // Gets the station list through getBodyParam and returns a MapStationResult. It differs
        // from getStationList below, which sends schedule.queryStopOver through getTrainParam for
        // one train's stops.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("getStations", maps));
        setSubscribe(ticketApi.getTrainStations(requestBody), callBack, () -> getStations(maps, callBack));
    }

    /**
     * 获取经停站列表
     *
     * @param maps     参数
     * @param callBack TrainStationInfo.StationResult
     */
    public void getStationList(Map<String, String> maps, SingleCallBack<BaseResult<TrainStationInfo.StationResult>> callBack) {
        // The result is the nested TrainStationInfo.StationResult, holding the stop-over stations
        // for the train named in maps.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainParam("schedule.queryStopOver", maps));
        setSubscribe(ticketApi.getStationList(requestBody), callBack, () -> getStationList(maps, callBack));
    }

    /**
     * 改签优先出票
     *
     * @param maps     参数
     * @param callBack BaseResult
     */
    public void priorIssueChange(Map<String, String> maps, SingleCallBack<BaseResult<Object>> callBack) {
        // Sends order.priorIssueChange with an Object payload, so success is read from the
        // BaseResult wrapper alone.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainParam("order.priorIssueChange", maps));
        setSubscribe(ticketApi.priorIssueChange(requestBody), callBack, () -> priorIssueChange(maps, callBack));
    }

    /**
     * 车次详情
     *
     * @param maps     参数
     * @param callBack TrainDetailResult
     */
    public void getTrainDetail(Map<String, String> maps, SingleCallBack<BaseResult<TrainDetailResult>> callBack) {
        // Reads one train's details with schedule.queryInfo, unlike getTrainList, which searches
        // schedules.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainParam("schedule.queryInfo", maps));
        setSubscribe(ticketApi.getTrainDetail(requestBody), callBack, () -> getTrainDetail(maps, callBack));
    }

    /**
     * 获取城市列表
     *
     * @param callBack TrainCityResult
     */
    public void getTrainCityList(SingleCallBack<BaseResult<TrainCityResult>> callBack) {
        // Takes no caller parameters. new HashMap<>(0) hands the builder an empty, non-null map,
        // so the body carries the operation name with no caller-supplied keys.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainParam("station.queryStations", new HashMap<>(0)));
        // The lambda captures only callBack, so each repeat sends a fresh empty map.
        setSubscribe(ticketApi.getTrainCityList(requestBody), callBack, () -> getTrainCityList(callBack));
    }

    /**
     * 更新旅客信息
     *
     * @param maps     参数
     * @param callBack TrainPassengerResult
     */
    public void updateTrainPassenger(Map<String, String> maps, SingleCallBack<BaseResult<TrainPassengerResult>> callBack) {
        // Updates a stored contact with user.contacts.update and returns a TrainPassengerResult, a
        // different type from the one addOtherPassenger returns.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainParam("user.contacts.update", maps));
        setSubscribe(ticketApi.updateTrainPassenger(requestBody), callBack, () -> updateTrainPassenger(maps, callBack));
    }

    /**
     * 获取定位所在车站
     *
     * @param maps     参数
     * @param callBack TrainLocationStationInfo
     */
    public void getTrainLocationStation(Map<String, String> maps, SingleCallBack<BaseResult<TrainLocationStationInfo>> callBack) {
        // Sends city.getLocationStation. Any position data must come from the caller's map,
        // because this method adds nothing to it.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainParam("city.getLocationStation", maps));
        setSubscribe(ticketApi.getTrainLocationStation(requestBody), callBack, () -> getTrainLocationStation(maps, callBack));
    }

    /**
     * 取消改签
     *
     * @param maps     参数
     * @param callBack BaseResult
     */
    public void trainCancelChange(Map<String, String> maps, SingleCallBack<BaseResult<Object>> callBack) {
        // Cancels a pending ticket change with order.cancelChange; the result is untyped, like the
        // other action calls.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainParam("order.cancelChange", maps));
        setSubscribe(ticketApi.trainCancelChange(requestBody), callBack, () -> trainCancelChange(maps, callBack));
    }

    /**
     * 确认改签
     *
     * @param maps     参数
     * @param callBack BaseResult
     */
    public void trainConfirmChange(Map<String, String> maps, SingleCallBack<BaseResult<Object>> callBack) {
        // Confirms a pending ticket change with order.confirmChange. It is paired with
        // trainCancelChange above and goes to a separate ticketApi endpoint.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainParam("order.confirmChange", maps));
        setSubscribe(ticketApi.trainConfirmChange(requestBody), callBack, () -> trainConfirmChange(maps, callBack));
    }

    /**
     * 查询电子保单链接
     *
     * @param maps     参数
     * @param callBack InsuranceResult
     */
    public void queryPolicyUrl(Map<String, String> maps, SingleCallBack<BaseResult<InsuranceResult>> callBack) {
        // Uses getBodyParam with the name queryEPolicyUrl, while the Java method name drops the E;
        // search for the string form when tracing server calls.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("queryEPolicyUrl", maps));
        setSubscribe(ticketApi.queryPolicyUrl(requestBody), callBack, () -> queryPolicyUrl(maps, callBack));
    }

    /**
     * 获取广告数据
     *
     * @param params   参数
     * @param callBack List<AdvertisementResultG>
     */
    public void getBannerData(Map<String, String> params, SingleCallBack<BaseResult<List<AdvertisementResultG>>> callBack) {
        // The calls from here down go through globalApi and the getGlobalBody builders. This one
        // uses the two-argument setSubscribe, so no re-run lambda is supplied.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("getMobileAds", params));
        setSubscribe(globalApi.getMobileAds(requestBody), callBack);
    }

    /**
     * 记录广告点击
     *
     * @param params   参数
     * @param callBack BaseResult
     */
    public void addMobileAdClicks(Map<String, String> params, SingleCallBack<BaseResult<Object>> callBack) {
        // Records an ad click with the two-argument setSubscribe, so setSubscribe gets no lambda
        // to repeat the call.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("addMobileAdClicks", params));
        setSubscribe(globalApi.addMobileAdClicks(requestBody), callBack);
    }

    /**
     * 获取乘客列表
     *
     * @param maps     参数
     * @param callBack List<PassengerResultG>
     */
    public void getPassengerListG(Map<String, String> maps, SingleCallBack<BaseResult<List<PassengerResultG>>> callBack) {
        // Sends queryRider through globalApi and returns a List<PassengerResultG>. It is separate
        // from getOtherPassengerList, which reads contacts through ticketApi.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("queryRider", maps));
        setSubscribe(globalApi.queryRider(requestBody), callBack);
    }

    /**
     * 查询用户信息
     *
     * @param maps     参数
     * @param callBack UserInfoResultG
     */
    public void getUserInfo(Map<String, String> maps, SingleCallBack<BaseResult<UserInfoResultG>> callBack) {
        // Of the globalApi calls in this class, this is the only one that passes a re-run lambda,
        // so it is the one global request setSubscribe can issue again.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("getByCondition", maps));
        setSubscribe(globalApi.getByCondition(requestBody), callBack, () -> getUserInfo(maps, callBack));
    }

    /**
     * 获取协议公告列表
     *
     * @param maps     参数
     * @param callBack ProtocolListResultG
     */
    public void getTrainNotice(Map<String, String> maps, SingleCallBack<BaseResult<ProtocolListResultG>> callBack) {
        // Fetches protocol and notice content with findContentListByLimit, using the two-argument
        // setSubscribe with no re-run lambda.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("findContentListByLimit", maps));
        setSubscribe(globalApi.findContentListByLimit(requestBody), callBack);
    }

    /**
     * 卡券匹配
     *
     * @param maps     参数
     * @param callBack CouponMatchResultG
     */
    public void getMatchCoupon(Map<String, Object> maps, SingleCallBack<BaseResult<CouponMatchResultG>> callBack) {
        // Uses getGlobalBodyObjectParam because the coupon match takes an Object-valued map; it is
        // the global counterpart of getTrainObjectParam and also passes no re-run lambda.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyObjectParam("matchCoupon", maps));
        setSubscribe(globalApi.matchCoupon(requestBody), callBack);
    }
}
