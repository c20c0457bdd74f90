// Stand-in for the Tencent navigation SDK (not served here): progress along the route being navigated.
package com.tencent.navix.api.model;

import android.graphics.Bitmap;

public class NavDriveRouteData {
    private final int remainingDist;
    private final int remainingTime;
    private final int currPointIdx;
    private final int nextIntersectionRemainingDistance;

    public NavDriveRouteData(int remainingDist, int remainingTime, int currPointIdx, int nextIntersectionRemainingDistance) {
        this.remainingDist = remainingDist;
        this.remainingTime = remainingTime;
        this.currPointIdx = currPointIdx;
        this.nextIntersectionRemainingDistance = nextIntersectionRemainingDistance;
    }

    /** Metres. */
    public int getRemainingDist() {
        return remainingDist;
    }

    /** Minutes. */
    public int getRemainingTime() {
        return remainingTime;
    }

    /** Index of the next route point ahead. */
    public int getCurrPointIdx() {
        return currPointIdx;
    }

    /** There is no junction imagery here. */
    public Bitmap getNextIntersectionBitmap() {
        return null;
    }

    /** Metres to the next route point. */
    public int getNextIntersectionRemainingDistance() {
        return nextIntersectionRemainingDistance;
    }

    /** Routes are straight legs without road names. */
    public String getNextRoadName() {
        return "";
    }
}
