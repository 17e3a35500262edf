/*
 * Base for presenters that keeps a Context and a GreenDaoManager built from it. When no context is
 * passed in, it falls back to the application context.
 */
package com.caltevan.client.mvp;

import android.content.Context;

import com.caltevan.base.BaseApplication;
import com.caltevan.client.data.dao.GreenDaoManager;

public abstract class UtilCarPresenter {

    protected Context mContext;

    protected GreenDaoManager mGreenDaoManager;

    public UtilCarPresenter(Context context) {
        if (null == context) {
            context = BaseApplication.getInstance().getContext();
        }
        mContext = context;
        // If the application context is null as well, the manager stays null here, and
        // getGreenDaoManager tries again on first use.
        if (null == mContext) {
            return;
        }
        mGreenDaoManager = GreenDaoManager.getInstance(mContext);
    }

    public GreenDaoManager getGreenDaoManager() {
        if (null == mGreenDaoManager) {
            mGreenDaoManager = GreenDaoManager.getInstance(BaseApplication.getInstance().getContext());
        }
        return mGreenDaoManager;
    }


}
