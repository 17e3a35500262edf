/*
 * Sends the seller-side requests for image upload, slider captcha, verification code, sign-up, app
 * configuration and audit status or submission. The JSON requests build a UTF-8 body from the
 * parameter map with getGlobalBodyParam and a server method name, then pass the globalApi call to
 * setSubscribe inherited from IBaseModel. The image upload returns a bare SellerUploadResultG
 * rather than a BaseResult, so it goes through this class's own setSellerSubscribe. That method
 * runs the call off the main thread and sends the result or error to the callback on the Android
 * main thread.
 */
package com.caltevan.app.mvp.model;

import com.caltevan.base.data.dao.HomeConfigResultG;
import com.caltevan.base.data.global.CaptchaResultG;
import com.caltevan.base.data.global.RegisterResultG;
import com.caltevan.base.data.global.SellerSubmitAuditResultG;
import com.caltevan.base.data.global.SellerUploadResultG;
import com.caltevan.base.data.global.SellersAuditStateResultG;
import com.caltevan.base.data.global.SellersLoginResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.mvp.IBaseModel;
import com.caltevan.base.util.log.LogF;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SellersModel extends IBaseModel {

    /**
     * 上传图片
     *
     * @param file
     * @param callBack
     */
    public void sellerUploadImage(File file, SingleCallBack<SellerUploadResultG> callBack) {
        // A single multipart form part named "file" carries the raw bytes with the file's own name
        // and an octet-stream type.
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        // Uses setSellerSubscribe because the callback expects the upload result directly, not
        // wrapped in BaseResult.
        setSellerSubscribe(globalApi.sellerUpload(requestBody), callBack);
    }

    /**
     * 获取图形验证码
     *
     * @param params
     * @param callBack
     */
    public void getSliderCaptcha(Map<String, String> params, SingleCallBack<BaseResult<CaptchaResultG>> callBack) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getGlobalBodyParam("getSliderVerifyCode", params));
        setSubscribe(globalApi.getSliderCaptcha(body), callBack);

    }

    /**
     * 发送验证码
     *
     * @param params
     * @param callBack
     */
    public void sendVerifyCodeWithSlider(Map<String, String> params, SingleCallBack<BaseResult<RegisterResultG>> callBack) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getGlobalBodyParam("sendVerifyCodeWithSlider", params));
        setSubscribe(globalApi.sellerSendVerifyCodeWithSlider(body), callBack);
    }

    /**
     * 商家注册
     *
     * @param params
     * @param callBack
     */
    public void signUp(Map<String, String> params, SingleCallBack<BaseResult<SellersLoginResultG>> callBack) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getGlobalBodyParam("signUp", params));
        setSubscribe(globalApi.sellerSignUp(body), callBack);
    }

    /*应用配置信息*/
    public void getHomeConfig(Map<String, String> params, SingleCallBack<BaseResult<HomeConfigResultG>> callBack) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getGlobalBodyParam("getApplication", params));
        setSubscribe(globalApi.getAppConfig(body), callBack);

    }

    /*获取审核结果*/
    public void getAudit(Map<String, String> params, SingleCallBack<BaseResult<SellersAuditStateResultG>> callBack) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getGlobalBodyParam("getAudit", params));
        setSubscribe(globalApi.sellerGetAudit(body), callBack);
    }

    /*商家 提交审核资料*/
    public void submitAudit(Map<String, String> params, SingleCallBack<BaseResult<SellerSubmitAuditResultG>> callBack){
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getGlobalBodyParam("submitAudit", params));
        setSubscribe(globalApi.sellerSubmitAudit(body), callBack);
    }

    protected <T> Disposable setSellerSubscribe(Observable<T> observable, SingleCallBack<T> callBack) {
        // With two subscribeOn calls, RxJava subscribes the source on the one nearest to it,
        // Schedulers.io(). observeOn then moves both result and error delivery to the Android main
        // thread.
        Disposable disposable = observable.subscribeOn(Schedulers.io()).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> dispatchResult(callBack, result), e -> dispatchError(callBack, e));
        // Registering the Disposable with addDisposable from IBaseModel lets the model dispose of
        // the request together with its other subscriptions.
        addDisposable(disposable);
        return disposable;
    }

    /**
     * The callback is raw-typed so one helper serves any T. A null callback makes the result be
     * dropped silently.
     */
    private static void dispatchResult(SingleCallBack callBack, Object result) throws Exception {
        if (null != callBack) {
            callBack.onResult(result);
        }
    }

    /**
     * The error is logged under the "NET_ERROR_LIB" tag before the null check, so it is logged
     * even when no callback is given.
     */
    private static void dispatchError(SingleCallBack callBack, Throwable e) throws Exception {
        LogF.e("NET_ERROR_LIB", "" + e);
        if (callBack != null) {
            callBack.onError(e);
        }
    }
}
