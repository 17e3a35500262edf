/*
 * Maps CarConfigResult objects to the three-column CAR_CONFIG_RESULT table for greenDAO. Column
 * order in createTable, the Properties ordinals, bind index ordinal + 1 and cursor column offset +
 * ordinal all line up, so a change to one needs the rest. The bizs list of CarBizInfo is stored as
 * TEXT through one CarBizConverter, and the autoincrement id is written back into the entity after
 * each insert.
 */
package com.caltevan.client.data.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.caltevan.client.data.converter.CarBizConverter;
import com.caltevan.client.data.dao.CarConfigResult;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

/**
* DAO for table "CAR_CONFIG_RESULT".
*/
public class CarConfigResultDao extends AbstractDao<CarConfigResult, Long> {

    public static final String TABLENAME = "CAR_CONFIG_RESULT";

    /**
     * Properties of entity CarConfigResult.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Declared as String because the column holds the converter's text, while the entity keeps
         * a List of CarBizInfo.
         */
        public final static Property Bizs = new Property(1, String.class, "bizs", false, "BIZS");
        public final static Property MaxPerSold = new Property(2, String.class, "maxPerSold", false, "MAX_PER_SOLD");
    }

    /**
     * Shared by both bindValues overloads and both readEntity methods, so the text it writes must
     * be text it can parse back.
     */
    private final CarBizConverter bizsConverter = new CarBizConverter();

    public CarConfigResultDao(DaoConfig config) {
        super(config);
    }

    public CarConfigResultDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column except _id allows NULL, which is how null fields are stored.
        db.execSQL("CREATE TABLE " + constraint + "\"CAR_CONFIG_RESULT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"BIZS\" TEXT," + // 1: bizs
                "\"MAX_PER_SOLD\" TEXT);"); // 2: maxPerSold
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CAR_CONFIG_RESULT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CarConfigResult entity) {
        // Resets all three parameters to NULL first, so a null id, bizs or maxPerSold that is left
        // unbound stays NULL instead of keeping a prior entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // A null list leaves BIZS NULL; any other list, empty ones included, goes through the
        // converter.
        List<CarConfigResult.CarBizInfo> bizs = entity.getBizs();
        if (bizs != null) {
            stmt.bindString(2, bizsConverter.convertToDatabaseValue(bizs));
        }
 
        String maxPerSold = entity.getMaxPerSold();
        if (maxPerSold != null) {
            stmt.bindString(3, maxPerSold);
        }
    }

    /**
     * Must bind the same fields at the same indexes as the SQLiteStatement overload above.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CarConfigResult entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        List<CarConfigResult.CarBizInfo> bizs = entity.getBizs();
        if (bizs != null) {
            stmt.bindString(2, bizsConverter.convertToDatabaseValue(bizs));
        }
 
        String maxPerSold = entity.getMaxPerSold();
        if (maxPerSold != null) {
            stmt.bindString(3, maxPerSold);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads _id at column offset; a NULL yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CarConfigResult readEntity(Cursor cursor, int offset) {
        // Column offset + 1 holds bizs and is parsed only when non-NULL, so the converter never
        // sees a null string.
        CarConfigResult entity = new CarConfigResult( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : bizsConverter.convertToEntityProperty(cursor.getString(offset + 1)), // bizs
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // maxPerSold
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CarConfigResult entity, int offset) {
        // Overwrites all three fields of an existing object, nulls included.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBizs(cursor.isNull(offset + 1) ? null : bizsConverter.convertToEntityProperty(cursor.getString(offset + 1)));
        entity.setMaxPerSold(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(CarConfigResult entity, long rowId) {
        // Stores the rowid SQLite assigned as id, so hasKey becomes true after the insert.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CarConfigResult entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */    
    @Override
    public boolean hasKey(CarConfigResult entity) {
        // Needs a non-null entity, unlike getKey.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
