/*
 * Walks the tcubus task list through a task's life: reporting for duty on a status-0 task,
 * starting a status-1 task, and finishing by dragging the slide rail, which first asks
 * driver_task_valid. The unfinished-task answer is replaced between steps so the list carries the
 * status the next button expects. Every step goes through a confirm dialog before its request is
 * sent.
 */
package com.solraro.mifengtech.mmyueche.driver.tcubus;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.solraro.mifengtech.mmyueche.driver.AppTestCase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J67: the tcubus driver runs today's tasks: report for duty, start off, finish by the slide rail. */
public class TaskItemJobTest extends AppTestCase {

    /**
     * %d fills both dt_id and classes_id through %<d, and the second argument fills status. For
     * example, (1, 0) gives DT1 and KB1 with status 0.
     */
    private static final String TASK = "{\"dt_id\":\"DT%d\",\"classes_id\":\"KB%<d\",\"status\":%d,\"start_area_name\":\"双流\",\"arrive_area_name\":\"新津\",\"plate_num\":\"川A23456\"}";

    private void tasks(String... tasks) {
        answers("{\"get_driver_unfinish_task_list\":{\"result_state\":0,\"result\":[{\"tasks\":[" + String.join(",", tasks) + "]}]}}");
    }

    @Test
    public void reportsStartsAndFinishesTasks() {
        // The validity answer is given once, up front, and serves the rail slide at the end.
        answers("{\"driver_task_valid\":{\"result_state\":0,\"result\":[{\"is_valid\":true}]}}");
        tasks(String.format(TASK, 1, 0), String.format(TASK, 2, 3));
        login(4);
        assertEquals(TaskItemActivity.class, app.top().getClass());
        assertTrue(app.shows("川A23456"));

        app.click("btn_task_status", 0);
        assertTrue(app.shows("是否确认报班？"));
        app.click("btn_confirm");
        assertEquals("DT1", backend.last("driver_reporting_task").param("dt_id"));
        assertEquals("104.0668", backend.last("driver_reporting_task").param("longitude"));

        // From here the task list answer holds only DT2 at status 1, the state that starting and
        // then finishing need.
        tasks(String.format(TASK, 2, 1));
        app.click("btn_task_status", 1);
        assertTrue(app.shows("是否确认出发接人？"));
        app.click("btn_confirm");
        assertEquals("DT2", backend.last("driver_start_task").param("dt_id"));
        assertEquals("104.0668,30.5728", backend.last("driver_start_task").param("lon_lat"));

        slide(app.view("slide_rail"));
        assertEquals("DT2", backend.last("driver_task_valid").param("dt_id"));
        assertTrue(app.shows("是否确认完成任务？"));
        app.click("btn_confirm");
        assertEquals("DT2", backend.last("driver_finish_task").param("dt_id"));
    }

    /** The driver's finger drags the rail's handle to its right end. */
    private void slide(View rail) {
        // All events share the same down time. Each move's event time grows with x so the events
        // arrive in order.
        long now = SystemClock.uptimeMillis();
        float y = rail.getHeight() / 2f;
        rail.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        // Moves every 20 pixels from 30 up to the rail's width. For example, a 200-pixel rail gets
        // moves at 30, 50 up to 190, and the release at 195.
        for (int x = 30; x <= rail.getWidth(); x += 20) {
            rail.dispatchTouchEvent(MotionEvent.obtain(now, now + x, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        rail.dispatchTouchEvent(MotionEvent.obtain(now, now + rail.getWidth() + 20, MotionEvent.ACTION_UP, rail.getWidth() - 5, y, 0));
        // Gives the release time to take effect before the caller's asserts.
        app.waitFor(1000);
    }
}
