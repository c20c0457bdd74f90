// Stand-in for the Tencent navigation SDK (not served here): plans routes as straight legs through the request's points (haversine distances), and "navigates" one: draws it on the bound map and reports progress from the fixes of TencentLocationManager to the registered observers, on the main thread.
package com.tencent.navix.api.navigator;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.navix.api.config.BitmapCreator;
import com.tencent.navix.api.config.RouteMarkerStyleConfig;
import com.tencent.navix.api.layer.NavigatorLayerRootDrive;
import com.tencent.navix.api.model.NavDriveDataInfo;
import com.tencent.navix.api.model.NavDriveRoute;
import com.tencent.navix.api.model.NavDriveRoutePlan;
import com.tencent.navix.api.model.NavError;
import com.tencent.navix.api.model.NavSearchPoint;
import com.tencent.navix.api.observer.SimpleNavigatorDriveObserver;
import com.tencent.navix.api.plan.DriveRoutePlanRequestCallback;
import com.tencent.navix.api.plan.RoutePlanRequester;
import com.tencent.navix.api.tts.NavigatorTTSPlayer;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class NavigatorDrive {
    /** onWillArriveDestination is sent once when the remaining distance first falls to this. */
    private static final int ARRIVING_METRES = 200;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AtomicInteger routeIds = new AtomicInteger();
    private final Map<String, NavDriveRoute> plannedRoutes = new ConcurrentHashMap<>();
    private final List<SimpleNavigatorDriveObserver> observers = new CopyOnWriteArrayList<>();
    private NavigatorLayerRootDrive boundView;
    private NavigatorTTSPlayer ttsPlayer;
    private volatile NavDriveRoute navigatingRoute;
    private boolean arrivingSent;
    private Polyline routeLine;
    private final List<Marker> routeMarkers = new ArrayList<>();

    private final TencentLocationManager.FixListener fixListener = new TencentLocationManager.FixListener() {
        @Override
        public void onFix(TencentLocation fix) {
            reportProgress();
        }
    };

    public NavigatorDrive() {
    }

    public void bindView(NavigatorLayerRootDrive view) {
        boundView = view;
        if (navigatingRoute != null) {
            drawRoute(navigatingRoute);
        }
    }

    public void unbindView(NavigatorLayerRootDrive view) {
        if (boundView == view) {
            eraseRoute();
            boundView = null;
        }
    }

    /**
     * The player is only stored and nothing here ever speaks through it, whereas the SDK's
     * navigator voices its turn prompts through the player set here.
     */
    public void setTTSPlayer(NavigatorTTSPlayer player) {
        ttsPlayer = player;
    }

    public NavigatorTTSPlayer getTTSPlayer() {
        return ttsPlayer;
    }

    public void registerObserver(SimpleNavigatorDriveObserver observer) {
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void unregisterObserver(SimpleNavigatorDriveObserver observer) {
        observers.remove(observer);
    }

    /** One route: start, the way points in order, end, joined by straight legs. The answer comes on the main looper. */
    public void searchRoute(RoutePlanRequester requester, final DriveRoutePlanRequestCallback callback) {
        final NavDriveRoutePlan plan;
        final NavError error;
        if (requester.getStart() == null || requester.getEnd() == null) {
            plan = null;
            error = new NavError(1, "start or end point missing");
        } else {
            List<LatLng> points = new ArrayList<>();
            points.add(toLatLng(requester.getStart()));
            for (NavSearchPoint p : requester.getWayPoints()) {
                points.add(toLatLng(p));
            }
            points.add(toLatLng(requester.getEnd()));
            NavDriveRoute route = new NavDriveRoute("route-" + routeIds.incrementAndGet(), points);
            plannedRoutes.put(route.getRouteId(), route);
            plan = new NavDriveRoutePlan(Collections.singletonList(route));
            error = null;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onResultCallback(plan, error);
            }
        });
    }

    private static LatLng toLatLng(NavSearchPoint p) {
        return new LatLng(p.getLatitude(), p.getLongitude());
    }

    /** Starts on a route this navigator planned; an unknown id is ignored. */
    public void startNavigation(String routeId) {
        NavDriveRoute route = routeId == null ? null : plannedRoutes.get(routeId);
        if (route == null) {
            return;
        }
        navigatingRoute = route;
        arrivingSent = false;
        drawRoute(route);
        TencentLocationManager.addFixListener(fixListener);
        onMain(new Runnable() {
            @Override
            public void run() {
                for (SimpleNavigatorDriveObserver observer : observers) {
                    observer.onDidStartNavigation();
                }
                reportProgress();
            }
        });
    }

    public void stopNavigation() {
        if (navigatingRoute == null) {
            return;
        }
        navigatingRoute = null;
        TencentLocationManager.removeFixListener(fixListener);
        eraseRoute();
        onMain(new Runnable() {
            @Override
            public void run() {
                for (SimpleNavigatorDriveObserver observer : observers) {
                    observer.onDidStopNavigation();
                }
            }
        });
    }

    public boolean isNavigating() {
        return navigatingRoute != null;
    }

    /** Progress of the current fix along the route being navigated; null when not navigating. */
    public NavDriveDataInfo getNavRouteDataInfo() {
        NavDriveRoute route = navigatingRoute;
        if (route == null) {
            return null;
        }
        TencentLocation fix = TencentLocationManager.getCurrentFix();
        return route.progressAt(fix.getLatitude(), fix.getLongitude());
    }

    /**
     * Progress is only reported: a fix far off the route never starts a reroute, so
     * onRerouteDidSucceed is never sent, unlike the SDK's navigator, which plans again when the
     * car leaves the route.
     */
    private void reportProgress() {
        NavDriveDataInfo info = getNavRouteDataInfo();
        if (info == null) {
            return;
        }
        for (SimpleNavigatorDriveObserver observer : observers) {
            observer.onNavDataInfoUpdate(info);
        }
        if (!arrivingSent && info.getMainRouteData().getRemainingDist() <= ARRIVING_METRES) {
            arrivingSent = true;
            for (SimpleNavigatorDriveObserver observer : observers) {
                observer.onWillArriveDestination();
            }
        }
    }

    private void drawRoute(NavDriveRoute route) {
        eraseRoute();
        if (boundView == null) {
            return;
        }
        TencentMap map = boundView.getMapApi();
        routeLine = map.addPolyline(new PolylineOptions().addAll(route.getRoutePoints()).color(Color.rgb(30, 160, 90)).width(12f));
        RouteMarkerStyleConfig style = boundView.getRouteMarkerStyleConfig();
        List<LatLng> points = route.getRoutePoints();
        routeMarkers.add(addMarker(map, points.get(0), style == null ? null : style.start));
        routeMarkers.add(addMarker(map, points.get(points.size() - 1), style == null ? null : style.dest));
    }

    private Marker addMarker(TencentMap map, LatLng at, BitmapCreator icon) {
        MarkerOptions options = new MarkerOptions().position(at);
        Context context = boundView.getContext();
        if (icon != null && icon.getBitmap(context) != null) {
            options.icon(BitmapDescriptorFactory.fromBitmap(icon.getBitmap(context)));
        }
        return map.addMarker(options);
    }

    private void eraseRoute() {
        if (routeLine != null) {
            routeLine.remove();
            routeLine = null;
        }
        for (Marker marker : routeMarkers) {
            marker.remove();
        }
        routeMarkers.clear();
    }

    private void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            handler.post(r);
        }
    }
}
