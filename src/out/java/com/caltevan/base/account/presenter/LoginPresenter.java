/*
 * Runs the login screen's server calls and reports each outcome to a LoginView. getVerify uses the
 * cached home config, or fetches and caches it when the cache is empty; both paths end in
 * isCanVerify, which decides whether the view offers one-tap verify login. loginByUmToken
 * exchanges a token for a login result, stores it in the application and the local database, may
 * record an analytics event, then uploads the device token before telling the view that login
 * finished. getIsRegister separately asks the server whether a phone number is registered.
 */
package com.caltevan.base.account.presenter;

import android.content.Context;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.dao.GreenDaoBaseG;
import com.caltevan.base.data.dao.HomeConfigResultG;
import com.caltevan.base.data.dao.HomeConfigResultGDao;
import com.caltevan.base.data.dao.LoginResultG;
import com.caltevan.base.data.dao.LoginResultGDao;
import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.data.enums.LibRecordType;
import com.caltevan.base.data.enums.ThirdType;
import com.caltevan.base.data.global.RegisterResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.http.model.AccountModel;
import com.caltevan.base.mvp.IBaseView;
import com.caltevan.base.mvp.LibBasePresenter;
import com.caltevan.base.util.log.LogF;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoginPresenter extends LibBasePresenter<LoginPresenter.LoginView, AccountModel> {
    /**
     * Latest successful login result, null until loginByUmToken succeeds; public so the view can
     * read it.
     */
    public LoginResultG mLoginResult;

    private GreenDaoBaseG<LoginResultG, LoginResultGDao> mLoginResultDao;
    private GreenDaoBaseG<HomeConfigResultG, HomeConfigResultGDao> mHomeConfigDao;

    /**
     * Config shared by the cache path in getVerify and the network path in getHomeConfig;
     * isCanVerify reads only this field.
     */
    private HomeConfigResultG mHomeConfigResult;

    public LoginPresenter(Context context, LoginView view, AccountModel model) {
        super(context, view, model);

        mLoginResultDao = new GreenDaoBaseG<>(mGreenDaoManager.getDaoSession().getLoginResultGDao());
        mHomeConfigDao = new GreenDaoBaseG<>(mGreenDaoManager.getDaoSession().getHomeConfigResultGDao());
    }

    /**
     * 首页配置信息
     */
    private void getHomeConfig() {
        Map<String, String> map = new HashMap<>();
        map.put("getAppType", "ALL");
        mModel.getHomeConfig(map, new SingleCallBack<BaseResult<HomeConfigResultG>>() {
            @Override
            public void onError(Throwable ex) {
                mView.netError(ex);
            }

            @Override
            public void onResult(BaseResult<HomeConfigResultG> baseResult) {
                // An unsuccessful reply neither caches anything nor notifies the view, so no
                // verify prompt appears.
                if (baseResult.isSuccess()) {
                    mHomeConfigResult = baseResult.getBody();
                    // Clearing before the insert keeps a single cached config row, which getVerify
                    // relies on when it reads index 0.
                    mHomeConfigDao.deleteAll();
                    mHomeConfigDao.insertOrReplace(baseResult.getBody());
                    isCanVerify();
                }
            }
        });
    }

    /**
     * 上传token
     */
    private void postDeviceToken() {
        Map<String, String> map = new HashMap<>();
        // Reads the user token that loginByUmToken stored just before calling this method.
        map.put("userNo", BaseApplication.getInstance().getUserToken());
        map.put("deviceToken", BaseApplication.getInstance().getDeviceToken());
        map.put("deviceType", "android");
        mModel.uploadDeviceInfo(map, new SingleCallBack<BaseResult>() {

            @Override
            public void onError(Throwable ex) {
                LogF.e("NET_ERROR", "postDeviceToken：" + ex);
                // The error path also completes login, so a failed token upload never stops the
                // user from getting in.
                mView.notifyLoginResult();
            }

            @Override
            public void onResult(BaseResult baseResult) {
                if (baseResult.isSuccessWithOutMsg()) {
                    LogF.e("deviceToken", "token上传成功");
                }
                mView.notifyLoginResult();
            }
        });

    }

    /**
     * 是否注册
     */
    public void getIsRegister(String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("userName", phone);
        mView.loading();
        mModel.getIsRegister(map, new SingleCallBack<BaseResult<RegisterResultG>>() {
            @Override
            public void onError(Throwable ex) {
                mView.netError(ex);
            }

            @Override
            public void onResult(BaseResult<RegisterResultG> baseResult) {
                // Loading stops before the success check, so the indicator also clears for
                // unsuccessful replies.
                mView.stopLoading();
                if (baseResult.isSuccess()) {
                    // Any key other than BooleanType.TRUE, for example FALSE, is reported as not
                    // registered.
                    mView.notifyIsRegister(baseResult.getBody().getKey() == BooleanType.TRUE);
                }
            }
        });
    }

    /**
     * 读取首页配置，缓存为空时从网络获取
     */
    public void getVerify() {
        if (mHomeConfigDao != null) {
            List<HomeConfigResultG> list = mHomeConfigDao.queryAll();
            // A cache hit uses the first row and skips the network request entirely.
            if (list.size() > 0) {
                mHomeConfigResult = list.get(0);
                isCanVerify();
                return;
            }
        }
        getHomeConfig();
    }

    /**
     * 判断是否可以使用友盟一键登录
     */
    public void isCanVerify() {
        // Verify login starts out enabled, so a missing config or a missing third-party list
        // leaves it available. Only an entry with the verify code and enable FALSE turns it off;
        // for a list holding just that entry with TRUE, the view is still notified.
        boolean isEnable = true;
        if (mHomeConfigResult != null && mHomeConfigResult.getThirdConfigs() != null) {
            for (int i = 0; i < mHomeConfigResult.getThirdConfigs().size(); i++) {
                if (mHomeConfigResult.getThirdConfigs().get(i).getCode() == ThirdType.THIRD_UMENG_VERIFY
                        && mHomeConfigResult.getThirdConfigs().get(i).getEnable() == BooleanType.FALSE) {
                    isEnable = false;
                    break;
                }
            }
        }
        // When verify login is disabled, the view receives no callback at all.
        if (isEnable) {
            mView.notifyVerifyLogin();
        }
    }

    /**
     * 通过友盟token登录
     */
    public void loginByUmToken(String token) {
        Map<String, String> map = new HashMap<>();
        map.put("umToken", token);
        mModel.loginByUmToken(map, new SingleCallBack<BaseResult<LoginResultG>>() {
            @Override
            public void onError(Throwable ex) {
                mView.netError(ex);
                mView.notifyHideLoading();
            }

            @Override
            public void onResult(BaseResult<LoginResultG> baseResult) {
                if (baseResult.isSuccess()) {
                    mLoginResult = baseResult.getBody();
                    // The token must be stored before postDeviceToken runs, because that request
                    // sends it as userNo.
                    BaseApplication.getInstance().setUserToken(baseResult.getBody().getUserToken());
                    // Replacing all rows keeps exactly one stored login.
                    mLoginResultDao.deleteAll();
                    mLoginResultDao.insertOrReplace(baseResult.getBody());
                    recordLoginSuccess();
                    postDeviceToken();
                } else {
                    // Hiding the loading here and in onError means every failure clears the
                    // indicator; success leaves it until notifyLoginResult.
                    mView.notifyHideLoading();
                }
            }
        });
    }

    /**
     * 记录登录成功
     */
    public void recordLoginSuccess() {
        // No analytics event is sent when the app channel is null.
        if (BaseApplication.getInstance().getAppChannel() == null) {
            return;
        }
        MobclickAgent.onEvent(mContext, LibRecordType.LOGIN_SUCCESS.getCode());
    }

    /**
     * Callbacks run mostly from network responses, but notifyVerifyLogin can also run
     * synchronously from getVerify on a cache hit.
     */
    public interface LoginView extends IBaseView {
        void notifyLoginResult();

        void notifyHideLoading();

        void notifyVerifyLogin();

        void notifyIsRegister(boolean isRegister);
    }
}
