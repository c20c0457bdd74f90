/*
 * Logs in a shuttle driver, opens the trips from the personal centre, and checks the journey
 * request and a trip's date. Opening that trip must fetch task_info by its task_id and show its
 * date and time without the action button.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.shuttlebus;

import com.solraro.mifengtech.mmyueche.driver.AppTestCase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J66: the shuttle driver's trips, from the personal centre, each opening its task without actions. */
public class BusOrderJobTest extends AppTestCase {

    @Test
    public void listsTheTripsAndOpensOne() {
        // next_site_info offers a 完成任务 button of type 3 so that the final check can prove it is
        // not shown.
        answers("{\"task_list\":{\"result_state\":0,\"result\":[]},"
                + "\"driver_journey_list\":{\"result_state\":0,\"result\":[{\"task_id\":\"BT9\",\"start_area_name\":\"成都东站\",\"arrive_area_name\":\"天府软件园\",\"send_date\":\"2026-12-13\",\"total_num\":7}]},"
                + "\"task_info\":{\"result_state\":0,\"result\":[{\"task_id\":\"BT9\",\"status\":2,\"send_date\":\"2026-12-13\",\"send_time\":\"18:00\",\"site_list\":[],"
                + "\"next_site_info\":{\"btn_view_text\":\"完成任务\",\"btn_type\":3}}]}}");
        login(3);
        app.click("iv_back");
        app.click("ll_my_travel");
        assertEquals(BusOrderActivity.class, app.top().getClass());
        // 3001 is not in these answers, so it must come from the shuttle login.
        assertEquals("3001", backend.last("driver_journey_list").param("driver_id"));
        assertTrue(app.shows("2026-12-13"));

        app.click("tv_start_area_name");
        assertEquals(BusTaskDetailsActivity.class, app.top().getClass());
        assertEquals("BT9", backend.last("task_info").param("task_id"));
        assertTrue(app.shows("2026-12-13 18:00"));
        // The action button offered in task_info must stay hidden for a task opened from this
        // list.
        assertTrue(!app.shows("完成任务"));
    }
}
