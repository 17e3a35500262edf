/*
 * Keeps a process-wide manager that opens the named SQLite file through MyOpenHelperG, wraps the
 * writable database in a DaoMaster and keeps one DaoSession from it. getInstance reuses the shared
 * instance unless a different application context is passed. The constructor opens the database at
 * once, and with a null context it falls back to the BaseApplication context. If setup did not
 * run, getDaoSession retries it with that fallback context.
 */
package com.caltevan.base.data.dao;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.caltevan.base.BaseApplication;

public class GreenDaoManagerG {

    private static final String DB_NAME = "DB_BST_LIB_CLIENT_1.db";

    /**
     * The static instance keeps a Context, which is why the lint check is suppressed; getInstance
     * passes the application context rather than the caller's own.
     */
    @SuppressLint("StaticFieldLeak")
    private static GreenDaoManagerG mInstance = null;

    private final Context context;
    private DaoSession mDaoSession;

    private SQLiteDatabase db;

    private MyOpenHelperG mHelper;


    public GreenDaoManagerG(Context context) {
        this.context = context;
        setDatabase(context==null?BaseApplication.getInstance().getContext():context);
    }

    /**
     * Returns the shared manager, creating it on the first call (or for another application
     * context); its constructor opens the helper and writable database.
     */
    public static synchronized GreenDaoManagerG getInstance(Context context) {
        Context app = context == null ? null : context.getApplicationContext();
        // A null context reuses any existing instance. A non-null application context that differs
        // from the stored one builds a new manager and opens the database again.
        if (mInstance == null || (app != null && app != mInstance.context)) {
            mInstance = new GreenDaoManagerG(app);
        }
        return mInstance;
    }

    private SQLiteDatabase getReadableDatabase() {

        if (mHelper == null) {
            mHelper = new MyOpenHelperG(context, DB_NAME, null);
        }
        return mHelper.getReadableDatabase();
    }

    private void setDatabase(Context context) {

        // With a null context, the helper, db and session stay null until getDaoSession runs the
        // setup again.
        if (context == null) {
            return;
        }

        mHelper = new MyOpenHelperG(context, DB_NAME, null);
        db = mHelper.getWritableDatabase();
        DaoMaster mDaoMaster = new DaoMaster(db);
        mDaoSession = mDaoMaster.newSession();
    }

    public DaoSession getDaoSession() {

        if (mDaoSession == null) {
            // The stored context field stays as it was; only the helper, db and session are
            // replaced.
            setDatabase(BaseApplication.getInstance().getContext());
        }

        return mDaoSession;
    }

    public SQLiteDatabase getDb() {
        return db;
    }

    public MyOpenHelperG getHelper() {
        return mHelper;
    }

    public SQLiteDatabase getWritableDatabase() {
        // The helper is created lazily from the stored context when setDatabase never ran.
        if (mHelper == null) {
            mHelper = new MyOpenHelperG(context, DB_NAME, null);
        }
        return mHelper.getWritableDatabase();
    }

}
