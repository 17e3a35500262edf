/*
 * Maps HomeConfigResultG objects to and from rows of the HOME_CONFIG_RESULT_G SQLite table for
 * greenDAO's AbstractDao. A single column order is repeated in four places: the Properties
 * ordinals, the CREATE TABLE column list, the bind indexes (ordinal + 1) and the cursor offsets
 * (offset + ordinal). All four must change together or values land in the wrong columns. Six
 * list-valued fields are stored as TEXT through converter instances kept as fields and shared by
 * the write path (bindValues) and the read path (readEntity). On insert, an unset autoId lets
 * SQLite pick the row id, which updateKeyAfterInsert then writes back into the entity.
 */
package com.caltevan.base.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.caltevan.base.data.dao.converter.BizOrdersConverter;
import com.caltevan.base.data.dao.converter.BizTabsConverter;
import com.caltevan.base.data.dao.converter.BottomMenusConverter;
import com.caltevan.base.data.dao.converter.ColorConfigsConverter;
import com.caltevan.base.data.dao.converter.CommonContentsConverter;
import com.caltevan.base.data.dao.converter.ServiceTelsConverter;
import com.caltevan.base.data.global.ServiceTelG;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HOME_CONFIG_RESULT_G".
 */
public class HomeConfigResultGDao extends AbstractDao<HomeConfigResultG, Long> {

    /**
     * Same table name as the quoted literal in createTable and dropTable; renaming the table means
     * editing all three, since those statements do not read this constant.
     */
    public static final String TABLENAME = "HOME_CONFIG_RESULT_G";

    /**
     * Properties of entity HomeConfigResultG.
     */
    public static class Properties {
        /**
         * Property arguments are ordinal, Java type, field name, primary-key flag and column name.
         * The ordinal is the column's position: readEntity reads it at offset + ordinal and
         * bindValues binds it at ordinal + 1. Only this property is marked as the key, and it maps
         * to the "_id" column.
         */
        public final static Property AutoId = new Property(0, Long.class, "autoId", true, "_id");
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        public final static Property ChannelCode = new Property(2, String.class, "channelCode", false, "CHANNEL_CODE");
        public final static Property AppName = new Property(3, String.class, "appName", false, "APP_NAME");
        public final static Property AboutUs = new Property(4, String.class, "aboutUs", false, "ABOUT_US");
        public final static Property Disable = new Property(5, String.class, "disable", false, "DISABLE");
        public final static Property Operator = new Property(6, String.class, "operator", false, "OPERATOR");
        public final static Property Remark = new Property(7, String.class, "remark", false, "REMARK");
        public final static Property UpdateTime = new Property(8, String.class, "updateTime", false, "UPDATE_TIME");
        public final static Property CreateTime = new Property(9, String.class, "createTime", false, "CREATE_TIME");
        public final static Property OfficialAccountsUrl = new Property(10, String.class, "officialAccountsUrl", false, "OFFICIAL_ACCOUNTS_URL");
        /**
         * Declared as String even though the entity holds a list, because the column stores the
         * converter's text form; the same holds for the other five list-valued properties through
         * ordinal 16.
         */
        public final static Property BizTabs = new Property(11, String.class, "bizTabs", false, "BIZ_TABS");
        public final static Property OrderGrids = new Property(12, String.class, "orderGrids", false, "ORDER_GRIDS");
        public final static Property ServiceTels = new Property(13, String.class, "serviceTels", false, "SERVICE_TELS");
        public final static Property ColorConfigs = new Property(14, String.class, "colorConfigs", false, "COLOR_CONFIGS");
        public final static Property BottomMenus = new Property(15, String.class, "bottomMenus", false, "BOTTOM_MENUS");
        public final static Property CommonContents = new Property(16, String.class, "commonContents", false, "COMMON_CONTENTS");
        public final static Property AboutUsType = new Property(17, String.class, "aboutUsType", false, "ABOUT_US_TYPE");
        public final static Property InvoiceSwitch = new Property(18, String.class, "invoiceSwitch", false, "INVOICE_SWITCH");
        public final static Property OnlineServiceSwitch = new Property(19, String.class, "onlineServiceSwitch", false, "ONLINE_SERVICE_SWITCH");
        public final static Property UmengVerifySwitch = new Property(20, String.class, "umengVerifySwitch", false, "UMENG_VERIFY_SWITCH");
        public final static Property GrayThemeState = new Property(21, String.class, "grayThemeState", false, "GRAY_THEME_STATE");
        public final static Property AdCode = new Property(22, String.class, "adCode", false, "AD_CODE");
        public final static Property LoginLeadSwitch = new Property(23, String.class, "loginLeadSwitch", false, "LOGIN_LEAD_SWITCH");
        public final static Property CouponLeadSwith = new Property(24, String.class, "couponLeadSwith", false, "COUPON_LEAD_SWITH");
        public final static Property LoginLeadTitle = new Property(25, String.class, "loginLeadTitle", false, "LOGIN_LEAD_TITLE");
        public final static Property BizTabStyle = new Property(26, String.class, "bizTabStyle", false, "BIZ_TAB_STYLE");
    }

    /**
     * One converter per list-valued column, each mapping a List to a single TEXT value and back.
     * The same instance is used by both bindValues overloads and both readEntity overloads, so the
     * stored format written and the format parsed always come from the same converter class.
     */
    private final BizTabsConverter bizTabsConverter = new BizTabsConverter();
    /**
     * The field is named after the orderGrids property rather than its converter class; it handles
     * column 12 (ORDER_GRIDS) only.
     */
    private final BizOrdersConverter orderGridsConverter = new BizOrdersConverter();
    private final ServiceTelsConverter serviceTelsConverter = new ServiceTelsConverter();
    private final ColorConfigsConverter colorConfigsConverter = new ColorConfigsConverter();
    private final BottomMenusConverter bottomMenusConverter = new BottomMenusConverter();
    private final CommonContentsConverter commonContentsConverter = new CommonContentsConverter();


    /**
     * Builds the DAO without a session.
     */
    public HomeConfigResultGDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds the DAO with a DaoSession, which the base class keeps.
     */
    public HomeConfigResultGDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement begins "CREATE TABLE IF NOT EXISTS
        // \"HOME_CONFIG_RESULT_G\" (" and is a no-op on an existing table; with false, running it
        // against an existing table makes execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns must be listed in ordinal order, 0 through 26, because reads use positional
        // offsets. Declaring _id as INTEGER PRIMARY KEY AUTOINCREMENT lets SQLite assign the key
        // when no autoId is bound.
        db.execSQL("CREATE TABLE " + constraint + "\"HOME_CONFIG_RESULT_G\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: autoId
                "\"ID\" TEXT," + // 1: id
                "\"CHANNEL_CODE\" TEXT," + // 2: channelCode
                "\"APP_NAME\" TEXT," + // 3: appName
                "\"ABOUT_US\" TEXT," + // 4: aboutUs
                "\"DISABLE\" TEXT," + // 5: disable
                "\"OPERATOR\" TEXT," + // 6: operator
                "\"REMARK\" TEXT," + // 7: remark
                "\"UPDATE_TIME\" TEXT," + // 8: updateTime
                "\"CREATE_TIME\" TEXT," + // 9: createTime
                "\"OFFICIAL_ACCOUNTS_URL\" TEXT," + // 10: officialAccountsUrl
                "\"BIZ_TABS\" TEXT," + // 11: bizTabs
                "\"ORDER_GRIDS\" TEXT," + // 12: orderGrids
                "\"SERVICE_TELS\" TEXT," + // 13: serviceTels
                "\"COLOR_CONFIGS\" TEXT," + // 14: colorConfigs
                "\"BOTTOM_MENUS\" TEXT," + // 15: bottomMenus
                "\"COMMON_CONTENTS\" TEXT," + // 16: commonContents
                "\"ABOUT_US_TYPE\" TEXT," + // 17: aboutUsType
                "\"INVOICE_SWITCH\" TEXT," + // 18: invoiceSwitch
                "\"ONLINE_SERVICE_SWITCH\" TEXT," + // 19: onlineServiceSwitch
                "\"UMENG_VERIFY_SWITCH\" TEXT," + // 20: umengVerifySwitch
                "\"GRAY_THEME_STATE\" TEXT," + // 21: grayThemeState
                "\"AD_CODE\" TEXT," + // 22: adCode
                "\"LOGIN_LEAD_SWITCH\" TEXT," + // 23: loginLeadSwitch
                "\"COUPON_LEAD_SWITH\" TEXT," + // 24: couponLeadSwith
                "\"LOGIN_LEAD_TITLE\" TEXT," + // 25: loginLeadTitle
                "\"BIZ_TAB_STYLE\" TEXT);"); // 26: bizTabStyle
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, the statement is plain "DROP TABLE \"HOME_CONFIG_RESULT_G\"", which
        // fails if the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOME_CONFIG_RESULT_G\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HomeConfigResultG entity) {
        // The statement object can be reused across entities. Null fields below are skipped rather
        // than bound, so clearing first is what makes them NULL. Without it, a null field would
        // keep the previous entity's value.
        stmt.clearBindings();

        // A null autoId is left unbound, so the _id parameter is NULL and SQLite generates a new
        // row id on insert.
        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }
 
        String id = entity.getId();
        if (id != null) {
            // SQLite parameters are 1-based, so each index is the property ordinal plus one; for
            // example, id has ordinal 1 and binds at index 2.
            stmt.bindString(2, id);
        }
 
        String channelCode = entity.getChannelCode();
        if (channelCode != null) {
            stmt.bindString(3, channelCode);
        }
 
        String appName = entity.getAppName();
        if (appName != null) {
            stmt.bindString(4, appName);
        }
 
        String aboutUs = entity.getAboutUs();
        if (aboutUs != null) {
            stmt.bindString(5, aboutUs);
        }
 
        String disable = entity.getDisable();
        if (disable != null) {
            stmt.bindString(6, disable);
        }
 
        String operator = entity.getOperator();
        if (operator != null) {
            stmt.bindString(7, operator);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(8, remark);
        }
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(9, updateTime);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(10, createTime);
        }
 
        String officialAccountsUrl = entity.getOfficialAccountsUrl();
        if (officialAccountsUrl != null) {
            stmt.bindString(11, officialAccountsUrl);
        }
 
        // List columns are turned into one string by the converter before binding. A null list
        // skips the converter and leaves the column NULL, and readEntity turns that NULL back into
        // null. A non-null list, even an empty one, is always handed to the converter.
        List<BizTabs> bizTabs = entity.getBizTabs();
        if (bizTabs != null) {
            stmt.bindString(12, bizTabsConverter.convertToDatabaseValue(bizTabs));
        }
 
        List<BizOrders> orderGrids = entity.getOrderGrids();
        if (orderGrids != null) {
            // Binds at index 13 because orderGrids has ordinal 12; the converter used here is the
            // one held in orderGridsConverter.
            stmt.bindString(13, orderGridsConverter.convertToDatabaseValue(orderGrids));
        }
 
        List<ServiceTelG> serviceTels = entity.getServiceTels();
        if (serviceTels != null) {
            // The only list here whose element type comes from the global package; its converter
            // still produces a single TEXT value for column 14 (SERVICE_TELS).
            stmt.bindString(14, serviceTelsConverter.convertToDatabaseValue(serviceTels));
        }
 
        List<ColorConfigs> colorConfigs = entity.getColorConfigs();
        if (colorConfigs != null) {
            stmt.bindString(15, colorConfigsConverter.convertToDatabaseValue(colorConfigs));
        }
 
        List<BottomMenus> bottomMenus = entity.getBottomMenus();
        if (bottomMenus != null) {
            stmt.bindString(16, bottomMenusConverter.convertToDatabaseValue(bottomMenus));
        }
 
        List<CommonContents> commonContents = entity.getCommonContents();
        if (commonContents != null) {
            stmt.bindString(17, commonContentsConverter.convertToDatabaseValue(commonContents));
        }
 
        String aboutUsType = entity.getAboutUsType();
        if (aboutUsType != null) {
            stmt.bindString(18, aboutUsType);
        }
 
        String invoiceSwitch = entity.getInvoiceSwitch();
        if (invoiceSwitch != null) {
            stmt.bindString(19, invoiceSwitch);
        }
 
        String onlineServiceSwitch = entity.getOnlineServiceSwitch();
        if (onlineServiceSwitch != null) {
            stmt.bindString(20, onlineServiceSwitch);
        }
 
        String umengVerifySwitch = entity.getUmengVerifySwitch();
        if (umengVerifySwitch != null) {
            stmt.bindString(21, umengVerifySwitch);
        }
 
        String grayThemeState = entity.getGrayThemeState();
        if (grayThemeState != null) {
            stmt.bindString(22, grayThemeState);
        }
 
        String adCode = entity.getAdCode();
        if (adCode != null) {
            stmt.bindString(23, adCode);
        }
 
        String loginLeadSwitch = entity.getLoginLeadSwitch();
        if (loginLeadSwitch != null) {
            stmt.bindString(24, loginLeadSwitch);
        }
 
        String couponLeadSwith = entity.getCouponLeadSwith();
        if (couponLeadSwith != null) {
            stmt.bindString(25, couponLeadSwith);
        }
 
        String loginLeadTitle = entity.getLoginLeadTitle();
        if (loginLeadTitle != null) {
            stmt.bindString(26, loginLeadTitle);
        }
 
        String bizTabStyle = entity.getBizTabStyle();
        if (bizTabStyle != null) {
            // Last parameter: ordinal 26 + 1 = 27, one per column of the table, matching the 27
            // properties.
            stmt.bindString(27, bizTabStyle);
        }
    }

    /**
     * Same binding as the SQLiteStatement overload, but written against greenDAO's
     * DatabaseStatement wrapper. Any new column or changed index has to be made in both overloads
     * identically.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, HomeConfigResultG entity) {
        // Cleared for the same reason as in the other overload: skipped null fields must end up
        // NULL rather than keeping stale values.
        stmt.clearBindings();

        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String channelCode = entity.getChannelCode();
        if (channelCode != null) {
            stmt.bindString(3, channelCode);
        }
 
        String appName = entity.getAppName();
        if (appName != null) {
            stmt.bindString(4, appName);
        }
 
        String aboutUs = entity.getAboutUs();
        if (aboutUs != null) {
            stmt.bindString(5, aboutUs);
        }
 
        String disable = entity.getDisable();
        if (disable != null) {
            stmt.bindString(6, disable);
        }
 
        String operator = entity.getOperator();
        if (operator != null) {
            stmt.bindString(7, operator);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(8, remark);
        }
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(9, updateTime);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(10, createTime);
        }
 
        String officialAccountsUrl = entity.getOfficialAccountsUrl();
        if (officialAccountsUrl != null) {
            stmt.bindString(11, officialAccountsUrl);
        }
 
        List<BizTabs> bizTabs = entity.getBizTabs();
        if (bizTabs != null) {
            stmt.bindString(12, bizTabsConverter.convertToDatabaseValue(bizTabs));
        }
 
        List<BizOrders> orderGrids = entity.getOrderGrids();
        if (orderGrids != null) {
            stmt.bindString(13, orderGridsConverter.convertToDatabaseValue(orderGrids));
        }
 
        List<ServiceTelG> serviceTels = entity.getServiceTels();
        if (serviceTels != null) {
            stmt.bindString(14, serviceTelsConverter.convertToDatabaseValue(serviceTels));
        }
 
        List<ColorConfigs> colorConfigs = entity.getColorConfigs();
        if (colorConfigs != null) {
            stmt.bindString(15, colorConfigsConverter.convertToDatabaseValue(colorConfigs));
        }
 
        List<BottomMenus> bottomMenus = entity.getBottomMenus();
        if (bottomMenus != null) {
            stmt.bindString(16, bottomMenusConverter.convertToDatabaseValue(bottomMenus));
        }
 
        List<CommonContents> commonContents = entity.getCommonContents();
        if (commonContents != null) {
            stmt.bindString(17, commonContentsConverter.convertToDatabaseValue(commonContents));
        }
 
        String aboutUsType = entity.getAboutUsType();
        if (aboutUsType != null) {
            stmt.bindString(18, aboutUsType);
        }
 
        String invoiceSwitch = entity.getInvoiceSwitch();
        if (invoiceSwitch != null) {
            stmt.bindString(19, invoiceSwitch);
        }
 
        String onlineServiceSwitch = entity.getOnlineServiceSwitch();
        if (onlineServiceSwitch != null) {
            stmt.bindString(20, onlineServiceSwitch);
        }
 
        String umengVerifySwitch = entity.getUmengVerifySwitch();
        if (umengVerifySwitch != null) {
            stmt.bindString(21, umengVerifySwitch);
        }
 
        String grayThemeState = entity.getGrayThemeState();
        if (grayThemeState != null) {
            stmt.bindString(22, grayThemeState);
        }
 
        String adCode = entity.getAdCode();
        if (adCode != null) {
            stmt.bindString(23, adCode);
        }
 
        String loginLeadSwitch = entity.getLoginLeadSwitch();
        if (loginLeadSwitch != null) {
            stmt.bindString(24, loginLeadSwitch);
        }
 
        String couponLeadSwith = entity.getCouponLeadSwith();
        if (couponLeadSwith != null) {
            stmt.bindString(25, couponLeadSwith);
        }
 
        String loginLeadTitle = entity.getLoginLeadTitle();
        if (loginLeadTitle != null) {
            stmt.bindString(26, loginLeadTitle);
        }
 
        String bizTabStyle = entity.getBizTabStyle();
        if (bizTabStyle != null) {
            stmt.bindString(27, bizTabStyle);
        }
    }

    /**
     * Returns the entity's autoId, or null when the entity itself is null. A null result also
     * means the entity has not been inserted or assigned a key yet.
     */
    @Override
    public Long getKey(HomeConfigResultG entity) {
        if(entity != null) {
            return entity.getAutoId();
        } else {
            return null;
        }
    }

    /**
     * True once autoId is set, either by the caller or by updateKeyAfterInsert after an insert.
     * This method calls getAutoId directly, so the entity passed in must not be null.
     */
    @Override
    public boolean hasKey(HomeConfigResultG entity) {
        return entity.getAutoId() != null;
    }

    /**
     * Returning true tells the base class that objects of this type may be changed and written
     * back with update calls.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public HomeConfigResultG readEntity(Cursor cursor, int offset) {
        // Arguments must follow the entity constructor's parameter order, which here matches the
        // ordinal order. Each column is checked with isNull first, so a NULL column yields null
        // instead of whatever the cursor's getter returns for NULL. The offset shifts every column
        // when this entity's columns do not start at position 0: with offset 5, autoId is read
        // from column 5 and bizTabs from column 16.
        HomeConfigResultG entity = new HomeConfigResultG(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // channelCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // appName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // aboutUs
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // disable
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // operator
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // remark
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // updateTime
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // createTime
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // officialAccountsUrl
            cursor.isNull(offset + 11) ? null : bizTabsConverter.convertToEntityProperty(cursor.getString(offset + 11)), // bizTabs
            cursor.isNull(offset + 12) ? null : orderGridsConverter.convertToEntityProperty(cursor.getString(offset + 12)), // orderGrids
            cursor.isNull(offset + 13) ? null : serviceTelsConverter.convertToEntityProperty(cursor.getString(offset + 13)), // serviceTels
            cursor.isNull(offset + 14) ? null : colorConfigsConverter.convertToEntityProperty(cursor.getString(offset + 14)), // colorConfigs
            cursor.isNull(offset + 15) ? null : bottomMenusConverter.convertToEntityProperty(cursor.getString(offset + 15)), // bottomMenus
            cursor.isNull(offset + 16) ? null : commonContentsConverter.convertToEntityProperty(cursor.getString(offset + 16)), // commonContents
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // aboutUsType
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // invoiceSwitch
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // onlineServiceSwitch
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // umengVerifySwitch
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // grayThemeState
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // adCode
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // loginLeadSwitch
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // couponLeadSwith
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // loginLeadTitle
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26) // bizTabStyle
        );
        // The new entity has all 27 fields filled straight from the row, including the key, so it
        // needs no further setup before use.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, HomeConfigResultG entity, int offset) {
        // In-place variant that overwrites every field of an existing object, key included. A NULL
        // column sets the field to null rather than keeping its old value, so the object ends up
        // equal to the row.
        entity.setAutoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setChannelCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAppName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAboutUs(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDisable(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setOperator(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRemark(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUpdateTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCreateTime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setOfficialAccountsUrl(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // Same converter path as the constructing readEntity: text from column offset + 11 is
        // parsed into a list, and a NULL column becomes a null list.
        entity.setBizTabs(cursor.isNull(offset + 11) ? null : bizTabsConverter.convertToEntityProperty(cursor.getString(offset + 11)));
        entity.setOrderGrids(cursor.isNull(offset + 12) ? null : orderGridsConverter.convertToEntityProperty(cursor.getString(offset + 12)));
        entity.setServiceTels(cursor.isNull(offset + 13) ? null : serviceTelsConverter.convertToEntityProperty(cursor.getString(offset + 13)));
        entity.setColorConfigs(cursor.isNull(offset + 14) ? null : colorConfigsConverter.convertToEntityProperty(cursor.getString(offset + 14)));
        entity.setBottomMenus(cursor.isNull(offset + 15) ? null : bottomMenusConverter.convertToEntityProperty(cursor.getString(offset + 15)));
        entity.setCommonContents(cursor.isNull(offset + 16) ? null : commonContentsConverter.convertToEntityProperty(cursor.getString(offset + 16)));
        entity.setAboutUsType(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setInvoiceSwitch(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setOnlineServiceSwitch(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setUmengVerifySwitch(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setGrayThemeState(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setAdCode(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setLoginLeadSwitch(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setCouponLeadSwith(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setLoginLeadTitle(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        // Last column, offset + 26; a new property needs a matching setter call here as well as in
        // the constructor call above.
        entity.setBizTabStyle(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(HomeConfigResultG entity, long rowId) {
        // Stores the row id returned by the insert as the entity's key, so later getKey, hasKey
        // and update calls see it. For example, the first insert into an empty table usually
        // yields rowId 1, and autoId becomes 1.
        entity.setAutoId(rowId);
        // Returns the same id to the base class, which uses it as the key value for this entity.
        return rowId;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, at offset + 0, with the same NULL-to-null rule as readEntity.
        // This lets a key be taken from a row without building the whole entity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

}
