/*
 * Logs in a shuttle driver and opens the tasks screen from the main screen. The test checks that
 * the first driver_all_tasks request asked for today, then presses next and checks that the
 * request asked for the following day, labelled (明天).
 */
package com.solraro.mifengtech.mmyueche.driver.ui.shuttlebus;

import android.widget.ImageButton;

import com.common.core.utils.DateUtils;
import com.solraro.mifengtech.mmyueche.driver.AppTestCase;

import org.junit.Test;

import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** J63: the shuttle driver's tasks by day, from the main screen's "更多". */
public class BusMoreTaskJobTest extends AppTestCase {

    @Test
    public void showsTheTasksOfTheChosenDay() {
        answers("{\"task_list\":{\"result_state\":0,\"result\":[]},"
                + "\"driver_all_tasks\":{\"result_state\":0,\"result\":[{\"dt_id\":\"BT1\",\"start_area_name\":\"天府软件园\","
                + "\"arrive_area_name\":\"成都东站\",\"send_date\":\"2026-12-16\",\"send_time\":\"08:00\",\"total_num\":9}]}}");
        login(3);
        app.click("iv_loadMore_");
        assertEquals(BusMoreTaskActivity.class, app.top().getClass());
        assertTrue(app.shows("天府软件园"));
        // Checks that the next-day button has an image set.
        assertNotNull(((ImageButton) app.view("ib_next")).getDrawable());
        // Builds today with the same DateUtils.formatTime the screen is compared against, so the
        // test needs no fixed date string.
        String today = DateUtils.formatTime(new Date().getTime());
        assertEquals(today, backend.last("driver_all_tasks").param("send_date"));

        app.click("ib_next");
        // The next request must ask for DateUtils.afterDay of today's string.
        assertEquals(DateUtils.afterDay(today), backend.last("driver_all_tasks").param("send_date"));
        assertTrue(app.shows("(明天)"));
    }
}
