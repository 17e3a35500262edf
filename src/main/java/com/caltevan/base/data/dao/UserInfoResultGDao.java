/*
 * Maps UserInfoResultG objects to rows of the USER_INFO_RESULT_G table through greenDAO.
 * createTable and dropTable manage the schema, the two bindValues overloads copy an entity's 21
 * fields into a prepared statement, and the two readEntity overloads build or refill an entity
 * from a cursor row. Field positions run from 0 for id to 20 for headAccessUrl and must match
 * across Properties, the CREATE TABLE columns, the bind indexes and the cursor offsets. gender is
 * the only field not stored as is: SexConverter turns it from a Sex value in memory into TEXT in
 * the table and back.
 */
package com.caltevan.base.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.caltevan.base.data.dao.converter.SexConverter;
import com.caltevan.base.data.enums.Sex;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_INFO_RESULT_G".
 */
public class UserInfoResultGDao extends AbstractDao<UserInfoResultG, Long> {

    /**
     * Table name; the SQL in createTable and dropTable spells it out literally, so a rename has to
     * touch all three.
     */
    public static final String TABLENAME = "USER_INFO_RESULT_G";

    /**
     * Properties of entity UserInfoResultG.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column ordinal, read at cursor offset+ordinal and
         * bound at ordinal+1. For example, Phone is ordinal 10, read at offset+10 and bound at
         * index 11. Only Id is the primary key, in column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Birthday = new Property(1, String.class, "birthday", false, "BIRTHDAY");
        public final static Property Email = new Property(2, String.class, "email", false, "EMAIL");
        public final static Property EmailVerify = new Property(3, String.class, "emailVerify", false, "EMAIL_VERIFY");
        public final static Property Gender = new Property(4, String.class, "gender", false, "GENDER");
        public final static Property HeadFid = new Property(5, String.class, "headFid", false, "HEAD_FID");
        public final static Property IdCard = new Property(6, String.class, "idCard", false, "ID_CARD");
        public final static Property IdType = new Property(7, String.class, "idType", false, "ID_TYPE");
        public final static Property LastLogin = new Property(8, String.class, "lastLogin", false, "LAST_LOGIN");
        public final static Property Name = new Property(9, String.class, "name", false, "NAME");
        public final static Property Phone = new Property(10, String.class, "phone", false, "PHONE");
        public final static Property PhoneVerify = new Property(11, String.class, "phoneVerify", false, "PHONE_VERIFY");
        public final static Property RegisterBrand = new Property(12, String.class, "registerBrand", false, "REGISTER_BRAND");
        public final static Property RegisterChannel = new Property(13, String.class, "registerChannel", false, "REGISTER_CHANNEL");
        public final static Property RegisterTime = new Property(14, String.class, "registerTime", false, "REGISTER_TIME");
        public final static Property Remark = new Property(15, String.class, "remark", false, "REMARK");
        public final static Property Status = new Property(16, String.class, "status", false, "STATUS");
        public final static Property UpdateTime = new Property(17, String.class, "updateTime", false, "UPDATE_TIME");
        public final static Property UserName = new Property(18, String.class, "userName", false, "USER_NAME");
        public final static Property UserNo = new Property(19, String.class, "userNo", false, "USER_NO");
        public final static Property HeadAccessUrl = new Property(20, String.class, "headAccessUrl", false, "HEAD_ACCESS_URL");
    }

    /**
     * Used only for the gender column: it turns a Sex into its stored text in bindValues and turns
     * the text back into a Sex in readEntity.
     */
    private final SexConverter sexConverter = new SexConverter();

    public UserInfoResultGDao(DaoConfig config) {
        super(config);
    }

    public UserInfoResultGDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left untouched, columns included, so a
        // column added to this statement does not reach an already created table until the table
        // is dropped and recreated.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT keeps ids rising, so an id freed by a delete is not reused. Every other
        // column is nullable TEXT, gender included.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO_RESULT_G\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"BIRTHDAY\" TEXT," + // 1: birthday
                "\"EMAIL\" TEXT," + // 2: email
                "\"EMAIL_VERIFY\" TEXT," + // 3: emailVerify
                "\"GENDER\" TEXT," + // 4: gender
                "\"HEAD_FID\" TEXT," + // 5: headFid
                "\"ID_CARD\" TEXT," + // 6: idCard
                "\"ID_TYPE\" TEXT," + // 7: idType
                "\"LAST_LOGIN\" TEXT," + // 8: lastLogin
                "\"NAME\" TEXT," + // 9: name
                "\"PHONE\" TEXT," + // 10: phone
                "\"PHONE_VERIFY\" TEXT," + // 11: phoneVerify
                "\"REGISTER_BRAND\" TEXT," + // 12: registerBrand
                "\"REGISTER_CHANNEL\" TEXT," + // 13: registerChannel
                "\"REGISTER_TIME\" TEXT," + // 14: registerTime
                "\"REMARK\" TEXT," + // 15: remark
                "\"STATUS\" TEXT," + // 16: status
                "\"UPDATE_TIME\" TEXT," + // 17: updateTime
                "\"USER_NAME\" TEXT," + // 18: userName
                "\"USER_NO\" TEXT," + // 19: userNo
                "\"HEAD_ACCESS_URL\" TEXT);"); // 20: headAccessUrl
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, a missing table is not an error; with false, dropping a table that
        // is not there makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO_RESULT_G\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfoResultG entity) {
        // The statement can be reused across entities, so bindings are cleared first. Without
        // this, a field that is null on this entity would keep the value bound for the previous
        // one instead of being written as NULL.
        stmt.clearBindings();
 
        // Parameters are numbered from 1, so each field binds at its ordinal plus one. Null fields
        // are skipped and stored as NULL, and a null id on insert lets SQLite choose the key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(2, birthday);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(3, email);
        }
 
        String emailVerify = entity.getEmailVerify();
        if (emailVerify != null) {
            stmt.bindString(4, emailVerify);
        }
 
        // gender is checked for null before conversion, so the converter only ever gets a real Sex
        // value. A null gender leaves parameter 5 unbound and stores NULL.
        Sex gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(5, sexConverter.convertToDatabaseValue(gender));
        }
 
        String headFid = entity.getHeadFid();
        if (headFid != null) {
            stmt.bindString(6, headFid);
        }
 
        String idCard = entity.getIdCard();
        if (idCard != null) {
            stmt.bindString(7, idCard);
        }
 
        String idType = entity.getIdType();
        if (idType != null) {
            stmt.bindString(8, idType);
        }
 
        String lastLogin = entity.getLastLogin();
        if (lastLogin != null) {
            stmt.bindString(9, lastLogin);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(10, name);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(11, phone);
        }
 
        String phoneVerify = entity.getPhoneVerify();
        if (phoneVerify != null) {
            stmt.bindString(12, phoneVerify);
        }
 
        String registerBrand = entity.getRegisterBrand();
        if (registerBrand != null) {
            stmt.bindString(13, registerBrand);
        }
 
        String registerChannel = entity.getRegisterChannel();
        if (registerChannel != null) {
            stmt.bindString(14, registerChannel);
        }
 
        String registerTime = entity.getRegisterTime();
        if (registerTime != null) {
            stmt.bindString(15, registerTime);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(16, remark);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(17, status);
        }
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(18, updateTime);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(19, userName);
        }
 
        String userNo = entity.getUserNo();
        if (userNo != null) {
            stmt.bindString(20, userNo);
        }
 
        // Last parameter, index 21, matching the table's 21 columns. A new field needs the next
        // index here, in the other bindValues, in both readEntity overloads and in Properties.
        String headAccessUrl = entity.getHeadAccessUrl();
        if (headAccessUrl != null) {
            stmt.bindString(21, headAccessUrl);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfoResultG entity) {
        // Mirror of the DatabaseStatement overload, for the platform SQLiteStatement. The two must
        // bind the same fields at the same indexes, or a row would differ by the statement type
        // used.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(2, birthday);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(3, email);
        }
 
        String emailVerify = entity.getEmailVerify();
        if (emailVerify != null) {
            stmt.bindString(4, emailVerify);
        }
 
        Sex gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(5, sexConverter.convertToDatabaseValue(gender));
        }
 
        String headFid = entity.getHeadFid();
        if (headFid != null) {
            stmt.bindString(6, headFid);
        }
 
        String idCard = entity.getIdCard();
        if (idCard != null) {
            stmt.bindString(7, idCard);
        }
 
        String idType = entity.getIdType();
        if (idType != null) {
            stmt.bindString(8, idType);
        }
 
        String lastLogin = entity.getLastLogin();
        if (lastLogin != null) {
            stmt.bindString(9, lastLogin);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(10, name);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(11, phone);
        }
 
        String phoneVerify = entity.getPhoneVerify();
        if (phoneVerify != null) {
            stmt.bindString(12, phoneVerify);
        }
 
        String registerBrand = entity.getRegisterBrand();
        if (registerBrand != null) {
            stmt.bindString(13, registerBrand);
        }
 
        String registerChannel = entity.getRegisterChannel();
        if (registerChannel != null) {
            stmt.bindString(14, registerChannel);
        }
 
        String registerTime = entity.getRegisterTime();
        if (registerTime != null) {
            stmt.bindString(15, registerTime);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(16, remark);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(17, status);
        }
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(18, updateTime);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(19, userName);
        }
 
        String userNo = entity.getUserNo();
        if (userNo != null) {
            stmt.bindString(20, userNo);
        }
 
        String headAccessUrl = entity.getHeadAccessUrl();
        if (headAccessUrl != null) {
            stmt.bindString(21, headAccessUrl);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key, from the first column of this entity's part of the row; offset lets
        // those columns start later in a wider result.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UserInfoResultG readEntity(Cursor cursor, int offset) {
        // Every column is tested with isNull before it is read, because Cursor.getLong is not
        // defined to return null for SQL NULL; this keeps a missing id as null. At offset 4 the
        // stored text goes through the converter only when present, so a NULL gender stays null.
        UserInfoResultG entity = new UserInfoResultG( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // birthday
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // email
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // emailVerify
            cursor.isNull(offset + 4) ? null : sexConverter.convertToEntityProperty(cursor.getString(offset + 4)), // gender
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // headFid
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // idCard
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // idType
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // lastLogin
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // name
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // phone
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // phoneVerify
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // registerBrand
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // registerChannel
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // registerTime
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // remark
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // status
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // updateTime
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // userName
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // userNo
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20) // headAccessUrl
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserInfoResultG entity, int offset) {
        // Refills an object in place, in the same column order. Every field is overwritten, and a
        // NULL column sets its field to null rather than keeping the old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBirthday(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setEmail(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEmailVerify(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // Same conversion as in the constructor form: a NULL column skips the converter and clears
        // gender.
        entity.setGender(cursor.isNull(offset + 4) ? null : sexConverter.convertToEntityProperty(cursor.getString(offset + 4)));
        entity.setHeadFid(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIdCard(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIdType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLastLogin(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPhone(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPhoneVerify(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setRegisterBrand(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setRegisterChannel(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setRegisterTime(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setRemark(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setStatus(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setUpdateTime(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setUserName(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setUserNo(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setHeadAccessUrl(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
    }

    @Override
    protected final Long updateKeyAfterInsert(UserInfoResultG entity, long rowId) {
        // _id is an INTEGER PRIMARY KEY, so the SQLite row id from the insert is the stored key.
        // Writing it back lets later updates and deletes find this row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserInfoResultG entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserInfoResultG entity) {
        // Dereferences entity, so callers must pass a non-null object. false means the entity has
        // no id yet, as with a new object before insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Marks entities of this type as changeable after creation, which the in-place readEntity
        // overload depends on.
        return true;
    }

}
