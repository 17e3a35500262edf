/*
 * Maps TabTimeG entities onto the SQLite table TAB_TIME_G through greenDAO's AbstractDao. The
 * static createTable and dropTable methods manage the schema, and bindValues copies an entity's
 * three fields into a prepared statement. readKey and readEntity rebuild entities from cursor
 * columns starting at a given offset. The column order _id, BIZ_TAB_CODE, HISTORY_TIME is shared
 * by the Properties ordinals, the statement bind indexes 1 to 3 and the cursor offsets 0 to 2, so
 * all of them must change together. After an insert, the generated row id is written back into
 * autoId, which is the key that getKey and hasKey report.
 */
package com.caltevan.base.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TAB_TIME_G".
*/
public class TabTimeGDao extends AbstractDao<TabTimeG, Long> {

    public static final String TABLENAME = "TAB_TIME_G";

    /**
     * Properties of entity TabTimeG.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * AutoId is flagged as the primary key and stored in column "_id"; its ordinal 0 matches
         * cursor offset 0 and statement bind index 1.
         */
        public final static Property AutoId = new Property(0, Long.class, "autoId", true, "_id");
        public final static Property BizTabCode = new Property(1, String.class, "bizTabCode", false, "BIZ_TAB_CODE");
        public final static Property HistoryTime = new Property(2, String.class, "historyTime", false, "HISTORY_TIME");
    }


    public TabTimeGDao(DaoConfig config) {
        super(config);
    }
    
    public TabTimeGDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "TAB_TIME_G"
        // (...), so running it against an existing schema does nothing instead of raising an SQL
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TAB_TIME_G\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: autoId
                "\"BIZ_TAB_CODE\" TEXT," + // 1: bizTabCode
                "\"HISTORY_TIME\" TEXT);"); // 2: historyTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TAB_TIME_G\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TabTimeG entity) {
        // Bindings are cleared first so that a null field, which is simply not bound, reads as SQL
        // NULL rather than as a value left over from the previous entity when the statement is
        // reused.
        stmt.clearBindings();
 
        // A null autoId leaves parameter 1 unbound (NULL), which lets the AUTOINCREMENT column
        // assign the id on insert.
        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }
 
        String bizTabCode = entity.getBizTabCode();
        if (bizTabCode != null) {
            stmt.bindString(2, bizTabCode);
        }
 
        String historyTime = entity.getHistoryTime();
        if (historyTime != null) {
            stmt.bindString(3, historyTime);
        }
    }

    /**
     * This overload binds the same three values at the same indexes for the platform
     * SQLiteStatement; both overloads must stay in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TabTimeG entity) {
        stmt.clearBindings();
 
        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }
 
        String bizTabCode = entity.getBizTabCode();
        if (bizTabCode != null) {
            stmt.bindString(2, bizTabCode);
        }
 
        String historyTime = entity.getHistoryTime();
        if (historyTime != null) {
            stmt.bindString(3, historyTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets this entity's columns sit after other columns in a joined cursor; for
        // example, offset 3 reads _id from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TabTimeG readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first so that SQL NULL becomes Java null instead of
        // being read as a value.
        TabTimeG entity = new TabTimeG( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bizTabCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // historyTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TabTimeG entity, int offset) {
        // Refills an existing instance in place, overwriting all three fields including autoId.
        entity.setAutoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBizTabCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setHistoryTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TabTimeG entity, long rowId) {
        // rowId is the SQLite row id of the inserted row; because _id is an INTEGER PRIMARY KEY it
        // equals that row id, so storing it keeps the entity matched to its row.
        entity.setAutoId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TabTimeG entity) {
        // A null entity yields a null key rather than an exception; hasKey below has no such guard
        // and would throw on null.
        if(entity != null) {
            return entity.getAutoId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(TabTimeG entity) {
        return entity.getAutoId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that entities of this type may be updated in place.
        return true;
    }
    
}
