/*
 * Turns each public call into one remote request: a public method picks a group name, a remote
 * method name, a result class and an int flag, then hands the caller's parameter map and callback
 * to one private send helper. Each helper wraps a single call to an inherited BaseRequest method
 * (post, postObject, postShuttle, postShuttleObject, postCommon or postCommonObject) in a Runnable
 * given to ThreadPoolUtils.execute. No helper returns anything, so results reach the caller only
 * through the RequestCallBack. The class declares no fields, so any state shared between calls
 * lives in the inherited methods.
 */
package com.zh.carbyticket.service;

import com.zh.carbyticket.data.Constant;
import com.zh.carbyticket.data.bean.AdvertiseConfigResult;
import com.zh.carbyticket.data.bean.ApliyBackTicketResult;
import com.zh.carbyticket.data.bean.AutoRefundFeeResult;
import com.zh.carbyticket.data.bean.AutoShuttlePriceResult;
import com.zh.carbyticket.data.bean.BackTicketResult;
import com.zh.carbyticket.data.bean.BookingOrderDetail;
import com.zh.carbyticket.data.bean.BookingOrderListResult;
import com.zh.carbyticket.data.bean.CarTimeResult;
import com.zh.carbyticket.data.bean.City;
import com.zh.carbyticket.data.bean.CollectionAllResult;
import com.zh.carbyticket.data.bean.CollectionResult;
import com.zh.carbyticket.data.bean.ConfigResult;
import com.zh.carbyticket.data.bean.ContactModel;
import com.zh.carbyticket.data.bean.DefaultCityResult;
import com.zh.carbyticket.data.bean.Evaluate;
import com.zh.carbyticket.data.bean.IndexResult;
import com.zh.carbyticket.data.bean.Label;
import com.zh.carbyticket.data.bean.LockEnsureResult;
import com.zh.carbyticket.data.bean.LockResult;
import com.zh.carbyticket.data.bean.LoginResult;
import com.zh.carbyticket.data.bean.LoginThird;
import com.zh.carbyticket.data.bean.MainIcon;
import com.zh.carbyticket.data.bean.MapDot;
import com.zh.carbyticket.data.bean.Message;
import com.zh.carbyticket.data.bean.MsgResult;
import com.zh.carbyticket.data.bean.Notice;
import com.zh.carbyticket.data.bean.OpenCityInfoResult;
import com.zh.carbyticket.data.bean.OpenId;
import com.zh.carbyticket.data.bean.Order;
import com.zh.carbyticket.data.bean.OrderDetailResult;
import com.zh.carbyticket.data.bean.PayInfoResult;
import com.zh.carbyticket.data.bean.PayMethodResult;
import com.zh.carbyticket.data.bean.PlaceOrderResult;
import com.zh.carbyticket.data.bean.SaleDate;
import com.zh.carbyticket.data.bean.Shift;
import com.zh.carbyticket.data.bean.ShiftDetailResult;
import com.zh.carbyticket.data.bean.ShuttleCommentRecord;
import com.zh.carbyticket.data.bean.ShuttleLabelsResult;
import com.zh.carbyticket.data.bean.ShuttleOrderConfirmResult;
import com.zh.carbyticket.data.bean.ShuttlePayChannelResult;
import com.zh.carbyticket.data.bean.ShuttlePayResultInfo;
import com.zh.carbyticket.data.bean.ShuttlePriceResult;
import com.zh.carbyticket.data.bean.SuccessTicketResult;
import com.zh.carbyticket.data.bean.TargetCity;
import com.zh.carbyticket.data.bean.TicketResult;
import com.zh.carbyticket.data.bean.TourismResult;
import com.zh.carbyticket.data.bean.UserInfo;
import com.zh.carbyticket.data.bean.UserInfoResult;
import com.zh.carbyticket.data.bean.WeiXinPayResultInfo;
import com.zh.carbyticket.service.interfaces.RequestCallBack;
import com.caltevan.ticket.util.ThreadPoolUtils;

import java.util.Map;

import org.json.JSONObject;

/**
 * Public methods are grouped by the group string their helper passes (user, ticket, pay, comment
 * and so on). The remote method string often differs from the Java method name, so trace a request
 * by that string rather than by the method. The int flag is 0, 1 or 2 depending on the call; it is
 * forwarded unchanged and its meaning lives in BaseRequest.
 */
public class HttpRequest extends BaseRequest {

    /**
     * Parameters are final because the anonymous Runnable below captures them. This helper hands
     * the caller's own map object to post without copying it, so the map should be left alone
     * after the call. It gives no error or result back directly: failures and parsed results can
     * only reach the caller through callBack.
     */
    private <T> void sendUserRequest(final String methodName,
                                     final Map<String, String> paramsMap, final int module,
                                     final Class<?> baseClass, final RequestCallBack<T> callBack) {

        // The post is not made on this line but inside the Runnable handed to
        // ThreadPoolUtils.execute; when, and on which thread, it runs is up to that utility.
        ThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                // The base post takes its arguments in a different order from this helper: group,
                // remote method, params, result class, then the int flag, then the callback.
                // Swapping the class and the flag here would not compile, since one is a Class and
                // the other an int.
                post("user", methodName, paramsMap, baseClass, module, callBack);
            }
        });
    }

    /**
     * Same pattern as the user helper, but posts to the config group through the base post.
     */
    private <T> void sendConfigRequest(final String methodName,
                                       final Map<String, String> paramsMap, final int module,
                                       final Class<?> baseClass, final RequestCallBack<T> callBack) {

        ThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                post("config", methodName, paramsMap, baseClass, module, callBack);
            }
        });
    }

    /**
     * Ticket group with a String-to-String map; the object-map variant follows for calls whose
     * values are not all strings.
     */
    private <T> void sendTicketRequest(final String methodName,
                                       final Map<String, String> paramsMap, final int module,
                                       final Class<?> baseClass, final RequestCallBack<T> callBack) {

        ThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                post("ticket", methodName, paramsMap, baseClass, module, callBack);
            }
        });
    }

    /**
     * Ticket group through postObject, so the map may hold non-String values such as nested maps
     * or numbers. Used by feedback, lock and shuttlePrice.
     */
    private <T> void sendTicketObjectRequest(final String methodName,
                                             final Map<String, Object> paramsMap, final int module,
                                             final Class<?> baseClass, final RequestCallBack<T> callBack) {

        ThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                postObject("ticket", methodName, paramsMap, baseClass, module, callBack);
            }
        });
    }

    /**
     * Statistics group; its only caller, getClickCounts, passes null for both the result class and
     * the callback.
     */
    private <T> void sendStatisticsRequest(final String methodName,
                                           final Map<String, String> paramsMap, final int module,
                                           final Class<?> baseClass, final RequestCallBack<T> callBack) {

        ThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                post("statistics", methodName, paramsMap, baseClass, module, callBack);
            }
        });
    }

    private <T> void sendCharteredRequest(final String methodName,
                                          final Map<String, String> paramsMap, final int module,
                                          final Class<?> baseClass, final RequestCallBack<T> callBack) {

        ThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                post("chartered", methodName, paramsMap, baseClass, module, callBack);
            }
        });
    }

    private <T> void sendArticleRequest(final String methodName,
                                        final Map<String, String> paramsMap, final int module,
                                        final Class<?> baseClass, final RequestCallBack<T> callBack) {

        ThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                post("article", methodName, paramsMap, baseClass, module, callBack);
            }
        });
    }

    /**
     * Netdot group; only queryNearbyDotStopInfo uses it.
     */
    private <T> void sendNetdotRequest(final String methodName,
                                       final Map<String, String> paramsMap, final int module,
                                       final Class<?> baseClass, final RequestCallBack<T> callBack) {

        ThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                post("netdot", methodName, paramsMap, baseClass, module, callBack);
            }
        });
    }

    /**
     * Pay group through the base post. This differs from the payment group below, which goes
     * through postCommon instead, so the two pay-related groups are handled by different base
     * methods.
     */
    private <T> void sendPayRequest(final String methodName,
                                    final Map<String, String> paramsMap, final int module,
                                    final Class<?> baseClass, final RequestCallBack<T> callBack) {

        ThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                post("pay", methodName, paramsMap, baseClass, module, callBack);
            }
        });
    }

    /**
     * The city, charging and passengerOrder groups go through postShuttle rather than post, so
     * shuttle requests are built by a separate base method from the ticket ones.
     */
    private <T> void sendCityShuttleRequest(final String methodName,
                                            final Map<String, String> paramsMap, final int module,
                                            final Class<?> baseClass, final RequestCallBack<T> callBack) {

        ThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                postShuttle("city", methodName, paramsMap, baseClass, module, callBack);
            }
        });
    }

    private <T> void sendChargingShuttleRequest(final String methodName,
                                                final Map<String, String> paramsMap, final int module,
                                                final Class<?> baseClass, final RequestCallBack<T> callBack) {

        ThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                postShuttle("charging", methodName, paramsMap, baseClass, module, callBack);
            }
        });
    }

    private <T> void sendPassengerOrderShuttleRequest(final String methodName,
                                                      final Map<String, String> paramsMap, final int module,
                                                      final Class<?> baseClass, final RequestCallBack<T> callBack) {

        ThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                postShuttle("passengerOrder", methodName, paramsMap, baseClass, module, callBack);
            }
        });
    }

    /**
     * Object-map variant of the passengerOrder helper, routed to postShuttleObject; only
     * placeOrder uses it.
     */
    private <T> void sendPassengerOrderShuttleObjectRequest(final String methodName,
                                                            final Map<String, Object> paramsMap, final int module,
                                                            final Class<?> baseClass, final RequestCallBack<T> callBack) {

        ThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                postShuttleObject("passengerOrder", methodName, paramsMap, baseClass, module, callBack);
            }
        });
    }

    /**
     * Payment group through postCommon, used by getShuttlePay and getShuttlePayChannel.
     */
    private <T> void sendPaymentRequest(final String methodName,
                                        final Map<String, String> paramsMap, final int module,
                                        final Class<?> baseClass, final RequestCallBack<T> callBack) {

        ThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                postCommon("payment", methodName, paramsMap, baseClass, module, callBack);
            }
        });
    }

    private <T> void sendVersionRequest(final String methodName,
                                        final Map<String, String> paramsMap, final int module,
                                        final Class<?> baseClass, final RequestCallBack<T> callBack) {

        ThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                post("version", methodName, paramsMap, baseClass, module, callBack);
            }
        });
    }

    /**
     * Comment group through postCommon; getCommentRecord and getShuttleLabels use this String-map
     * form.
     */
    private <T> void sendCommentRequest(final String methodName,
                                        final Map<String, String> paramsMap, final int module,
                                        final Class<?> baseClass, final RequestCallBack<T> callBack) {

        ThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                postCommon("comment", methodName, paramsMap, baseClass, module, callBack);
            }
        });
    }

    private <T> void sendCollectionRequest(final String methodName,
                                           final Map<String, String> paramsMap, final int module,
                                           final Class<?> baseClass, final RequestCallBack<T> callBack) {

        ThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                post("collection", methodName, paramsMap, baseClass, module, callBack);
            }
        });
    }

    /**
     * Comment group through postCommonObject, for requests whose map holds non-String values; only
     * shuttleExecComment uses it.
     */
    private <T> void sendCommentObjectRequest(final String methodName,
                                              final Map<String, Object> paramsMap, final int module,
                                              final Class<?> baseClass, final RequestCallBack<T> callBack) {

        ThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                postCommonObject("comment", methodName, paramsMap, baseClass, module, callBack);
            }
        });
    }

    /**
     * Sends the remote method bindingPhone with a null result class, unlike most calls here, which
     * pass one. What the callback then receives is decided by the base post.
     */
    public void ChangePhone(Map<String, String> paramsMap, RequestCallBack<Object> callBack) {
        sendUserRequest("bindingPhone", paramsMap, 1, null, callBack);
    }

    /**
     * The result is typed as a plain String; deletePassenger, updatePassenger, saveCollection and
     * the two collection updates use the same String result.
     */
    public void addPassenger(Map<String, String> paramsMap, RequestCallBack<String> callBack) {
        sendUserRequest("addPassenger", paramsMap, 1, String.class, callBack);
    }

    /**
     * The remote method is setPassword; updatePassword further down is a separate remote method.
     */
    public void addPassword(Map<String, String> paramsMap, RequestCallBack<Object> callBack) {
        sendUserRequest("setPassword", paramsMap, 1, Object.class, callBack);
    }

    public void applyBackTicket(Map<String, String> paramsMap, RequestCallBack<ApliyBackTicketResult> callBack) {
        sendTicketRequest("applyBackTicket", paramsMap, 1, ApliyBackTicketResult.class, callBack);
    }

    /**
     * Goes to the passengerOrder group through postShuttle, not to the ticket group that
     * backTicket and applyBackTicket use.
     */
    public void backOrder(Map<String, String> paramsMap, RequestCallBack<Object> callBack) {
        sendPassengerOrderShuttleRequest("backOrder", paramsMap, 1, Object.class, callBack);
    }

    /**
     * Ticket group, remote method backTicket, parsed into BackTicketResult; applyBackTicket above
     * is a different remote method with its own result class.
     */
    public void backTicket(Map<String, String> paramsMap, RequestCallBack<BackTicketResult> callBack) {
        sendTicketRequest("backTicket", paramsMap, 1, BackTicketResult.class, callBack);
    }

    public void charteredBus(Map<String, String> paramsMap, RequestCallBack<MsgResult> callBack) {
        sendCharteredRequest("charteredBus", paramsMap, 1, MsgResult.class, callBack);
    }

    /**
     * The remote method is delPassenger.
     */
    public void deletePassenger(Map<String, String> paramsMap, RequestCallBack<String> callBack) {
        sendUserRequest("delPassenger", paramsMap, 1, String.class, callBack);
    }

    public void dynamicLogin(Map<String, String> paramsMap, RequestCallBack<OpenId> callBack) {
        sendUserRequest("dynamicLogin", paramsMap, 1, OpenId.class, callBack);
    }

    /**
     * Uses the ticket object helper with flag 0 and an Object result class; the getFeedback call
     * below reads through the String-map ticket helper.
     */
    public void feedback(Map<String, Object> paramsMap, RequestCallBack<Object> callBack) {
        sendTicketObjectRequest("feedback", paramsMap, 0, Object.class, callBack);
    }

    /**
     * Passes a null parameter map, so the request is built from the group and method names alone,
     * plus whatever BaseRequest adds.
     */
    public void getAboutUsInfo(RequestCallBack<Notice> callBack) {
        sendArticleRequest("getAboutUsInfo", null, 1, Notice.class, callBack);
    }

    /**
     * The remote method is getAdLayerConfig, not the Java method name.
     */
    public void getAdvertiseConfig(Map<String, String> paramsMap, RequestCallBack<AdvertiseConfigResult> callBack) {

        sendConfigRequest("getAdLayerConfig", paramsMap, 1, AdvertiseConfigResult.class, callBack);
    }

    public void getAllCollection(Map<String, String> paramsMap, RequestCallBack<CollectionAllResult> callBack) {
        sendCollectionRequest("getAllCollection", paramsMap, 1, CollectionAllResult.class, callBack);
    }

    /**
     * Charging group through postShuttle, as is getAutoShuttlePrice below; shuttlePrice, by
     * contrast, goes to the ticket group.
     */
    public void getAutoRefundFee(Map<String, String> paramsMap, RequestCallBack<AutoRefundFeeResult> callBack) {
        sendChargingShuttleRequest("getAutoRefundFee", paramsMap, 1, AutoRefundFeeResult.class, callBack);
    }

    public void getAutoShuttlePrice(Map<String, String> paramsMap, RequestCallBack<AutoShuttlePriceResult> callBack) {
        sendChargingShuttleRequest("getAutoShuttlePrice", paramsMap, 1, AutoShuttlePriceResult.class, callBack);
    }

    public void getBookingOrderDetail(Map<String, String> paramsMap, RequestCallBack<BookingOrderDetail> callBack) {
        sendPassengerOrderShuttleRequest("getBookingOrderDetail", paramsMap, 1, BookingOrderDetail.class, callBack);
    }

    /**
     * Booking list and detail both use the passengerOrder group with flag 1, parsed into different
     * result classes.
     */
    public void getBookingOrderList(Map<String, String> paramsMap, RequestCallBack<BookingOrderListResult> callBack) {
        sendPassengerOrderShuttleRequest("getBookingOrderList", paramsMap, 1, BookingOrderListResult.class, callBack);
    }

    public void getCarTime(Map<String, String> paramsMap, RequestCallBack<CarTimeResult> callBack) {
        sendCityShuttleRequest("getCarTime", paramsMap, 1, CarTimeResult.class, callBack);
    }

    /**
     * Takes no callback and passes null as the result class, so the caller gets nothing back from
     * this method.
     */
    public void getClickCounts(Map<String, String> paramsMap) {
        sendStatisticsRequest("getClickCounts", paramsMap, 1, null, null);
    }

    public void getCollection(Map<String, String> paramsMap, RequestCallBack<CollectionResult> callBack) {
        sendCollectionRequest("getCollection", paramsMap, 1, CollectionResult.class, callBack);
    }

    public void getCommentRecord(Map<String, String> paramsMap, RequestCallBack<ShuttleCommentRecord> callBack) {
        sendCommentRequest("getCommentRecord", paramsMap, 1, ShuttleCommentRecord.class, callBack);
    }

    public void getConfig(Map<String, String> paramsMap, RequestCallBack<TourismResult> callBack) {
        sendConfigRequest("getConfig", paramsMap, 1, TourismResult.class, callBack);
    }

    /**
     * Flag 0 on the ticket group, parsed into the nested Evaluate.EvaluateResult type.
     */
    public void getFeedback(Map<String, String> paramsMap, RequestCallBack<Evaluate.EvaluateResult> callBack) {
        sendTicketRequest("getFeedback", paramsMap, 0, Evaluate.EvaluateResult.class, callBack);
    }

    /**
     * No parameter map; the request carries only the group and method names.
     */
    public void getHomepageImageConfig(RequestCallBack<MainIcon.MainIconResult> callBack) {
        sendConfigRequest("getHomepageImageConfig", null, 1, MainIcon.MainIconResult.class, callBack);
    }

    /**
     * Ticket group's getLabels with flag 0; getShuttleLabels sends a remote method of the same
     * name to the comment group instead.
     */
    public void getLabels(Map<String, String> paramsMap, RequestCallBack<Label.LabelResult> callBack) {
        sendTicketRequest("getLabels", paramsMap, 0, Label.LabelResult.class, callBack);
    }

    /**
     * City group through postShuttle, sent with a null parameter map.
     */
    public void getOpenCityInfo(RequestCallBack<OpenCityInfoResult> callBack) {
        sendCityShuttleRequest("getOpenCityInfo", null, 1, OpenCityInfoResult.class, callBack);
    }

    /**
     * Result class is JSONObject, so the callback receives the object that class produces rather
     * than a data bean.
     */
    public void getPasswordByEmail(Map<String, String> paramsMap, RequestCallBack<JSONObject> callBack) {
        sendUserRequest("getPasswordByEmail", paramsMap, 1, JSONObject.class, callBack);
    }

    /**
     * Pay group with flag 2, one of the few calls using that value.
     */
    public void getPayChannel(Map<String, String> paramsMap, RequestCallBack<PayMethodResult> callBack) {
        sendPayRequest("getPayChannel", paramsMap, 2, PayMethodResult.class, callBack);
    }

    /**
     * getPayWeixinInfo below sends the same remote method, getPayInfo, with the same group and
     * flag 0; only the result class differs, PayInfoResult here.
     */
    public void getPayInfo(Map<String, String> paramsMap, RequestCallBack<PayInfoResult> callBack) {
        sendPayRequest("getPayInfo", paramsMap, 0, PayInfoResult.class, callBack);
    }

    /**
     * Identical request to getPayInfo above, but parsed into
     * WeiXinPayResultInfo.WeiXinPayInfoResult, so the caller picks the parsing by choosing the
     * method.
     */
    public void getPayWeixinInfo(Map<String, String> paramsMap, RequestCallBack<WeiXinPayResultInfo.WeiXinPayInfoResult> callBack) {
        sendPayRequest("getPayInfo", paramsMap, 0, WeiXinPayResultInfo.WeiXinPayInfoResult.class, callBack);
    }

    public void getPreSaleDay(Map<String, String> paramsMap, RequestCallBack<SaleDate.SaleDateResult> callBack) {
        sendTicketRequest("getPreSaleDay", paramsMap, 1, SaleDate.SaleDateResult.class, callBack);
    }

    public void getShuttleLabels(Map<String, String> paramsMap, RequestCallBack<ShuttleLabelsResult> callBack) {
        sendCommentRequest("getLabels", paramsMap, 1, ShuttleLabelsResult.class, callBack);
    }

    /**
     * Also sends the remote method getPayInfo, but to the payment group through postCommon, parsed
     * into ShuttlePayResultInfo.
     */
    public void getShuttlePay(Map<String, String> paramsMap, RequestCallBack<ShuttlePayResultInfo> callBack) {
        sendPaymentRequest("getPayInfo", paramsMap, 0, ShuttlePayResultInfo.class, callBack);
    }

    /**
     * Remote method getPayChannel on the payment group with flag 1, whereas the pay-group
     * getPayChannel uses flag 2.
     */
    public void getShuttlePayChannel(Map<String, String> paramsMap, RequestCallBack<ShuttlePayChannelResult> callBack) {
        sendPaymentRequest("getPayChannel", paramsMap, 1, ShuttlePayChannelResult.class, callBack);
    }

    public void getTicketInfo(Map<String, String> paramsMap,
                              RequestCallBack<ShiftDetailResult> callBack) {
        // Flag 0 with ShiftDetailResult as the result class.
        sendTicketRequest("getTicketInfo", paramsMap, 0, ShiftDetailResult.class, callBack);
    }

    public void getUserInfo(Map<String, String> paramsMap, RequestCallBack<UserInfoResult> callBack) {
        sendUserRequest("getUserInfo", paramsMap, 1, UserInfoResult.class, callBack);
    }

    /**
     * The remote method getUserOrderTicketInfo differs from getUserOrderInfo, which queryOrders
     * sends.
     */
    public void getUserOrderTicketInfo(Map<String, String> paramsMap, RequestCallBack<OrderDetailResult> callBack) {
        sendTicketRequest("getUserOrderTicketInfo", paramsMap, 1, OrderDetailResult.class, callBack);
    }

    /**
     * The result class passed is always Constant.class, whatever type argument T the caller picks
     * for the callback.
     */
    public <T> void getVerificationCode(Map<String, String> paramsMap, RequestCallBack<T> callBack) {
        sendUserRequest("getVerificationCode", paramsMap, 1, Constant.class, callBack);
    }

    public void getVersionInfo(Map<String, String> paramsMap, RequestCallBack<ConfigResult> callBack) {
        sendVersionRequest("getVersionInfo", paramsMap, 1, ConfigResult.class, callBack);
    }

    /**
     * Sends no parameter map and flag 2 to the article group, parsed into IndexResult.
     */
    public void index(RequestCallBack<IndexResult> callBack) {
        sendArticleRequest("index", null, 2, IndexResult.class, callBack);
    }

    /**
     * Object map through the ticket group; unLock, further down, releases through the String-map
     * helper with the remote method unLock.
     */
    public void lock(Map<String, Object> paramsMap, RequestCallBack<LockResult> callBack) {
        sendTicketObjectRequest("lock", paramsMap, 1, LockResult.class, callBack);
    }

    public void login(Map<String, String> paramsMap, RequestCallBack<LoginResult> callBack) {
        sendUserRequest("login", paramsMap, 1, LoginResult.class, callBack);
    }

    /**
     * The remote method is verificationIsBingPhone, used as written.
     */
    public void loginExtra(Map<String, String> paramsMap, RequestCallBack<LoginThird> callBack) {
        sendUserRequest("verificationIsBingPhone", paramsMap, 1, LoginThird.class, callBack);
    }

    public void perfectPhone(Map<String, String> paramsMap, RequestCallBack<OpenId> callBack) {
        sendUserRequest("perfectPhone", paramsMap, 1, OpenId.class, callBack);
    }

    public void phoneFindPassword(Map<String, String> paramsMap, RequestCallBack<OpenId> callBack) {
        sendUserRequest("phoneFindPassword", paramsMap, 1, OpenId.class, callBack);
    }

    /**
     * Object map through postShuttleObject on the passengerOrder group, parsed into
     * PlaceOrderResult.
     */
    public void placeOrder(Map<String, Object> paramsMap, RequestCallBack<PlaceOrderResult> callBack) {
        sendPassengerOrderShuttleObjectRequest("placeOrder", paramsMap, 1, PlaceOrderResult.class, callBack);
    }

    public void queryByCity(Map<String, String> paramsMap, RequestCallBack<Shift.ShiftResult> callBack) {
        sendTicketRequest("queryByCity", paramsMap, 1, Shift.ShiftResult.class, callBack);
    }

    /**
     * Remote method name is used exactly as spelled, and no parameter map is sent.
     */
    public void queryDefalutCityByIp(RequestCallBack<DefaultCityResult> callBack) {
        sendTicketRequest("queryDefalutCityByIp", null, 1, DefaultCityResult.class, callBack);
    }

    /**
     * The remote method is queryMessageInfos; flag 0.
     */
    public void queryMesgInfos(Map<String, String> paramsMap, RequestCallBack<Message.MessageResult> callBack) {
        sendUserRequest("queryMessageInfos", paramsMap, 0, Message.MessageResult.class, callBack);
    }

    /**
     * The only call to the netdot group; flag 0, parsed into MapDot.MapResult.
     */
    public void queryNearbyDotStopInfo(Map<String, String> paramsMap, RequestCallBack<MapDot.MapResult> callBack) {
        sendNetdotRequest("queryNearbyDotStopInfo", paramsMap, 0, MapDot.MapResult.class, callBack);
    }

    public void queryNoticeDetail(Map<String, String> paramsMap, RequestCallBack<Notice> callBack) {
        sendArticleRequest("queryNoticeDetail", paramsMap, 1, Notice.class, callBack);
    }

    /**
     * Ticket group's queryOrderConfirmInfo; shuttleQueryOrderConfirmInfo sends the same remote
     * name to passengerOrder instead.
     */
    public void queryOrderConfirmInfo(Map<String, String> paramsMap, RequestCallBack<LockEnsureResult> callBack) {
        sendTicketRequest("queryOrderConfirmInfo", paramsMap, 1, LockEnsureResult.class, callBack);
    }

    /**
     * The remote method is getUserOrderInfo, parsed into Order.OrderResult.
     */
    public void queryOrders(Map<String, String> paramsMap, RequestCallBack<Order.OrderResult> callBack) {
        sendTicketRequest("getUserOrderInfo", paramsMap, 1, Order.OrderResult.class, callBack);
    }

    /**
     * Notice and protocol pages both use flag 2 and share the Notice.NoticeResult result type.
     */
    public void queryPageNotices(Map<String, String> paramsMap, RequestCallBack<Notice.NoticeResult> callBack) {
        sendArticleRequest("queryPageNotices", paramsMap, 2, Notice.NoticeResult.class, callBack);
    }

    public void queryPageProtocols(Map<String, String> paramsMap, RequestCallBack<Notice.NoticeResult> callBack) {
        sendArticleRequest("queryPageProtocols", paramsMap, 2, Notice.NoticeResult.class, callBack);
    }

    public void queryPassengers(Map<String, String> paramsMap, RequestCallBack<ContactModel.Passenger> callBack) {
        sendUserRequest("queryPassengers", paramsMap, 1, ContactModel.Passenger.class, callBack);
    }

    /**
     * Flag 2, whereas queryNoticeDetail uses flag 1, though both parse into Notice.
     */
    public void queryProtocolDetail(Map<String, String> paramsMap, RequestCallBack<Notice> callBack) {
        sendArticleRequest("queryProtocolDetail", paramsMap, 2, Notice.class, callBack);
    }

    /**
     * The remote method is getAllStartCity; no parameter map is sent.
     */
    public void queryStartCity(RequestCallBack<City.CityResult> callBack) {
        sendTicketRequest("getAllStartCity", null, 1, City.CityResult.class, callBack);
    }

    public void querySucceedTicket(Map<String, String> paramsMap, RequestCallBack<SuccessTicketResult> callBack) {
        sendTicketRequest("querySucceedTicket", paramsMap, 1, SuccessTicketResult.class, callBack);
    }

    /**
     * The remote method is getTargetCity.
     */
    public void queryTargetCity(Map<String, String> paramsMap, RequestCallBack<TargetCity.TargetCityResult> callBack) {
        sendTicketRequest("getTargetCity", paramsMap, 1, TargetCity.TargetCityResult.class, callBack);
    }

    public void register(Map<String, String> paramsMap, RequestCallBack<OpenId> callBack) {
        sendUserRequest("register", paramsMap, 1, OpenId.class, callBack);
    }

    public void saveCollection(Map<String, String> paramsMap, RequestCallBack<String> callBack) {
        sendCollectionRequest("saveCollection", paramsMap, 1, String.class, callBack);
    }

    /**
     * The remote method is execComment, sent through postCommonObject so the map may hold
     * non-String values; the result is a String.
     */
    public void shuttleExecComment(Map<String, Object> paramsMap, RequestCallBack<String> callBack) {
        sendCommentObjectRequest("execComment", paramsMap, 1, String.class, callBack);
    }

    /**
     * Goes to the ticket group through postObject with flag 0, not to the charging group that
     * getAutoShuttlePrice uses.
     */
    public void shuttlePrice(Map<String, Object> paramsMap, RequestCallBack<ShuttlePriceResult> callBack) {
        sendTicketObjectRequest("shuttlePrice", paramsMap, 0, ShuttlePriceResult.class, callBack);
    }

    /**
     * Same remote method name as queryOrderConfirmInfo, but sent to passengerOrder through
     * postShuttle and parsed into ShuttleOrderConfirmResult.
     */
    public void shuttleQueryOrderConfirmInfo(Map<String, String> paramsMap, RequestCallBack<ShuttleOrderConfirmResult> callBack) {
        sendPassengerOrderShuttleRequest("queryOrderConfirmInfo", paramsMap, 1, ShuttleOrderConfirmResult.class, callBack);
    }

    /**
     * Remote method unLock with flag 1 and TicketResult; unlockShuttle below is a separate remote
     * method using flag 0.
     */
    public void unLock(Map<String, String> paramsMap, RequestCallBack<TicketResult> callBack) {
        sendTicketRequest("unLock", paramsMap, 1, TicketResult.class, callBack);
    }

    /**
     * Ticket group, flag 0, Object result class.
     */
    public void unlockShuttle(Map<String, String> paramsMap, RequestCallBack<Object> callBack) {
        sendTicketRequest("unlockShuttle", paramsMap, 0, Object.class, callBack);
    }

    public void updateBatchCollection(Map<String, String> paramsMap, RequestCallBack<String> callBack) {
        sendCollectionRequest("updateBatchCollection", paramsMap, 1, String.class, callBack);
    }

    /**
     * Single update, next to updateBatchCollection above; both send through the collection group
     * with a String result.
     */
    public void updateCollection(Map<String, String> paramsMap, RequestCallBack<String> callBack) {
        sendCollectionRequest("updateCollection", paramsMap, 1, String.class, callBack);
    }

    public void updatePassenger(Map<String, String> paramsMap, RequestCallBack<String> callBack) {
        sendUserRequest("updatePassenger", paramsMap, 1, String.class, callBack);
    }

    /**
     * Passes a null result class even though the callback is typed JSONObject, whereas
     * getPasswordByEmail passes JSONObject.class; what arrives is decided by the base post.
     */
    public void updatePassword(Map<String, String> paramsMap, RequestCallBack<JSONObject> callBack) {
        sendUserRequest("updatePassword", paramsMap, 1, null, callBack);
    }

    /**
     * The parsed result is UserInfo, while getUserInfo parses into UserInfoResult.
     */
    public void updateUserInfo(Map<String, String> paramsMap, RequestCallBack<UserInfo> callBack) {
        sendUserRequest("updateUserInfo", paramsMap, 1, UserInfo.class, callBack);
    }
}
