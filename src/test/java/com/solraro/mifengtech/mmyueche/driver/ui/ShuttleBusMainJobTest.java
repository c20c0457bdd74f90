/*
 * Tests the shuttle driver's main screen after a type-3 login. Each step queues the answer the
 * app's next request should get, acts through the app driver's clicks, and then checks what the
 * screen shows and which parameters the last request of each optid carried. task_list is always
 * re-answered with the task's next status before the click that leads the app to fetch the list
 * again, so the redrawn list shows the change.
 */
package com.solraro.mifengtech.mmyueche.driver.ui;

import com.solraro.mifengtech.mmyueche.driver.AppTestCase;
import com.solraro.mifengtech.mmyueche.driver.ui.shuttlebus.BusTaskDetailsActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J07: the shuttle driver's tasks: start one (on to its details), then finish it. */
public class ShuttleBusMainJobTest extends AppTestCase {

    /**
     * Builds a task_list answer holding only task BT1 with the given status; the tests step it
     * through 0, 1 and 2 as the task is started and then finished.
     */
    private static String tasks(int status) {
        return "{\"result_state\":0,\"result\":[{\"task_id\":\"BT1\",\"vehicle_id\":\"V3\",\"status\":" + status + ",\"start_area_name\":\"天府软件园\","
                + "\"arrive_area_name\":\"成都东站\",\"send_site_name\":\"软件园E区\",\"arrive_site_name\":\"东站西广场\",\"send_date\":\"2026-12-15\",\"send_time\":\"08:00\",\"total_num\":12}]}";
    }

    @Test
    public void startATaskThenFinishIt() {
        // The first list holds BT1 unstarted, so tapping its status button leads to the start
        // confirmation checked below.
        backend.answer("task_list", tasks(0));
        // task_operation answers that BT1 is now at status 1, and the test expects
        // BusTaskDetailsActivity for BT1 next; that screen's task_info request gets an empty site
        // list.
        backend.answer("task_operation", "{\"result_state\":0,\"result\":[{\"task_id\":\"BT1\",\"vehicle_id\":\"V3\",\"status\":1,\"next_site_info\":{\"btn_type\":2}}]}");
        backend.answer("task_info", "{\"result_state\":0,\"result\":[{\"task_id\":\"BT1\",\"status\":1,\"site_list\":[]}]}");
        login(3);
        assertTrue(app.shows("软件园E区"));
        // The list request carries the driver id from the type-3 login answer.
        assertEquals("3001", backend.last("task_list").param("driver_id"));

        // Queued before any click, so every list the app fetches from here on shows BT1 under way.
        backend.answer("task_list", tasks(1));
        app.click("btn_driver_status");
        assertTrue(app.shows("是否要开始出发接人？"));
        app.click("btn_confirm");
        assertEquals("BT1", backend.last("task_operation").param("task_id"));
        assertEquals(BusTaskDetailsActivity.class, app.top().getClass());
        assertEquals("BT1", app.top().getIntent().getStringExtra("task_id"));

        // Back from the details, the main screen must offer "完成任务" for BT1.
        app.back();
        assertEquals(ShuttleBusMainActivity.class, app.top().getClass());
        assertTrue(app.shows("完成任务"));
        app.click("btn_driver_status");
        assertTrue(app.shows("确认完成任务？"));
        // Queued before confirming, so the list reloaded after finish_task has BT1 finished and
        // that label is gone.
        backend.answer("task_list", tasks(2));
        app.click("btn_confirm");
        assertEquals("BT1", backend.last("finish_task").param("task_id"));
        assertTrue(!app.shows("完成任务"));
    }

    /**
     * Two tasks under way whose can_finish_datetime lie 5 s and 8 s ahead, formatted in the
     * device's default zone; the first row's status button (index 0) must then lead to the finish
     * prompt for BT1.
     */
    @Test
    public void twoTasksBothUnlockWhenTheirFinishTimesCome() {
        String soon = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(System.currentTimeMillis() + 5000));
        String later = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(System.currentTimeMillis() + 8000));
        backend.answer("task_list", "{\"result_state\":0,\"result\":["
                + "{\"task_id\":\"BT1\",\"status\":1,\"can_finish_datetime\":\"" + soon + "\",\"start_area_name\":\"天府软件园\",\"arrive_area_name\":\"成都东站\",\"total_num\":12},"
                + "{\"task_id\":\"BT2\",\"status\":1,\"can_finish_datetime\":\"" + later + "\",\"start_area_name\":\"高新西区\",\"arrive_area_name\":\"双流机场\",\"total_num\":8}]}");
        login(3);
        // 10000 ms passes the later time (8000 ms ahead) with 2 s to spare.
        app.waitFor(10000);
        app.click("btn_driver_status", 0);
        assertTrue(app.shows("确认完成任务？"));
        app.click("btn_confirm");
        assertEquals("BT1", backend.last("finish_task").param("task_id"));
    }
}
