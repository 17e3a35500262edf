/*
 * Maps MapStationInfo to a fourteen-column TEXT table for greenDAO. bindValues copies an entity's
 * fields into a statement, readEntity builds or refills an entity from a cursor row, and the key
 * methods all report that there is no key. Column positions tie these together: a property's
 * ordinal is its cursor offset, its bind index is that ordinal plus one, and createTable lists the
 * columns in the same order. Adding a field means changing Properties, createTable, both
 * bindValues and readEntity together.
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
 * DAO for table "MAP_STATION_INFO". MapStationInfo has no id, so the table has no primary key
 * (key type Void): rows can be inserted, queried and deleted, not updated or loaded by key. The
 * hot lines of a station are not stored.
 */
public class MapStationInfoDao extends AbstractDao<MapStationInfo, Void> {

    /**
     * DaoConfig reads this static field by reflection, which is how MigrationHelper finds the
     * table name.
     */
    public static final String TABLENAME = "MAP_STATION_INFO";

    /**
     * Properties of entity MapStationInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 13 run in column order and none is marked primary key, so no property can
         * serve as the entity key; all fourteen are strings, latitude and longitude included.
         */
        public final static Property Address = new Property(0, String.class, "address", false, "ADDRESS");
        public final static Property Alias = new Property(1, String.class, "alias", false, "ALIAS");
        public final static Property BusinessTime = new Property(2, String.class, "businessTime", false, "BUSINESS_TIME");
        public final static Property CityNo = new Property(3, String.class, "cityNo", false, "CITY_NO");
        public final static Property Dist = new Property(4, String.class, "dist", false, "DIST");
        public final static Property FullName = new Property(5, String.class, "fullName", false, "FULL_NAME");
        public final static Property Latitude = new Property(6, String.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(7, String.class, "longitude", false, "LONGITUDE");
        public final static Property MapType = new Property(8, String.class, "mapType", false, "MAP_TYPE");
        public final static Property Name = new Property(9, String.class, "name", false, "NAME");
        public final static Property ShortName = new Property(10, String.class, "shortName", false, "SHORT_NAME");
        public final static Property StationImg = new Property(11, String.class, "stationImg", false, "STATION_IMG");
        public final static Property StationNo = new Property(12, String.class, "stationNo", false, "STATION_NO");
        public final static Property Telephone = new Property(13, String.class, "telephone", false, "TELEPHONE");
    }


    public MapStationInfoDao(DaoConfig config) {
        super(config);
    }
    
    public MapStationInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column is declared as primary key, so SQLite keeps only its hidden rowid; every
        // column is TEXT and may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"MAP_STATION_INFO\" (" +
                "\"ADDRESS\" TEXT," + // 0: address
                "\"ALIAS\" TEXT," + // 1: alias
                "\"BUSINESS_TIME\" TEXT," + // 2: businessTime
                "\"CITY_NO\" TEXT," + // 3: cityNo
                "\"DIST\" TEXT," + // 4: dist
                "\"FULL_NAME\" TEXT," + // 5: fullName
                "\"LATITUDE\" TEXT," + // 6: latitude
                "\"LONGITUDE\" TEXT," + // 7: longitude
                "\"MAP_TYPE\" TEXT," + // 8: mapType
                "\"NAME\" TEXT," + // 9: name
                "\"SHORT_NAME\" TEXT," + // 10: shortName
                "\"STATION_IMG\" TEXT," + // 11: stationImg
                "\"STATION_NO\" TEXT," + // 12: stationNo
                "\"TELEPHONE\" TEXT);"); // 13: telephone
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the DROP throws if the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MAP_STATION_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Used with greenDAO's DatabaseStatement; binds all fourteen columns in ordinal order, leaving
     * a null field unbound.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MapStationInfo entity) {
        // The statement is reused across rows, and null fields skip their bind, so without
        // clearing a row with a null alias would be stored with the previous row's alias instead
        // of NULL.
        stmt.clearBindings();

        String address = entity.getAddress();
        if (address != null) {
            // Bind index is the ordinal plus one: address has ordinal 0 and binds at 1.
            stmt.bindString(1, address);
        }

        String alias = entity.getAlias();
        if (alias != null) {
            stmt.bindString(2, alias);
        }

        String businessTime = entity.getBusinessTime();
        if (businessTime != null) {
            stmt.bindString(3, businessTime);
        }

        String cityNo = entity.getCityNo();
        if (cityNo != null) {
            stmt.bindString(4, cityNo);
        }

        String dist = entity.getDist();
        if (dist != null) {
            stmt.bindString(5, dist);
        }

        String fullName = entity.getFullName();
        if (fullName != null) {
            stmt.bindString(6, fullName);
        }

        String latitude = entity.getLatitude();
        if (latitude != null) {
            // Coordinates are bound as text, exactly as the entity holds them, with no parsing
            // into numbers.
            stmt.bindString(7, latitude);
        }

        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(8, longitude);
        }

        String mapType = entity.getMapType();
        if (mapType != null) {
            stmt.bindString(9, mapType);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(10, name);
        }

        String shortName = entity.getShortName();
        if (shortName != null) {
            stmt.bindString(11, shortName);
        }

        String stationImg = entity.getStationImg();
        if (stationImg != null) {
            stmt.bindString(12, stationImg);
        }

        String stationNo = entity.getStationNo();
        if (stationNo != null) {
            stmt.bindString(13, stationNo);
        }

        String telephone = entity.getTelephone();
        if (telephone != null) {
            // telephone, ordinal 13, takes the last index 14, matching the fourteen columns of the
            // CREATE statement.
            stmt.bindString(14, telephone);
        }
    }

    /**
     * Same binding for the platform SQLiteStatement; any column change here must also be made in
     * the DatabaseStatement version.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MapStationInfo entity) {
        // Cleared for the same reason: bindings left from the last row would stand in for NULLs.
        stmt.clearBindings();

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(1, address);
        }

        String alias = entity.getAlias();
        if (alias != null) {
            stmt.bindString(2, alias);
        }

        String businessTime = entity.getBusinessTime();
        if (businessTime != null) {
            stmt.bindString(3, businessTime);
        }

        String cityNo = entity.getCityNo();
        if (cityNo != null) {
            stmt.bindString(4, cityNo);
        }

        String dist = entity.getDist();
        if (dist != null) {
            stmt.bindString(5, dist);
        }

        String fullName = entity.getFullName();
        if (fullName != null) {
            stmt.bindString(6, fullName);
        }

        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(7, latitude);
        }

        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(8, longitude);
        }

        String mapType = entity.getMapType();
        if (mapType != null) {
            stmt.bindString(9, mapType);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(10, name);
        }

        String shortName = entity.getShortName();
        if (shortName != null) {
            stmt.bindString(11, shortName);
        }

        String stationImg = entity.getStationImg();
        if (stationImg != null) {
            stmt.bindString(12, stationImg);
        }

        String stationNo = entity.getStationNo();
        if (stationNo != null) {
            stmt.bindString(13, stationNo);
        }

        String telephone = entity.getTelephone();
        if (telephone != null) {
            stmt.bindString(14, telephone);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so nothing is read and the offset is ignored.
        return null;
    }    

    @Override
    public MapStationInfo readEntity(Cursor cursor, int offset) {
        // Builds an empty entity and lets the three-argument readEntity fill it, so the column
        // mapping is written only once.
        MapStationInfo entity = new MapStationInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /**
     * offset is where this entity's columns start in the cursor: with offset 0 address is column 0
     * and telephone column 13; with offset 5, when five other columns come first, they are 5 and
     * 18.
     */
    @Override
    public void readEntity(Cursor cursor, MapStationInfo entity, int offset) {
        // A NULL column becomes a null field, not an empty string.
        entity.setAddress(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAlias(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBusinessTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCityNo(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDist(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFullName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLatitude(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLongitude(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMapType(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setShortName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setStationImg(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setStationNo(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setTelephone(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
     }
    
    /**
     * rowId is discarded, so the entity gains no id from an insert.
     */
    @Override
    protected final Void updateKeyAfterInsert(MapStationInfo entity, long rowId) {
        // No primary key to take the row id.
        return null;
    }
    
    @Override
    public Void getKey(MapStationInfo entity) {
        // Always null, so greenDAO has no key to look this entity up by.
        return null;
    }

    @Override
    public boolean hasKey(MapStationInfo entity) {
        // greenDAO's save treats an entity without a key as new, so saving one of these always
        // inserts a fresh row.
        return false;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
