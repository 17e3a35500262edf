/*
 * Fetches the signed-in user's profile, caches it in a local table and handles logout.
 * loadUserInfo keeps the result in userInfo, replaces the stored row and tells the view. logout
 * clears that table and the stored token. The DAO is built in the constructor from mContext, so it
 * exists before either call.
 */
package com.caltevan.app.main.presenter;

import app.ticket.model.GlobalInfoModel;

import com.caltevan.app.main.PersonalActivity;
import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.dao.GreenDaoBaseG;
import com.caltevan.base.data.dao.GreenDaoManagerG;
import com.caltevan.base.data.dao.UserInfoResultG;
import com.caltevan.base.data.dao.UserInfoResultGDao;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.ticket.main.widget.BaseTicketView;
import com.caltevan.ticket.mvp.BaseTicketPresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * Describe: 个人信息
 */

public class PersonalPresenter extends BaseTicketPresenter<PersonalPresenter.PersonalView, GlobalInfoModel> {

    /**
     * Set only after a successful fetch and null before that.
     */
    public UserInfoResultG userInfo;

    private final GreenDaoBaseG<UserInfoResultG, UserInfoResultGDao> userInfoDao;

    public PersonalPresenter(PersonalActivity activity, PersonalView view, GlobalInfoModel model) {
        super(activity, view, model);
        // A new GreenDaoManagerG is built for each presenter, and its session's user DAO backs
        // userInfoDao.
        GreenDaoManagerG greenDaoManager = new GreenDaoManagerG(mContext);
        userInfoDao = new GreenDaoBaseG<>(greenDaoManager.getDaoSession().getUserInfoResultGDao());
    }


    public void loadUserInfo() {
        Map<String,String> map = new HashMap<>(1);
        // The current user token is sent as the userNo parameter.
        map.put("userNo", BaseApplication.getInstance().getUserToken());
        mView.loading();
        mModel.getUserInfo(map, new SingleCallBack<BaseResult<UserInfoResultG>>() {
            @Override
            public void onResult(BaseResult<UserInfoResultG> result) {
                mView.stopLoading();
                if (result.isSuccess()){
                    userInfo = result.getBody();
                    // Deleting every row before inserting keeps at most this one user record
                    // cached.
                    userInfoDao.deleteAll();
                    userInfoDao.insertOrReplace(result.getBody());
                    mView.notifyUserInfo();
                }
            }

            @Override
            public void onError(Throwable error) {
                mView.netError(error);
            }
        });
    }

    /**
     * 退出登录
     */
    public void logout() {
        // Clearing the cached profile and setting the token to an empty string together mark the
        // user as signed out, before the view is told.
        userInfoDao.deleteAll();
        BaseApplication.getInstance().setUserToken("");
        mView.exitSuccess();
    }

    /**
     * Of this interface's own methods, this presenter calls only exitSuccess and notifyUserInfo.
     */
    public interface PersonalView extends BaseTicketView {

        void notifyBack();

        /**退出成功**/
        void exitSuccess();

        void notifyUserInfo();

        void changeSuccess();
    }
}
