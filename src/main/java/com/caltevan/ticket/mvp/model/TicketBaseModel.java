/*
 * Provides the shared base for the ticket models: it builds the APIs, assembles request envelopes
 * and runs calls through RxJava. Each builder returns JSON of the form {pubRequest, body}.
 * pubRequest holds the plain method name, tokens, API version and device fields. body holds the
 * caller's map as Des3-encrypted JSON, keyed by the "key.ticket" system property. The exception is
 * the sign request, whose body stays unencrypted and carries an MD5 signature. setSubscribe
 * subscribes on a background scheduler, delivers to the callback on the Android main thread, and
 * registers the Disposable through addDisposable.
 */
package com.caltevan.ticket.mvp.model;

import android.os.Build;
import android.util.Log;

import app.http.ServiceFactory;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.mvp.IBaseModel;
import com.caltevan.base.util.JasonParsons;
import com.caltevan.base.util.log.LogF;
import com.caltevan.client.http.NetQuick;
import com.caltevan.ticket.data.entity.bus.SignResult;
import com.caltevan.ticket.http.NetTicket;
import com.caltevan.ticket.http.RetrofitClient;
import com.caltevan.ticket.util.sign.Des3;
import com.caltevan.base.util.sign.Md5;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class TicketBaseModel extends IBaseModel {

    /**
     * Built once per model instance from the ticket Retrofit client. Each subclass request goes
     * through it, except the global calls.
     */
    protected final NetTicket ticketApi;
    /**
     * Comes from ServiceFactory's Retrofit rather than RetrofitClient, so it may point at a
     * different base service than ticketApi.
     */
    protected final NetQuick intercityApi;

    /**
     * Subclasses pass this as a lambda that resends the same request.
     */
    public interface AuthenticateCallBack {
        void reLoad();
    }

    public TicketBaseModel() {
        ticketApi = RetrofitClient.getTicketRetrofit().create(NetTicket.class);
        intercityApi = ServiceFactory.getRetrofit().create(NetQuick.class);
    }

    /**
     * 组装加密公共参数
     */
    static synchronized String buildTicketRequestBody(String method, Map<String, Object> map) {
        // The body map is serialized and encrypted as a whole, so nested and non-string values in
        // map end up inside the ciphertext.
        Map<String, Object> mapRoot = new HashMap<>(2);
        Map<String, String> mapPub = new HashMap<>(6);
        mapPub.put("encryType", "2");
        // Reads the token twice. An empty string stands in for null so the envelope always carries
        // a userToken value.
        if (BaseApplication.getInstance().getUserToken() != null) {
            mapPub.put("userToken", BaseApplication.getInstance().getUserToken());
        } else {
            mapPub.put("userToken", "");
        }
        mapPub.put("version", "3.0.1");
        mapPub.put("method", method);
        mapPub.put("token", "YOUR_API_TOKEN");

        mapPub.put("appVersion", BaseApplication.getInstance().getAppVersion());
        mapPub.put("appOsVersion", "" + Build.VERSION.SDK_INT);
        mapPub.put("appOsBrand", Build.MANUFACTURER);
        mapPub.put("appOsBrandModel", Build.MODEL);
        mapRoot.put("pubRequest", mapPub);

        // In debug builds the log shows the body before encryption. The request sent holds only
        // the ciphertext.
        if (LogF.DEBUG) {
            Map<String, Object> mapDeTicket = new HashMap<>(2);
            mapDeTicket.put("pubRequest", mapPub);
            mapDeTicket.put("body", map);
            LogF.e("NET_火车票加密对象请求",
                    method + "::" + JasonParsons.parseToString(mapDeTicket));
        }
        // Falls back to a built-in default when the "key.ticket" system property is not set.
        // getBodyParam, getBodyObjectParam and getTrainParam read the same property.
        String key = System.getProperty("key.ticket", "YOUR_SECRET_KEY");
        String data = Des3.encrypt(key, JasonParsons.parseToString(map));
        mapRoot.put("body", data);

        // The result is JSON with pubRequest as an object and body as an encrypted string.
        return JasonParsons.parseToString(mapRoot);
    }

    /**
     * Serves as the envelope for the sign call. Its method is fixed to "sign", its token field is
     * empty, and its body is a plain map rather than ciphertext.
     */
    static synchronized String buildSignBody() {
        Map<String, Object> mapRoot = new HashMap<>(2);
        Map<String, String> mapPub = new HashMap<>(4);
        mapPub.put("encryType", "2");
        mapPub.put("version", "3.0.1");
        mapPub.put("method", "sign");
        mapPub.put("token", "");
        // No null check here, unlike buildTicketRequestBody, so a missing user token goes in as
        // null.
        mapPub.put("userToken", BaseApplication.getInstance().getUserToken());
        mapPub.put("appVersion", BaseApplication.getInstance().getAppVersion());
        mapPub.put("appOsVersion", "" + Build.VERSION.SDK_INT);
        mapPub.put("appOsBrand", Build.MANUFACTURER);
        mapPub.put("appOsBrandModel", Build.MODEL);
        mapRoot.put("pubRequest", mapPub);

        Map<String, Object> mapBody = new HashMap<>(4);
        mapBody.put("channelCode", "TZ12306");
        mapBody.put("dotCode", "");
        // The same timeStamp goes into both the body and the signed string. If they differed, a
        // server recomputing the MD5 from the body would get a different value.
        long timeStamp = System.currentTimeMillis();
        mapBody.put("timeStamp", timeStamp);
        // Hashes "android", then the timestamp digits, then the key. For timeStamp 1700000000000
        // the input is "android1700000000000" followed by the key.
        String md5Str = Md5.sign("android" + timeStamp + System.getProperty("key.ticket", "YOUR_SECRET_KEY"));
        mapBody.put("md5", md5Str);
        mapRoot.put("body", mapBody);
        // the request carries the user token and signature, so it is only logged in debug builds
        if (LogF.DEBUG) {
            LogF.e("NET_Token", "sign::" + JasonParsons.parseToString(mapRoot));
        }
        return JasonParsons.parseToString(mapRoot);

    }


    /**
     * Passes null as the reload callback, so sign offers no way to resend itself.
     */
    public void sign(SingleCallBack<BaseResult<SignResult>> callBack) {
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                buildSignBody());
        setSubscribe(ticketApi.sign(body), callBack, null);
    }

    /**
     * Neither callback runs if callback is null, but the request is still sent and its error is
     * still logged.
     */
    protected <T extends BaseResult<?>> void setSubscribe(final Observable<T> observable,
                                                          final SingleCallBack<T> callback,
                                                          final AuthenticateCallBack reLoadCallBack) {
        // The io scheduler sits nearest the source, so subscription work runs there. observeOn
        // then moves delivery of results and errors to the main thread, where the callbacks run.
        addDisposable(observable
                //被观察者执行线程
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                //观察者执行线程
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                //对产生的事件的处理
                .subscribe(t -> {
                    if (callback != null) {
                        callback.onResult(t);
                    }
                }, throwable -> {
                    // The error is logged before the null check, so failures show up even when no
                    // callback is given.
                    LogF.e("NET_ERROR_TICKET","" + throwable);
                    if (callback != null) {
                        callback.onError(throwable);
                    }
                }));
    }

    /**
     * Reports the device through the global uploadDevice method, with no reload callback.
     * postDeviceToken is the caller here.
     */
    public void uploadDeviceInfo(Map<String, String> map, final SingleCallBack<BaseResult<Object>> callBack) {
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                getGlobalBodyParam("uploadDevice", map));
        setSubscribe(globalApi.uploadDeviceInfo(body), callBack);
    }


    /**
     * Equals getBodyParam except that it accepts Object values. It also logs under its own tag.
     */
    public String getBodyObjectParam(String method, Map<String, Object> param) {
        Map<String, Object> mapRoot = new HashMap<>(2);
        Map<String, String> mapPub = new HashMap<>(4);
        mapPub.put("encryType", "2");
        mapPub.put("version", "3.0.1");
        mapPub.put("method", method);
        mapPub.put("token", "YOUR_API_TOKEN");
        // Stored without a null check, so a signed-out user gives a null userToken in pubRequest.
        mapPub.put("userToken", BaseApplication.getInstance().getUserToken());

        mapPub.put("appVersion", BaseApplication.getInstance().getAppVersion());
        mapPub.put("appOsVersion", "" + Build.VERSION.SDK_INT);
        mapPub.put("appOsBrand", Build.MANUFACTURER);
        mapPub.put("appOsBrandModel", Build.MODEL);
        mapRoot.put("pubRequest", mapPub);

        if (LogF.DEBUG) {
            Map<String, Object> mapDe = new HashMap<>(2);
            mapDe.put("pubRequest", mapPub);
            mapDe.put("body", param);
            LogF.e("`NET_请求",
                    method + "::" + JasonParsons.parseToString(mapDe));
        }
        // The key is looked up on every call, so a property set at runtime takes effect on the
        // next request.
        String data = Des3.encrypt(System.getProperty("key.ticket", "YOUR_SECRET_KEY"), JasonParsons.parseToString(param));
        mapRoot.put("body", data);

        return JasonParsons.parseToString(mapRoot);
    }

    /**
     * Encrypts a string-only map. Unlike getTrainParam, it passes the user token through even when
     * it is null.
     */
    public String getBodyParam(String method, Map<String, String> param) {
        Map<String, Object> mapRoot = new HashMap<>(2);
        Map<String, String> mapPub = new HashMap<>(4);
        mapPub.put("encryType", "2");
        mapPub.put("version", "3.0.1");
        mapPub.put("method", method);
        mapPub.put("token", "YOUR_API_TOKEN");
        mapPub.put("userToken", BaseApplication.getInstance().getUserToken());

        mapPub.put("appVersion", BaseApplication.getInstance().getAppVersion());
        mapPub.put("appOsVersion", "" + Build.VERSION.SDK_INT);
        mapPub.put("appOsBrand", Build.MANUFACTURER);
        mapPub.put("appOsBrandModel", Build.MODEL);
        mapRoot.put("pubRequest", mapPub);

        if (LogF.DEBUG) {
            Map<String, Object> mapDe = new HashMap<>(2);
            mapDe.put("pubRequest", mapPub);
            mapDe.put("body", param);
            LogF.e("NET_请求",
                    method + "::" + JasonParsons.parseToString(mapDe));
        }
        String data = Des3.encrypt(System.getProperty("key.ticket", "YOUR_SECRET_KEY"), JasonParsons.parseToString(param));
        mapRoot.put("body", data);

        return JasonParsons.parseToString(mapRoot);
    }

    /**
     * Builds the same envelope as buildTicketRequestBody, but for string maps and without
     * synchronization.
     */
    public String getTrainParam(String method,Map<String, String> param){
        Map<String, Object> mapRoot = new HashMap<>(2);
        Map<String, String> mapPub = new HashMap<>(6);
        mapPub.put("encryType", "2");
        // An empty string stands in for a missing user token, so train requests never send null
        // here.
        if (BaseApplication.getInstance().getUserToken() != null) {
            mapPub.put("userToken", BaseApplication.getInstance().getUserToken());
        } else {
            mapPub.put("userToken", "");
        }
        mapPub.put("version", "3.0.1");
        mapPub.put("method", method);
        mapPub.put("token", "YOUR_API_TOKEN");

        mapPub.put("appVersion", BaseApplication.getInstance().getAppVersion());
        mapPub.put("appOsVersion", "" + Build.VERSION.SDK_INT);
        mapPub.put("appOsBrand", Build.MANUFACTURER);
        mapPub.put("appOsBrandModel", Build.MODEL);
        mapRoot.put("pubRequest", mapPub);

        if (LogF.DEBUG) {
            Map<String, Object> mapDeTicket = new HashMap<>(2);
            mapDeTicket.put("pubRequest", mapPub);
            mapDeTicket.put("body", param);
            // Debug output here goes through android.util.Log rather than LogF, under its own tag.
            Log.e("NET_火车票",
                    method + "::" + JasonParsons.parseToString(mapDeTicket));
        }
        String key = System.getProperty("key.ticket", "YOUR_SECRET_KEY");
        String data = Des3.encrypt(key, JasonParsons.parseToString(param));
        mapRoot.put("body", data);

        return JasonParsons.parseToString(mapRoot);
    }

    /**
     * Sends the current user and device tokens with deviceType "android". Failures are only
     * logged, and nothing is returned to the caller.
     */
    public void postDeviceToken() {
        Map<String, String> map = new HashMap<>(3);
        map.put("userToken", BaseApplication.getInstance().getUserToken());
        map.put("deviceToken", BaseApplication.getInstance().getDeviceToken());
        map.put("deviceType", "android");
        uploadDeviceInfo(map, new SingleCallBack<BaseResult<Object>>() {

            @Override
            public void onError(Throwable e) {
                LogF.e("NET_ERROR", "postDeviceToken：" + e);
            }

            @Override
            public void onResult(BaseResult<Object> result) {
                // Logs only a success reported without a message. Any other result is dropped
                // silently.
                if (result.isSuccessWithOutMsg()) {
                    LogF.e("deviceToken", "token上传成功");
                }
            }
        });


    }


}
