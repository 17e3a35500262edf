/*
 * Ties the four DAOs to one database at schema version 29. The constructor registers each DAO
 * class so that newSession can hand their configs to a DaoSession, while createAllTables and
 * dropAllTables run each DAO's own table statement in turn. The open helpers give that version to
 * Android's SQLite helper: OpenHelper builds every table on a fresh database, and DevOpenHelper
 * answers a version upgrade by dropping and rebuilding all of them, which loses stored rows.
 */
package com.caltevan.client.data.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

/** 
 * Master of DAO (schema version 29): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Raising this number makes the open helper call onUpgrade on a device that holds an older
     * database; with DevOpenHelper, that wipes every table.
     */
    public static final int SCHEMA_VERSION = 29;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        CarCityLineBeanDao.createTable(db, ifNotExists);
        CarCityResultDao.createTable(db, ifNotExists);
        CarConfigResultDao.createTable(db, ifNotExists);
        SearchBeanDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        CarCityLineBeanDao.dropTable(db, ifExists);
        CarCityResultDao.dropTable(db, ifExists);
        CarConfigResultDao.dropTable(db, ifExists);
        SearchBeanDao.dropTable(db, ifExists);
    }
    
    /**
     * WARNING: Drops all table on Upgrade!
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens or creates the database file, running onCreate or onUpgrade first if
        // needed.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }
    
    public DaoMaster(SQLiteDatabase db) {
        // Wraps Android's database in greenDAO's StandardDatabase so that the Database-based
        // constructor can do the work.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Only registered DAOs get an entry in daoConfigMap, so a session can offer no others.
        registerDaoClass(CarCityLineBeanDao.class);
        registerDaoClass(CarCityResultDao.class);
        registerDaoClass(CarConfigResultDao.class);
        registerDaoClass(SearchBeanDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // Session scope lets a session return the same object when the same row is loaded twice.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables} if the tables doesn't exist in the database.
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
            // False is enough here because onCreate runs only when the database is first created
            // and holds no tables yet.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! */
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
            // ifExists true lets the drop succeed even when an older schema lacks one of the
            // tables; onCreate then rebuilds all of them at the new version.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
