// Stand-in for the Tencent navigation SDK (not served here): receives a driving route plan, or the error.
package com.tencent.navix.api.plan;

import com.tencent.navix.api.model.NavDriveRoutePlan;
import com.tencent.navix.api.model.NavError;

public interface DriveRoutePlanRequestCallback {
    void onResultCallback(NavDriveRoutePlan plan, NavError error);
}
