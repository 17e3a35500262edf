/*
 * Opens the app database through the shared MyOpenHelper and builds a greenDAO DaoMaster and
 * DaoSession on it. getInstance creates a new manager on every call. Because the helper is a
 * process-wide single instance, every manager reaches the same database connection. Each manager
 * still gets its own DaoMaster and session, so entity caches are not shared between managers.
 */
package com.caltevan.ticket.data.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.caltevan.app.MyApplication;
import com.caltevan.ticket.data.dao.bean.DaoMaster;
import com.caltevan.ticket.data.dao.bean.DaoSession;

public class GreenDaoManager {

    private static GreenDaoManager mInstance;

    private static final String DB_NAME = "DB_BST_TICKET_CLIENT.db";

    private SQLiteDatabase db;
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;
    private MyOpenHelper mHelper;
    private Context context;

    public GreenDaoManager(Context context){
        this.context = context;
        // A null context falls back to the application context.
        setDatabase(context==null? MyApplication.getInstance().getApplicationContext():context);
    }
    public static GreenDaoManager getInstance(Context context) {
        return new GreenDaoManager(context);
    }

    private void setDatabase(Context context) {

        if (context == null) {
            return;
        }
        // mHelper is always null on a new manager, so this always goes to
        // MyOpenHelper.getInstance, where only the first call's context and name take effect.
        if (mHelper == null) {
            mHelper = MyOpenHelper.getInstance(context, DB_NAME, null);
        }

        // Opening for writing can create the file or run onUpgrade when the stored schema version
        // is older.
        db = mHelper.getWritableDatabase();
        // 注意：该数据库连接属于 DaoMaster ，所以多个 Session 指的是相同的数据库连接。
        mDaoMaster = new DaoMaster(db);
        mDaoSession = mDaoMaster.newSession();
    }

    public DaoSession getDaoSession() {
        // The session stays null only when setDatabase returned early because no context was
        // available.
        if(mDaoSession==null){
            setDatabase(MyApplication.getInstance().getApplicationContext());
        }
        return mDaoSession;
    }

    public SQLiteDatabase getDb() {
        return db;
    }

    public MyOpenHelper getHelper() {
        return mHelper;
    }

}
