/*
 * Keeps one City, located by IP, in the single-column default_city table as SerializerUtil text.
 * createOrUpdateCity compares the new text with the saved one and rewrites only when they differ.
 * getCity deserializes the stored row. Both go through getCitySerialize, which opens and closes
 * its own handle.
 */
package com.zh.carbyticket.data.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.zh.carbyticket.data.bean.City;

/**
 * DAO for default_city: at most one row, the serialized City located by IP.
 */
public class DefaultCityDao {

    private SQLiteHelper dbHelper;
    private final String logTag = DefaultCityDao.class.getSimpleName();

    public DefaultCityDao(Context context) {
        dbHelper = SQLiteHelper.getInstance(context);
    }

    public static final String TABLE_NAME = "default_city";
    public static final String CITY = "city";

    /**
     * 保存默认城市
     *
     * @return 是否写入了数据（与已保存的相同时不写）
     */
    public boolean createOrUpdateCity(City city) {
        // This read is outside the try, so a database error here reaches the caller instead of
        // returning false.
        String saved = getCitySerialize();
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        boolean isCreateOrUpdate = false;
        try {
            String cityText = SerializerUtil.Serialize(city);
            // saved is null when nothing is stored, so the first save always writes. An identical
            // city returns false and touches nothing.
            if (!cityText.equals(saved)) {
                // Deleting before inserting keeps the table at one row at most.
                database.execSQL(String.format("DELETE FROM %s", TABLE_NAME));
                database.execSQL(String.format("INSERT INTO %s VALUES(?)", TABLE_NAME), new Object[]{cityText});
                isCreateOrUpdate = true;
            }
        } catch (Exception ex) {
            Log.e(logTag, "createOrUpdateCity Exception: " + ex.toString());
        } finally {
            database.close();
        }
        return isCreateOrUpdate;
    }

    /**
     * 没有保存过时返回null
     */
    public City getCity() {
        // Unlike the save path, read errors are caught here, so a database failure or a stored
        // object that is not a City gives null.
        try {
            String saved = getCitySerialize();
            return saved == null ? null : (City) SerializerUtil.Deserialize(saved);
        } catch (Exception ex) {
            Log.e(logTag, "getCity Exception: " + ex.toString());
            return null;
        }
    }

    private String getCitySerialize() {
        String result = null;
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(String.format("SELECT %s FROM %s", CITY, TABLE_NAME), null);
            // Only the first row is read; the save path keeps the table at one row.
            if (cursor.moveToFirst()) {
                result = cursor.getString(0);
            }
        } finally {
            if (cursor != null) cursor.close();
            database.close();
        }
        return result;
    }
}
