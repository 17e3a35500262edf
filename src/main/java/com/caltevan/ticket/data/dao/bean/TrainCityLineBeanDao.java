/*
 * Maps TrainCityLineBean objects to rows of the TRAIN_CITY_LINE_BEAN table through greenDAO's
 * AbstractDao, keyed by a Long row id. On write, bindValues copies each getter into a statement,
 * and the two TrainCityInfo fields go through TrainTargetConverter into TEXT columns. On read,
 * readEntity turns cursor columns back into fields with the same converters. The Properties
 * ordinals, the CREATE TABLE column order, the bind indexes and the cursor offsets are all
 * positional and must stay in step. After an insert, updateKeyAfterInsert writes the new row id
 * into the entity.
 */
package com.caltevan.ticket.data.dao.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.caltevan.ticket.data.dao.converter.TrainTargetConverter;

import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

public class TrainCityLineBeanDao extends AbstractDao<TrainCityLineBean, Long> {

    public static final String TABLENAME = "TRAIN_CITY_LINE_BEAN";

    /**
     * Properties of entity TrainCityLineBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the cursor offset and one less than the bind index: StartCity has
         * ordinal 2, so it is read at offset + 2 and bound at index 3.
         */
        public final static Property DaoId = new Property(0, Long.class, "daoId", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property StartCity = new Property(2, String.class, "startCity", false, "START_CITY");
        public final static Property EndCity = new Property(3, String.class, "endCity", false, "END_CITY");
        public final static Property HistoryTime = new Property(4, String.class, "historyTime", false, "HISTORY_TIME");
    }

    /**
     * One converter per city column, turning a TrainCityInfo into the stored string and back
     * again.
     */
    private final TrainTargetConverter startCityConverter = new TrainTargetConverter();
    private final TrainTargetConverter endCityConverter = new TrainTargetConverter();

    public TrainCityLineBeanDao(DaoConfig config) {
        super(config);
    }

    public TrainCityLineBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL reads CREATE TABLE IF NOT EXISTS, so a second call leaves
        // an existing table alone instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Because "_id" has AUTOINCREMENT, an insert that leaves the id unbound gets a new row id
        // from SQLite, and that id is not reused after deletes.
        db.execSQL("CREATE TABLE " + constraint + "\"TRAIN_CITY_LINE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: daoId
                "\"NAME\" TEXT," + // 1: name
                "\"START_CITY\" TEXT," + // 2: startCity
                "\"END_CITY\" TEXT," + // 3: endCity
                "\"HISTORY_TIME\" TEXT);"); // 4: historyTime
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TRAIN_CITY_LINE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TrainCityLineBean entity) {
        // Clearing is needed because null fields are skipped below: without it, a reused statement
        // would keep the previous entity's value in that slot instead of binding NULL.
        stmt.clearBindings();

        Long daoId = entity.getDaoId();
        if (daoId != null) {
            stmt.bindLong(1, daoId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        TrainCityInfo startCity = entity.getStartCity();
        if (startCity != null) {
            stmt.bindString(3, startCityConverter.convertToDatabaseValue(startCity));
        }

        TrainCityInfo endCity = entity.getEndCity();
        if (endCity != null) {
            stmt.bindString(4, endCityConverter.convertToDatabaseValue(endCity));
        }

        String historyTime = entity.getHistoryTime();
        if (historyTime != null) {
            stmt.bindString(5, historyTime);
        }
    }

    /**
     * Makes the same bindings as the SQLiteStatement overload, but for greenDAO's Database
     * abstraction, so any column change must be made in both.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TrainCityLineBean entity) {
        stmt.clearBindings();

        Long daoId = entity.getDaoId();
        if (daoId != null) {
            stmt.bindLong(1, daoId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        TrainCityInfo startCity = entity.getStartCity();
        if (startCity != null) {
            stmt.bindString(3, startCityConverter.convertToDatabaseValue(startCity));
        }

        TrainCityInfo endCity = entity.getEndCity();
        if (endCity != null) {
            stmt.bindString(4, endCityConverter.convertToDatabaseValue(endCity));
        }

        String historyTime = entity.getHistoryTime();
        if (historyTime != null) {
            stmt.bindString(5, historyTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL in the first column of this entity's block gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Long getKey(TrainCityLineBean entity) {
        if(entity != null) {
            return entity.getDaoId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TrainCityLineBean entity) {
        return entity.getDaoId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public TrainCityLineBean readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the column order daoId, name, startCity, endCity,
        // historyTime; a NULL column becomes null without calling the converter.
        TrainCityLineBean entity = new TrainCityLineBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // daoId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
                cursor.isNull(offset + 2) ? null : startCityConverter.convertToEntityProperty(cursor.getString(offset + 2)), // startCity
                cursor.isNull(offset + 3) ? null : endCityConverter.convertToEntityProperty(cursor.getString(offset + 3)), // endCity
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // historyTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TrainCityLineBean entity, int offset) {
        // Refills an existing entity using the same column mapping as the constructor form above,
        // so the two must change together.
        entity.setDaoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStartCity(cursor.isNull(offset + 2) ? null : startCityConverter.convertToEntityProperty(cursor.getString(offset + 2)));
        entity.setEndCity(cursor.isNull(offset + 3) ? null : endCityConverter.convertToEntityProperty(cursor.getString(offset + 3)));
        entity.setHistoryTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(TrainCityLineBean entity, long rowId) {
        // rowId is the id SQLite assigned; storing it makes hasKey true, so the entity can later
        // be updated or deleted by key.
        entity.setDaoId(rowId);
        return rowId;
    }
}
