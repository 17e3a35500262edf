/*
 * Presenter that handles the signed-in user's data in local storage. The constructor builds its
 * own DAO over the user-info table. getUserInfoCache loads the first stored row into the public
 * userInfoResult field on demand. doExitLogin clears the token, the table and that field, so a
 * later getUserInfoCache call queries storage again and returns null.
 */
package com.caltevan.ticket.main.presenter;

import android.content.Context;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.dao.GreenDaoBaseG;
import com.caltevan.base.data.dao.GreenDaoManagerG;
import com.caltevan.base.data.dao.UserInfoResultG;
import com.caltevan.base.data.dao.UserInfoResultGDao;
import com.caltevan.base.util.log.LogF;
import com.caltevan.ticket.http.model.TicketBaseModel;
import com.caltevan.ticket.main.widget.TicketBaseView;

import java.util.List;

public class SecurityPresenterTicket extends TicketBasePresenter<TicketBaseView, TicketBaseModel> {

    /**
     * In-memory copy of the first stored user row; it stays null until getUserInfoCache finds a
     * row, and doExitLogin sets it back to null.
     */
    public UserInfoResultG userInfoResult;

    private GreenDaoBaseG<UserInfoResultG, UserInfoResultGDao> userInfoDao;

    public SecurityPresenterTicket(Context context, TicketBaseView view, TicketBaseModel model) {
        super(context, view, model);
        GreenDaoManagerG greenDaoManagerG = new GreenDaoManagerG(mContext);
        userInfoDao = new GreenDaoBaseG<>(greenDaoManagerG.getDaoSession().getUserInfoResultGDao());
    }

    public void doExitLogin() {
        // The token is cleared before the rows are deleted; the empty string marks the session as
        // signed out for any code that reads getUserToken.
        BaseApplication.getInstance().setUserToken("");
        userInfoDao.deleteAll();
        // Without this reset, getUserInfoCache would keep returning the deleted user after logout,
        // because it only queries storage while this field is null.
        userInfoResult = null;
        LogF.e("doExitLogin", "退出登录");
    }

    public UserInfoResultG getUserInfoCache() {
        // Storage is queried on every call for as long as the cache is null, so an empty table
        // costs one query per call.
        if (null == userInfoResult) {
            List<UserInfoResultG> userInfoResultS = userInfoDao.queryAll();
            if (userInfoResultS.size() > 0) {
                userInfoResult = userInfoResultS.get(0);
            }
        }
        return userInfoResult;
    }
}
