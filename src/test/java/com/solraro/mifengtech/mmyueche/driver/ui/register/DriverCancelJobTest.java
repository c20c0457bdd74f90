/*
 * openMap answers order O1 at status 2, the two cancel reasons in CASES and the given
 * get_cancel_prefix_info, then opens KcMapActivity2 from the journey row. The test allows 2 more
 * cancels, picks a reason and accepts the dialog. It then checks that driver_cancel_order carries
 * the reason and the order and that the app returns home.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.register;

import com.solraro.mifengtech.mmyueche.driver.ui.NewMainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J32: from the trip map's menu the driver cancels the order with a reason, within today's allowance. */
public class DriverCancelJobTest extends KcTestCase {

    static final String CASES = "\"get_cancel_case\":{\"result_state\":0,\"result\":[{\"cancel_case\":\"乘客联系不上\"},{\"cancel_case\":\"车辆故障\"}]}";

    /**
     * prefixInfo is placed in the JSON as a whole value, so callers must pass a complete reply
     * object.
     */
    void openMap(String prefixInfo) {
        loginKc("\"driver_order_info\":" + order("O1", 2) + "," + CASES + ",\"get_cancel_prefix_info\":" + prefixInfo + ","
                + MAINPAGE.replace("\"order_sn\":\"\"", "\"order_sn\":\"O1\"").replace("\"order_status\":0", "\"order_status\":2"));
        app.click("ll_journey");
        app.waitFor(600);
        assertEquals(KcMapActivity2.class, app.top().getClass());
    }

    @Test
    public void cancelsWithAReason() {
        openMap("{\"result_state\":0,\"result\":[{\"canceled_num\":1,\"surplus_cancel_num\":2}]}");
        app.click("iv_menus");
        app.click("btn_cancel_order");
        assertEquals(KcCancelOrderActivity.class, app.top().getClass());
        // tv_title at index 2 is the row for the second of the two reasons, as the cancel_case
        // sent afterwards shows.
        app.click("tv_title", 2);
        app.click("btn_submit");
        assertTrue(app.shows("确认取消订单?"));
        app.click("btn_confirm");
        assertEquals("车辆故障", backend.last("driver_cancel_order").param("cancel_case"));
        assertEquals("O1", backend.last("driver_cancel_order").param("order_sn"));
        assertEquals(NewMainActivity.class, app.top().getClass());
    }
}
