/*
 * Opens the performance screen for an express driver and checks that the first
 * driver_achievement_total answer is shown for today. It then steps back with ll_before, checks
 * that the second answer is shown, and confirms the day request asked for the day before.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.register;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J36: the driver looks at today's income and performance, then steps back a day. */
public class PerformanceCarJobTest extends KcTestCase {

    /** The date of the newest day total asked for (type 1; the month tab asks with type 2). */
    private String dayInterval() {
        String interval = null;
        // Walks every recorded request and keeps the last one with type 1, so the newest wins. The
        // result is null if no request had type 1.
        for (backend.Backend.Request request : backend.requests("driver_achievement_total")) {
            if ("1".equals(request.param("type"))) {
                interval = request.param("interval");
            }
        }
        return interval;
    }

    @Test
    public void showsTheDaysTotalsAndSteps() {
        // The two answers are used in order: the first for today's request, the second for the
        // step back.
        loginKc("\"driver_achievement_total\":[{\"result_state\":0,\"result\":[{\"total_income_amount\":\"186.40\",\"total_order_amount\":\"233.00\"}]},"
                + "{\"result_state\":0,\"result\":[{\"total_income_amount\":\"90.00\",\"total_order_amount\":\"112.50\"}]}],"
                + "\"driver_achievement_detail\":{\"result_state\":0,\"result\":[]}");
        app.click("iv_back");
        app.click("ll_performance");
        assertEquals(PerformanceCarActivity.class, app.top().getClass());
        assertTrue(app.shows("收入：¥186.40"));
        assertTrue(app.shows("业绩：¥233.00"));
        String today = dayInterval();
        app.click("ll_before");
        assertTrue(app.shows("业绩：¥112.50"));
        String before = dayInterval();
        // The interval is read as an ISO yyyy-MM-dd date. The step back must ask for exactly one
        // day earlier, so on the first of a month it must ask for the last day of the previous
        // month.
        assertEquals(java.time.LocalDate.parse(today).minusDays(1).toString(), before);
    }
}
