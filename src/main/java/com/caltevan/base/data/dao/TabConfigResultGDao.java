/*
 * greenDAO data-access class that maps TabConfigResultG to a two-column SQLite table: an
 * autoincrement _id and a BIZ_TABS text column. The BizTabs list is stored as a single string,
 * converted through BizTabsConverter when written in bindValues and when read in readEntity. The
 * column ordinals 0 and 1 in Properties, the statement bind indexes 1 and 2, and the cursor
 * offsets +0 and +1 must all stay aligned.
 */
package com.caltevan.base.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.caltevan.base.data.dao.converter.BizTabsConverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TAB_CONFIG_RESULT_G".
*/
public class TabConfigResultGDao extends AbstractDao<TabConfigResultG, Long> {

    public static final String TABLENAME = "TAB_CONFIG_RESULT_G";

    /**
     * Properties of entity TabConfigResultG.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag true; the entity field id maps to the column named
         * "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property BizTabs = new Property(1, String.class, "bizTabs", false, "BIZ_TABS");
    }

    /**
     * A single converter instance per DAO handles both directions of the list-to-text mapping.
     */
    private final BizTabsConverter bizTabsConverter = new BizTabsConverter();

    public TabConfigResultGDao(DaoConfig config) {
        super(config);
    }
    
    public TabConfigResultGDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TAB_CONFIG_RESULT_G\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"BIZ_TABS\" TEXT);"); // 1: bizTabs
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TAB_CONFIG_RESULT_G\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, TabConfigResultG entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 unbound after clearBindings, so SQLite receives NULL and
        // the INTEGER PRIMARY KEY column assigns the next row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        List<BizTabs> bizTabs = entity.getBizTabs();
        // A null list leaves BIZ_TABS as NULL, which readEntity maps back to a null list without
        // calling the converter.
        if (bizTabs != null) {
            stmt.bindString(2, bizTabsConverter.convertToDatabaseValue(bizTabs));
        }
    }

    /**
     * Same binding as the DatabaseStatement overload above, but for a raw SQLiteStatement; the two
     * must be changed together.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, TabConfigResultG entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        List<BizTabs> bizTabs = entity.getBizTabs();
        if (bizTabs != null) {
            stmt.bindString(2, bizTabsConverter.convertToDatabaseValue(bizTabs));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TabConfigResultG readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor; for example, with offset 3
        // the id comes from column 3 and bizTabs from column 4.
        TabConfigResultG entity = new TabConfigResultG( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : bizTabsConverter.convertToEntityProperty(cursor.getString(offset + 1)) // bizTabs
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TabConfigResultG entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBizTabs(cursor.isNull(offset + 1) ? null : bizTabsConverter.convertToEntityProperty(cursor.getString(offset + 1)));
     }
    
    @Override
    public final Long updateKeyAfterInsert(TabConfigResultG entity, long rowId) {
        // Copies the row id that SQLite assigned back into the entity, so later updates and
        // deletes can find the row by key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TabConfigResultG entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TabConfigResultG entity) {
        // Unlike getKey, this does not check for a null entity.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
