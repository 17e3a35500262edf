/*
 * Defines the app's SQLite database, db_newTickets.db at schema version 3, and hands out one
 * shared helper. onCreate builds the five cache tables with create-if-not-exists, and onUpgrade
 * reuses it. An upgrade therefore adds any missing table while leaving existing tables and their
 * rows as they are.
 */
package com.zh.carbyticket.data.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SQLiteHelper extends SQLiteOpenHelper {

    /**
     * Set once by getInstance. The Context passed on that first call is the one the helper keeps,
     * and contexts passed later are ignored.
     */
    private static SQLiteHelper instance;

    /**
     * 单例模式
     */
    public static SQLiteHelper getInstance(Context context) {
        // Checked again inside the lock so that two threads racing past the first check build only
        // one helper.
        if (instance == null) {
            synchronized (SQLiteHelper.class) {
                if (instance == null) {
                    instance = new SQLiteHelper(context);
                }
            }
        }
        return instance;
    }

    private SQLiteHelper(Context context) {
        super(context, "db_newTickets.db", null, 3);
    }

    /**
     * Lets callers choose another file name, factory or version. getInstance always uses the
     * private constructor instead.
     */
    public SQLiteHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        //创建联系人表
        db.execSQL("create table if not exists contact_list (" +
                "_id string primary key not null,"
                + "open_id string,"
                + "contact_model_data string);");

        //创建用户信息表
        db.execSQL("create table if not exists user_info (" +
                "open_id string primary key not null,"
                + "user_info_result string);");

        //创建默认城市表
        db.execSQL("create table if not exists default_city (" +
                "city string);");
        //创建首页信息表
        db.execSQL("create table if not exists index_result (" +
                "index_result string);");
        //创建广告信息表
        db.execSQL("create table if not exists advertise (" +
                "advertise_result string);");
    }

    @Override

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Switches on the target version only, so an upgrade to 3 from any older version runs this
        // case.
        switch (newVersion) {
            case 3:
                createDefaultCityTable(db);
                break;
        }

        // Runs after the switch on every upgrade. Each statement is create-if-not-exists, so
        // tables already present are skipped with their data intact.
        onCreate(db);
    }

    /**
     * 创建默认城市表
     */
    private void createDefaultCityTable(SQLiteDatabase db) {
        db.execSQL("create table if not exists default_city (city string);");
    }
}
