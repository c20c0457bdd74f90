/*
 * Drives the application's LocationPoolManager directly and reads the driver_upload_track requests
 * the backend recorded. A fix given before startUploadPosition still appears first in the first
 * upload. Each interval of about two seconds sends the queued fixes once, oldest first, with only
 * the last marked is_newest. After stopUploadPosition fixes only update getLastLocation.
 */
package com.solraro.mifengtech.mmyueche.driver.manager;

import com.alibaba.fastjson.JSONArray;
import com.solraro.mifengtech.mmyueche.driver.AppTestCase;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.map.model.Location;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** LocationPoolManager's upload batching: the fixes queued between start and stop go up once per interval, oldest first. */
public class LocationPoolManagerTest extends AppTestCase {

    /**
     * Only the latitude varies, so each fix can be identified by it in the uploaded track.
     */
    private static Location point(double latitude) {
        Location location = new Location();
        location.setLatitude(latitude);
        location.setLongitude(104.0);
        return location;
    }

    private JSONArray lastTrack() {
        // Digs the track array out of the business_param object of the most recent upload.
        return backend.last("driver_upload_track").json.getJSONObject("business_param").getJSONArray("track_list");
    }

    @Test
    public void queuedFixesGoUpOncePerIntervalWithTheNewestLast() {
        // A driver id is set first, as the upload depends on one.
        MmApplication.getInstance().getUserManager().setDriverId("1001");
        LocationPoolManager pool = MmApplication.getInstance().getLocationPoolManager();
        pool.onLocationChanged(point(30.0));
        pool.startUploadPosition("ORD1", "V1", null);
        pool.onLocationChanged(point(30.1));
        pool.onLocationChanged(point(30.2));
        // 2100 ms covers one interval with a little slack; the three fixes 30.0, 30.1 and 30.2 go
        // up together in one request.
        app.waitFor(2100);

        JSONArray track = lastTrack();
        assertEquals(3, track.size());
        assertEquals(30.0, track.getJSONObject(0).getDoubleValue("latitude"), 1e-9);
        assertEquals("0", track.getJSONObject(0).getString("is_newest"));
        assertEquals(30.2, track.getJSONObject(2).getDoubleValue("latitude"), 1e-9);
        assertEquals("1", track.getJSONObject(2).getString("is_newest"));
        // business_type is 5 for this upload, and the order id passed to startUploadPosition is
        // sent along.
        assertEquals("5", backend.last("driver_upload_track").param("business_type"));
        assertEquals("ORD1", backend.last("driver_upload_track").param("order_id"));

        // the next interval carries only the new fix, and an interval without fixes sends nothing
        pool.onLocationChanged(point(30.3));
        app.waitFor(2000);
        // Only 30.3 was queued since the first upload, so the second track holds a single point.
        assertEquals(1, lastTrack().size());
        app.waitFor(2000);
        // The interval after that had no fixes, and the request count stays at 2.
        assertEquals(2, backend.requests("driver_upload_track").size());

        // after stop, fixes only update the last location
        pool.stopUploadPosition();
        pool.onLocationChanged(point(30.4));
        // Two full intervals pass with no upload after stop.
        app.waitFor(4000);
        assertEquals(2, backend.requests("driver_upload_track").size());
        assertEquals(30.4, pool.getLastLocation().getLatitude(), 1e-9);
    }
}
