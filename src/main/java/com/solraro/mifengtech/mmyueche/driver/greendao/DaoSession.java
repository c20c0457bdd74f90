/*
 * Holds this session's DAO for site pickup records, built from a clone of the configuration that
 * DaoMaster registered. Cloning keeps the session's identity cache apart from other sessions.
 * registerDao lets generic session calls such as queryBuilder and insert find the DAO by entity
 * class.
 */
package com.solraro.mifengtech.mmyueche.driver.greendao;

import com.solraro.mifengtech.mmyueche.driver.greendao.entity.SitePickupEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig sitePickupEntityDaoConfig;

    private final SitePickupEntityDao sitePickupEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The clone means initIdentityScope and clear affect only this session.
        sitePickupEntityDaoConfig = daoConfigMap.get(SitePickupEntityDao.class).clone();
        sitePickupEntityDaoConfig.initIdentityScope(type);

        sitePickupEntityDao = new SitePickupEntityDao(sitePickupEntityDaoConfig, this);

        registerDao(SitePickupEntity.class, sitePickupEntityDao);
    }

    public void clear() {
        // Empties the cached entities, so later loads build objects from fresh rows.
        sitePickupEntityDaoConfig.clearIdentityScope();
    }

    public SitePickupEntityDao getSitePickupEntityDao() {
        return sitePickupEntityDao;
    }

}
