/*
 * Caches one serialized UserInfoResult per open id in the user_info table. createOrUpdateUserInfo
 * reads the stored string for that id through getUserSerializeInfo, then inserts, updates or skips
 * depending on whether it is missing, different or equal. Every method opens a handle from the
 * shared SQLiteHelper into the database field and closes it before returning. Open ids pass
 * through String.valueOf, so a null id is stored and looked up as the text "null".
 */
package com.zh.carbyticket.data.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.zh.carbyticket.data.bean.UserInfoResult;

public class UserInfoDao {

    private SQLiteHelper dbHelper;
    /**
     * Reassigned by every method, so it only ever holds the handle opened most recently.
     */
    private SQLiteDatabase database;
    private final String logTag = UserInfoDao.class.getSimpleName();
    public UserInfoDao(Context context) {
        dbHelper = SQLiteHelper.getInstance(context);
    }

    public static final String TABLE_NAME = "user_info";
    public static final String USER_INFO_RESULT = "user_info_result";
    public static final String OPEN_ID = "open_id";

    /**
     * 写入数据库，有则更新，没有则插入
     *
     * @return 是否写入了数据
     */
    public boolean createOrUpdateUserInfo(String openId, UserInfoResult userInfoResult) {
        // Done before opening the writable handle, since the read closes its own. A failed read
        // also returns null and leads to an insert.
        String result = getUserSerializeInfo(openId);

        database = dbHelper.getWritableDatabase();

        //是否写入了数据
        boolean isCreateOrUpdate = false;
        try {
            String userInfoResultJson = SerializerUtil.Serialize(userInfoResult);
            // Example: the first save for id A inserts. Saving a changed result for A updates.
            // Saving the same result again writes nothing and returns false.
            if (result == null) {
                // Values bind in column order, open_id then user_info_result, matching the table
                // created in SQLiteHelper.
                String sql = String.format("INSERT INTO %s VALUES(?,?)"
                        , TABLE_NAME);
                database.execSQL(sql, new Object[]{String.valueOf(openId), userInfoResultJson});
                isCreateOrUpdate = true;
            } else if (!result.equals(userInfoResultJson)) {
                // Scoped to one open id. Because open_id is the primary key, at most one row
                // changes.
                String sql = String.format("UPDATE %s SET %s=? WHERE %s=?", TABLE_NAME, USER_INFO_RESULT, OPEN_ID);
                database.execSQL(sql, new Object[]{userInfoResultJson, String.valueOf(openId)});
                isCreateOrUpdate = true;
            }
        } catch (Exception ex) {
            Log.e(logTag, "createOrUpdateUserInfo Exception: " + ex.toString());
            isCreateOrUpdate = false;
        } finally {
            database.close();
        }
        return isCreateOrUpdate;
    }

    /**
     * 删除表中信息
     */
    public void deleteUserInfo(String openId) {
        database = dbHelper.getWritableDatabase();
        // Removes only that user's row. Having no row for the id is not an error.
        String sql = String.format("delete from %s where %s=? ", TABLE_NAME, OPEN_ID);
        database.execSQL(sql, new Object[]{String.valueOf(openId)});
        database.close();
    }

    /**
     * 搜索数据库获取信息
     */
    public UserInfoResult getUserInfo(String openId) {
        UserInfoResult userInfoResult = null;
        database = dbHelper.getReadableDatabase();
        String sql = String.format("SELECT * FROM %s WHERE %s=?", TABLE_NAME, OPEN_ID).toString();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(sql, new String[]{String.valueOf(openId)});
            // Since open_id is the primary key, the loop sees at most one row. No matching row
            // gives null.
            while (cursor.moveToNext()) {
                String result = cursor.getString(cursor.getColumnIndex(USER_INFO_RESULT));
                // A deserialize failure or ClassCastException is caught below and yields null.
                userInfoResult = (UserInfoResult) SerializerUtil.Deserialize(result);
            }
        } catch (Exception ex) {
            Log.e(logTag, "getUserInfo Exception: " + ex.toString());
        } finally {
            if (cursor != null) cursor.close();
            database.close();
        }
        return userInfoResult;
    }

    /**
     * 获取UserInfo的序列化数据
     */
    public String getUserSerializeInfo(String openId) {
        database = dbHelper.getReadableDatabase();
        String sql = String.format("SELECT * FROM %s WHERE %s=?", TABLE_NAME, OPEN_ID);
        String result = null;
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(sql, new String[]{String.valueOf(openId)});
            // Result stays null when no row matches or the query throws.
            while (cursor.moveToNext()) {
                result = cursor.getString(cursor.getColumnIndex(USER_INFO_RESULT));
            }
        } catch (Exception ex) {
            Log.e(logTag, "getUserSerializeInfo Exception: " + ex.toString());
        } finally {
            if (cursor != null) cursor.close();
            database.close();
        }
        return result;
    }
}
