// Stand-in for the Tencent location SDK (a device, not run here): watches the fixes of TencentLocationManager and sends a fence's PendingIntent with the boolean extra "entering" (true: entered, false: left) each time a fix crosses the fence.
package com.tencent.map.geolocation;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TencentGeofenceManager {
    private static TencentGeofenceManager instance;

    private final Context context;
    private final List<Entry> entries = new CopyOnWriteArrayList<>();

    private static class Entry {
        final TencentGeofence fence;
        final PendingIntent intent;
        final long expiresAt;
        boolean inside;

        Entry(TencentGeofence fence, PendingIntent intent, boolean inside) {
            this.fence = fence;
            this.intent = intent;
            this.inside = inside;
            long duration = fence.getExpirationDuration();
            this.expiresAt = duration > 0 ? SystemClock.elapsedRealtime() + duration : Long.MAX_VALUE;
        }
    }

    private final TencentLocationManager.FixListener fixListener = new TencentLocationManager.FixListener() {
        @Override
        public void onFix(TencentLocation fix) {
            check(fix);
        }
    };

    private TencentGeofenceManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        TencentLocationManager.addFixListener(fixListener);
    }

    public static synchronized TencentGeofenceManager getInstance(Context context) {
        if (instance == null) {
            instance = new TencentGeofenceManager(context);
        }
        return instance;
    }

    /** The fence starts in the state of the current fix; only later crossings are reported. */
    public void addFence(TencentGeofence fence, PendingIntent intent) {
        TencentLocation fix = TencentLocationManager.getCurrentFix();
        entries.add(new Entry(fence, intent, fence.contains(fix.getLatitude(), fix.getLongitude())));
    }

    public List<TencentGeofence> getValidFences() {
        dropExpired();
        List<TencentGeofence> fences = new ArrayList<>();
        for (Entry entry : entries) {
            fences.add(entry.fence);
        }
        return fences;
    }

    public void removeAllFences() {
        entries.clear();
    }

    private void dropExpired() {
        long now = SystemClock.elapsedRealtime();
        for (Iterator<Entry> it = entries.iterator(); it.hasNext(); ) {
            Entry entry = it.next();
            if (entry.expiresAt <= now) {
                entries.remove(entry);
            }
        }
    }

    private void check(TencentLocation fix) {
        dropExpired();
        for (Entry entry : entries) {
            boolean inside = entry.fence.contains(fix.getLatitude(), fix.getLongitude());
            if (inside != entry.inside) {
                entry.inside = inside;
                Intent fillIn = new Intent();
                fillIn.putExtra("entering", inside);
                try {
                    entry.intent.send(context, 0, fillIn);
                } catch (PendingIntent.CanceledException e) {
                    Log.w("TencentGeofence", "fence intent cancelled: " + entry.fence.getTag());
                }
            }
        }
    }
}
