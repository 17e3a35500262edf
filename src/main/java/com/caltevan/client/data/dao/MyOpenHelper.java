/*
 * Opens the app's greenDAO database through the generated DaoMaster.OpenHelper and, on a version
 * change, hands MigrationHelper a set of generated DAO classes chosen by the version being
 * upgraded from.
 */
package com.caltevan.client.data.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.caltevan.client.data.gen.CarCityLineBeanDao;
import com.caltevan.client.data.gen.CarCityResultDao;
import com.caltevan.client.data.gen.CarConfigResultDao;
import com.caltevan.client.data.gen.DaoMaster;
import com.caltevan.client.data.gen.SearchBeanDao;
import com.caltevan.ticket.data.dao.MigrationHelper;

import org.greenrobot.greendao.database.Database;

public class MyOpenHelper extends DaoMaster.OpenHelper {

    public MyOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // Each branch also lists the tables changed in later versions, so upgrading from 12 or 5
        // migrates the search, config and city tables.
        if(oldVersion > 18) {
            // A stored version of 19 or more passes only the two city tables.
            MigrationHelper.getInstance().migrate(db, CarCityResultDao.class, CarCityLineBeanDao.class);
        } else if(oldVersion > 9) {
            // Versions 10 to 18 pass all four tables, config first.
            MigrationHelper.getInstance().migrate(db
                    , CarConfigResultDao.class
                    , SearchBeanDao.class
                    , CarCityResultDao.class
                    , CarCityLineBeanDao.class);
        } else {
            // Version 9 and below also pass all four, with the search table first.
            MigrationHelper.getInstance().migrate(db
            , SearchBeanDao.class
            , CarConfigResultDao.class
            , CarCityResultDao.class
            , CarCityLineBeanDao.class);
        }
    }
}
