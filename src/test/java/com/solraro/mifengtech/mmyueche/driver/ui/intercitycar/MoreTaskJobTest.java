/*
 * Tests the day-by-day list of the driver's classes, opened from the main screen. openMoreTasks
 * answers with one class in status 1 plus the DAY reply, logs in and taps the more-tasks button.
 * The test then checks which task_date each list request carries as the driver pages forward and
 * back between days, and that ib_last is enabled only away from today. DAY is shared with
 * OrderDetailRemarkJobTest, which opens the same list to reach an order's remarks.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar;

import com.common.core.utils.DateUtils;
import com.solraro.mifengtech.mmyueche.driver.AppTestCase;

import org.junit.Test;

import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J56: the driver's classes day by day, from the main screen's "任务更多". */
public class MoreTaskJobTest extends AppTestCase {

    /**
     * One class holding one order; its customer remark is long enough to be cut short in the list,
     * and the three remarks differ so a copied text shows which field it came from.
     */
    static final String DAY = "\"get_driver_all_classes_list\":{\"result_state\":0,\"result\":[{\"dt_id\":\"D1\",\"classes_id\":11,"
            + "\"classes_type\":1,\"send_time\":\"09:30\",\"start_area_name\":\"成都\",\"arrive_area_name\":\"绵阳\",\"line_type\":2,"
            + "\"total_ticket_num\":2,\"order_list\":[{\"order_id\":\"O1\",\"contacts_phone\":\"13911112222\",\"get_on_address\":\"成都北站\","
            + "\"get_down_address\":\"绵阳客运中心\",\"adult_num\":2,\"customer_remark\":\"请在北广场出口等候我们谢谢\","
            + "\"dispather_remark\":\"乘客带大件行李\",\"driver_remark\":\"已电话联系\"}]}]}";

    /** Logs in and opens the day list. */
    void openMoreTasks() {
        // DAY joins the main-screen replies in one JSON object, so both requests are answered by a
        // single call to answers.
        answers("{" + OrderQrCodeJobTest.classes("\"status\":1") + "," + DAY + "}");
        login(2);
        app.click("btn_task_more");
        assertEquals(MoreTaskActivity.class, app.top().getClass());
    }

    @Test
    public void showsTheClassesOfEachDay() {
        openMoreTasks();
        String today = DateUtils.formatTime(new Date().getTime());
        // The first list request asks for today, formatted with the same DateUtils.formatTime the
        // test uses, so a format change on either side fails here.
        assertEquals(today, backend.last("get_driver_all_classes_list").param("task_date"));
        assertTrue(app.shows("(今天)") && app.shows("成都") && app.shows("09:30"));
        // the day's orders unfold under the class
        assertFalse(app.shows("成都北站"));
        // The order row stays hidden until iv_folding unfolds the class.
        app.click("iv_folding");
        // The phone is masked to its first three and last four digits: 13911112222 shows as
        // 139****2222.
        assertTrue(app.shows("成都北站") && app.shows("139****2222") && app.shows("成人 * 2"));

        // no day before today; the next day can be gone back from
        assertFalse(app.view("ib_last").isEnabled());
        // Paging forward asks for DateUtils.afterDay(today); paging back asks for today again and
        // disables ib_last once more.
        app.click("ib_next");
        assertEquals(DateUtils.afterDay(today), backend.last("get_driver_all_classes_list").param("task_date"));
        assertTrue(app.shows("(明天)"));
        assertTrue(app.view("ib_last").isEnabled());
        app.click("ib_last");
        assertEquals(today, backend.last("get_driver_all_classes_list").param("task_date"));
        assertFalse(app.view("ib_last").isEnabled());
    }
}
