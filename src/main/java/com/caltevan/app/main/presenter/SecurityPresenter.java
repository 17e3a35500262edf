/*
 * Keeps the logged-in user's record for a presenter. getUserInfoCache reads the first row of a
 * GreenDao user table on demand and caches it in userInfoResult. doExitLogin clears the app token,
 * empties the table and drops the cache, so the next read queries the database again.
 */
package com.caltevan.app.main.presenter;

import android.content.Context;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.dao.GreenDaoBaseG;
import com.caltevan.base.data.dao.GreenDaoManagerG;
import com.caltevan.base.data.dao.UserInfoResultG;
import com.caltevan.base.data.dao.UserInfoResultGDao;
import com.caltevan.base.util.log.LogF;
import com.caltevan.ticket.main.widget.BaseTicketView;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.TicketBaseModel;

import java.util.List;

public class SecurityPresenter extends BaseTicketPresenter<BaseTicketView,TicketBaseModel> {


    public UserInfoResultG userInfoResult;

    private final GreenDaoBaseG<UserInfoResultG,UserInfoResultGDao> userInfoDao;

    public SecurityPresenter(Context mContext, BaseTicketView mView, TicketBaseModel mModel) {
        super(mContext, mView, mModel);
        // The DAO is built from this.mContext, which the super constructor has set just before.
        GreenDaoManagerG mGreenDaoManager = new GreenDaoManagerG(this.mContext);
        userInfoDao = new GreenDaoBaseG<>(mGreenDaoManager.getDaoSession().getUserInfoResultGDao());
    }

    /**
     * 退出登录
     */
    public void doExitLogin(){
        BaseApplication.getInstance().setUserToken("");
        userInfoDao.deleteAll();
        userInfoResult = null;
        LogF.e("doExitLogin","退出登录");
    }

    /**
     * 获取用户信息
     */
    public UserInfoResultG getUserInfoCache(){
        // The database is read only while the cache is null. Once a user is cached, later table
        // changes are not seen until doExitLogin resets the field. An empty table returns null.
        if(userInfoResult == null){
            List<UserInfoResultG> users = userInfoDao.queryAll();
            if(users.size()>0){
                userInfoResult = users.get(0);
            }
        }
        return userInfoResult;
    }
}
