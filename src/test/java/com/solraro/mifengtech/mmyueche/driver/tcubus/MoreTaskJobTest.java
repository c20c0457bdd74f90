/*
 * Opens the day-by-day task screen from the task list and checks that it first asks the backend
 * for today's tasks. It then steps one day forward and checks the new request and the day label.
 */
package com.solraro.mifengtech.mmyueche.driver.tcubus;

import com.common.core.utils.DateUtils;
import com.solraro.mifengtech.mmyueche.driver.AppTestCase;

import org.junit.Test;

import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J74: the tcubus driver's tasks by day, from the task list's "更多任务". */
public class MoreTaskJobTest extends AppTestCase {

    @Test
    public void showsTheTasksOfTheChosenDay() {
        answers("{\"get_driver_unfinish_task_list\":{\"result_state\":0,\"result\":[{\"tasks\":[]}]},"
                + "\"get_driver_all_task_list\":{\"result_state\":0,\"result\":[{\"dt_id\":\"DT5\",\"start_area_name\":\"双流\",\"arrive_area_name\":\"新津\","
                + "\"send_time\":\"16:00\",\"plate_num\":\"川A23456\",\"total_ticket_num\":17,\"sold_ticket_num\":\"4\",\"sell_ticket_num\":\"13\"}]}}");
        login(4);
        app.click("btn_task_more");
        assertEquals(MoreTaskActivity.class, app.top().getClass());
        // Today is formatted with the same DateUtils call used for the comparison, so the request
        // parameter can be matched as a plain string.
        String today = DateUtils.formatTime(new Date().getTime());
        assertEquals(today, backend.last("get_driver_all_task_list").param("task_date"));
        assertTrue(app.shows("川A23456"));
        assertTrue(app.shows("余票 13"));

        // ib_next moves one day on, so the screen asks again for the next day and labels it as
        // tomorrow.
        app.click("ib_next");
        assertEquals(DateUtils.afterDay(today), backend.last("get_driver_all_task_list").param("task_date"));
        assertTrue(app.shows("(明天)"));
    }
}
