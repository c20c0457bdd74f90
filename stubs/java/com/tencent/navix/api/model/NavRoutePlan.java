// Stand-in for the Tencent navigation SDK (not served here): the routes of a plan.
package com.tencent.navix.api.model;

import java.util.List;

public class NavRoutePlan {
    protected final List<NavDriveRoute> routes;

    public NavRoutePlan(List<NavDriveRoute> routes) {
        this.routes = routes;
    }

    public List<NavDriveRoute> getRoutes() {
        return routes;
    }
}
