/*
 * Tests adding a task from the main screen. LINES gives two vehicles, the first with one line in
 * two directions and the second with none, plus an empty driver_add_task reply, and TIMES gives
 * two departure times. The tests check that the first vehicle, line and direction are chosen by
 * default and their times fetched, that a time must be picked before anything is sent, that a
 * running class blocks the screen, and that the next visit starts from the direction last sent.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar;

import com.common.core.widget.whellview.WheelView;
import com.solraro.mifengtech.mmyueche.driver.AppTestCase;
import com.solraro.mifengtech.mmyueche.driver.ui.IntercityCarMainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J55: a new task from the main screen, by plate, line, direction and departure time. */
public class NewTaskJobTest extends AppTestCase {

    /**
     * V2 has an empty line list, so the defaults come from V1: vehicle V1, line L1 and direction
     * S1.
     */
    static final String LINES = "\"driver_add_task_lines\":{\"result_state\":0,\"result\":["
            + "{\"vehicle_id\":\"V1\",\"plate_num\":\"川A12345\",\"lines\":[{\"line_id\":\"L1\",\"line_name\":\"成都-绵阳\",\"lineSubs\":["
            + "{\"line_sub_id\":\"S1\",\"line_sub_name\":\"成都→绵阳\"},{\"line_sub_id\":\"S2\",\"line_sub_name\":\"绵阳→成都\"}]}]},"
            + "{\"vehicle_id\":\"V2\",\"plate_num\":\"川A67890\",\"lines\":[]}]},"
            + "\"driver_add_task\":{\"result_state\":0,\"result\":[]}";

    /**
     * With two times none is chosen by itself, so the test has to pick one on the wheel.
     */
    static final String TIMES = "\"driver_add_task_classes\":{\"result_state\":0,\"result\":["
            + "{\"classes_id\":\"K1\",\"send_time\":\"10:00\"},{\"classes_id\":\"K2\",\"send_time\":\"14:00\"}]}";

    @Test
    public void addsATaskForTheChosenTime() {
        answers("{" + OrderQrCodeJobTest.classes("\"status\":1") + "," + LINES + "," + TIMES + "}");
        login(2);
        app.click("btn_new_task");
        assertEquals(NewTaskActivity.class, app.top().getClass());
        // the first plate, line and direction are chosen, and their departure times loaded
        assertTrue(app.shows("川A12345") && app.shows("成都-绵阳") && app.shows("成都→绵阳"));
        // Departure times are requested per direction, so line_sub_id S1 shows the default
        // direction drove the request.
        assertEquals("S1", backend.last("driver_add_task_classes").param("line_sub_id"));

        // Before a time is chosen the button only toasts and sends nothing.
        app.click("btn_new_task");
        assertEquals("请选择班次时间", app.toast());
        app.click("ll_time_layout");
        ((WheelView) app.view("wheelview")).setCurrentItem(1);
        // Wheel item 1 is the second TIMES entry, K2 at 14:00, and btn_confirm takes it into the
        // form.
        app.click("btn_confirm");
        assertTrue(app.shows("14:00"));
        app.click("btn_new_task");
        // A confirmation dialog stands between the button and the request; its btn_confirm sends
        // driver_add_task and the screen returns to the main screen.
        assertTrue(app.shows("确认是否新增线路班次 任务并开启售票？"));
        app.click("btn_confirm");
        // V1, L1 and S1 come from the defaults and K2 from the wheel.
        assertEquals("V1", backend.last("driver_add_task").param("vehicle_id"));
        assertEquals("L1", backend.last("driver_add_task").param("line_id"));
        assertEquals("S1", backend.last("driver_add_task").param("line_sub_id"));
        assertEquals("K2", backend.last("driver_add_task").param("classes_id"));
        assertEquals(IntercityCarMainActivity.class, app.top().getClass());
    }

    @Test
    public void refusedWhileAClassRuns() {
        // With the class in status 2 the refusal comes as a toast and the new-task screen never
        // opens.
        answers("{" + OrderQrCodeJobTest.classes("\"status\":2") + "}");
        login(2);
        app.click("btn_new_task");
        assertEquals("还有班次任务未完成，暂不能新增", app.toast());
        assertEquals(IntercityCarMainActivity.class, app.top().getClass());
    }

    @Test
    public void theNextTaskStartsFromTheLastChoice() {
        // Only one departure time, K3 at 16:00, is given for whatever direction is asked.
        answers("{" + OrderQrCodeJobTest.classes("\"status\":1") + "," + LINES
                + ",\"driver_add_task_classes\":{\"result_state\":0,\"result\":[{\"classes_id\":\"K3\",\"send_time\":\"16:00\"}]}}");
        login(2);
        app.click("btn_new_task");
        app.click("ll_direction_layout");
        ((WheelView) app.view("wheelview")).setCurrentItem(1);
        // Wheel item 1 on the direction wheel is S2, and choosing it reloads the times for S2.
        app.click("btn_confirm");
        // a single departure is chosen by itself
        assertTrue(app.shows("16:00"));
        // With its only time chosen by itself, the task is sent without opening the time wheel.
        app.click("btn_new_task");
        app.click("btn_confirm");
        assertEquals("S2", backend.last("driver_add_task").param("line_sub_id"));

        // Reopening shows S2's name and time and asks times for S2, so the last sent choice
        // carries over to the next visit.
        app.click("btn_new_task");
        assertTrue(app.shows("绵阳→成都") && app.shows("16:00"));
        assertEquals("S2", backend.last("driver_add_task_classes").param("line_sub_id"));
    }
}
