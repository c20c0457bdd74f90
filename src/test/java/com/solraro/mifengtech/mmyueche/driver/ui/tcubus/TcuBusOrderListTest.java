/*
 * Opens the tcubus order list with a type-4 login, one unfinished task and three orders. The tests
 * check three rules: the list is polled every sync_task_order_time_interval seconds (15 here), but
 * only while it is on top; no order list is requested when the server timestamp is 0; and the
 * phone filter survives a reload. openOrders takes the timestamp as raw JSON so a test can flip
 * that gate.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.tcubus;

import com.solraro.mifengtech.mmyueche.driver.AppTestCase;
import com.solraro.mifengtech.mmyueche.driver.tcubus.OrderPreviewActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The tcubus order list's rules: polling at the configured interval while shown, and the phone filter. */
public class TcuBusOrderListTest extends AppTestCase {

    /**
     * One order with a contact phone and one ticket, filled in by String.format with the order id,
     * phone and passenger name.
     */
    private static final String ORDER = "{\"order_id\":\"%s\",\"contacts_phone\":\"%s\",\"ticket_list\":[{\"check_status\":1,\"name\":\"%s\",\"type\":1}]}";

    private void openOrders(String timestamp) {
        answers("{\"get_system_config\":{\"result_state\":0,\"result\":[{\"sync_task_order_time_interval\":15}]},"
                + "\"get_driver_unfinish_task_list\":{\"result_state\":0,\"result\":[{\"tasks\":[{\"dt_id\":\"DT1\",\"classes_id\":\"KB1\",\"status\":1,\"start_area_name\":\"双流\"}]}]},"
                + "\"get_task_info\":{\"result_state\":0,\"result\":[{\"dt_id\":\"DT1\"}]},"
                + "\"get_server_timestamp\":{\"result_state\":0,\"result\":[{\"server_timestamp\":" + timestamp + "}]},"
                + "\"get_task_order_list\":{\"result_state\":0,\"result\":[{\"operable_order_list\":["
                + String.format(ORDER, "O1", "13911112222", "刘洋") + "," + String.format(ORDER, "O2", "13733334444", "孙丽") + ","
                + String.format(ORDER, "O3", "", "王芳") + "]}]}}");
        login(4);
        app.click("tv_route");
    }

    @Test
    public void pollsAtTheConfiguredIntervalOnlyWhileShown() {
        openOrders("1797213600000");
        int lists = backend.requests("get_task_order_list").size();
        int infos = backend.requests("get_task_info").size();
        // At 14 s the 15 s interval has not passed, so there is no new list request. At 15.5 s
        // there is exactly one more, together with one more get_task_info.
        app.waitFor(14000);
        assertEquals(lists, backend.requests("get_task_order_list").size());
        app.waitFor(1500);
        assertEquals(lists + 1, backend.requests("get_task_order_list").size());
        assertEquals(infos + 1, backend.requests("get_task_info").size());

        // With the preview on top the polling must stop; 31 s would cover two intervals, yet the
        // count stays the same.
        app.click("ll_preview");
        assertEquals(OrderPreviewActivity.class, app.top().getClass());
        lists = backend.requests("get_task_order_list").size();
        app.waitFor(31000);
        assertEquals(lists, backend.requests("get_task_order_list").size());
    }

    @Test
    public void noServerTimeNoOrderList() {
        // A timestamp of 0 counts as no server time: the app still asks for the timestamp but
        // never loads the orders.
        openOrders("0");
        assertTrue(backend.requests("get_server_timestamp").size() > 0);
        assertEquals(0, backend.requests("get_task_order_list").size());
    }

    @Test
    public void filtersByPhoneAndKeepsTheFilterThroughReloads() {
        openOrders("1797213600000");
        assertTrue(app.shows("刘洋"));
        assertTrue(app.shows("孙丽"));

        // 3733 occurs only in O2's phone. O1's phone does not contain it and O3's phone is empty,
        // so both of those orders drop out.
        app.type("et_search_phone", "3733");
        assertTrue(app.shows("孙丽"));
        assertFalse(app.shows("刘洋"));
        assertFalse(app.shows("王芳"));

        // 15.5 s passes one poll interval, so the list reloads, and the typed filter must still
        // apply to the new data.
        app.waitFor(15500);
        assertTrue(app.shows("孙丽"));
        assertFalse(app.shows("刘洋"));

        app.type("et_search_phone", "0000");
        assertFalse(app.shows("孙丽"));
        assertFalse(app.shows("刘洋"));

        // iv_clear empties the filter, and every order shows again.
        app.click("iv_clear");
        assertTrue(app.shows("刘洋"));
        assertTrue(app.shows("孙丽"));
    }
}
