/*
 * Drives the verification-code flows against AccountModel: sending codes with slider-captcha
 * handling, logging in or registering by code, and rebinding a phone. A successful code login
 * saves its result as the only row in a local table and sets the application token unless the type
 * is a password reset. It then records analytics and uploads the device token before telling the
 * view to continue. Send-code failures can trigger a slider captcha or a popup that shows the
 * service phone number.
 */
package com.caltevan.base.account.presenter;

import android.content.Context;
import android.os.Build;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.dao.GreenDaoBaseG;
import com.caltevan.base.data.dao.LoginResultG;
import com.caltevan.base.data.dao.LoginResultGDao;
import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.data.enums.LibRecordType;
import com.caltevan.base.data.enums.VerifyCodeType;
import com.caltevan.base.data.global.CaptchaResultG;
import com.caltevan.base.data.global.RegisterResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.http.model.AccountModel;
import com.caltevan.base.mvp.BaseLibPresenter;
import com.caltevan.base.mvp.IBaseView;
import com.caltevan.base.sdk.BstApiImpl;
import com.caltevan.base.util.log.LogF;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.TextUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * desc : 驗證碼登錄
 */
public class LoginCodePresenter extends BaseLibPresenter<LoginCodePresenter.LoginCodeView, AccountModel> {

    /**
     * Set on every successful loginByCode, including RESET_PASSWORD, where the application token
     * is not updated, so the view can still read the new token.
     */
    public String userToken;
    //手機號碼登錄結果數據操作
    private final GreenDaoBaseG<LoginResultG, LoginResultGDao> loginResultDb;

    public LoginCodePresenter(Context context, LoginCodeView mView, AccountModel mModel) {
        super(context, mView, mModel);
        // The DAO wrapper is built from the presenter's shared database session.
        loginResultDb = new GreenDaoBaseG<>(mGreenDaoManager.getDaoSession().getLoginResultGDao());
    }

    //上傳消息通知的token
    private void uploadDeviceInfo() {
        // Both callbacks call notifyToNext, so moving on never waits for the upload to succeed.
        Map<String, String> map = new HashMap<>(3);
        map.put("userNo", BaseApplication.getInstance().getUserToken());
        map.put("deviceToken", BaseApplication.getInstance().getDeviceToken());
        map.put("deviceType", "android");
        mModel.uploadDeviceInfo(map, new SingleCallBack<BaseResult<Object>>() {
            @Override
            public void onResult(BaseResult<Object> objectBaseResult) {
                if (objectBaseResult.isSuccessWithOutMsg()) {
                    LogF.e("deviceToken", "token上传成功");
                }
                mView.notifyToNext();
            }

            @Override
            public void onError(Throwable throwable) {
                LogF.e("NET_ERROR", "postDeviceToken：" + throwable);
                mView.notifyToNext();
            }
        });
    }

    //顯示彈窗
    private void showCodeError(String errorTitle, String errorMsg) {
        mView.notifyCodeError(errorTitle, errorMsg);
    }

    //獲取服務器電話
    public void checkServiceTel(String errorTitle) {
        // The phone number fetched by getServiceTel becomes the message of the code-error popup,
        // shown under the given title.
        getServiceTel((String tel) -> showCodeError(errorTitle, tel));
    }

    //绑定手機號碼
    public void bindPhone(String phone, String verifyCode) {
        // Unlike loginByCode, this stores no token and writes nothing to the database. Success
        // only calls notifyToNext.
        Map<String, String> map = new HashMap<>(2);
        map.put("phone", phone);
        map.put("verifyCode", verifyCode);
        mView.loading();
        mModel.changeBindPhone(map, new SingleCallBack<BaseResult<LoginResultG>>() {
            @Override
            public void onResult(BaseResult<LoginResultG> loginResultGBaseResult) {
                mView.stopLoading();
                if (loginResultGBaseResult.isSuccess()) {
                    mView.notifyToNext();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.netError(throwable);
            }
        });
    }

    //登錄
    public void loginByCode(String phone, String verifyCode, String verifyCodeType) {
        Map<String, String> map = new HashMap<>(4);
        map.put("phone", phone);
        map.put("VerifyCode", verifyCode);
        // The login type is always sent as "COMMON". Only verifyCodeType changes per flow.
        map.put("type", "COMMON");
        map.put("verifyCodeType", verifyCodeType);
        mView.loading();
        mModel.loginByCode(map, new SingleCallBack<BaseResult<LoginResultG>>() {
            @Override
            public void onResult(BaseResult<LoginResultG> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    // Worked cases. REGISTER sets the token, joins the trigger event, saves the
                    // result, reports registration, then uploads device info, whose callback calls
                    // notifyToNext. DYNAMIC_LOGIN does the same but reports a login.
                    // RESET_PASSWORD saves the result without setting the token and calls
                    // notifyToNext at once.
                    VerifyCodeType type = VerifyCodeType.valuesOf(verifyCodeType);
                    userToken = result.getBody().getUserToken();
                    if (type != VerifyCodeType.RESET_PASSWORD) {
                        BaseApplication.getInstance().setUserToken(result.getBody().getUserToken());
                        joinTriggerEvent();
                    }
                    // Deleting all rows before the insert keeps the table at exactly one login
                    // result.
                    loginResultDb.deleteAll();
                    loginResultDb.insertOrReplace(result.getBody());
                    if (type == VerifyCodeType.REGISTER) {
                        reportRegister();
                    } else if (type == VerifyCodeType.DYNAMIC_LOGIN) {
                        reportLoginSuccess();
                    } else {
                        mView.notifyToNext();
                        // The return skips uploadDeviceInfo, whose callback would otherwise call
                        // notifyToNext a second time.
                        return;
                    }
                    uploadDeviceInfo();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.netError(throwable);
            }
        });
    }

    //上报登錄成功
    public void reportLoginSuccess() {
        BstApiImpl.getInstance().getRecordApi().umRecord(mContext, LibRecordType.LOGIN_SUCCESS.getCode());
    }

    //上报註冊
    public void reportRegister() {
        // The raw Map holds the registration time formatted from the current clock, the Android
        // SDK level as a string and the app version.
        Map map = new HashMap<>(4);
        map.put("registtime", DateUtil.getDateTimeString(System.currentTimeMillis()));
        map.put("appsys", "" + Build.VERSION.SDK_INT);
        map.put("appversion", BaseApplication.getInstance().getAppVersion());
        BstApiImpl.getInstance().getRecordApi().umRecord(mContext, LibRecordType.REGISTER_WITH_CHANNEL.getCode(), map);
    }

    //加入活动
    public void joinTriggerEvent() {
        // The result is only logged and the view is never notified, so a failure here does not
        // hold up login.
        Map<String, String> map = new HashMap<>(2);
        map.put("userNo", BaseApplication.getInstance().getUserToken());
        map.put("triggerEvent", "user_login");
        mModel.joinTriggerEventActivity(map, new SingleCallBack<BaseResult<Object>>() {
            @Override
            public void onResult(BaseResult<Object> objectBaseResult) {
                if (objectBaseResult.isSuccessWithOutMsg()) {
                    LogF.e("reqJoinTriggerEvent", "参加活动成功");
                }
            }

            @Override
            public void onError(Throwable throwable) {
                LogF.e("NET_ERROR", "joinTriggerEvent：" + throwable);
            }
        });
    }

    //獲取驗証碼
    public void sendVerifyCode(String phone, String codeType, String answer, String imgId, long delayTime) {
        Map<String, String> map = new HashMap<>(4);
        map.put("phone", phone);
        map.put("codeType", codeType);
        map.put("answer", answer);
        map.put("imgId", imgId);
        mView.loading();
        mModel.sendVerifyCode(map, new SingleCallBack<BaseResult<RegisterResultG>>() {
            @Override
            public void onResult(BaseResult<RegisterResultG> baseResult) {
                mView.stopLoading();
                if (baseResult.isSuccessWithOutMsg()) {
                    // A success response is split again by the body key: TRUE means the code was
                    // sent, anything else is a failure. The captcha-passed callback fires only
                    // when both answer and imgId are non-empty.
                    if (baseResult.getBody().getKey() == BooleanType.TRUE) {
                        mView.notifySendCodeSucceed();
                    } else {
                        mView.notifySendCodeFail();
                    }
                    if (!TextUtil.isEmptyString(answer) && !TextUtil.isEmptyString(imgId)) {
                        mView.notifyCaptchaVerify(true, delayTime);
                    }
                } else {
                    // Three server codes get special handling. "1016002" fetches a new slider and
                    // marks the captcha failed. "1016003" only marks it failed. "1016005" shows
                    // the service-phone popup, reports failure and returns without the toast. Any
                    // other code reports failure, and every branch except "1016005" then shows the
                    // server message.
                    if (baseResult.getPubResponse().getCode().equals("1016002")) {
                        fetchSliderCaptcha(phone);
                        mView.notifyCaptchaVerify(false, 0);
                    } else if (baseResult.getPubResponse().getCode().equals("1016003")) {
                        mView.notifyCaptchaVerify(false, 0);
                    } else if (baseResult.getPubResponse().getCode().equals("1016005")) {
                        checkServiceTel(baseResult.getPubResponse().getMsg());
                        mView.notifySendCodeFail();
                        return;
                    } else {
                        mView.notifySendCodeFail();
                    }
                    mView.toast(baseResult.getPubResponse().getMsg());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // On a network error the view gets both netError and a send failure, so a
                // code-sending state such as a countdown can reset.
                mView.netError(throwable);
                mView.notifySendCodeFail();
            }
        });
    }

    //獲取滑塊風控
    public void fetchSliderCaptcha(String phone) {
        // Only the phone is filled in, as account. The other four keys are sent as empty strings.
        Map<String, String> map = new HashMap<>(5);
        map.put("account", phone);
        map.put("answer", "");
        map.put("channelCode", "");
        map.put("imgId", "");
        map.put("userIp", "");
        mView.loading();
        mModel.getSliderCaptcha(map, new SingleCallBack<BaseResult<CaptchaResultG>>() {
            @Override
            public void onResult(BaseResult<CaptchaResultG> baseResult) {
                mView.stopLoading();
                if (baseResult.isSuccessWithOutMsg()) {
                    // Status "211" lets the view request a code, "210" shows the slider with this
                    // body, and "212" shows the service-phone popup and reports failure. Any other
                    // status does nothing beyond stopping loading.
                    if (baseResult.getBody().getStatusCode().equals("211")) {
                        mView.notifyGetCode();
                    } else if (baseResult.getBody().getStatusCode().equals("210")) {
                        mView.notifySliderCaptcha(baseResult.getBody());
                    } else if (baseResult.getBody().getStatusCode().equals("212")) {
                        checkServiceTel(baseResult.getBody().getMsg());
                        mView.notifySendCodeFail();
                    }
                } else {
                    mView.toast(baseResult.getPubResponse().getMsg());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.netError(throwable);
            }
        });
    }

    /**
     * The activity implements these callbacks. All of them are called from network callbacks in
     * this presenter.
     */
    public interface LoginCodeView extends IBaseView {
        //獲取验证码
        void notifyGetCode();

        //显示风控
        void notifySliderCaptcha(CaptchaResultG captchaResultG);

        //滑塊驗證結果
        void notifyCaptchaVerify(boolean success, long delayTime);

        //發送驗證碼成功
        void notifySendCodeSucceed();

        //發送驗證碼失敗
        void notifySendCodeFail();

        //顯示驗證碼錯誤
        void notifyCodeError(String errorTitle, String errorMsg);

        //通知繼續下一步
        void notifyToNext();
    }
}
