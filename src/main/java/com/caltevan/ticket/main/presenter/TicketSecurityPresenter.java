/*
 * Caches the signed-in user's profile for a security screen and clears login state on logout.
 * getUserInfoCache reads the first stored profile row once and keeps it in userInfoResult until
 * doExitLogin empties the token, the table and the field together.
 */
package com.caltevan.ticket.main.presenter;

import android.content.Context;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.dao.DaoSession;
import com.caltevan.base.data.dao.GreenDaoBaseG;
import com.caltevan.base.data.dao.GreenDaoManagerG;
import com.caltevan.base.data.dao.UserInfoResultG;
import com.caltevan.base.data.dao.UserInfoResultGDao;
import com.caltevan.base.util.log.LogF;
import com.caltevan.ticket.http.model.TicketBaseModel;
import com.caltevan.ticket.main.widget.BaseTicketView;

import java.util.List;

public class TicketSecurityPresenter extends BaseTicketPresenter<BaseTicketView, TicketBaseModel> {

    /**
     * Holds the loaded profile. Null means it is not loaded yet or no row exists, so the next call
     * queries the table again.
     */
    public UserInfoResultG userInfoResult;

    private final GreenDaoBaseG<UserInfoResultG, UserInfoResultGDao> userInfoDao;

    public TicketSecurityPresenter(Context context, BaseTicketView view, TicketBaseModel model) {
        super(context, view, model);
        GreenDaoManagerG daoManager = new GreenDaoManagerG(mContext);
        DaoSession session = daoManager.getDaoSession();
        userInfoDao = new GreenDaoBaseG<>(session.getUserInfoResultGDao());
    }

    /**
     * 获取个人信息[若存在]
     */
    public UserInfoResultG getUserInfoCache() {
        // The table is queried only when nothing is held, so a profile set earlier is returned
        // without reading storage.
        if (userInfoResult == null) {
            List<UserInfoResultG> userInfoResultGS = userInfoDao.queryAll();
            if (userInfoResultGS.size() > 0) {
                userInfoResult = userInfoResultGS.get(0);
            }
        }
        return userInfoResult;
    }

    /**
     * 退出登录
     */
    public void doExitLogin() {
        BaseApplication.getInstance().setUserToken("");
        userInfoDao.deleteAll();
        // The field must be reset, or getUserInfoCache would keep returning the deleted profile.
        userInfoResult = null;
        LogF.e("doExitLogin","退出登录");
    }
}
