/*
 * Builds one set of DAO objects per session, each bound to its own copy of the master's shared
 * configuration. The constructor clones each config, sets its identity scope, builds the DAO on
 * that clone with a reference back to this session, and registers the DAO under its entity class.
 * This lets generic base-class calls that take an entity or entity class find the right DAO.
 * clear() empties every per-session cache without touching stored rows, and the getters hand out
 * the DAOs fixed at construction.
 */
package com.caltevan.ticket.data.dao.bean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Session for interacting with SQLite database (schema version 27).
*/
public class DaoSession extends AbstractDaoSession {
    /**
     * These are per-session clones, each holding the identity scope (entity cache) that its DAO
     * reads and clear() empties.
     */
    private final DaoConfig busCityInfoDaoConfig;
    private final DaoConfig busCityLineBeanDaoConfig;
    private final DaoConfig configBusBeanDaoConfig;
    private final DaoConfig configTrainBeanDaoConfig;
    private final DaoConfig mapStationInfoDaoConfig;
    private final DaoConfig startAdvertResultDaoConfig;
    private final DaoConfig trainCityHistoryInfoDaoConfig;
    private final DaoConfig trainCityHotInfoDaoConfig;
    private final DaoConfig trainCityInfoDaoConfig;
    private final DaoConfig trainCityLineBeanDaoConfig;
    private final BusCityInfoDao busCityInfoDao;
    private final BusCityLineBeanDao busCityLineBeanDao;
    private final ConfigBusBeanDao configBusBeanDao;
    private final ConfigTrainBeanDao configTrainBeanDao;
    private final MapStationInfoDao mapStationInfoDao;
    private final StartAdvertResultDao startAdvertResultDao;
    private final TrainCityHistoryInfoDao trainCityHistoryInfoDao;
    private final TrainCityHotInfoDao trainCityHotInfoDao;
    private final TrainCityInfoDao trainCityInfoDao;
    private final TrainCityLineBeanDao trainCityLineBeanDao;

    /**
     * daoConfigMap must hold an entry for each of the ten DAO classes, as DaoMaster's constructor
     * fills it. A missing entry causes a NullPointerException at clone().
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);
        // Cloning comes before initIdentityScope because the map's configs are shared by every
        // session from the same master. Setting the scope on them directly would make those
        // sessions share one entity cache.
        busCityInfoDaoConfig = daoConfigMap.get(BusCityInfoDao.class).clone();
        // IdentityScopeType.None creates no cache, so each load builds a fresh entity. Session
        // creates a key-to-entity map for this session only.
        busCityInfoDaoConfig.initIdentityScope(type);
        busCityLineBeanDaoConfig = daoConfigMap.get(BusCityLineBeanDao.class).clone();
        busCityLineBeanDaoConfig.initIdentityScope(type);
        configBusBeanDaoConfig = daoConfigMap.get(ConfigBusBeanDao.class).clone();
        configBusBeanDaoConfig.initIdentityScope(type);
        configTrainBeanDaoConfig = daoConfigMap.get(ConfigTrainBeanDao.class).clone();
        configTrainBeanDaoConfig.initIdentityScope(type);
        mapStationInfoDaoConfig = daoConfigMap.get(MapStationInfoDao.class).clone();
        mapStationInfoDaoConfig.initIdentityScope(type);
        startAdvertResultDaoConfig = daoConfigMap.get(StartAdvertResultDao.class).clone();
        startAdvertResultDaoConfig.initIdentityScope(type);
        trainCityHistoryInfoDaoConfig = daoConfigMap.get(TrainCityHistoryInfoDao.class).clone();
        trainCityHistoryInfoDaoConfig.initIdentityScope(type);
        trainCityHotInfoDaoConfig = daoConfigMap.get(TrainCityHotInfoDao.class).clone();
        trainCityHotInfoDaoConfig.initIdentityScope(type);
        trainCityInfoDaoConfig = daoConfigMap.get(TrainCityInfoDao.class).clone();
        trainCityInfoDaoConfig.initIdentityScope(type);
        trainCityLineBeanDaoConfig = daoConfigMap.get(TrainCityLineBeanDao.class).clone();
        trainCityLineBeanDaoConfig.initIdentityScope(type);

        // The DAOs are built only after every config is cloned and scoped, so each one gets its
        // session-specific cache. Passing this lets entity-level operations reach back to the
        // session.
        busCityInfoDao = new BusCityInfoDao(busCityInfoDaoConfig, this);
        busCityLineBeanDao = new BusCityLineBeanDao(busCityLineBeanDaoConfig, this);
        configBusBeanDao = new ConfigBusBeanDao(configBusBeanDaoConfig, this);
        configTrainBeanDao = new ConfigTrainBeanDao(configTrainBeanDaoConfig, this);
        mapStationInfoDao = new MapStationInfoDao(mapStationInfoDaoConfig, this);
        startAdvertResultDao = new StartAdvertResultDao(startAdvertResultDaoConfig, this);
        trainCityHistoryInfoDao = new TrainCityHistoryInfoDao(trainCityHistoryInfoDaoConfig, this);
        trainCityHotInfoDao = new TrainCityHotInfoDao(trainCityHotInfoDaoConfig, this);
        trainCityInfoDao = new TrainCityInfoDao(trainCityInfoDaoConfig, this);
        trainCityLineBeanDao = new TrainCityLineBeanDao(trainCityLineBeanDaoConfig, this);

        // This maps each entity class to its DAO, which the base session's generic methods such as
        // insert(entity) or load(Class, key) use to dispatch. An entity class with no entry here
        // fails there.
        registerDao(BusCityInfo.class, busCityInfoDao);
        registerDao(BusCityLineBean.class, busCityLineBeanDao);
        registerDao(ConfigBusBean.class, configBusBeanDao);
        registerDao(ConfigTrainBean.class, configTrainBeanDao);
        registerDao(MapStationInfo.class, mapStationInfoDao);
        registerDao(StartAdvertResult.class, startAdvertResultDao);
        registerDao(TrainCityHistoryInfo.class, trainCityHistoryInfoDao);
        registerDao(TrainCityHotInfo.class, trainCityHotInfoDao);
        registerDao(TrainCityInfo.class, trainCityInfoDao);
        registerDao(TrainCityLineBean.class, trainCityLineBeanDao);
    }
    
    /**
     * Removes cached objects only, not rows. After clear(), loading key 5 reads the database again
     * and returns a new instance rather than the one cached before.
     */
    public void clear() {
        busCityInfoDaoConfig.clearIdentityScope();
        busCityLineBeanDaoConfig.clearIdentityScope();
        configBusBeanDaoConfig.clearIdentityScope();
        configTrainBeanDaoConfig.clearIdentityScope();
        mapStationInfoDaoConfig.clearIdentityScope();
        startAdvertResultDaoConfig.clearIdentityScope();
        trainCityHistoryInfoDaoConfig.clearIdentityScope();
        trainCityHotInfoDaoConfig.clearIdentityScope();
        trainCityInfoDaoConfig.clearIdentityScope();
        trainCityLineBeanDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the same DAO instance on every call, tied to this session's cache for
     * its whole life.
     */
    public BusCityInfoDao getBusCityInfoDao() {
        return busCityInfoDao;
    }

    public BusCityLineBeanDao getBusCityLineBeanDao() {
        return busCityLineBeanDao;
    }

    public ConfigBusBeanDao getConfigBusBeanDao() {
        return configBusBeanDao;
    }

    public ConfigTrainBeanDao getConfigTrainBeanDao() {
        return configTrainBeanDao;
    }

    public MapStationInfoDao getMapStationInfoDao() {
        return mapStationInfoDao;
    }

    public StartAdvertResultDao getStartAdvertResultDao() {
        return startAdvertResultDao;
    }

    public TrainCityHistoryInfoDao getTrainCityHistoryInfoDao() {
        return trainCityHistoryInfoDao;
    }

    public TrainCityHotInfoDao getTrainCityHotInfoDao() {
        return trainCityHotInfoDao;
    }

    public TrainCityInfoDao getTrainCityInfoDao() {
        return trainCityInfoDao;
    }

    /**
     * Like the other getters, it returns the DAO built in the constructor and adds no lookup or
     * lazy creation.
     */
    public TrainCityLineBeanDao getTrainCityLineBeanDao() {
        return trainCityLineBeanDao;
    }

}
