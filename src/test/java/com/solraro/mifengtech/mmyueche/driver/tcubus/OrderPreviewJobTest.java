/*
 * Opens a running task's order distribution from the task list and checks the summary, the
 * per-stop counts and the alighting stop. It then taps the boarding stop's voice button and checks
 * the play request and that the button ends up disabled.
 */
package com.solraro.mifengtech.mmyueche.driver.tcubus;

import com.solraro.mifengtech.mmyueche.driver.AppTestCase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J72: the tcubus driver looks at a task's order distribution and plays a stop's boarding voice. */
public class OrderPreviewJobTest extends AppTestCase {

    @Test
    public void showsTheDistributionAndPlaysTheStopVoice() {
        // S1 is the boarding stop with both voice flags set, which the iv_voice tap below plays.
        // The alighting stop S3 has neither flag. The seat matrix gives the screen a layout to
        // draw.
        answers("{\"get_driver_unfinish_task_list\":{\"result_state\":0,\"result\":[{\"tasks\":[{\"dt_id\":\"DT1\",\"classes_id\":\"KB1\",\"status\":1,\"start_area_name\":\"双流\"}]}]},"
                + "\"get_task_info\":{\"result_state\":0,\"result\":[{\"dt_id\":\"DT1\"}]},"
                + "\"task_order_distribute\":{\"result_state\":0,\"result\":[{\"task_name\":\"双流-新津 09:00\",\"total_ticket_num\":3,\"adult_num\":2,\"children_num\":1,\"site_list\":["
                + "{\"site_id\":\"S1\",\"site_name\":\"双流客运站\",\"site_time\":\"09:00\",\"site_type\":1,\"get_on_ticket_num\":2,\"check_ticket_num\":1,\"is_has_voice_device\":1,\"is_can_play_get_on_voice\":1},"
                + "{\"site_id\":\"S3\",\"site_name\":\"新津汽车站\",\"site_time\":\"10:00\",\"site_type\":2,\"get_off_ticket_num\":3}],"
                + "\"seat_info\":{\"rage\":{\"x\":3,\"y\":2},\"matrix\":[{\"no\":\"1\",\"x\":1,\"y\":1,\"type\":1,\"sell_status\":2}]}}]}}");
        login(4);
        // tv_route opens the task's order list, where ll_preview leads to the distribution screen.
        app.click("tv_route");
        app.click("ll_preview");
        assertEquals(OrderPreviewActivity.class, app.top().getClass());
        assertEquals("DT1", backend.last("task_order_distribute").param("dt_id"));
        assertTrue(app.shows("双流-新津 09:00"));
        // The summary is built from adult_num 2 and children_num 1, which together make the three
        // tickets.
        assertTrue(app.shows("( 成人*2 儿童*1)"));
        assertTrue(app.shows("上2人 检票1人"));
        assertTrue(app.shows("新津汽车站 10:00"));

        app.click("iv_voice");
        assertEquals("S1", backend.last("play_get_on_voice").param("site_id"));
        assertEquals("DT1", backend.last("play_get_on_voice").param("dt_id"));
        // Once the play request has been sent, the button is left disabled.
        assertFalse(app.view("iv_voice").isEnabled());
    }
}
