/*
 * Keeps one advert in the single-column advertise table as JSON, written with
 * JasonParsons.parseToString and read back with parseToObject. Each method takes a database from
 * the shared SQLiteHelper instance and closes it in finally. Saving deletes every row first, and
 * reading looks only at the first row.
 */
package com.zh.carbyticket.data.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.caltevan.base.util.JasonParsons;
import com.zh.carbyticket.data.bean.AdvertiseConfigResult;

/**
 * DAO for advertise: at most one row, the start-up advert as JSON.
 */
public class AdvertiseDao {

    private SQLiteHelper dbHelper;
    private final String logTag = AdvertiseDao.class.getSimpleName();

    public AdvertiseDao(Context context) {
        dbHelper = SQLiteHelper.getInstance(context);
    }

    public static final String TABLE_NAME = "advertise";
    public static final String ADVERTISE_RESULT = "advertise_result";

    /**
     * 替换保存的广告
     */
    public void createOrUpdateAdvertise(AdvertiseConfigResult result) {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        try {
            // Clearing the table before inserting keeps it at one row at most, whatever was saved
            // before.
            database.execSQL(String.format("DELETE FROM %s", TABLE_NAME));
            // VALUES(?) with one placeholder matches the table's single column, ADVERTISE_RESULT.
            database.execSQL(String.format("INSERT INTO %s VALUES(?)", TABLE_NAME),
                    new Object[]{JasonParsons.parseToString(result)});
        } catch (Exception ex) {
            // Failures are only logged, so the caller gets no signal that nothing was saved.
            Log.e(logTag, "createOrUpdateAdvertise Exception: " + ex.toString());
        } finally {
            database.close();
        }
    }

    /**
     * 没有保存过广告时返回null
     */
    public AdvertiseConfigResult getAdvertise() {
        AdvertiseConfigResult result = null;
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(String.format("SELECT %s FROM %s", ADVERTISE_RESULT, TABLE_NAME), null);
            // moveToFirst is false on an empty table, so the method returns null when nothing was
            // saved.
            if (cursor.moveToFirst()) {
                result = JasonParsons.parseToObject(cursor.getString(0), AdvertiseConfigResult.class);
            }
        } catch (Exception ex) {
            Log.e(logTag, "getAdvertise Exception: " + ex.toString());
        } finally {
            if (cursor != null) cursor.close();
            database.close();
        }
        return result;
    }

    /**
     * This method has no catch, so a database exception reaches the caller, although the handle is
     * still closed.
     */
    public void deleteAdvertise() {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        try {
            database.execSQL(String.format("DELETE FROM %s", TABLE_NAME));
        } finally {
            database.close();
        }
    }
}
