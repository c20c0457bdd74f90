// Stand-in for the Tencent navigation SDK (not served here): navigation events; the app overrides what it needs.
package com.tencent.navix.api.observer;

import com.tencent.navix.api.model.NavDriveDataInfo;
import com.tencent.navix.api.model.NavDriveRoutePlan;

public class SimpleNavigatorDriveObserver {

    public void onNavDataInfoUpdate(NavDriveDataInfo info) {
    }

    public void onRerouteDidSucceed(int requestId, NavDriveRoutePlan plan) {
    }

    public void onDidStartNavigation() {
    }

    public void onWillArriveDestination() {
    }

    public void onDidStopNavigation() {
    }
}
