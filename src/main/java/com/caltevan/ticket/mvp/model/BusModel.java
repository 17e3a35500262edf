/*
 * Wraps bus-ticket server calls for callers that pass a map of request fields and a
 * SingleCallBack. Every public method builds a JSON body with an inherited builder, keyed by an
 * operation-name string. It wraps the body in an OkHttp RequestBody with a UTF-8 JSON media type
 * and hands the matching API call plus the callback to setSubscribe, which delivers the typed
 * BaseResult. Calls on ticketApi also pass a lambda that reaches a private helper; the helper
 * re-enters the public method with the same map and callback. Calls on globalApi and intercityApi
 * pass no such lambda. The class declares no fields of its own.
 */
package com.caltevan.ticket.mvp.model;

import com.caltevan.base.data.dao.UserInfoResultG;
import com.caltevan.base.data.global.CommentTemplateG;
import com.caltevan.base.data.global.CouponMatchResultG;
import com.caltevan.base.data.global.InvoiceCheckResultG;
import com.caltevan.base.data.global.InvoiceUrlResultG;
import com.caltevan.base.data.global.MemberCardResultG;
import com.caltevan.base.data.global.MemberLineResultG;
import com.caltevan.base.data.global.MemberMatchResultG;
import com.caltevan.base.data.global.PackageAndMemberResultG;
import com.caltevan.base.data.global.ProtocolListResultG;
import com.caltevan.base.data.global.ProtocolResultG;
import com.caltevan.base.data.global.ServicePackageResultG;
import com.caltevan.base.data.global.UserCommentResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.client.data.entity.ServiceAreaResult;
import com.caltevan.ticket.data.entity.bus.BusCityResult;
import com.caltevan.ticket.data.entity.bus.BusConfigResult;
import com.caltevan.ticket.data.entity.bus.BusHotLineInfo;
import com.caltevan.ticket.data.entity.bus.BusLocationResult;
import com.caltevan.ticket.data.entity.bus.BusOrderDetailResult;
import com.caltevan.ticket.data.entity.bus.BusShiftInfo;
import com.caltevan.ticket.data.entity.bus.BusShiftResult;
import com.caltevan.ticket.data.entity.bus.ChangeCityResult;
import com.caltevan.ticket.data.entity.bus.ErrandRefundOrderResult;
import com.caltevan.ticket.data.entity.bus.FreeMatchResult;
import com.caltevan.ticket.data.entity.bus.InsuranceResult;
import com.caltevan.ticket.data.entity.bus.LockResult;
import com.caltevan.ticket.data.entity.bus.PayForwardResult;
import com.caltevan.ticket.data.entity.bus.PreSaleResult;
import com.caltevan.ticket.data.entity.bus.RevenuesPackageRuleResult;
import com.caltevan.ticket.data.entity.bus.ShiftDetailResult;
import com.caltevan.ticket.data.entity.bus.TicketOrderResult;
import com.caltevan.ticket.data.entity.bus.TicketRefundApplyResult;
import com.caltevan.ticket.data.entity.main.MapStationResult;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every public method has the same two steps: build the body, then subscribe. Adding an endpoint
 * means choosing the operation string, the builder, and the API method. For a ticketApi call it
 * also means writing a private helper that calls the public method back.
 */
public class BusModel extends TicketBaseModel{

    /**
     * An empty map with capacity zero is passed, so the body carries no caller fields, only
     * whatever getBodyParam adds for the operation "getStartHotCity". The lambda reissues the
     * request through retryGetStartHotCity.
     */
    public void getStartHotCity(final SingleCallBack<BaseResult<BusCityResult>> callBack) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("getStartHotCity", new HashMap<String, String>(0)));
        setSubscribe(ticketApi.getStartHotCity(requestBody), callBack ,()-> {
            retryGetStartHotCity(callBack);
        });
    }

    //self
    private void retryGetStartHotCity(SingleCallBack<BaseResult<BusCityResult>> callBack){
        // Re-entering the public method builds a new RequestBody, a new API call and a new lambda
        // instead of reusing the old ones. No count of attempts is kept here, so how often this
        // repeats depends only on when setSubscribe runs the lambda.
        getStartHotCity(callBack);
    }

    /**
     * 退票申请
     * @param params
     * @param callBack
     */
    public void backApply(Map<String,String> params,final SingleCallBack<BaseResult<TicketRefundApplyResult>> callBack) {
        // params goes to getBodyParam under the operation "backApply". The lambda captures the
        // same map object, not a snapshot, so entries a caller changes after this call would
        // appear in a reissued request.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("backApply", params));
        setSubscribe(ticketApi.backApply(requestBody), callBack ,()-> {
            retryBackApply(params,callBack);
        });
    }

    //self
    private void retryBackApply(Map<String,String> params,SingleCallBack<BaseResult<TicketRefundApplyResult>> callBack){
        backApply(params, callBack);
    }


    public void getTargetHotCity(final SingleCallBack<BaseResult<BusCityResult>> callBack) {
        // Same shape as getStartHotCity, also with an empty map, but using the operation
        // "getTargetHotCity" and the matching ticketApi method.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("getTargetHotCity", new HashMap<String, String>(0)));
        setSubscribe(ticketApi.getTargetHotCity(requestBody), callBack ,()-> {
            retryGetTargetHotCity(callBack);
        });
    }

    //self
    private void retryGetTargetHotCity(SingleCallBack<BaseResult<BusCityResult>> callBack){
        getTargetHotCity(callBack);
    }

    //退票
    public void backTicket(final Map<String,String> params,final SingleCallBack<BaseResult<Object>> callBack) {
        // The result is typed BaseResult<Object>, so the callback receives no typed payload.
        // Callers can only rely on what BaseResult itself carries.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("backTicket", params));
        setSubscribe(ticketApi.backTicket(requestBody), callBack ,()-> {
            retryBackTicket(params, callBack);
        });
    }

    //self
    private void retryBackTicket(Map<String,String> params,SingleCallBack<BaseResult<Object>> callBack){
        backTicket(params, callBack);
    }

    //城市置换查询
    public void cityExchange(final Map<String,String> params,final SingleCallBack<BaseResult<ChangeCityResult>> callBack) {
        // The operation "cityExchange" goes to ticketApi.cityExchange. Reissues go through
        // retryCityExchange with the same map.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("cityExchange", params));
        setSubscribe(ticketApi.cityExchange(requestBody), callBack ,()-> {
            retryCityExchange(params, callBack);
        });
    }

    //self
    private void retryCityExchange(Map<String,String> params,SingleCallBack<BaseResult<ChangeCityResult>> callBack){
        cityExchange(params, callBack);
    }

    public void createErrandRefundOrder(final Map<String,String> params, final SingleCallBack<BaseResult<ErrandRefundOrderResult>> callBack){
        // The operation string and API method are both spelled "createErrandsRefundOrder", with an
        // extra s compared with this method's name. Search for that spelling when tracing the
        // server side.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("createErrandsRefundOrder", params));
        setSubscribe(ticketApi.createErrandsRefundOrder(requestBody), callBack, () -> {retryCreateErrandRefundOrder(params, callBack);});
    }

    //self
    private void retryCreateErrandRefundOrder(Map<String, String> params, SingleCallBack<BaseResult<ErrandRefundOrderResult>> callBack){
        createErrandRefundOrder(params, callBack);
    }

    //删除订单
    public void deleteOrder(final Map<String, String>  params,final SingleCallBack<BaseResult<Object>> callBack) {
        // Deleting an order also returns BaseResult<Object>. A reissue sends the same map again
        // through retryDeleteOrder.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("deleteOrder", params));
        setSubscribe(ticketApi.deleteOrder(requestBody), callBack ,()-> {
            retryDeleteOrder(params, callBack);
        });
    }

    /**
     * Like every helper here, it has no logic of its own and just calls deleteOrder with the
     * captured arguments.
     */
    private void retryDeleteOrder(Map<String, String>  params,SingleCallBack<BaseResult<Object>> callBack){
        deleteOrder(params, callBack);
    }

    public void getPreSaleSchDesc(Map<String, String> params, final SingleCallBack<BaseResult<PreSaleResult>> callBack){
        // params is not declared final, but it is never reassigned, so the lambda can still
        // capture it. The operation string is "preSaleSchDesc", not the method name.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("preSaleSchDesc", params));
        setSubscribe(ticketApi.preSaleSchDesc(requestBody), callBack, () ->{ retryGetPreSaleSchDesc(params, callBack);});
    }

    //self
    private void retryGetPreSaleSchDesc(Map<String, String> params, SingleCallBack<BaseResult<PreSaleResult>> callBack){
        getPreSaleSchDesc(params, callBack);
    }

    public void getBusLocationStation(final Map<String, String> params, final SingleCallBack<BaseResult<BusLocationResult>> callBack){
        // Sends the same operation "getLocationCity" to the same ticketApi.getLocationCity as
        // getLocationCity further down. For the same map the two build identical requests and
        // differ only in the helper their lambda calls.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("getLocationCity", params));
        setSubscribe(ticketApi.getLocationCity(requestBody), callBack, () -> {
            retryGetBusLocationStation(params, callBack);
        });
    }

    public void getBusNotice(final Map<String, String> params, final SingleCallBack<BaseResult<ProtocolListResultG>> callBack){
        // Reads a content list through globalApi.findContentListByLimit using the global body
        // builder. The two-argument setSubscribe means no reissue lambda is supplied for this
        // call.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("findContentListByLimit", params));
        setSubscribe(globalApi.findContentListByLimit(requestBody), callBack);
    }

    //self
    private void retryGetBusLocationStation(Map<String, String> params, SingleCallBack<BaseResult<BusLocationResult>> callBack){
        // Calls getBusLocationStation, not getLocationCity, so a reissue stays on this method's
        // path.
        getBusLocationStation(params, callBack);
    }

    //获取车次详情
    public void getSignSchedule(final Map<String, String> params, final SingleCallBack<BaseResult<ShiftDetailResult>> callBack){
        // The operation "getSignSchedule" returns a ShiftDetailResult. Reissues reuse the same
        // params map.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("getSignSchedule", params));
        setSubscribe(ticketApi.getSignSchedule(requestBody), callBack, () -> {
            retryGetSignSchedule(params, callBack);
        });
    }

    //self
    private void retryGetSignSchedule(Map<String, String> params, SingleCallBack<BaseResult<ShiftDetailResult>> callBack){
        getSignSchedule(params, callBack);
    }

    //获取支付地址
    public void getPayForwardUrl(final Map<String, String> params, final SingleCallBack<BaseResult<PayForwardResult>> callBack){
        // The operation "getPayForwardUrl" returns a PayForwardResult. A reissue sends the same
        // map again, so any field a caller changed in the map in between is sent as changed.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("getPayForwardUrl", params));
        setSubscribe(ticketApi.getPayForwardUrl(requestBody), callBack, () -> {
            retryGetPayForwardUrl(params, callBack);
        });
    }

    //self
    private void retryGetPayForwardUrl(Map<String, String> params, SingleCallBack<BaseResult<PayForwardResult>> callBack){
        getPayForwardUrl(params, callBack);
    }

    //获取定位城市
    public void getLocationCity(final Map<String, String> params, final SingleCallBack<BaseResult<BusLocationResult>> callBack){
        // Same request as getBusLocationStation, but its lambda routes through
        // retryGetLocationCity.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("getLocationCity", params));
        setSubscribe(ticketApi.getLocationCity(requestBody), callBack, () -> {
            retryGetLocationCity(params, callBack);
        });
    }

    //self
    private void retryGetLocationCity(Map<String, String> params, SingleCallBack<BaseResult<BusLocationResult>> callBack){
        getLocationCity(params, callBack);
    }

    //获取联运出发地
    public void getConnStartCity(final Map<String, String> params, final SingleCallBack<BaseResult<BusCityResult>> callBack){
        // The operation "getConnStartCity" returns the same BusCityResult type as the hot-city
        // calls, so one result handler can serve both.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("getConnStartCity", params));
        setSubscribe(ticketApi.getConnStartCity(requestBody), callBack, () -> {
            retryGetConnStartCity(params, callBack);
        });
    }

    //self
    private void retryGetConnStartCity(Map<String, String> params, SingleCallBack<BaseResult<BusCityResult>> callBack){
        getConnStartCity(params, callBack);
    }

    //获取目的地
    public void getTargetPlace(final Map<String, String> params, final SingleCallBack<BaseResult<BusCityResult>> callBack){
        // The operation "getTargetPlace" also yields a BusCityResult. Reissues go through
        // retryGetTargetPlace.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("getTargetPlace", params));
        setSubscribe(ticketApi.getTargetPlace(requestBody), callBack, () -> {
            retryGetTargetPlace(params, callBack);
        });
    }

    //self
    private void retryGetTargetPlace(Map<String, String> params, SingleCallBack<BaseResult<BusCityResult>> callBack){
        getTargetPlace(params, callBack);
    }

    //获取配置
    public void getBatchSysConfig(final Map<String, String> params, final SingleCallBack<BaseResult<BusConfigResult>> callBack){
        // The operation "getBatchSysConfig" returns a BusConfigResult. Whatever keys the caller
        // puts in params are sent unchanged.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("getBatchSysConfig", params));
        setSubscribe(ticketApi.getBatchSysConfig(requestBody), callBack, () -> {
            retryGetBatchSysConfig(params, callBack);
        });
    }

    //self
    private void retryGetBatchSysConfig(Map<String, String> params, SingleCallBack<BaseResult<BusConfigResult>> callBack){
        getBatchSysConfig(params, callBack);
    }

    //查询车票可用卡券
    public void getMatchCoupon(final Map<String, Object> params, final SingleCallBack<BaseResult<CouponMatchResultG>> callBack){
        // Takes Map<String, Object> and uses getGlobalBodyObjectParam, so values are not limited
        // to strings. The operation "matchCouponByOrderConsumeItem" goes to globalApi with no
        // reissue lambda.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyObjectParam("matchCouponByOrderConsumeItem", params));
        setSubscribe(globalApi.matchCouponByOrderConsumeItem(requestBody), callBack);
    }

    public void getRecordEvent(final Map<String, Object> params, final SingleCallBack<BaseResult<Object>> callBack){
        // Despite the get prefix, this sends params under the operation "upload" to
        // globalApi.getRecordEvent. It returns an untyped BaseResult<Object> and supplies no
        // reissue lambda.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyObjectParam("upload", params));
        setSubscribe(globalApi.getRecordEvent(requestBody), callBack);
    }

    //车票专享
    public void getTicketLineMemberCard(final Map<String, String> params ,final SingleCallBack<BaseResult<List<MemberLineResultG>>> callBack){
        // The result is a List of MemberLineResultG wrapped directly in BaseResult, not inside a
        // result object. The operation is "queryTicketLineMemberCard".
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getGlobalBodyParam("queryTicketLineMemberCard", params));
        setSubscribe(globalApi.queryTicketLineMemberCard(requestBody), callBack);
    }

    //单卡使用情况查询
    public void getMemberCardOne(final Map<String, String> params ,final SingleCallBack<BaseResult<MemberCardResultG>> callBack){
        // The operation "queryMemberCardOne" goes through the global string builder, with no
        // reissue lambda.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getGlobalBodyParam("queryMemberCardOne", params));
        setSubscribe(globalApi.queryMemberCardOne(requestBody), callBack);
    }

    //订单查发票
    public void getInvoiceByOrder(final Map<String, String> params ,final SingleCallBack<BaseResult<InvoiceCheckResultG>> callBack){
        // The operation "orderInvoiceCheck" returns an InvoiceCheckResultG through globalApi.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getGlobalBodyParam("orderInvoiceCheck", params));
        setSubscribe(globalApi.orderInvoiceCheck(requestBody), callBack);
    }

    //获取发票地址
    public void getInvoiceUrl(final Map<String, String> params ,final SingleCallBack<BaseResult<InvoiceUrlResultG>> callBack){
        // The operation "orderInvoiceUrl" returns an InvoiceUrlResultG; like the other globalApi
        // calls, it has no reissue lambda.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getGlobalBodyParam("orderInvoiceUrl", params));
        setSubscribe(globalApi.orderInvoiceUrl(requestBody), callBack);
    }

    public void queryServicePackageAndMemberCardByTradeType(final Map<String, Object> params ,final SingleCallBack<BaseResult<PackageAndMemberResultG>> callBack){
        // Object-valued params use getGlobalBodyObjectParam. Here the operation string equals the
        // method name.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getGlobalBodyObjectParam("queryServicePackageAndMemberCardByTradeType", params));
        setSubscribe(globalApi.queryServicePackageAndMemberCardByTradeType(requestBody), callBack);
    }

    public void getProtocol(final Map<String, Object> params ,final SingleCallBack<BaseResult<ProtocolResultG>> callBack){
        // The operation string is "findUniqueContent" while the API method is getProtocol. Search
        // by the string to find the server operation.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getGlobalBodyObjectParam("findUniqueContent", params));
        setSubscribe(globalApi.getProtocol(requestBody), callBack);
    }

    //匹配车票会员卡
    public void getMatchMember(final Map<String, Object> params ,final SingleCallBack<BaseResult<MemberMatchResultG>> callBack){
        // The operation "matchTicketLineMemberCardByOrderConsumeItem" takes object-valued params
        // and returns a MemberMatchResultG.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getGlobalBodyObjectParam("matchTicketLineMemberCardByOrderConsumeItem", params));
        setSubscribe(globalApi.matchTicketLineMemberCardByOrderConsumeItem(requestBody), callBack);
    }

    public void queryOneServicePackageById(final Map<String, String> params ,final SingleCallBack<BaseResult<ServicePackageResultG>> callBack){
        // The operation string is the short "queryOne". The API method name,
        // queryOneServicePackageById, is what tells it apart from other queryOne operations.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getGlobalBodyParam("queryOne", params));
        setSubscribe(globalApi.queryOneServicePackageById(requestBody), callBack);
    }

    public void quickFindLineArea(final Map<String, String> params,final SingleCallBack<BaseResult<ServiceAreaResult>> callBack){
        // The body comes from the global builder with operation "findLineArea", but it is sent
        // through intercityApi rather than globalApi or ticketApi. The only API here named
        // quickFindLineArea is on intercityApi.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getGlobalBodyParam("findLineArea", params));
        setSubscribe(intercityApi.quickFindLineArea(requestBody), callBack);
    }

    //添加广告点击量
    @Override
    public void addMobileAdClicks(final Map<String, String> params ,final SingleCallBack<BaseResult<Object>> callBack){
        // Marked @Override, so this version replaces the inherited one for every BusModel
        // instance. It uses the global builder and supplies no reissue lambda.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getGlobalBodyParam("addMobileAdClicks", params));
        setSubscribe(globalApi.addMobileAdClicks(requestBody), callBack);
    }

    //保存评论
    public void commitComment(final Map<String, Object> params ,final SingleCallBack<BaseResult<Object>> callBack){
        // Comments are saved with object-valued params under the operation "saveComment". The
        // result is an untyped BaseResult<Object>.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getGlobalBodyObjectParam("saveComment", params));
        setSubscribe(globalApi.saveComment(requestBody), callBack);
    }

    /**
     * 评论模板
     * @param params
     * @param callBack
     */
    public void getCommentTemplate(HashMap<String,String> params, final SingleCallBack<BaseResult<CommentTemplateG>> callBack){
        // Declared to take HashMap rather than Map, so a caller holding another Map implementation
        // must copy it into a HashMap first.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getGlobalBodyParam("getTemplate", params));
        setSubscribe(globalApi.getTemplate(requestBody), callBack);
    }

    public void getUserInfo(final Map<String, String> params,final SingleCallBack<BaseResult<UserInfoResultG>> callBack){
        // The operation "getByCondition" fills a UserInfoResultG. Which user is returned depends
        // only on the fields in params.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getGlobalBodyParam("getByCondition", params));
        setSubscribe(globalApi.getByCondition(requestBody), callBack);
    }

    //获取用户评论内容
    public void getUserCommentContent(final HashMap<String, Object> params, final SingleCallBack<BaseResult<UserCommentResultG>> callBack){
        // Declared with HashMap<String, Object>; the object builder allows non-string values in
        // the body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyObjectParam("getUserCommentContent", params));
        setSubscribe(globalApi.getUserCommentContent(requestBody), callBack);
    }

    //查询收益包展示规则配置
    public void getRevenuesPackageRule(final Map<String, String> params, final SingleCallBack<BaseResult<RevenuesPackageRuleResult>> callBack){
        // A ticketApi call, so it carries a reissue lambda. The operation string
        // "queryRevenuesPackageDisplayRuleConfig" matches the API method name.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("queryRevenuesPackageDisplayRuleConfig", params));
        setSubscribe(ticketApi.queryRevenuesPackageDisplayRuleConfig(requestBody), callBack, () -> {
            retryGetRevenuesPackageRule(params, callBack);
        });
    }

    private void retryGetRevenuesPackageRule(Map<String, String> params, SingleCallBack<BaseResult<RevenuesPackageRuleResult>> callBack){
        // Re-enters getRevenuesPackageRule with the original map and callback.
        getRevenuesPackageRule(params, callBack);
    }

    //查询订单详情
    public void queryOrderDetail(final Map<String, String> params, final SingleCallBack<BaseResult<BusOrderDetailResult>> callBack){
        // The operation "queryOrderDetail" fills a BusOrderDetailResult. Reissues go through
        // retryQueryOrderDetail.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("queryOrderDetail", params));
        setSubscribe(ticketApi.queryOrderDetail(requestBody), callBack, () -> {
            retryQueryOrderDetail(params, callBack);
        });
    }

    //self
    private void retryQueryOrderDetail(Map<String, String> params, SingleCallBack<BaseResult<BusOrderDetailResult>> callBack){
        // A new body is built from params on each pass, so a reissue reflects the map's contents
        // at that moment.
        queryOrderDetail(params, callBack);
    }

    public void queryOrderList(final Map<String, String> params,final SingleCallBack<BaseResult<TicketOrderResult>> callBack){
        // Order lists come from the operation "queryOrderList". Any paging fields must already be
        // in params, because nothing here adds or advances them.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("queryOrderList", params));
        setSubscribe(ticketApi.queryOrderList(requestBody), callBack, () -> {
            retryQueryOrderList(params, callBack);
        });
    }

    //self
    private void retryQueryOrderList(final Map<String, String> params,final SingleCallBack<BaseResult<TicketOrderResult>> callBack){
        // Passes the same map back into queryOrderList, so the page requested on a reissue is
        // whatever params holds then.
        queryOrderList(params, callBack);
    }

    //查询保险凭证
    public void queryPolicyUrl(final Map<String, String> params,final SingleCallBack<BaseResult<InsuranceResult>> callBack){
        // The operation string is "queryEPolicyUrl", which differs from both this method name and
        // the ticketApi method queryPolicyUrl.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("queryEPolicyUrl", params));
        setSubscribe(ticketApi.queryPolicyUrl(requestBody), callBack, () -> {
            retryQueryPolicyUrl(params, callBack);
        });
    }

    //self
    private void retryQueryPolicyUrl(final Map<String, String> params,final SingleCallBack<BaseResult<InsuranceResult>> callBack){
        // Re-enters queryPolicyUrl with the captured map and callback.
        queryPolicyUrl(params, callBack);
    }

    public void queryMemberCardByTradeType(final Map<String, Object> params,final SingleCallBack<BaseResult<List<MemberLineResultG>>> callBack){
        // Like getTicketLineMemberCard, it returns a bare List of MemberLineResultG. It uses the
        // global object builder and supplies no reissue lambda.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getGlobalBodyObjectParam("queryMemberCardByTradeType", params));
        setSubscribe(globalApi.queryMemberCardByTradeType(requestBody), callBack);
    }

    public void getCustomSchedules(final Map<String, String> params,final SingleCallBack<BaseResult<BusShiftResult>> callBack){
        // The operation "getCustomSchedules" returns a BusShiftResult. Reissues go through
        // retryGetCustomSchedules.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("getCustomSchedules", params));
        setSubscribe(ticketApi.getCustomSchedules(requestBody), callBack, () -> {
            retryGetCustomSchedules(params, callBack);
        });
    }

    //self
    private void retryGetCustomSchedules(final Map<String, String> params,final SingleCallBack<BaseResult<BusShiftResult>> callBack){
        // Re-enters getCustomSchedules with the captured arguments.
        getCustomSchedules(params, callBack);
    }

    public void lockTicket(final Map<String, Object> params, final SingleCallBack<BaseResult<LockResult>> callBack){
        // Object-valued params go through getBodyObjectParam, the ticket-side object builder,
        // under the short operation "lock". The API method is ticketApi.lock, not lockTicket.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyObjectParam("lock", params));
        setSubscribe(ticketApi.lock(requestBody), callBack, ()->{
            retryLockTicket(params, callBack);
        });
    }

    //self
    private void retryLockTicket(final Map<String, Object> params, final SingleCallBack<BaseResult<LockResult>> callBack){
        // A reissue sends the same lock request again from the same map object.
        lockTicket(params, callBack);
    }

    public void getStations(final Map<String, String> params, final SingleCallBack<BaseResult<MapStationResult>> callBack){
        // The operation "getStations" fills a MapStationResult. Reissues go through
        // retryGetStations.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("getStations", params));
        setSubscribe(ticketApi.getStations(requestBody), callBack, ()->{
            retryGetStations(params, callBack);
        });
    }

    //self
    private void retryGetStations(final Map<String, String> params, final SingleCallBack<BaseResult<MapStationResult>> callBack){
        getStations(params, callBack);
    }

    public void getScheduleByOrderNo(final Map<String, String> params, final SingleCallBack<BaseResult<BusShiftInfo>> callBack){
        // Looks up a single BusShiftInfo by the fields in params, using the operation
        // "getScheduleByOrderNo".
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("getScheduleByOrderNo", params));
        setSubscribe(ticketApi.getScheduleByOrderNo(requestBody), callBack, ()->{
            retryGetScheduleByOrderNo(params, callBack);
        });
    }

    //self
    private void retryGetScheduleByOrderNo(final Map<String, String> params, final SingleCallBack<BaseResult<BusShiftInfo>> callBack){
        getScheduleByOrderNo(params, callBack);
    }

    //解锁
    public void unlock(final Map<String, String> params,final SingleCallBack<BaseResult<Object>> callBack){
        // The operation "unlock" returns BaseResult<Object>. Its lambda, like lockTicket's,
        // reissues the same request from the same map.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("unlock", params));
        setSubscribe(ticketApi.unlock(requestBody), callBack, ()->{
            retryUnlock(params, callBack);
        });
    }

    private void retryUnlock(final Map<String, String> params,final SingleCallBack<BaseResult<Object>> callBack){
        // Re-enters unlock with the captured arguments.
        unlock(params, callBack);
    }

    //免费保险匹配
    public void getFreeInsuranceMatch(final Map<String, Object> params, final SingleCallBack<BaseResult<FreeMatchResult>> callBack){
        // Object-valued params go through getBodyObjectParam under the operation
        // "freeInsuranceMatch", returning a FreeMatchResult.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyObjectParam("freeInsuranceMatch", params));
        setSubscribe(ticketApi.freeInsuranceMatch(requestBody), callBack, ()->{
            retryGetFreeInsuranceMatch(params, callBack);
        });
    }

    private void retryGetFreeInsuranceMatch(final Map<String, Object> params, final SingleCallBack<BaseResult<FreeMatchResult>> callBack){
        // Re-enters getFreeInsuranceMatch with the captured arguments.
        getFreeInsuranceMatch(params, callBack);
    }


    public void getHotLines(final Map<String,String> params, final SingleCallBack<BaseResult<List<BusHotLineInfo>>> callBack) {
        // The operation string "getCityOrStationHotLines" differs from this method's name. The
        // result is a bare List of BusHotLineInfo inside BaseResult.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("getCityOrStationHotLines", params));
        setSubscribe(ticketApi.getCityOrStationHotLines(requestBody),callBack,()->{retryGetHotLines(params,callBack);});
    }

    private void retryGetHotLines(Map<String,String> params, SingleCallBack<BaseResult<List<BusHotLineInfo>>> callBack){
        // Re-enters getHotLines with the same map and callback, so a reissue builds a fresh body.
        getHotLines(params, callBack);
    }

}
