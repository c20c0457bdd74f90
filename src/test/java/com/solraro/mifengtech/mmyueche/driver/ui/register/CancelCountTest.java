/*
 * Opens trip O1 at status 2 on KcMapActivity2 with get_cancel_prefix_info reporting
 * surplus_cancel_num 0. It checks that the menu's cancel button only toasts, keeps the map on top
 * and sends no driver_cancel_order.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.register;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** A driver with no cancels left today cannot open the cancel page; nothing is sent. */
public class CancelCountTest extends KcTestCase {

    @Test
    public void noCancelLeftKeepsTheTrip() {
        loginKc("\"driver_order_info\":" + order("O1", 2) + ",\"get_cancel_prefix_info\":{\"result_state\":0,\"result\":[{\"canceled_num\":3,\"surplus_cancel_num\":0}]},"
                + MAINPAGE.replace("\"order_sn\":\"\"", "\"order_sn\":\"O1\"").replace("\"order_status\":0", "\"order_status\":2"));
        app.click("ll_journey");
        app.waitFor(600);
        app.click("iv_menus");
        app.click("btn_cancel_order");
        assertEquals("您今日取消次数已经用完!", app.toast());
        assertEquals(KcMapActivity2.class, app.top().getClass());
        assertEquals(0, backend.requests("driver_cancel_order").size());
    }
}
