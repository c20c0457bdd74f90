/*
 * Keeps the latest successful location and passes each location update to the registered
 * listeners. It also starts or stops the navigation service and registers or removes Tencent
 * NavigatorZygote location observers. Updates enter only through notifyLocationChanged, and
 * nothing in this class registers itself with the location API, so an observer added through
 * startLocation or getCurrentLocation must forward its results here. Listeners stay in the set
 * until they are removed or onDestroy clears them.
 */
package com.solraro.mifengtech.mmyueche.driver.manager;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.common.core.utils.CmLog;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.map.model.Location;
import com.solraro.mifengtech.mmyueche.driver.service.MyNavigationService;
import com.moor.imkf.utils.LogUtils;
import com.tencent.navix.api.NavigatorZygote;
import com.tencent.navix.api.location.GeoLocationObserver;
import com.tencent.navix.api.location.LocationApi;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LocationManager {

    private Context mContext;
    private Location mLastLocation;
    /**
     * A HashSet, so adding the same listener twice keeps one copy, and the notification order is
     * not fixed.
     */
    private Set<LocationListener> mLocationListeners = new HashSet<>();

    public LocationManager(Context context) {
        init(context);
    }

    public void addLocationListener(LocationListener locationListener) {
        mLocationListeners.add(locationListener);
    }

    public void removeLocationListener(LocationListener locationListener) {
        mLocationListeners.remove(locationListener);
    }

    public Location getLastLocation() {
        return mLastLocation;
    }

    /**
     * Only a location with error code 0 replaces mLastLocation, but every location, failed ones
     * included, goes to all listeners.
     */
    public void notifyLocationChanged(Location location) {
        if (location.getErrorCode() == 0) {
            mLastLocation = location;
        }
        for (LocationListener locationListener : mLocationListeners) {
            locationListener.onLocationChanged(location);
        }
        // The location also goes to the location pool manager, but only when the user manager
        // reports login type 1, 2 or 5.
        if (MmApplication.getInstance().getUserManager().getLoginType()==1||
                MmApplication.getInstance().getUserManager().getLoginType()==2||
                MmApplication.getInstance().getUserManager().getLoginType()==5){
            MmApplication.getInstance().getLocationPoolManager().onLocationChanged(location);

        }
    }

    public void init(Context context) {
        mContext = context;
    }

    public void startNavigationService() {
        // Skips the start when a service with MyNavigationService's canonical name is already
        // running, so repeated calls start it once.
        if (isServiceRunning(MmApplication.getInstance(), MyNavigationService.class.getCanonicalName())) {
            return;
        }
        CmLog.e("日志","启动服务startNavigationService");
        Intent service = new Intent(MmApplication.getInstance(), MyNavigationService.class);
        // From Android 8.0 (API 26) a service started this way must call startForeground soon
        // after it starts; older versions use plain startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            MmApplication.getInstance().startForegroundService(service);
        } else {
            MmApplication.getInstance().startService(service);
        }
    }

    public static boolean isServiceRunning(Context context, String serviceClassName) {
        // An empty name is only logged, and the scan still runs.
        if (TextUtils.isEmpty(serviceClassName)){
            LogUtils.aTag("runService","服务名字是空的");
        }
        final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every running service the system reports.
        final List<ActivityManager.RunningServiceInfo> services = activityManager.getRunningServices(Integer.MAX_VALUE);

        if (services.size()==0){
            return false;
        }
        for (int i = 0; i < services.size(); i++) {
            if (services.get(i).service.getClassName().equals(serviceClassName)) {
                return true;
            }
        }
        return false;
    }


    public void stopNavigationService() {
        // Any exception while stopping is logged and swallowed, so callers never see a failure.
        try {
            CmLog.e("日志","停止服务stopNavigationService");

            Context context1 = MmApplication.getInstance();
            if (context1 != null){
                Intent service = new Intent(context1, MyNavigationService.class);
                context1.stopService(service);
            }
        }catch (Exception e){
            CmLog.e("日志","停止服务异常: "+e.getMessage());
        }

    }

    /**
     * Starts the navigator, then registers the observer with the given duration as its interval; a
     * failure is only logged.
     */
    public void startLocation(GeoLocationObserver geoLocationObserver, int duration) {
        try {
            NavigatorZygote navigatorZygote = NavigatorZygote.with(MmApplication.getInstance());
            navigatorZygote.start();
            LocationApi locationApi = navigatorZygote.locationApi();
            locationApi.addLocationObserver(geoLocationObserver, duration);
        }catch (Exception e){
            CmLog.e("日志","启动定位异常"+e.getMessage());
        }

    }

    /**
     * Removes the observer without starting the navigator and without catching exceptions.
     */
    public void stopLocation(GeoLocationObserver observer) {
        NavigatorZygote navigatorZygote = NavigatorZygote.with(MmApplication.getInstance());
        LocationApi locationApi = navigatorZygote.locationApi();
        locationApi.removeLocationObserver(observer);
    }

    /**
     * Registers the observer like startLocation but with a fixed interval of 1000, lets exceptions
     * propagate, and returns the LocationApi so the caller can remove the observer later.
     */
    public LocationApi getCurrentLocation(GeoLocationObserver geoLocationObserver) {
        NavigatorZygote navigatorZygote = NavigatorZygote.with(MmApplication.getInstance());
        navigatorZygote.start();
        LocationApi locationApi = navigatorZygote.locationApi();
        locationApi.addLocationObserver(geoLocationObserver, 1000);
        return locationApi;
    }

    /**
     * Drops only the listeners; running services and location observers are left untouched.
     */
    public void onDestroy() {
        if (mLocationListeners != null) {
            mLocationListeners.clear();
        }
    }

    public interface LocationListener {
        void onLocationChanged(Location location);
    }

}
