/*
 * Drives password login for a view. login posts the phone, password and slider captcha values
 * through AccountModel. On success it stores the returned user token in BaseApplication, keeps the
 * login result as the only cached row, records analytics and joins the login trigger event.
 * Response codes on failure choose between loading a new slider captcha, reporting a failed
 * captcha, prompting with the service phone, or hiding the captcha. uploadDeviceToken reads the
 * token that a successful login stores.
 */
package com.caltevan.base.account.presenter;

import android.content.Context;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.dao.GreenDaoBaseG;
import com.caltevan.base.data.dao.LoginResultG;
import com.caltevan.base.data.dao.LoginResultGDao;
import com.caltevan.base.data.enums.LibRecordType;
import com.caltevan.base.data.global.CaptchaResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.http.model.AccountModel;
import com.caltevan.base.mvp.BaseLibPresenter;
import com.caltevan.base.mvp.IBaseView;
import com.caltevan.base.sdk.BstApiImpl;
import com.caltevan.base.util.log.LogF;
import com.caltevan.lib.util.TextUtil;

import java.util.HashMap;
import java.util.Map;

public class LoginPasswordPresenter extends BaseLibPresenter<LoginPasswordPresenter.LoginPasswordView, AccountModel> {

    /**
     * Built from the DAO session when the presenter is created. login uses it to replace any
     * stored login result with the new one.
     */
    private final GreenDaoBaseG<LoginResultG, LoginResultGDao> loginResultDao = new GreenDaoBaseG<>(mGreenDaoManager.getDaoSession().getLoginResultGDao());

    public interface LoginPasswordView extends IBaseView {

        void notifyPopup(String message, String phone);

        void notifyProtocol(String message, String phone);

        void notifyLoginResult();

        void notifySliderCaptcha(CaptchaResultG body);

        void notifyHideCaptcha();

        /**
         * On success, time is handed through from login unchanged. The failure paths pass 0.
         */
        void notifyCaptchaVerify(boolean isSuccess, long time);

        void notifyToLogin();

    }

    public LoginPasswordPresenter(Context context, LoginPasswordView view, AccountModel model) {
        super(context, view, model);
    }

    private void showPopup(String message, String phone) {
        mView.notifyPopup(message, phone);
    }

    //上传token信息
    public void uploadDeviceToken() {
        // Every path (success, failure or network error) ends in notifyLoginResult, so the view
        // moves on whether or not the upload succeeds.
        Map<String, String> params = new HashMap<>(3);
        params.put("userNo", BaseApplication.getInstance().getUserToken());
        params.put("deviceToken", BaseApplication.getInstance().getDeviceToken());
        params.put("deviceType", "android");

        mModel.uploadDeviceInfo(params, new SingleCallBack<BaseResult<Object>>() {
            @Override
            public void onResult(BaseResult<Object> result) {
                if (result.isSuccessWithOutMsg()) {
                    LogF.e("deviceToken", "token上传成功");
                }
                mView.notifyLoginResult();
            }

            @Override
            public void onError(Throwable ex) {
                LogF.e("NET_ERROR", "postDeviceToken：" + ex);
                mView.notifyLoginResult();
            }
        });
    }

    public void promptServiceTel(String message) {
        // The message is held until getServiceTel delivers the phone number, then both go to the
        // view's popup.
        getServiceTel(tel -> showPopup(message, tel));
    }

    public void login(String account, String password, String sliderAnswer,
                      String sliderSid,long time) {
        // sliderAnswer and sliderSid may be empty on an attempt without a captcha. Their emptiness
        // also picks which success callback the view gets.
        Map<String, String> params = new HashMap<>(4);
        params.put("phone", account);
        params.put("password", password);
        params.put("answer", sliderAnswer);
        params.put("imgId", sliderSid);
        mView.loading();
        mModel.loginByPassword(params, new SingleCallBack<BaseResult<LoginResultG>>() {
            @Override
            public void onResult(BaseResult<LoginResultG> result) {
                mView.stopLoading();
                if (result.isSuccessWithOutMsg()) {
                    // The token must be set before joinTriggerEvent, which reads it back from
                    // BaseApplication for its userNo.
                    BaseApplication.getInstance().setUserToken(result.getBody().getUserToken());
                    joinTriggerEvent();
                    // Clearing before inserting leaves a single stored login result, the latest
                    // one.
                    loginResultDao.deleteAll();
                    loginResultDao.insertOrReplace(result.getBody());
                    recordLoginSuccess();
                    // Only a login that carried both captcha values reports a passed captcha, with
                    // the caller's time. A plain login goes straight to notifyLoginResult.
                    if (!TextUtil.isEmptyString(sliderAnswer) && !TextUtil.isEmptyString(sliderSid)) {
                        mView.notifyCaptchaVerify(true,time);
                    }else {
                        mView.notifyLoginResult();
                    }
                } else {
                    // Code "1016002" fetches a new slider captcha for the same account and reports
                    // the current one as failed. Code "1016003" only reports the failure.
                    if ("1016002".equals(result.getPubResponse().getCode())) {
                        loadSliderCaptcha(account);
                        mView.notifyCaptchaVerify(false,0);
                    } else if ("1016003".equals(result.getPubResponse().getCode())) {
                        mView.notifyCaptchaVerify(false,0);
                    } else if ("1016005".equals(result.getPubResponse().getCode())) {
                        // Returns so no toast follows, since the message is shown in the
                        // service-phone popup instead.
                        promptServiceTel(result.getPubResponse().getMsg());
                        return;
                    }else {
                        // Any other failure code hides the captcha. Every failure branch that does
                        // not return then toasts the server message.
                        mView.notifyHideCaptcha();
                    }
                    mView.toast(result.getPubResponse().getMsg());
                }
            }

            @Override
            public void onError(Throwable ex) {
                // A network error also hides the captcha, besides reporting the error.
                mView.netError(ex);
                mView.notifyHideCaptcha();
            }
        });
    }

    public void recordLoginSuccess(){
        BstApiImpl.getInstance().getRecordApi().umRecord(mContext, LibRecordType.LOGIN_SUCCESS.getCode());
    }

    public void loadSliderCaptcha(String phone) {
        // Only the account is filled in. The other fields are sent as empty strings.
        Map<String, String> params = new HashMap<>(5);
        params.put("account", phone);
        params.put("answer", "");
        params.put("channelCode", "");
        params.put("imgId", "");
        params.put("userIp", "");
        mView.loading();
        mModel.getSliderCaptcha(params, new SingleCallBack<BaseResult<CaptchaResultG>>() {
            @Override
            public void onResult(BaseResult<CaptchaResultG> result) {
                mView.stopLoading();
                if (result.isSuccessWithOutMsg()) {
                    // The status code inside a successful body picks the outcome: "211" sends the
                    // view back to login, "210" hands over the captcha to show, and "212" prompts
                    // with the service phone. Any other code produces no callback.
                    if ("211".equals(result.getBody().getStatusCode())) {
                        mView.notifyToLogin();
                    } else if ("210".equals(result.getBody().getStatusCode())) {
                        mView.notifySliderCaptcha(result.getBody());
                    } else if ("212".equals(result.getBody().getStatusCode())) {
                        promptServiceTel(result.getBody().getMsg());
                    }
                } else {
                    mView.toast(result.getPubResponse().getMsg());
                }
            }

            @Override
            public void onError(Throwable ex) {
                mView.netError(ex);
            }
        });
    }

    public void joinTriggerEvent(){
        Map<String, String> params = new HashMap<>(2);
        params.put("userNo", BaseApplication.getInstance().getUserToken());
        params.put("triggerEvent", "user_login");

        // Fire-and-forget: the result is only logged and never reaches the view.
        mModel.joinTriggerEventActivity(params, new SingleCallBack<BaseResult<Object>>() {
            @Override
            public void onResult(BaseResult<Object> result) {
                if (result.isSuccessWithOutMsg()) {
                    LogF.e("reqJoinTriggerEvent","参加活动成功");
                }
            }

            @Override
            public void onError(Throwable ex) {
                LogF.e("NET_ERROR", "reqJoinTriggerEvent：" + ex);
            }
        });
    }

}
