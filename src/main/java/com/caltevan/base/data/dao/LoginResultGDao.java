/*
 * Maps LoginResultG objects to rows of the LOGIN_RESULT_G table through greenDAO. createTable and
 * dropTable manage the schema, the bindValues pair writes an entity's fields into a prepared
 * statement, and the readEntity pair builds or refills an entity from a cursor row. Each field
 * keeps the same position everywhere, from 0 for the key to 10 for selfUpdateToken, so the
 * Properties ordinals, the CREATE TABLE column order, the bind indexes and the cursor offsets must
 * change together. After an insert, updateKeyAfterInsert copies the new row id into the entity so
 * later updates and deletes can find the row.
 */
package com.caltevan.base.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LOGIN_RESULT_G".
 */
public class LoginResultGDao extends AbstractDao<LoginResultG, Long> {

    /**
     * Table name; the SQL in createTable and dropTable spells it out literally, so a rename has to
     * touch all three.
     */
    public static final String TABLENAME = "LOGIN_RESULT_G";

    /**
     * Properties of entity LoginResultG.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column ordinal, read at cursor offset+ordinal and
         * bound at ordinal+1. For example, Phone is ordinal 4, read at offset+4 and bound at index
         * 5. Only ID is the primary key, stored in column _id.
         */
        public final static Property ID = new Property(0, Long.class, "ID", true, "_id");
        public final static Property ChannelCode = new Property(1, String.class, "channelCode", false, "CHANNEL_CODE");
        public final static Property Gender = new Property(2, String.class, "gender", false, "GENDER");
        public final static Property NewUser = new Property(3, String.class, "newUser", false, "NEW_USER");
        public final static Property Phone = new Property(4, String.class, "phone", false, "PHONE");
        public final static Property RegChannelCode = new Property(5, String.class, "regChannelCode", false, "REG_CHANNEL_CODE");
        public final static Property UserName = new Property(6, String.class, "userName", false, "USER_NAME");
        public final static Property UserNo = new Property(7, String.class, "userNo", false, "USER_NO");
        public final static Property UserToken = new Property(8, String.class, "userToken", false, "USER_TOKEN");
        public final static Property NeedUpdateSelf = new Property(9, String.class, "needUpdateSelf", false, "NEED_UPDATE_SELF");
        public final static Property SelfUpdateToken = new Property(10, String.class, "selfUpdateToken", false, "SELF_UPDATE_TOKEN");
    }

    public LoginResultGDao(DaoConfig config) {
        super(config);
    }

    public LoginResultGDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left as it is, columns included, so a column
        // added below only appears once the table is dropped and recreated. With false, a second
        // call makes execSQL throw.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT keeps ids rising, so an id freed by a delete is not given to a later row;
        // every other column is nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"LOGIN_RESULT_G\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: ID
                "\"CHANNEL_CODE\" TEXT," + // 1: channelCode
                "\"GENDER\" TEXT," + // 2: gender
                "\"NEW_USER\" TEXT," + // 3: newUser
                "\"PHONE\" TEXT," + // 4: phone
                "\"REG_CHANNEL_CODE\" TEXT," + // 5: regChannelCode
                "\"USER_NAME\" TEXT," + // 6: userName
                "\"USER_NO\" TEXT," + // 7: userNo
                "\"USER_TOKEN\" TEXT," + // 8: userToken
                "\"NEED_UPDATE_SELF\" TEXT," + // 9: needUpdateSelf
                "\"SELF_UPDATE_TOKEN\" TEXT);"); // 10: selfUpdateToken
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a missing table does nothing; with false, it makes execSQL
        // throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOGIN_RESULT_G\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LoginResultG entity) {
        // The statement can be reused across entities, so old bindings are cleared first.
        // Otherwise a field that is null on this entity would keep the previous entity's value
        // instead of being written as NULL.
        stmt.clearBindings();
 
        // Parameters are numbered from 1, so each field binds at its ordinal plus one. A null
        // field is left unbound and stored as NULL, and a null ID on insert lets SQLite assign a
        // new key.
        Long id = entity.getID();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String channelCode = entity.getChannelCode();
        if (channelCode != null) {
            stmt.bindString(2, channelCode);
        }
 
        String gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(3, gender);
        }
 
        String newUser = entity.getNewUser();
        if (newUser != null) {
            stmt.bindString(4, newUser);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(5, phone);
        }
 
        String regChannelCode = entity.getRegChannelCode();
        if (regChannelCode != null) {
            stmt.bindString(6, regChannelCode);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(7, userName);
        }
 
        String userNo = entity.getUserNo();
        if (userNo != null) {
            stmt.bindString(8, userNo);
        }
 
        String userToken = entity.getUserToken();
        if (userToken != null) {
            stmt.bindString(9, userToken);
        }
 
        String needUpdateSelf = entity.getNeedUpdateSelf();
        if (needUpdateSelf != null) {
            stmt.bindString(10, needUpdateSelf);
        }
 
        String selfUpdateToken = entity.getSelfUpdateToken();
        if (selfUpdateToken != null) {
            stmt.bindString(11, selfUpdateToken);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LoginResultG entity) {
        // Same binding as the DatabaseStatement overload, for the platform SQLiteStatement. Both
        // must bind the same fields at the same indexes, or rows would differ by statement type.
        stmt.clearBindings();
 
        Long id = entity.getID();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String channelCode = entity.getChannelCode();
        if (channelCode != null) {
            stmt.bindString(2, channelCode);
        }
 
        String gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(3, gender);
        }
 
        String newUser = entity.getNewUser();
        if (newUser != null) {
            stmt.bindString(4, newUser);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(5, phone);
        }
 
        String regChannelCode = entity.getRegChannelCode();
        if (regChannelCode != null) {
            stmt.bindString(6, regChannelCode);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(7, userName);
        }
 
        String userNo = entity.getUserNo();
        if (userNo != null) {
            stmt.bindString(8, userNo);
        }
 
        String userToken = entity.getUserToken();
        if (userToken != null) {
            stmt.bindString(9, userToken);
        }
 
        String needUpdateSelf = entity.getNeedUpdateSelf();
        if (needUpdateSelf != null) {
            stmt.bindString(10, needUpdateSelf);
        }
 
        String selfUpdateToken = entity.getSelfUpdateToken();
        if (selfUpdateToken != null) {
            stmt.bindString(11, selfUpdateToken);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key, from the first column of this entity's part of the row; offset lets
        // those columns start later in a wider result.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LoginResultG readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first because Cursor.getLong is not defined to return
        // null for SQL NULL. This keeps a missing ID as null rather than a number.
        LoginResultG entity = new LoginResultG( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // ID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // channelCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // gender
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // newUser
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // phone
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // regChannelCode
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // userName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // userNo
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // userToken
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // needUpdateSelf
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // selfUpdateToken
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LoginResultG entity, int offset) {
        // Refills an existing object in place, in the same column order. Every field is
        // overwritten, and a NULL column sets its field to null instead of keeping the old value.
        entity.setID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setChannelCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGender(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNewUser(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPhone(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRegChannelCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUserName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUserNo(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUserToken(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setNeedUpdateSelf(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSelfUpdateToken(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
    }

    @Override
    protected final Long updateKeyAfterInsert(LoginResultG entity, long rowId) {
        // _id is an INTEGER PRIMARY KEY, so the SQLite row id from the insert is the stored key;
        // writing it back makes the entity's ID match its row.
        entity.setID(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LoginResultG entity) {
        // A null entity gives a null key instead of an exception.
        if (entity != null) {
            return entity.getID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LoginResultG entity) {
        // Dereferences entity, so callers must pass a non-null object. Gives false for a new
        // object that has not yet been given an ID.
        return entity.getID() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Marks entities of this type as changeable after creation, which the in-place readEntity
        // overload relies on.
        return true;
    }

}
