/*
 * Keeps a context and declares fields for a Tencent location manager and fix, plus a listener that
 * delivers updates as the app's Location model.
 */
package com.solraro.mifengtech.mmyueche.driver.manager;

import android.content.Context;

import com.solraro.mifengtech.mmyueche.driver.map.model.Location;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationManager;

public class LocationTencentManager{

    private Context mContext;
    private TencentLocationManager mLocationManager;
    private TencentLocation mLocation;

    public LocationTencentManager(Context context) {
        mContext = context;
    }

    public interface LocationListener{
        void onLocationChanged(Location location);
    }

}
