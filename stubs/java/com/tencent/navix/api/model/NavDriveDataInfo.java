// Stand-in for the Tencent navigation SDK (not served here): the route being navigated and the progress along it.
package com.tencent.navix.api.model;

public class NavDriveDataInfo {
    private final NavDriveRoute mainRoute;
    private final NavDriveRouteData mainRouteData;

    public NavDriveDataInfo(NavDriveRoute mainRoute, NavDriveRouteData mainRouteData) {
        this.mainRoute = mainRoute;
        this.mainRouteData = mainRouteData;
    }

    public NavDriveRoute getMainRoute() {
        return mainRoute;
    }

    public NavDriveRouteData getMainRouteData() {
        return mainRouteData;
    }
}
