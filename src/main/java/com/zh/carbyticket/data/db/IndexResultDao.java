/*
 * Keeps the home-page data as one serialized string in the index_result table and reads it back.
 * Writes go through createOrUpdateIndex, which first reads the stored string with
 * getIndexSerialize and then inserts, updates or skips, depending on whether that string is
 * absent, different or the same. Each method opens its own handle from the shared SQLiteHelper,
 * keeps it in the database field and closes it before returning. Two calls running at once on one
 * instance therefore share and overwrite that field.
 */
package com.zh.carbyticket.data.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.zh.carbyticket.data.bean.IndexResult;

public class IndexResultDao {

    private SQLiteHelper dbHelper;
    /**
     * Reassigned by every method, so it only ever holds the handle opened most recently.
     */
    private SQLiteDatabase database;
    private final String logTag = IndexResultDao.class.getSimpleName();
    public IndexResultDao(Context context) {
        dbHelper = SQLiteHelper.getInstance(context);
    }

    public static final String TABLE_NAME = "index_result";
    /**
     * Name of the only column of index_result, which has the same name as its table.
     */
    public static final String INDEX_RESULT = "index_result";
    public static final String OPEN_ID = "open_id";

    /**
     * 写入首页数据，有则更新，没有则插入
     *
     * @return 是否写入了数据
     */
    public boolean createOrUpdateIndex(IndexResult indexResult) {

        // Read before the writable handle is opened, because getIndexSerialize closes the database
        // it used. Null means there is no row, or that the read failed, and either case leads to
        // an insert.
        String result = getIndexSerialize();

        database = dbHelper.getWritableDatabase();

        boolean isCreateOrUpdate = false;
        try {
            String indexResultBeanJson = SerializerUtil.Serialize(indexResult);
            // Example: the first save reads null and inserts. A later save whose serialized text
            // differs updates. Saving identical text does neither and returns false.
            if (result == null) {
                // VALUES(?) with a single value works because index_result has exactly one column.
                String sql = String.format("INSERT INTO %s VALUES(?)"
                        , TABLE_NAME);
                database.execSQL(sql, new Object[]{indexResultBeanJson});
                isCreateOrUpdate = true;
            } else if (!result.equals(indexResultBeanJson)) {
                // There is no WHERE clause, so every row in the table receives the new value.
                String sql = String.format("UPDATE %s SET %s=?", TABLE_NAME, INDEX_RESULT);
                database.execSQL(sql, new Object[]{indexResultBeanJson});
                isCreateOrUpdate = true;
            }
        } catch (Exception ex) {
            Log.e(logTag, "createOrUpdateIndex Exception: " + ex.toString());
            isCreateOrUpdate = false;
        } finally {
            database.close();
        }

        return isCreateOrUpdate;
    }

    /**
     * 删除表中信息
     */
    public void deleteIndexInfo() {
        database = dbHelper.getWritableDatabase();
        String sql = String.format("delete from %s ", TABLE_NAME);
        database.execSQL(sql);
        database.close();
    }

    /**
     * 搜索表获取信息
     */
    public IndexResult getIndex() {
        IndexResult indexResult = null;
        database = dbHelper.getReadableDatabase();
        String sql = String.format("SELECT * FROM %s ", TABLE_NAME, OPEN_ID).toString();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(sql, null);
            // If several rows exist, each is deserialized in turn and the last one wins. With no
            // rows, null is returned.
            while (cursor.moveToNext()) {
                String result = cursor.getString(cursor.getColumnIndex(INDEX_RESULT));
                // A deserialize failure or a ClassCastException is caught below, leaving the value
                // from the previous row, or null.
                indexResult = (IndexResult) SerializerUtil.Deserialize(result);
            }
        } catch (Exception ex) {
            Log.e(logTag, "getIndex Exception: " + ex.toString());
        } finally {
            if (cursor != null) cursor.close();
            database.close();
        }
        return indexResult;
    }

    /**
     * 获取首页数据的序列化数据
     */
    public String getIndexSerialize() {
        database = dbHelper.getReadableDatabase();
        String sql = String.format("SELECT * FROM %s ", TABLE_NAME, OPEN_ID);
        String result = null;
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(sql, null);
            // Keeps the last row's string. It stays null when the table is empty or the query
            // throws.
            while (cursor.moveToNext()) {
                result = cursor.getString(cursor.getColumnIndex(INDEX_RESULT));
            }
        } catch (Exception ex) {
            Log.e(logTag, "getIndexSerialize Exception: " + ex.toString());
        } finally {
            if (cursor != null) cursor.close();
            database.close();
        }
        return result;
    }
}
