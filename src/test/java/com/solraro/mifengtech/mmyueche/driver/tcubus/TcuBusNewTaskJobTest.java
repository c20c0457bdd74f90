/*
 * Adds a tcubus task from an empty task list that allows adding. The form loads the driver's
 * vehicle and lines and asks for the classes of the sub-line, then refuses to submit until a time
 * is chosen. After the time picker and a confirm dialog, it sends the chosen class and vehicle and
 * returns to the task list.
 */
package com.solraro.mifengtech.mmyueche.driver.tcubus;

import com.solraro.mifengtech.mmyueche.driver.AppTestCase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J68: the tcubus driver adds a task (vehicle, line, direction, class time) from the task list. */
public class TcuBusNewTaskJobTest extends AppTestCase {

    @Test
    public void addsATask() {
        answers("{\"get_driver_unfinish_task_list\":{\"result_state\":0,\"result\":[{\"can_add_task\":1,\"tasks\":[]}]},"
                + "\"driver_add_task_lines\":{\"result_state\":0,\"result\":[{\"vehicle_id\":\"V4\",\"plate_num\":\"川A23456\",\"lines\":["
                + "{\"line_id\":\"L1\",\"line_name\":\"双流-新津\",\"lineSubs\":[{\"line_sub_id\":\"LS1\",\"line_sub_name\":\"双流→新津\"}]}]}]},"
                + "\"driver_add_task_classes\":{\"result_state\":0,\"result\":[{\"classes_id\":\"KB7\",\"send_time\":\"09:00\"},{\"classes_id\":\"KB8\",\"send_time\":\"10:30\"}]}}");
        login(4);
        app.click("btn_new_task");
        assertEquals(TcuBusNewTaskActivity.class, app.top().getClass());
        assertTrue(app.shows("川A23456"));
        assertTrue(app.shows("双流→新津"));
        // Classes are fetched for LS1 as soon as the form shows it, before any time is picked.
        assertEquals("LS1", backend.last("driver_add_task_classes").param("line_sub_id"));

        app.click("btn_new_task");
        assertEquals("请选择班次时间", app.toast());
        app.click("ll_time_layout");
        // Confirming the picker without moving it takes the first class, KB7 at 09:00, which is
        // what driver_add_task must later send.
        app.click("btn_confirm");
        assertTrue(app.shows("09:00"));
        app.click("btn_new_task");
        assertTrue(app.shows("确认是否新增线路班次 任务并开启售票？"));
        app.click("btn_confirm");
        assertEquals("KB7", backend.last("driver_add_task").param("classes_id"));
        assertEquals("V4", backend.last("driver_add_task").param("vehicle_id"));
        assertEquals(TaskItemActivity.class, app.top().getClass());
    }
}
