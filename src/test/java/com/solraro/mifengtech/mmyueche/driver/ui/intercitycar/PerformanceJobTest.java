/*
 * Opens the performance screen from the personal centre (iv_back on the main screen, then
 * ll_performance) and checks the day and month figures. driver_performance_day has two replies
 * used in turn: today's first, then the previous day's after ll_before. The month is asked with
 * the same formatted date cut to its first seven characters.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar;

import com.common.core.utils.DateUtils;
import com.solraro.mifengtech.mmyueche.driver.AppTestCase;

import org.junit.Test;

import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J61: the intercity driver's performance by day and by month, from the personal centre. */
public class PerformanceJobTest extends AppTestCase {

    @Test
    public void showsTheDayAndMonthFigures() {
        // The month's total_task_num is 30 but the screen's 趟数 shows 2, matching day_list's
        // task_num.
        answers("{" + OrderQrCodeJobTest.classes("\"status\":1") + ",\"driver_performance_day\":["
                + "{\"result_state\":0,\"result\":[{\"total_amount\":\"360.00\",\"total_task_num\":\"2\",\"total_ticket_num\":\"6\","
                + "\"total_express_order_num\":\"1\",\"task_list\":[{\"send_time\":\"09:30\",\"start_area_name\":\"成都\","
                + "\"arrive_area_name\":\"绵阳\",\"ticket_num\":\"4\",\"amount\":\"240.00\"}]}]},"
                + "{\"result_state\":0,\"result\":[{\"total_amount\":\"120.00\",\"total_task_num\":\"1\",\"task_list\":[]}]}],"
                + "\"driver_performance_month\":{\"result_state\":0,\"result\":[{\"total_amount\":\"5200.00\",\"total_task_num\":\"30\","
                + "\"day_list\":[{\"day\":\"2026-12-13\",\"task_num\":\"2\",\"ticket_num\":\"6\",\"amount\":\"360.00\"}]}]}}");
        login(2);
        app.click("iv_back");
        app.click("ll_performance");
        assertEquals(PerformanceActivity.class, app.top().getClass());
        String today = DateUtils.formatTime(new Date().getTime());
        assertEquals(today, backend.last("driver_performance_day").param("day"));
        // 人数:4 is the task row's ticket_num, not the day's total_ticket_num of 6.
        assertTrue(app.shows("业绩：￥360.00") && app.shows("趟次：2") && app.shows("人数:4") && app.shows("￥240.00"));
        // In the task row the start area comes before the arrival area.
        assertTrue(app.texts().indexOf("成都") < app.texts().indexOf("绵阳"));
        assertEquals(today.substring(0, 7), backend.last("driver_performance_month").param("month"));
        assertTrue(app.shows("业绩：￥5200.00") && app.shows("趟数:2"));

        // the day before, with its own figures in place of today's
        app.click("ll_before");
        // ll_before asks for DateUtils.beforeDay(today) and gets the second day reply.
        assertEquals(DateUtils.beforeDay(today), backend.last("driver_performance_day").param("day"));
        assertTrue(app.shows("业绩：￥120.00") && app.shows("趟次：1"));
        // The old task row is gone because the second reply's task_list is empty.
        assertTrue(!app.shows("￥240.00"));
    }
}
