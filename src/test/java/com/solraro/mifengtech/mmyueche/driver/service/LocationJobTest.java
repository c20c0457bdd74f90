/*
 * Signs in on duty, checks that MyNavigationService is running, sets a location through
 * TencentLocationManager and waits past one upload interval. The last driver_upload_track request
 * must end with that fix and carry the vehicle and driver ids.
 */
package com.solraro.mifengtech.mmyueche.driver.service;

import com.alibaba.fastjson.JSONArray;
import com.solraro.mifengtech.mmyueche.driver.AppTestCase;
import com.tencent.map.geolocation.TencentLocationManager;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** J19: on duty, the location service's fixes go up as the driver's track. */
public class LocationJobTest extends AppTestCase {

    @Test
    public void onDutyTheTrackIsUploaded() {
        // driving_status 1 puts the driver on duty, and vehicle_id V1 is expected back in the
        // upload.
        answers("{\"driver_mainpage\":{\"result_state\":0,\"result\":[{\"driving_status\":1,\"vehicle_id\":\"V1\",\"total_order_amount\":0}]}}");
        login(1);
        assertNotNull(app.running(MyNavigationService.class));

        TencentLocationManager.setLocation(30.6, 104.07);
        // 2500 ms is more than the two-second upload interval.
        app.waitFor(2500);
        JSONArray track = backend.last("driver_upload_track").json.getJSONObject("business_param").getJSONArray("track_list");
        // The last point in the track must be the fix just set.
        assertEquals(30.6, track.getJSONObject(track.size() - 1).getDoubleValue("latitude"), 1e-9);
        assertEquals("V1", backend.last("driver_upload_track").param("vehicle_id"));
        assertEquals("1001", backend.last("driver_upload_track").param("driver_id"));
    }
}
