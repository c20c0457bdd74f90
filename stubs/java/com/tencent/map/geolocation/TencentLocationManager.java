// Stand-in for the Tencent location SDK (a device, not run here): the one source of location fixes. The first fix is the system property mm.location=LAT,LNG (default: Tiananmen, Beijing); a run or a test moves the device with setLocation.
package com.tencent.map.geolocation;

import android.os.Handler;
import android.os.Looper;

import com.tencent.lbssearch.PlaceData;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TencentLocationManager {
    public static final String DEFAULT_LOCATION = "39.908722,116.397499";

    /** Told of every new fix, on the main thread. */
    public interface FixListener {
        void onFix(TencentLocation fix);
    }

    private static final List<FixListener> listeners = new CopyOnWriteArrayList<>();
    private static TencentLocation current;

    public static synchronized TencentLocation getCurrentFix() {
        if (current == null) {
            String value = System.getProperty("mm.location", DEFAULT_LOCATION);
            String[] parts = value.split(",");
            double lat;
            double lng;
            try {
                lat = Double.parseDouble(parts[0].trim());
                lng = Double.parseDouble(parts[1].trim());
            } catch (RuntimeException e) {
                throw new IllegalArgumentException("mm.location must be LAT,LNG: " + value, e);
            }
            current = fix(null, lat, lng);
        }
        return current;
    }

    /** Entry point for runs and tests: the device is now at (lat, lng); every registered listener hears of it at once. */
    public static void setLocation(double lat, double lng) {
        final TencentLocation fix;
        synchronized (TencentLocationManager.class) {
            fix = fix(getCurrentFix(), lat, lng);
            current = fix;
        }
        Runnable notify = new Runnable() {
            @Override
            public void run() {
                for (FixListener listener : listeners) {
                    listener.onFix(fix);
                }
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            notify.run();
        } else {
            new Handler(Looper.getMainLooper()).post(notify);
        }
    }

    public static void addFixListener(FixListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void removeFixListener(FixListener listener) {
        listeners.remove(listener);
    }

    private static TencentLocation fix(TencentLocation previous, double lat, double lng) {
        long now = System.currentTimeMillis();
        float bearing = 0f;
        float speed = 0f;
        if (previous != null) {
            bearing = previous.getBearing();
            double metres = TencentLocationUtils.distanceBetween(previous.getLatitude(), previous.getLongitude(), lat, lng);
            if (metres > 0) {
                bearing = (float) TencentLocationUtils.bearingBetween(previous.getLatitude(), previous.getLongitude(), lat, lng);
                long ms = now - previous.getTime();
                speed = ms > 0 ? (float) (metres * 1000 / ms) : 0f;
            }
        }
        // Address, city and city code come from the nearest entry of the bundled place list: the
        // address only within 2000 metres (else the bare "lat,lng"), city and code only within
        // 50000 metres (else empty). This differs from the Tencent SDK, which gets them from its
        // location service.
        PlaceData.Place near = PlaceData.nearest(lat, lng);
        String address = lat + "," + lng;
        String city = "";
        String cityCode = "";
        if (near != null) {
            double metres = TencentLocationUtils.distanceBetween(lat, lng, near.latitude, near.longitude);
            if (metres <= 2000) {
                address = near.address;
            }
            if (metres <= 50000) {
                city = near.city;
                cityCode = near.adcode;
            }
        }
        return new TencentLocation(lat, lng, address, city, cityCode, bearing, speed, now);
    }
}
