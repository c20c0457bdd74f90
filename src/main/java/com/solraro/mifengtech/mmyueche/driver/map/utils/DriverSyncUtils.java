/*
 * Wraps the Tencent driver sync SDK manager behind a lazily created singleton, so every caller
 * shares one manager and one current order id. initDriverSyncInfo binds the manager to the driver
 * account before the start methods are used. The plain start and stop toggle syncing, and
 * setDriverStatus routes status 1 and 0 to them. The order-level start writes order fields into
 * the SDK's current order, starts syncing and registers a listener, while the order-level stop
 * clears the id and removes the listener. The push callbacks below re-apply currentOrderId after
 * each successful upload.
 */
package com.solraro.mifengtech.mmyueche.driver.map.utils;

import com.common.core.utils.CmLog;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.tencent.map.lsdriver.TSLDExtendManager;
import com.tencent.map.lsdriver.lsd.listener.DriDataListener;
import com.tencent.map.lssupport.bean.TLSBPosition;
import com.tencent.map.lssupport.bean.TLSBRoute;
import com.tencent.map.lssupport.bean.TLSConfigPreference;
import com.tencent.map.lssupport.bean.TLSLatlng;

import java.util.List;

/**
 * 司机同显sdk管理类
 */
public class DriverSyncUtils {
    /**
     * It is volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    private static volatile DriverSyncUtils instance;

    /**
     * 系统司机同显sdk管理类
     */
    private TSLDExtendManager mDriverSyn;

    private DriverSyncUtils() {
    }

    public static DriverSyncUtils getInstance() {
        // The unlocked check skips synchronization once the instance exists, and the second check
        // inside the lock stops two racing threads from each creating one.
        if (instance == null) {
            synchronized (DriverSyncUtils.class) {
                if (instance == null) {
                    instance = new DriverSyncUtils();
                }
            }
        }
        return instance;
    }

    public TSLDExtendManager getDriverSyn() {
        // The manager is fetched once from the SDK's own singleton and cached, so every method
        // here works on the same manager.
        if (mDriverSyn == null) {
            mDriverSyn = TSLDExtendManager.getInstance();
        }
        return mDriverSyn;
    }

    /**
     * 初始化司机同显SDK
     *
     * @param driSn 司机SN
     */
    public void initDriverSyncInfo(String driSn) {
        CmLog.e("日志", "初始化司乘同显司机SN" + driSn);
        // Binds the shared manager to the application context, with the driver SN as the account
        // id.
        getInstance().getDriverSyn().init(MmApplication.getInstance(), TLSConfigPreference.create().setAccountId(driSn));
    }

    /**
     * 设置司机同显状态==开始同显
     */
    public void startDriverSync() {
        getInstance().getDriverSyn().start();
        CmLog.e("日志", "开始同显");
    }

    /**
     * 设置司机同显状态==结束同显
     */
    public void stopDriverSync() {
        getInstance().getDriverSyn().stop();
        CmLog.e("日志", "结束同显");
    }


    private String currentOrderId;

    public String getCurrentOrderId() {
        return currentOrderId;
    }

    /**
     * 开始一个新的行程操作----司机同显，同显 OrderType：设置成从接乘开始
     *
     * @param orederId         行程ID
     * @param orderStatus      行程状态
     * @param callBackListener 同显回调
     */
    public void startDriverSync(String orederId, int orderStatus, DriDataListener.ITLSDriverListener callBackListener) {
        // The id is stored first so that the push callbacks below re-apply this order's id.
        currentOrderId = orederId;
        // The order type, status, id and driver status are written before start(), so syncing
        // begins already tagged with this order.
        getInstance().getDriverSyn().getOrderManager().editCurrent().setOrderType(0).setOrderStatus(orderStatus).setOrderId(orederId).setDrvierStatus(2);
        getInstance().getDriverSyn().start();
        if (callBackListener != null) {
            getInstance().getDriverSyn().addTLSDriverListener(callBackListener);
        }
        CmLog.e("日志", "开始行程 设置订单信息=" + orederId);
    }

    /**
     * 结束一个行程操作----司机同显
     *
     * @param orederId         行程ID
     * @param callBackListener 同显回调
     */
    public void stopDriverSync(String orederId, int orderStatus, DriDataListener.ITLSDriverListener callBackListener) {
        // The SDK is not stopped here; use stopDriverSync() or setDriverStatus(0) for that. With
        // the id cleared, later push callbacks write a null order id.
        currentOrderId = null;
        getInstance().getDriverSyn().getOrderManager().editCurrent().setOrderId(null).setDrvierStatus(2);
        if (callBackListener != null) {
            getInstance().getDriverSyn().removeTLSDriverListener(callBackListener);
        }
        CmLog.e("日志", "结束行程=" + orederId);
    }

    // 设置司机状态，1 时开始同显，0 时结束同显
    public void setDriverStatus(int status) {
        getInstance().getDriverSyn().getOrderManager().editCurrent().setDrvierStatus(status);
        // For any value other than 1 or 0, the status is only written to the order and the sync
        // state is left as it is.
        if(status==1){
            startDriverSync();
        }else if(status==0){
            stopDriverSync();
        }
        CmLog.e("日志", "腾讯司机状态"+status);
    }

    //同显路线推送和轨迹推送回调
    private DriDataListener.ITLSDriverListener itlsDriverListener = new DriDataListener.ITLSDriverListener() {
        @Override
        public void onPushRouteSuc() {
            CmLog.e("日志", "线路上报成功");
            getInstance().getDriverSyn().getOrderManager().editCurrent().setOrderType(0).setOrderId(getCurrentOrderId()).setDrvierStatus(2);
        }

        @Override
        public void onPushRouteFail(int code, String desc) {
            CmLog.e("日志", "线路上报失败" + desc);
        }

        @Override
        public void onPushPositionSuc() {
            CmLog.e("日志", "轨迹上报成功");
            getInstance().getDriverSyn().getOrderManager().editCurrent().setOrderType(0).setOrderId(getCurrentOrderId()).setDrvierStatus(2);
        }

        @Override
        public void onPushPositionFail(int i, String s) {
            CmLog.e("日志", "轨迹上报失败");
        }

        @Override
        public void onNewDestinationNotify(TLSLatlng tlsLatlng, long l) {

        }

        @Override
        public void onSelectedRouteNotFoundNotify(String s) {

        }

        @Override
        public void onSelectedRouteWantToChangeNotify(TLSBRoute tlsbRoute) {

        }

        @Override
        public void onDestinationChangeResult(int i, String s) {

        }

        @Override
        public void onPullLsInfoSuc(String s) {

        }

        @Override
        public void onPullLsInfoSuc(List<TLSBPosition> list) {

        }

        @Override
        public void onPullLsInfoFail(int i, String s) {

        }

    };
}
