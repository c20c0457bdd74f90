/*
 * Opens the task's order list from the task screen and works the one operable order through its
 * three buttons: check all its tickets, mark one passenger not aboard, then cancel it.
 * TASK_AND_ORDERS holds the canned answers for the whole chain from task list to order list. The
 * scan tests reuse it, so changing it changes them too.
 */
package com.solraro.mifengtech.mmyueche.driver.tcubus;

import com.solraro.mifengtech.mmyueche.driver.AppTestCase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J69: the tcubus driver works a task's ticket orders: check tickets, mark not aboard, cancel. */
public class TaskItemOrderListJobTest extends AppTestCase {

    /**
     * Defines one running task, DT1, with three tickets, one of them checked. The operable order
     * O1 holds two unchecked tickets, C1 and C2, and O3 is inoperable. The text has no outer
     * braces so that callers can append more answers before wrapping it.
     */
    static final String TASK_AND_ORDERS = "\"get_driver_unfinish_task_list\":{\"result_state\":0,\"result\":[{\"tasks\":["
            + "{\"dt_id\":\"DT1\",\"classes_id\":\"KB1\",\"status\":1,\"send_date\":\"2026-12-14\",\"start_area_name\":\"双流\",\"arrive_area_name\":\"新津\"}]}]},"
            + "\"get_server_timestamp\":{\"result_state\":0,\"result\":[{\"server_timestamp\":1797213600000}]},"
            + "\"get_task_info\":{\"result_state\":0,\"result\":[{\"dt_id\":\"DT1\",\"ticket_num\":3,\"checked_ticket_num\":1,\"site_list\":["
            + "{\"site_id\":\"S1\",\"site_name\":\"双流客运站\",\"site_type\":1,\"ticket_num\":2,\"uncheck_ticket_num\":2},"
            + "{\"site_id\":\"S3\",\"site_name\":\"新津汽车站\",\"site_type\":2}]}]},"
            + "\"get_task_order_list\":{\"result_state\":0,\"result\":[{\"operable_order_list\":["
            + "{\"order_id\":\"O1\",\"contacts_phone\":\"13911112222\",\"ticket_num\":2,\"is_view_check_btn\":1,\"is_view_not_aboard_btn\":1,\"is_view_cancel_btn\":1,"
            + "\"customer_remark\":\"带一个行李箱\",\"ticket_list\":["
            + "{\"ticket_sn\":\"TK1\",\"check_code\":\"C1\",\"check_status\":1,\"name\":\"刘洋\",\"type\":1},"
            + "{\"ticket_sn\":\"TK2\",\"check_code\":\"C2\",\"check_status\":1,\"name\":\"刘小洋\",\"type\":2}]}],"
            + "\"inoperable_order_list\":[{\"order_id\":\"O3\",\"contacts_phone\":\"13655556666\",\"ticket_num\":1,"
            + "\"ticket_list\":[{\"ticket_sn\":\"TK4\",\"check_status\":2,\"name\":\"周强\",\"type\":1}]}]}]}";

    @Test
    public void checksTicketsMarksNotAboardAndCancels() {
        answers("{" + TASK_AND_ORDERS + "}");
        login(4);
        app.click("tv_route");
        assertEquals(TaskItemOrderListActivity.class, app.top().getClass());
        assertEquals("KB1", backend.last("get_task_order_list").param("classes_id"));
        // 1/3 comes from checked_ticket_num 1 over ticket_num 3 in get_task_info.
        assertTrue(app.shows("扫码验票 1/3"));
        assertTrue(app.shows("全部 3"));
        assertTrue(app.shows("刘小洋"));
        assertTrue(app.shows("带一个行李箱"));

        app.click("tv_is_view_check_btn");
        assertTrue(app.shows("待验票乘客信息"));
        app.click("btn_checkin");
        // Both unchecked tickets of O1 are sent in one request, joined by a comma in list order.
        assertEquals("C1,C2", backend.last("check_ticket").param("check_code"));
        assertEquals("操作成功", app.toast());

        app.click("tv_is_view_not_aboard_btn");
        // Ticks the box at index 1, which belongs to the second ticket TK2, so only its ticket_sn
        // is sent with the order id.
        app.click("cb_checkticket", 1);
        app.click("btn_checkin");
        assertEquals("TK2", backend.last("not_aboard").param("ticket_sns"));
        assertEquals("O1", backend.last("not_aboard").param("order_id"));

        app.click("tv_cancel");
        assertEquals("O1", backend.last("driver_cancel_order").param("order_id"));
    }
}
