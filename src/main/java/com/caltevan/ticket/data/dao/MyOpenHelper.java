/*
 * Supplies a single open-helper instance for greenDAO's generated DaoMaster, and handles schema
 * upgrades by passing a fixed list of DAO classes to MigrationHelper. getInstance builds the
 * helper on its first call and returns that same object afterwards. The only difference between
 * upgrade paths is whether MapStationInfoDao is included.
 */
package com.caltevan.ticket.data.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.caltevan.ticket.data.dao.bean.BusCityInfoDao;
import com.caltevan.ticket.data.dao.bean.BusCityLineBeanDao;
import com.caltevan.ticket.data.dao.bean.ConfigBusBeanDao;
import com.caltevan.ticket.data.dao.bean.ConfigTrainBeanDao;
import com.caltevan.ticket.data.dao.bean.DaoMaster;
import com.caltevan.ticket.data.dao.bean.MapStationInfoDao;
import com.caltevan.ticket.data.dao.bean.StartAdvertResultDao;
import com.caltevan.ticket.data.dao.bean.TrainCityHistoryInfoDao;
import com.caltevan.ticket.data.dao.bean.TrainCityInfoDao;
import com.caltevan.ticket.data.dao.bean.TrainCityLineBeanDao;

import org.greenrobot.greendao.database.Database;

public class MyOpenHelper extends DaoMaster.OpenHelper {

    /**
     * Holds the first helper created, so later getInstance calls get it back whatever context,
     * name or factory they pass.
     */
    static MyOpenHelper instance;

    /**
     * Private, so getInstance is the only way to obtain a helper.
     */
    private MyOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    public static MyOpenHelper getInstance(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        if (instance == null) {
            instance = new MyOpenHelper(context, name, factory);
        }
        return instance;
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        //旧版本不低于22时一并迁移MapStationInfoDao
        if (oldVersion >= 22) {
            MigrationHelper.getInstance().migrate(db,
                    StartAdvertResultDao.class,
                    ConfigBusBeanDao.class,
                    BusCityLineBeanDao.class,
                    TrainCityLineBeanDao.class,
                    BusCityInfoDao.class,
                    TrainCityInfoDao.class,
                    TrainCityHistoryInfoDao.class,
                    ConfigTrainBeanDao.class,
                    MapStationInfoDao.class);
        } else {
            // The list matches the first branch, in the same order, minus MapStationInfoDao.
            MigrationHelper.getInstance().migrate(db,
                    StartAdvertResultDao.class,
                    ConfigBusBeanDao.class,
                    BusCityLineBeanDao.class,
                    TrainCityLineBeanDao.class,
                    BusCityInfoDao.class,
                    TrainCityInfoDao.class,
                    TrainCityHistoryInfoDao.class,
                    ConfigTrainBeanDao.class);
        }
    }
}
