/*
 * Builds one greenDAO session over a shared database and holds five entity DAOs, each with its own
 * copy of the base config. The constructor first clones each class's config from the map and sets
 * up an identity scope of the requested type. It then builds each DAO bound to this session and
 * registers it under its entity class, so the session's generic entity methods can find it.
 * clear() empties the identity-scope caches, and the getters return the same DAO instances for the
 * life of the session.
 */
package com.caltevan.base.data.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig advertisementResultGDaoConfig;
    private final DaoConfig homeConfigResultGDaoConfig;
    private final DaoConfig loginResultGDaoConfig;
    private final DaoConfig tabTimeGDaoConfig;
    private final DaoConfig userInfoResultGDaoConfig;

    private final AdvertisementResultGDao advertisementResultGDao;
    private final HomeConfigResultGDao homeConfigResultGDao;
    private final LoginResultGDao loginResultGDao;
    private final TabTimeGDao tabTimeGDao;
    private final UserInfoResultGDao userInfoResultGDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);

        // The map's shared config is cloned, so each session gets its own identity scope. The map
        // must hold an entry for every one of the five DAO classes; a missing entry yields null,
        // and clone() then throws NullPointerException.
        advertisementResultGDaoConfig = daoConfigMap.get(AdvertisementResultGDao.class).clone();
        advertisementResultGDaoConfig.initIdentityScope(type);

        homeConfigResultGDaoConfig = daoConfigMap.get(HomeConfigResultGDao.class).clone();
        homeConfigResultGDaoConfig.initIdentityScope(type);

        loginResultGDaoConfig = daoConfigMap.get(LoginResultGDao.class).clone();
        loginResultGDaoConfig.initIdentityScope(type);

        tabTimeGDaoConfig = daoConfigMap.get(TabTimeGDao.class).clone();
        tabTimeGDaoConfig.initIdentityScope(type);

        userInfoResultGDaoConfig = daoConfigMap.get(UserInfoResultGDao.class).clone();
        userInfoResultGDaoConfig.initIdentityScope(type);

        // The DAOs are built only after every config has its identity scope, so each DAO starts
        // with the cache type chosen for this session.
        advertisementResultGDao = new AdvertisementResultGDao(advertisementResultGDaoConfig, this);
        homeConfigResultGDao = new HomeConfigResultGDao(homeConfigResultGDaoConfig, this);
        loginResultGDao = new LoginResultGDao(loginResultGDaoConfig, this);
        tabTimeGDao = new TabTimeGDao(tabTimeGDaoConfig, this);
        userInfoResultGDao = new UserInfoResultGDao(userInfoResultGDaoConfig, this);

        // registerDao maps an entity class to its DAO, so AbstractDaoSession calls that take an
        // entity object or class are routed to the matching DAO.
        registerDao(AdvertisementResultG.class, advertisementResultGDao);
        registerDao(HomeConfigResultG.class, homeConfigResultGDao);
        registerDao(LoginResultG.class, loginResultGDao);
        registerDao(TabTimeG.class, tabTimeGDao);
        registerDao(UserInfoResultG.class, userInfoResultGDao);
    }

    /**
     * This drops only the cached entity instances, so later loads read fresh rows from the
     * database; stored data is not touched.
     */
    public void clear() {
        advertisementResultGDaoConfig.clearIdentityScope();
        homeConfigResultGDaoConfig.clearIdentityScope();
        loginResultGDaoConfig.clearIdentityScope();
        tabTimeGDaoConfig.clearIdentityScope();
        userInfoResultGDaoConfig.clearIdentityScope();
    }

    public AdvertisementResultGDao getAdvertisementResultGDao() {
        return advertisementResultGDao;
    }

    public HomeConfigResultGDao getHomeConfigResultGDao() {
        return homeConfigResultGDao;
    }

    public LoginResultGDao getLoginResultGDao() {
        return loginResultGDao;
    }

    public TabTimeGDao getTabTimeGDao() {
        return tabTimeGDao;
    }

    public UserInfoResultGDao getUserInfoResultGDao() {
        return userInfoResultGDao;
    }

}
