/*
 * Sends order requests to the location sync server: order synchronization, route changes,
 * destination changes and trip reports. Each public method builds a JSONObject on the calling
 * thread. syncOrderInfo and reportTrip pass it to postOrderSync, which targets the ordersync
 * endpoint, while changeRoute and changeDestination submit their own task to the orderchange
 * endpoint. Each task POSTs with the delegate's secret key and two retries and turns the response
 * into an OrderResult through parseOrderResponse. Its callback passes the status, plus either the
 * data object or the message, to the listener, skipping a null listener.
 */
package com.tencent.map.lssupport.internal;

import android.text.TextUtils;

import com.tencent.map.lssupport.bean.TLSAccount;
import com.tencent.map.lssupport.bean.TLSBOrder;
import com.tencent.map.lssupport.bean.TLSBRoute;
import com.tencent.map.lssupport.bean.TLSLatlng;
import com.tencent.map.lssupport.constant.ErrorCode;
import com.tencent.map.lssupport.protocol.OrderManager;
import com.tencent.map.lssupport.protocol.SyncProtocol;
import com.tencent.map.lssupport.utils.ConvertUtil;
import com.tencent.map.lssupport.utils.Logger;
import com.tencent.map.tools.Callback;
import com.tencent.map.tools.net.NetManager;
import com.tencent.map.tools.net.NetResponse;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

public final class OrderSyncClient {

    /**
     * 同步业务订单号信息
     */
    public final void syncOrderInfo(final SyncDelegateImpl delegate, final Map<String, Object> params, final SyncProtocol.OrderResultListener listener, final OrderManager manager) {
        JSONObject object = new JSONObject();
        try {
            // The key field is named apikey in the test environment and key otherwise. reqtime and
            // uptime below are seconds stored as long values, unlike the int casts in the change
            // methods.
            final String key = URLEncoder.encode(delegate.getKey(), "UTF-8");
            object.put(delegate.isTestEnv() ? "apikey" : "key", key);
            object.put("reqid", UUID.randomUUID().toString());
            object.put("reqtime", System.currentTimeMillis() / 1000);
            object.put("uptime", System.currentTimeMillis() / 1000);
            // Identity fields are named by role; an account of any other type sends no id or
            // device.
            if (delegate.account.getType() == TLSAccount.DRIVER.getType()) {
                object.put("driverid", delegate.accountId);
                object.put("driverdev", delegate.getDeviceId());
            } else if (delegate.account.getType() == TLSAccount.PASSENGER.getType()) {
                object.put("userid", delegate.accountId);
                object.put("userdev", delegate.getDeviceId());
            }

            // 同步orderId
            String orderId = manager.getOrderId();
            // An empty order id or the value "-1" leaves orderid out entirely.
            if (!TextUtils.isEmpty(orderId) && !orderId.equals("-1")) {
                object.put("orderid", orderId);
            }
            // A nonzero order type also sends driver_orderid, and for passengers with a non-empty
            // sub-order id, passenger_orderid.
            if (manager.getOrderType() != 0) {
                // 需要司机订单号以及用户订单号
                if (!TextUtils.isEmpty(orderId) && !orderId.equals("-1")) {
                    object.put("driver_orderid", orderId);
                }
                if (delegate.account.getType() == TLSAccount.PASSENGER.getType() &&
                        !TextUtils.isEmpty(manager.getSubOrderId())) {
                    object.put("passenger_orderid", manager.getSubOrderId());
                }
            }

            // type encodes order type and role. Order type 1 gives 2 for drivers and 3 for
            // passengers, order type 2 gives 4 and 5, and 0 or any other value gives 1. For order
            // types 1 and 2, an account of neither role sends no type.
            switch (manager.getOrderType()) {
                case 1:
                    if (delegate.account.getType() == TLSAccount.DRIVER.getType()) {
                        object.put("type", 2);
                    } else if (delegate.account.getType() == TLSAccount.PASSENGER.getType()) {
                        object.put("type", 3);
                    }
                    break;
                case 2:
                    if (delegate.account.getType() == TLSAccount.DRIVER.getType()) {
                        object.put("type", 4);
                    } else if (delegate.account.getType() == TLSAccount.PASSENGER.getType()) {
                        object.put("type", 5);
                    }
                    break;
                case 0:
                default:
                    object.put("type", 1);
                    break;
            }

            // Caller params are written last, so they override computed fields with the same key;
            // for example, a "type" entry replaces the mapped value. Null entries, empty keys and
            // null values are skipped.
            if (null != params && params.size() > 0) {
                for (final Map.Entry<String, Object> entry : params.entrySet()) {
                    if (null != entry && !TextUtils.isEmpty(entry.getKey()) && null != entry.getValue()) {
                        // 这里添加其他的订单参数信息
                        object.put(entry.getKey(), entry.getValue());
                    }
                }
            }
        } catch (JSONException | UnsupportedEncodingException e) {
            // Errors are only printed; the request is still posted with the fields added so far.
            e.printStackTrace();
        }
        postOrderSync(delegate, object, listener);
    }

    /**
     * 更换路线
     */
    public final void changeRoute(final SyncDelegateImpl delegate, final TLSBOrder bOrder, final TLSBRoute bRoute, final SyncProtocol.OrderResultListener listener) {
        // Invalid input is reported synchronously through the listener with
        // REQUEST_PARAMS_VALUE_BAD plus an appended message, and no request is made.
        if (bOrder == null || !bOrder.available() || bRoute == null || !bRoute.available()) {
            final ErrorCode errorCode = ErrorCode.REQUEST_PARAMS_VALUE_BAD;
            if (listener != null) {
                listener.onResult(errorCode.getCode(), errorCode.appendMsg("参数异常").getMessage());
            }
            return;
        }
        JSONObject object = new JSONObject();
        try {
            // 用于识别用户身份，URL转义后的 key
            object.put("key", URLEncoder.encode(delegate.getKey(), "UTF-8"));

            // 必需：每个请求的唯一 id，用于区分不同请求
            object.put("reqid", UUID.randomUUID().toString());

            // 必需：请求时间戳，用来校验时间
            object.put("reqtime", (int) (System.currentTimeMillis() / 1000));
            object.put("account_type", delegate.account.getType());
            object.put("account_id", delegate.accountId);
            object.put("orderid", bOrder.getOrderId());

            object.put("routeid", bRoute.getRouteId());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Serialized before submission, so the task posts the body as built at this point.
        final String postMsg = object.toString();
        Logger.devLog(delegate.account, "[ORDER_CHANGE_ROUTE][REQ]:" + postMsg);
        delegate.submitTask(new Callable() {
            @Override
            public final Object call() throws Exception {
                final String url = delegate.resolveConfig(ServerUrls.ORDER_CHANGE_URL, "orderchange");
                Logger.devLog(delegate.account, "url: " + url);
                NetResponse response = NetManager.getInstance()
                        .builder(delegate.getSecretKey())
                        .url(url)
                        .postData(postMsg.getBytes())
                        .header("Content-Type", "application/json")
                        .retryNum(2)
                        .doPost();
                // Parsed the same way as order sync; the callback reports the status with data
                // when present, else the message.
                return parseOrderResponse(response);
            }
        }, new Callback() {
            @Override
            public final void callback(Object data) {
                OrderResult result = (OrderResult) data;
                Logger.devLog(delegate.account, "[ORDER_CHANGE_ROUTE][RESP]:" + result);
                if (listener == null) {
                    return;
                }
                listener.onResult(result.status, result.getDataOrMessage());
            }
        });
    }

    /**
     * 更换目的地
     */
    public final void changeDestination(final SyncDelegateImpl delegate, final TLSBOrder bOrder, TLSLatlng getOff, final SyncProtocol.OrderResultListener listener) {
        // Uses REQUEST_PARAMS_KEY_BAD with its plain message, unlike changeRoute; no request is
        // sent.
        if (bOrder == null || !bOrder.available() || getOff == null) {
            final ErrorCode errorCode = ErrorCode.REQUEST_PARAMS_KEY_BAD;
            if (listener != null) {
                listener.onResult(errorCode.getCode(), errorCode.getMessage());
            }
            return;
        }
        JSONObject object = new JSONObject();
        try {
            // 用于识别用户身份，URL转义后的 key
            object.put("key", URLEncoder.encode(delegate.getKey(), "UTF-8"));

            // 必需：每个请求的唯一 id，用于区分不同请求
            object.put("reqid", UUID.randomUUID().toString());

            // 必需：请求时间戳，用来校验时间
            object.put("reqtime", (int) (System.currentTimeMillis() / 1000));
            object.put("account_type", delegate.account.getType());
            object.put("account_id", delegate.accountId);
            object.put("orderid", bOrder.getOrderId());

            // The destination goes in a nested get_off object, and an empty POI name is replaced
            // by a fixed placeholder label.
            JSONObject getOffJson = new JSONObject();
            getOffJson.put("getoff_lnglat", ConvertUtil.toLngLatString(getOff));
            getOffJson.put("getoff_poiname", TextUtils.isEmpty(getOff.getPoiName()) ? "未知" : getOff.getPoiName());
            getOffJson.put("getoff_poiid", getOff.getPoiId());

            object.put("get_off", getOffJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        final String postMsg = object.toString();
        Logger.devLog(delegate.account, "[ORDER_CHANGE_DEST][REQ]:" + postMsg);
        delegate.submitTask(new Callable() {
            @Override
            public final Object call() throws Exception {
                // Shares the orderchange endpoint with changeRoute; only the request body differs.
                final String url = delegate.resolveConfig(ServerUrls.ORDER_CHANGE_URL, "orderchange");
                Logger.devLog(delegate.account, "url: " + url);
                NetResponse response = NetManager.getInstance()
                        .builder(delegate.getSecretKey())
                        .url(url)
                        .postData(postMsg.getBytes())
                        .header("Content-Type", "application/json")
                        .retryNum(2)
                        .doPost();
                return parseOrderResponse(response);
            }
        }, new Callback() {
            @Override
            public final void callback(Object data) {
                OrderResult result = (OrderResult) data;
                Logger.devLog(delegate.account, "[ORDER_CHANGE_DEST][RESP]:" + result);
                if (listener == null) {
                    return;
                }
                listener.onResult(result.status, result.getDataOrMessage());
            }
        });
    }

    /**
     * 写单传单
     */
    public final void reportTrip(final SyncDelegateImpl delegate,
                    String driverOrderId, String passengerOrderId, String userId,
                    TLSLatlng userLatlng, String driverId, TLSLatlng driverLatlng,
                    TLSLatlng getInLatlng, TLSLatlng getOffLatlng,
                    int status, int openAppCount, int type, SyncProtocol.OrderResultListener listener) {
        JSONObject object = new JSONObject();
        try {
            // An empty userId is replaced by driverId before being sent as userid.
            userId = TextUtils.isEmpty(userId) ? driverId : userId;
            final String key = URLEncoder.encode(delegate.getKey(), "UTF-8");
            // 必需：每个请求的唯一 id，用于区分不同请求
            object.put("reqid", UUID.randomUUID().toString());

            // 必需：请求时间戳，用来校验时间
            object.put("reqtime", System.currentTimeMillis() / 1000);
            // 必需：更新数据时的时间，用来查询的时候使用
            object.put("uptime", System.currentTimeMillis() / 1000);

            // orderid prefers the driver order id and falls back to the passenger one when that is
            // empty.
            if (TextUtils.isEmpty(driverOrderId)) {
                object.put("orderid", passengerOrderId);
            } else {
                object.put("orderid", driverOrderId);
            }

            // Type 1 sends only status, turning 0 into 1; other types send both order ids, a
            // departure time and fixed passenger and capacity figures.
            if (type == 1) {
                // 打车业务中，无需传递其他信息
                if (status == 0) {
                    object.put("status", 1);
                } else {
                    object.put("status", status);
                }
            } else {
                object.put("driver_orderid", driverOrderId);
                object.put("passenger_orderid", passengerOrderId);
                // departure_time is the current time in seconds plus 300 (5*60*1000/1000), sent as
                // a string; a clock reading of 1000 s gives "1300".
                object.put("departure_time", String.valueOf(System.currentTimeMillis() / 1000 + 5 * 60 * 1000 / 1000));
                object.put("number_of_passenger", 1);
                object.put("capacity", 4);
                object.put("status", status);
            }


            // 司机ID
            object.put("driverid", driverId);
            // The device ids, POI id, POI names and city below are fixed literals, not caller
            // values.
            object.put("driverdev", "dec1");
            // 司机经纬度
            object.put("driver_lnglat", ConvertUtil.toLngLatString(driverLatlng));
            // 用户ID
            object.put("userid", userId);
            // 用户设备
            object.put("userdev", "dec2");
            // 用户经纬度
            object.put("user_lnglat", ConvertUtil.toLngLatString(userLatlng));
            // 上车经纬度
            object.put("getin_lnglat", ConvertUtil.toLngLatString(getInLatlng));
            // 上车地名
            object.put("getin_poiname", "起点");
            // 下车地ID、下车地名、下车经纬度
            object.put("getoff_poiid", "123");
            object.put("getoff_poiname", "终点");
            object.put("getoff_lnglat", ConvertUtil.toLngLatString(getOffLatlng));
            object.put("business_type", 1);
            // 所在城市
            object.put("city", "110000");
            object.put("type", type);

            // The cartype field carries the openAppCount argument.
            object.put("cartype", openAppCount);
            // Status 3 also reports the actual boarding point, reusing getInLatlng, and the
            // current time in seconds.
            if (status == 3) {
                // 实际上车经纬度
                object.put("real_getin_lnglat", ConvertUtil.toLngLatString(getInLatlng));
                // 实际上车时间
                object.put("real_getin_time", System.currentTimeMillis() / 1000);
            }
            // The key is added last, under apikey in the test environment and key otherwise, as in
            // syncOrderInfo.
            if (delegate.isTestEnv()) {
                object.put("apikey", key);
            } else {
                object.put("key", key);
            }
        } catch (JSONException | UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        postOrderSync(delegate, object, listener);
    }

    /**
     * Arguments pass to reportTrip by position. driverOrderId fills both order-id parameters,
     * passengerOrderId lands in userId, senderLatlng in userLatlng, userId in driverId and
     * userLatLng in getInLatlng. num and bizType become openAppCount and type.
     */
    private void syncOrder(SyncDelegateImpl delegate,
                           String driverOrderId, String passengerOrderId, TLSLatlng senderLatlng,
                           String userId, TLSLatlng driverLatlng, TLSLatlng userLatLng, TLSLatlng getOffLatLng,
                           int status, int num, int bizType, SyncProtocol.OrderResultListener listener) {
        reportTrip(delegate, driverOrderId, driverOrderId, passengerOrderId, senderLatlng, userId, driverLatlng, userLatLng, getOffLatLng, status, num, bizType, listener);
    }

    /**
     * Converts responses from both the ordersync and orderchange endpoints into an OrderResult.
     */
    static OrderResult parseOrderResponse(NetResponse response) {
        final OrderResult result = new OrderResult();
        String resultStr = response.data != null ? new String(response.data) : "";
        if (response.available()) {
            try {
                // An available response with an empty or non-JSON body fails here and becomes
                // RESPONSE_DATA_DECODE_BAD with the parser message appended.
                JSONObject responseJson = new JSONObject(resultStr);
                // A missing status gives -1 and a missing message gives an empty string.
                result.status = responseJson.optInt("status", -1);
                result.message = responseJson.optString("message", "");
                // Only an object-valued data field is kept; an array or string leaves data null,
                // so the message is reported instead.
                JSONObject dataObj = responseJson.optJSONObject("data");
                if (dataObj != null) {
                    result.data = dataObj.toString();
                }
            } catch (JSONException e) {
                ErrorCode code = ErrorCode.RESPONSE_DATA_DECODE_BAD;
                result.status = code.getCode();
                result.message = code.appendMsg(e.getMessage()).getMessage();
            }
        } else {
            // A transport failure passes the network error code and error text straight through.
            result.status = response.errorCode;
            result.message = new String(response.errorData);
        }
        return result;
    }

    /**
     * Shared by syncOrderInfo and reportTrip: serializes the body, posts it to the ordersync
     * endpoint and reports through listener.onResult.
     */
    private void postOrderSync(final SyncDelegateImpl delegate, JSONObject object, final SyncProtocol.OrderResultListener listener) {
        final String postMsg = object.toString();
        Logger.devLog(delegate.account, "[ORDER_SYNC][REQ]:" + postMsg);
        delegate.submitTask(new Callable() {
            @Override
            public final Object call() throws Exception {
                final String url = delegate.resolveConfig(ServerUrls.ORDER_SYNC_URL, "ordersync");
                Logger.devLog(delegate.account, "url: " + url);
                NetResponse response = NetManager.getInstance()
                        .builder(delegate.getSecretKey())
                        .url(url)
                        .postData(postMsg.getBytes())
                        .header("Content-Type", "application/json")
                        .retryNum(2)
                        .doPost();
                return parseOrderResponse(response);
            }
        }, new Callback() {
            @Override
            public final void callback(Object data) {
                OrderResult result = (OrderResult) data;
                Logger.devLog(delegate.account, "[ORDER_SYNC][RESP]:" + result);
                if (listener == null) {
                    return;
                }
                listener.onResult(result.status, result.getDataOrMessage());
            }
        });
    }

    /**
     * 订单接口的请求结果
     */
    static final class OrderResult {

        /**
         * Stays -1 until a response sets it.
         */
        int status = -1;

        String message = "";

        String data;

        /**
         * Returns data whenever it is non-empty; an empty data object serializes to "{}" and so is
         * still returned instead of the message.
         */
        public final String getDataOrMessage() {
            return !TextUtils.isEmpty(data) ? data : message;
        }

        @Override
        public final String toString() {
            return new StringBuffer("Result{")
                    .append("status=").append(status)
                    .append(", message='").append(message).append('\'')
                    .append(", data='").append(data).append('\'')
                    .append('}').toString();
        }
    }
}
