/*
 * Maps BusCityInfo objects to and from rows of the BUS_CITY_INFO SQLite table for greenDAO's
 * AbstractDao. AbstractDao calls createTable and dropTable to set up the schema, and bindValues,
 * readKey, readEntity and updateKeyAfterInsert during inserts, updates and queries. All twenty
 * columns share one fixed order: the Properties ordinal, the CREATE TABLE column order, the
 * statement parameter (ordinal plus one) and the cursor column (offset plus ordinal) must agree.
 * Three station fields are turned into TEXT by converter fields on this DAO and read back through
 * the same converters. HISTORY_TYPE is the only column declared NOT NULL.
 */
package com.caltevan.ticket.data.dao.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.caltevan.ticket.data.dao.converter.StationInfoConverter;
import com.caltevan.ticket.data.dao.converter.StationModelConverter;
import com.caltevan.ticket.data.entity.bus.StationInfo;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The Long key type matches the AUTOINCREMENT _id column. An entity whose daoId is null counts as
 * having no key (see hasKey).
 */
public class BusCityInfoDao extends AbstractDao<BusCityInfo, Long> {

    public static final String TABLENAME = "BUS_CITY_INFO";

    /**
     * Each Property gives ordinal, Java type, field name, primary-key flag and column name, and
     * greenDAO builds queries from them. Each ordinal must equal its column's position in
     * createTable and readEntity. Stations, OriginalSites and ChoiceStation are declared as
     * String, the type of their stored TEXT, not the type of the entity field.
     */
    public static class Properties{
        public final static Property DaoId =new Property(0,Long.class,"daoId",true,"_id");
        public final static Property CityName=new Property(1,String.class,"cityName",false,"CITY_NAME");
        public final static Property CityNo=new Property(2,String.class,"cityNo",false,"CITY_NO");
        public final static Property ParentNo=new Property(3,String.class,"parentNo",false,"PARENT_NO");
        public final static Property Alias=new Property(4,String.class,"alias",false,"ALIAS");
        public final static Property ShortName=new Property(5,String.class,"shortName",false,"SHORT_NAME");
        public final static Property FullName=new Property(6,String.class,"fullName",false,"FULL_NAME");
        public final static Property RegionLevel=new Property(7,String.class,"regionLevel",false,"REGION_LEVEL");
        public final static Property ParentRegion=new Property(8,String.class,"parentRegion",false,"PARENT_REGION");
        public final static Property Stations=new Property(9,String.class,"stations",false,"STATIONS");
        public final static Property HighLight=new Property(10,String.class,"highLight",false,"HIGH_LIGHT");
        public final static Property Type=new Property(11,String.class,"type",false,"TYPE");
        public final static Property Intercityed=new Property(12,String.class,"intercityed",false,"INTERCITYED");
        public final static Property LocationState=new Property(13,String.class,"locationState",false,"LOCATION_STATE");
        public final static Property SiteType=new Property(14,String.class,"siteType",false,"SITE_TYPE");
        public final static Property SiteTypeName=new Property(15,String.class,"siteTypeName",false,"SITE_TYPE_NAME");
        public final static Property OriginalSites=new Property(16,String.class,"originalSites",false,"ORIGINAL_SITES");
        public final static Property HistoryType=new Property(17,int.class,"historyType",false,"HISTORY_TYPE");
        public final static Property HistoryTime=new Property(18,String.class,"historyTime",false,"HISTORY_TIME");
        public final static Property ChoiceStation=new Property(19,String.class,"choiceStation",false,"CHOICE_STATION");
    }
    /**
     * The two StationModelConverter instances turn a List<StationInfo> into the string stored in
     * STATIONS and ORIGINAL_SITES, and turn that string back into a list. choiceStationConverter
     * does the same for the single StationInfo in CHOICE_STATION.
     */
    private final StationModelConverter stationsConverter=new StationModelConverter();
    private final StationModelConverter originalSitesConverter=new StationModelConverter();
    private final StationInfoConverter choiceStationConverter =new StationInfoConverter();

    public BusCityInfoDao(DaoConfig config){
        super(config);
    }
    public BusCityInfoDao(DaoConfig config, DaoSession daoSession){
        super(config,daoSession);
    }
    /**
     * With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "BUS_CITY_INFO" (...),
     * so it does nothing when the table already exists. With false, SQLite raises an error in that
     * case. Adding a column here also needs a Property, a bind step and a read step at the same
     * index.
     */
    public static void createTable(Database db, boolean ifNotExists){
        String consraint=ifNotExists?"IF NOT EXISTS ":"";
        db.execSQL("CREATE TABLE "+consraint+"\""+TABLENAME+"\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: daoId
                "\"CITY_NAME\" TEXT," + // 1: cityName
                "\"CITY_NO\" TEXT," + // 2: cityNo
                "\"PARENT_NO\" TEXT," + // 3: parentNo
                "\"ALIAS\" TEXT," + // 4: Alias
                "\"SHORT_NAME\" TEXT," + // 5: shortName
                "\"FULL_NAME\" TEXT,"+// 6: FullName
                "\"REGION_LEVEL\" TEXT," +// 7: RegionLevel
                "\"PARENT_REGION\" TEXT," + // 8: ParentRegion
                "\"STATIONS\" TEXT," +// 9: Stations
                "\"HIGH_LIGHT\" TEXT," +// 10: HighLight
                "\"TYPE\" TEXT," +// 11: Type
                "\"INTERCITYED\" TEXT," +// 12: Intercityed
                "\"LOCATION_STATE\" TEXT," +// 13: location_state
                "\"SITE_TYPE\" TEXT," +// 14: SiteType
                "\"SITE_TYPE_NAME\" TEXT," +// 15: SiteTypeName
                "\"ORIGINAL_SITES\" TEXT," +// 16: OriginalSites
                "\"HISTORY_TYPE\" INTEGER NOT NULL ," + // 17: HistoryType
                "\"HISTORY_TIME\" TEXT," + // 18: HistoryTime
                "\"CHOICE_STATION\" TEXT);"); // 19: ChoiceStation
    }

    /**
     * With ifExists false, dropping a table that is not there makes execSQL fail. With true the
     * statement does nothing in that case.
     */
    public static void dropTable(Database db,boolean ifExists){
        String sql="DROP TABLE "+(ifExists?"IF EXISTS ":"")+"\""+TABLENAME+"\"";
        db.execSQL(sql);
    }
    /**
     * Fills an insert or update statement in Properties order, so parameter n holds ordinal n-1.
     * clearBindings first resets every parameter to NULL. Any field skipped below because it is
     * null is therefore stored as NULL, not as a value left from an earlier call on the same
     * statement.
     */
    @Override
    protected final void bindValues(SQLiteStatement statement, BusCityInfo entity) {
        statement.clearBindings();

        // A null daoId leaves parameter 1 NULL, and SQLite then assigns the next AUTOINCREMENT id
        // on insert. updateKeyAfterInsert copies that id back into the entity.
        Long daoId = entity.getDaoId();
        if (daoId != null) {
            statement.bindLong(1, daoId);
        }

        String cityName  = entity.getCityName();
        if(cityName != null){
            statement.bindString(2,cityName);
        }
        String cityNo=entity.getCityNo();
        if(cityNo!=null){
            statement.bindString(3,cityNo);
        }
        String parentNo=entity.getParentNo();
        if(parentNo!=null){
            statement.bindString(4,parentNo);
        }

        String alias=entity.getAlias();
        if(alias!=null){
            statement.bindString(5,alias);
        }
        String shortName=entity.getShortName();
        if(shortName!=null){
            statement.bindString(6,shortName);
        }
        String fullName=entity.getFullName();
        if(fullName!=null){
            statement.bindString(7, fullName);
        }
        String regionLevel=entity.getRegionLevel();
        if(regionLevel!=null){
            statement.bindString(8, regionLevel);
        }
        String parentRegion=entity.getParentRegion();
        if(parentRegion!=null){
            statement.bindString(9,parentRegion);
        }
        // The whole list goes through stationsConverter and is stored as one string. An empty list
        // is not null, so it is still converted and bound.
        List<StationInfo> stations=entity.getStations();
        if(stations!=null){
            statement.bindString(10, stationsConverter.convertToDatabaseValue(stations));
        }
        String highLight=entity.getHighLight();
        if(highLight!=null){
            statement.bindString(11, highLight);
        }
        String type=entity.getType();
        if(type!=null){
            statement.bindString(12, type);
        }
        String intercityed=entity.getIntercityed();
        if(intercityed!=null){
            statement.bindString(13, intercityed);
        }
        String locationState=entity.getLocationState();
        if(locationState!=null){
            statement.bindString(14, locationState);
        }
        String siteType=entity.getSiteType();
        if(siteType!=null){
            statement.bindString(15, siteType);
        }
        String siteTypeName=entity.getSiteTypeName();
        if(siteTypeName!=null){
            statement.bindString(16, siteTypeName);
        }
        List<StationInfo> originalSites=entity.getOriginalSites();
        if(originalSites!=null){
            statement.bindString(17, originalSitesConverter.convertToDatabaseValue(originalSites));
        }
        // historyType is a primitive int, so it is always bound and never NULL, as the NOT NULL
        // column requires.
        statement.bindLong(18, entity.getHistoryType());
        String historyTime=entity.getHistoryTime();
        if(historyTime!=null){
            statement.bindString(19, historyTime);
        }
        // The single chosen station uses StationInfoConverter, a different converter type from the
        // one used for the two station lists.
        StationInfo choiceStation=entity.getChoiceStation();
        if(choiceStation!=null){
            statement.bindString(20, choiceStationConverter.convertToDatabaseValue(choiceStation));
        }

    }

    /**
     * Binds the same values as the SQLiteStatement overload, but for greenDAO's DatabaseStatement
     * wrapper. The two overloads must change together, or the two statement paths would store a
     * field under different columns.
     */
    @Override
    protected final void bindValues(DatabaseStatement statement, BusCityInfo entity) {
        statement.clearBindings();

        Long daoId = entity.getDaoId();
        if (daoId != null) {
            statement.bindLong(1, daoId);
        }

        String cityName  = entity.getCityName();
        if(cityName != null){
            statement.bindString(2,cityName);
        }
        String cityNo=entity.getCityNo();
        if(cityNo!=null){
            statement.bindString(3,cityNo);
        }
        String parentNo=entity.getParentNo();
        if(parentNo!=null){
            statement.bindString(4,parentNo);
        }
        String alias=entity.getAlias();
        if(alias!=null){
            statement.bindString(5,alias);
        }
        String shortName=entity.getShortName();
        if(shortName!=null){
            statement.bindString(6,shortName);
        }
        String fullName=entity.getFullName();
        if(fullName!=null){
            statement.bindString(7, fullName);
        }
        String regionLevel=entity.getRegionLevel();
        if(regionLevel!=null){
            statement.bindString(8, regionLevel);
        }
        String parentRegion=entity.getParentRegion();
        if(parentRegion!=null){
            statement.bindString(9,parentRegion);
        }
        List<StationInfo> stations=entity.getStations();
        if(stations!=null){
            statement.bindString(10, stationsConverter.convertToDatabaseValue(stations));
        }
        String highLight=entity.getHighLight();
        if(highLight!=null){
            statement.bindString(11, highLight);
        }
        String type=entity.getType();
        if(type!=null){
            statement.bindString(12, type);
        }
        String intercityed=entity.getIntercityed();
        if(intercityed!=null){
            statement.bindString(13, intercityed);
        }
        String locationState=entity.getLocationState();
        if(locationState!=null){
            statement.bindString(14, locationState);
        }
        String siteType=entity.getSiteType();
        if(siteType!=null){
            statement.bindString(15, siteType);
        }
        String siteTypeName=entity.getSiteTypeName();
        if(siteTypeName!=null){
            statement.bindString(16, siteTypeName);
        }
        List<StationInfo> originalSites=entity.getOriginalSites();
        if(originalSites!=null){
            statement.bindString(17, originalSitesConverter.convertToDatabaseValue(originalSites));
        }
        statement.bindLong(18, entity.getHistoryType());
        String historyTime=entity.getHistoryTime();
        if(historyTime!=null){
            statement.bindString(19, historyTime);
        }
        StationInfo choiceStation=entity.getChoiceStation();
        if(choiceStation!=null){
            statement.bindString(20, choiceStationConverter.convertToDatabaseValue(choiceStation));
        }

    }

    /**
     * offset is the index of this entity's first column in the cursor row, so _id is read at
     * offset + 0. A NULL _id gives a null key.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new BusCityInfo through its all-fields constructor, whose argument order must match
     * the column order. Every column except HISTORY_TYPE is null-checked, so a NULL becomes a null
     * field; HISTORY_TYPE is read with getInt directly. With offset 5, for example, CITY_NAME is
     * read from column 6 and CHOICE_STATION from column 24.
     */
    @Override
    public BusCityInfo readEntity(Cursor cursor, int offset) {
        BusCityInfo entity = new BusCityInfo(
                //daoId
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                // cityName
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                // cityNo
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                //parentNo
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                //alias
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                //shortName
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                //fullName
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
                //regionLevel
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
                //parentRegion
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),
                //stations
                cursor.isNull(offset + 9) ? null : stationsConverter.convertToEntityProperty(cursor.getString(offset + 9)),
                //highLight
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10),
                //type
                cursor.isNull(offset +11) ? null : cursor.getString(offset + 11),
                //intercityed
                cursor.isNull(offset +12) ? null : cursor.getString(offset + 12),
                //locationState
                cursor.isNull(offset +13) ? null : cursor.getString(offset + 13),
                //siteType
                cursor.isNull(offset +14) ? null : cursor.getString(offset + 14),
                //siteTypeName
                cursor.isNull(offset +15) ? null : cursor.getString(offset + 15),
                //originalSites
                cursor.isNull(offset +16) ? null : originalSitesConverter.convertToEntityProperty(cursor.getString(offset + 16)),
                //historyType
                cursor.getInt(offset +17),
                //history_time
                cursor.isNull(offset+18) ? null : cursor.getString(offset + 18),
                //choice_station
                cursor.isNull(offset +19) ? null : choiceStationConverter.convertToEntityProperty(cursor.getString(offset + 19))
           );

        return  entity;
    }

    /**
     * Refreshes an existing instance in place, using the same column-to-field mapping as the
     * constructor form. Any field whose column is NULL is set to null, replacing what the instance
     * held.
     */
    @Override
    public void readEntity(Cursor cursor, BusCityInfo entity, int offset) {
        entity.setDaoId(cursor.isNull(offset+0) ? null : cursor.getLong(offset+0));
        entity.setCityName(cursor.isNull(offset+1) ? null  : cursor.getString(offset+1));
        entity.setCityNo(cursor.isNull(offset+2) ? null : cursor.getString(offset+2));
        entity.setParentNo(cursor.isNull(offset+3) ? null : cursor.getString(offset+3));
        entity.setAlias(cursor.isNull(offset+4) ? null : cursor.getString(offset+4));
        entity.setShortName(cursor.isNull(offset+5) ? null : cursor.getString(offset+5));
        entity.setFullName(cursor.isNull(offset+6) ? null : cursor.getString(offset+6));
        entity.setRegionLevel(cursor.isNull(offset+7) ? null : cursor.getString(offset+7));
        entity.setParentRegion(cursor.isNull(offset+8) ? null : cursor.getString(offset+8));
        entity.setStations(cursor.isNull(offset+9) ? null : stationsConverter.convertToEntityProperty(cursor.getString(offset+9)));
        entity.setHighLight(cursor.isNull(offset+10) ? null : cursor.getString(offset+10));
        entity.setType(cursor.isNull(offset+11) ? null : cursor.getString(offset+11));
        entity.setIntercityed(cursor.isNull(offset+12) ? null : cursor.getString(offset+12));
        entity.setLocationState(cursor.isNull(offset+13) ? null : cursor.getString(offset+13));
        entity.setSiteType(cursor.isNull(offset+14) ? null : cursor.getString(offset+14));
        entity.setSiteTypeName(cursor.isNull(offset+15) ? null : cursor.getString(offset+15));
        entity.setOriginalSites(cursor.isNull(offset+16) ? null : originalSitesConverter.convertToEntityProperty(cursor.getString(offset+16)));
        // No null check here, because the NOT NULL column always holds an integer.
        entity.setHistoryType(cursor.getInt(offset+17));
        entity.setHistoryTime(cursor.isNull(offset+18) ? null : cursor.getString(offset+18));
        entity.setChoiceStation(cursor.isNull(offset+19) ? null : choiceStationConverter.convertToEntityProperty(cursor.getString(offset+19)));

    }

    /**
     * Called after an insert with SQLite's row id. Because _id is an INTEGER PRIMARY KEY, the row
     * id is the _id value. Storing it in daoId lets later updates and deletes find this row.
     */
    @Override
    protected final Long updateKeyAfterInsert(BusCityInfo entity, long rowId) {
        entity.setDaoId(rowId);
        return rowId;
    }

    /**
     * Returns null both for a null entity and for an entity not yet given an id.
     */
    @Override
    public Long getKey(BusCityInfo entity) {
        if (entity != null) {
            return entity.getDaoId();
        } else {
            return null;
        }
    }

    /**
     * True once daoId is set, either by the caller or by updateKeyAfterInsert after an insert.
     */
    @Override
    public boolean hasKey(BusCityInfo entity) {
        return entity.getDaoId() != null;
    }

    /**
     * Returning true lets greenDAO update existing rows of this table from an entity, matched by
     * daoId.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
