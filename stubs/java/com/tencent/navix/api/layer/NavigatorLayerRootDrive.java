// Stand-in for the Tencent navigation SDK (not served here): the navigation map, a plain MapView; when followed, its camera moves to each new fix.
package com.tencent.navix.api.layer;

import android.content.Context;
import android.view.ViewGroup;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.navix.api.config.LocatorStyleConfig;
import com.tencent.navix.api.config.RouteMarkerStyleConfig;
import com.tencent.navix.api.model.NavMode;
import com.tencent.navix.ui.NavigatorLayerViewDrive;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class NavigatorLayerRootDrive extends MapView {
    private boolean followed;
    private NavMode navMode = NavMode.MODE_3D_TOWARDS_UP;
    private LocatorStyleConfig locatorStyleConfig;
    private RouteMarkerStyleConfig routeMarkerStyleConfig;

    private final TencentLocationManager.FixListener follow = new TencentLocationManager.FixListener() {
        @Override
        public void onFix(TencentLocation fix) {
            CameraPosition camera = getMap().getCameraPosition();
            getMap().moveCamera(CameraUpdateFactory.newCameraPosition(
                    new CameraPosition(new LatLng(fix.getLatitude(), fix.getLongitude()), camera.zoom, camera.tilt, camera.bearing)));
        }
    };

    public NavigatorLayerRootDrive(Context context) {
        super(context);
    }

    public TencentMap getMapApi() {
        return getMap();
    }

    public void onRestart() {
    }

    @Override
    public void onDestroy() {
        TencentLocationManager.removeFixListener(follow);
        super.onDestroy();
    }

    public void addViewLayer(NavigatorLayerViewDrive layer) {
        addView(layer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void removeViewLayer(NavigatorLayerViewDrive layer) {
        removeView(layer);
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
        if (followed) {
            TencentLocationManager.addFixListener(follow);
        } else {
            TencentLocationManager.removeFixListener(follow);
        }
    }

    /**
     * This stub only stores the mode and never changes the camera, whereas the navigation SDK
     * applies the chosen mode to the map view.
     */
    public void setNavMode(NavMode mode) {
        navMode = mode;
    }

    /**
     * This stub only stores the config and draws no own-position marker, whereas the navigation
     * SDK draws that marker with these icons.
     */
    public void setLocatorStyleConfig(LocatorStyleConfig config) {
        locatorStyleConfig = config;
    }

    public void setRouteMarkerStyleConfig(RouteMarkerStyleConfig config) {
        routeMarkerStyleConfig = config;
    }

    public RouteMarkerStyleConfig getRouteMarkerStyleConfig() {
        return routeMarkerStyleConfig;
    }
}
