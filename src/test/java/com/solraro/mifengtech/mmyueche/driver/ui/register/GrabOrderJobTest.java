/*
 * Tests that a call_order text arriving over IM opens GrabOrderActivity and that accepting it
 * leads to KcMapActivity2. Both tests log in through loginKc with answers for the order-info,
 * snatch and order-detail optids. They then feed the IM text as sent by "admin" and settle the app
 * before checking screens. The snatch answer names order_sn O1, and the app must then request
 * driver_order_info with it.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.register;

import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J29: a call order pushed over IM opens the grab card; the driver accepts it and the trip map opens. */
public class GrabOrderJobTest extends KcTestCase {

    @Test
    public void acceptsAPushedCallOrder() {
        loginKc("\"driver_get_call_order_info\":" + order("", 0) + ","
                + "\"driver_snatch_order\":{\"result_state\":0,\"result\":[{\"success_status\":1,\"order_sn\":\"O1\"}]},"
                + "\"driver_order_info\":" + order("O1", 2));
        // The message's call_order_sn C1 is what the snatch request must carry.
        V2TIMManager.receiveText("admin", "{\"business_type\":\"call_order\",\"call_order_sn\":\"C1\"}");
        app.settle();
        assertEquals(GrabOrderActivity.class, app.top().getClass());
        assertTrue(app.shows("王府井"));
        assertTrue(app.shows("北京站"));
        app.click("ll_accept");
        app.waitFor(600);
        assertEquals(KcMapActivity2.class, app.top().getClass());
        assertTrue(app.shows("到达上车点"));
        assertEquals("C1", backend.last("driver_snatch_order").param("call_order_sn"));
        // The order detail is fetched with the order_sn the snatch answer returned, not with the
        // call order's number.
        assertEquals("O1", backend.last("driver_order_info").param("order_sn"));
    }

    @Test
    public void acceptsBeforeTheFirstLocationFix() throws Exception {
        loginKc("\"driver_get_call_order_info\":" + order("", 0) + ","
                + "\"driver_snatch_order\":{\"result_state\":0,\"result\":[{\"success_status\":1,\"order_sn\":\"O1\"}]},"
                + "\"driver_order_info\":" + order("O1", 2));
        // the app has had no location fix yet
        java.lang.reflect.Field last = com.solraro.mifengtech.mmyueche.driver.manager.LocationManager.class.getDeclaredField("mLastLocation");
        last.setAccessible(true);
        // The field is cleared on the very LocationManager the application hands out, so accepting
        // runs with no last location. The test expects the snatch request to go out and the map to
        // open all the same.
        last.set(com.solraro.mifengtech.mmyueche.driver.application.MmApplication.getInstance().getLocationManager(), null);
        V2TIMManager.receiveText("admin", "{\"business_type\":\"call_order\",\"call_order_sn\":\"C1\"}");
        app.settle();
        app.click("ll_accept");
        app.waitFor(600);
        assertEquals("C1", backend.last("driver_snatch_order").param("call_order_sn"));
        assertEquals(KcMapActivity2.class, app.top().getClass());
        assertTrue(app.shows("到达上车点"));
    }
}
