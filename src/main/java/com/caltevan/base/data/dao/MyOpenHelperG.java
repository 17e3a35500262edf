/*
 * Opens the local cache database. When the schema version changes, it throws away every table and
 * creates them afresh instead of migrating rows.
 */
package com.caltevan.base.data.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.database.Database;

/**
 * 本地缓存库（首页配置、广告、登录与用户信息）。这些表只是服务端数据的缓存，
 * 版本升级时删除重建，之后按需重新请求。
 */
public class MyOpenHelperG extends DaoMaster.OpenHelper {

    public MyOpenHelperG(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion);
        // true lets each drop pass over a missing table; onCreate must follow, or the database is
        // left with no tables.
        DaoMaster.dropAllTables(db, true);
        onCreate(db);
    }
}
