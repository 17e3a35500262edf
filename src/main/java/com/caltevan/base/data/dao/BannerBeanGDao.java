/*
 * Maps BannerBeanG beans to rows of the BANNER_BEAN_G SQLite table through greenDAO's AbstractDao,
 * keyed by the Long ID. createTable and dropTable manage the schema; bindValues writes a bean into
 * a statement by position, and readEntity builds or refills a bean from a cursor row by the same
 * positions. The three enum fields pass through converter objects and are stored as TEXT. Column
 * order, Properties ordinals, bind indexes and cursor offsets all follow one sequence from _id at
 * 0 to BIZ_TYPE at 18, so a field added or moved must change in each.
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

/** DAO for table "BANNER_BEAN_G". */
public class BannerBeanGDao extends AbstractDao<BannerBeanG, Long> {

    /**
     * Name used by the CREATE and DROP statements below, which also spell it out literally.
     */
    public static final String TABLENAME = "BANNER_BEAN_G";

    /**
     * Properties of entity BannerBeanG.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its column position, the number readEntity adds to the
         * cursor offset and one less than its bind index in bindValues. Only ID is marked as
         * primary key, mapped to the _id column.
         */
        public final static Property ID = new Property(0, Long.class, "ID", true, "_id");
        public final static Property AdNo = new Property(1, String.class, "adNo", false, "AD_NO");
        public final static Property Brand = new Property(2, String.class, "brand", false, "BRAND");
        public final static Property Channel = new Property(3, String.class, "channel", false, "CHANNEL");
        public final static Property Clicks = new Property(4, String.class, "clicks", false, "CLICKS");
        public final static Property Creator = new Property(5, String.class, "creator", false, "CREATOR");
        public final static Property EndDate = new Property(6, String.class, "endDate", false, "END_DATE");
        public final static Property Fid = new Property(7, String.class, "fid", false, "FID");
        public final static Property FidUrl = new Property(8, String.class, "fidUrl", false, "FID_URL");
        /**
         * Its type is String, the stored TEXT form, not BooleanType; the same holds for JumpType
         * and PageHead.
         */
        public final static Property IsEnable = new Property(9, String.class, "isEnable", false, "IS_ENABLE");
        public final static Property JumpType = new Property(10, String.class, "jumpType", false, "JUMP_TYPE");
        public final static Property JumpUrl = new Property(11, String.class, "jumpUrl", false, "JUMP_URL");
        public final static Property Name = new Property(12, String.class, "name", false, "NAME");
        public final static Property Operator = new Property(13, String.class, "operator", false, "OPERATOR");
        public final static Property Position = new Property(14, String.class, "position", false, "POSITION");
        public final static Property SortNum = new Property(15, String.class, "sortNum", false, "SORT_NUM");
        public final static Property StartDate = new Property(16, String.class, "startDate", false, "START_DATE");
        public final static Property PageHead = new Property(17, String.class, "pageHead", false, "PAGE_HEAD");
        public final static Property BizType = new Property(18, String.class, "bizType", false, "BIZ_TYPE");
    }

    /**
     * Shared by bindValues and readEntity: convertToDatabaseValue turns an enum into the TEXT
     * stored in its column and convertToEntityProperty turns that text back into the enum.
     */
    private final BooleanConverter isEnableConverter = new BooleanConverter();
    private final BizJumpTypeConverter jumpTypeConverter = new BizJumpTypeConverter();
    private final BizHeadTypeConverter pageHeadConverter = new BizHeadTypeConverter();

    /**
     * Passes only the config to the base class, with no DaoSession.
     */
    public BannerBeanGDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the DaoSession on to the base class along with the config.
     */
    public BannerBeanGDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "BANNER_BEAN_G",
        // so running it on an existing table does nothing instead of failing. _id is INTEGER
        // PRIMARY KEY, so SQLite uses it as the row id, and AUTOINCREMENT keeps ids from being
        // reused after deletes; every other column is nullable TEXT.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BANNER_BEAN_G\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: ID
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
                "\"BIZ_TYPE\" TEXT);"); // 18: bizType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes the database report an
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BANNER_BEAN_G\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BannerBeanG entity) {
        // Clearing is needed because null fields are skipped rather than bound: a skipped
        // parameter then stays NULL, while without the clear it would keep the value bound for the
        // previous entity on a reused statement. For example a bean with null ID leaves parameter
        // 1 NULL, so SQLite assigns the key on insert.
        stmt.clearBindings();
 
        Long ID = entity.getID();
        if (ID != null) {
            stmt.bindLong(1, ID);
        }
 
        // The bind index is the property ordinal plus one, since statement parameters count from
        // 1: adNo, ordinal 1, binds to 2.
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
 
        BooleanType isEnable = entity.getIsEnable();
        if (isEnable != null) {
            // The converter's string, not the enum, is bound to parameter 10, matching the TEXT
            // column IS_ENABLE.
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
 
        BizHeadType pageHead = entity.getPageHead();
        if (pageHead != null) {
            stmt.bindString(18, pageHeadConverter.convertToDatabaseValue(pageHead));
        }
 
        String bizType = entity.getBizType();
        if (bizType != null) {
            // Index 19 is the last parameter, for BIZ_TYPE at column position 18.
            stmt.bindString(19, bizType);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BannerBeanG entity) {
        // Same binding as the DatabaseStatement overload but on a raw Android SQLiteStatement; the
        // two bodies must stay identical so both paths write the same row.
        stmt.clearBindings();
 
        Long ID = entity.getID();
        if (ID != null) {
            stmt.bindLong(1, ID);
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
 
        BizHeadType pageHead = entity.getPageHead();
        if (pageHead != null) {
            // PAGE_HEAD is parameter 18, bound through pageHeadConverter as in the other overload.
            stmt.bindString(18, pageHeadConverter.convertToDatabaseValue(pageHead));
        }
 
        String bizType = entity.getBizType();
        if (bizType != null) {
            stmt.bindString(19, bizType);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is always at column offset + 0; a NULL there yields null rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BannerBeanG readEntity(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin, so the same code reads a
        // plain query at offset 0 or a joined row whose columns start later. Each column feeds the
        // all-field constructor argument of the same position; for example with offset 5, fidUrl
        // comes from cursor column 13.
        BannerBeanG entity = new BannerBeanG( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // ID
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
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18) // bizType
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BannerBeanG entity, int offset) {
        // Refills an existing bean in place instead of building one, with the same column
        // positions and null checks as the other readEntity; both must change together.
        entity.setID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAdNo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBrand(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setChannel(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setClicks(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCreator(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setEndDate(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFid(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setFidUrl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // Enum columns are converted only when non-NULL, so a NULL column gives a null field and
        // the converter never receives null.
        entity.setIsEnable(cursor.isNull(offset + 9) ? null : isEnableConverter.convertToEntityProperty(cursor.getString(offset + 9)));
        entity.setJumpType(cursor.isNull(offset + 10) ? null : jumpTypeConverter.convertToEntityProperty(cursor.getString(offset + 10)));
        entity.setJumpUrl(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setOperator(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setPosition(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setSortNum(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setStartDate(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setPageHead(cursor.isNull(offset + 17) ? null : pageHeadConverter.convertToEntityProperty(cursor.getString(offset + 17)));
        entity.setBizType(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(BannerBeanG entity, long rowId) {
        // Copies the row id returned by the insert into the bean. Because _id is INTEGER PRIMARY
        // KEY, row id and key are one value; a row inserted as id 7 leaves getID() equal to 7.
        entity.setID(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(BannerBeanG entity) {
        // Accepts a null entity and returns null for it.
        if(entity != null) {
            return entity.getID();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(BannerBeanG entity) {
        // Unlike getKey, entity must not be null here; a bean with null ID, as after the
        // AdvertisementResultG constructor, counts as having no key.
        return entity.getID() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Reports to the base class that rows of this entity may be updated in place.
        return true;
    }
    
}
