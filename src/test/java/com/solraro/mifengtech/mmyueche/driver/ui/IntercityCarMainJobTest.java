/*
 * Logs in as an intercity driver and runs one class through the main screen: start it, finish it
 * through the slide rail's unlock callback, and open its car details. A second test covers a
 * validity check that refuses to finish. The class list answer is swapped between steps with
 * classes(status, uncheck) so each reload shows the state the next action expects.
 */
package com.solraro.mifengtech.mmyueche.driver.ui;

import com.solraro.mifengtech.mmyueche.driver.AppTestCase;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.CarInformationDialogIc;
import com.solraro.mifengtech.mmyueche.driver.ui.register.SlideLockView2;

import org.junit.Test;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J06: the intercity driver's classes: start one, finish it, see its car. */
public class IntercityCarMainJobTest extends AppTestCase {

    /**
     * Builds a class-list reply with the given status and unchecked-ticket count, keeping the
     * other fields fixed. For example, classes(2, 3) gives status 2 with three unchecked tickets,
     * which is what makes the finish dialog below warn about unchecked orders.
     */
    private static String classes(int status, int uncheck) {
        return "{\"result_state\":0,\"result\":[{\"can_add_task\":1,\"tasks\":[{\"classes_id\":\"C1\",\"dt_id\":\"D1\",\"vehicle_id\":\"V1\","
                + "\"status\":" + status + ",\"is_start_btn_show\":1,\"line_type\":2,\"uncheck_ticket_num\":" + uncheck + ",\"start_area_name\":\"成都\","
                + "\"arrive_area_name\":\"绵阳\",\"send_date\":\"2026-12-15\",\"send_time\":\"09:30\",\"plate_num\":\"川A12345\"}]}]}";
    }

    @Test
    public void startAClassThenFinishIt() throws Exception {
        answers("{\"driver_wait_read_order_list\":{\"result_state\":0,\"result\":[]},"
                + "\"driver_task_valid\":{\"result_state\":0,\"result\":[{\"is_valid\":true}]},"
                + "\"get_vehicle_info\":{\"result_state\":0,\"result\":[{\"plate_num\":\"川A12345\",\"brand_name\":\"宇通\"}]}}");
        backend.answer("get_driver_classes_list", classes(1, 0));
        login(2);
        assertTrue(app.shows("出发接人"));

        // Set before the tap so the reload after starting shows status 2 with three unchecked
        // tickets, the state the finish step needs.
        backend.answer("get_driver_classes_list", classes(2, 3));
        app.click("btn_driver_status");
        assertTrue(app.shows("是否确认出发接人？"));
        app.click("btn_confirm");
        assertEquals("C1", backend.last("driver_start_classes").param("classes_id"));
        assertEquals("2001", backend.last("driver_start_classes").param("driver_id"));
        assertEquals("操作成功!", app.toast());

        // the driver slides the rail of the running class to its end
        Field callback = SlideLockView2.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ((SlideLockView2.Callback) callback.get(app.view("slide_rail"))).onUnlock();
        app.settle();
        assertEquals("D1", backend.last("driver_task_valid").param("dt_id"));
        // The warning appears because uncheck_ticket_num is 3.
        assertTrue(app.shows("还有未验票订单,是否确认已完成？"));
        app.click("btn_confirm");
        // Gives the finish request time to be sent after the confirm.
        app.waitFor(2000);
        assertEquals("C1", backend.last("driver_finish_classes").param("classes_id"));
        assertEquals("104.0668,30.5728", backend.last("driver_finish_classes").param("lon_lat"));

        app.click("tv_platenumber");
        assertEquals("V1", backend.last("get_vehicle_info").param("vehicle_id"));
        assertEquals(CarInformationDialogIc.class, app.dialog().getClass());
        assertTrue(app.shows("宇通"));
    }

    @Test
    public void aClassWithUndeliveredParcelsCannotBeFinished() throws Exception {
        // driver_task_valid answers is_valid false, which here must block finishing with the
        // parcel message.
        answers("{\"driver_wait_read_order_list\":{\"result_state\":0,\"result\":[]},"
                + "\"driver_task_valid\":{\"result_state\":0,\"result\":[{\"is_valid\":false}]}}");
        backend.answer("get_driver_classes_list", classes(2, 0));
        login(2);
        app.click("btn_new_task");
        // A status 2 class blocks adding a task even though can_add_task is 1.
        assertEquals("还有班次任务未完成，暂不能新增", app.toast());

        Field callback = SlideLockView2.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ((SlideLockView2.Callback) callback.get(app.view("slide_rail"))).onUnlock();
        app.settle();
        assertEquals("请完成快件订单派送后再完成任务", app.toast());
        assertNull(app.dialog());
        assertNull(backend.last("driver_finish_classes"));
    }
}
