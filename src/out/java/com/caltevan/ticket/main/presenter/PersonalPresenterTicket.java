/*
 * Presenter for the personal-details screen. It updates profile fields and uploads an avatar
 * through the model. After each successful change it calls getUserInfo, which refreshes
 * mUserInfoResult and replaces the stored user row. Loading indicators wrap each request.
 * removeLoginData signs out locally by deleting the stored user and clearing the token, then calls
 * exitSuccess.
 */
package com.caltevan.ticket.main.presenter;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.dao.GreenDaoBaseG;
import com.caltevan.base.data.dao.GreenDaoManagerG;
import com.caltevan.base.data.dao.UserInfoResultG;
import com.caltevan.base.data.dao.UserInfoResultGDao;
import com.caltevan.base.data.global.UploadResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.ticket.http.model.MainModel;
import com.caltevan.ticket.main.PersonalActivityTicket;
import com.caltevan.ticket.main.widget.TicketBaseView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class PersonalPresenterTicket extends TicketBasePresenter<PersonalPresenterTicket.PersonalView, MainModel> {

    /**
     * Must hold the current profile before doUpdateUserInfo runs, since that method reads its
     * fields directly; getUserInfo sets it.
     */
    public UserInfoResultG mUserInfoResult;
    private GreenDaoBaseG<UserInfoResultG, UserInfoResultGDao> userInfoDao;

    /**
     * The activity is passed up as the Context, so the base constructor never needs its fallback
     * here.
     */
    public PersonalPresenterTicket(PersonalActivityTicket context, PersonalView view, MainModel model) {
        super(context, view, model);
        GreenDaoManagerG greenDaoManagerG = new GreenDaoManagerG(mContext);
        userInfoDao = new GreenDaoBaseG<>(greenDaoManagerG.getDaoSession().getUserInfoResultGDao());
    }

    /**
     * An argument of "-1" keeps the current value from mUserInfoResult. For example, ("-1",
     * "newNick", "-1", false) sends the existing name and gender with the new user name. Success
     * with isFinish false calls changeSuccess; success with isFinish true calls notifyBack;
     * failure calls notifyBack only if isFinish is true.
     */
    public void doUpdateUserInfo(String name, String userName, String gender, final boolean isFinish) {

        Map<String, String> params = new HashMap<>();
        params.put("userNo", BaseApplication.getInstance().getUserToken());
        params.put("userName", userName.equals("-1") ? mUserInfoResult.getUserName() : userName);
        params.put("gender", gender.equals("-1") ? mUserInfoResult.getGender().getType() : gender);
        // Null id type or id card is sent as an empty string rather than dropped.
        params.put("idType", mUserInfoResult.getIdType() == null ? "" : mUserInfoResult.getIdType().getType());
        params.put("idCard", mUserInfoResult.getIdCard() != null ? mUserInfoResult.getIdCard() : "");
        params.put("name", name.equals("-1") ? mUserInfoResult.getName() : name);

        mView.loading();
        mModel.updatePersonal(params, new SingleCallBack<BaseResult>() {
            @Override
            public void onResult(BaseResult result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    // A successful update refetches the profile so mUserInfoResult and the stored
                    // row match the server.
                    getUserInfo();
                    if (!isFinish) {
                        mView.changeSuccess();
                        return;
                    }
                } else if (!isFinish) return;
                mView.notifyBack();
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
                // When the screen is closing, it still closes after a network error.
                if (isFinish) mView.notifyBack();
            }

        });
    }

    public void getUserInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("userNo", BaseApplication.getInstance().getUserToken());

        mView.loading();
        mModel.getUserInfo(params, new SingleCallBack<BaseResult<UserInfoResultG>>() {

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }

            @Override
            public void onResult(BaseResult<UserInfoResultG> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    mUserInfoResult = result.getBody();
                    // Deleting first keeps a single stored user row.
                    userInfoDao.deleteAll();
                    userInfoDao.insertOrReplace(result.getBody());
                    mView.notifyUserInfo();
                }
            }
        });
    }

    public void removeLoginData() {
        // 删除本地数据库数据
        userInfoDao.deleteAll();
        // The stored user is removed before the token is cleared, and exitSuccess runs only after
        // both.
        BaseApplication.getInstance().setUserToken("");
        mView.exitSuccess();
    }

    public void uploadHead(String imgBase64, File file) {
        mView.loading();
        mModel.uploadHead(imgBase64, file, new SingleCallBack<UploadResultG>() {

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }

            @Override
            public void onResult(UploadResultG result) {
                mView.stopLoading();
                // A null code means neither success nor a toast; only the exact string "200"
                // counts as success, and any other code shows the server's description.
                if (null != result.getCode()) {
                    if (result.getCode().equals("200")) {
                        getUserInfo();
                        mView.changeSuccess();
                    } else {
                        mView.toast(result.getDesc());
                    }
                }
            }
        });
    }

    public interface PersonalView extends TicketBaseView {
        void notifyUserInfo();

        void changeSuccess();

        void exitSuccess();

        void notifyBack();
    }
}
