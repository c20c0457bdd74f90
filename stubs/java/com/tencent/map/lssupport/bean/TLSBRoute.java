// Stand-in for the Tencent driver/passenger sync SDK (service not reachable here): a route shared with the passenger.
package com.tencent.map.lssupport.bean;

import java.util.List;

public class TLSBRoute {
    private final String routeId;
    private final List<TLSLatlng> points;
    private final int distance;
    private final int time;

    public TLSBRoute(String routeId, List<TLSLatlng> points, int distance, int time) {
        this.routeId = routeId;
        this.points = points;
        this.distance = distance;
        this.time = time;
    }

    public String getRouteId() {
        return routeId;
    }

    public List<TLSLatlng> getPoints() {
        return points;
    }

    /** Metres. */
    public int getDistance() {
        return distance;
    }

    /** Minutes. */
    public int getTime() {
        return time;
    }
}
