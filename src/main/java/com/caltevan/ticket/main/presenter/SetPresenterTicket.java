/*
 * Presenter for a settings screen whose one job is signing out. It clears the stored user token
 * and every user-info row through its own DAO, then calls SetView.notifyExitLogin so the screen
 * can react. Local state is wiped before the view is told, so the view never sees stale login
 * data.
 */
package com.caltevan.ticket.main.presenter;

import android.content.Context;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.dao.GreenDaoBaseG;
import com.caltevan.base.data.dao.GreenDaoManagerG;
import com.caltevan.base.data.dao.UserInfoResultG;
import com.caltevan.base.data.dao.UserInfoResultGDao;
import com.caltevan.ticket.http.model.MainModel;
import com.caltevan.ticket.main.widget.TicketBaseView;

public class SetPresenterTicket extends TicketBasePresenter<SetPresenterTicket.SetView, MainModel> {

    private GreenDaoBaseG<UserInfoResultG, UserInfoResultGDao> userInfoDao;

    private boolean exitFlag = false;

    public SetPresenterTicket(Context context, SetView view, MainModel model) {
        super(context, view, model);

        GreenDaoManagerG greenDaoManagerG = new GreenDaoManagerG(mContext);
        userInfoDao = new GreenDaoBaseG<>(greenDaoManagerG.getDaoSession().getUserInfoResultGDao());
    }

    public void doExitLogin() {
        // The order matters: the token and stored rows are gone before notifyExitLogin runs, so
        // anything the view does in response already sees the signed-out state.
        BaseApplication.getInstance().setUserToken("");
        userInfoDao.deleteAll();
        mView.notifyExitLogin();
    }

    public interface SetView extends TicketBaseView {

        /**
         * Called once doExitLogin has finished clearing local login data.
         */
        void notifyExitLogin();

    }

}
