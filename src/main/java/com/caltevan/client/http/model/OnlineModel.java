/*
 * Turns a caller-built parameter map into a JSON request for one named server action and sends it
 * to the matching endpoint, covering ride quotes, order placing and tracking, cancellation,
 * destination changes, addresses, comments, member cards and payment details. Every method follows
 * the same three steps: an inherited helper wraps the map under an action name, the result becomes
 * a UTF-8 JSON RequestBody, and the inherited setSubscribe subscribes the API call and delivers
 * the typed BaseResult to the callback. The class keeps no state of its own, so calls are
 * independent and need no set order here. Only three methods return the Disposable, which lets the
 * caller cancel the request; the rest drop it.
 */
package com.caltevan.client.http.model;

import com.caltevan.base.data.dao.AdvertisementResultG;
import com.caltevan.base.data.dao.UserInfoResultG;
import com.caltevan.base.data.global.CommentSoreInfoResultG;
import com.caltevan.base.data.global.CommentTemplateG;
import com.caltevan.base.data.global.CommonAddressResultG;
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
import com.caltevan.client.data.entity.online.GiftInsureResult;
import com.caltevan.client.data.entity.online.OnlineAppendResult;
import com.caltevan.client.data.entity.online.OnlineTrackResult;
import com.caltevan.client.data.entity.online.OnlineTripResult;
import com.caltevan.client.data.entity.online.OrderDetailResult;
import com.caltevan.client.data.entity.online.PrePrice;
import com.caltevan.client.data.entity.online.ProgressOrder;
import com.caltevan.client.data.entity.online.RoutePriceResult;
import com.caltevan.client.data.entity.online.RuleResult;
import com.caltevan.client.data.entity.online.SubmitOrderResult;
import com.caltevan.client.data.entity.online.TargetModel;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 功能：网约车model
 */
public class OnlineModel extends CarBaseModel{

    /**
     * The action name "getToCities" given to the body helper is paired with carApi.getToCities, so
     * renaming one without the other sends a body whose action does not match the endpoint. The
     * Disposable from setSubscribe is discarded, so this request cannot be cancelled through this
     * method.
     */
    public void getTargetCityList(Map<String,String> map, SingleCallBack<BaseResult<List<TargetModel>>> callBack){
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getCarBodyParam("getToCities",map));
        setSubscribe(carApi.getToCities(requestBody),callBack);
    }

    /**
     * Unlike the destination-city request above, this returns the Disposable from setSubscribe, so
     * the caller can dispose it if the reply is no longer wanted.
     */
    public Disposable getCityList(Map<String,String> map, SingleCallBack<BaseResult<List<TargetModel>>> callBack){
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getCarBodyParam("getFromCities",map));
        return setSubscribe(carApi.getFromCities(requestBody),callBack);
    }

    /**
     * Takes a Map<String,Object> and so goes through getCarBodyObjectParam rather than
     * getCarBodyParam. Callers must declare the map with Object values even when every value is a
     * string.
     */
    public void getInquiryMultipleRoute(Map<String,Object> map, SingleCallBack<BaseResult<RoutePriceResult>> callBack){
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getCarBodyObjectParam("inquiryMultipleRoute",map));
        setSubscribe(carApi.inquiryMultipleRoute(requestBody),callBack);
    }

    /**
     * The action string is "inquiryMultipleV3" while the endpoint method is
     * carApi.inquiryMultiple. The two are matched only here, so a change to the server action must
     * update both.
     */
    public void getInquiry(Map<String,Object> map, SingleCallBack<BaseResult<PrePrice>> callBack){
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getCarBodyObjectParam("inquiryMultipleV3",map));
        setSubscribe(carApi.inquiryMultiple(requestBody),callBack);
    }

    /**
     * Uses the string-map helper with action "getReservedRule"; the reply is typed as
     * ReservedResult.
     */
    public void getReservedRule(Map<String,String> map, SingleCallBack<BaseResult<ReservedResult>> callBack){
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getCarBodyParam("getReservedRule",map));
        setSubscribe(carApi.getReservedRule(requestBody),callBack);
    }

    /**
     * Same shape as the reserved-rule request, but with action "getGiftInsureRule" and a
     * GiftInsureResult reply.
     */
    public void getGiftInsureRule(Map<String,String> map, SingleCallBack<BaseResult<GiftInsureResult>> callBack){
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getCarBodyParam("getGiftInsureRule",map));
        setSubscribe(carApi.getGiftInsureRule(requestBody),callBack);
    }

    /**
     * Placing an order sends action "place" to carApi.doPlace. An Object map is used, so
     * non-string values can travel in the body; the callback receives SubmitOrderResult.
     */
    public void submitOrder(Map<String,Object> map, SingleCallBack<BaseResult<SubmitOrderResult>> callBack){
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getCarBodyObjectParam("place",map));
        setSubscribe(carApi.doPlace(requestBody),callBack);
    }

    /**
     * One of the three methods that return the Disposable, so the caller can cancel the request
     * for the order in progress before it completes.
     */
    public Disposable progressOrder(Map<String, String> map, SingleCallBack<BaseResult<ProgressOrder>> callBack){
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getCarBodyParam("getProgressOrder",map));
        return setSubscribe(carApi.getProgressOrder(requestBody),callBack);
    }

    /**
     * Sends action "getTrack"; the reply is typed as OnlineTrackResult.
     */
    public void getOrderTrack(Map<String,String> map, SingleCallBack<BaseResult<OnlineTrackResult>> callBack){
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getCarBodyParam("getTrack",map));
        setSubscribe(carApi.getTrack(requestBody),callBack);
    }

    /**
     * Sends action "orderAlarm" to carApi.orderAlarm. The callback is typed BaseResult<Object>, so
     * no specific model is bound to the reply data.
     */
    public void postPolice(Map<String,String> map, SingleCallBack<BaseResult<Object>> callBack){
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getCarBodyParam("orderAlarm",map));
        setSubscribe(carApi.orderAlarm(requestBody),callBack);
    }

    /**
     * Sends action "cancel" to carApi.doCancel; both this and the cancel-apply request below
     * expect a CancelResult.
     */
    public void cancelOrder(Map<String,String> map, SingleCallBack<BaseResult<CancelResult>> callBack){
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getCarBodyParam("cancel",map));
        setSubscribe(carApi.doCancel(requestBody),callBack);
    }

    /**
     * Sends action "cancelApply" rather than "cancel", so the server tells the two steps apart
     * only by this string.
     */
    public void preCancelOrder(Map<String,String> map, SingleCallBack<BaseResult<CancelResult>> callBack){
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getCarBodyParam("cancelApply",map));
        setSubscribe(carApi.cancelApply(requestBody),callBack);
    }

    /**
     * The parameter is HashMap, not Map, so a caller holding another Map type must copy it into a
     * HashMap first. The request goes through the global helper and globalApi, not the car ones.
     */
    public void getCommentTemplate(HashMap<String,String> map, SingleCallBack<BaseResult<CommentTemplateG>> callBack){
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getGlobalBodyParam("getTemplate",map));
        setSubscribe(globalApi.getTemplate(requestBody),callBack);
    }

    /**
     * Uses the global Object-map helper, so comment fields need not be strings; the reply carries
     * no bound model.
     */
    public void commitComment(Map<String,Object> map, SingleCallBack<BaseResult<Object>> callBack){
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getGlobalBodyObjectParam("saveComment",map));
        setSubscribe(globalApi.saveComment(requestBody),callBack);
    }

    /**
     * Sends action "deleteOrder" through the car helper; the reply is untyped Object.
     */
    public void deleteOrderByUser(Map<String,String> map, SingleCallBack<BaseResult<Object>> callBack){
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getCarBodyParam("deleteOrder",map));
        setSubscribe(carApi.deleteOrder(requestBody),callBack);
    }

    /**
     * Sends action "getByCondition" through the global helper and globalApi, with a
     * UserInfoResultG reply.
     */
    public void getUserInfo(Map<String, String> map, SingleCallBack<BaseResult<UserInfoResultG>> callBack){
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getGlobalBodyParam("getByCondition",map));
        setSubscribe(globalApi.getByCondition(requestBody),callBack);
    }

    /**
     * First of three destination-change requests. Each has its own action name and endpoint, and
     * this class does not check the order in which they are called.
     */
    public void getChangeToAddress(Map<String, String> map, SingleCallBack<BaseResult<ChangeApplyResult>> callBack){
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getCarBodyParam("changeToAddress",map));
        setSubscribe(carApi.changeToAddress(requestBody),callBack);
    }

    /**
     * Sends action "confirmToAddress". Its reply is untyped, unlike the two ChangeApplyResult
     * requests around it.
     */
    public void confirmToAddress(Map<String, String> map, SingleCallBack<BaseResult<Object>> callBack){
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getCarBodyParam("confirmToAddress",map));
        setSubscribe(carApi.confirmToAddress(requestBody),callBack);
    }

    /**
     * Sends action "applyChangeToAddress" and expects the same ChangeApplyResult type as the
     * change-to-address request above.
     */
    public void applyChangeToAddress(Map<String, String> map, SingleCallBack<BaseResult<ChangeApplyResult>> callBack){
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getCarBodyParam("applyChangeToAddress",map));
        setSubscribe(carApi.applyChangeToAddress(requestBody),callBack);
    }

    /**
     * Sends action "listAddress" through globalApi; the reply is a list of CommonAddressResultG.
     */
    public void getAddressList(Map<String, String> map, SingleCallBack<BaseResult<List<CommonAddressResultG>>> callBack){
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getGlobalBodyParam("listAddress",map));
        setSubscribe(globalApi.listAddress(requestBody),callBack);
    }

    /**
     * Returns the Disposable so the caller can cancel the ad request.
     */
    public Disposable getMobileAds(Map<String, String> map, SingleCallBack<BaseResult<List<AdvertisementResultG>>> callBack){
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getCarBodyParam("getMobileAds",map));
        return setSubscribe(globalApi.getMobileAds(requestBody),callBack);
    }

    /**
     * Sends action "appendBizs" to carApi.appendBizs with an Object map; the reply is an
     * OnlineAppendResult.
     */
    public void addVehicle(Map<String, Object> map, SingleCallBack<BaseResult<OnlineAppendResult>> callBack){
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getCarBodyObjectParam("appendBizs",map));
        setSubscribe(carApi.appendBizs(requestBody),callBack);
    }

    /**
     * The action string is lowercase "priceup" while the endpoint method is priceUp. The string is
     * sent exactly as written, so its case matters.
     */
    public void addPrice(Map<String, Object> map, SingleCallBack<BaseResult<Object>> callBack){
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getCarBodyObjectParam("priceup",map));
        setSubscribe(carApi.priceUp(requestBody),callBack);
    }

    /**
     * Sends action "getCancelReason"; the reply is a list of CancelReasonResult.
     */
    public void getCancelReason(Map<String, String> map, SingleCallBack<BaseResult<List<CancelReasonResult>>> callBack){
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getCarBodyParam("getCancelReason",map));
        setSubscribe(carApi.getCancelReason(requestBody),callBack);
    }

    /**
     * Sends action "commitCancelReason" through the string-map helper with an untyped reply.
     */
    public void commitCancelReason(Map<String, String> map, SingleCallBack<BaseResult<Object>> callBack){
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getCarBodyParam("commitCancelReason",map));
        setSubscribe(carApi.commitCancelReason(requestBody),callBack);
    }

    /**
     * Sends action "saveOrUpdateAddress" through the global helper; the same call serves both
     * saving and updating.
     */
    public void addAddress(Map<String, String> map, SingleCallBack<BaseResult<Object>> callBack){
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getGlobalBodyParam("saveOrUpdateAddress",map));
        setSubscribe(globalApi.saveOrUpdateAddress(requestBody),callBack);
    }

    /**
     * Takes an Object map, so it can carry non-string values such as a collection of ids, through
     * the global Object helper and action "deleteBatchAddress".
     */
    public void deleteAddressList(Map<String,Object> map, SingleCallBack<BaseResult<Object>> callBack){
        RequestBody requestBody =RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getGlobalBodyObjectParam("deleteBatchAddress",map));
        setSubscribe(globalApi.deleteBatchAddress(requestBody),callBack);
    }

    /**
     * The long action name must match globalApi.matchTicketLineMemberCardByOrderConsumeItem
     * exactly; an Object map is used.
     */
    public void getMatchMember(Map<String,Object> map, SingleCallBack<BaseResult<MemberMatchResultG>> callBack){
        RequestBody requestBody =RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getGlobalBodyObjectParam("matchTicketLineMemberCardByOrderConsumeItem",map));
        setSubscribe(globalApi.matchTicketLineMemberCardByOrderConsumeItem(requestBody),callBack);
    }

    /**
     * Sends action "queryMemberCardOne"; the reply is a single MemberCardResultG.
     */
    public void getMemberCardOne(Map<String,String> map, SingleCallBack<BaseResult<MemberCardResultG>> callBack){
        RequestBody requestBody =RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getGlobalBodyParam("queryMemberCardOne",map));
        setSubscribe(globalApi.queryMemberCardOne(requestBody),callBack);
    }

    /**
     * Sends action "getCalcCancelRule". The reply data is typed as a plain String, not a model.
     */
    public void getOnlineCancelRule(Map<String,String> map, SingleCallBack<BaseResult<String>> callBack){
        RequestBody requestBody =RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getCarBodyParam("getCalcCancelRule",map));
        setSubscribe(carApi.getCalcCancelRule(requestBody),callBack);
    }

    /**
     * Sends action "getCalcRuleV2"; the reply is a list of RuleResult.
     */
    public void getPriceRuleV2(Map<String,String> map, SingleCallBack<BaseResult<List<RuleResult>>> callBack){
        RequestBody requestBody =RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getCarBodyParam("getCalcRuleV2",map));
        setSubscribe(carApi.getCalcRuleV2(requestBody),callBack);
    }

    /**
     * Sends action "getDirectPayInfo" through globalApi; the reply is PayInfoResultG.
     */
    public void getPrePayDetail(Map<String,String> map, SingleCallBack<BaseResult<PayInfoResultG>> callBack){
        RequestBody requestBody =RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getGlobalBodyParam("getDirectPayInfo",map));
        setSubscribe(globalApi.getDirectPayInfo(requestBody),callBack);
    }

    /**
     * Sends action "findContentListByLimit"; the reply is ProtocolListResultG.
     */
    public void getNotice(Map<String,String> map, SingleCallBack<BaseResult<ProtocolListResultG>> callBack){
        RequestBody requestBody =RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getGlobalBodyParam("findContentListByLimit",map));
        setSubscribe(globalApi.findContentListByLimit(requestBody),callBack);
    }

    /**
     * Takes HashMap<String,Object>, so callers must supply that exact map type; it uses the global
     * Object helper.
     */
    public void getUserCommentContent(HashMap<String,Object> map, SingleCallBack<BaseResult<UserCommentResultG>> callBack){
        RequestBody requestBody =RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getGlobalBodyObjectParam("getUserCommentContent",map));
        setSubscribe(globalApi.getUserCommentContent(requestBody),callBack);
    }

    /**
     * Sends action "queryMemberCardByTradeType" with an Object map; the reply is a list of
     * MemberLineResultG.
     */
    public void queryMemberCardByTradeType(Map<String,Object> map, SingleCallBack<BaseResult<List<MemberLineResultG>>> callBack){
        RequestBody requestBody =RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getGlobalBodyObjectParam("queryMemberCardByTradeType",map));
        setSubscribe(globalApi.queryMemberCardByTradeType(requestBody),callBack);
    }

    /**
     * Sends action "tyingCouponCard" through the car helper with an untyped reply.
     */
    public void tyingCouponCard(Map<String, String> map, SingleCallBack<BaseResult<Object>> callBack){
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getCarBodyParam("tyingCouponCard",map));
        setSubscribe(carApi.tyingCouponCard(requestBody),callBack);
    }

    /**
     * Sends action "hasEmergencyContact" through globalApi; the reply is HasEmergencyResultG.
     */
    public void getHasEmergencyContact(Map<String,String> map, SingleCallBack<BaseResult<HasEmergencyResultG>> callBack){
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getGlobalBodyParam("hasEmergencyContact",map));
        setSubscribe(globalApi.hasEmergencyContact(requestBody),callBack);
    }

    /**
     * Sends action "confirmRecommendCar" to carApi.confirmRecommendCar; the reply is untyped.
     */
    public void useRecommendCar(Map<String, String> map, SingleCallBack<BaseResult<Object>> callBack){
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getCarBodyParam("confirmRecommendCar",map));
        setSubscribe(carApi.confirmRecommendCar(requestBody),callBack);
    }

    /**
     * Sends action "getCarpoolOrders"; the reply is a list of CarpoolOrderResult.
     */
    public void getCarpoolOrders(Map<String, String> map, SingleCallBack<BaseResult<List<CarpoolOrderResult>>> callBack){
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getCarBodyParam("getCarpoolOrders",map));
        setSubscribe(carApi.getCarpoolOrders(requestBody),callBack);
    }

    /**
     * Sends action "uploadSearchNoResult"; the reply is untyped and only signals completion to the
     * callback.
     */
    public void uploadSearchNoResult(Map<String,String> map, SingleCallBack<BaseResult<Object>> callBack){
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getCarBodyParam("uploadSearchNoResult",map));
        setSubscribe(carApi.uploadSearchNoResult(requestBody),callBack);

    }

    /**
     * Takes HashMap and sends action "getTargetCommentOverview" through globalApi; the reply is
     * DriverCommentResult.
     */
    public void getDriverComment(HashMap<String,String> map, SingleCallBack<BaseResult<DriverCommentResult>> callBack){
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getGlobalBodyParam("getTargetCommentOverview",map));
        setSubscribe(globalApi.getTargetCommentOverview(requestBody),callBack);
    }

    /**
     * Takes HashMap and sends action "pageContentSoreInfo"; the action string keeps the same
     * spelling as the endpoint method.
     */
    public void getCommentSore(HashMap<String,String> map, SingleCallBack<BaseResult<CommentSoreInfoResultG>> callBack){
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getGlobalBodyParam("pageContentSoreInfo",map));
        setSubscribe(globalApi.pageContentSoreInfo(requestBody),callBack);
    }

    /**
     * Sends action "getTrip"; the reply is OnlineTripResult.
     */
    public void getOnlineTrip(Map<String, String> map, SingleCallBack<BaseResult<OnlineTripResult>> callBack){
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getCarBodyParam("getTrip",map));
        setSubscribe(carApi.getTrip(requestBody),callBack);
    }

    /**
     * Sends action "getOrderDetail"; the reply is OrderDetailResult.
     */
    public void getOnlineOrderDetail(Map<String, String> map, SingleCallBack<BaseResult<OrderDetailResult>> callBack){
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getCarBodyParam("getOrderDetail",map));
        setSubscribe(carApi.getOrderDetail(requestBody),callBack);
    }

    /**
     * Sends action "getOrderList"; the reply is OrderListResult.
     */
    public void getOrderList(Map<String, String> map, SingleCallBack<BaseResult<OrderListResult>> callBack){
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getCarBodyParam("getOrderList",map));
        setSubscribe(carApi.getOrderList(requestBody),callBack);
    }

    /**
     * Sends action "getOrderState"; the reply is OrderStateResult.
     */
    public void orderState(Map<String, String> map, SingleCallBack<BaseResult<OrderStateResult>> callBack){
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getCarBodyParam("getOrderState",map));
        setSubscribe(carApi.getOrderState(requestBody),callBack);
    }

}
