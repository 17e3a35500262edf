/*
 * Maps CarCityLineBean entities to rows of the CAR_CITY_LINE_BEAN SQLite table for greenDAO's
 * AbstractDao, which calls these methods during inserts, updates and loads. Column order is fixed
 * by the Properties ordinals 0 to 4. The bindValues methods use 1-based slots (ordinal + 1), and
 * readEntity reads cursor index offset + ordinal, so all three must stay in step. Start and end
 * city objects are stored as TEXT through CarCityConverter in both directions.
 */
package com.caltevan.client.data.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.caltevan.client.data.converter.CarCityConverter;
import com.caltevan.client.data.dao.CarCityLineBean;
import com.caltevan.client.data.dao.CarCityResult;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CAR_CITY_LINE_BEAN".
 */
public class CarCityLineBeanDao extends AbstractDao<CarCityLineBean, Long> {

    public static final String TABLENAME = "CAR_CITY_LINE_BEAN";

    /**
     * Properties of entity CarCityLineBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, stored in the "_id" column, and it is the value that
         * getKey and readKey return.
         */
        public final static Property DaoId = new Property(0, Long.class, "daoId", true, "_id");
        public final static Property HistoryTime = new Property(1, String.class, "historyTime", false, "HISTORY_TIME");
        public final static Property StartCity = new Property(2, String.class, "startCity", false, "START_CITY");
        public final static Property EndCity = new Property(3, String.class, "endCity", false, "END_CITY");
        public final static Property BizTabCode = new Property(4, String.class, "bizTabCode", false, "BIZ_TAB_CODE");
    }

    /**
     * Each city column has its own converter, which turns a CarCityResult into a string for
     * binding and parses it back when reading.
     */
    private final CarCityConverter startCityConverter = new CarCityConverter();
    private final CarCityConverter endCityConverter = new CarCityConverter();

    public CarCityLineBeanDao(DaoConfig config) {
        super(config);
    }

    public CarCityLineBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // when the table already exists does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CAR_CITY_LINE_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: daoId
                "\"HISTORY_TIME\" TEXT," + // 1: historyTime
                "\"START_CITY\" TEXT," + // 2: startCity
                "\"END_CITY\" TEXT," + // 3: endCity
                "\"BIZ_TAB_CODE\" TEXT);"); // 4: bizTabCode
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CAR_CITY_LINE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CarCityLineBean entity) {
        // Bindings are cleared first so no value from a previous entity remains, and a null field
        // simply leaves its slot unbound, which SQLite stores as NULL.
        stmt.clearBindings();

        Long daoId = entity.getDaoId();
        if (daoId != null) {
            // When daoId is null, _id stays unbound and SQLite assigns a new row id on insert.
            stmt.bindLong(1, daoId);
        }
 
        String historyTime = entity.getHistoryTime();
        if (historyTime != null) {
            stmt.bindString(2, historyTime);
        }
 
        CarCityResult startCity = entity.getStartCity();
        if (startCity != null) {
            // startCity has ordinal 2, so it binds to slot 3.
            stmt.bindString(3, startCityConverter.convertToDatabaseValue(startCity));
        }
 
        CarCityResult endCity = entity.getEndCity();
        if (endCity != null) {
            stmt.bindString(4, endCityConverter.convertToDatabaseValue(endCity));
        }
 
        String bizTabCode = entity.getBizTabCode();
        if (bizTabCode != null) {
            stmt.bindString(5, bizTabCode);
        }
    }

    /**
     * Uses the same binding as the SQLiteStatement overload, but through greenDAO's database
     * abstraction, so any change to one must be mirrored in the other.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CarCityLineBean entity) {
        stmt.clearBindings();

        Long daoId = entity.getDaoId();
        if (daoId != null) {
            stmt.bindLong(1, daoId);
        }
 
        String historyTime = entity.getHistoryTime();
        if (historyTime != null) {
            stmt.bindString(2, historyTime);
        }
 
        CarCityResult startCity = entity.getStartCity();
        if (startCity != null) {
            stmt.bindString(3, startCityConverter.convertToDatabaseValue(startCity));
        }
 
        CarCityResult endCity = entity.getEndCity();
        if (endCity != null) {
            stmt.bindString(4, endCityConverter.convertToDatabaseValue(endCity));
        }
 
        String bizTabCode = entity.getBizTabCode();
        if (bizTabCode != null) {
            stmt.bindString(5, bizTabCode);
        }
    }

    @Override
    public Long getKey(CarCityLineBean entity) {
        // A null entity yields null instead of throwing.
        if(entity != null) {
            return entity.getDaoId();
        } else {
            return null;
        }
    }

    /**
     * An entity whose daoId is null is treated as not yet stored.
     */
    @Override
    public boolean hasKey(CarCityLineBean entity) {
        return entity.getDaoId() != null;
    }

    /**
     * Returning true lets greenDAO run updates against existing rows of this table.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * The offset allows the entity's columns to start partway through a row, so with offset 3
     * endCity is read from index 6.
     */
    @Override
    public CarCityLineBean readEntity(Cursor cursor, int offset) {
        CarCityLineBean entity = new CarCityLineBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // daoId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // historyTime
            cursor.isNull(offset + 2) ? null : startCityConverter.convertToEntityProperty(cursor.getString(offset + 2)), // startCity
            cursor.isNull(offset + 3) ? null : endCityConverter.convertToEntityProperty(cursor.getString(offset + 3)), // endCity
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // bizTabCode
        );
        return entity;
    }
     
    /**
     * Refreshes an existing instance in place, using the same offsets as the constructor path.
     */
    @Override
    public void readEntity(Cursor cursor, CarCityLineBean entity, int offset) {
        entity.setDaoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHistoryTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStartCity(cursor.isNull(offset + 2) ? null : startCityConverter.convertToEntityProperty(cursor.getString(offset + 2)));
        entity.setEndCity(cursor.isNull(offset + 3) ? null : endCityConverter.convertToEntityProperty(cursor.getString(offset + 3)));
        entity.setBizTabCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /**
     * The row id that SQLite assigned becomes the entity's daoId, so a later update or delete
     * targets that row.
     */
    @Override
    protected final Long updateKeyAfterInsert(CarCityLineBean entity, long rowId) {
        entity.setDaoId(rowId);
        return rowId;
    }
    
    /**
     * Reads only the _id column at offset + 0 and returns null when it is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
    
}
