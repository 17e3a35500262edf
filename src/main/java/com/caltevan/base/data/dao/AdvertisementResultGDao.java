/*
 * Maps AdvertisementResultG entities to and from a 49-column SQLite table through greenDAO's
 * AbstractDao. createTable and dropTable manage the schema. The two bindValues methods copy an
 * entity's fields into a prepared statement for insert or update, while readKey and the two
 * readEntity methods turn a cursor row back into a key or an entity. Four places share one column
 * order: the CREATE TABLE text, the 1-based bind indexes, the 0-based cursor offsets and the
 * Properties ordinals, so adding or moving a field means changing all four together. Three
 * enum-typed fields pass through converter fields in both directions; every other column is TEXT
 * except the Long id.
 */
package com.caltevan.base.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.caltevan.base.data.dao.converter.BizHeadTypeConverter;
import com.caltevan.base.data.dao.converter.BizJumpTypeConverter;
import com.caltevan.base.data.dao.converter.BooleanConverter;
import com.caltevan.base.data.enums.BizHeadType;
import com.caltevan.base.data.enums.BizJumpType;
import com.caltevan.base.data.enums.BooleanType;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDao model AdvertisementResultG  Dao
 */
public class AdvertisementResultGDao extends AbstractDao<AdvertisementResultG, Long> {

    /**
     * The same table name is also written out as a literal inside createTable and dropTable, so
     * renaming the table means changing this constant and both SQL strings.
     */
    public static final String TABLENAME = "ADVERTISEMENT_RESULT_G";

    /**
     * Converter for the isEnable field, which holds a BooleanType on the entity and is stored as a
     * string. The bindValues methods use it on write and the readEntity methods use it on read, so
     * the stored text round-trips through the same instance.
     */
    private final BooleanConverter isEnableConverter = new BooleanConverter();
    /**
     * Converts the BizJumpType jumpType field to its stored string and back. It is called only for
     * non-null values, because every call site checks for null first and leaves NULL in the
     * column.
     */
    private final BizJumpTypeConverter jumpTypeConverter = new BizJumpTypeConverter();
    /**
     * Converts the BizHeadType pageHead field for column 17 (bind index 18). It is used in the
     * same write and read paths as the other two converters.
     */
    private final BizHeadTypeConverter pageHeadConverter = new BizHeadTypeConverter();

    /**
     * Builds the DAO from greenDAO's per-table configuration alone, with no DaoSession passed to
     * the superclass.
     */
    public AdvertisementResultGDao(DaoConfig config) {
        super(config);
    }

    /**
     * Variant that also hands the owning DaoSession to AbstractDao.
     */
    public AdvertisementResultGDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The IF NOT EXISTS clause is only added when ifNotExists is true. For example,
        // createTable(db, true) issues "CREATE TABLE IF NOT EXISTS ..." and does nothing if the
        // table is already there, while createTable(db, false) fails on an existing table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The _id column is the INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns a new rowid
        // when the id is NULL on insert, and AUTOINCREMENT keeps it from reusing rowids of deleted
        // rows. Every other column is TEXT, including the three enum-backed ones, which hold the
        // converters' string output. The trailing "// n" notes give each column's 0-based
        // position, which the cursor offsets and Property ordinals must match.
        db.execSQL("CREATE TABLE " + constraint + "\"ADVERTISEMENT_RESULT_G\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"AD_NO\" TEXT," + // 1: adNo
                "\"BRAND\" TEXT," + // 2: brand
                "\"CHANNEL\" TEXT," + // 3: channel
                "\"CLICKS\" TEXT," + // 4: clicks
                "\"CREATOR\" TEXT," + // 5: creator
                "\"END_DATE\" TEXT," + // 6: endDate
                "\"FID\" TEXT," + // 7: fid
                "\"FID_URL\" TEXT," + // 8: fidUrl
                "\"IS_ENABLE\" TEXT," + // 9: isEnable
                "\"JUMP_TYPE\" TEXT," + // 10: jumpType
                "\"JUMP_URL\" TEXT," + // 11: jumpUrl
                "\"NAME\" TEXT," + // 12: name
                "\"OPERATOR\" TEXT," + // 13: operator
                "\"POSITION\" TEXT," + // 14: position
                "\"SORT_NUM\" TEXT," + // 15: sortNum
                "\"START_DATE\" TEXT," + // 16: startDate
                "\"PAGE_HEAD\" TEXT," + // 17: pageHead
                "\"POP_UP_TIMES\" TEXT," + // 18: popUpTimes
                "\"TAB_SWITCH\" TEXT," + // 19: tabSwitch
                "\"JUMP_URL_NAME\" TEXT," + // 20: jumpUrlName
                "\"BRAND_NAME\" TEXT," + // 21: brandName
                "\"CHANNEL_NAME\" TEXT," + // 22: channelName
                "\"IS_VALID\" TEXT," + // 23: isValid
                "\"PUSH_TAB\" TEXT," + // 24: pushTab
                "\"PUSH_TAB_NAME\" TEXT," + // 25: pushTabName
                "\"REGION_LIMIT_TYPE\" TEXT," + // 26: regionLimitType
                "\"REGION_NO_LIST\" TEXT," + // 27: regionNoList
                "\"DAILY_POP_UP_LIMIT\" TEXT," + // 28: dailyPopUpLimit
                "\"TITLE\" TEXT," + // 29: title
                "\"JUMP_PARAM\" TEXT," + // 30: jumpParam
                "\"TRIP_LIMIT_TYPE\" TEXT," + // 31: tripLimitType
                "\"TRIP_MATCH_TYPE\" TEXT," + // 32: tripMatchType
                "\"JUMP_APP_ID\" TEXT," + // 33: jumpAppId
                "\"JUMP_APP_ORIGINAL_ID\" TEXT," + // 34: jumpAppOriginalId
                "\"JUMP_APP_PATH\" TEXT," + // 35: jumpAppPath
                "\"CITY_NO\" TEXT," + // 36: cityNo
                "\"BIZ_TAB_CODE\" TEXT," + // 37: bizTabCode
                "\"PAGE_PATH\" TEXT," + // 38: pagePath
                "\"BIZ_TYPE\" TEXT," + // 39: bizType
                "\"COUNT_SHOW\" TEXT," + // 40: countShow
                "\"DAY_SHOW\" TEXT," + // 41: dayShow
                "\"DAY_TEXT\" TEXT," + // 42: dayText
                "\"LIFE_TIME\" TEXT," + // 43: lifeTime
                "\"PAGE_TYPE\" TEXT," + // 44: pageType
                "\"JUMP_BIZ_TAB_CODE\" TEXT," + // 45: jumpBizTabCode
                "\"APP_AROUSAL_TYPE\" TEXT," + // 46: appArousalType
                "\"LABEL_TYPE\" TEXT," + // 47: labelType
                "\"PAGE_HEAD_NAME\" TEXT);"); // 48: pageHeadName
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true the statement becomes DROP TABLE IF EXISTS and does not fail when the
        // table is missing; with false, dropping a missing table raises an SQL error from execSQL.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ADVERTISEMENT_RESULT_G\"";
        // Dropping removes all stored rows along with the table definition.
        db.execSQL(sql);
    }

    /**
     * Fills a greenDAO DatabaseStatement for insert or update. The bind indexes are 1-based, so
     * each index equals the column's Property ordinal plus one; for example adNo, ordinal 1, is
     * bound at 2. This method and the SQLiteStatement overload below bind the same fields in the
     * same order, and must stay identical.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, AdvertisementResultG entity) {
        // Statements can be reused across entities, and a field that is null is simply not bound.
        // Clearing first makes every skipped parameter NULL; without it, the previous entity's
        // value would stay bound and be written into this row.
        stmt.clearBindings();

        // When the id is null it stays unbound, so the insert writes NULL into _id and SQLite
        // picks the next rowid. updateKeyAfterInsert then copies that rowid back onto the entity.
        Long id = entity.getID();
        // A non-null id is bound as a long, so an insert with an id already in the table hits the
        // primary key constraint rather than creating a second row.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // From here on, each String field follows the same rule: bind it when it is non-null, and
        // otherwise leave the parameter cleared so the column gets NULL. An empty string is not
        // null and is stored as an empty TEXT value.
        String adNo = entity.getAdNo();
        if (adNo != null) {
            stmt.bindString(2, adNo);
        }

        String brand = entity.getBrand();
        if (brand != null) {
            stmt.bindString(3, brand);
        }

        String channel = entity.getChannel();
        if (channel != null) {
            stmt.bindString(4, channel);
        }

        String clicks = entity.getClicks();
        if (clicks != null) {
            stmt.bindString(5, clicks);
        }

        String creator = entity.getCreator();
        if (creator != null) {
            stmt.bindString(6, creator);
        }

        String endDate = entity.getEndDate();
        if (endDate != null) {
            stmt.bindString(7, endDate);
        }

        String fid = entity.getFid();
        if (fid != null) {
            stmt.bindString(8, fid);
        }

        String fidUrl = entity.getFidUrl();
        if (fidUrl != null) {
            stmt.bindString(9, fidUrl);
        }

        // An enum field is converted to its database string only when present. A null isEnable
        // skips the converter entirely and the column stays NULL.
        BooleanType isEnable = entity.getIsEnable();
        if (isEnable != null) {
            stmt.bindString(10, isEnableConverter.convertToDatabaseValue(isEnable));
        }

        // jumpType goes at index 11, its 0-based column 10 plus one. The read paths decode it with
        // the same converter at offset + 10.
        BizJumpType jumpType = entity.getJumpType();
        if (jumpType != null) {
            stmt.bindString(11, jumpTypeConverter.convertToDatabaseValue(jumpType));
        }

        String jumpUrl = entity.getJumpUrl();
        if (jumpUrl != null) {
            stmt.bindString(12, jumpUrl);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(13, name);
        }

        String operator = entity.getOperator();
        if (operator != null) {
            stmt.bindString(14, operator);
        }

        String position = entity.getPosition();
        if (position != null) {
            stmt.bindString(15, position);
        }

        String sortNum = entity.getSortNum();
        if (sortNum != null) {
            stmt.bindString(16, sortNum);
        }

        String startDate = entity.getStartDate();
        if (startDate != null) {
            stmt.bindString(17, startDate);
        }

        // pageHead sits between startDate and popUpTimes at index 18, not at the end, so its
        // position in the column list has to be preserved when fields are added.
        BizHeadType pageHead = entity.getPageHead();
        if (pageHead != null) {
            stmt.bindString(18, pageHeadConverter.convertToDatabaseValue(pageHead));
        }

        String popUpTimes = entity.getPopUpTimes();
        if (popUpTimes != null) {
            stmt.bindString(19, popUpTimes);
        }

        String tabSwitch = entity.getTabSwitch();
        if (tabSwitch != null) {
            stmt.bindString(20, tabSwitch);
        }

        String jumpUrlName = entity.getJumpUrlName();
        if (jumpUrlName != null) {
            stmt.bindString(21, jumpUrlName);
        }

        String brandName = entity.getBrandName();
        if (brandName != null) {
            stmt.bindString(22, brandName);
        }

        String channelName = entity.getChannelName();
        if (channelName != null) {
            stmt.bindString(23, channelName);
        }

        // isValid is a plain String here, not a BooleanType, so it is stored as given without
        // passing through a converter.
        String isValid = entity.getIsValid();
        if (isValid != null) {
            stmt.bindString(24, isValid);
        }

        String pushTab = entity.getPushTab();
        if (pushTab != null) {
            stmt.bindString(25, pushTab);
        }

        String pushTabName = entity.getPushTabName();
        if (pushTabName != null) {
            stmt.bindString(26, pushTabName);
        }

        String regionLimitType = entity.getRegionLimitType();
        if (regionLimitType != null) {
            stmt.bindString(27, regionLimitType);
        }

        String regionNoList = entity.getRegionNoList();
        if (regionNoList != null) {
            stmt.bindString(28, regionNoList);
        }

        // dailyPopUpLimit, countShow, dayShow and the other count-like fields are all bound as
        // strings, so SQLite compares and sorts them as TEXT. For example, "10" sorts before "9".
        String dailyPopUpLimit = entity.getDailyPopUpLimit();
        if (dailyPopUpLimit != null) {
            stmt.bindString(29, dailyPopUpLimit);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(30, title);
        }

        String jumpParam = entity.getJumpParam();
        if (jumpParam != null) {
            stmt.bindString(31, jumpParam);
        }

        String tripLimitType = entity.getTripLimitType();
        if (tripLimitType != null) {
            stmt.bindString(32, tripLimitType);
        }

        String tripMatchType = entity.getTripMatchType();
        if (tripMatchType != null) {
            stmt.bindString(33, tripMatchType);
        }

        String jumpAppId = entity.getJumpAppId();
        if (jumpAppId != null) {
            stmt.bindString(34, jumpAppId);
        }

        String jumpAppOriginalId = entity.getJumpAppOriginalId();
        if (jumpAppOriginalId != null) {
            stmt.bindString(35, jumpAppOriginalId);
        }

        String jumpAppPath = entity.getJumpAppPath();
        if (jumpAppPath != null) {
            stmt.bindString(36, jumpAppPath);
        }

        // cityNo at index 37 corresponds to cursor offset 36 and Property ordinal 36, keeping the
        // one-off relation that runs through every field.
        String cityNo = entity.getCityNo();
        if (cityNo != null) {
            stmt.bindString(37, cityNo);
        }

        String bizTabCode = entity.getBizTabCode();
        if (bizTabCode != null) {
            stmt.bindString(38, bizTabCode);
        }

        String pagePath = entity.getPagePath();
        if (pagePath != null) {
            stmt.bindString(39, pagePath);
        }

        String bizType = entity.getBizType();
        if (bizType != null) {
            stmt.bindString(40, bizType);
        }

        String countShow = entity.getCountShow();
        if (countShow != null) {
            stmt.bindString(41, countShow);
        }

        String dayShow = entity.getDayShow();
        if (dayShow != null) {
            stmt.bindString(42, dayShow);
        }

        String dayText = entity.getDayText();
        if (dayText != null) {
            stmt.bindString(43, dayText);
        }

        String lifeTime = entity.getLifeTime();
        if (lifeTime != null) {
            stmt.bindString(44, lifeTime);
        }

        String pageType = entity.getPageType();
        if (pageType != null) {
            stmt.bindString(45, pageType);
        }

        String jumpBizTabCode = entity.getJumpBizTabCode();
        if (jumpBizTabCode != null) {
            stmt.bindString(46, jumpBizTabCode);
        }

        String appArousalType = entity.getAppArousalType();
        if (appArousalType != null) {
            stmt.bindString(47, appArousalType);
        }

        String labelType = entity.getLabelType();
        if (labelType != null) {
            stmt.bindString(48, labelType);
        }

        // pageHeadName is the last column, at bind index 49, which matches the 49 columns declared
        // in createTable (positions 0 to 48).
        String pageHeadName = entity.getPageHeadName();
        if (pageHeadName != null) {
            stmt.bindString(49, pageHeadName);
        }
    }

    /**
     * Overload for Android's native SQLiteStatement. It binds exactly the same fields at the same
     * indexes as the DatabaseStatement version, so any field change must be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AdvertisementResultG entity) {
        // Clearing resets every parameter to NULL so that fields skipped below do not keep values
        // from an earlier entity bound to this reused statement.
        stmt.clearBindings();

        // A null id leaves _id as NULL so SQLite assigns the rowid on insert, the same as in the
        // overload above.
        Long id = entity.getID();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String adNo = entity.getAdNo();
        if (adNo != null) {
            stmt.bindString(2, adNo);
        }

        String brand = entity.getBrand();
        if (brand != null) {
            stmt.bindString(3, brand);
        }

        String channel = entity.getChannel();
        if (channel != null) {
            stmt.bindString(4, channel);
        }

        String clicks = entity.getClicks();
        if (clicks != null) {
            stmt.bindString(5, clicks);
        }

        String creator = entity.getCreator();
        if (creator != null) {
            stmt.bindString(6, creator);
        }

        String endDate = entity.getEndDate();
        if (endDate != null) {
            stmt.bindString(7, endDate);
        }

        String fid = entity.getFid();
        if (fid != null) {
            stmt.bindString(8, fid);
        }

        String fidUrl = entity.getFidUrl();
        if (fidUrl != null) {
            stmt.bindString(9, fidUrl);
        }

        // The enum conversion runs only for non-null values, so the converter is never handed null
        // on this write path.
        BooleanType isEnable = entity.getIsEnable();
        if (isEnable != null) {
            stmt.bindString(10, isEnableConverter.convertToDatabaseValue(isEnable));
        }

        BizJumpType jumpType = entity.getJumpType();
        if (jumpType != null) {
            stmt.bindString(11, jumpTypeConverter.convertToDatabaseValue(jumpType));
        }

        String jumpUrl = entity.getJumpUrl();
        if (jumpUrl != null) {
            stmt.bindString(12, jumpUrl);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(13, name);
        }

        String operator = entity.getOperator();
        if (operator != null) {
            stmt.bindString(14, operator);
        }

        String position = entity.getPosition();
        if (position != null) {
            stmt.bindString(15, position);
        }

        String sortNum = entity.getSortNum();
        if (sortNum != null) {
            stmt.bindString(16, sortNum);
        }

        String startDate = entity.getStartDate();
        if (startDate != null) {
            stmt.bindString(17, startDate);
        }

        // pageHead uses the shared pageHeadConverter at index 18, mirroring the DatabaseStatement
        // overload.
        BizHeadType pageHead = entity.getPageHead();
        if (pageHead != null) {
            stmt.bindString(18, pageHeadConverter.convertToDatabaseValue(pageHead));
        }

        String popUpTimes = entity.getPopUpTimes();
        if (popUpTimes != null) {
            stmt.bindString(19, popUpTimes);
        }

        String tabSwitch = entity.getTabSwitch();
        if (tabSwitch != null) {
            stmt.bindString(20, tabSwitch);
        }

        String jumpUrlName = entity.getJumpUrlName();
        if (jumpUrlName != null) {
            stmt.bindString(21, jumpUrlName);
        }

        String brandName = entity.getBrandName();
        if (brandName != null) {
            stmt.bindString(22, brandName);
        }

        String channelName = entity.getChannelName();
        if (channelName != null) {
            stmt.bindString(23, channelName);
        }

        String isValid = entity.getIsValid();
        if (isValid != null) {
            stmt.bindString(24, isValid);
        }

        String pushTab = entity.getPushTab();
        if (pushTab != null) {
            stmt.bindString(25, pushTab);
        }

        String pushTabName = entity.getPushTabName();
        if (pushTabName != null) {
            stmt.bindString(26, pushTabName);
        }

        String regionLimitType = entity.getRegionLimitType();
        if (regionLimitType != null) {
            stmt.bindString(27, regionLimitType);
        }

        String regionNoList = entity.getRegionNoList();
        if (regionNoList != null) {
            stmt.bindString(28, regionNoList);
        }

        String dailyPopUpLimit = entity.getDailyPopUpLimit();
        if (dailyPopUpLimit != null) {
            stmt.bindString(29, dailyPopUpLimit);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(30, title);
        }

        String jumpParam = entity.getJumpParam();
        if (jumpParam != null) {
            stmt.bindString(31, jumpParam);
        }

        String tripLimitType = entity.getTripLimitType();
        if (tripLimitType != null) {
            stmt.bindString(32, tripLimitType);
        }

        String tripMatchType = entity.getTripMatchType();
        if (tripMatchType != null) {
            stmt.bindString(33, tripMatchType);
        }

        String jumpAppId = entity.getJumpAppId();
        if (jumpAppId != null) {
            stmt.bindString(34, jumpAppId);
        }

        String jumpAppOriginalId = entity.getJumpAppOriginalId();
        if (jumpAppOriginalId != null) {
            stmt.bindString(35, jumpAppOriginalId);
        }

        String jumpAppPath = entity.getJumpAppPath();
        if (jumpAppPath != null) {
            stmt.bindString(36, jumpAppPath);
        }

        String cityNo = entity.getCityNo();
        if (cityNo != null) {
            stmt.bindString(37, cityNo);
        }

        String bizTabCode = entity.getBizTabCode();
        if (bizTabCode != null) {
            stmt.bindString(38, bizTabCode);
        }

        String pagePath = entity.getPagePath();
        if (pagePath != null) {
            stmt.bindString(39, pagePath);
        }

        String bizType = entity.getBizType();
        if (bizType != null) {
            stmt.bindString(40, bizType);
        }

        String countShow = entity.getCountShow();
        if (countShow != null) {
            stmt.bindString(41, countShow);
        }

        String dayShow = entity.getDayShow();
        if (dayShow != null) {
            stmt.bindString(42, dayShow);
        }

        String dayText = entity.getDayText();
        if (dayText != null) {
            stmt.bindString(43, dayText);
        }

        String lifeTime = entity.getLifeTime();
        if (lifeTime != null) {
            stmt.bindString(44, lifeTime);
        }

        String pageType = entity.getPageType();
        if (pageType != null) {
            stmt.bindString(45, pageType);
        }

        String jumpBizTabCode = entity.getJumpBizTabCode();
        if (jumpBizTabCode != null) {
            stmt.bindString(46, jumpBizTabCode);
        }

        String appArousalType = entity.getAppArousalType();
        if (appArousalType != null) {
            stmt.bindString(47, appArousalType);
        }

        String labelType = entity.getLabelType();
        if (labelType != null) {
            stmt.bindString(48, labelType);
        }

        // Final bind at index 49; a new column would continue at 50 here, at offset + 49 in both
        // readEntity methods, and at ordinal 49 in Properties.
        String pageHeadName = entity.getPageHeadName();
        if (pageHeadName != null) {
            stmt.bindString(49, pageHeadName);
        }
    }

    /**
     * Reads only the primary key from a row whose entity columns start at offset. greenDAO passes
     * a non-zero offset when this entity's columns follow other columns in the same cursor.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The isNull check returns null for a NULL _id instead of whatever getLong yields for a
        // NULL column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new entity from one cursor row. Column k of the entity is read at offset + k; for
     * example, with offset 3, adNo (k = 1) comes from cursor column 4.
     */
    @Override
    public AdvertisementResultG readEntity(Cursor cursor, int offset) {
        // Constructor arguments are positional and must follow the exact column order of
        // createTable; swapping two String columns here would compile and silently put values into
        // the wrong fields.
        AdvertisementResultG entity = new AdvertisementResultG( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // adNo
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // brand
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // channel
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // clicks
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // creator
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // endDate
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // fid
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // fidUrl
                cursor.isNull(offset + 9) ? null : isEnableConverter.convertToEntityProperty(cursor.getString(offset + 9)), // isEnable
                cursor.isNull(offset + 10) ? null : jumpTypeConverter.convertToEntityProperty(cursor.getString(offset + 10)), // jumpType
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // jumpUrl
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // name
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // operator
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // position
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // sortNum
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // startDate
                cursor.isNull(offset + 17) ? null : pageHeadConverter.convertToEntityProperty(cursor.getString(offset + 17)), // pageHead
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // popUpTimes
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // tabSwitch
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // jumpUrlName
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // brandName
                cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // channelName
                cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // isValid
                cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // pushTab
                cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // pushTabName
                cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // regionLimitType
                cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // regionNoList
                cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // dailyPopUpLimit
                cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // title
                cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // jumpParam
                cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // tripLimitType
                cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // tripMatchType
                cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // jumpAppId
                cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // jumpAppOriginalId
                cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // jumpAppPath
                cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // cityNo
                cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // bizTabCode
                cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // pagePath
                cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // bizType
                cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // countShow
                cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // dayShow
                cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // dayText
                cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // lifeTime
                cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // pageType
                cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // jumpBizTabCode
                cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // appArousalType
                cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47), // labelType
                cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48) // pageHeadName
        );
        // The returned entity has every field populated, and a NULL column becomes null on the
        // entity rather than an empty string.
        return entity;
    }

    /**
     * Refills an existing entity in place from the row at offset, using the same offsets and
     * converters as the constructing variant. Every setter runs, so a NULL column overwrites any
     * earlier value on the entity with null.
     */
    @Override
    public void readEntity(Cursor cursor, AdvertisementResultG entity, int offset) {
        // The id is set first from offset + 0, the same column readKey reads.
        entity.setID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAdNo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBrand(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setChannel(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setClicks(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCreator(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setEndDate(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFid(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setFidUrl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // isEnable is decoded by the same converter that encoded it in bindValues; a NULL column
        // short-circuits to null and the converter is not called.
        entity.setIsEnable(cursor.isNull(offset + 9) ? null : isEnableConverter.convertToEntityProperty(cursor.getString(offset + 9)));
        entity.setJumpType(cursor.isNull(offset + 10) ? null : jumpTypeConverter.convertToEntityProperty(cursor.getString(offset + 10)));
        entity.setJumpUrl(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setOperator(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setPosition(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setSortNum(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setStartDate(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        // pageHead is read from offset + 17, matching bind index 18 and Property ordinal 17.
        entity.setPageHead(cursor.isNull(offset + 17) ? null : pageHeadConverter.convertToEntityProperty(cursor.getString(offset + 17)));
        entity.setPopUpTimes(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setTabSwitch(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setJumpUrlName(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setBrandName(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setChannelName(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setIsValid(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setPushTab(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setPushTabName(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setRegionLimitType(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setRegionNoList(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setDailyPopUpLimit(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setTitle(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setJumpParam(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setTripLimitType(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setTripMatchType(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setJumpAppId(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setJumpAppOriginalId(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setJumpAppPath(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setCityNo(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setBizTabCode(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setPagePath(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setBizType(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setCountShow(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setDayShow(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setDayText(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setLifeTime(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setPageType(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setJumpBizTabCode(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setAppArousalType(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setLabelType(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        // The last column, at offset + 48, completes the 49 reads and matches the constructor path
        // above.
        entity.setPageHeadName(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
    }

    /**
     * Called after an insert with the rowid SQLite returned. It writes that rowid onto the entity,
     * so an entity inserted with a null id leaves the insert holding its generated key.
     */
    @Override
    protected final Long updateKeyAfterInsert(AdvertisementResultG entity, long rowId) {
        // For example, if SQLite assigns rowid 7, the entity's ID becomes 7 and later updates or
        // deletes of this entity target _id 7.
        entity.setID(rowId);
        // The same rowid is returned boxed as the key.
        return rowId;
    }

    /**
     * Returns the entity's primary key, or null for a null entity or an entity that has not been
     * given an id yet.
     */
    @Override
    public Long getKey(AdvertisementResultG entity) {
        // The null guard means a null entity yields a null key instead of a NullPointerException.
        if (entity != null) {
            return entity.getID();
        } else {
            return null;
        }
    }

    /**
     * Reports whether the entity already carries an id. It reads getID directly, so the entity
     * passed in must be non-null.
     */
    @Override
    public boolean hasKey(AdvertisementResultG entity) {
        // A null ID means the row has not been inserted, or the id was never set.
        return entity.getID() != null;
    }

    /**
     * AbstractDao consults this flag to decide whether update operations are allowed for this
     * entity type.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // Always true, so update calls on this DAO are permitted.
        return true;
    }

    /**
     * Properties of entity AdvertisementResultG.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its 0-based column ordinal, which matches the cursor
         * offsets in readEntity. The boolean marks the primary key, and the last argument is the
         * column name used in generated SQL; Id maps to "_id", not "ID".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AdNo = new Property(1, String.class, "adNo", false, "AD_NO");
        public final static Property Brand = new Property(2, String.class, "brand", false, "BRAND");
        public final static Property Channel = new Property(3, String.class, "channel", false, "CHANNEL");
        public final static Property Clicks = new Property(4, String.class, "clicks", false, "CLICKS");
        public final static Property Creator = new Property(5, String.class, "creator", false, "CREATOR");
        public final static Property EndDate = new Property(6, String.class, "endDate", false, "END_DATE");
        public final static Property Fid = new Property(7, String.class, "fid", false, "FID");
        public final static Property FidUrl = new Property(8, String.class, "fidUrl", false, "FID_URL");
        /**
         * The ordinal 9 and column IS_ENABLE match the isEnable column; queries built on this
         * Property compare against the TEXT stored in that column.
         */
        public final static Property IsEnable = new Property(9, String.class, "isEnable", false, "IS_ENABLE");
        public final static Property JumpType = new Property(10, String.class, "jumpType", false, "JUMP_TYPE");
        public final static Property JumpUrl = new Property(11, String.class, "jumpUrl", false, "JUMP_URL");
        public final static Property Name = new Property(12, String.class, "name", false, "NAME");
        public final static Property Operator = new Property(13, String.class, "operator", false, "OPERATOR");
        public final static Property Position = new Property(14, String.class, "position", false, "POSITION");
        public final static Property SortNum = new Property(15, String.class, "sortNum", false, "SORT_NUM");
        public final static Property StartDate = new Property(16, String.class, "startDate", false, "START_DATE");
        /**
         * PageHead's ordinal 17 must stay in step with the pageHead read at offset + 17 and the
         * bind at index 18.
         */
        public final static Property PageHead = new Property(17, String.class, "pageHead", false, "PAGE_HEAD");
        public final static Property PopUpTimes = new Property(18, String.class, "popUpTimes", false, "POP_UP_TIMES");
        public final static Property TabSwitch = new Property(19, String.class, "tabSwitch", false, "TAB_SWITCH");
        public final static Property JumpUrlName = new Property(20, String.class, "jumpUrlName", false, "JUMP_URL_NAME");
        public final static Property BrandName = new Property(21, String.class, "brandName", false, "BRAND_NAME");
        public final static Property ChannelName = new Property(22, String.class, "channelName", false, "CHANNEL_NAME");
        public final static Property IsValid = new Property(23, String.class, "isValid", false, "IS_VALID");
        public final static Property PushTab = new Property(24, String.class, "pushTab", false, "PUSH_TAB");
        public final static Property PushTabName = new Property(25, String.class, "pushTabName", false, "PUSH_TAB_NAME");
        public final static Property RegionLimitType = new Property(26, String.class, "regionLimitType", false, "REGION_LIMIT_TYPE");
        public final static Property RegionNoList = new Property(27, String.class, "regionNoList", false, "REGION_NO_LIST");
        public final static Property DailyPopUpLimit = new Property(28, String.class, "dailyPopUpLimit", false, "DAILY_POP_UP_LIMIT");
        public final static Property Title = new Property(29, String.class, "title", false, "TITLE");
        public final static Property JumpParam = new Property(30, String.class, "jumpParam", false, "JUMP_PARAM");
        public final static Property TripLimitType = new Property(31, String.class, "tripLimitType", false, "TRIP_LIMIT_TYPE");
        public final static Property TripMatchType = new Property(32, String.class, "tripMatchType", false, "TRIP_MATCH_TYPE");
        public final static Property JumpAppId = new Property(33, String.class, "jumpAppId", false, "JUMP_APP_ID");
        public final static Property JumpAppOriginalId = new Property(34, String.class, "jumpAppOriginalId", false, "JUMP_APP_ORIGINAL_ID");
        public final static Property JumpAppPath = new Property(35, String.class, "jumpAppPath", false, "JUMP_APP_PATH");
        public final static Property CityNo = new Property(36, String.class, "cityNo", false, "CITY_NO");
        public final static Property BizTabCode = new Property(37, String.class, "bizTabCode", false, "BIZ_TAB_CODE");
        public final static Property PagePath = new Property(38, String.class, "pagePath", false, "PAGE_PATH");
        public final static Property BizType = new Property(39, String.class, "bizType", false, "BIZ_TYPE");
        public final static Property CountShow = new Property(40, String.class, "countShow", false, "COUNT_SHOW");
        public final static Property DayShow = new Property(41, String.class, "dayShow", false, "DAY_SHOW");
        public final static Property DayText = new Property(42, String.class, "dayText", false, "DAY_TEXT");
        public final static Property LifeTime = new Property(43, String.class, "lifeTime", false, "LIFE_TIME");
        public final static Property PageType = new Property(44, String.class, "pageType", false, "PAGE_TYPE");
        public final static Property JumpBizTabCode = new Property(45, String.class, "jumpBizTabCode", false, "JUMP_BIZ_TAB_CODE");
        public final static Property AppArousalType = new Property(46, String.class, "appArousalType", false, "APP_AROUSAL_TYPE");
        public final static Property LabelType = new Property(47, String.class, "labelType", false, "LABEL_TYPE");
        /**
         * The highest ordinal is 48, the last of the 49 columns; a new Property would take ordinal
         * 49.
         */
        public final static Property PageHeadName = new Property(48, String.class, "pageHeadName", false, "PAGE_HEAD_NAME");
    }
}
