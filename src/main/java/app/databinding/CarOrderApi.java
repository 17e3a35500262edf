/*
 * Sends the ride-order and account requests to the backend. Each method turns its parameter map
 * into a JSON string with a request name, using a builder inherited from BaseApiModel. It wraps
 * that string in an OkHttp RequestBody and passes the service call and the caller's SingleCallBack
 * to setSubscribe. Every onlineApi call is built with buildStringRequest or buildRequest, and
 * every globalApi call with getGlobalBodyParam or getGlobalBodyObjectParam. String-valued maps
 * always go to the String builders and Object-valued maps to the Object ones. Results reach the
 * caller only through the callback, and only methods that return setSubscribe's Disposable let the
 * caller cancel a request.
 */
package app.databinding;

import com.caltevan.base.data.dao.UserInfoResultG;
import com.caltevan.base.data.global.CommentSoreInfoResultG;
import com.caltevan.base.data.global.CommentTemplateG;
import com.caltevan.base.data.global.CommonAddressResultG;
import com.caltevan.base.data.global.CommonContentResultG;
import com.caltevan.base.data.global.DriverCommentResult;
import com.caltevan.base.data.global.HasEmergencyResultG;
import com.caltevan.base.data.global.MemberCardResultG;
import com.caltevan.base.data.global.MemberLineResultG;
import com.caltevan.base.data.global.MemberMatchResultG;
import com.caltevan.base.data.global.PayInfoResultG;
import com.caltevan.base.data.global.ProtocolListResultG;
import com.caltevan.base.data.global.UserCommentResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.client.data.entity.ReservedResult;
import com.caltevan.client.data.entity.car.CancelResult;
import com.caltevan.client.data.entity.car.OrderListResult;
import com.caltevan.client.data.entity.car.OrderStateResult;
import com.caltevan.client.data.entity.online.CancelReasonResult;
import com.caltevan.client.data.entity.online.CarpoolOrderResult;
import com.caltevan.client.data.entity.online.ChangeApplyResult;
import com.caltevan.client.data.entity.online.CityHotPointResult;
import com.caltevan.client.data.entity.online.ContentBody;
import com.caltevan.client.data.entity.online.GiftInsureResult;
import com.caltevan.client.data.entity.online.HailingRecommendResult;
import com.caltevan.client.data.entity.online.ImMsg;
import com.caltevan.client.data.entity.online.ImMsgBody;
import com.caltevan.client.data.entity.online.ImTemplate;
import com.caltevan.client.data.entity.online.MatchBody;
import com.caltevan.client.data.entity.online.OnlineAppendResult;
import com.caltevan.client.data.entity.online.OnlineTrackResult;
import com.caltevan.client.data.entity.online.OnlineTripResult;
import com.caltevan.client.data.entity.online.OrderDetailResult;
import com.caltevan.client.data.entity.online.POIInfoExt;
import com.caltevan.client.data.entity.online.PayBody;
import com.caltevan.client.data.entity.online.ProgressOrder;
import com.caltevan.client.data.entity.online.RoutePriceResult;
import com.caltevan.client.data.entity.online.RuleResult;
import com.caltevan.client.data.entity.online.SubmitOrderResult;
import com.caltevan.client.data.entity.online.TargetModel;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.MediaType;

/**
 * The methods share no state and may be called in any order; a new method must pick the builder
 * that matches both its service (online or global) and its map's value type, as every method here
 * does.
 */
public class CarOrderApi extends BaseApiModel {

    /**
     * Sends a chat message under the request name sendImMsg; on success the callback's data is the
     * ImMsg returned. The Disposable from setSubscribe is discarded, so the send cannot be
     * cancelled from here.
     */
    public void sendImMsg(Map<String, String> body, final SingleCallBack<BaseResult<ImMsg>> baseCallBack){
        // The parsed media type names UTF-8 explicitly, so OkHttp encodes the JSON string as UTF-8
        // bytes; every method repeats this same content type.
        RequestBody builder = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), buildStringRequest("sendImMsg",body));
        setSubscribe(onlineApi.reqSendImMsg(builder),baseCallBack);
    }

    /**
     * The request name is getContent but the service call is reqWalkNavGuide; the name string and
     * the endpoint are chosen separately, so changing one leaves the other as it is.
     */
    public void getContent(Map<String, String> body, final SingleCallBack<BaseResult<ContentBody>> baseCallBack){
        RequestBody builder = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), buildStringRequest("getContent",body));
        setSubscribe(onlineApi.reqWalkNavGuide(builder),baseCallBack);
    }

    /**
     * Places an order from an Object-valued map, so values need not be strings. The request name
     * is place, not the method name, and the callback receives a SubmitOrderResult.
     */
    public void placeOrder(Map<String, Object> body, final SingleCallBack<BaseResult<SubmitOrderResult>> baseCallBack){
        RequestBody builder = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), buildRequest("place",body));
        setSubscribe(onlineApi.doPlace(builder),baseCallBack);
    }

    /**
     * The callback is typed BaseResult<Object>, so callers get no typed payload and can rely only
     * on the BaseResult wrapper.
     */
    public void tyingCouponCard(Map<String, String> body, final SingleCallBack<BaseResult<Object>> baseCallBack){
        RequestBody builder = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), buildStringRequest("tyingCouponCard",body));
        setSubscribe(onlineApi.tyingCouponCard(builder),baseCallBack);
    }

    /**
     * String-map online request named uploadSearchNoResult whose reply carries only the untyped
     * BaseResult wrapper.
     */
    public void uploadSearchNoResult(Map<String, String> body, final SingleCallBack<BaseResult<Object>> baseCallBack){
        RequestBody builder = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), buildStringRequest("uploadSearchNoResult",body));
        setSubscribe(onlineApi.uploadSearchNoResult(builder),baseCallBack);
    }

    /**
     * Same pattern as uploadSearchNoResult, under the request name confirmRecommendCar.
     */
    public void confirmRecommendCar(Map<String, String> body, final SingleCallBack<BaseResult<Object>> baseCallBack){
        RequestBody builder = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), buildStringRequest("confirmRecommendCar",body));
        setSubscribe(onlineApi.confirmRecommendCar(builder),baseCallBack);
    }

    /**
     * Requires a HashMap rather than any Map, so a caller holding another Map type must copy it
     * first. The body goes through the global builder to globalApi.
     */
    public void pageContentSoreInfo(HashMap<String, String> body, final SingleCallBack<BaseResult<CommentSoreInfoResultG>> baseCallBack){
        RequestBody builder = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("pageContentSoreInfo",body));
        setSubscribe(globalApi.pageContentSoreInfo(builder),baseCallBack);
    }

    /**
     * Global request on a plain Map of strings; one call serves both saving and updating, and it
     * returns only the BaseResult wrapper.
     */
    public void saveOrUpdateAddress(Map<String, String> body, final SingleCallBack<BaseResult<Object>> baseCallBack){
        RequestBody builder = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("saveOrUpdateAddress",body));
        setSubscribe(globalApi.saveOrUpdateAddress(builder),baseCallBack);
    }

    /**
     * Like pageContentSoreInfo, accepts only a HashMap; the callback receives a CommentTemplateG.
     */
    public void getTemplate(HashMap<String, String> body, final SingleCallBack<BaseResult<CommentTemplateG>> baseCallBack){
        RequestBody builder = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("getTemplate",body));
        setSubscribe(globalApi.getTemplate(builder),baseCallBack);
    }

    /**
     * Object-valued online request; the request name is lowercase priceup while the service method
     * is priceUp, two separate strings.
     */
    public void priceup(Map<String, Object> body, final SingleCallBack<BaseResult<Object>> baseCallBack){
        RequestBody builder = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), buildRequest("priceup",body));
        setSubscribe(onlineApi.priceUp(builder),baseCallBack);
    }

    /**
     * HashMap-only global request whose data is a DriverCommentResult, the one global result type
     * here without the G suffix.
     */
    public void getTargetCommentOverview(HashMap<String, String> body, final SingleCallBack<BaseResult<DriverCommentResult>> baseCallBack){
        RequestBody builder = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("getTargetCommentOverview",body));
        setSubscribe(globalApi.getTargetCommentOverview(builder),baseCallBack);
    }

    /**
     * Object-valued online request; the callback receives an OnlineAppendResult.
     */
    public void appendBizs(Map<String, Object> body, final  SingleCallBack<BaseResult< OnlineAppendResult>> baseCallBack){
        RequestBody builder = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), buildRequest("appendBizs",body));
        setSubscribe(onlineApi.appendBizs(builder),baseCallBack);
    }

    /**
     * Combines a HashMap<String, Object> with getGlobalBodyObjectParam, so non-string values are
     * allowed but the map must still be a HashMap.
     */
    public void getUserCommentContent(HashMap<String, Object> body, final  SingleCallBack<BaseResult<UserCommentResultG>> baseCallBack){
        RequestBody builder = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyObjectParam("getUserCommentContent",body));
        setSubscribe(globalApi.getUserCommentContent(builder),baseCallBack);
    }

    /**
     * Shares the ChangeApplyResult type with changeToAddress, but uses its own request name and
     * endpoint.
     */
    public void applyChangeToAddress(Map<String, String> body, final  SingleCallBack<BaseResult< ChangeApplyResult>> baseCallBack){
        RequestBody builder = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), buildStringRequest("applyChangeToAddress",body));
        setSubscribe(onlineApi.applyChangeToAddress(builder),baseCallBack);
    }

    /**
     * Cancels through doCancel with the request name cancel. Its result type CancelResult is
     * shared with cancelApply, which targets a different endpoint.
     */
    public void cancel(Map<String, String> body, final  SingleCallBack<BaseResult<CancelResult>> baseCallBack){
        RequestBody builder = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), buildStringRequest("cancel",body));
        setSubscribe(onlineApi.doCancel(builder),baseCallBack);
    }

    /**
     * The request name getPayOrderState is sent to checkOrderStateForPayResult, and the data is a
     * PayBody rather than the OrderStateResult of getOrderState.
     */
    public void getPayOrderState(Map<String, String> body, final  SingleCallBack<BaseResult<PayBody>> baseCallBack){
        RequestBody builder = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), buildStringRequest("getPayOrderState",body));
        setSubscribe(onlineApi.checkOrderStateForPayResult(builder),baseCallBack);
    }

    /**
     * Online request that returns only the BaseResult wrapper, with no typed data.
     */
    public void commitCancelReason(Map<String, String> body, final  SingleCallBack<BaseResult<Object>> baseCallBack){
        RequestBody builder = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), buildStringRequest("commitCancelReason",body));
        setSubscribe(onlineApi.commitCancelReason(builder),baseCallBack);
    }

    /**
     * Unlike getUserCommentContent, this accepts any Map<String, Object> while still using the
     * global Object builder.
     */
    public void saveComment(Map<String, Object> body, final  SingleCallBack<BaseResult<Object>> baseCallBack){
        RequestBody builder = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyObjectParam("saveComment",body));
        setSubscribe(globalApi.saveComment(builder),baseCallBack);
    }

    /**
     * String-map online request with an untyped reply.
     */
    public void confirmToAddress(Map<String, String> body, final  SingleCallBack<BaseResult<Object>> baseCallBack){
        RequestBody builder = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), buildStringRequest("confirmToAddress",body));
        setSubscribe(onlineApi.confirmToAddress(builder),baseCallBack);
    }

    /**
     * Takes an Object-valued map, so its values need not be strings; the reply is untyped.
     */
    public void deleteBatchAddress(Map<String, Object> body, final  SingleCallBack<BaseResult<Object>> baseCallBack){
        RequestBody builder = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyObjectParam("deleteBatchAddress",body));
        setSubscribe(globalApi.deleteBatchAddress(builder),baseCallBack);
    }

    /**
     * String-map online request whose untyped reply carries no order data back.
     */
    public void deleteOrder(Map<String, String> body, final  SingleCallBack<BaseResult<Object>> baseCallBack){
        RequestBody builder = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), buildStringRequest("deleteOrder",body));
        setSubscribe(onlineApi.deleteOrder(builder),baseCallBack);
    }

    /**
     * The callback's data is a List of CommonAddressResultG.
     */
    public void listAddress(Map<String, String> body, final  SingleCallBack<BaseResult<List<CommonAddressResultG>>> baseCallBack){
        RequestBody builder = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("listAddress",body));
        setSubscribe(globalApi.listAddress(builder),baseCallBack);
    }

    /**
     * Global string-map request; the callback receives a CommonContentResultG.
     */
    public void getAppCommonContent(Map<String, String> body, final  SingleCallBack<BaseResult<CommonContentResultG>> baseCallBack){
        RequestBody builder = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("getAppCommonContent",body));
        setSubscribe(globalApi.getAppCommonContent(builder),baseCallBack);
    }

    /**
     * The data is a List of CancelReasonResult entries, fetched through the online builder.
     */
    public void getCancelReason(Map<String, String> body, final  SingleCallBack<BaseResult<List<CancelReasonResult>>> baseCallBack){
        RequestBody builder = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), buildStringRequest("getCancelReason",body));
        setSubscribe(onlineApi.getCancelReason(builder),baseCallBack);
    }

    /**
     * The data is a List of CarpoolOrderResult.
     */
    public void getCarpoolOrders(Map<String, String> body, final  SingleCallBack<BaseResult<List<CarpoolOrderResult>>> baseCallBack){
        RequestBody builder = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), buildStringRequest("getCarpoolOrders",body));
        setSubscribe(onlineApi.getCarpoolOrders(builder),baseCallBack);
    }

    /**
     * Same result type as applyChangeToAddress, but with the request name changeToAddress and its
     * own endpoint.
     */
    public void changeToAddress(Map<String, String> body, final  SingleCallBack<BaseResult<ChangeApplyResult>> baseCallBack){
        RequestBody builder = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), buildStringRequest("changeToAddress",body));
        setSubscribe(onlineApi.changeToAddress(builder),baseCallBack);
    }

    /**
     * Returns the Disposable so a caller can drop a pending lookup. getToCities has the same
     * result type but returns nothing.
     */
    public Disposable getFromCities(Map<String, String> body, final  SingleCallBack<BaseResult<List<TargetModel>>> baseCallBack){
        RequestBody builder = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), buildStringRequest("getFromCities",body));
        return setSubscribe(onlineApi.getFromCities(builder),baseCallBack);
    }

    /**
     * String-map online request; the callback receives a GiftInsureResult.
     */
    public void getGiftInsureRule(Map<String, String> body, final  SingleCallBack<BaseResult<GiftInsureResult>> baseCallBack){
        RequestBody builder = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), buildStringRequest("getGiftInsureRule",body));
        setSubscribe(onlineApi.getGiftInsureRule(builder),baseCallBack);
    }

    /**
     * Global request whose data is a HasEmergencyResultG.
     */
    public void hasEmergencyContact(Map<String, String> body, final  SingleCallBack<BaseResult<HasEmergencyResultG>> baseCallBack){
        RequestBody builder = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("hasEmergencyContact",body));
        setSubscribe(globalApi.hasEmergencyContact(builder),baseCallBack);
    }

    /**
     * Object-valued online request; the callback receives a single RoutePriceResult, not a list.
     */
    public void inquiryMultipleRoute(Map<String, Object> body, final  SingleCallBack<BaseResult< RoutePriceResult>> baseCallBack){
        RequestBody builder = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), buildRequest("inquiryMultipleRoute",body));
        setSubscribe(onlineApi.inquiryMultipleRoute(builder),baseCallBack);
    }

    /**
     * Object-valued global request; the request name is passed in full as the method name, and the
     * data is a MemberMatchResultG.
     */
    public void matchTicketLineMemberCardByOrderConsumeItem(Map<String, Object> body, final  SingleCallBack<BaseResult<MemberMatchResultG>> baseCallBack){
        RequestBody builder = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyObjectParam("matchTicketLineMemberCardByOrderConsumeItem",body));
        setSubscribe(globalApi.matchTicketLineMemberCardByOrderConsumeItem(builder),baseCallBack);
    }

    /**
     * Global string-map request returning one MemberCardResultG.
     */
    public void queryMemberCardOne(Map<String, String> body, final  SingleCallBack<BaseResult<MemberCardResultG>> baseCallBack){
        RequestBody builder = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("queryMemberCardOne",body));
        setSubscribe(globalApi.queryMemberCardOne(builder),baseCallBack);
    }

    /**
     * Global request whose data is a ProtocolListResultG.
     */
    public void findContentListByLimit(Map<String, String> body, final  SingleCallBack<BaseResult<ProtocolListResultG>> baseCallBack){
        RequestBody builder = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("findContentListByLimit",body));
        setSubscribe(globalApi.findContentListByLimit(builder),baseCallBack);
    }

    /**
     * The callback's data is a plain String, not a structured result.
     */
    public void getCalcCancelRule(Map<String, String> body, final  SingleCallBack<BaseResult<String>> baseCallBack){
        RequestBody builder = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), buildStringRequest("getCalcCancelRule",body));
        setSubscribe(onlineApi.getCalcCancelRule(builder),baseCallBack);
    }

    /**
     * The data is an OrderListResult object, not a bare List.
     */
    public void getOrderList(Map<String, String> body, final  SingleCallBack<BaseResult<OrderListResult>> baseCallBack){
        RequestBody builder = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), buildStringRequest("getOrderList",body));
        setSubscribe(onlineApi.getOrderList(builder),baseCallBack);
    }

    /**
     * String-map online request returning an OrderDetailResult.
     */
    public void getOrderDetail(Map<String, String> body, final  SingleCallBack<BaseResult< OrderDetailResult>> baseCallBack){
        RequestBody builder = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), buildStringRequest("getOrderDetail",body));
        setSubscribe(onlineApi.getOrderDetail(builder),baseCallBack);
    }

    /**
     * String-map online request returning an OnlineTrackResult.
     */
    public void getTrack(Map<String, String> body, final  SingleCallBack<BaseResult< OnlineTrackResult>> baseCallBack){
        RequestBody builder = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), buildStringRequest("getTrack",body));
        setSubscribe(onlineApi.getTrack(builder),baseCallBack);
    }

    /**
     * String-map online request returning an OnlineTripResult.
     */
    public void getTrip(Map<String, String> body, final  SingleCallBack<BaseResult< OnlineTripResult>> baseCallBack){
        RequestBody builder = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), buildStringRequest("getTrip",body));
        setSubscribe(onlineApi.getTrip(builder),baseCallBack);
    }

    /**
     * Global request, so the body goes through getGlobalBodyParam; the data is a PayInfoResultG.
     */
    public void getDirectPayInfo(Map<String, String> body, final  SingleCallBack<BaseResult<PayInfoResultG>> baseCallBack){
        RequestBody builder = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("getDirectPayInfo",body));
        setSubscribe(globalApi.getDirectPayInfo(builder),baseCallBack);
    }

    /**
     * The data is a List of RuleResult.
     */
    public void getCalcRuleV2(Map<String, String> body, final  SingleCallBack<BaseResult<List<RuleResult>>> baseCallBack){
        RequestBody builder = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), buildStringRequest("getCalcRuleV2",body));
        setSubscribe(onlineApi.getCalcRuleV2(builder),baseCallBack);
    }

    /**
     * Returns the Disposable so a caller can cancel an outdated search. The data is a List of
     * HailingRecommendResult.
     */
    public Disposable searchTpps(Map<String, String> body, final  SingleCallBack<BaseResult<List<HailingRecommendResult>>> baseCallBack){
        RequestBody builder = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), buildStringRequest("searchTpps",body));
        return setSubscribe(onlineApi.searchTpps(builder),baseCallBack);
    }

    /**
     * String-map online request returning a ReservedResult.
     */
    public void getReservedRule(Map<String, String> body, final  SingleCallBack<BaseResult<ReservedResult>> baseCallBack){
        RequestBody builder = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), buildStringRequest("getReservedRule",body));
        setSubscribe(onlineApi.getReservedRule(builder),baseCallBack);
    }

    /**
     * The request name searchPois is sent to getSearchPoiList. The Disposable is returned so a
     * caller can cancel it, and the data is a List of POIInfoExt.
     */
    public Disposable searchPois(Map<String, String> body, final  SingleCallBack<BaseResult<List<POIInfoExt>>> baseCallBack){
        RequestBody builder = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), buildStringRequest("searchPois",body));
        return setSubscribe(onlineApi.getSearchPoiList(builder),baseCallBack);
    }

    /**
     * Same result type as getFromCities, but void, so this lookup cannot be cancelled by the
     * caller.
     */
    public void getToCities(Map<String, String> body, final  SingleCallBack<BaseResult<List<TargetModel>>> baseCallBack){
        RequestBody builder = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), buildStringRequest("getToCities",body));
        setSubscribe(onlineApi.getToCities(builder),baseCallBack);
    }

    /**
     * The data is a List of CityHotPointResult.
     */
    public void getToCityHotPoints(Map<String, String> body, final  SingleCallBack<BaseResult<List<CityHotPointResult>>> baseCallBack){
        RequestBody builder = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), buildStringRequest("getToCityHotPoints",body));
        setSubscribe(onlineApi.getToCityHotPoints(builder),baseCallBack);
    }

    /**
     * Global request whose data is a UserInfoResultG.
     */
    public void getByCondition(Map<String, String> body, final SingleCallBack<BaseResult<UserInfoResultG>> baseCallBack){
        RequestBody builder = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("getByCondition",body));
        setSubscribe(globalApi.getByCondition(builder),baseCallBack);
    }

    /**
     * Reads the state into an OrderStateResult; getPayOrderState uses a different endpoint and
     * result type.
     */
    public void getOrderState(Map<String, String> body, final SingleCallBack<BaseResult<OrderStateResult>> baseCallBack){
        RequestBody builder = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), buildStringRequest("getOrderState",body));
        setSubscribe(onlineApi.getOrderState(builder),baseCallBack);
    }

    /**
     * String-map online request with an untyped reply.
     */
    public void orderAlarm(Map<String, String> body, final SingleCallBack<BaseResult<Object>> baseCallBack){
        RequestBody builder = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), buildStringRequest("orderAlarm",body));
        setSubscribe(onlineApi.orderAlarm(builder),baseCallBack);
    }

    /**
     * Returns the same CancelResult type as cancel, but through cancelApply under its own request
     * name.
     */
    public void cancelApply(Map<String, String> body, final SingleCallBack<BaseResult<CancelResult>> baseCallBack){
        RequestBody builder = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), buildStringRequest("cancelApply",body));
        setSubscribe(onlineApi.cancelApply(builder),baseCallBack);
    }

    /**
     * Returns the Disposable, letting a caller stop a pending request. The data is a single
     * ProgressOrder.
     */
    public Disposable getProgressOrder(Map<String, String> body, final SingleCallBack<BaseResult<ProgressOrder>> baseCallBack){
        RequestBody builder = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), buildStringRequest("getProgressOrder",body));
        return setSubscribe(onlineApi.getProgressOrder(builder),baseCallBack);
    }

    /**
     * Object-valued global request; the data is a List of MemberLineResultG.
     */
    public void queryMemberCardByTradeType(Map<String, Object> body, final SingleCallBack<BaseResult<List<MemberLineResultG>>> baseCallBack){
        RequestBody builder = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyObjectParam("queryMemberCardByTradeType",body));
        setSubscribe(globalApi.queryMemberCardByTradeType(builder),baseCallBack);
    }

    /**
     * The request name getImMsgList is sent to reqImMsgList. The Disposable is returned so the
     * request can be cancelled.
     */
    public Disposable getImMsgList(Map<String, String> body, final SingleCallBack<BaseResult<ImMsgBody>> baseCallBack){
        RequestBody builder = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), buildStringRequest("getImMsgList",body));
        return setSubscribe(onlineApi.reqImMsgList(builder),baseCallBack);
    }

    /**
     * The request name getImTemplateList is sent to reqImTemplateData; the data is a List of
     * ImTemplate.
     */
    public void getImTemplateList(Map<String, String> body, final SingleCallBack<BaseResult<List<ImTemplate>>> baseCallBack){
        RequestBody builder = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), buildStringRequest("getImTemplateList",body));
        setSubscribe(onlineApi.reqImTemplateData(builder),baseCallBack);
    }

    /**
     * Returns the Disposable; the request name matchScopePoi is sent to reqMatchScopePoi and the
     * data is a MatchBody.
     */
    public Disposable matchScopePoi(Map<String, String> body, final SingleCallBack<BaseResult<MatchBody>> baseCallBack){
        RequestBody builder = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), buildStringRequest("matchScopePoi",body));
        return setSubscribe(onlineApi.reqMatchScopePoi(builder),baseCallBack);
    }

}
