/*
 * Drives seller sign-in by phone and the verify-code flow around it. loginByPhone signs up with
 * phone and code and, on success, queries the audit state for the license in the response; the
 * view receives that state through notifyExamineState. requestSliderCaptcha asks for a slider
 * captcha and, depending on the returned status code, sends a code straight away, shows the
 * captcha, or reports an error with a service phone number. sendVerifyCode sends the code with the
 * captcha answer and maps failure codes to view callbacks, one of which requests a new captcha.
 */
package com.caltevan.app.sellers.presenter;

import app.ticket.model.SellerModel;

import android.content.Context;

import com.caltevan.app.mvp.BaseAppView;
import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.data.global.CaptchaResultG;
import com.caltevan.base.data.global.RegisterResultG;
import com.caltevan.base.data.global.SellersAuditStateResultG;
import com.caltevan.base.data.global.SellersLoginResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.lib.util.TextUtil;

import java.util.HashMap;
import java.util.Map;

import ticket.jump.CarCityPresenter;

public class SellersLoginPresenter extends CarCityPresenter<SellersLoginPresenter.SellersView, SellerModel>{

    public SellersLoginPresenter(Context context, SellersView view, SellerModel model) {
        super(context, view, model);
    }

    /**
     * notifyCaptchaVerify carries the time value given to sendVerifyCode after a passed check, or
     * 0 after a failed one.
     */
    public interface SellersView extends BaseAppView{
        void notifyExamineState(SellersAuditStateResultG source, String license);
        void notifyCodeError(String errMsg, String tel);
        void notifySliderCaptcha(CaptchaResultG data);
        void notifySendCodeSucceed();
        void notifySendCodeFail();
        void notifyCaptchaVerify(boolean success, long time);
    }

    /**
     * name is sent as the phone parameter.
     */
    public void loginByPhone(String name, String code) {
        Map<String,String> params=new HashMap<>(2);
        params.put("phone", name);
        params.put("verifyCode", code);
        mView.loading();
        mModel.signUp(params, new SingleCallBack<BaseResult<SellersLoginResultG>>() {
            @Override
            public void onResult(BaseResult<SellersLoginResultG> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    // Loading stops here and restarts in queryExamineState, so the view sees two
                    // loading phases. A failed result triggers nothing further.
                    queryExamineState(result.getBody().getLicense());
                }
            }
            @Override
            public void onError(Throwable ex) {
                mView.netError(ex);
            }
        });
    }

    private void queryExamineState(String license) {
        Map<String,String> params=new HashMap<>(1);
        params.put("license", license);
        mView.loading();
        mModel.getAuditState(params, new SingleCallBack<BaseResult<SellersAuditStateResultG>>() {
            @Override
            public void onResult(BaseResult<SellersAuditStateResultG> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    mView.notifyExamineState(result.getBody(), license);
                }
            }
            @Override
            public void onError(Throwable ex) {
                mView.netError(ex);
            }
        });
    }


    public void requestSliderCaptcha(String phone){
        Map<String,String> params=new HashMap<>(5);
        params.put("account",phone);
        // Only account is filled in; the other four keys are sent as empty strings.
        params.put("answer","");
        params.put("channelCode","");
        params.put("imgId", "");
        params.put("userIp", "");
        mView.loading();
        mModel.getSliderCaptcha(params, new SingleCallBack<BaseResult<CaptchaResultG>>() {
            @Override
            public void onResult(final BaseResult<CaptchaResultG> result) {
                mView.stopLoading();
                if(result.isSuccessWithOutMsg()){
                    // "211" sends the code with an empty answer and image id, so sendVerifyCode
                    // will not call notifyCaptchaVerify. "210" passes the captcha to the view.
                    // "212" fetches the service phone and reports the error with it. Any other
                    // code gets no callback beyond stopLoading.
                    if(result.getBody().getStatusCode().equals("211")){
                        sendVerifyCode(phone,"","",0);
                    }else if(result.getBody().getStatusCode().equals("210")){
                        mView.notifySliderCaptcha(result.getBody());
                    }else if(result.getBody().getStatusCode().equals("212")){
                        // The view's failure callback runs right after getServiceTel is called,
                        // while the error message goes out only when the callback delivers the
                        // number.
                        getServiceTel(tel -> notifyError(result, tel));
                        mView.notifySendCodeFail();
                    }
                }else{
                    mView.toast(result.getPubResponse().getMsg());
                }
            }

            private void notifyError(final BaseResult<CaptchaResultG> result, String tel) {
                mView.notifyCodeError(result.getBody().getMsg(), tel);
            }

            @Override
            public void onError(Throwable ex) {
                mView.netError(ex);
            }
        });
    }

    /**
     * time is not sent; it is only handed back through notifyCaptchaVerify(true, time), and only
     * when both code and imgId are non-empty.
     */
    public void sendVerifyCode(String phone,String code,String imgId,long time){
        Map<String,String> params=new HashMap<>(4);
        params.put("phone",phone);
        params.put("codeType","MERCHANT_SETTLE_IN");
        params.put("answer",code);
        params.put("imgId",imgId);
        mView.loading();
        mModel.sendSliderVerifyCode(params, new SingleCallBack<BaseResult<RegisterResultG>>() {
            @Override
            public void onResult(final BaseResult<RegisterResultG> result) {
                mView.stopLoading();
                if(result.isSuccessWithOutMsg()){
                    // Even in a successful response, the body's key flag decides whether the send
                    // counts as succeeded or failed.
                    if(result.getBody().getKey()== BooleanType.TRUE){
                        mView.notifySendCodeSucceed();
                    }else{
                        mView.notifySendCodeFail();
                    }
                    if(!TextUtil.isEmptyString(code)&&!TextUtil.isEmptyString(imgId)){
                        mView.notifyCaptchaVerify(true,time);
                    }
                }else{
                    // "1016002" requests a fresh captcha and reports a failed check. "1016003"
                    // only reports a failed check. "1016005" reports the error with the service
                    // phone and returns before the toast. Other codes report a failed send. Every
                    // branch except "1016005" ends by toasting the response message.
                    if(result.getPubResponse().getCode().equals("1016002")){
                        requestSliderCaptcha(phone);
                        mView.notifyCaptchaVerify(false,0);
                    }else if(result.getPubResponse().getCode().equals("1016003")){
                        mView.notifyCaptchaVerify(false,0);
                    }else if(result.getPubResponse().getCode().equals("1016005")){
                        getServiceTel(tel -> notifyError(result, tel));
                        mView.notifySendCodeFail();
                        return;
                    }else{
                        mView.notifySendCodeFail();
                    }
                    mView.toast(result.getPubResponse().getMsg());
                }
            }

            private void notifyError(final BaseResult<RegisterResultG> result, String serviceTel) {
                mView.notifyCodeError(result.getPubResponse().getMsg(), serviceTel);
            }

            @Override
            public void onError(Throwable ex) {
                mView.netError(ex);
                mView.notifySendCodeFail();
            }
        });
    }
}
