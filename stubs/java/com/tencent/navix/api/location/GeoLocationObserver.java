// Stand-in for the Tencent navigation SDK (not served here): receives location fixes; the app overrides it.
package com.tencent.navix.api.location;

import com.tencent.map.fusionlocation.model.TencentGeoLocation;

public class GeoLocationObserver {

    public void onGeoLocationChanged(TencentGeoLocation location) {
    }
}
