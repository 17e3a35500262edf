/*
 * Supplies the shared request plumbing for the ticket models: it creates the NetTicket Retrofit
 * client, builds the JSON envelopes sent to the ticket service, and subscribes to the responses.
 * An envelope pairs a clear pubRequest header (encryType, version, method, the global token and,
 * for train calls, the user token) with a body. The body is the caller's map serialized to JSON
 * and Des3-encrypted with the key from the key.ticket system property. The sign request differs:
 * its body is sent as plain JSON and carries an MD5 over a timestamp. setSubscribe runs the
 * request away from the main thread and delivers the result or error to the callback on the main
 * thread.
 */
package com.caltevan.ticket.http.model;

import android.util.Log;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.mvp.IBaseModel;
import com.caltevan.base.util.BaseLibUtil;
import com.caltevan.base.util.JasonParsons;
import com.caltevan.base.util.log.LogF;
import com.caltevan.ticket.data.entity.bus.SignResult;
import com.caltevan.ticket.http.NetTicket;
import com.caltevan.ticket.http.RetrofitClient;
import com.caltevan.ticket.util.sign.Des3;
import com.caltevan.base.util.sign.Md5;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TicketBaseModel extends IBaseModel {

    /**
     * Retrofit proxy for the ticket service, created in the constructor of each model instance and
     * used by every subclass request.
     */
    protected final NetTicket ticketApi;

    public TicketBaseModel() {
        super();
        // Retrofit's create returns an implementation of the NetTicket interface bound to the
        // ticket Retrofit instance.
        ticketApi = RetrofitClient.getTicketRetrofit().create(NetTicket.class);
    }

    /**
     * 获取sign请求参数
     *
     * @return
     */
    static synchronized String getSignBodyParam() {
        // Builds the sign envelope, whose header is fixed to method sign. Its body map is placed
        // as-is, unlike the four other builders here, which all encrypt.
        Map<String, Object> signParams = new HashMap<>(2);
        Map<String, String> pubRequest = new HashMap<>(4);
        pubRequest.put("encryType", "2");
        pubRequest.put("version", "3.0.1");
        pubRequest.put("method", "sign");
        pubRequest.put("token", "");
        signParams.put("pubRequest", pubRequest);

        Map<String, Object> body = new HashMap<>(4);
        // channelCode is read from the app metadata entry brand_advert.
        body.put("channelCode", BaseLibUtil.getMetaData("brand_advert"));
        body.put("dotCode", "");
        long timeStamp = System.currentTimeMillis();
        body.put("timeStamp", timeStamp);
        // The timestamp is read once and used both in the body and in the signed string. For
        // example, timeStamp 1000 gives Md5.sign("android1000" followed by the key.ticket key), so
        // the field and the signature always agree.
        body.put("md5", Md5.sign("android" + timeStamp + System.getProperty("key.ticket", "YOUR_SECRET_KEY")));
        signParams.put("body", body);

        LogF.e("NET_Token", "sign::" + JasonParsons.parseToString(signParams));
        // The same maps are serialized twice, once for the log line and once for the return value,
        // so both strings match.
        return JasonParsons.parseToString(signParams);
    }

    /**
     * Train envelope for Object-valued bodies. It is static synchronized, so concurrent callers
     * build their envelopes one at a time on the class lock.
     */
    static synchronized String getTrainObjectParam(String method, Map<String, Object> bodyParams) {
        Map<String, Object> params = new HashMap<>(2);
        Map<String, String> head = new HashMap<>(6);
        head.put("encryType", "2");
        // A null user token is replaced by an empty string, so the userToken key is present in
        // every train header.
        head.put("userToken", BaseApplication.getInstance().getUserToken() != null ? BaseApplication.getInstance().getUserToken() : "");
        head.put("version", "3.0.1");
        head.put("method", method);
        head.put("token", BaseLibUtil.getMetaData("global_token"));
        params.put("pubRequest", head);
        // Debug logging prints the plaintext body next to the header; the request itself carries
        // only the encrypted form.
        if (LogF.DEBUG){
            Map<String, Object> logParams = new HashMap<>(2);
            logParams.put("pubRequest", head);
            logParams.put("body", bodyParams);
            LogF.e("NET_火车票加密对象请求", method + "::" + JasonParsons.parseToString(logParams));
        }
        // The body map is serialized to JSON and Des3-encrypted with the key.ticket property, or a
        // fixed literal when the property is unset. The resulting ciphertext string becomes the
        // body value.
        params.put("body", Des3.encrypt(System.getProperty("key.ticket", "YOUR_SECRET_KEY"), JasonParsons.parseToString(bodyParams)));
        // For method schedule.query the result has the shape
        // {"pubRequest":{...,"method":"schedule.query"},"body":"<ciphertext>"}. Key order follows
        // HashMap iteration, which is unspecified.
        return JasonParsons.parseToString(params);
    }

    /**
     * 获取请求参数
     *
     * @return
     */
    public String getBodyObjectParam(String method, Map<String, Object> bodyParams) {
        // Same as getBodyParam but accepts Object values. The header has no userToken.
        Map<String, Object> params = new HashMap<>(2);
        Map<String, String> head = new HashMap<>(4);
        head.put("encryType", "2");
        head.put("version", "3.0.1");
        head.put("method", method);
        head.put("token", BaseLibUtil.getMetaData("global_token"));
        params.put("pubRequest", head);
        if (LogF.DEBUG){
            Map<String, Object> logParams = new HashMap<>(2);
            logParams.put("pubRequest", head);
            logParams.put("body", bodyParams);
            LogF.e("`NET_请求", method + "::" + JasonParsons.parseToString(logParams));
        }
        params.put("body", Des3.encrypt(System.getProperty("key.ticket", "YOUR_SECRET_KEY"), JasonParsons.parseToString(bodyParams)));
        return JasonParsons.parseToString(params);
    }

    /**
     * Plain envelope used by the bus, station, holiday, batch config and version calls. Its header
     * holds encryType, version, the method and the global_token metadata, but no user token.
     */
    public String getBodyParam(String method, Map<String, String> bodyParams) {
        Map<String, Object> params = new HashMap<>(2);
        Map<String, String> head = new HashMap<>(4);
        head.put("encryType", "2");
        head.put("version", "3.0.1");
        head.put("method", method);
        head.put("token", BaseLibUtil.getMetaData("global_token"));
        params.put("pubRequest", head);
        if (LogF.DEBUG){
            Map<String, Object> logParams = new HashMap<>(2);
            logParams.put("pubRequest", head);
            logParams.put("body", bodyParams);
            LogF.e("NET_请求", method + "::" + JasonParsons.parseToString(logParams));
        }
        params.put("body", Des3.encrypt(System.getProperty("key.ticket", "YOUR_SECRET_KEY"), JasonParsons.parseToString(bodyParams)));
        return JasonParsons.parseToString(params);
    }

    /**
     * 获取请求参数
     *
     * @return
     */
    public String getTrainParam(String method, Map<String, String> bodyParams) {
        // String-valued train envelope. It matches getTrainObjectParam except that it is an
        // instance method, takes no class lock and logs through android Log.
        Map<String, Object> params = new HashMap<>(2);
        Map<String, String> head = new HashMap<>(6);
        head.put("encryType", "2");
        head.put("userToken", BaseApplication.getInstance().getUserToken() != null ? BaseApplication.getInstance().getUserToken() : "");
        head.put("version", "3.0.1");
        head.put("method", method);
        head.put("token", BaseLibUtil.getMetaData("global_token"));
        params.put("pubRequest", head);
        if (LogF.DEBUG){
            Map<String, Object> logParams = new HashMap<>(2);
            logParams.put("pubRequest", head);
            logParams.put("body", bodyParams);
            Log.e("NET_火车票", method + "::" + JasonParsons.parseToString(logParams));
        }
        params.put("body", Des3.encrypt(System.getProperty("key.ticket", "YOUR_SECRET_KEY"), JasonParsons.parseToString(bodyParams)));
        return JasonParsons.parseToString(params);
    }

    /**
     * 上传设备Token
     */
    public void postDeviceToken() {
        // Sends the push device token together with the user token and deviceType android through
        // uploadDeviceInfo. The outcome is only logged; nothing reaches the caller.
        Map<String, String> params = new HashMap<>(3);
        params.put("userToken", BaseApplication.getInstance().getUserToken());
        params.put("deviceToken", BaseApplication.getInstance().getDeviceToken());
        params.put("deviceType", "android");
        uploadDeviceInfo(params, new SingleCallBack<BaseResult<Object>>() {
            @Override
            public void onResult(BaseResult<Object> result) {
                // Success is tested with isSuccessWithOutMsg. A result that fails this test
                // produces no log line.
                if (result.isSuccessWithOutMsg()) {
                    LogF.e("deviceToken", "token上传成功");
                }
            }

            @Override
            public void onError(Throwable e) {
                LogF.e("NET_ERROR", "postDeviceToken：" + e);
            }
        });
    }

    protected <T extends BaseResult<?>> void setSubscribe(Observable<T> observable, SingleCallBack<T> callback, AuthenticateCallBack reLoad) {
        // In RxJava the subscribeOn nearest the source picks the scheduler, so the request runs on
        // Schedulers.io(). observeOn then moves result and error delivery to the Android main
        // thread, and the subscription is registered through addDisposable.
        addDisposable(observable
                .subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Both handlers check the callback for null, so passing null still sends the
                    // request and simply drops the answer.
                    if (callback != null)
                        callback.onResult(result);
                }, e -> {
                    // Errors are logged under NET_ERROR_TICKET before they are forwarded, even
                    // when no callback was given.
                    LogF.e("NET_ERROR_TICKET",""+e);
                    if (callback != null)
                        callback.onError(e);
                }));
    }

    /**
     * 从服务器获取token
     *
     * @param back
     */
    public void sign(SingleCallBack<BaseResult<SignResult>> back) {
        // Uses the unencrypted sign body and passes null as the reload hook.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getSignBodyParam());
        setSubscribe(ticketApi.sign(body), back, null);
    }

    /**
     * 上传设备信息
     *
     * @param map
     * @param back
     */
    public void uploadDeviceInfo(Map<String, String> map, SingleCallBack<BaseResult<Object>> back) {
        // The device upload goes to the global service with method uploadDevice through the
        // inherited two-argument setSubscribe.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("uploadDevice", map));
        setSubscribe(globalApi.uploadDeviceInfo(body), back);
    }

    /**
     * 重新请求接口的回调
     */
    public interface AuthenticateCallBack {
        /**
         * Implemented by the subclasses' lambdas, each of which repeats its own request with the
         * same map and callback.
         */
        void reLoad();
    }
}
