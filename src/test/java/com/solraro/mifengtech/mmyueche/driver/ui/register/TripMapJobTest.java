/*
 * Logs in an express driver whose home page shows O1 as the current order, then opens it on the
 * map. The slide rail is used three times: arrival, pickup after typing two digits, and finish.
 * After each slide the test checks the request sent for O1 and the label of the next stage, and it
 * ends on the bill screen.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.register;

import com.tencent.map.geolocation.TencentLocationManager;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J30: the driver runs the current order on the map: arrives, picks the passenger up, ends the trip and gets the bill. */
public class TripMapJobTest extends KcTestCase {

    @Test
    public void runsTheTripToTheBill() {
        // driver_order_info holds three answers in sequence for O1, with statuses 2, 3 and 4, one
        // per stage. The home page answer is rewritten to show O1 at status 2.
        loginKc("\"driver_order_info\":[" + order("O1", 2) + "," + order("O1", 3) + "," + order("O1", 4) + "],"
                + MAINPAGE.replace("\"order_sn\":\"\"", "\"order_sn\":\"O1\"").replace("\"order_status\":0", "\"order_status\":2"));
        app.click("ll_journey");
        // Gives the map screen 600 ms to open before it is checked.
        app.waitFor(600);
        assertEquals(KcMapActivity2.class, app.top().getClass());
        assertTrue(app.shows("到达上车点"));

        // away from the sample places the fix's address is its coordinates
        TencentLocationManager.setLocation(30.75, 103.98);
        app.slide("slide_rail");
        assertEquals("O1", backend.last("driver_arrive_get_on_address").param("order_sn"));
        // The arrival address is sent as latitude and longitude joined by a comma.
        assertEquals("30.75,103.98", backend.last("driver_arrive_get_on_address").param("get_on_address"));
        // Moves back to the earlier position before the later stages.
        TencentLocationManager.setLocation(39.9131, 116.4103);
        assertTrue(app.shows("接到乘客"));

        app.slide("slide_rail");
        assertTrue(app.shows("请输入乘车人手机尾号后两位"));
        // No further click follows the two digits; the next assertion expects driver_start_order
        // to have been sent already.
        app.type("tv_check_03", "7");
        app.type("tv_check_04", "8");
        assertEquals("O1", backend.last("driver_start_order").param("order_sn"));
        assertTrue(app.shows("结束行程"));

        app.slide("slide_rail");
        assertEquals("O1", backend.last("driver_finish_order").param("order_sn"));
        assertEquals(KcConfirmBillActivity.class, app.top().getClass());
    }
}
