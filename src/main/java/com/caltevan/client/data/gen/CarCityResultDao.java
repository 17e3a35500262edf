/*
 * Maps CarCityResult objects to rows of the CAR_CITY_RESULT SQLite table and back, for greenDAO's
 * AbstractDao. Properties fixes each field's ordinal and column name. createTable lays out the
 * columns in that same order, bindValues writes a field at bind index ordinal + 1, and both
 * readEntity methods read it at cursor column offset + ordinal, so all four must change together.
 * The stations list passes through one shared StationInfoListConverter in both directions and is
 * stored as TEXT. Keys come from the autoincrement _id column and are copied back into daoId after
 * each insert.
 */
package com.caltevan.client.data.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.caltevan.client.data.converter.StationInfoListConverter;
import com.caltevan.client.data.dao.CarCityResult;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

/**
* DAO for table "CAR_CITY_RESULT".
*/
public class CarCityResultDao extends AbstractDao<CarCityResult, Long> {

    /**
     * This name must match the literal quoted in createTable and dropTable, which spell it out
     * rather than use this constant.
     */
    public static final String TABLENAME = "CAR_CITY_RESULT";

    /**
     * Properties of entity CarCityResult.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, marked by the true flag; its column is _id, the INTEGER
         * PRIMARY KEY that SQLite uses as the rowid alias.
         */
        public final static Property DaoId = new Property(0, Long.class, "daoId", true, "_id");
        public final static Property CityName = new Property(1, String.class, "cityName", false, "CITY_NAME");
        public final static Property CityNo = new Property(2, String.class, "cityNo", false, "CITY_NO");
        public final static Property EnName = new Property(3, String.class, "enName", false, "EN_NAME");
        public final static Property ShortEnName = new Property(4, String.class, "shortEnName", false, "SHORT_EN_NAME");
        public final static Property Urban = new Property(5, String.class, "urban", false, "URBAN");
        public final static Property DisplayCurName = new Property(6, String.class, "displayCurName", false, "DISPLAY_CUR_NAME");
        public final static Property DisplayFullParentName = new Property(7, String.class, "displayFullParentName", false, "DISPLAY_FULL_PARENT_NAME");
        public final static Property ServiceAreaNo = new Property(8, String.class, "serviceAreaNo", false, "SERVICE_AREA_NO");
        public final static Property AreaName = new Property(9, String.class, "areaName", false, "AREA_NAME");
        public final static Property Label = new Property(10, String.class, "label", false, "LABEL");
        public final static Property LabelName = new Property(11, String.class, "labelName", false, "LABEL_NAME");
        /**
         * Declared as String because the column holds the converter's text form, while the entity
         * keeps a List; a query on this property compares against that text, not against list
         * items.
         */
        public final static Property Stations = new Property(12, String.class, "stations", false, "STATIONS");
        /**
         * Stored as INTEGER 1 or 0; the column is NOT NULL, so bindValues binds it for every
         * entity.
         */
        public final static Property IsLetter = new Property(13, boolean.class, "isLetter", false, "IS_LETTER");
        public final static Property HighLight = new Property(14, String.class, "highLight", false, "HIGH_LIGHT");

        /**
         * A primitive int, so it always has a value to bind; the column is NOT NULL to match.
         */
        public final static Property HistoryType = new Property(15, int.class, "historyType", false, "HISTORY_TYPE");
        public final static Property HistoryTime = new Property(16, String.class, "historyTime", false, "HISTORY_TIME");
        public final static Property BizTabCode = new Property(17, String.class, "bizTabCode", false, "BIZ_TAB_CODE");
        public final static Property SiteName = new Property(18, String.class, "siteName", false, "SITE_NAME");
        public final static Property SiteNo = new Property(19, String.class, "siteNo", false, "SITE_NO");
        public final static Property CustomType = new Property(20, String.class, "customType", false, "CUSTOM_TYPE");

        /**
         * Ordinals 21 and 22 are the last columns; a new property would take ordinal 23 and needs
         * a matching column at the end of createTable, a bind at index 24 and a read at offset +
         * 23.
         */
        public final static Property RegionNo = new Property(21, String.class, "regionNo", false, "REGION_NO");
        public final static Property RegionName = new Property(22, String.class, "regionName", false, "REGION_NAME");
    }

    /**
     * One instance serves every write and read of stations: it turns the List into the TEXT stored
     * in STATIONS and parses that text back.
     */
    private final StationInfoListConverter stationsConverter = new StationInfoListConverter();

    /**
     * The config carries the table's column metadata; this form passes no session to the DAO.
     */
    public CarCityResultDao(DaoConfig config) {
        super(config);
    }

    public CarCityResultDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table already exists; with
        // false, SQLite raises an error in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must follow the Properties ordinals, because reads use cursor
        // positions, not column names. Only IS_LETTER and HISTORY_TYPE are NOT NULL, since they
        // hold primitives; every other column may be NULL. AUTOINCREMENT keeps SQLite from reusing
        // the ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"CAR_CITY_RESULT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: daoId
                "\"CITY_NAME\" TEXT," + // 1: cityName
                "\"CITY_NO\" TEXT," + // 2: cityNo
                "\"EN_NAME\" TEXT," + // 3: enName
                "\"SHORT_EN_NAME\" TEXT," + // 4: shortEnName
                "\"URBAN\" TEXT," + // 5: urban
                "\"DISPLAY_CUR_NAME\" TEXT," + // 6: displayCurName
                "\"DISPLAY_FULL_PARENT_NAME\" TEXT," + // 7: displayFullParentName
                "\"SERVICE_AREA_NO\" TEXT," + // 8: serviceAreaNo
                "\"AREA_NAME\" TEXT," + // 9: areaName
                "\"LABEL\" TEXT," + // 10: label
                "\"LABEL_NAME\" TEXT," + // 11: labelName
                "\"STATIONS\" TEXT," + // 12: stations
                "\"IS_LETTER\" INTEGER NOT NULL ," + // 13: isLetter
                "\"HIGH_LIGHT\" TEXT," + // 14: highLight
                "\"HISTORY_TYPE\" INTEGER NOT NULL ," + // 15: historyType
                "\"HISTORY_TIME\" TEXT," + // 16: historyTime
                "\"BIZ_TAB_CODE\" TEXT," + // 17: bizTabCode
                "\"SITE_NAME\" TEXT," + // 18: siteName
                "\"SITE_NO\" TEXT," + // 19: siteNo
                "\"CUSTOM_TYPE\" TEXT,"                     // 20: customType
                + "\"REGION_NO\" TEXT,"                     // 21: regionNo
                + "\"REGION_NAME\" TEXT"                     // 22: regionName
                + ");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a missing table throws; DevOpenHelper passes true so that its
        // upgrade works whichever tables exist.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CAR_CITY_RESULT\"";
        db.execSQL(sql);
    }

    /**
     * Used when the statement is Android's SQLiteStatement; the DatabaseStatement overload below
     * binds the same fields at the same indexes and must stay in step with this one.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CarCityResult entity) {
        // Statements are reused across entities. Clearing sets every parameter back to NULL, so a
        // null field below, which is simply skipped, doesn't keep the previous entity's value.
        stmt.clearBindings();
 
        // A null daoId leaves parameter 1 NULL, and on insert SQLite then assigns the next
        // autoincrement id.
        Long daoId = entity.getDaoId();
        if (daoId != null) {
            stmt.bindLong(1, daoId);
        }
 
        String cityName = entity.getCityName();
        if (cityName != null) {
            stmt.bindString(2, cityName);
        }
 
        String cityNo = entity.getCityNo();
        if (cityNo != null) {
            stmt.bindString(3, cityNo);
        }
 
        String enName = entity.getEnName();
        if (enName != null) {
            stmt.bindString(4, enName);
        }
 
        String shortEnName = entity.getShortEnName();
        if (shortEnName != null) {
            stmt.bindString(5, shortEnName);
        }
 
        String urban = entity.getUrban();
        if (urban != null) {
            stmt.bindString(6, urban);
        }
 
        String displayCurName = entity.getDisplayCurName();
        if (displayCurName != null) {
            stmt.bindString(7, displayCurName);
        }
 
        String displayFullParentName = entity.getDisplayFullParentName();
        if (displayFullParentName != null) {
            stmt.bindString(8, displayFullParentName);
        }
 
        String serviceAreaNo = entity.getServiceAreaNo();
        if (serviceAreaNo != null) {
            stmt.bindString(9, serviceAreaNo);
        }
 
        String areaName = entity.getAreaName();
        if (areaName != null) {
            stmt.bindString(10, areaName);
        }
 
        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(11, label);
        }
 
        String labelName = entity.getLabelName();
        if (labelName != null) {
            stmt.bindString(12, labelName);
        }
 
        // A null list leaves STATIONS NULL; any non-null list, even an empty one, is stored as the
        // converter's text.
        List<CarCityResult> stations = entity.getStations();
        if (stations != null) {
            stmt.bindString(13, stationsConverter.convertToDatabaseValue(stations));
        }
        // Written unconditionally because the column is NOT NULL: true binds 1L, false binds 0L.
        stmt.bindLong(14, entity.getIsLetter() ? 1L: 0L);
 
        String highLight = entity.getHighLight();
        if (highLight != null) {
            stmt.bindString(15, highLight);
        }
        // The int widens to long with no null check, matching the NOT NULL column.
        stmt.bindLong(16, entity.getHistoryType());
 
        String historyTime = entity.getHistoryTime();
        if (historyTime != null) {
            stmt.bindString(17, historyTime);
        }
 
        String bizTabCode = entity.getBizTabCode();
        if (bizTabCode != null) {
            stmt.bindString(18, bizTabCode);
        }
 
        String siteName = entity.getSiteName();
        if (siteName != null) {
            stmt.bindString(19, siteName);
        }
 
        String siteNo = entity.getSiteNo();
        if (siteNo != null) {
            stmt.bindString(20, siteNo);
        }
        String customType = entity.getCustomType();
        if (customType != null) {
            stmt.bindString(21, customType);
        }

        String regionNo = entity.getRegionNo();
        if (regionNo != null) {
            stmt.bindString(22, regionNo);
        }

        String regionName = entity.getRegionName();
        if (regionName != null) {
            // The bind index is always ordinal + 1: regionName has ordinal 22, so it binds at 23,
            // the last parameter.
            stmt.bindString(23, regionName);
        }
    }

    /**
     * Binds through greenDAO's Database abstraction; any change here needs the same change in the
     * SQLiteStatement overload above.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CarCityResult entity) {
        stmt.clearBindings();
 
        Long daoId = entity.getDaoId();
        if (daoId != null) {
            stmt.bindLong(1, daoId);
        }
 
        String cityName = entity.getCityName();
        if (cityName != null) {
            stmt.bindString(2, cityName);
        }
 
        String cityNo = entity.getCityNo();
        if (cityNo != null) {
            stmt.bindString(3, cityNo);
        }
 
        String enName = entity.getEnName();
        if (enName != null) {
            stmt.bindString(4, enName);
        }
 
        String shortEnName = entity.getShortEnName();
        if (shortEnName != null) {
            stmt.bindString(5, shortEnName);
        }
 
        String urban = entity.getUrban();
        if (urban != null) {
            stmt.bindString(6, urban);
        }
 
        String displayCurName = entity.getDisplayCurName();
        if (displayCurName != null) {
            stmt.bindString(7, displayCurName);
        }
 
        String displayFullParentName = entity.getDisplayFullParentName();
        if (displayFullParentName != null) {
            stmt.bindString(8, displayFullParentName);
        }
 
        String serviceAreaNo = entity.getServiceAreaNo();
        if (serviceAreaNo != null) {
            stmt.bindString(9, serviceAreaNo);
        }
 
        String areaName = entity.getAreaName();
        if (areaName != null) {
            stmt.bindString(10, areaName);
        }
 
        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(11, label);
        }
 
        String labelName = entity.getLabelName();
        if (labelName != null) {
            stmt.bindString(12, labelName);
        }
 
        List<CarCityResult> stations = entity.getStations();
        if (stations != null) {
            // Uses the same converter instance as the other overload, so both paths store
            // identical text for the same list.
            stmt.bindString(13, stationsConverter.convertToDatabaseValue(stations));
        }
        stmt.bindLong(14, entity.getIsLetter() ? 1L: 0L);
 
        String highLight = entity.getHighLight();
        if (highLight != null) {
            stmt.bindString(15, highLight);
        }
        stmt.bindLong(16, entity.getHistoryType());
 
        String historyTime = entity.getHistoryTime();
        if (historyTime != null) {
            stmt.bindString(17, historyTime);
        }
 
        String bizTabCode = entity.getBizTabCode();
        if (bizTabCode != null) {
            stmt.bindString(18, bizTabCode);
        }
 
        String siteName = entity.getSiteName();
        if (siteName != null) {
            stmt.bindString(19, siteName);
        }
 
        String siteNo = entity.getSiteNo();
        if (siteNo != null) {
            stmt.bindString(20, siteNo);
        }
        String customType = entity.getCustomType();
        if (customType != null) {
            stmt.bindString(21, customType);
        }
        String regionNo = entity.getRegionNo();
        if (regionNo != null) {
            stmt.bindString(22, regionNo);
        }

        String regionName = entity.getRegionName();
        if (regionName != null) {
            stmt.bindString(23, regionName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column 0 is _id. A NULL there yields a null key instead of relying on what getLong
        // returns for NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CarCityResult readEntity(Cursor cursor, int offset) {
        // Each argument reads column offset + ordinal, so the constructor's parameter order must
        // match Properties; with offset 5, for example, cityName comes from cursor column 6. The
        // isNull checks turn NULL text into null, stations is parsed only when its column is
        // non-NULL, and isLetter is true for any nonzero stored value.
        CarCityResult entity = new CarCityResult( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // daoId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cityName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cityNo
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // enName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // shortEnName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // urban
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // displayCurName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // displayFullParentName
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // serviceAreaNo
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // areaName
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // label
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // labelName
            cursor.isNull(offset + 12) ? null : stationsConverter.convertToEntityProperty(cursor.getString(offset + 12)), // stations
            cursor.getShort(offset + 13) != 0, // isLetter
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // highLight
            cursor.getInt(offset + 15), // historyType
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // historyTime
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // bizTabCode
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // siteName
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // siteNo
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20)                  // customType
            , cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21)             // regionNo
            , cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22)             // regionName
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CarCityResult entity, int offset) {
        // Fills an existing object in place, using the same column positions as the constructor
        // form; every field is overwritten, including those that come back null.
        entity.setDaoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCityName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCityNo(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEnName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setShortEnName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUrban(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDisplayCurName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDisplayFullParentName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setServiceAreaNo(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAreaName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLabel(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setLabelName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // The converter is skipped on NULL, so it is never handed a null string and the field
        // becomes null.
        entity.setStations(cursor.isNull(offset + 12) ? null : stationsConverter.convertToEntityProperty(cursor.getString(offset + 12)));
        // Any nonzero stored value reads as true, for example 1 gives true and 0 gives false.
        entity.setIsLetter(cursor.getShort(offset + 13) != 0);
        entity.setHighLight(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setHistoryType(cursor.getInt(offset + 15));
        entity.setHistoryTime(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setBizTabCode(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setSiteName(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setSiteNo(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setCustomType(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setRegionNo(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setRegionName(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
    }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(CarCityResult entity, long rowId) {
        // After an insert, the new rowid becomes daoId so the entity now carries its key; the same
        // value is returned as the key.
        entity.setDaoId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CarCityResult entity) {
        // A null entity gives a null key here instead of throwing.
        if(entity != null) {
            return entity.getDaoId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */    
    @Override
    public boolean hasKey(CarCityResult entity) {
        // Unlike getKey, this needs a non-null entity. It is false whenever daoId is null, for
        // example before the first insert assigns one.
        return entity.getDaoId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the DAO run updates on these entities, matched by daoId.
        return true;
    }
    
}
