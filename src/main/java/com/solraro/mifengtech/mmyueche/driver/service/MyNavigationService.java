/*
 * Runs a foreground service that receives position fixes from the Tencent navigation SDK and
 * forwards them. onCreate registers a channel and starts the NavigatorZygote to obtain a
 * LocationApi. onStartCommand posts the foreground notification, then registers locationObserver
 * at an interval taken from SystemConfigManager. Each usable fix is passed to the application's
 * location manager. For login type 1 it is also uploaded through DriverSyncUtils, tagged with the
 * current order id when one exists. onDestroy removes the observer.
 */
package com.solraro.mifengtech.mmyueche.driver.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;

import com.common.core.utils.CmLog;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.manager.SystemConfigManager;
import com.solraro.mifengtech.mmyueche.driver.map.model.Location;
import com.solraro.mifengtech.mmyueche.driver.map.utils.DriverSyncUtils;
import com.tencent.map.fusionlocation.model.TencentGeoLocation;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.lssupport.bean.TLSBOrder;
import com.tencent.map.lssupport.bean.TLSBPosition;
import com.tencent.navix.api.NavigatorZygote;
import com.tencent.navix.api.location.GeoLocationObserver;
import com.tencent.navix.api.location.LocationApi;

/**
 * 前台定位服务，监听定位变化并上传司乘同显定位点
 */
public class MyNavigationService extends Service {

    private static final String CHANNEL_ID = "LocationServiceChannel";

    /**
     * Stays null when the SDK could not be started; every use checks for null, and
     * startLocationUpdates retries initialization.
     */
    private LocationApi mLocationManager;
    private static final String NOTIFICATION_CHANNEL_NAME = "Location";
    private NavigatorZygote mNavigatorZygote;
    /**
     * Makes sure the "tfx_foreground" channel is created only once per service instance, however
     * many times onStartCommand runs.
     */
    private boolean isCreateChannel = false;
    NotificationManager notificationManager;

    public MyNavigationService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        createNotificationChannel();
        initializeLocationManager();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Posts the notification under id 1 before location work begins. It uses the
        // "tfx_foreground" channel built in buildNotification, not CHANNEL_ID.
        startForeground(1, buildNotification());

        startLocationUpdates();
        // START_STICKY asks the system to recreate the service after it is killed. The restart
        // calls onStartCommand again with a null intent, which this method does not read.
        return START_STICKY;
    }

    /**
     * Initializes the location manager.
     */
    private void initializeLocationManager() {
        try {
            // A null zygote or any exception leaves mLocationManager null; the failure is only
            // logged.
            mNavigatorZygote = NavigatorZygote.with(MmApplication.getInstance());
            if (mNavigatorZygote == null){
                return;
            }
            mNavigatorZygote.start();
            mLocationManager = mNavigatorZygote.locationApi();
        } catch (Exception e) {
            CmLog.e("日志", "异常信息" + e.getMessage());
        }

    }


    private void startLocationUpdates() {
        CmLog.e("日志", "添加定位监听");
        if (mLocationManager == null) {
            initializeLocationManager();
        }
        // The configured track time is floored at 2000, then cast to int for the observer
        // interval. For example, a setting of 1000 becomes 2000, while 5000 is used as is.
        long keeplocationFrequency = SystemConfigManager.getInstance().getTrackTime();
        if (keeplocationFrequency < 2000) {
            keeplocationFrequency = 2000;
        }
        // Removing the observer first means repeated onStartCommand calls re-register it with the
        // current interval instead of adding a second one.
        if (locationObserver != null && mLocationManager != null) {
            mLocationManager.removeLocationObserver(locationObserver);
        }
        if (mLocationManager != null)
        {
            mLocationManager.addLocationObserver(locationObserver, (int) keeplocationFrequency);
        }

    }

    public void stopLocationForeground() {
        if (mLocationManager != null) {
            mLocationManager.removeLocationObserver(locationObserver);
        }
    }

    GeoLocationObserver locationObserver = new GeoLocationObserver() {
        @Override
        public void onGeoLocationChanged(TencentGeoLocation tencentLocation) {
            super.onGeoLocationChanged(tencentLocation);
            // Fixes without a location, or with a latitude of exactly 0, are dropped entirely:
            // neither shared nor uploaded.
            if (tencentLocation != null && tencentLocation.getLocation() != null && tencentLocation.getLocation().getLatitude() != 0) {
                TencentLocation location = tencentLocation.getLocation();
                MmApplication.getInstance().getLocationManager().notifyLocationChanged(new Location(location));
                // Only login type 1 uploads positions; other types still update the in-app
                // location manager above.
                if (MmApplication.getInstance().getUserManager().getLoginType() == 1) {
                    // With an active order id the point is tied to that order; otherwise it is
                    // uploaded without one.
                    if (DriverSyncUtils.getInstance().getCurrentOrderId() != null) {
                        TLSBOrder orderPo = new TLSBOrder();
                        orderPo.setOrderId(DriverSyncUtils.getInstance().getCurrentOrderId());
                        DriverSyncUtils.getInstance().getDriverSyn().uploadPosition(orderPo, tenPoToTLSDPo(tencentLocation));
                        CmLog.e("日志", "上传司乘同显定位点,orderid=" + DriverSyncUtils.getInstance().getCurrentOrderId());
                    } else {
                        DriverSyncUtils.getInstance().getDriverSyn().uploadPosition(tenPoToTLSDPo(tencentLocation));
                        CmLog.e("日志", "上传司乘同显定位点");
                    }
                }
            }
        }

    };


    //创建通知
    private Notification buildNotification() {
        Notification.Builder builder;
        // From Android 8.0 on, the builder needs a channel id, and that channel is silenced with
        // setSound(null, null). Older versions get the same effect through builder.setSound(null).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager == null) {
                notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            }
            if (!isCreateChannel) {
                NotificationChannel notificationChannel = new NotificationChannel(
                        "tfx_foreground", "前台活动",
                        NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.enableLights(true);//开启通知指示灯
                notificationChannel.setLightColor(Color.BLUE);//指示灯颜色
                notificationChannel.setShowBadge(true); //允许在桌面图标上显示角标
                notificationChannel.setSound(null, null);
                notificationManager.createNotificationChannel(notificationChannel);
                isCreateChannel = true;
            }
            builder = new Notification.Builder(MmApplication.getInstance(), "tfx_foreground");
        } else {
            builder = new Notification.Builder(MmApplication.getInstance());
            builder.setSound(null);
        }
        builder
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setContentText("正在后台运行")
                .setWhen(System.currentTimeMillis());

        // build() exists from API 16 (JELLY_BEAN); older versions fall back to getNotification().
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            return builder.build();
        } else {
            return builder.getNotification();
        }
    }

    /**
     * 腾讯转司乘同显device
     *
     * @param position
     * @return
     */
    private TLSBPosition tenPoToTLSDPo(TencentGeoLocation position) {
        // Copies each field of the Tencent fix into the sync SDK's position type, storing speed as
        // velocity. Returns null when there is no location, though the observer never calls it in
        // that case.
        if (null != position && null != position.getLocation()) {
            TLSBPosition parentPosition = new TLSBPosition();
            parentPosition.setLatitude(position.getLocation().getLatitude());
            parentPosition.setLongitude(position.getLocation().getLongitude());
            parentPosition.setCityCode(position.getLocation().getCityCode());
            parentPosition.setAccuracy(position.getLocation().getAccuracy());
            parentPosition.setBearing(position.getLocation().getBearing());
            parentPosition.setAltitude(position.getLocation().getAltitude());
            parentPosition.setTime(position.getLocation().getTime());
            parentPosition.setVelocity(position.getLocation().getSpeed());
            return parentPosition;
        }
        return null;
    }

    private void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Runs only on Android 8.0 and later, where channels exist; registering an existing id
            // again creates no duplicate.
            NotificationChannel serviceChannel = new NotificationChannel(
                    CHANNEL_ID, "定位服务", NotificationManager.IMPORTANCE_DEFAULT
            );
            NotificationManager manager = getSystemService(NotificationManager.class);
            if (manager != null) {
                manager.createNotificationChannel(serviceChannel);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CmLog.e("日志","关闭服务");
        // Unregisters the observer so that no more fixes are forwarded or uploaded after the
        // service ends.
        stopLocationForeground();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound; it runs only when started.
        return null;
    }

}
