/*
 * Generic base for the ticket presenters. It holds the context, view and model, and a
 * GreenDaoManager for local storage. It also reads the app name, Android SDK level and version
 * name once in the constructor, for subclasses to use. A null context falls back to the
 * application's current activity. If that is also null, construction stops early and the storage
 * manager and app fields stay null. getGreenDaoManager then covers the storage case by building
 * the manager lazily from the singleton.
 */
package com.caltevan.ticket.main.presenter;

import android.content.Context;
import android.os.Build;

import com.caltevan.base.BaseApplication;
import com.caltevan.app.MyApplication;
import com.caltevan.ticket.data.dao.GreenDaoManager;
import com.caltevan.ticket.http.model.TicketBaseModel;
import com.caltevan.ticket.main.widget.TicketBaseView;
import com.caltevan.ticket.util.AppUtil;

public abstract class TicketBasePresenter<V extends TicketBaseView, M extends TicketBaseModel> {

    protected Context mContext;
    protected V mView;
    protected M mModel;

    protected GreenDaoManager mGreenDaoManager;

    /**
     * Null when no context was available at construction; otherwise mAppSystem holds the SDK level
     * as text, for example "30" on API 30.
     */
    public String mAppName,mAppSystem,mAppVersion;

    public TicketBasePresenter(Context context, V view, M model) {
        if (null == context) {
            context = BaseApplication.getInstance().getActivity();
        }
        mContext = context;
        mView = view;
        mModel = model;
        // Beyond this point a context is required, so the view and model are still stored even
        // when the rest is skipped.
        if(null==mContext) return;
        mGreenDaoManager = new GreenDaoManager(mContext);

        mAppName = AppUtil.getMetaData("app_name");
        mAppSystem = Build.VERSION.SDK_INT + "";
        mAppVersion = AppUtil.getVersionName();
    }

    /**
     * attach and detach only swap mView; once detach has run, any view call from a pending
     * callback in a subclass would act on null.
     */
    protected void attach(V view) {
        this.mView = view;
    }

    protected void detach() {
        this.mView = null;
    }

    public GreenDaoManager getGreenDaoManager() {
        // The lazy fallback uses the application context, so it works even when the constructor
        // returned early.
        if (null == mGreenDaoManager) {
            mGreenDaoManager = GreenDaoManager.getInstance(MyApplication.getInstance().getApplicationContext());
        }
        return mGreenDaoManager;
    }
}
