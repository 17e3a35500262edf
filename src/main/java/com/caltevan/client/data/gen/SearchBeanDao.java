/*
 * Maps SearchBean objects to rows of the SEARCH_BEAN table and back, through hooks that greenDAO's
 * AbstractDao calls during inserts, updates, loads and refreshes. Properties fixes each field's
 * ordinal, and that ordinal ties the methods together: it is the column's position in createTable,
 * the cursor offset added in readEntity, and one less than the bind index in bindValues. All
 * columns are nullable text except the Long id key and the int direction, which is NOT NULL. After
 * an insert with no id, updateKeyAfterInsert stores the row id SQLite assigned back on the entity.
 */
package com.caltevan.client.data.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.caltevan.client.data.dao.SearchBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "SEARCH_BEAN". */
public class SearchBeanDao extends AbstractDao<SearchBean, Long> {

    /**
     * Table name used by greenDAO for this DAO; createTable and dropTable repeat it as a literal
     * in their SQL, so the three must change together.
     */
    public static final String TABLENAME = "SEARCH_BEAN";

    /** Properties of entity SearchBean. */
    public static class Properties {
        /**
         * Each Property takes ordinal, Java type, field name, whether it is the primary key, and
         * column name; only Id is marked as key, and it maps to the _id column rather than an
         * upper-case name. Ordinals must run 0 to 27 with no gaps, matching column order in
         * createTable and offsets in readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Snippet = new Property(2, String.class, "snippet", false, "SNIPPET");
        public final static Property Lat = new Property(3, String.class, "lat", false, "LAT");
        public final static Property Lng = new Property(4, String.class, "lng", false, "LNG");
        public final static Property CityNo = new Property(5, String.class, "cityNo", false, "CITY_NO");
        public final static Property Type = new Property(6, String.class, "type", false, "TYPE");
        public final static Property SubPoi = new Property(7, String.class, "subPoi", false, "SUB_POI");
        public final static Property SubName = new Property(8, String.class, "subName", false, "SUB_NAME");
        public final static Property PoiId = new Property(9, String.class, "poiId", false, "POI_ID");
        public final static Property PoiType = new Property(10, String.class, "poiType", false, "POI_TYPE");
        public final static Property FromOrigLongitude = new Property(11, String.class, "fromOrigLongitude", false, "FROM_ORIG_LONGITUDE");
        public final static Property FromOrigLatitude = new Property(12, String.class, "fromOrigLatitude", false, "FROM_ORIG_LATITUDE");
        public final static Property History = new Property(13, String.class, "history", false, "HISTORY");
        public final static Property Distance = new Property(14, String.class, "distance", false, "DISTANCE");
        public final static Property BizNo = new Property(15, String.class, "bizNo", false, "BIZ_NO");
        public final static Property IsPoint = new Property(16, String.class, "isPoint", false, "IS_POINT");
        public final static Property LineNo = new Property(17, String.class, "lineNo", false, "LINE_NO");
        public final static Property CustomType = new Property(18, String.class, "customType", false, "CUSTOM_TYPE");
        public final static Property CityName = new Property(19, String.class, "cityName", false, "CITY_NAME");
        public final static Property IsLocation = new Property(20, String.class, "isLocation", false, "IS_LOCATION");
        public final static Property IsOutSide = new Property(21, String.class, "isOutSide", false, "IS_OUT_SIDE");
        public final static Property IsRecommend = new Property(22, String.class, "isRecommend", false, "IS_RECOMMEND");
        public final static Property AddressSource = new Property(23, String.class, "addressSource", false, "ADDRESS_SOURCE");
        public final static Property Selfed = new Property(24, String.class, "selfed", false, "SELFED");
        public final static Property IsChoice = new Property(25, String.class, "isChoice", false, "IS_CHOICE");
        /**
         * The one primitive field: declared int.class, so its column is NOT NULL and it is read
         * and bound without any null check.
         */
        public final static Property Direction = new Property(26, int.class, "direction", false, "DIRECTION");
        public final static Property IsOften = new Property(27, String.class, "isOften", false, "IS_OFTEN");
    }


    /**
     * Builds the DAO from a config alone, with no DaoSession attached; DaoSession uses the
     * two-argument form below.
     */
    public SearchBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Form used by DaoSession, which passes its own cloned config so this DAO works with that
     * session's identity scope.
     */
    public SearchBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this when the table already exists is not an SQL error;
        // with false, it is.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Property ordinals; _id is INTEGER PRIMARY KEY
        // AUTOINCREMENT, so inserting a NULL id makes SQLite pick a new row id that is never
        // reused.
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"SNIPPET\" TEXT," + // 2: snippet
                "\"LAT\" TEXT," + // 3: lat
                "\"LNG\" TEXT," + // 4: lng
                "\"CITY_NO\" TEXT," + // 5: cityNo
                "\"TYPE\" TEXT," + // 6: type
                "\"SUB_POI\" TEXT," + // 7: subPoi
                "\"SUB_NAME\" TEXT," + // 8: subName
                "\"POI_ID\" TEXT," + // 9: poiId
                "\"POI_TYPE\" TEXT," + // 10: poiType
                "\"FROM_ORIG_LONGITUDE\" TEXT," + // 11: fromOrigLongitude
                "\"FROM_ORIG_LATITUDE\" TEXT," + // 12: fromOrigLatitude
                "\"HISTORY\" TEXT," + // 13: history
                "\"DISTANCE\" TEXT," + // 14: distance
                "\"BIZ_NO\" TEXT," + // 15: bizNo
                "\"IS_POINT\" TEXT," + // 16: isPoint
                "\"LINE_NO\" TEXT," + // 17: lineNo
                "\"CUSTOM_TYPE\" TEXT," + // 18: customType
                "\"CITY_NAME\" TEXT," + // 19: cityName
                "\"IS_LOCATION\" TEXT," + // 20: isLocation
                "\"IS_OUT_SIDE\" TEXT," + // 21: isOutSide
                "\"IS_RECOMMEND\" TEXT," + // 22: isRecommend
                "\"ADDRESS_SOURCE\" TEXT," + // 23: addressSource
                "\"SELFED\" TEXT," + // 24: selfed
                "\"IS_CHOICE\" TEXT," + // 25: isChoice
                "\"DIRECTION\" INTEGER NOT NULL ," + // 26: direction
                "\"IS_OFTEN\" TEXT);"); // 27: isOften
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error; true makes that case
        // a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from entity. Bind indices are 1-based, so each field
     * goes to its Property ordinal plus one: id at 1, title at 2, isOften at 28. This overload
     * takes Android's SQLiteStatement; the next one does the same for greenDAO's
     * DatabaseStatement, and both must bind identically.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchBean entity) {
        // Statements are reused across entities, so old bindings are cleared first; any field
        // skipped below as null is then bound as SQL NULL instead of keeping the previous entity's
        // value.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, so on insert SQLite assigns the key; a set id is
        // written as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String snippet = entity.getSnippet();
        if (snippet != null) {
            stmt.bindString(3, snippet);
        }
 
        String lat = entity.getLat();
        if (lat != null) {
            stmt.bindString(4, lat);
        }
 
        String lng = entity.getLng();
        if (lng != null) {
            stmt.bindString(5, lng);
        }
 
        String cityNo = entity.getCityNo();
        if (cityNo != null) {
            stmt.bindString(6, cityNo);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(7, type);
        }
 
        String subPoi = entity.getSubPoi();
        if (subPoi != null) {
            stmt.bindString(8, subPoi);
        }
 
        String subName = entity.getSubName();
        if (subName != null) {
            stmt.bindString(9, subName);
        }
 
        String poiId = entity.getPoiId();
        if (poiId != null) {
            stmt.bindString(10, poiId);
        }
 
        String poiType = entity.getPoiType();
        if (poiType != null) {
            stmt.bindString(11, poiType);
        }
 
        // Longitude is bound before latitude, matching ordinals 11 and 12; since both are text,
        // swapping this index pair would silently swap the stored values.
        String fromOrigLongitude = entity.getFromOrigLongitude();
        if (fromOrigLongitude != null) {
            stmt.bindString(12, fromOrigLongitude);
        }
 
        String fromOrigLatitude = entity.getFromOrigLatitude();
        if (fromOrigLatitude != null) {
            stmt.bindString(13, fromOrigLatitude);
        }
 
        String history = entity.getHistory();
        if (history != null) {
            stmt.bindString(14, history);
        }
 
        String distance = entity.getDistance();
        if (distance != null) {
            stmt.bindString(15, distance);
        }
 
        String bizNo = entity.getBizNo();
        if (bizNo != null) {
            stmt.bindString(16, bizNo);
        }
 
        String isPoint = entity.getIsPoint();
        if (isPoint != null) {
            stmt.bindString(17, isPoint);
        }
 
        String lineNo = entity.getLineNo();
        if (lineNo != null) {
            stmt.bindString(18, lineNo);
        }
 
        String customType = entity.getCustomType();
        if (customType != null) {
            stmt.bindString(19, customType);
        }
 
        String cityName = entity.getCityName();
        if (cityName != null) {
            stmt.bindString(20, cityName);
        }
 
        String isLocation = entity.getIsLocation();
        if (isLocation != null) {
            stmt.bindString(21, isLocation);
        }
 
        String isOutSide = entity.getIsOutSide();
        if (isOutSide != null) {
            stmt.bindString(22, isOutSide);
        }
 
        String isRecommend = entity.getIsRecommend();
        if (isRecommend != null) {
            stmt.bindString(23, isRecommend);
        }
 
        String addressSource = entity.getAddressSource();
        if (addressSource != null) {
            stmt.bindString(24, addressSource);
        }
 
        String selfed = entity.getSelfed();
        if (selfed != null) {
            stmt.bindString(25, selfed);
        }
 
        String isChoice = entity.getIsChoice();
        if (isChoice != null) {
            stmt.bindString(26, isChoice);
        }
        // direction is a primitive int, so it is bound on every call with no null check; bindLong
        // widens it, and index 27 is ordinal 26 plus one.
        stmt.bindLong(27, entity.getDirection());
 
        // isOften closes the row at index 28, the last of the 28 parameters.
        String isOften = entity.getIsOften();
        if (isOften != null) {
            stmt.bindString(28, isOften);
        }
    }

    /**
     * Same field-to-index mapping as the SQLiteStatement overload above, written against
     * greenDAO's DatabaseStatement; any change to one must be made in the other.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchBean entity) {
        // Cleared for the same reason as above, so null fields end up as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String snippet = entity.getSnippet();
        if (snippet != null) {
            stmt.bindString(3, snippet);
        }
 
        String lat = entity.getLat();
        if (lat != null) {
            stmt.bindString(4, lat);
        }
 
        String lng = entity.getLng();
        if (lng != null) {
            stmt.bindString(5, lng);
        }
 
        String cityNo = entity.getCityNo();
        if (cityNo != null) {
            stmt.bindString(6, cityNo);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(7, type);
        }
 
        String subPoi = entity.getSubPoi();
        if (subPoi != null) {
            stmt.bindString(8, subPoi);
        }
 
        String subName = entity.getSubName();
        if (subName != null) {
            stmt.bindString(9, subName);
        }
 
        String poiId = entity.getPoiId();
        if (poiId != null) {
            stmt.bindString(10, poiId);
        }
 
        String poiType = entity.getPoiType();
        if (poiType != null) {
            stmt.bindString(11, poiType);
        }
 
        String fromOrigLongitude = entity.getFromOrigLongitude();
        if (fromOrigLongitude != null) {
            stmt.bindString(12, fromOrigLongitude);
        }
 
        String fromOrigLatitude = entity.getFromOrigLatitude();
        if (fromOrigLatitude != null) {
            stmt.bindString(13, fromOrigLatitude);
        }
 
        String history = entity.getHistory();
        if (history != null) {
            stmt.bindString(14, history);
        }
 
        String distance = entity.getDistance();
        if (distance != null) {
            stmt.bindString(15, distance);
        }
 
        String bizNo = entity.getBizNo();
        if (bizNo != null) {
            stmt.bindString(16, bizNo);
        }
 
        String isPoint = entity.getIsPoint();
        if (isPoint != null) {
            stmt.bindString(17, isPoint);
        }
 
        String lineNo = entity.getLineNo();
        if (lineNo != null) {
            stmt.bindString(18, lineNo);
        }
 
        String customType = entity.getCustomType();
        if (customType != null) {
            stmt.bindString(19, customType);
        }
 
        String cityName = entity.getCityName();
        if (cityName != null) {
            stmt.bindString(20, cityName);
        }
 
        String isLocation = entity.getIsLocation();
        if (isLocation != null) {
            stmt.bindString(21, isLocation);
        }
 
        String isOutSide = entity.getIsOutSide();
        if (isOutSide != null) {
            stmt.bindString(22, isOutSide);
        }
 
        String isRecommend = entity.getIsRecommend();
        if (isRecommend != null) {
            stmt.bindString(23, isRecommend);
        }
 
        String addressSource = entity.getAddressSource();
        if (addressSource != null) {
            stmt.bindString(24, addressSource);
        }
 
        String selfed = entity.getSelfed();
        if (selfed != null) {
            stmt.bindString(25, selfed);
        }
 
        String isChoice = entity.getIsChoice();
        if (isChoice != null) {
            stmt.bindString(26, isChoice);
        }
        // Bound unconditionally at 27, as in the other overload.
        stmt.bindLong(27, entity.getDirection());
 
        String isOften = entity.getIsOften();
        if (isOften != null) {
            stmt.bindString(28, isOften);
        }
    }

    /**
     * Returns the entity's id, or null when the entity itself is null or has no id yet, such as
     * before its first insert.
     */
    @Override
    public Long getKey(SearchBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * True once the entity has an id. Unlike getKey it does not check for a null entity, so
     * passing null throws NullPointerException.
     */
    @Override
    public boolean hasKey(SearchBean entity) {
        return entity.getId() != null;
    }

    /**
     * Tells AbstractDao that entities of this type may be modified, so it can write keys back onto
     * them and refresh them in place.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * Builds a new SearchBean from the cursor's current row, reading this entity's 28 columns
     * starting at offset; offset is nonzero when other columns come first, as in a joined query.
     * With offset 0, title comes from column 1 and isOften from column 27. getLong returns a
     * primitive, so without the isNull check a NULL id would come back as 0 instead of null. The
     * constructor's argument order must match the ordinals.
     */
    @Override
    public SearchBean readEntity(Cursor cursor, int offset) {
        SearchBean entity = new SearchBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // snippet
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // lat
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // lng
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // cityNo
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // type
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // subPoi
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // subName
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // poiId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // poiType
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // fromOrigLongitude
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // fromOrigLatitude
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // history
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // distance
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // bizNo
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // isPoint
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // lineNo
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // customType
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // cityName
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // isLocation
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // isOutSide
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // isRecommend
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // addressSource
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // selfed
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // isChoice
            cursor.getInt(offset + 26), // direction
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27) // isOften
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the row at offset, as greenDAO does on
     * refresh; the same instance is kept, so code holding a reference to it sees the new values.
     */
    @Override
    public void readEntity(Cursor cursor, SearchBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSnippet(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLat(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLng(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCityNo(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSubPoi(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSubName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPoiId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPoiType(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setFromOrigLongitude(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setFromOrigLatitude(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setHistory(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setDistance(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setBizNo(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setIsPoint(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setLineNo(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setCustomType(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setCityName(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setIsLocation(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setIsOutSide(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setIsRecommend(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setAddressSource(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setSelfed(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setIsChoice(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        // No isNull check here; the column's NOT NULL constraint means rows of this table always
        // hold a value in it.
        entity.setDirection(cursor.getInt(offset + 26));
        entity.setIsOften(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
     }
    
    /**
     * Reads only the key column at offset, returning null for a NULL _id, so a row's key can be
     * found without building the whole entity.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Called after an insert with the row id SQLite returned; since _id is INTEGER PRIMARY KEY,
     * the row id is the key itself, so it is stored on the entity and returned. Example: inserting
     * a SearchBean with a null id into a table whose largest id ever used is 41 gives rowId 42,
     * and getId then returns 42.
     */
    @Override
    protected final Long updateKeyAfterInsert(SearchBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
}
