// Stand-in for the Tencent navigation SDK (not served here): the points of a route-plan request.
package com.tencent.navix.api.plan;

import com.tencent.navix.api.model.NavRouteReqParam;
import com.tencent.navix.api.model.NavSearchPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RoutePlanRequester {
    public static final Companion Companion = new Companion();

    private final NavRouteReqParam.TravelMode travelMode;
    private final NavSearchPoint start;
    private final NavSearchPoint end;
    private final List<NavSearchPoint> wayPoints;

    private RoutePlanRequester(Builder b) {
        travelMode = b.travelMode;
        start = b.start;
        end = b.end;
        wayPoints = b.wayPoints;
    }

    public NavSearchPoint getStart() {
        return start;
    }

    public NavSearchPoint getEnd() {
        return end;
    }

    public List<NavSearchPoint> getWayPoints() {
        return wayPoints;
    }

    public static class Companion {
        public Builder newBuilder(NavRouteReqParam.TravelMode travelMode) {
            return new Builder(travelMode);
        }
    }

    public static class Builder {
        private final NavRouteReqParam.TravelMode travelMode;
        private NavSearchPoint start;
        private NavSearchPoint end;
        private List<NavSearchPoint> wayPoints = Collections.emptyList();

        Builder(NavRouteReqParam.TravelMode travelMode) {
            this.travelMode = travelMode;
        }

        public Builder start(NavSearchPoint start) {
            this.start = start;
            return this;
        }

        public Builder end(NavSearchPoint end) {
            this.end = end;
            return this;
        }

        public Builder wayPoints(List<NavSearchPoint> wayPoints) {
            this.wayPoints = wayPoints == null ? Collections.<NavSearchPoint>emptyList() : new ArrayList<>(wayPoints);
            return this;
        }

        public RoutePlanRequester build() {
            return new RoutePlanRequester(this);
        }
    }
}
