/*
 * Base model for network calls. Each request method wraps its parameters with getGlobalBodyParam
 * or getGlobalBodyObjectParam into a JSON envelope of common header values plus a body encrypted
 * by Des3.encrypt. It posts that envelope through the NetGlobal Retrofit service and subscribes,
 * so results and errors reach the callback on the Android main thread. Every subscription goes
 * into one CompositeDisposable, which dispose() clears. globalApi and the subscribe and envelope
 * helpers are protected, so subclasses can build further endpoints the same way.
 */
package com.caltevan.base.mvp;

import android.os.Build;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.dao.AdvertisementResultG;
import com.caltevan.base.data.dao.HomeConfigResultG;
import com.caltevan.base.data.global.MaxDiscountCouponG;
import com.caltevan.base.data.global.PassengerResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.NetGlobal;
import com.caltevan.base.http.RetrofitClient;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.http.StringCallBack;
import com.caltevan.base.util.BaseLibUtil;
import com.caltevan.base.util.JasonParsons;
import com.caltevan.base.util.log.LogF;
import com.caltevan.base.util.sign.Des3;
import com.caltevan.lib.bean.LocationBean;
import com.caltevan.lib.util.TextUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;

/**
 * MVP的基础Model
 */
public class IBaseModel {

    /**
     * Built once for each model instance, when the instance is constructed.
     */
    protected final NetGlobal globalApi = RetrofitClient.getGlobalRetrofit().create(NetGlobal.class);
    /**
     * Collects every subscription this model makes, so that dispose() can cancel all in-flight
     * requests together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /***
     * 加入到当前model状态列表中
     */
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }


     /**
     * 获取首页的配置信息
     */
    public void getHomeConfig(Map<String, String> param, SingleCallBack<BaseResult<HomeConfigResultG>> callBack) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("getApplication", param));
        // The method name passed to getGlobalBodyParam goes into the pubRequest header, separate
        // from the Retrofit endpoint called here.
        Observable<BaseResult<HomeConfigResultG>> observable = globalApi.getAppConfig(body);
        setSubscribe(observable, callBack);
    }

    /**
     * 获取广告
     * @param param 参数
     * @param callBack 回调
     * @return 观察对象
     */
    public Disposable getMobileAds(Map<String, String> param, SingleCallBack<BaseResult<List<AdvertisementResultG>>> callBack){
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("getMobileAds", param));
        Observable<BaseResult<List<AdvertisementResultG>>> observable = globalApi.getMobileAds(body);
        // Unlike the other request methods, this one returns the Disposable so the caller can
        // cancel this request on its own. The request is still tracked for dispose().
        return setSubscribe(observable, callBack);
    }

    /**
     * 设置广告的点击
     */
    public void addMobileAdClicks(Map<String, String> param, SingleCallBack<BaseResult<Object>> callBack){
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("addMobileAdClicks", param));
        Observable<BaseResult<Object>> observable = globalApi.addMobileAdClicks(body);
        setSubscribe(observable, callBack);
    }


    /**
     *  查询当前单笔订单最大优惠券
     * @param param 参数
     * @param callBack 回调
     */
    public void getMaxDiscountAmountCouponByUserNo(Map<String, String> param, SingleCallBack<BaseResult<MaxDiscountCouponG>> callBack) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("getMaxDiscountAmountCouponByUserNo", param));
        Observable<BaseResult<MaxDiscountCouponG>> observable = globalApi.getMaxDiscountAmountCouponByUserNo(body);
        setSubscribe(observable, callBack);

    }



    //获取带公共请求头的加密请求体
    public String getGlobalBodyParam(String method, Map<String, String> param) {
        // Produces a JSON string with two keys. pubRequest holds ten header values: protocol
        // fields, the method name, both tokens, the app version and Build device data. body holds
        // the encrypted parameters. The sizes 2 and 7 are only initial HashMap capacities.
        Map<String, Object> params = new HashMap<>(2);
        Map<String, String> map = new HashMap<>(7);
        map.put("encryType", "2");
        map.put("version", "1.0");
        map.put("method", method);
        map.put("token", "YOUR_API_TOKEN");
        map.put("userToken", BaseApplication.getInstance().getUserToken());
        map.put("appVersion", BaseApplication.getInstance().getAppVersion());
        map.put("appType", "ANDROID");
        // SDK_INT is turned into a string by concatenating it with "", because the header map
        // holds only strings.
        map.put("appOsVersion", "" + Build.VERSION.SDK_INT);
        map.put("appOsBrand", Build.MANUFACTURER);
        map.put("appOsBrandModel", Build.MODEL);
        params.put("pubRequest", map);

        // Logging happens before encryption, so the debug log shows the plaintext parameters. The
        // log uses a copy of the header with both tokens masked, and the real map keeps its
        // values.
        if (LogF.DEBUG) {
            // 日志中不输出令牌
            Map<String, String> logMap = new HashMap<>(map);
            logMap.put("token", "***");
            logMap.put("userToken", "***");
            Map<String, Object> pra = new HashMap<>(2);
            pra.put("pubRequest", logMap);
            pra.put("body", param);
            LogF.w("NET_请求", method + "::" + JasonParsons.parseToString(pra));
        }

        // The parameters are serialized to JSON and then encrypted with the key from the system
        // property key.des3. When that property is unset, the given default key is used.
        params.put("body", Des3.encrypt(System.getProperty("key.des3", "YOUR_DES3_KEY"),
                JasonParsons.parseToString(param)));
        return JasonParsons.parseToString(params);
    }

    //获取带公共请求头的加密请求体
    protected String getGlobalBodyObjectParam(String method, Map<String, Object> param) {
        // Builds the same envelope as getGlobalBodyParam, but takes a Map<String, Object>. This
        // lets nested maps, such as the properties map built by recordUploadToBst, be serialized
        // into the encrypted body.
        Map<String, Object> params = new HashMap<>(2);
        Map<String, String> map = new HashMap<>(7);
        map.put("encryType", "2");
        map.put("version", "1.0");
        map.put("method", method);
        map.put("token", "YOUR_API_TOKEN");
        map.put("userToken", BaseApplication.getInstance().getUserToken());
        map.put("appVersion", BaseApplication.getInstance().getAppVersion());
        map.put("appType", "ANDROID");
        map.put("appOsVersion", "" + Build.VERSION.SDK_INT);
        map.put("appOsBrand", Build.MANUFACTURER);
        map.put("appOsBrandModel", Build.MODEL);
        params.put("pubRequest", map);

        if (LogF.DEBUG) {
            // 日志中不输出令牌
            Map<String, String> logMap = new HashMap<>(map);
            logMap.put("token", "***");
            logMap.put("userToken", "***");
            Map<String, Object> pra = new HashMap<>(2);
            pra.put("pubRequest", logMap);
            pra.put("body", param);
            LogF.w("NET_请求", method + "::" + JasonParsons.parseToString(pra));
        }

        params.put("body", Des3.encrypt(System.getProperty("key.des3", "YOUR_DES3_KEY"),
                JasonParsons.parseToString(param)));
        return JasonParsons.parseToString(params);
    }


    //订阅请求并把结果交给回调
    protected <T> Disposable setSubscribeAny(Observable<T> observable, SingleCallBack<T> callBack) {
        // Unlike setSubscribe, T has no bound here, so this helper serves endpoints whose response
        // is not a BaseResult.
        Disposable disposable = observable
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object -> {
                    // A null callBack is allowed: the request still runs and errors are still
                    // logged.
                    if (callBack != null) {
                        callBack.onResult(object);
                    }
                }, throwable -> {
                    LogF.w("NET_ERROR_LIB", "" + throwable);
                    if (callBack != null) {
                        callBack.onError(throwable);
                    }
                });
        // Registering the disposable ties the request to dispose(). Once it is disposed, neither
        // callback fires.
        addDisposable(disposable);
        return disposable;
    }


    //订阅请求并把结果交给回调
    protected <T extends BaseResult<?>> Disposable setSubscribe(Observable<T> single, SingleCallBack<T> callBack) {
        // With two subscribeOn calls, RxJava uses the one nearest the source, so the request runs
        // on the io scheduler, and observeOn moves delivery to the main thread.
        Disposable disposable = single
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(baseResult -> {
                    // Every BaseResult is passed on as it is, including unsuccessful ones; no
                    // success check is made here.
                    if (callBack != null) {
                        callBack.onResult(baseResult);
                    }
                }, throwable -> {
                    LogF.w("NET_ERROR_LIB", "" + throwable);
                    if (callBack != null) {
                        callBack.onError(throwable);
                    }
                });
        addDisposable(disposable);
        return disposable;
    }

    private void recordUpload(Map<String, Object> param, SingleCallBack<BaseResult<Object>> callBack) {
        // Uses the object variant of the envelope because the parameters contain the nested
        // properties map.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyObjectParam("upload", param));
        Observable<BaseResult<Object>> observable = globalApi.recordUpload(body);
        setSubscribe(observable, callBack);
    }


    public void recordUploadToBst(String eventType, String bizType, String orderNo) {
        // Builds an event record: eventId takes the eventType argument, and bizType and the app
        // version (as channelVer) are added beside it.
        Map<String, Object> param = new HashMap<>(4);
        param.put("eventId", eventType);
        param.put("bizType", bizType);
        param.put("channelVer", BaseApplication.getInstance().getAppVersion());
        Map<String, Object> prev = new HashMap<>(3);
        LocationBean locationBean = BaseApplication.getInstance().getLocationCache();
        // Coordinates and regionNo are added only when a cached location exists, while orderNo is
        // always added. A longitude of 116.4 and a latitude of 39.9 give "116.4,39.9".
        if (locationBean != null) {
            prev.put("coordinates", locationBean.getLng() + "," + locationBean.getLat());
            prev.put("regionNo", locationBean.getAdCode());
        }
        prev.put("orderNo", orderNo);
        param.put("properties", prev);
        // Fire-and-forget: both callbacks are empty, so the outcome is ignored and failures appear
        // only in the NET_ERROR_LIB log.
        recordUpload(param, new SingleCallBack<BaseResult<Object>>() {
            @Override
            public void onError(Throwable error) {

            }

            @Override
            public void onResult(BaseResult<Object> object) {

            }
        });
    }


    /**
     * 查询乘客中心成员
     */
    public Disposable getPassengerList(Map<String, String> param, SingleCallBack<BaseResult<List<PassengerResultG>>> callBack,
                                       final StringCallBack stringCallBack) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("queryRider", param));
        Observable<BaseResult<List<PassengerResultG>>> observable = globalApi.queryRider(body);
        // Subscribes directly instead of through setSubscribe, so that an extra step can run after
        // a result arrives.
        Disposable disposable = observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(baseResult -> {
                    if (callBack != null) {
                        callBack.onResult(baseResult);
                        // stringCallBack runs only when callBack is non-null, the result is
                        // successful and BaseLibUtil yields a non-empty change text from the body.
                        // It runs after callBack.onResult.
                        if (baseResult.isSuccessWithOutMsg()) {
                            String change = BaseLibUtil.getChangePassengerText(baseResult.getBody());
                            if (!TextUtil.isEmptyString(change)) {
                                stringCallBack.callBack(change);
                            }
                        }
                    }
                }, throwable -> {
                    LogF.w("NET_ERROR_LIB", "" + throwable);
                    if (callBack != null) {
                        callBack.onError(throwable);
                    }
                });
        addDisposable(disposable);
        return disposable;
    }

    /***
     * model自身的销毁
     */
    public void dispose() {
        // clear() disposes all tracked requests but leaves the container usable, so this model can
        // still start and track new requests afterwards.
        disposables.clear();
    }


}
