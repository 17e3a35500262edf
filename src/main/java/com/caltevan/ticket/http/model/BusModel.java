/*
 * Wraps each ticketing and account request as a JSON POST body and hands the resulting call to the
 * inherited setSubscribe along with the caller's SingleCallBack. The first block of methods builds
 * bodies with getGlobalBodyParam or getGlobalBodyObjectParam and calls globalApi with no extra
 * argument. From getStartHotCity onward, bodies come from getBodyParam or getBodyObjectParam and
 * go to ticketApi, and setSubscribe also receives a lambda that repeats the same method with the
 * same arguments. Each builder takes a service-method string and the parameter map; String maps
 * use the plain builder, while Object maps use the Object variant. The class declares no fields,
 * so all shared state lives in TicketBaseModel.
 */
package com.caltevan.ticket.http.model;

import com.caltevan.base.data.dao.AdvertisementResultG;
import com.caltevan.base.data.dao.UserInfoResultG;
import com.caltevan.base.data.global.CommentTemplateG;
import com.caltevan.base.data.global.CouponMatchResultG;
import com.caltevan.base.data.global.InvoiceCheckResultG;
import com.caltevan.base.data.global.InvoiceUrlResultG;
import com.caltevan.base.data.global.MemberCardResultG;
import com.caltevan.base.data.global.MemberLineResultG;
import com.caltevan.base.data.global.MemberMatchResultG;
import com.caltevan.base.data.global.PassengerResultG;
import com.caltevan.base.data.global.ProtocolListResultG;
import com.caltevan.base.data.global.UserCommentResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.ticket.data.entity.bus.BusCityResult;
import com.caltevan.ticket.data.entity.bus.BusLocationResult;
import com.caltevan.ticket.data.entity.bus.BusOrderDetailResult;
import com.caltevan.ticket.data.entity.bus.BusShiftResult;
import com.caltevan.ticket.data.entity.bus.ChangeCityResult;
import com.caltevan.ticket.data.entity.bus.FreeMatchResult;
import com.caltevan.ticket.data.entity.bus.InsuranceResult;
import com.caltevan.ticket.data.entity.bus.LockResult;
import com.caltevan.ticket.data.entity.bus.PayForwardResult;
import com.caltevan.ticket.data.entity.bus.PreSaleResult;
import com.caltevan.ticket.data.entity.bus.ShiftDetailResult;
import com.caltevan.ticket.data.entity.bus.TicketOrderResult;
import com.caltevan.ticket.data.entity.bus.TicketRefundApplyResult;
import com.caltevan.ticket.data.entity.main.MapStationResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 车票业务
 */

public class BusModel extends TicketBaseModel {
    public BusModel() {
        super();
    }
    /**
     * 查询乘车人列表
     * @param keyMap 公共参数
     * @param callBack 回调
     */
    public void getPassengerListG(Map<String, String> keyMap, SingleCallBack<BaseResult<List<PassengerResultG>>> callBack){
        // The string names the service method and is wrapped with the caller's map into the JSON
        // body; every method here uses the same UTF-8 JSON media type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getGlobalBodyParam("queryRider",keyMap));
        setSubscribe(globalApi.queryRider(requestBody),callBack);
    }
    /**
     * 获取购票须知
     * @param params 公共参数
     * @param callBack 回调
     */
    public void getBusNotice(Map<String,String> params, SingleCallBack<BaseResult<ProtocolListResultG>> callBack){
        // The service-method string differs from this method's name, so search by the string when
        // tracing this request on the server side.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getGlobalBodyParam("findContentListByLimit",params));
        setSubscribe(globalApi.findContentListByLimit(requestBody),callBack);
    }
    /**
     * 获取广告菜单信息
     * @param params 公共参数
     * @param callBack 回调
     */
    public void getBannerData(Map<String,String> params, SingleCallBack<BaseResult<List<AdvertisementResultG>>> callBack){
        // The response is a list of ads, unlike most methods here, which return a single object.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getGlobalBodyParam("getMobileAds",params));
        setSubscribe(globalApi.getMobileAds(requestBody),callBack);
    }
    /**
     * 查询是否可以提交发票连接
     * @param params 公共参数
     * @param callBack 回调
     */
    public void getInvoiceByOrder(Map<String,String> params, SingleCallBack<BaseResult<InvoiceCheckResultG>> callBack){
        // Only checks whether an invoice can be raised; getInvoiceUrl is a separate request for
        // the link itself.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getGlobalBodyParam("orderInvoiceCheck",params));
        setSubscribe(globalApi.orderInvoiceCheck(requestBody),callBack);
    }

    /**
     * 获取发票连接地址
     * @param params 公共参数
     * @param callBack 回调
     */
    public void getInvoiceUrl(Map<String,String> params, SingleCallBack<BaseResult<InvoiceUrlResultG>> callBack){
        // The same global body builder and a different service-method string produce a separate
        // invoice link request.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getGlobalBodyParam("orderInvoiceUrl",params));
        setSubscribe(globalApi.orderInvoiceUrl(requestBody),callBack);
    }
    /**
     * 新增点击数
     * @param params 公共参数
     * @param callBack 回调
     */
    public void addMobileAdClicks(Map<String,String> params, SingleCallBack<BaseResult<Object>> callBack){
        // The caller gets only a generic Object result, so success is judged from BaseResult
        // rather than from typed data.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getGlobalBodyParam("addMobileAdClicks",params));
        setSubscribe(globalApi.addMobileAdClicks(requestBody),callBack);
    }
    /**
     * 保存评论信息
     * @param params 公共参数
     * @param callBack 回调
     */
    public void commitComment(Map<String,Object> params, SingleCallBack<BaseResult<Object>> callBack){
        // Comment data may hold non-String values, so the map is Object-typed and goes through
        // getGlobalBodyObjectParam.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getGlobalBodyObjectParam("saveComment",params));
        setSubscribe(globalApi.saveComment(body),callBack);
    }
    /**
     * 获取会员线路卡
     * @param params 公共参数
     * @param callBack 回调
     */
    public void getTicketLineMemberCard(Map<String,String> params, SingleCallBack<BaseResult<List<MemberLineResultG>>> callBack){
        // Returns a list of line member cards, the same element type that
        // queryMemberCardByTradeType yields.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getGlobalBodyParam("queryTicketLineMemberCard",params));
        setSubscribe(globalApi.queryTicketLineMemberCard(body),callBack);
    }
    /**
     * 查询用户基本信息
     * @param params 公共参数
     * @param callBack 回调
     */
    public void getUserInfo(Map<String,String> params, SingleCallBack<BaseResult<UserInfoResultG>> callBack){
        // The service-method string is a generic condition lookup and does not say "user"; the
        // endpoint is getByCondition.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getGlobalBodyParam("getByCondition",params));
        setSubscribe(globalApi.getByCondition(body),callBack);
    }
    /**
     * 获取匹配优惠券信息
     * @param params 混合参数
     * @param callBack 回调
     */
    public void getMatchCoupon(Map<String,Object> params, SingleCallBack<BaseResult<CouponMatchResultG>> callBack){
        // The map mixes types, as the javadoc says, so the Object builder is used.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getGlobalBodyObjectParam("matchCouponByOrderConsumeItem",params));
        setSubscribe(globalApi.matchCouponByOrderConsumeItem(body),callBack);
    }
    /**
     * 获取会员卡信息
     * @param params 公共参数
     * @param callBack 回调
     */
    public void getMemberCardOne(Map<String,String> params, SingleCallBack<BaseResult<MemberCardResultG>> callBack){
        // The single-card lookup uses the String-map builder, while the list lookups below take
        // Object maps.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getGlobalBodyParam("queryMemberCardOne",params));
        setSubscribe(globalApi.queryMemberCardOne(body),callBack);
    }
    /**
     * 按交易类型查询会员卡
     * @param params 公共参数
     * @param callBack 回调
     */
    public void queryMemberCardByTradeType(Map<String,Object> params, SingleCallBack<BaseResult<List<MemberLineResultG>>> callBack){
        // Shares its result type with getTicketLineMemberCard but selects by trade type through an
        // Object map.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getGlobalBodyObjectParam("queryMemberCardByTradeType",params));
        setSubscribe(globalApi.queryMemberCardByTradeType(body),callBack);
    }
    /**
     * 获取会员优惠卡匹配信息
     * @param params 编码等参数
     * @param callBack 回调
     */
    public void getMatchMember(Map<String,Object> params, SingleCallBack<BaseResult<MemberMatchResultG>> callBack){
        // Matches member cards against order consume items; the Object map lets nested order data
        // travel in the body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getGlobalBodyObjectParam("matchTicketLineMemberCardByOrderConsumeItem",params));
        setSubscribe(globalApi.matchTicketLineMemberCardByOrderConsumeItem(body),callBack);
    }
    /**
     * 获取信息文本内容
     * @param templateId 文本模版Id
     * @param callBack 回调
     */
    public void getCommentTemplate(HashMap<String,String> templateId, SingleCallBack<BaseResult<CommentTemplateG>> callBack){
        // The parameter is typed as HashMap rather than Map, so callers must pass a HashMap even
        // though it goes to the same builder.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getGlobalBodyParam("getTemplate",templateId));
        setSubscribe(globalApi.getTemplate(requestBody),callBack);
    }

    /**
     * 获取用户评价历史
     * @param param 查询参数
     * @param callBack 回调
     */
    public void getUserCommentContent(HashMap<String, Object> param, SingleCallBack<BaseResult<UserCommentResultG>> callBack) {
        // Also takes a concrete HashMap, here with Object values, so it uses the Object builder.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getGlobalBodyObjectParam("getUserCommentContent",param));
        setSubscribe(globalApi.getUserCommentContent(requestBody),callBack);
    }
    /**
     * 获取热门车票始发地
     * @param callBack 回调
     */
    public void getStartHotCity(SingleCallBack<BaseResult<BusCityResult>> callBack){
        // Sends an empty map, created with initial capacity 0, because the hot-city query takes no
        // parameters; this is where the ticketApi group starts.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getBodyParam("getStartHotCity",new HashMap<>(0)));
        // The lambda calls this method again with the same callback, so setSubscribe can rebuild
        // and reissue the request from scratch.
        setSubscribe(ticketApi.getStartHotCity(body),callBack,()->getStartHotCity(callBack));
    }
    /**
     * 获取热门车票目的地
     * @param callBack 回调
     */
    public void getTargetHotCity(SingleCallBack<BaseResult<BusCityResult>> callBack){
        // Like getStartHotCity but for destinations; its repeat lambda also carries only the
        // callback.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getBodyParam("getTargetHotCity",new HashMap<>(0)));
        setSubscribe(ticketApi.getTargetHotCity(body),callBack,()->getTargetHotCity(callBack));
    }
    /**
     * 获取车票始发地
     * @param param 车票始发地索引参数
     * @param callBack 回调
     */
    public void getConnStartCity(Map<String,String> param, SingleCallBack<BaseResult<BusCityResult>> callBack){
        // The lambda captures param, so a repeated call reuses the same map object, and changes
        // the caller makes to it later would show up in the repeat.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getBodyParam("getConnStartCity",param));
        setSubscribe(ticketApi.getConnStartCity(body),callBack,()->getConnStartCity(param,callBack));
    }
    /**
     * 获取车票目的地
     * @param param 车票终点地索引参数
     * @param callBack 回调
     */
    public void getTargetPlace(Map<String,String> param, SingleCallBack<BaseResult<BusCityResult>> callBack){
        // Destination search mirrors getConnStartCity but uses the getTargetPlace service method
        // and endpoint.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getBodyParam("getTargetPlace",param));
        setSubscribe(ticketApi.getTargetPlace(body),callBack,()->getTargetPlace(param,callBack));
    }

    /**
     * 查询行程班次列表
     * @param param 查询参数
     * @param callBack 回调
     */
    public void getCustomSchedules(Map<String,String> param, SingleCallBack<BaseResult<BusShiftResult>> callBack){
        // Returns the schedule list; getSignSchedule fetches the detail of a single schedule.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getBodyParam("getCustomSchedules",param));
        setSubscribe(ticketApi.getCustomSchedules(body),callBack,()->getCustomSchedules(param,callBack));
    }

    /**
     * 获取行程车次详细信息
     * @param param  查询参数
     * @param callBack 回调
     */
    public void getSignSchedule(Map<String,String> param, SingleCallBack<BaseResult<ShiftDetailResult>> callBack){
        // The repeat lambda resends the same detail request with the same parameters.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getBodyParam("getSignSchedule",param));
        setSubscribe(ticketApi.getSignSchedule(body),callBack,()->getSignSchedule(param,callBack));
    }
    /**
     * 查询网络站信息
     * @param param  查询参数
     * @param callBack 回调
     */
    public void getStations(Map<String,String> param, SingleCallBack<BaseResult<MapStationResult>> callBack){
        // Station data comes back as MapStationResult, a type from the main package rather than
        // the bus package.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getBodyParam("getStations",param));
        setSubscribe(ticketApi.getStations(body),callBack,()->getStations(param,callBack));
    }

    /**
     * 查询当前所在城市的车站
     * @param param 参数
     * @param callBack 回调
     */
    public void getLocationCity(Map<String,String>param,SingleCallBack<BaseResult<BusLocationResult>>callBack){
        // Shares its service string and endpoint with getBusLocationStation.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getBodyParam("getLocationCity",param));
        setSubscribe(ticketApi.getLocationCity(body),callBack,()->getLocationCity(param,callBack));
    }

    /**
     * 查询定位城市的车站
     * @param param 参数
     * @param callBack 回调
     */
    public void getBusLocationStation(Map<String,String>param,SingleCallBack<BaseResult<BusLocationResult>>callBack){
        // Sends the same getLocationCity service string to the same endpoint as getLocationCity,
        // so both return identical data for the same params; only the repeat lambda differs,
        // calling this method instead.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getBodyParam("getLocationCity",param));
        setSubscribe(ticketApi.getLocationCity(body),callBack,()->getBusLocationStation(param,callBack));
    }

    /**
     * 获取最近的一个预售期的行程
     * @param params 当前选择的城市信息
     * @param callBack 回调
     */
    public void getPreSaleSchDesc(Map<String,String>params,SingleCallBack<BaseResult<PreSaleResult>> callBack){
        // The service-method string drops the get prefix, so it does not match this method's name.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getBodyParam("preSaleSchDesc",params));
        setSubscribe(ticketApi.preSaleSchDesc(body),callBack,()->getPreSaleSchDesc(params,callBack));
    }
    /**
     * 交换起始地和目的地的城市
     * @param params 起始地和目的地的参数
     * @param callBack 回调
     */
    public void cityExchange(Map<String,String>params,SingleCallBack<BaseResult<ChangeCityResult>>callBack){
        // The server performs the swap and returns a ChangeCityResult, so the client does not just
        // exchange the two values locally.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getBodyParam("cityExchange",params));
        setSubscribe(ticketApi.cityExchange(body),callBack,()-> cityExchange(params,callBack));
    }

    /**
     * 匹配免费保险
     * @param params 参数
     * @param callBack 回调
     */
    public void getFreeInsuranceMatch(Map<String,Object>params,SingleCallBack<BaseResult<FreeMatchResult>>callBack){
        // The map may hold non-String values, so the Object builder is used; this is one of two
        // ticketApi methods that do so.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getBodyObjectParam("freeInsuranceMatch",params));
        setSubscribe(ticketApi.freeInsuranceMatch(body),callBack,()->getFreeInsuranceMatch(params,callBack));
    }

    /**
     * 查询订单详情
     * @param params 订单id
     * @param callBack 回调
     */
    public void queryOrderDetail(Map<String,String>params,SingleCallBack<BaseResult<BusOrderDetailResult>>callBack){
        // The javadoc says the map carries the order id; it is sent as-is to the queryOrderDetail
        // service method.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getBodyParam("queryOrderDetail",params));
        setSubscribe(ticketApi.queryOrderDetail(body),callBack,()->queryOrderDetail(params,callBack));
    }
    /**
     * 保险的电子保网址连接
     * @param params 保险单列表id
     * @param callBack 回调
     */
    public void queryPolicyUrl(Map<String,String>params,SingleCallBack<BaseResult<InsuranceResult>> callBack){
        // The service string is queryEPolicyUrl while the endpoint method is queryPolicyUrl; keep
        // both in step when renaming.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getBodyParam("queryEPolicyUrl",params));
        setSubscribe(ticketApi.queryPolicyUrl(body),callBack,()->queryPolicyUrl(params,callBack));
    }

    /**
     * 订单列表
     * @param params 订单列表参数
     * @param callBack 回调
     */
    public void queryOrderList(Map<String,String>params,SingleCallBack<BaseResult<TicketOrderResult>>callBack){
        // Paging or filter values, if any, are whatever the caller puts in the map; this method
        // adds nothing.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getBodyParam("queryOrderList",params));
        setSubscribe(ticketApi.queryOrderList(body),callBack,()->queryOrderList(params,callBack));
    }
    /**
     * 退票申请
     * @param params 退票申请信息
     * @param callBack 回调
     */
    public void backApply(Map<String,String>params,SingleCallBack<BaseResult<TicketRefundApplyResult>> callBack){
        // The refund application returns a TicketRefundApplyResult, while backTicket below returns
        // only a generic Object.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getBodyParam("backApply",params));
        setSubscribe(ticketApi.backApply(body),callBack,()->backApply(params,callBack));
    }

    /**
     * 退票
     * @param params 退票参数
     * @param callBack 回调
     */
    public void backTicket(Map<String,String>params,SingleCallBack<BaseResult<Object>>callBack){
        // Like the other void-typed calls, the outcome is judged from BaseResult alone.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getBodyParam("backTicket",params));
        setSubscribe(ticketApi.backTicket(body),callBack,()-> backTicket(params,callBack));
    }
    /**
     * 删除订单列表
     * @param params 删除订单参数
     * @param callBack 回调
     */
    public void deleteOrder(Map<String,String>params,SingleCallBack<BaseResult<Object>>callBack){
        // The repeat lambda reissues the same delete request with the same parameters.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getBodyParam("deleteOrder",params));
        setSubscribe(ticketApi.deleteOrder(body),callBack,()-> deleteOrder(params,callBack));
    }

    /**
     * 解锁
     * @param params 订单相关的参数
     * @param callBack 回调
     */
    public void unlock(Map<String,String>params,SingleCallBack<BaseResult<Object>> callBack){
        // Uses the unlock service method and endpoint; the order-related fields come only from the
        // caller's map.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getBodyParam("unlock",params));
        setSubscribe(ticketApi.unlock(body),callBack,()->unlock(params,callBack));
    }

    /**
     * 开始购票并且锁票
     * @param params 用户购买车票选座等信息
     * @param callBack 回调
     */
    public void lockTicket(Map<String,Object>params,SingleCallBack<BaseResult<LockResult>> callBack){
        // The seat and passenger data are Object-typed, so getBodyObjectParam builds the body; the
        // service string is just "lock".
        RequestBody body = RequestBody. create(MediaType.parse("application/json; charset=utf-8"),getBodyObjectParam("lock",params));
        setSubscribe(ticketApi.lock(body),callBack,()-> lockTicket(params,callBack));
    }

    /**
     * 获取支付url
     * @param params 参数
     * @param callBack 回调
     */
    public void getPayForwardUrl(Map<String,String>params,SingleCallBack<BaseResult<PayForwardResult>> callBack){
        // The returned PayForwardResult holds the payment URL data.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getBodyParam("getPayForwardUrl",params));
        setSubscribe(ticketApi.getPayForwardUrl(body),callBack,()->getPayForwardUrl(params,callBack));
    }
}
