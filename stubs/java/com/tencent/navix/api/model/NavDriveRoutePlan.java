// Stand-in for the Tencent navigation SDK (not served here): the routes of a driving plan.
package com.tencent.navix.api.model;

import java.util.List;

public class NavDriveRoutePlan extends NavRoutePlan {

    public NavDriveRoutePlan(List<NavDriveRoute> routes) {
        super(routes);
    }

    public List<NavDriveRoute> getRouteDatas() {
        return routes;
    }
}
