/*
 * Wraps the station database opened through CopyUserInform. Construction adds any missing outlet
 * columns. It offers raw queries returning Cursors, plus batch insert and update methods. Every
 * batch method goes through runInTransaction, which binds each row map to the SQL placeholders in
 * the order of a key array. Each key array must therefore follow its statement's column order.
 * Callers must close returned Cursors and call closeDB when done.
 */
package com.zh.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 车站数据库（userinform.db，由CopyUserInform从raw预置）：出发站ZORIGIN_STATIONS、到达站ZTARGET_STATIONS
 * 和售票网点s_stationNetInfo；服务器下发的数据按ZTABLEID（服务器的id）新增或更新。
 */
public class DBM {

    private static final String TAG = "DBM";

    /**
     * One connection, held for the object's lifetime.
     */
    private final SQLiteDatabase db;

    public DBM(Context context) {
        db = new CopyUserInform(context).OpenDataBase();
        // Runs on every construction. A column is added only when absent, so repeats change
        // nothing.
        ensureNetColumns();
    }

    /**
     * 预置库的s_stationNetInfo只有id和netName，补上网点的其余字段
     */
    private void ensureNetColumns() {
        ArrayList<String> columns = new ArrayList<>();
        Cursor c = db.rawQuery("PRAGMA table_info(s_stationNetInfo)", null);
        try {
            while (c.moveToNext()) {
                columns.add(c.getString(c.getColumnIndex("name")));
            }
        } finally {
            c.close();
        }
        for (String column : new String[]{"infoid", "netAddress", "netTel", "latitude", "longitude"}) {
            if (!columns.contains(column)) {
                // Existing rows get NULL in the new column.
                db.execSQL("ALTER TABLE s_stationNetInfo ADD COLUMN " + column + " VARCHAR");
            }
        }
    }

    /**
     * 执行给定的SQL，出错时只记录
     */
    public void addSql(String sql) {
        // Failures are only logged, so callers cannot tell whether the SQL ran.
        try {
            db.execSQL(sql);
        } catch (Exception e) {
            Log.e(TAG, "addSql: " + e);
        }
    }

    public void closeDB() {
        db.close();
    }

    /**
     * 本地已有的最大出发站id（列id），没有时为""
     */
    public Cursor selectAllBegin() {
        // CAST compares ids as numbers, so 10 beats 9. An empty table gives NULL, which ifnull
        // turns into ''.
        return db.rawQuery("SELECT ifnull(max(CAST(ZTABLEID AS INTEGER)),'') AS id FROM ZORIGIN_STATIONS", null);
    }

    /**
     * 本地已有的最大到达站id（列ZTABLEID），没有时为""
     */
    public Cursor selectAllEnd() {
        return db.rawQuery("SELECT ifnull(max(CAST(ZTABLEID AS INTEGER)),'') AS ZTABLEID FROM ZTARGET_STATIONS", null);
    }

    /**
     * 某出发站id的记录数（列count）
     */
    public Cursor queryAtartId(String id) {
        // A count above 0 means the id already exists locally.
        return db.rawQuery("SELECT count(*) AS count FROM ZORIGIN_STATIONS WHERE ZTABLEID=?", new String[]{String.valueOf(id)});
    }

    /**
     * 某到达站id的记录数（列count）
     */
    public Cursor queryTargetId(String id) {
        return db.rawQuery("SELECT count(*) AS count FROM ZTARGET_STATIONS WHERE ZTABLEID=?", new String[]{String.valueOf(id)});
    }

    /**
     * 某出发站可到达的站
     */
    public Cursor queryTheCursor(String carryStaName) {
        // The name is bound as a parameter, not spliced into the SQL.
        return db.rawQuery("SELECT ZSTOP_NAME,ZFULL_NAME,ZSHORT_NAME,ZCARRY_STA_ID FROM ZTARGET_STATIONS WHERE ZCARRY_STA_NAME=?",
                new String[]{String.valueOf(carryStaName)});
    }

    /**
     * 所有售票网点
     */
    public Cursor queryMap() {
        // These columns are filled from rows written by endInNet and added by ensureNetColumns.
        return db.rawQuery("SELECT netName,netAddress,netTel,latitude,longitude FROM s_stationNetInfo", null);
    }

    /**
     * 新增出发站
     */
    public void beginTran(ArrayList<HashMap<String, String>> list) {
        runInTransaction("INSERT INTO ZORIGIN_STATIONS(ZVERSION,ZCITY_NAME,ZCITY_ID,ZEN_NAME,ZFULL_NAME,ZIS_CONNECTED,"
                + "ZIS_PRE_SELL,ZPARENT_ID,ZPROVINCE_ALIAS,ZPROVINCE_ID,ZPROVINCE_NAME,ZSHORT_NAME,ZTABLEID) "
                + "VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?)", list, ORIGIN_KEYS);
    }

    /**
     * 更新已有的出发站
     */
    public void beginUpTran(ArrayList<HashMap<String, String>> list) {
        // The insert's key array also works here because "id" comes last and binds to WHERE
        // ZTABLEID=?.
        runInTransaction("UPDATE ZORIGIN_STATIONS SET ZVERSION=?,ZCITY_NAME=?,ZCITY_ID=?,ZEN_NAME=?,ZFULL_NAME=?,"
                + "ZIS_CONNECTED=?,ZIS_PRE_SELL=?,ZPARENT_ID=?,ZPROVINCE_ALIAS=?,ZPROVINCE_ID=?,ZPROVINCE_NAME=?,"
                + "ZSHORT_NAME=? WHERE ZTABLEID=?", list, ORIGIN_KEYS);
    }

    /**
     * 新增到达站
     */
    public void endTran(ArrayList<HashMap<String, String>> list) {
        runInTransaction("INSERT INTO ZTARGET_STATIONS(ZVERSION,ZCITY_ID,ZEN_NAME,ZFULL_NAME,ZSHORT_NAME,ZCARRY_STA_NAME,"
                + "ZSTOP_NAME,ZCARRY_STA_ID,ZSTARTING_CITY_ID,ZTABLEID) VALUES(?,?,?,?,?,?,?,?,?,?)", list, TARGET_KEYS);
    }

    /**
     * 更新已有的到达站
     */
    public void endUpTran(ArrayList<HashMap<String, String>> list) {
        // Same key order as endTran, with "id" last for the WHERE clause.
        runInTransaction("UPDATE ZTARGET_STATIONS SET ZVERSION=?,ZCITY_ID=?,ZEN_NAME=?,ZFULL_NAME=?,ZSHORT_NAME=?,"
                + "ZCARRY_STA_NAME=?,ZSTOP_NAME=?,ZCARRY_STA_ID=?,ZSTARTING_CITY_ID=? WHERE ZTABLEID=?", list, TARGET_KEYS);
    }

    /**
     * 新增或替换售票网点（按服务器id）
     */
    public void endInNet(ArrayList<HashMap<String, String>> list) {
        // Replaces a row only when a uniqueness constraint conflicts; otherwise the row is
        // inserted.
        runInTransaction("INSERT OR REPLACE INTO s_stationNetInfo(id,infoid,netName,netAddress,netTel,latitude,longitude) "
                + "VALUES(?,?,?,?,?,?,?)", list, NET_KEYS);
    }

    /**
     * Row-map keys in placeholder order: twelve values, then "id" last.
     */
    private static final String[] ORIGIN_KEYS = {"version", "city_name", "city_id", "en_name", "full_name",
            "is_connected", "is_pre_sell", "parent_id", "province_alias", "province_id", "province_name",
            "short_name", "id"};

    private static final String[] TARGET_KEYS = {"version", "city_id", "en_name", "full_name", "short_name",
            "carry_sta_name", "stop_name", "carry_sta_id", "starting_city_id", "id"};

    /**
     * Row-map keys in the order of endInNet's seven columns.
     */
    private static final String[] NET_KEYS = {"id", "infoid", "netinfoname", "netaddress", "nettel", "latitude",
            "longitude"};

    /**
     * All rows run in one transaction. Any exception skips setTransactionSuccessful, so
     * endTransaction rolls back every row. The exception is logged and rethrown.
     */
    private void runInTransaction(String sql, ArrayList<HashMap<String, String>> list, String[] keys) {
        db.beginTransaction();
        try {
            for (HashMap<String, String> map : list) {
                Object[] values = new Object[keys.length];
                for (int i = 0; i < keys.length; i++) {
                    // A key missing from the map binds SQL NULL.
                    values[i] = map.get(keys[i]);
                }
                db.execSQL(sql, values);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e(TAG, "transaction: " + e);
            throw e;
        } finally {
            // endTransaction commits only when setTransactionSuccessful was reached.
            db.endTransaction();
        }
    }
}
