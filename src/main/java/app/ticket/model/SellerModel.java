/*
 * Sends seller sign-up and review requests. Most methods wrap a parameter map in a JSON body with
 * a fixed action name and go through the inherited setSubscribe. File upload instead posts a
 * multipart form through this class's own subscribeWithCallback. That method hands the callback
 * the raw response rather than a BaseResult wrapper, delivers results and errors on the Android
 * main thread, and passes each subscription to addDisposable.
 */
package app.ticket.model;

import com.caltevan.base.data.global.CaptchaResultG;
import com.caltevan.base.data.global.RegisterResultG;
import com.caltevan.base.data.global.SellerSubmitAuditResultG;
import com.caltevan.base.data.global.SellerUploadResultG;
import com.caltevan.base.data.global.SellersAuditStateResultG;
import com.caltevan.base.data.global.SellersLoginResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.util.log.LogF;
import com.caltevan.ticket.mvp.model.TicketBaseModel;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SellerModel extends TicketBaseModel {
    /**
     * 验证码
     *
     * @param body     请求参数
     * @param callBack 回调
     */
    public void getSliderCaptcha(Map<String, String> body,
                                 SingleCallBack<BaseResult<CaptchaResultG>> callBack) {
        RequestBody body1 = RequestBody
                .create(MediaType.parse("application/json; charset=utf-8"),
                        getGlobalBodyParam("getSliderVerifyCode", body));
        setSubscribe(globalApi.getSliderCaptcha(body1), callBack);
    }

    public void getAuditState(Map<String, String> body, SingleCallBack<BaseResult<SellersAuditStateResultG>> callBack){
        RequestBody body1 = RequestBody
                .create(MediaType.parse("application/json; charset=utf-8"),
                        getGlobalBodyParam("getAudit", body));
        setSubscribe(globalApi.sellerGetAudit(body1),callBack);
    }

    /**
     * Sends one form part named "file", carrying the file's own name and a generic binary type.
     * OkHttp reads the file when the body is written, so the file must still exist at that point.
     */
    public void uploadFile(File file,SingleCallBack<SellerUploadResultG> callBack){
        MultipartBody multi =
                new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("file", file.getName(),
                                RequestBody.create(MediaType.parse("application/octet-stream"), file))
                        .build();
        // Uses subscribeWithCallback rather than setSubscribe because the upload response is not
        // wrapped in BaseResult.
        subscribeWithCallback(globalApi.sellerUpload(multi), callBack);
    }


    public void sendSliderVerifyCode(Map<String, String> body, SingleCallBack<BaseResult<RegisterResultG>> callBack) {
        RequestBody body1 = RequestBody
                .create(MediaType.parse("application/json; charset=utf-8"),
                        getGlobalBodyParam("sendVerifyCodeWithSlider", body));
        setSubscribe(globalApi.sellerSendVerifyCodeWithSlider(body1), callBack);
    }


    /**
     * With two subscribeOn calls, the one nearest the source decides where the request runs, which
     * is the io scheduler. observeOn then moves both callbacks to the main thread.
     */
    protected <T> Disposable subscribeWithCallback(Observable<T> observable,
                                                   SingleCallBack<T> callBack) {
        Disposable disposable =
                observable.subscribeOn(Schedulers.io())
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> deliverResult(callBack, result),
                                error -> deliverError(callBack, error));
        // The returned handle lets a caller dispose this one request directly.
        addDisposable(disposable);
        return disposable;
    }


    /**
     * A null callback drops the result silently. If onResult throws, RxJava's lambda observer
     * disposes the stream and passes the exception to the error consumer, so deliverError can run
     * after a result.
     */
    private static <T> void deliverResult(SingleCallBack<T> callBack, T data) throws Exception {
        if (callBack != null)
            callBack.onResult(data);
    }


    /**
     * Every error is logged under the "NET_ERROR_LIB" tag before the null check, so failures are
     * recorded even when no callback was given.
     */
    private static <T> void deliverError(SingleCallBack<T> callBack, Throwable throwable) throws Exception {
        LogF.e("NET_ERROR_LIB","" + throwable);
        if (callBack != null)
            callBack.onError(throwable);
    }


    /**
     * Sends the action "signUp" and expects the same result type used for seller login.
     */
    public void signUp(Map<String, String> body,SingleCallBack<BaseResult<SellersLoginResultG>> callBack){
        RequestBody body1 = RequestBody
                .create(MediaType.parse("application/json; charset=utf-8"),
                        getGlobalBodyParam("signUp", body));
        setSubscribe(globalApi.sellerSignUp(body1), callBack);
    }


    public void submitAudit(Map<String, String> body, SingleCallBack<BaseResult<SellerSubmitAuditResultG>> callBack){
        RequestBody body1 = RequestBody
                .create(MediaType.parse("application/json; charset=utf-8"),
                        getGlobalBodyParam("submitAudit", body));
        setSubscribe(globalApi.sellerSubmitAudit(body1), callBack);
    }
}
