/*
 * Records locally which passengers the driver has already picked up, one row per driver, class and
 * order in the site pickup table. insertDB first calls IsReceived with the same class and order,
 * so a matching row is not written a second time. Both methods read the driver id from the
 * logged-in inter-city user at call time, so records belong to whoever is signed in. Database
 * errors are logged and swallowed: a failed lookup reports "not received" and a failed insert is
 * dropped.
 */
package com.solraro.mifengtech.mmyueche.driver.db;

import com.common.core.utils.CmLog;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.greendao.DaoSession;
import com.solraro.mifengtech.mmyueche.driver.greendao.SitePickupEntityDao;
import com.solraro.mifengtech.mmyueche.driver.greendao.entity.SitePickupEntity;
import com.solraro.mifengtech.mmyueche.driver.model.response.ClassesSiteSortResult;

import java.util.List;

/**
 * 乘客接到状态（本地数据库，按司机、班次、订单保存）
 */
public class PassengersStateUtil {

    /**
     * Lazily created process-wide instance; the class holds no other state.
     */
    private static PassengersStateUtil instance;

    public static synchronized PassengersStateUtil getInstance() {
        if (instance == null) {
            instance = new PassengersStateUtil();
        }
        return instance;
    }

    /**
     * 是否已接到乘客
     */
    public boolean IsReceived(String classesId, String orderId) {
        // A missing order id cannot match a row, so it reports not received without querying the
        // database.
        if (orderId == null || "".equals(orderId)) {
            return false;
        }
        try {
            DaoSession daoSession = MmApplication.getInstance().getDaoSession();
            List<SitePickupEntity> list = daoSession.queryBuilder(SitePickupEntity.class)
                    .where(SitePickupEntityDao.Properties.DriverId.eq(getDriverId()),
                            SitePickupEntityDao.Properties.Classes_id.eq(classesId),
                            SitePickupEntityDao.Properties.Order_id.eq(orderId)).list();
            // One or more matching rows count as received.
            return list != null && list.size() > 0;
        } catch (Exception e) {
            CmLog.e("日志", "本地化数据异常" + e.getMessage());
            return false;
        }
    }

    /**
     * 保存已接到的乘客
     */
    public void insertDB(String classesId, ClassesSiteSortResult.SiteSort bean) {
        if (IsReceived(classesId, bean.order_id)) {
            return;
        }
        try {
            String driverId = getDriverId();
            // The null id lets the insert assign a row id. The remaining arguments follow the
            // constructor order, which matches the table's column order.
            SitePickupEntity entity = new SitePickupEntity(null, classesId, driverId, bean.order_id, bean.site_longitude,
                    bean.site_latitude, bean.site_address, bean.num, bean.phone, bean.sort);
            MmApplication.getInstance().getDaoSession().insert(entity);
        } catch (Exception e) {
            CmLog.e("日志", "本地化数据异常" + e.getMessage());
        }
    }

    private String getDriverId() {
        return MmApplication.getInstance().getUserManager().getInterCityUser().id;
    }
}
