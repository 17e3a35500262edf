/*
 * For each DAO class in turn, migrate takes the table name and columns from a DaoConfig, checks
 * sqlite_master, then runs rename, create, copy and drop on the one Database. The rename must come
 * before createTable, which is called with IF NOT EXISTS and would otherwise leave the old table
 * as it was. The only shared state is the singleton made on the first getInstance call.
 */
package com.caltevan.ticket.data.dao;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Upgrades the tables of the given DAOs to the current schema and keeps their rows: each table is
 * renamed aside, created anew through the DAO's static createTable, and the columns the old and
 * the new table share are copied back. A table that did not exist yet is just created.
 */
public class MigrationHelper {

    private static MigrationHelper instance;

    public static MigrationHelper getInstance() {
        if (instance == null) {
            instance = new MigrationHelper();
        }
        return instance;
    }

    /**
     * A class without a public static createTable(Database, boolean) makes this throw after its
     * table is already renamed to _TEMP; tables earlier in the list stay migrated.
     */
    @SafeVarargs
    public final void migrate(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            DaoConfig config = new DaoConfig(db, daoClass);
            String table = "\"" + config.tablename + "\"";
            String temp = "\"" + config.tablename + "_TEMP\"";
            boolean exists = tableExists(db, config.tablename);
            // A _TEMP table left from an earlier run would make the RENAME below fail, since the
            // name is taken.
            db.execSQL("DROP TABLE IF EXISTS " + temp);
            if (exists) {
                db.execSQL("ALTER TABLE " + table + " RENAME TO " + temp);
            }
            createTable(db, daoClass);
            if (exists) {
                List<String> columns = new ArrayList<>();
                List<String> oldColumns = columnsOf(db, temp);
                // Keeps, in DAO order, the new columns the old table also has; e.g. old _id, KEY,
                // OLD and new _id, KEY, VALUE copy only _id and KEY, so VALUE takes its default.
                for (String column : config.allColumns) {
                    if (oldColumns.contains(column)) {
                        columns.add("\"" + column + "\"");
                    }
                }
                // An empty column list is not valid SQL, so with no shared column the old rows are
                // just dropped.
                if (!columns.isEmpty()) {
                    String list = String.join(",", columns);
                    db.execSQL("INSERT INTO " + table + " (" + list + ") SELECT " + list + " FROM " + temp);
                }
                db.execSQL("DROP TABLE " + temp);
            }
        }
    }

    private boolean tableExists(Database db, String name) {
        try (Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{name})) {
            return cursor.moveToFirst();
        }
    }

    /**
     * LIMIT 0 returns no rows, but the cursor still carries the column names.
     */
    private List<String> columnsOf(Database db, String table) {
        try (Cursor cursor = db.rawQuery("SELECT * FROM " + table + " LIMIT 0", null)) {
            return Arrays.asList(cursor.getColumnNames());
        }
    }

    private void createTable(Database db, Class<? extends AbstractDao<?, ?>> daoClass) {
        try {
            Method create = daoClass.getMethod("createTable", Database.class, boolean.class);
            create.invoke(null, db, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No createTable in " + daoClass.getName(), e);
        }
    }
}
