// Stand-in for the Tencent navigation SDK (not served here): hands each registered observer the current fix of TencentLocationManager at once, then every interval ms, and at once whenever the fix changes; all on the main looper.
package com.tencent.navix.api.location;

import android.os.Handler;
import android.os.Looper;

import com.tencent.map.fusionlocation.model.TencentGeoLocation;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LocationApi {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<GeoLocationObserver, Runnable> observers = new ConcurrentHashMap<>();

    public LocationApi() {
        TencentLocationManager.addFixListener(new TencentLocationManager.FixListener() {
            @Override
            public void onFix(TencentLocation fix) {
                for (GeoLocationObserver observer : observers.keySet()) {
                    observer.onGeoLocationChanged(new TencentGeoLocation(fix));
                }
            }
        });
    }

    public void addLocationObserver(final GeoLocationObserver observer, final int intervalMs) {
        removeLocationObserver(observer);
        Runnable tick = new Runnable() {
            @Override
            public void run() {
                if (observers.get(observer) != this) {
                    return;
                }
                observer.onGeoLocationChanged(new TencentGeoLocation(TencentLocationManager.getCurrentFix()));
                handler.postDelayed(this, Math.max(intervalMs, 100));
            }
        };
        observers.put(observer, tick);
        handler.post(tick);
    }

    public void removeLocationObserver(GeoLocationObserver observer) {
        if (observer == null) {
            return;
        }
        Runnable tick = observers.remove(observer);
        if (tick != null) {
            handler.removeCallbacks(tick);
        }
    }
}
