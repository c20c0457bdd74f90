// Stand-in for the Tencent navigation SDK (not served here): a planned route as straight legs between its points; distance is the sum of haversine leg lengths, time assumes 30 km/h.
package com.tencent.navix.api.model;

import com.tencent.map.geolocation.TencentLocationUtils;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.Collections;
import java.util.List;

public class NavDriveRoute {
    /** 30 km/h, in metres per minute. */
    public static final double METRES_PER_MINUTE = 500;

    private final String routeId;
    public final List<LatLng> routePoints;
    private final int distance;

    public NavDriveRoute(String routeId, List<LatLng> points) {
        this.routeId = routeId;
        this.routePoints = Collections.unmodifiableList(points);
        double metres = 0;
        for (int i = 1; i < points.size(); i++) {
            metres += legLength(points.get(i - 1), points.get(i));
        }
        this.distance = (int) Math.round(metres);
    }

    static double legLength(LatLng a, LatLng b) {
        return TencentLocationUtils.distanceBetween(a.latitude, a.longitude, b.latitude, b.longitude);
    }

    static int minutesFor(double metres) {
        return (int) Math.ceil(metres / METRES_PER_MINUTE);
    }

    public String getRouteId() {
        return routeId;
    }

    /** Metres. */
    public int getDistance() {
        return distance;
    }

    /** Minutes. */
    public int getTime() {
        return minutesFor(distance);
    }

    public List<LatLng> getRoutePoints() {
        return routePoints;
    }

    /** Where a driver at (lat, lng) is on this route. */
    public NavDriveDataInfo progressAt(double lat, double lng) {
        int n = routePoints.size();
        int nearest = 0;
        double best = Double.MAX_VALUE;
        for (int i = 0; i < n; i++) {
            double d = TencentLocationUtils.distanceBetween(lat, lng, routePoints.get(i).latitude, routePoints.get(i).longitude);
            if (d < best) {
                best = d;
                nearest = i;
            }
        }
        int next = nearest;
        if (nearest + 1 < n) {
            LatLng ahead = routePoints.get(nearest + 1);
            double toAhead = TencentLocationUtils.distanceBetween(lat, lng, ahead.latitude, ahead.longitude);
            if (toAhead <= legLength(routePoints.get(nearest), ahead)) {
                next = nearest + 1;
            }
        }
        LatLng nextPoint = routePoints.get(next);
        double toNext = TencentLocationUtils.distanceBetween(lat, lng, nextPoint.latitude, nextPoint.longitude);
        double remaining = toNext;
        for (int i = next + 1; i < n; i++) {
            remaining += legLength(routePoints.get(i - 1), routePoints.get(i));
        }
        NavDriveRouteData data = new NavDriveRouteData((int) Math.round(remaining), minutesFor(remaining), next, (int) Math.round(toNext));
        return new NavDriveDataInfo(this, data);
    }
}
