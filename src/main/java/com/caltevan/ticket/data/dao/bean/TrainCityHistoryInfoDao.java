/*
 * Maps TrainCityHistoryInfo to the TRAIN_CITY_HISTORY_INFO SQLite table through greenDAO's
 * AbstractDao, keyed by the Long daoId in the _id column. Every mapping keeps one column order,
 * from _id at position 0 to HISTORY_TIME at 8: the Properties ordinals, createTable, both
 * bindValues methods and both readEntity methods. Inserts bind fields as statement parameters at
 * ordinal plus one. Reads take cursor columns starting at an offset, and after an insert the
 * generated row id is written back into the entity. Adding a column means changing all of these in
 * step.
 */
package com.caltevan.ticket.data.dao.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TRAIN_CITY_HISTORY_INFO".
*/
public class TrainCityHistoryInfoDao extends AbstractDao<TrainCityHistoryInfo, Long> {

    /**
     * The table name used by greenDAO for this entity; createTable and dropTable spell the same
     * name literally.
     */
    public static final String TABLENAME = "TRAIN_CITY_HISTORY_INFO";

    /**
     * Properties of entity TrainCityHistoryInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property's first argument is its column position, used both as the cursor index in
         * readEntity and, plus one, as the bind index. The true flag marks this one as the primary
         * key.
         */
        public final static Property DaoId = new Property(0, Long.class, "daoId", true, "_id");
        public final static Property StationNo = new Property(1, String.class, "stationNo", false, "STATION_NO");
        public final static Property StationName = new Property(2, String.class, "stationName", false, "STATION_NAME");
        public final static Property Alias = new Property(3, String.class, "alias", false, "ALIAS");
        public final static Property ShortName = new Property(4, String.class, "shortName", false, "SHORT_NAME");
        public final static Property FullName = new Property(5, String.class, "fullName", false, "FULL_NAME");
        public final static Property HighLight = new Property(6, String.class, "highLight", false, "HIGH_LIGHT");
        /**
         * int.class marks a non-nullable field, matching the NOT NULL column and the unguarded
         * getInt in readEntity.
         */
        public final static Property HistoryType = new Property(7, int.class, "historyType", false, "HISTORY_TYPE");
        public final static Property HistoryTime = new Property(8, String.class, "historyTime", false, "HISTORY_TIME");
    }


    public TrainCityHistoryInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session variant is passed to AbstractDao; the one-argument constructor leaves the
     * session out.
     */
    public TrainCityHistoryInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing when the table already exists instead
        // of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With AUTOINCREMENT, SQLite never reuses the id of a deleted row. The column order here
        // must match the Properties ordinals.
        db.execSQL("CREATE TABLE " + constraint + "\"TRAIN_CITY_HISTORY_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: daoId
                "\"STATION_NO\" TEXT," + // 1: stationNo
                "\"STATION_NAME\" TEXT," + // 2: stationName
                "\"ALIAS\" TEXT," + // 3: alias
                "\"SHORT_NAME\" TEXT," + // 4: shortName
                "\"FULL_NAME\" TEXT," + // 5: fullName
                "\"HIGH_LIGHT\" TEXT," + // 6: highLight
                "\"HISTORY_TYPE\" INTEGER NOT NULL ," + // 7: historyType
                "\"HISTORY_TIME\" TEXT);"); // 8: historyTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TRAIN_CITY_HISTORY_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TrainCityHistoryInfo entity) {
        // Statements are reused between entities, so clearing first makes every field skipped by a
        // null check below go in as SQL NULL, not as the previous entity's value.
        stmt.clearBindings();
 
        Long daoId = entity.getDaoId();
        // A null daoId leaves _id as NULL, which makes SQLite generate a new row id on insert.
        if (daoId != null) {
            stmt.bindLong(1, daoId);
        }
 
        String stationNo = entity.getStationNo();
        if (stationNo != null) {
            stmt.bindString(2, stationNo);
        }
 
        String stationName = entity.getStationName();
        if (stationName != null) {
            stmt.bindString(3, stationName);
        }
 
        String alias = entity.getAlias();
        if (alias != null) {
            stmt.bindString(4, alias);
        }
 
        String shortName = entity.getShortName();
        if (shortName != null) {
            stmt.bindString(5, shortName);
        }
 
        String fullName = entity.getFullName();
        if (fullName != null) {
            stmt.bindString(6, fullName);
        }
 
        String highLight = entity.getHighLight();
        if (highLight != null) {
            stmt.bindString(7, highLight);
        }
        // Always bound, because an int cannot be null and the column rejects NULL.
        stmt.bindLong(8, entity.getHistoryType());
 
        String historyTime = entity.getHistoryTime();
        if (historyTime != null) {
            stmt.bindString(9, historyTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TrainCityHistoryInfo entity) {
        // Same binding as the DatabaseStatement version above; the two must change together or the
        // two statement paths would write different columns.
        stmt.clearBindings();
 
        Long daoId = entity.getDaoId();
        if (daoId != null) {
            stmt.bindLong(1, daoId);
        }
 
        String stationNo = entity.getStationNo();
        if (stationNo != null) {
            stmt.bindString(2, stationNo);
        }
 
        String stationName = entity.getStationName();
        if (stationName != null) {
            stmt.bindString(3, stationName);
        }
 
        String alias = entity.getAlias();
        if (alias != null) {
            stmt.bindString(4, alias);
        }
 
        String shortName = entity.getShortName();
        if (shortName != null) {
            stmt.bindString(5, shortName);
        }
 
        String fullName = entity.getFullName();
        if (fullName != null) {
            stmt.bindString(6, fullName);
        }
 
        String highLight = entity.getHighLight();
        if (highLight != null) {
            stmt.bindString(7, highLight);
        }
        stmt.bindLong(8, entity.getHistoryType());
 
        String historyTime = entity.getHistoryTime();
        if (historyTime != null) {
            stmt.bindString(9, historyTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the first entity column; a NULL _id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TrainCityHistoryInfo readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column. At offset 0, _id is column 0
        // and HISTORY_TIME is column 8; at offset 3, they are columns 3 and 11.
        TrainCityHistoryInfo entity = new TrainCityHistoryInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // daoId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // stationNo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // stationName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // alias
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // shortName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // fullName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // highLight
            cursor.getInt(offset + 7), // historyType
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // historyTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TrainCityHistoryInfo entity, int offset) {
        // Refills an existing entity in place rather than allocating one; id is not touched and
        // keeps whatever it held.
        entity.setDaoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStationNo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStationName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAlias(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setShortName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFullName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setHighLight(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // No isNull check is needed, because the column is NOT NULL.
        entity.setHistoryType(cursor.getInt(offset + 7));
        entity.setHistoryTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TrainCityHistoryInfo entity, long rowId) {
        // Writes the generated row id back, so later update or delete calls on the same object
        // find its row.
        entity.setDaoId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TrainCityHistoryInfo entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getDaoId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(TrainCityHistoryInfo entity) {
        // An entity whose daoId is null counts as not yet stored.
        return entity.getDaoId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // True lets greenDAO run update operations on this table.
        return true;
    }
    
}
