/*
 * Runs in-app turn-by-turn driving navigation from the device's current position to a destination
 * passed as the string extras "lat" and "lon". onCreate parses the destination, registers the
 * drive observer and starts location updates. The first fix with nonzero coordinates stops updates
 * and triggers a single route search, and navigation starts on the first returned route. While
 * navigating, the observer refreshes the remaining distance and time label, and onDestroy stops
 * location and unregisters the observer. navigatorDrive, layerRootDrive and layerViewDrive are
 * inherited from NavBaseActivity.
 */
package com.solraro.mifengtech.mmyueche.driver.tencent;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.common.core.utils.CmLog;
import com.common.core.utils.ToastUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.common.utils.Utils;
import com.solraro.mifengtech.mmyueche.driver.ui.base.NavBaseActivity;
import com.tencent.map.fusionlocation.model.TencentGeoLocation;
import com.tencent.navix.api.location.GeoLocationObserver;
import com.tencent.navix.api.model.NavDriveDataInfo;
import com.tencent.navix.api.model.NavDriveRoute;
import com.tencent.navix.api.model.NavDriveRouteData;
import com.tencent.navix.api.model.NavMode;
import com.tencent.navix.api.model.NavRouteReqParam;
import com.tencent.navix.api.model.NavSearchPoint;
import com.tencent.navix.api.observer.SimpleNavigatorDriveObserver;
import com.tencent.navix.api.plan.DriveRoutePlanRequestCallback;
import com.tencent.navix.api.plan.RoutePlanRequester;

/**
 * 腾讯地图应用内导航: 从当前位置导航到 extras "lat" / "lon"
 */
public class TencentCustomNav extends NavBaseActivity {

    /**
     * Shows the planning status first, then remaining distance and time; both the route callback
     * and the navigation observer write to it.
     */
    private TextView tv_distance_time;
    private double destLatitude;
    private double destLongitude;
    /**
     * Keeps a second route search from starting if another location callback arrives before
     * stopLocation takes effect.
     */
    private boolean isRouteRequested = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tencent_custom_nav;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tv_distance_time = findViewById(R.id.tv_distance_time);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // getStringExtra returns null for a missing extra, and parseDouble throws on null or
        // non-numeric text, so either case ends up in the catch.
        try {
            destLatitude = Double.parseDouble(getIntent().getStringExtra("lat"));
            destLongitude = Double.parseDouble(getIntent().getStringExtra("lon"));
        } catch (Exception e) {
            ToastUtils.show(this, "目的地坐标有误");
            finish();
            // Returning here keeps an activity that is already finishing from registering the
            // observer or starting location.
            return;
        }
        // The observer is registered before any route search, so the start-navigation callback
        // that sets the 3D mode cannot be missed.
        navigatorDrive.registerObserver(simpleNavigatorDriveObserver);
        tv_distance_time.setText("正在规划路线...");
        // Location updates feed geoLocationObserver; the route is planned only once a usable fix
        // arrives.
        MmApplication.getInstance().getLocationManager().startLocation(geoLocationObserver, 1000);
    }

    private GeoLocationObserver geoLocationObserver = new GeoLocationObserver() {
        @Override
        public void onGeoLocationChanged(TencentGeoLocation tencentGeoLocation) {
            if (null != tencentGeoLocation && null != tencentGeoLocation.getLocation()) {
                // A zero latitude or longitude is treated as no fix yet, so updates continue until
                // a real coordinate appears.
                if (tencentGeoLocation.getLocation().getLatitude() != 0 && tencentGeoLocation.getLocation().getLongitude() != 0) {
                    // Updates stop after the first usable fix, so the start point is never
                    // refreshed later.
                    MmApplication.getInstance().getLocationManager().stopLocation(geoLocationObserver);
                    if (!isRouteRequested) {
                        isRouteRequested = true;
                        calculateDriveRoute(tencentGeoLocation.getLocation().getLatitude(), tencentGeoLocation.getLocation().getLongitude());
                    }
                }
            }
        }
    };

    private void calculateDriveRoute(double latitude, double longitude) {
        NavSearchPoint startPoint = new NavSearchPoint(latitude, longitude);
        NavSearchPoint destPoint = new NavSearchPoint(destLatitude, destLongitude);
        // Builds a driving-mode request from the current fix to the parsed destination.
        RoutePlanRequester.Builder builder = RoutePlanRequester.Companion.newBuilder(NavRouteReqParam.TravelMode.TravelModeDriving);
        RoutePlanRequester routePlanRequester = builder.start(startPoint).end(destPoint).build();
        // On error the label shows the failure text and navigation never starts; if the plan holds
        // no routes, nothing happens and the label keeps the planning text.
        navigatorDrive.searchRoute(routePlanRequester, (DriveRoutePlanRequestCallback) (navDriveRoutePlan, navError) -> {
            if (navError != null) {
                CmLog.e("日志", "路径规划错误" + navError.message);
                tv_distance_time.setText("路线规划失败");
            } else if (navDriveRoutePlan != null && navDriveRoutePlan.getRouteDatas() != null
                    && navDriveRoutePlan.getRouteDatas().size() > 0) {
                // Only the first route of the plan is used, both for the first label and for
                // navigation.
                NavDriveRoute route = navDriveRoutePlan.getRouteDatas().get(0);
                showDistanceTime(route.getDistance(), route.getTime());
                layerRootDrive.getMapApi().setMyLocationEnable(true);
                navigatorDrive.startNavigation(route.getRouteId());
            }
        });
    }

    /**
     * Distances up to 500 are printed in meters; above that they are divided by 1000 and passed to
     * Utils.getDoubleOne with the kilometre unit (1234 gives 1.234 before formatting). Time up to
     * 60 is printed with the minute unit; above that it is divided by 60 for hours (90 gives 1.5).
     */
    private void showDistanceTime(int distance, int time) {
        String distanceStr;
        if (distance <= 500) {
            distanceStr = distance + "米";
        } else {
            distanceStr = Utils.getDoubleOne(distance / 1000.0) + "公里";
        }
        String timeStr;
        if (time <= 60) {
            timeStr = time + "分钟";
        } else {
            timeStr = Utils.getDoubleOne(time / 60.0) + "小时";
        }
        tv_distance_time.setText("剩余" + distanceStr + "  " + timeStr);
    }

    private SimpleNavigatorDriveObserver simpleNavigatorDriveObserver = new SimpleNavigatorDriveObserver() {
        @Override
        public void onNavDataInfoUpdate(NavDriveDataInfo dataInfo) {
            super.onNavDataInfoUpdate(dataInfo);
            // Remaining distance and time come from the main route each time the SDK pushes data;
            // null route data leaves the label unchanged.
            NavDriveRouteData routeData = dataInfo.getMainRouteData();
            if (routeData != null) {
                showDistanceTime(routeData.getRemainingDist(), routeData.getRemainingTime());
            }
        }

        @Override
        public void onDidStartNavigation() {
            super.onDidStartNavigation();
            // Switches the map to the 3D heading-up mode once navigation has actually started.
            layerRootDrive.setNavMode(NavMode.MODE_3D_TOWARDS_UP);
        }

        @Override
        public void onDidStopNavigation() {
            super.onDidStopNavigation();
            // Closes the enlarged map when navigation stops.
            layerViewDrive.closeEnlargedMap();
        }
    };

    @Override
    protected void onDestroy() {
        // Stops location and unregisters the drive observer so that neither callback touches this
        // activity's views after it is destroyed.
        MmApplication.getInstance().getLocationManager().stopLocation(geoLocationObserver);
        navigatorDrive.unregisterObserver(simpleNavigatorDriveObserver);
        super.onDestroy();
    }
}
