/*
 * Backs the personal-info screen: it sends profile edits, reloads the profile and clears login
 * state. doUpdateUserInfo builds every unchanged field from mUserInfoResult, so that field must be
 * set before an edit is sent. A successful update calls getUserInfo, which refreshes both the
 * field and the single stored profile row.
 */
package com.caltevan.ticket.main.presenter;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.dao.GreenDaoBaseG;
import com.caltevan.base.data.dao.GreenDaoManagerG;
import com.caltevan.base.data.dao.UserInfoResultG;
import com.caltevan.base.data.dao.UserInfoResultGDao;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.ticket.http.model.MainModel;
import com.caltevan.ticket.main.PersonalActivity;
import com.caltevan.ticket.main.widget.BaseTicketView;

import java.util.HashMap;
import java.util.Map;

public class TicketPersonalPresenter extends BaseTicketPresenter<TicketPersonalPresenter.PersonalView, MainModel> {

    public interface PersonalView extends BaseTicketView {
        /**
         * 更新个人信息
         */
        void notifyUserInfo();

        /**
         * 修改信息成功
         */
        void changeSuccess();

        /**
         * 返回
         */
        void notifyBack();

        /**
         * 退出登录
         */
        void exitSuccess();
    }

    /**
     * Current profile. It supplies every field the caller does not change in an update request.
     */
    public UserInfoResultG mUserInfoResult;
    private final GreenDaoBaseG<UserInfoResultG, UserInfoResultGDao> userInfoDao;

    public TicketPersonalPresenter(PersonalActivity activity, PersonalView view, MainModel model) {
        super(activity, view, model);
        GreenDaoManagerG daoManager = new GreenDaoManagerG(mContext);
        userInfoDao = new GreenDaoBaseG<>(daoManager.getDaoSession().getUserInfoResultGDao());
    }

    /**
     * 修改个人信息
     * @param sex  性别，"-1"时沿用当前性别
     * @param isExit 完成后是否返回
     */
    public void doUpdateUserInfo(String sex, final boolean isExit) {
        Map<String, String> param = new HashMap<>(6);
        param.put("userNo", BaseApplication.getInstance().getUserToken());
        param.put("userName", mUserInfoResult.getUserName());
        // "-1" keeps the current gender and any other value is sent as given. For example, sex
        // "-1" sends the type string of the stored gender.
        param.put("gender", "-1".equals(sex) ? mUserInfoResult.getGender().getType() : sex);
        // A missing ID type or ID number is sent as an empty string, not left out.
        param.put("idType", mUserInfoResult.getIdType() == null ? "" : mUserInfoResult.getIdType().getType());
        param.put("idCard", mUserInfoResult.getIdCard() != null ? mUserInfoResult.getIdCard() : "");
        param.put("name", mUserInfoResult.getName());
        mView.loading();
        ((MainModel) mModel).updatePersonal(param, new SingleCallBack<BaseResult<Object>>() {
            @Override
            public void onResult(BaseResult<Object> result) {
                mView.stopLoading();
                // On success the profile is reloaded, then the screen either reports success and
                // stays (isExit false) or goes back. On failure it goes back only when isExit is
                // true; with isExit false, failure does nothing further.
                if (result.isSuccess()) {
                    getUserInfo();
                    if (!isExit) {
                        mView.changeSuccess();
                        return;
                    }
                } else if (!isExit) {
                    return;
                }
                mView.notifyBack();
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
                // On a network error the screen still leaves when an exit was requested.
                if (isExit) {
                    mView.notifyBack();
                }
            }
        });
    }

    public void getUserInfo() {
        Map<String, String> maps = new HashMap<>(1);
        maps.put("userNo", BaseApplication.getInstance().getUserToken());
        mView.loading();
        ((MainModel) mModel).getUserInfo(maps, new SingleCallBack<BaseResult<UserInfoResultG>>() {
            @Override
            public void onResult(BaseResult<UserInfoResultG> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    mUserInfoResult = result.getBody();
                    // Delete-then-insert keeps exactly one stored profile row.
                    userInfoDao.deleteAll();
                    userInfoDao.insertOrReplace(result.getBody());
                    mView.notifyUserInfo();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * 移除登录态
     */
    public void removeLoginData() {
        // Clears the stored profile and the token before notifying the view. mUserInfoResult
        // itself is left unchanged.
        userInfoDao.deleteAll();
        BaseApplication.getInstance().setUserToken("");
        mView.exitSuccess();
    }

}
