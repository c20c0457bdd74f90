/*
 * Logs in with type 3, starts the listed task BT1 and checks that the app then works the task stop
 * by stop. The stop screen shows the current stop from task_info's current_site_info and the
 * button text from next_site_info. Back must not leave the stop screen, and its start button sends
 * a second task_operation before the task details open.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.shuttlebus;

import com.solraro.mifengtech.mmyueche.driver.AppTestCase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J64: the shuttle driver starts a task and works it from the current stop. */
public class BusSiteDetailsJobTest extends AppTestCase {

    @Test
    public void startsFromTheCurrentStop() {
        // Answers are keyed by API name. The btn_type 1 in task_operation's next_site_info is what
        // leads to the stop screen; the task-details test uses 2 and skips it.
        answers("{\"task_list\":{\"result_state\":0,\"result\":[{\"task_id\":\"BT1\",\"status\":0,\"start_area_name\":\"天府软件园\",\"arrive_area_name\":\"成都东站\"}]},"
                + "\"task_operation\":{\"result_state\":0,\"result\":[{\"task_id\":\"BT1\",\"status\":1,\"next_site_info\":{\"btn_type\":1}}]},"
                + "\"task_info\":{\"result_state\":0,\"result\":[{\"task_id\":\"BT1\",\"status\":1,\"site_list\":[],"
                + "\"current_site_info\":{\"site_name\":\"天府软件园E区\",\"get_on_num\":5,\"send_time\":\"08:00\"},"
                + "\"next_site_info\":{\"site_type\":1,\"btn_view_text\":\"到达世纪城\",\"btn_type\":1}}]}}");
        login(3);
        app.click("btn_driver_status");
        app.click("btn_confirm");
        assertEquals("BT1", backend.last("task_operation").param("task_id"));
        assertEquals(BusSiteDetailsActivity.class, app.top().getClass());
        assertTrue(app.shows("天府软件园E区"));
        assertTrue(app.shows("到达世纪城"));

        app.back();
        assertEquals(BusSiteDetailsActivity.class, app.top().getClass());

        app.click("btn_startSite");
        // Two requests: one from confirming the start in the task list and one from the stop's
        // start button.
        assertEquals(2, backend.requests("task_operation").size());
        assertEquals(BusTaskDetailsActivity.class, app.top().getClass());
    }
}
