/*
 * Sends each request as one JSON POST on one of three inherited api fields: globalApi, quickApi or
 * hireApi. Every public method builds a fresh body from its own arguments and passes the api call
 * to setSubscribe. The class keeps no fields of its own, so the methods share no state and can be
 * called in any order. Several action strings are sent by more than one method, sometimes on
 * different api fields. The api method, not the action, is what tells those requests apart, so
 * trace a call by the api field and method name together.
 */
package app.databinding;

import com.caltevan.base.data.dao.UserInfoResultG;
import com.caltevan.base.data.global.CommentBriefResultG;
import com.caltevan.base.data.global.CommentTemplateG;
import com.caltevan.base.data.global.CouponMatchResultG;
import com.caltevan.base.data.global.HolidayResultG;
import com.caltevan.base.data.global.MemberCardResultG;
import com.caltevan.base.data.global.MemberMatchResultG;
import com.caltevan.base.data.global.PackageAndMemberResultG;
import com.caltevan.base.data.global.ProtocolListResultG;
import com.caltevan.base.data.global.ProtocolResultG;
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
import com.caltevan.client.data.entity.car.CarRefundRuleInfo;
import com.caltevan.client.data.entity.car.CarRefundRuleResult;
import com.caltevan.client.data.entity.car.HandyBusSiteResult;
import com.caltevan.client.data.entity.car.IntercitySite;
import com.caltevan.client.data.entity.car.IntercitySiteResult;
import com.caltevan.client.data.entity.car.LatestTripResult;
import com.caltevan.client.data.entity.car.PopularResult;
import com.caltevan.client.data.entity.car.QuickAddressHistoryResult;
import com.caltevan.client.data.entity.car.QuickLimitResult;
import com.caltevan.client.data.entity.car.QuickOrderDetailResult;
import com.caltevan.client.data.entity.car.QuickOrderResult;
import com.caltevan.client.data.entity.car.QuickRemarkResult;
import com.caltevan.client.data.entity.car.QuickShiftDetailResult;
import com.caltevan.client.data.entity.car.QuickShiftInfo;
import com.caltevan.client.data.entity.car.RefundRuleResult;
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

/**
 * Request layer over the globalApi, quickApi and hireApi fields of BaseApiModel. Every method has
 * the same shape. The caller's params and a fixed action string go to getGlobalBodyParam (String
 * values) or getGlobalBodyObjectParam (Object values). That result and the media type
 * "application/json; charset=utf-8" go to okhttp3.RequestBody.create, and the resulting api call is handed to
 * setSubscribe with the callback. Nothing is returned, so results and failures reach the caller
 * only through callBack. Nothing here checks the action string, the api field or the callback's
 * result type against each other, so keep them paired by hand when adding or editing a method.
 */
public class TicketRequestClient extends BaseApiModel {

    /**
     * Uses the Object-valued builder, so params may carry non-String values. The action
     * findUniqueContent and the api method getProtocol have unrelated names, so search for both
     * when tracing this request.
     */
    public void findUniqueProtocol(Map<String, Object> params, SingleCallBack<BaseResult<ProtocolResultG>> callBack) {
        // Java evaluates the arguments first, in order: body builder, then RequestBody.create,
        // then the api method, and only then setSubscribe. If anything in that chain throws,
        // setSubscribe never runs and callBack is never invoked; the exception reaches the caller
        // instead.
        setSubscribe(
                globalApi.getProtocol(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                        getGlobalBodyObjectParam("findUniqueContent", params))),
                callBack);
    }

    /**
     * Params must be String-valued for getGlobalBodyParam. The payload type is Object, so whatever
     * data the response holds reaches callBack untyped.
     */
    public void checkTicket(Map<String, String> params, SingleCallBack<BaseResult<Object>> callBack) {
        setSubscribe(
                quickApi.checkTicket(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                        getGlobalBodyParam("checkTicket", params))),
                callBack);
    }

    /**
     * The action query-announce-v2 is hyphenated and versioned, unlike the api method
     * getQueryAnnounce. The payload is a List of String with no structure beyond the text.
     */
    public void getAnnouncements(Map<String, String> params, SingleCallBack<BaseResult<List<String>>> callBack) {
        setSubscribe(
                quickApi.getQueryAnnounce(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                        getGlobalBodyParam("query-announce-v2", params))),
                callBack);
    }

    /**
     * Sends the same action, getLocationCity, and expects the same CityResult as getLocationCity
     * further down. Only the quickApi method differs (getHandyBusLocationCity), so editing one of
     * the two does not affect the other.
     */
    public void locateHandyBusCity(Map<String, String> params, SingleCallBack<BaseResult<CityResult>> callBack) {
        setSubscribe(
                quickApi.getHandyBusLocationCity(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                        getGlobalBodyParam("getLocationCity", params))),
                callBack);
    }

    /**
     * The action query_price is also sent by getHireQueryPrice, but that call goes through hireApi
     * with Object params and returns HirePriceResult. Here params are String-only and the payload
     * is QueryPriceResult.
     */
    public void queryPrice(Map<String, String> params, SingleCallBack<BaseResult<QueryPriceResult>> callBack) {
        setSubscribe(
                quickApi.getQueryPrice(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                        getGlobalBodyParam("query_price", params))),
                callBack);
    }

    /**
     * Goes through hireApi. getOrderDriverLocation sends the identical action
     * getOrderTicketDriverLocation and expects the same DriverLocationResult, but through
     * quickApi. Pick the method by the api the order belongs to, since the action string cannot
     * tell them apart.
     */
    public void getTicketDriverLocation(Map<String, String> params, SingleCallBack<BaseResult<DriverLocationResult>> callBack) {
        setSubscribe(
                hireApi.getOrderTicketDriverLocation(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                        getGlobalBodyParam("getOrderTicketDriverLocation", params))),
                callBack);
    }

    /**
     * quickApi twin of getTicketDriverLocation. The api method name mentions tickets while the
     * wrapper mentions orders, so go by the quickApi field when tracing.
     */
    public void getOrderDriverLocation(Map<String, String> params, SingleCallBack<BaseResult<DriverLocationResult>> callBack) {
        setSubscribe(
                quickApi.getOrderTicketDriverLocation(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                        getGlobalBodyParam("getOrderTicketDriverLocation", params))),
                callBack);
    }

    /**
     * The action detail is shared with getHireDetail on hireApi. The two differ only in api field
     * and result type; this one returns QuickOrderDetailResult.
     */
    public void getQuickIntercityDetail(Map<String, String> params, SingleCallBack<BaseResult<QuickOrderDetailResult>> callBack) {
        setSubscribe(
                quickApi.getQuickIntercityDetail(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                        getGlobalBodyParam("detail", params))),
                callBack);
    }

    /**
     * The action list is sent by three methods here: this one, getHireOrders and
     * getOrderRemarkOptions. Each uses a different api method and result type, so the action alone
     * never identifies the request.
     */
    public void listQuickOrders(Map<String, String> params, SingleCallBack<BaseResult<QuickOrderResult>> callBack) {
        setSubscribe(
                quickApi.getQuickOrder(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                        getGlobalBodyParam("list", params))),
                callBack);
    }

    /**
     * quickApi twin of listHirePassengerPositions, with the same passengerPosition action and List
     * of PassengerPoint payload.
     */
    public void listPassengerPositions(Map<String, String> params, SingleCallBack<BaseResult<List<PassengerPoint>>> callBack) {
        setSubscribe(
                quickApi.passengerPosition(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                        getGlobalBodyParam("passengerPosition", params))),
                callBack);
    }

    /**
     * Returns a single CarRefundRuleResult. queryLineRefundRuleV1 instead sends
     * queryLineRefundRule on hireApi and returns a List of CarRefundRuleInfo. A caller moving
     * between the two must change the callback type and the api field together.
     */
    public void getLineRefundRuleV2(Map<String, String> params, SingleCallBack<BaseResult<CarRefundRuleResult>> callBack) {
        setSubscribe(
                quickApi.queryLineRefundRuleV2(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                        getGlobalBodyParam("queryLineRefundRuleV2", params))),
                callBack);
    }

    /**
     * Declared with HashMap rather than Map, so a caller holding another Map implementation must
     * copy it into a HashMap first. The body still goes through the String-valued builder.
     */
    public void getCommentTemplate(HashMap<String, String> params, SingleCallBack<BaseResult<CommentTemplateG>> callBack) {
        setSubscribe(
                globalApi.getTemplate(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                        getGlobalBodyParam("getTemplate", params))),
                callBack);
    }

    /**
     * The action cancel is also sent by cancelQuickOrder. Only hireApi.cancelHireOrder routes this
     * one to the hire endpoint.
     */
    public void cancelHireOrder(Map<String, String> params, SingleCallBack<BaseResult<Object>> callBack) {
        setSubscribe(
                hireApi.cancelHireOrder(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                        getGlobalBodyParam("cancel", params))),
                callBack);
    }

    /**
     * The action getLine pairs with quickApi.getQuickShiftDetail and QuickShiftDetailResult. The
     * names differ, so rename all three together or none.
     */
    public void getQuickShiftDetail(Map<String, String> params, SingleCallBack<BaseResult<QuickShiftDetailResult>> callBack) {
        setSubscribe(
                quickApi.getQuickShiftDetail(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                        getGlobalBodyParam("getLine", params))),
                callBack);
    }

    /**
     * Takes a HashMap of Object values, while the other Object-valued methods here accept any Map.
     * The action matches the globalApi method name getUserCommentContent.
     */
    public void loadUserComments(HashMap<String, Object> params, SingleCallBack<BaseResult<UserCommentResultG>> callBack) {
        setSubscribe(
                globalApi.getUserCommentContent(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                        getGlobalBodyObjectParam("getUserCommentContent", params))),
                callBack);
    }

    /**
     * Same action and untyped payload as cancelHireOrder. The quickApi field is what selects the
     * quick-order endpoint.
     */
    public void cancelQuickOrder(Map<String, String> params, SingleCallBack<BaseResult<Object>> callBack) {
        setSubscribe(
                quickApi.cancelQuickOrder(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                        getGlobalBodyParam("cancel", params))),
                callBack);
    }

    /**
     * Payload is a List of QuickShiftInfo, the same element type getChangeQuickShifts returns for
     * the action findEndorseShifts.
     */
    public void findQuickLines(Map<String, String> params, SingleCallBack<BaseResult<List<QuickShiftInfo>>> callBack) {
        setSubscribe(
                quickApi.findQuickLines(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                        getGlobalBodyParam("findLines", params))),
                callBack);
    }

    /**
     * The action change_order_info uses underscores like query_price and latest_trip. The payload
     * reaches callBack as an untyped Object.
     */
    public void changeOrderInfo(Map<String, String> params, SingleCallBack<BaseResult<Object>> callBack) {
        setSubscribe(
                quickApi.changeOrderInfo(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                        getGlobalBodyParam("change_order_info", params))),
                callBack);
    }

    /**
     * Object-valued params go out under queryRefundByCar. RefundPriceResult is shared with
     * getRefundQuickPrice, which sends refund_price through quickApi.
     */
    public void getRefundHirePrice(Map<String, Object> params, SingleCallBack<BaseResult<RefundPriceResult>> callBack) {
        setSubscribe(
                hireApi.getRefundHirePrice(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                        getGlobalBodyObjectParam("queryRefundByCar", params))),
                callBack);
    }

    /**
     * Writes through globalApi with Object-valued params. The outcome arrives only through
     * callBack, and nothing in this method retries on failure.
     */
    public void saveComment(Map<String, Object> params, SingleCallBack<BaseResult<Object>> callBack) {
        setSubscribe(
                globalApi.saveComment(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                        getGlobalBodyObjectParam("saveComment", params))),
                callBack);
    }

    /**
     * Quick-order counterpart of getRefundHirePrice; both take Object-valued maps and return
     * RefundPriceResult.
     */
    public void getRefundQuickPrice(Map<String, Object> params, SingleCallBack<BaseResult<RefundPriceResult>> callBack) {
        setSubscribe(
                quickApi.getRefundQuickPrice(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                        getGlobalBodyObjectParam("refund_price", params))),
                callBack);
    }

    /**
     * The action del is shared with deleteQuickOrder. The api methods getHireOrderForDelete and
     * getQuickOrderForDelete keep the two requests apart.
     */
    public void deleteHireOrder(Map<String, String> params, SingleCallBack<BaseResult<Object>> callBack) {
        setSubscribe(
                hireApi.getHireOrderForDelete(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                        getGlobalBodyParam("del", params))),
                callBack);
    }

    /**
     * Nothing here checks params for null or emptiness; the map goes to the builder as given,
     * under the action getTimestamp.
     */
    public void getTimestamp(Map<String, String> params, SingleCallBack<BaseResult<TimeStampResult>> callBack) {
        setSubscribe(
                quickApi.getTimestamp(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                        getGlobalBodyParam("getTimestamp", params))),
                callBack);
    }

    /**
     * Same del action as deleteHireOrder, routed to quickApi.getQuickOrderForDelete.
     */
    public void deleteQuickOrder(Map<String, String> params, SingleCallBack<BaseResult<Object>> callBack) {
        setSubscribe(
                quickApi.getQuickOrderForDelete(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                        getGlobalBodyParam("del", params))),
                callBack);
    }

    /**
     * The payload is a plain String rather than a structured type, so callers must interpret the
     * text themselves.
     */
    public void supportSingleRefund(Map<String, String> params, SingleCallBack<BaseResult<String>> callBack) {
        setSubscribe(
                quickApi.supportSingleRefund(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                        getGlobalBodyParam("supportSingleRefund", params))),
                callBack);
    }

    /**
     * Sends the action endorse through quickApi.doChangeQuickShift with Object-valued params. The
     * related getChangeQuickShifts sends findEndorseShifts instead.
     */
    public void changeQuickShift(Map<String, Object> params, SingleCallBack<BaseResult<Object>> callBack) {
        setSubscribe(
                quickApi.doChangeQuickShift(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                        getGlobalBodyObjectParam("endorse", params))),
                callBack);
    }

    public void getSystemConfig(Map<String, String> params, SingleCallBack<BaseResult<CarConfigResult>> callBack) {
        setSubscribe(
                quickApi.getSystemConfig(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                        getGlobalBodyParam("configs", params))),
                callBack);
    }

    /**
     * The handy-bus city lookups send findStartCities and findTargetCities without a suffix.
     * findStartCities and findTargetCities below send the V2 actions. All four return a List of
     * CarCityResult, so a wrong action pairing compiles and shows up only at runtime.
     */
    public void findHandyBusStartCities(Map<String, String> params, SingleCallBack<BaseResult<List<CarCityResult>>> callBack) {
        setSubscribe(
                quickApi.findHandyBusStartCities(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                        getGlobalBodyParam("findStartCities", params))),
                callBack);
    }

    /**
     * The action getByCondition matches the globalApi method name; the payload is UserInfoResultG.
     */
    public void getUserByCondition(Map<String, String> params, SingleCallBack<BaseResult<UserInfoResultG>> callBack) {
        setSubscribe(
                globalApi.getByCondition(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                        getGlobalBodyParam("getByCondition", params))),
                callBack);
    }

    /**
     * Pairs with findHandyBusStartCities: unsuffixed action, quickApi, and a List of
     * CarCityResult.
     */
    public void findHandyTargetCities(Map<String, String> params, SingleCallBack<BaseResult<List<CarCityResult>>> callBack) {
        setSubscribe(
                quickApi.findHandyTargetCities(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                        getGlobalBodyParam("findTargetCities", params))),
                callBack);
    }

    @Override
    public void addMobileAdClicks(Map<String, String> params, SingleCallBack<BaseResult<Object>> callBack) {
        setSubscribe(
                globalApi.addMobileAdClicks(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                        getGlobalBodyParam("addMobileAdClicks", params))),
                callBack);
    }

    /**
     * Sends getLineArea through hireApi.hireFindLineArea. findOrderChangeArea and
     * findQuickLineArea return the same ServiceAreaResult through quickApi, under different
     * actions.
     */
    public void getHireLineArea(Map<String, String> params, SingleCallBack<BaseResult<ServiceAreaResult>> callBack) {
        setSubscribe(
                hireApi.hireFindLineArea(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                        getGlobalBodyParam("getLineArea", params))),
                callBack);
    }

    /**
     * The action findOrderChangeArea matches the quickApi method name; the payload type is shared
     * with the two line-area lookups.
     */
    public void findOrderChangeArea(Map<String, String> params, SingleCallBack<BaseResult<ServiceAreaResult>> callBack) {
        setSubscribe(
                quickApi.findOrderChangeArea(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                        getGlobalBodyParam("findOrderChangeArea", params))),
                callBack);
    }

    /**
     * RefundRuleResult is a different type from the CarRefundRuleResult of getLineRefundRuleV2, so
     * the two refund-rule calls cannot be swapped without changing the callback.
     */
    public void queryCurrentRefundRule(Map<String, String> params, SingleCallBack<BaseResult<RefundRuleResult>> callBack) {
        setSubscribe(
                quickApi.queryCurrentRefundRule(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                        getGlobalBodyParam("queryCurrentRefundRule", params))),
                callBack);
    }

    /**
     * The action findStartCitiesV2 is also sent by findHireStartCities through hireApi. The api
     * field decides which endpoint answers.
     */
    public void findStartCities(Map<String, String> params, SingleCallBack<BaseResult<List<CarCityResult>>> callBack) {
        setSubscribe(
                quickApi.findStartCities(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                        getGlobalBodyParam("findStartCitiesV2", params))),
                callBack);
    }

    /**
     * String-only params under queryHistoryAddress; the result is QuickAddressHistoryResult.
     */
    public void queryHistoryAddress(Map<String, String> params, SingleCallBack<BaseResult<QuickAddressHistoryResult>> callBack) {
        setSubscribe(
                quickApi.queryHistoryAddress(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                        getGlobalBodyParam("queryHistoryAddress", params))),
                callBack);
    }

    /**
     * Returns a List of IntercitySiteResult, as findTargetCitySites does. getSiteInfo returns a
     * single IntercitySite for the action siteInfo.
     */
    public void findStartCitySites(Map<String, String> params, SingleCallBack<BaseResult<List<IntercitySiteResult>>> callBack) {
        setSubscribe(
                quickApi.findStartCitySites(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                        getGlobalBodyParam("findStartCitySites", params))),
                callBack);
    }

    /**
     * The action queryOne is generic; the api method queryOneServicePackageById is what names the
     * resource being fetched.
     */
    public void queryServicePackageById(Map<String, String> params, SingleCallBack<BaseResult<ServicePackageResultG>> callBack) {
        setSubscribe(
                globalApi.queryOneServicePackageById(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                        getGlobalBodyParam("queryOne", params))),
                callBack);
    }

    /**
     * hireApi counterpart of findStartCities with the same findStartCitiesV2 action and the same
     * List of CarCityResult payload.
     */
    public void findHireStartCities(Map<String, String> params, SingleCallBack<BaseResult<List<CarCityResult>>> callBack) {
        setSubscribe(
                hireApi.hireFindStartCities(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                        getGlobalBodyParam("findStartCitiesV2", params))),
                callBack);
    }

    /**
     * Sends findTargetCitiesV2 through quickApi. findHireTargetCities sends the same action
     * through hireApi.
     */
    public void findTargetCities(Map<String, String> params, SingleCallBack<BaseResult<List<CarCityResult>>> callBack) {
        setSubscribe(
                quickApi.findTargetCities(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                        getGlobalBodyParam("findTargetCitiesV2", params))),
                callBack);
    }

    /**
     * hireApi counterpart of findTargetCities; only the api field differs.
     */
    public void findHireTargetCities(Map<String, String> params, SingleCallBack<BaseResult<List<CarCityResult>>> callBack) {
        setSubscribe(
                hireApi.hireFindTargetCities(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                        getGlobalBodyParam("findTargetCitiesV2", params))),
                callBack);
    }

    /**
     * One call yields the combined PackageAndMemberResultG from Object-valued params.
     * queryServicePackageById and queryMemberCardOne each fetch a single kind with String params.
     */
    public void queryServicePackageAndMemberCardByTradeType(Map<String, Object> params, SingleCallBack<BaseResult<PackageAndMemberResultG>> callBack) {
        setSubscribe(
                globalApi.queryServicePackageAndMemberCardByTradeType(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                        getGlobalBodyObjectParam("queryServicePackageAndMemberCardByTradeType", params))),
                callBack);
    }

    /**
     * Shares the detail action with getQuickIntercityDetail; this one returns
     * HireOrderDetailResult through hireApi.
     */
    public void getHireDetail(Map<String, String> params, SingleCallBack<BaseResult<HireOrderDetailResult>> callBack) {
        setSubscribe(
                hireApi.getHireDetail(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                        getGlobalBodyParam("detail", params))),
                callBack);
    }

    /**
     * Target-side counterpart of findStartCitySites, with the same payload type and a separate
     * action.
     */
    public void findTargetCitySites(Map<String, String> params, SingleCallBack<BaseResult<List<IntercitySiteResult>>> callBack) {
        setSubscribe(
                quickApi.findTargetCitySites(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                        getGlobalBodyParam("findTargetCitySites", params))),
                callBack);
    }

    /**
     * hireApi twin of listPassengerPositions, with the same action and payload.
     */
    public void listHirePassengerPositions(Map<String, String> params, SingleCallBack<BaseResult<List<PassengerPoint>>> callBack) {
        setSubscribe(
                hireApi.passengerPosition(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                        getGlobalBodyParam("passengerPosition", params))),
                callBack);
    }

    /**
     * Sends findLineArea, while the hire-side getHireLineArea sends getLineArea. Both return
     * ServiceAreaResult.
     */
    public void findQuickLineArea(Map<String, String> params, SingleCallBack<BaseResult<ServiceAreaResult>> callBack) {
        setSubscribe(
                quickApi.quickFindLineArea(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                        getGlobalBodyParam("findLineArea", params))),
                callBack);
    }

    /**
     * Uses the same query_price action as queryPrice but through hireApi with the Object-valued
     * builder and a HirePriceResult payload.
     */
    public void getHireQueryPrice(Map<String, Object> params, SingleCallBack<BaseResult<HirePriceResult>> callBack) {
        setSubscribe(
                hireApi.getHireQueryPrice(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                        getGlobalBodyObjectParam("query_price", params))),
                callBack);
    }

    /**
     * getAbleTimeMultiLine joins findLinesMultiLine and capacitiesMultiLine as the hireApi
     * MultiLine actions. Of those three, only this one and getHireCapacities take Object values.
     */
    public void getHireAbleTime(Map<String, Object> params, SingleCallBack<BaseResult<HireAbleTime>> callBack) {
        setSubscribe(
                hireApi.getHireAbleTime(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                        getGlobalBodyObjectParam("getAbleTimeMultiLine", params))),
                callBack);
    }

    /**
     * Sends queryLineRefundRule, without the V1 that appears in the method and api names, and
     * returns a List of CarRefundRuleInfo.
     */
    public void queryLineRefundRuleV1(Map<String, String> params, SingleCallBack<BaseResult<List<CarRefundRuleInfo>>> callBack) {
        setSubscribe(
                hireApi.queryLineRefundRuleV1(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                        getGlobalBodyParam("queryLineRefundRule", params))),
                callBack);
    }

    /**
     * refundByCar is paired with queryRefundByCar in getRefundHirePrice. The refund call itself
     * returns an untyped Object.
     */
    public void refundHireOrder(Map<String, Object> params, SingleCallBack<BaseResult<Object>> callBack) {
        setSubscribe(
                hireApi.refundHireOrder(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                        getGlobalBodyObjectParam("refundByCar", params))),
                callBack);
    }

    /**
     * Sends findLinesMultiLine with String-only params and returns a HireShiftResult.
     */
    public void getHireShiftList(Map<String, String> params, SingleCallBack<BaseResult<HireShiftResult>> callBack) {
        setSubscribe(
                hireApi.getHireShiftList(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                        getGlobalBodyParam("findLinesMultiLine", params))),
                callBack);
    }

    /**
     * Sends listAllPopularLine. getPopularLine sends listPopularLine and returns the same List of
     * PopularResult.
     */
    public void getAllPopularLine(Map<String, String> params, SingleCallBack<BaseResult<List<PopularResult>>> callBack) {
        setSubscribe(
                quickApi.getAllPopularLine(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                        getGlobalBodyParam("listAllPopularLine", params))),
                callBack);
    }

    /**
     * Returns a List of HolidayResultG through globalApi under queryHolidays.
     */
    public void queryHolidays(Map<String, String> params, SingleCallBack<BaseResult<List<HolidayResultG>>> callBack) {
        setSubscribe(
                globalApi.queryHolidays(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                        getGlobalBodyParam("queryHolidays", params))),
                callBack);
    }

    /**
     * The action refund pairs with refund_price in getRefundQuickPrice; both take Object-valued
     * maps.
     */
    public void refundQuickOrder(Map<String, Object> params, SingleCallBack<BaseResult<Object>> callBack) {
        setSubscribe(
                quickApi.refundQuickOrder(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                        getGlobalBodyObjectParam("refund", params))),
                callBack);
    }

    /**
     * Object-valued params; the payload is a List of CommentBriefResultG.
     */
    public void listCommentContentBrief(Map<String, Object> params, SingleCallBack<BaseResult<List<CommentBriefResultG>>> callBack) {
        setSubscribe(
                globalApi.listCommentContentBrief(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                        getGlobalBodyObjectParam("listCommentContentBrief", params))),
                callBack);
    }

    /**
     * matchCoupon and matchCouponByOrderConsumeItem both return CouponMatchResultG through
     * globalApi under their own actions.
     */
    public void matchCoupon(Map<String, Object> params, SingleCallBack<BaseResult<CouponMatchResultG>> callBack) {
        setSubscribe(
                globalApi.matchCoupon(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                        getGlobalBodyObjectParam("matchCoupon", params))),
                callBack);
    }

    /**
     * Action latest_trip; the payload is a List of LatestTripResult.
     */
    public void getLatestTrip(Map<String, String> params, SingleCallBack<BaseResult<List<LatestTripResult>>> callBack) {
        setSubscribe(
                quickApi.getLatestTrip(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                        getGlobalBodyParam("latest_trip", params))),
                callBack);
    }

    /**
     * Returns a single IntercitySite for siteInfo, unlike the list-returning site lookups.
     */
    public void getSiteInfo(Map<String, String> params, SingleCallBack<BaseResult<IntercitySite>> callBack) {
        setSubscribe(
                quickApi.reqSiteInfo(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                        getGlobalBodyParam("siteInfo", params))),
                callBack);
    }

    /**
     * The plural getLineAreas returns a List of HandyBusSiteResult, unlike the single
     * ServiceAreaResult of getHireLineArea.
     */
    public void getLineAreas(Map<String, String> params, SingleCallBack<BaseResult<List<HandyBusSiteResult>>> callBack) {
        setSubscribe(
                quickApi.getLineAreas(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                        getGlobalBodyParam("getLineAreas", params))),
                callBack);
    }

    /**
     * Same payload type as matchCoupon, under the longer action matchCouponByOrderConsumeItem.
     */
    public void matchCouponByOrderConsumeItem(Map<String, Object> params, SingleCallBack<BaseResult<CouponMatchResultG>> callBack) {
        setSubscribe(
                globalApi.matchCouponByOrderConsumeItem(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                        getGlobalBodyObjectParam("matchCouponByOrderConsumeItem", params))),
                callBack);
    }

    /**
     * Shares the getLocationCity action with locateHandyBusCity; quickApi.getLocationCity is what
     * separates the two.
     */
    public void getLocationCity(Map<String, String> params, SingleCallBack<BaseResult<CityResult>> callBack) {
        setSubscribe(
                quickApi.getLocationCity(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                        getGlobalBodyParam("getLocationCity", params))),
                callBack);
    }

    /**
     * The action place is shared with submitQuickCreate, and both return IntercityCreateResult.
     * Only the api field chooses hire or quick order creation.
     */
    public void submitHireCreate(Map<String, Object> params, SingleCallBack<BaseResult<IntercityCreateResult>> callBack) {
        setSubscribe(
                hireApi.submitHireCreate(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                        getGlobalBodyObjectParam("place", params))),
                callBack);
    }

    /**
     * Object-valued params under matchTicketLineMemberCardByOrderConsumeItem; the payload is
     * MemberMatchResultG.
     */
    public void matchTicketLineMemberCardByOrderConsumeItem(Map<String, Object> params, SingleCallBack<BaseResult<MemberMatchResultG>> callBack) {
        setSubscribe(
                globalApi.matchTicketLineMemberCardByOrderConsumeItem(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                        getGlobalBodyObjectParam("matchTicketLineMemberCardByOrderConsumeItem", params))),
                callBack);
    }

    /**
     * Hyphenated action like query-announce-v2; the payload is also a List of String.
     */
    public void getBookingNotice(Map<String, String> params, SingleCallBack<BaseResult<List<String>>> callBack) {
        setSubscribe(
                quickApi.getBookingNotice(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                        getGlobalBodyParam("query-booking-notice", params))),
                callBack);
    }

    /**
     * Fetches a single MemberCardResultG with String-only params under queryMemberCardOne.
     */
    public void queryMemberCardOne(Map<String, String> params, SingleCallBack<BaseResult<MemberCardResultG>> callBack) {
        setSubscribe(
                globalApi.queryMemberCardOne(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                        getGlobalBodyParam("queryMemberCardOne", params))),
                callBack);
    }

    /**
     * quickApi counterpart of submitHireCreate, with the same place action and payload type.
     */
    public void submitQuickCreate(Map<String, Object> params, SingleCallBack<BaseResult<IntercityCreateResult>> callBack) {
        setSubscribe(
                quickApi.submitQuickCreate(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                        getGlobalBodyObjectParam("place", params))),
                callBack);
    }

    /**
     * Returns ProtocolListResultG, the list form paired with the ProtocolResultG of
     * findUniqueProtocol.
     */
    public void findContentListByLimit(Map<String, String> params, SingleCallBack<BaseResult<ProtocolListResultG>> callBack) {
        setSubscribe(
                globalApi.findContentListByLimit(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                        getGlobalBodyParam("findContentListByLimit", params))),
                callBack);
    }

    /**
     * The action limit returns a QuickLimitResult through quickApi.cancelOrderLimit.
     */
    public void cancelOrderLimit(Map<String, String> params, SingleCallBack<BaseResult<QuickLimitResult>> callBack) {
        setSubscribe(
                quickApi.cancelOrderLimit(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                        getGlobalBodyParam("limit", params))),
                callBack);
    }

    /**
     * One of the three list-action senders; hireApi.getHireOrder and HireOrderResult distinguish
     * it.
     */
    public void getHireOrders(Map<String, String> params, SingleCallBack<BaseResult<HireOrderResult>> callBack) {
        setSubscribe(
                hireApi.getHireOrder(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                        getGlobalBodyParam("list", params))),
                callBack);
    }

    /**
     * String-only params under getCandidateStock; the payload is CandidateStockResult.
     */
    public void getCandidateStock(Map<String, String> params, SingleCallBack<BaseResult<CandidateStockResult>> callBack) {
        setSubscribe(
                quickApi.getCandidateStock(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                        getGlobalBodyParam("getCandidateStock", params))),
                callBack);
    }

    /**
     * Third sender of the list action, through quickApi.orderRemarkOptions, returning a List of
     * QuickRemarkResult.
     */
    public void getOrderRemarkOptions(Map<String, String> params, SingleCallBack<BaseResult<List<QuickRemarkResult>>> callBack) {
        setSubscribe(
                quickApi.orderRemarkOptions(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                        getGlobalBodyParam("list", params))),
                callBack);
    }

    /**
     * Object-valued capacitiesMultiLine action returning NetCityHireQueryResult through hireApi.
     */
    public void getHireCapacities(Map<String, Object> params, SingleCallBack<BaseResult<NetCityHireQueryResult>> callBack) {
        setSubscribe(
                hireApi.hireCapacities(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                        getGlobalBodyObjectParam("capacitiesMultiLine", params))),
                callBack);
    }

    /**
     * Sends listPopularLine, the narrower sibling of getAllPopularLine's listAllPopularLine.
     */
    public void getPopularLine(Map<String, String> params, SingleCallBack<BaseResult<List<PopularResult>>> callBack) {
        setSubscribe(
                quickApi.getPopularLine(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                        getGlobalBodyParam("listPopularLine", params))),
                callBack);
    }

    /**
     * Sends findEndorseShifts through quickApi.getChangeQuickShift and returns a List of
     * QuickShiftInfo, the element type findQuickLines also uses.
     */
    public void getChangeQuickShifts(Map<String, String> params, SingleCallBack<BaseResult<List<QuickShiftInfo>>> callBack) {
        setSubscribe(
                quickApi.getChangeQuickShift(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                        getGlobalBodyParam("findEndorseShifts", params))),
                callBack);
    }
}
