// Stand-in for the Tencent navigation SDK (not served here): route request settings (only the travel mode is used).
package com.tencent.navix.api.model;

public class NavRouteReqParam {
    public enum TravelMode {
        TravelModeDriving
    }
}
