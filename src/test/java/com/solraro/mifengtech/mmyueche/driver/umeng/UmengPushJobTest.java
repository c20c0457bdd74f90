/*
 * Logs in with type 2 and three queued answers for driver_wait_read_order_list: an empty list for
 * the first fetch, then one order per push. A new_order custom message delivered in the foreground
 * fetches the unread orders at once and shows them. After btn_read and going home, the same
 * message sends no request until the app is reopened; then the third answer is fetched and shown.
 */
package com.solraro.mifengtech.mmyueche.driver.umeng;

import com.solraro.mifengtech.mmyueche.driver.AppTestCase;
import com.solraro.mifengtech.mmyueche.driver.ui.IntercityCarMainActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.intercitycar.PushOrderItemActivity;
import com.umeng.message.PushAgent;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J24: an Umeng new_order push fetches the unread orders and shows them; in the background, once the driver is back. */
public class UmengPushJobTest extends AppTestCase {

    @Test
    public void aNewOrderPushShowsTheUnreadOrders() {
        answers("{\"umeng_config\":{\"result_state\":0,\"result\":[{\"umeng_app_key\":\"k\",\"umeng_message_secret\":\"s\",\"pms_alias_type\":\"PMS\"}]},"
                + "\"driver_wait_read_order_list\":[{\"result_state\":0,\"result\":[]},"
                + "{\"result_state\":0,\"result\":[{\"order_id\":\"O1\",\"get_on_address\":\"成都东站\"}]},"
                + "{\"result_state\":0,\"result\":[{\"order_id\":\"O2\",\"get_on_address\":\"天府广场\"}]}]}");
        // login returns the activity it lands on, and type 2 must land on the intercity main
        // screen.
        assertEquals(IntercityCarMainActivity.class, login(2).getClass());

        PushAgent.deliverCustomMessage("{\"business_type\":\"new_order\"}");
        // settle lets the work queued by the push finish before the screen is checked.
        app.settle();
        assertEquals(PushOrderItemActivity.class, app.top().getClass());
        assertTrue(app.shows("成都东站"));

        // in the background the push is only noted; the orders are fetched when the driver comes back
        app.click("btn_read");
        app.home();
        PushAgent.deliverCustomMessage("{\"business_type\":\"new_order\"}");
        app.settle();
        // Two requests so far, the first fetch and the foreground push's fetch; the background
        // push added none.
        assertEquals(2, backend.requests("driver_wait_read_order_list").size());
        app.reopen();
        // Reopening makes the third request, which gets the queued order at 天府广场.
        assertEquals(3, backend.requests("driver_wait_read_order_list").size());
        assertTrue(app.shows("天府广场"));
    }
}
