/*
 * Ties the ten entity DAOs of this package to one SQLite schema at version 27 and hands out
 * sessions over it. A DatabaseOpenHelper subclass opens the database file and creates every table
 * on first open. The dev variant drops and rebuilds all tables whenever the stored version
 * differs. The constructor registers each DAO class so the base class fills a shared configuration
 * map, and each newSession call passes that map to a new DaoSession.
 */
package com.caltevan.ticket.data.dao.bean;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 27): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * This number is stored as the database user version. Opening a file recorded with another
     * number triggers onUpgrade, so it must rise whenever any table layout changes, or existing
     * installs keep their old columns.
     */
    public static final int SCHEMA_VERSION = 27;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists false a table that already exists makes the create statement fail. With
        // true the statement uses IF NOT EXISTS and skips it.
        BusCityInfoDao.createTable(db, ifNotExists);
        BusCityLineBeanDao.createTable(db, ifNotExists);
        ConfigBusBeanDao.createTable(db, ifNotExists);
        ConfigTrainBeanDao.createTable(db, ifNotExists);
        MapStationInfoDao.createTable(db, ifNotExists);
        StartAdvertResultDao.createTable(db, ifNotExists);
        TrainCityHistoryInfoDao.createTable(db, ifNotExists);
        TrainCityHotInfoDao.createTable(db, ifNotExists);
        TrainCityInfoDao.createTable(db, ifNotExists);
        TrainCityLineBeanDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        BusCityInfoDao.dropTable(db, ifExists);
        BusCityLineBeanDao.dropTable(db, ifExists);
        ConfigBusBeanDao.dropTable(db, ifExists);
        ConfigTrainBeanDao.dropTable(db, ifExists);
        MapStationInfoDao.dropTable(db, ifExists);
        StartAdvertResultDao.dropTable(db, ifExists);
        TrainCityHistoryInfoDao.dropTable(db, ifExists);
        TrainCityHotInfoDao.dropTable(db, ifExists);
        TrainCityInfoDao.dropTable(db, ifExists);
        TrainCityLineBeanDao.dropTable(db, ifExists);
    }
    
    /**
     * Leaves onUpgrade to subclasses, so an app supplies its own migration or uses DevOpenHelper.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passing false is fine here because SQLite calls onCreate only when the file has no
            // version yet, so no table should exist.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all tables on upgrade! */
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
            // Dropping with ifExists true avoids failures on tables absent in the old version, and
            // then onCreate rebuilds them. For example, a file at version 26 gets onUpgrade(26,
            // 27) and ends with all ten tables empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the Android database in greenDAO's Database adapter so both constructors share one
        // path.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration builds a DaoConfig for that DAO in daoConfigMap. A DAO left out here
        // makes DaoSession's map lookup return null and its clone call throw.
        registerDaoClass(BusCityInfoDao.class);
        registerDaoClass(BusCityLineBeanDao.class);
        registerDaoClass(ConfigBusBeanDao.class);
        registerDaoClass(ConfigTrainBeanDao.class);
        registerDaoClass(MapStationInfoDao.class);
        registerDaoClass(StartAdvertResultDao.class);
        registerDaoClass(TrainCityHistoryInfoDao.class);
        registerDaoClass(TrainCityHotInfoDao.class);
        registerDaoClass(TrainCityInfoDao.class);
        registerDaoClass(TrainCityLineBeanDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // In Session scope, loading the same key twice within one session returns the same cached
        // entity object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
    /**
     * Opens a writable database through a {@link DevOpenHelper} and starts a new session on it.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // Each call builds a new helper and master. getWritableDb runs onCreate or onUpgrade first
        // when the file needs it.
        Database db = new DevOpenHelper(context,name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }
    
}
