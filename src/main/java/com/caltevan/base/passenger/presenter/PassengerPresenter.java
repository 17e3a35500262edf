/*
 * Presents the passenger (rider) management screen: it loads the signed-in user and keeps a
 * one-row local copy, loads and deletes riders, and runs an SMS verification flow that can fall
 * back to a slider captcha. Each request goes through AccountModel, and results come back as
 * PassengerView callbacks, most of them bracketed by loading and stopLoading. The public
 * passengers list is shared with the view, and positions reported to the view are indexes into it.
 * loadPassengerList must have filled that list before deletePassenger3 or showSelfPassengerUpdate
 * is used, since both read it.
 */
package com.caltevan.base.passenger.presenter;

import android.app.Activity;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.dao.GreenDaoBaseG;
import com.caltevan.base.data.dao.GreenDaoManagerG;
import com.caltevan.base.data.dao.UserInfoResultG;
import com.caltevan.base.data.dao.UserInfoResultGDao;
import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.data.enums.PassengerPopupType;
import com.caltevan.base.data.enums.VerifyCodeType;
import com.caltevan.base.data.global.CaptchaResultG;
import com.caltevan.base.data.global.PassengerResultG;
import com.caltevan.base.data.global.RegisterResultG;
import com.caltevan.base.data.global.SelfNeedUpgradeResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.http.model.AccountModel;
import com.caltevan.base.mvp.BaseLibPresenter;
import com.caltevan.base.mvp.IBaseView;
import com.caltevan.lib.util.TextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PassengerPresenter extends BaseLibPresenter<PassengerPresenter.PassengerView, AccountModel>{

    /**
     * Wraps the local user-info table. loadUserInfo clears it before inserting, so after a
     * successful load it holds just the fetched row.
     */
    private final GreenDaoBaseG<UserInfoResultG, UserInfoResultGDao> userInfoDao;

    /**
     * In-memory user; null until loadUserInfo succeeds or showUserPhone reads it back from the
     * local table.
     */
    private UserInfoResultG currentUser;
    /**
     * Rider list the view renders. loadPassengerList rebuilds it, and deletePassenger3 removes
     * entries from it by position.
     */
    public List<PassengerResultG> passengers = new ArrayList<>();

    /**
     * Notice text from the list request's notice callback, kept so the view can read it when it
     * opens the pending change-passenger popup.
     */
    public String pendingNotice = "";

    public PassengerPresenter(Activity context, PassengerView mIBaseView, AccountModel mModel) {
        super(context, mIBaseView, mModel);
        GreenDaoManagerG manager = new GreenDaoManagerG(mContext);
        userInfoDao = new GreenDaoBaseG<>(manager.getDaoSession().getUserInfoResultGDao());
    }

    public void loadUserInfo() {

        String token = BaseApplication.getInstance().getUserToken();
        // With no token there is no user to ask for, so no request is made and the view is never
        // put into loading.
        if (TextUtil.isEmptyString(token)) return;

        Map<String, String> param = new HashMap<>(1);
        param.put("userNo", token);
        mView.loading();
        mModel.getUserInfo(param, new SingleCallBack<BaseResult<UserInfoResultG>>() {
            @Override
            public void onResult(BaseResult<UserInfoResultG> baseResult) {
                mView.stopLoading();
                if (baseResult.isSuccess()) {
                    currentUser = baseResult.getBody();
                    // Clearing before the insert keeps one cached user, which showUserPhone relies
                    // on when it takes row 0.
                    userInfoDao.deleteAll();
                    userInfoDao.insertOrReplace(baseResult.getBody());
                    mView.notifyUserPhone(currentUser.getPhone());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.netError(throwable);
            }
        });
    }

    /**
     * The rider is captured when the call is made. The local list is changed only after the server
     * confirms, and the view gets that rider's current index.
     */
    public void deletePassenger3(final int index) {
        Map<String, String> param = new HashMap<>(2);
        // The rider number is read now, so index must be valid at call time; an out-of-range index
        // throws before any request is sent.
        final String riderNo = passengers.get(index).getRiderNo();
        param.put("riderNo", riderNo);
        param.put("userNo", BaseApplication.getInstance().getUserToken());
        mView.loading();
        mModel.deletePassenger(param, new SingleCallBack<BaseResult<Object>>() {
            @Override
            public void onResult(BaseResult<Object> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    // Example: the rider was at index 3 when the call was made, and an earlier
                    // rider was removed while the request was out. The lookup finds it at 2, so 2
                    // is removed and reported. If the rider is gone, nothing changes.
                    int current = indexOfRider(riderNo);
                    if (current >= 0) {
                        passengers.remove(current);
                        mView.notifyDeletePassenger(current);
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.netError(throwable);
            }
        });
    }

    /**
     * Linear search by rider number that treats two nulls as equal; returns -1 when no rider
     * matches.
     */
    private int indexOfRider(String riderNo) {
        for (int i = 0, size = passengers.size(); i < size; ++i) {
            String no = passengers.get(i).getRiderNo();
            if (no == null ? riderNo == null : no.equals(riderNo)) return i;
        }
        return -1;
    }

    /**
     * Only the first self-flagged rider is passed to the popup, and nothing happens if there is
     * none. loadPassengerList puts self riders at the front, so the match is normally index 0.
     */
    public void showSelfPassengerUpdate(String verifyCode) {
        for (int i = 0, size = passengers.size(); i < size; ++i) {
            if (passengers.get(i).getSelf() == BooleanType.TRUE) {
                mView.showUpdateSelfPopup(verifyCode, passengers.get(i));
                break;
            }
        }
    }

    public void checkVerifyCode2(String phone, String code) {
        Map<String, String> param = new HashMap<>(3);
        param.put("phone", phone);
        param.put("code", code);
        param.put("codeType", VerifyCodeType.PRIVACY_SWITCH_CODE.getType());
        mView.loading();
        // On a failed result the view only gets stopLoading; notifyCheckVerifyCode fires on
        // success alone.
        mModel.checkVerifyCode(param, new SingleCallBack<BaseResult<Object>>() {
            @Override
            public void onResult(BaseResult<Object> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    mView.notifyCheckVerifyCode();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.netError(throwable);
            }
        });
    }

    /**
     * answer and imgId carry a solved slider captcha and may be empty strings when there is none.
     * codeStamp is only echoed back to the view when a captcha answer was sent.
     */
    public void sendVerifyCode3(final String phone, final String answer, final String imgId, final long codeStamp) {
        Map<String, String> param = new HashMap<>(4);
        param.put("phone", phone);
        param.put("codeType", VerifyCodeType.PRIVACY_SWITCH_CODE.getType());
        param.put("answer", answer);
        param.put("imgId", imgId);
        mView.loading();
        mModel.sendVerifyCode(param, new SingleCallBack<BaseResult<RegisterResultG>>() {
            @Override
            public void onResult(BaseResult<RegisterResultG> result) {
                mView.stopLoading();
                // The body's key picks success or failure. A captcha pass is reported only when
                // both answer and imgId are non-empty, so the empty-argument retry from
                // loadSliderCaptcha reports no pass.
                if (result.isSuccessWithOutMsg()) {
                    if (result.getBody().getKey() == BooleanType.TRUE) mView.notifySendCodeSucceed();
                    else mView.notifySendCodeFail();
                    if (!TextUtil.isEmptyString(answer) && !TextUtil.isEmptyString(imgId)) {
                        mView.notifyCaptchaVerify(true, codeStamp);
                    }
                } else {
                    // Server codes: 1016002 loads a fresh slider captcha, and 1016003 reports the
                    // captcha as not passed. 1016005 shows the service-phone error and returns
                    // before the toast. Any other code reports send failure. Every branch except
                    // 1016005 then toasts the server message.
                    if (result.getPubResponse().getCode().equals("1016002")) {
                        loadSliderCaptcha(phone);
                        mView.notifyCaptchaVerify(false, 0L);
                    } else if (result.getPubResponse().getCode().equals("1016003")) {
                        mView.notifyCaptchaVerify(false, 0L);
                    } else if (result.getPubResponse().getCode().equals("1016005")) {
                        showServiceTel(result.getPubResponse().getMsg());
                        mView.notifySendCodeFail();
                        return;
                    } else mView.notifySendCodeFail();
                    mView.toast(result.getPubResponse().getMsg());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.netError(throwable);
                // Network errors also end in notifySendCodeFail, so the view sees a failure on
                // every path that does not succeed.
                mView.notifySendCodeFail();
            }
        });
    }

    /**
     * needUpgrade decides whether the self-upgrade check runs before the UPDATE_SELF initial popup
     * is released.
     */
    public void loadPassengerList(final boolean needUpgrade) {
        Map<String, String> param = new HashMap<>(2);
        param.put("userNo", BaseApplication.getInstance().getUserToken());
        param.put("needCheck", "false");
        mView.loading();
        mModel.getPassengerList(param, new SingleCallBack<BaseResult<List<PassengerResultG>>>() {
            @Override
            public void onResult(BaseResult<List<PassengerResultG>> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    // Self riders are inserted at the front and the others are appended in server
                    // order. Example: server [A, S, B] with S as self gives [S, A, B]. Two self
                    // riders S1 then S2 end up as [S2, S1, …].
                    passengers.clear();
                    for (int i = 0, size = result.getBody().size(); i < size; ++i) {
                        if (result.getBody().get(i).getSelf() == BooleanType.TRUE) {
                            passengers.add(0, result.getBody().get(i));
                        } else {
                            passengers.add(result.getBody().get(i));
                        }
                    }
                    mView.notifyPassengerList();
                    // With needUpgrade, checkSelfUpgrade sends UPDATE_SELF after its own request
                    // finishes; otherwise it is sent at once.
                    if (needUpgrade) {
                        checkSelfUpgrade();
                    } else {
                        mView.notifyInitialPopup(PassengerPopupType.UPDATE_SELF);
                    }
                }
                // Sent after every result, success or not, just as the error path does.
                mView.notifyInitialPopup(PassengerPopupType.CHANGE_PASSENGER);
            }

            @Override
            public void onError(Throwable throwable) {
                mView.netError(throwable);
                mView.notifyInitialPopup(PassengerPopupType.CHANGE_PASSENGER);
            }
        }, notice -> {
            showChangePassengerPopup(notice);
        });
    }

    private void showChangePassengerPopup(String statusInfo) {
        // A non-empty notice is stored and its popup is queued as pending; an empty one releases
        // the initial change-passenger popup instead.
        if (!TextUtil.isEmptyString(statusInfo)) {
            pendingNotice = statusInfo;
            mView.notifyPendingPopup(PassengerPopupType.CHANGE_PASSENGER);
        } else {
            mView.notifyInitialPopup(PassengerPopupType.CHANGE_PASSENGER);
        }
    }

    public void showUserPhone() {
        // Lookup order is memory, then the local table, then the network. In the network case the
        // phone reaches the view later, through loadUserInfo's callback, and only if a token
        // exists.
        if (currentUser == null) {
            List<UserInfoResultG> list = userInfoDao.queryAll();
            if (list.size() <= 0) {
                loadUserInfo();
                return;
            }
            currentUser = list.get(0);
        }
        mView.notifyUserPhone(currentUser.getPhone());
    }

    public void showServiceTel(String msg) {
        // getServiceTel is inherited; the error popup is shown only once it supplies the phone
        // number.
        getServiceTel(tel -> {
            showCodeError(msg, tel);
        });
    }

    private void showCodeError(String msg, String tel) {
        mView.notifyCodeError(msg, tel);
    }

    public void checkSelfUpgrade() {
        Map<String, String> param = new HashMap<>(1);
        param.put("userNo", BaseApplication.getInstance().getUserToken());
        // Unlike the other requests, this one does not show the loading state.
        mModel.getSelfNeedToUpgrade(param, new SingleCallBack<BaseResult<SelfNeedUpgradeResultG>>() {
            @Override
            public void onResult(BaseResult<SelfNeedUpgradeResultG> result) {
                if (result.isSuccess()) {
                    // need is compared as a string against TRUE's value, and a non-empty update
                    // token is also required. The token is passed on as the popup's verify code.
                    // UPDATE_SELF is released afterwards in every case, including errors.
                    if (result.getBody().getNeed().equals(BooleanType.TRUE.getValue())
                            && !TextUtil.isEmptyString(result.getBody().getSelfUpdateToken())) {
                        showSelfPassengerUpdate(result.getBody().getSelfUpdateToken());
                    }
                }
                mView.notifyInitialPopup(PassengerPopupType.UPDATE_SELF);
            }

            @Override
            public void onError(Throwable throwable) {
                mView.netError(throwable);
                mView.notifyInitialPopup(PassengerPopupType.UPDATE_SELF);
            }
        });
    }

    public void loadSliderCaptcha(final String account) {
        // Only the account is filled in; the other fields go as empty strings.
        Map<String, String> param = new HashMap<>(5);
        param.put("account", account);
        param.put("answer", "");
        param.put("channelCode", "");
        param.put("imgId", "");
        param.put("userIp", "");
        mView.loading();
        mModel.getSliderCaptcha(param, new SingleCallBack<BaseResult<CaptchaResultG>>() {
            @Override
            public void onResult(BaseResult<CaptchaResultG> result) {
                mView.stopLoading();
                if (result.isSuccessWithOutMsg()) {
                    // Status 211 resends the code with no captcha. Status 210 hands the captcha
                    // data to the view. Status 212 shows the service-phone error and reports send
                    // failure. Other statuses only stop loading.
                    if (result.getBody().getStatusCode().equals("211")) {
                        // If this retry again gets 1016002, sendVerifyCode3 calls back into
                        // loadSliderCaptcha, so the two can alternate until the server answers
                        // otherwise.
                        sendVerifyCode3(account, "", "", 0L);
                    } else if (result.getBody().getStatusCode().equals("210")) {
                        mView.notifySliderCaptcha(result.getBody(), account);
                    } else if (result.getBody().getStatusCode().equals("212")) {
                        showServiceTel(result.getBody().getMsg());
                        mView.notifySendCodeFail();
                    }
                } else {
                    mView.toast(result.getPubResponse().getMsg());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.netError(throwable);
            }
        });
    }

    /**
     * Callbacks the presenter drives; the popup-type methods let the view sequence its initial and
     * pending popups.
     */
    public interface PassengerView extends IBaseView {

        void notifyUserPhone(String phone);

        void notifyInitialPopup(PassengerPopupType type);

        void notifyDeletePassenger(int index);

        void notifyPendingPopup(PassengerPopupType type);

        void notifySendCodeSucceed();

        void notifySendCodeFail();

        void notifyCheckVerifyCode();

        void notifyCodeError(String msg, String tel);

        void notifySliderCaptcha(CaptchaResultG result, String phone);

        void notifyCaptchaVerify(boolean isPass, long startTime);

        void showUpdateSelfPopup(String verifyCode, PassengerResultG passenger);

        void notifyPassengerList();

    }
}
