/*
 * Base class for the client's network models: it creates the service proxies, builds the JSON
 * request envelope that each call posts, and runs observables so results arrive on the main
 * thread. A subclass builds a string with one of the envelope builders, wraps it in a RequestBody,
 * calls a proxy method and hands the returned observable to a subscribe helper. The Car builders
 * differ from the plain ones only by adding the application's user token to the header.
 */
package com.caltevan.client.http.model;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.http.NetGlobal;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.mvp.IBaseModel;
import com.caltevan.base.util.BaseLibUtil;
import com.caltevan.base.util.JasonParsons;
import com.caltevan.base.util.log.LogF;
import com.caltevan.client.http.NetBusiness;
import com.caltevan.client.http.NetCommon;
import com.caltevan.client.http.NetHire;
import com.caltevan.client.http.NetOnline;
import com.caltevan.client.http.NetQuick;
import com.caltevan.client.http.RetrofitClient;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class CarBaseModel extends IBaseModel {
    /**
     * Each model instance creates its own proxies when it is constructed; intercityApi, the
     * commonApi and businessApi pair, carApi and hireApi each come from a different client
     * factory.
     */
    protected final NetQuick intercityApi = RetrofitClient.getIntercityBaseRetrofit().create(NetQuick.class);
    protected final NetCommon commonApi = RetrofitClient.getIntercityRetrofit().create(NetCommon.class);
    protected final NetBusiness businessApi = RetrofitClient.getIntercityRetrofit().create(NetBusiness.class);
    protected final NetOnline carApi = RetrofitClient.getCarRetrofit().create(NetOnline.class);
    /**
     * globalApi is the only proxy built from the base library's RetrofitClient rather than the
     * client package's one.
     */
    protected final NetGlobal globalApi = com.caltevan.base.http.RetrofitClient.getGlobalRetrofit().create(NetGlobal.class);
    protected final NetHire hireApi = RetrofitClient.getHireBaseRetrofit().create(NetHire.class);

    /**
     * 获取参数对象
     *
     * @param method 请求方法
     * @param params 参数
     */
    protected String getBodyObjectParam(String method, Map<String, Object> params) {
        // Builds {"pubRequest":{"version":"3.7.5","token":<global_token
        // metadata>,"method":method},"body":params}; for method "del" and params {"id":"7"}, the
        // body is {"id":"7"} under that header, and HashMap fixes no key order in the output.
        Map<String, Object> paramsMap = new HashMap<>();

        Map<String, Object> pubRequest = new HashMap<>();

        pubRequest.put("version", "3.7.5");
        pubRequest.put("token", BaseLibUtil.getMetaData("global_token"));
        pubRequest.put("method", method);

        paramsMap.put("pubRequest", pubRequest);
        paramsMap.put("body", params);

        // The map is serialized twice, once for the error-level log and once for the returned
        // string, so every request body is logged in full.
        LogF.e("NET_请求", method + "::" + JasonParsons.parseToString(paramsMap));

        return JasonParsons.parseToString(paramsMap);
    }

    /**
     * 获取参数字符串
     *
     * @param method 请求方法
     * @param params 参数
     */
    protected String getBodyParam(String method, Map<String, String> params) {
        // Same envelope as getBodyObjectParam, but the body only takes string values.
        Map<String, Object> paramsMap = new HashMap<>();
        Map<String, Object> pubRequest = new HashMap<>();
        pubRequest.put("version", "3.7.5");
        pubRequest.put("token", BaseLibUtil.getMetaData("global_token"));
        pubRequest.put("method", method);

        paramsMap.put("pubRequest", pubRequest);
        paramsMap.put("body", params);

        LogF.e("NET_请求", method + "::" + JasonParsons.parseToString(paramsMap));
        return JasonParsons.parseToString(paramsMap);
    }


    /**
     * 获取参数对象
     *
     * @param method 请求方法
     * @param params 参数
     */
    protected String getCarBodyObjectParam(String method, Map<String, Object> params) {
        Map<String, Object> paramsMap = new HashMap<>();

        Map<String, Object> pubRequest = new HashMap<>();

        pubRequest.put("version", "3.7.5");
        pubRequest.put("token", BaseLibUtil.getMetaData("global_token"));
        pubRequest.put("method", method);
        // userToken is the only key added over getBodyObjectParam, read from the application
        // instance at the moment of the call.
        pubRequest.put("userToken", BaseApplication.getInstance().getUserToken());

        paramsMap.put("pubRequest", pubRequest);
        paramsMap.put("body", params);

        LogF.e("NET_请求", method + "::" + JasonParsons.parseToString(paramsMap));

        return JasonParsons.parseToString(paramsMap);
    }

    /**
     * 获取参数字符串
     *
     * @param method 请求方法
     * @param params 参数
     */
    protected String getCarBodyParam(String method, Map<String, String> params) {
        Map<String, Object> paramsMap = new HashMap<>();
        Map<String, Object> pubRequest = new HashMap<>();
        // The header keys go in here in a different order than in the other builders, which has no
        // effect on a HashMap's contents.
        pubRequest.put("token", BaseLibUtil.getMetaData("global_token"));
        pubRequest.put("version", "3.7.5");
        pubRequest.put("method", method);
        pubRequest.put("userToken", BaseApplication.getInstance().getUserToken());

        paramsMap.put("pubRequest", pubRequest);
        paramsMap.put("body", params);

        LogF.e("NET_请求", method + "::" + JasonParsons.parseToString(paramsMap));
        return JasonParsons.parseToString(paramsMap);
    }

    protected <T> void setCarSubscribe(Observable<T> observable, final SingleCallBack<T> callBack) {
        // subscribeOn(io) moves the request off the calling thread and observeOn(mainThread) lets
        // callbacks touch views; the Disposable is dropped, so the subscription cannot be
        // cancelled from here.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<T>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(T mOne) {
                callBack.onResult(mOne);
            }

            @Override
            public void onError(Throwable e) {
                // Errors are logged and then passed on; onComplete is empty, so callers only hear
                // from onResult or onError.
                LogF.e("NET_错误", e + "");
                callBack.onError(e);
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
