/*
 * Shared base for the ticket presenters: it keeps a context, a view to notify, and a model that
 * runs requests and holds their RxJava disposables. Subclasses register subscriptions through
 * addDisposable, and the screen calls detach and dispose when it goes away.
 */
package com.caltevan.ticket.main.presenter;

import android.content.Context;
import android.os.Build;

import com.caltevan.base.BaseApplication;
import com.caltevan.app.MyApplication;
import com.caltevan.ticket.data.dao.GreenDaoManager;
import com.caltevan.ticket.http.model.TicketBaseModel;
import com.caltevan.ticket.main.widget.BaseTicketView;
import com.caltevan.ticket.util.AppUtil;

import io.reactivex.disposables.Disposable;

public abstract class BaseTicketPresenter<V extends BaseTicketView, M extends TicketBaseModel> {

    public String mAppName, mAppSystem, mAppVersion;

    protected Context mContext;

    protected V mView;

    protected M mModel;

    protected GreenDaoManager mGreenDaoManager;

    public BaseTicketPresenter(Context context, V view, M model) {

        if (context == null) context = BaseApplication.getInstance().getActivity();

        mContext = context;
        mView = view;
        mModel = model;

        // Without any context, the database manager and the app info strings stay null;
        // getGreenDaoManager later fills the manager from the application context.
        if (context == null) return;

        mGreenDaoManager = new GreenDaoManager(context);

        mAppName = AppUtil.getMetaData("app_name");
        // Stored as text, so API level 28 becomes "28".
        mAppSystem = "" + Build.VERSION.SDK_INT;
        mAppVersion = AppUtil.getVersionName();

    }

    public void addDisposable(Disposable subscription) {
        mModel.addDisposable(subscription);
    }

    public void detach() {
        mView = null;
    }

    public void dispose() {
        mModel.dispose();
    }

    public GreenDaoManager getGreenDaoManager() {

        if (mGreenDaoManager == null) {
            mGreenDaoManager = GreenDaoManager.getInstance(MyApplication.getInstance().getApplicationContext());
        }

        return mGreenDaoManager;

    }

}
