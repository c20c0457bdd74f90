/*
 * Tests the shuttle driver's day-by-day task screen, opened by iv_loadMore_ after a type-3 login
 * with an empty task_list. The screen asks driver_all_tasks for one send_date at a time. One test
 * steps forward a day with ib_next and checks that the date moves by DateUtils.afterDay. The other
 * opens ExCalendarActivity from tv_date, taps a day of next month's grid, and checks that the
 * requested date falls in that month. Expected dates are built from DateUtils and the device clock
 * while the test runs.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.shuttlebus;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.common.core.utils.DateUtils;
import com.solraro.mifengtech.mmyueche.driver.AppTestCase;
import com.solraro.mifengtech.mmyueche.driver.ui.calendar.EnhancedMonthView;
import com.solraro.mifengtech.mmyueche.driver.ui.calendar.ExCalendarActivity;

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
        // The next-day button must have its image set.
        assertNotNull(((ImageButton) app.view("ib_next")).getDrawable());
        // The first request is for today in DateUtils.formatTime's form; the canned task comes
        // back whatever date is asked.
        String today = DateUtils.formatTime(new Date().getTime());
        assertEquals(today, backend.last("driver_all_tasks").param("send_date"));

        app.click("ib_next");
        assertEquals(DateUtils.afterDay(today), backend.last("driver_all_tasks").param("send_date"));
        // After one step forward the date label marks the day "(明天)".
        assertTrue(app.shows("(明天)"));
    }

    @Test
    public void theDateLabelOpensTheCalendarAndThePickedDayLoads() {
        answers("{\"task_list\":{\"result_state\":0,\"result\":[]},\"driver_all_tasks\":{\"result_state\":0,\"result\":[]}}");
        login(3);
        app.click("iv_loadMore_");
        app.click("tv_date");
        assertEquals(ExCalendarActivity.class, app.top().getClass());

        // the driver taps the first row's last column of next month, which always holds a day
        java.util.List<View> months = new java.util.ArrayList<>();
        // collect gathers the month views in layout order, and index 1 is taken as next month, so
        // at least two months must be laid out.
        collect(app.view("lv_fgt_calendar_month"), months);
        View next = months.get(1);
        int[] list = new int[2], month = new int[2];
        app.view("lv_fgt_calendar_month").getLocationInWindow(list);
        next.getLocationInWindow(month);
        // The tap is in the list's coordinates: next month's left offset plus 13/14 of its width,
        // which is the centre of the 7th of 7 columns (a width of 700 gives 650, midway in
        // 600..700), and 10 px below the month's top for its first row.
        app.tap("lv_fgt_calendar_month", month[0] - list[0] + next.getWidth() * 13 / 14f, month[1] - list[1] + 10);
        assertEquals(BusMoreTaskActivity.class, app.top().getClass());
        java.util.Calendar day = java.util.Calendar.getInstance();
        // Adding one month to now gives next month's "yyyy-MM" prefix; the day of the month is not
        // checked.
        day.add(java.util.Calendar.MONTH, 1);
        String nextMonth = new java.text.SimpleDateFormat("yyyy-MM").format(day.getTime());
        assertTrue(backend.last("driver_all_tasks").param("send_date").startsWith(nextMonth));
        // After a future day is picked, the previous-day button is enabled.
        assertTrue(((ImageButton) app.view("ib_last")).isEnabled());
    }

    /**
     * Depth-first walk that adds each EnhancedMonthView it meets. It does not search inside one,
     * so month views nested in another are not collected.
     */
    private static void collect(View view, java.util.List<View> months) {
        if (view instanceof EnhancedMonthView) {
            months.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), months);
            }
        }
    }
}
