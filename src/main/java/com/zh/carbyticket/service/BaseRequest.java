/*
 * Sends JSON POST requests built by subclasses and delivers parsed results on the main thread.
 * Each post variant only builds a URL from Constant.URL, an optional "shuttle/" or "common/"
 * prefix, the service and the method, then calls send. send blocks while it posts the serialized
 * params with module and ip headers. It reads state, msg and data, converts data according to
 * baseClass, and hands the outcome to the callback through a main-looper Handler.
 */
package com.zh.carbyticket.service;

import android.os.Handler;
import android.os.Looper;

import com.caltevan.base.util.JasonParsons;
import com.zh.carbyticket.data.Constant;
import com.zh.carbyticket.service.interfaces.RequestCallBack;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 网络请求基类：把参数以JSON提交到 服务器地址/服务/方法（接送站服务在shuttle/下，支付与评价在common/下），
 * 应答为 {"state":1,"msg":"","data":...}，data按baseClass解析后在主线程回调。
 * module为服务器的业务模块号，随请求头上送。
 */
public class BaseRequest {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * One client is shared by every request, so OkHttp can reuse connections. Connecting times out
     * after 15 seconds and reading after 30 seconds.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    /**
     * Bound to the main looper, so callbacks run on the UI thread whichever thread called send.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    protected <T> void post(String service, String method, Map<String, String> params, Class<?> baseClass,
                            int module, RequestCallBack<T> callBack) {
        // No slash is added after Constant.URL. For example, service "user" and method "login"
        // post to Constant.URL + "user/login".
        send(Constant.URL + service + "/" + method, params, baseClass, module, callBack);
    }

    protected <T> void postObject(String service, String method, Map<String, Object> params, Class<?> baseClass,
                                  int module, RequestCallBack<T> callBack) {
        // Differs from post only in allowing non-string values, which are serialized as nested
        // JSON.
        send(Constant.URL + service + "/" + method, params, baseClass, module, callBack);
    }

    protected <T> void postShuttle(String service, String method, Map<String, String> params, Class<?> baseClass,
                                   int module, RequestCallBack<T> callBack) {
        // For example, service "order" and method "price" post to Constant.URL +
        // "shuttle/order/price".
        send(Constant.URL + "shuttle/" + service + "/" + method, params, baseClass, module, callBack);
    }

    protected <T> void postShuttleObject(String service, String method, Map<String, Object> params, Class<?> baseClass,
                                         int module, RequestCallBack<T> callBack) {
        send(Constant.URL + "shuttle/" + service + "/" + method, params, baseClass, module, callBack);
    }

    protected <T> void postCommon(String service, String method, Map<String, String> params, Class<?> baseClass,
                                  int module, RequestCallBack<T> callBack) {
        // Same as post, with "common/" between Constant.URL and the service.
        send(Constant.URL + "common/" + service + "/" + method, params, baseClass, module, callBack);
    }

    protected <T> void postCommonObject(String service, String method, Map<String, Object> params, Class<?> baseClass,
                                        int module, RequestCallBack<T> callBack) {
        send(Constant.URL + "common/" + service + "/" + method, params, baseClass, module, callBack);
    }

    /**
     * 同步提交（调用方已在线程池中），结果回到主线程
     */
    @SuppressWarnings("unchecked")
    private <T> void send(String url, Map<String, ?> params, Class<?> baseClass, int module, RequestCallBack<T> callBack) {
        // Stays null unless state is 1 and data can be converted, so the callback then receives
        // null.
        Object result = null;
        int state = 0;
        String message;
        try {
            // A null map is replaced by an empty map, so a request body is still produced.
            String body = JasonParsons.parseToString(params == null ? new HashMap<String, String>() : params);
            // A null Constant.IP is sent as "" because OkHttp's header() rejects null values.
            Request request = new Request.Builder().url(url)
                    .header("module", String.valueOf(module))
                    .header("ip", Constant.IP == null ? "" : Constant.IP)
                    .post(RequestBody.create(JSON, body)).build();
            // execute() blocks until a response or timeout. On Android's main thread it throws
            // NetworkOnMainThreadException, which the catch turns into the generic failure.
            try (Response response = client.newCall(request).execute()) {
                // A non-2xx status or missing body is thrown into the catch, so HTTP errors reach
                // the callback as state 0 with the generic message.
                if (!response.isSuccessful() || response.body() == null) {
                    throw new Exception("服务器错误：" + response.code());
                }
                // Reads the whole body; text that is not a JSON object throws and ends in the same
                // generic failure.
                JSONObject json = new JSONObject(response.body().string());
                // A missing state reads as 0 and a missing msg as "".
                state = json.optInt("state");
                message = json.optString("msg");
                Object data = json.opt("data");
                // Data is converted only when state is 1. For example, {"state":0,"msg":"x"} calls
                // back with (null, 0, "x").
                if (state == 1 && baseClass != null && data != null && data != JSONObject.NULL) {
                    // String.class receives the raw data text, so a numeric data of 5 arrives as
                    // "5".
                    if (baseClass == String.class) {
                        result = data.toString();
                    } else if (baseClass == JSONObject.class) {
                        // An array in data cannot become a JSONObject, so this throws and the call
                        // reports the generic failure.
                        result = data instanceof JSONObject ? data : new JSONObject(data.toString());
                    } else {
                        result = JasonParsons.parseToObject(data.toString(), baseClass);
                    }
                }
            }
        } catch (Exception e) {
            // State is reset even when the server had returned 1, so a parse failure after a good
            // response still reports failure.
            state = 0;
            message = "网络连接失败，请稍后重试";
        }
        // A null callback still sends the request, but the outcome is discarded.
        if (callBack == null) {
            return;
        }
        // Unchecked cast, so a T that does not match baseClass fails only where the callback uses
        // the object, on the main thread.
        final T obj = (T) result;
        final int resultState = state;
        final String errorMessage = message;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onResult(obj, resultState, errorMessage);
            }
        });
    }
}
