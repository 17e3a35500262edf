/*
 * Maps TrainCityInfo objects to rows of the TRAIN_CITY_INFO table for greenDAO's AbstractDao,
 * following the same pattern as TrainCityHotInfoDao plus an eighth column, IS_LETTER. bindValues
 * fills statement parameters 1 to 8 for inserts and updates. readKey and readEntity turn cursor
 * columns starting at an offset back into objects, and updateKeyAfterInsert copies the generated
 * row id into the entity. The ordinals in Properties, the column list in createTable, the bind
 * indexes and the cursor offsets all have to agree.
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
 * DAO for table "TRAIN_CITY_INFO".
 */
public class TrainCityInfoDao extends AbstractDao<TrainCityInfo, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "TRAIN_CITY_INFO";

    /**
     * Properties of entity TrainCityInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property DaoId = new Property(0, Long.class, "daoId", true, "_id");
        public final static Property StationNo = new Property(1, String.class, "stationNo", false, "STATION_NO");
        public final static Property StationName = new Property(2, String.class, "stationName", false, "STATION_NAME");
        public final static Property Alias = new Property(3, String.class, "alias", false, "ALIAS");
        public final static Property ShortName = new Property(4, String.class, "shortName", false, "SHORT_NAME");
        public final static Property FullName = new Property(5, String.class, "fullName", false, "FULL_NAME");
        public final static Property HighLight = new Property(6, String.class, "highLight", false, "HIGH_LIGHT");
        /**
         * The only property typed int.class; a primitive field can never be null, which fits its
         * column being declared NOT NULL.
         */
        public final static Property IsLetter = new Property(7, int.class, "isLetter", false, "IS_LETTER");
    }


    public TrainCityInfoDao(DaoConfig config) {
        super(config);
    }
    
    public TrainCityInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on _id lets SQLite generate a key that is never reused when an insert
        // leaves parameter 1 unbound; IS_LETTER is the only NOT NULL column.
        db.execSQL("CREATE TABLE " + constraint + "\"TRAIN_CITY_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: daoId
                "\"STATION_NO\" TEXT," + // 1: stationNo
                "\"STATION_NAME\" TEXT," + // 2: stationName
                "\"ALIAS\" TEXT," + // 3: alias
                "\"SHORT_NAME\" TEXT," + // 4: shortName
                "\"FULL_NAME\" TEXT," + // 5: fullName
                "\"HIGH_LIGHT\" TEXT," + // 6: highLight
                "\"IS_LETTER\" INTEGER NOT NULL );"); // 7: isLetter
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS is added only when ifExists is true; otherwise dropping a missing table is an
        // SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TRAIN_CITY_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TrainCityInfo entity) {
        // clearBindings resets every parameter to NULL, so a null field skipped below does not
        // inherit the value bound for an earlier entity on the same reused statement.
        stmt.clearBindings();
 
        Long daoId = entity.getDaoId();
        // Leaving the key unbound when daoId is null is what lets the database assign a new _id on
        // insert.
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
        // isLetter is bound without a null check because a primitive int is never null; parameter
        // 8 is one past its 0-based ordinal 7.
        stmt.bindLong(8, entity.getIsLetter());
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TrainCityInfo entity) {
        // Mirrors the SQLiteStatement overload for greenDAO's Database wrapper; keep both in step
        // when a column changes.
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
        stmt.bindLong(8, entity.getIsLetter());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key at the row's offset; the isNull check keeps a NULL _id as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
 
    /** @inheritdoc */
    @Override
    public TrainCityInfo readEntity(Cursor cursor, int offset) {
        // Arguments follow ordinals 0 to 7, and offset lets the same code read an entity whose
        // columns begin later in a wider row; IS_LETTER is read with getInt and no null check
        // because its column is NOT NULL.
        TrainCityInfo entity = new TrainCityInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // daoId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // stationNo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // stationName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // alias
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // shortName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // fullName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // highLight
            cursor.getInt(offset + 7) // isLetter
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TrainCityInfo entity, int offset) {
        // Overwrites every field of an existing instance, using the same offsets as the
        // constructor-based readEntity.
        entity.setDaoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStationNo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStationName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAlias(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setShortName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFullName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setHighLight(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // No isNull check here either, relying on the NOT NULL constraint on IS_LETTER.
        entity.setIsLetter(cursor.getInt(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TrainCityInfo entity, long rowId) {
        // Stores the SQLite row id of the new row in daoId and returns it as the key, so hasKey
        // then reports true for this object.
        entity.setDaoId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TrainCityInfo entity) {
        if(entity != null) {
            return entity.getDaoId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class write into the entity, such as the key set after
        // insert.
        return true;
    }
    
    @Override
    public boolean hasKey(TrainCityInfo entity) {
        // A non-null daoId marks the entity as already stored; unlike getKey, the entity itself
        // must not be null here.
        return entity.getDaoId() != null;
    }

}
