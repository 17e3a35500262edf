/*
 * Sets up the app's local SQLite schema through greenDAO by registering the seven DAO classes,
 * creating or dropping their tables as a group, and building DaoSession objects from the
 * registered configurations. An open helper supplies the database and runs onCreate on first open.
 * The development helper rebuilds every table on a version change, which discards stored rows.
 * Sessions reuse the configuration map filled in the constructor.
 */
package com.caltevan.base.data.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 6): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * The open helper stores this number in the database, and raising it makes existing installs
     * run onUpgrade on their next open.
     */
    public static final int SCHEMA_VERSION = 6;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        AdvertisementResultGDao.createTable(db, ifNotExists);
        BannerBeanGDao.createTable(db, ifNotExists);
        HomeConfigResultGDao.createTable(db, ifNotExists);
        LoginResultGDao.createTable(db, ifNotExists);
        TabConfigResultGDao.createTable(db, ifNotExists);
        TabTimeGDao.createTable(db, ifNotExists);
        UserInfoResultGDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // Passing true for ifExists lets the drop skip tables that were never created.
        AdvertisementResultGDao.dropTable(db, ifExists);
        BannerBeanGDao.dropTable(db, ifExists);
        HomeConfigResultGDao.dropTable(db, ifExists);
        LoginResultGDao.dropTable(db, ifExists);
        TabConfigResultGDao.dropTable(db, ifExists);
        TabTimeGDao.dropTable(db, ifExists);
        UserInfoResultGDao.dropTable(db, ifExists);
    }
    
    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // The helper opens or creates the named file and runs onCreate or onUpgrade as needed
        // before it returns the writable handle.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }
    
    /**
     * Wraps the platform database in greenDAO's Database interface so that both constructors share
     * one setup path.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }
    
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration adds a DAO configuration to daoConfigMap, which every session built
        // later reads.
        registerDaoClass(AdvertisementResultGDao.class);
        registerDaoClass(BannerBeanGDao.class);
        registerDaoClass(HomeConfigResultGDao.class);
        registerDaoClass(LoginResultGDao.class);
        registerDaoClass(TabConfigResultGDao.class);
        registerDaoClass(TabTimeGDao.class);
        registerDaoClass(UserInfoResultGDao.class);
    }
    
    /**
     * Session scope caches loaded entities per session, so loading the same row twice returns the
     * same object.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        /**
         * Runs only for a database that has no schema yet, so the tables are created without the
         * if-not-exists guard.
         */
        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Dropping comes first because onCreate creates tables without tolerating existing
            // ones, and every stored row is lost.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
