/*
 * Keeps one shared greenDAO database setup: a MyOpenHelper on the fixed file name, a writable
 * connection, a DaoMaster over that connection and one DaoSession from the master. getInstance
 * returns the stored manager and builds a new one when none exists or a non-null caller brings a
 * different application context. With no context, construction and getDaoSession fall back to the
 * BaseApplication context. The two database getters create the helper lazily from the stored
 * context.
 */
package com.caltevan.client.data.dao;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.caltevan.base.BaseApplication;
import com.caltevan.client.data.gen.DaoMaster;
import com.caltevan.client.data.gen.DaoSession;

public class GreenDaoManager {

    @SuppressLint("StaticFieldLeak")
    private static GreenDaoManager mInstance;
    private static final String DB_NAME = "DB_BST_CAR_CLIENT.db";
    /**
     * Holds the application context passed by getInstance, or null; the BaseApplication fallback
     * never writes here, so a later non-null call replaces the instance.
     */
    private Context context;

    public GreenDaoManager(Context context) {
        this.context = context;
        if (context == null) {
            setDatabase(BaseApplication.getInstance().getContext());
        } else {
            setDatabase(context);
        }
    }

    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;
    private MyOpenHelper mHelper;
    private SQLiteDatabase db;

    private MyOpenHelper getHelper() {
        return mHelper;
    }

    //打开数据库，获取数据库引用
    public static synchronized GreenDaoManager getInstance(Context context) {
        // The first call (or one for another application context) builds the shared manager,
        // which opens its helper, connection and session.
        Context app = context == null ? null : context.getApplicationContext();
        // A null caller context reuses whatever instance exists; two activities of one app share
        // an application context, so the second call gets the first manager.
        if (mInstance == null || (app != null && app != mInstance.context)) {
            mInstance = new GreenDaoManager(app);
        }
        return mInstance;
    }

    private SQLiteDatabase getReadableDatabase() {

        if (mHelper == null) {
            mHelper = new MyOpenHelper(context, DB_NAME, null);
        }
        SQLiteDatabase db = mHelper.getReadableDatabase();

        return db;
    }

    private void setDatabase(Context context) {
        // The fields keep whatever they held before.
        if (context == null) {
            return;
        }
        mHelper = new MyOpenHelper(context, DB_NAME, null);
        db = mHelper.getWritableDatabase();
        // 注意：该数据库连接属于 DaoMaster，所以多个 Session 指的是相同的数据库连接。
        mDaoMaster = new DaoMaster(db);
        mDaoSession = mDaoMaster.newSession();
    }

    public DaoSession getDaoSession() {
        if (mDaoSession == null) {
            setDatabase(BaseApplication.getInstance().getContext());
        }
        return mDaoSession;
    }

    public SQLiteDatabase getDb() {
        return db;

    }

    public SQLiteDatabase getWritableDatabase() {
        if (mHelper == null) {
            mHelper = new MyOpenHelper(context, DB_NAME, null);
        }
        return mHelper.getWritableDatabase();
    }


}
