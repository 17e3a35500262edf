/*
 * Holds the context, view and model for one screen and opens a database manager on that context;
 * the view reference can be swapped or cleared through attach and detach.
 */
package com.caltevan.base.mvp;

import android.content.Context;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.dao.GreenDaoManagerG;

public abstract class LibBasePresenter<V extends IBaseView, M extends IBaseModel> {

    protected Context mContext;    //上下文
    protected V mView;  //view层
    protected M mModel;  //model层
    protected GreenDaoManagerG mGreenDaoManager;    //数据库

    public LibBasePresenter(Context context, V view, M model){
        // A null context falls back to the activity reported by BaseApplication.
        if (context == null)context = BaseApplication.getInstance().getActivity();
        mContext = context;
        mView = view;
        mModel = model;
        // If no context was found, mGreenDaoManager stays null.
        if (mContext == null)return;
        //初始化数据库
        mGreenDaoManager = new GreenDaoManagerG(mContext);
    }

    //绑定
    protected void attach(V view){
        this.mView = view;
    }

    //解绑
    protected void detach(){
        this.mView = null;
    }

}
