/*
 * Builds one session over a database that holds one DAO for each of four entity types, each DAO
 * with its own copy of its config. The constructor clones each config from the shared map and sets
 * up its identity scope with the given type. It then creates the DAO bound to this session and
 * registers it under its entity class, and the getters hand out those same DAO instances. clear
 * empties the four identity scopes and does not touch the database.
 */
package com.caltevan.client.data.gen;

import com.caltevan.client.data.dao.CarCityLineBean;
import com.caltevan.client.data.dao.CarCityResult;
import com.caltevan.client.data.dao.CarConfigResult;
import com.caltevan.client.data.dao.SearchBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;

import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the configs from the map; the identity scope each one carries is what
     * clear empties.
     */
    private final DaoConfig carCityLineBeanDaoConfig;
    private final DaoConfig carCityResultDaoConfig;
    private final DaoConfig carConfigResultDaoConfig;
    private final DaoConfig searchBeanDaoConfig;

    private final CarCityLineBeanDao carCityLineBeanDao;
    private final CarCityResultDao carCityResultDao;
    private final CarConfigResultDao carConfigResultDao;
    private final SearchBeanDao searchBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
                      DaoConfig> daoConfigMap) {
        super(db);

        // The map must hold a config for each of the four DAO classes, since a missing one makes
        // get return null and clone throw. Cloning keeps the identity scope set up next on this
        // session's copy, not on the shared map entry.
        carCityLineBeanDaoConfig = daoConfigMap.get(CarCityLineBeanDao.class).clone();
        carCityLineBeanDaoConfig.initIdentityScope(type);

        carCityResultDaoConfig = daoConfigMap.get(CarCityResultDao.class).clone();
        carCityResultDaoConfig.initIdentityScope(type);

        carConfigResultDaoConfig = daoConfigMap.get(CarConfigResultDao.class).clone();
        carConfigResultDaoConfig.initIdentityScope(type);

        searchBeanDaoConfig = daoConfigMap.get(SearchBeanDao.class).clone();
        searchBeanDaoConfig.initIdentityScope(type);

        carCityLineBeanDao = new CarCityLineBeanDao(carCityLineBeanDaoConfig, this);
        carCityResultDao = new CarCityResultDao(carCityResultDaoConfig, this);
        carConfigResultDao = new CarConfigResultDao(carConfigResultDaoConfig, this);
        searchBeanDao = new SearchBeanDao(searchBeanDaoConfig, this);

        registerDao(CarCityLineBean.class, carCityLineBeanDao);
        registerDao(CarCityResult.class, carCityResultDao);
        registerDao(CarConfigResult.class, carConfigResultDao);
        registerDao(SearchBean.class, searchBeanDao);
    }
    
    public void clear() {
        carCityLineBeanDaoConfig.clearIdentityScope();
        carCityResultDaoConfig.clearIdentityScope();
        carConfigResultDaoConfig.clearIdentityScope();
        searchBeanDaoConfig.clearIdentityScope();
    }

    public CarCityLineBeanDao getCarCityLineBeanDao() {
        return carCityLineBeanDao;
    }

    public CarCityResultDao getCarCityResultDao() {
        return carCityResultDao;
    }

    public CarConfigResultDao getCarConfigResultDao() {
        return carConfigResultDao;
    }

    public SearchBeanDao getSearchBeanDao() {
        return searchBeanDao;
    }

}
