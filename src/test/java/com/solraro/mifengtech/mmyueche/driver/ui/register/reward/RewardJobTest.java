/*
 * Opens a reward activity from the list, then its detail, then its task list. Each screen's
 * request is checked for the key it used: the detail asks by job_sn J1 and the task list by
 * activity_sn A1.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.register.reward;

import com.solraro.mifengtech.mmyueche.driver.ui.register.KcTestCase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J38: the driver opens a reward activity from the list, reads its rewards and its task list. */
public class RewardJobTest extends KcTestCase {

    @Test
    public void opensAnActivityAndItsTasks() {
        String activity = "{\"activity_sn\":\"A1\",\"job_sn\":\"J1\",\"activity_name\":\"周末冲单奖\",\"activity_type\":2,"
                + "\"activity_start_date\":\"2026-12-19\",\"activity_end_date\":\"2026-12-20\",\"job_status\":1,"
                + "\"rewards_detail\":[{\"condition\":\"20\",\"rewards\":\"50\"}]}";
        // The detail answer reuses the list record, with job_status changed to 2 and a target of
        // 20 with 8 done added. The join-detail answer has activity_type 8 and an invite list
        // whose register time the task list must show.
        loginKc("\"kc_driver_can_join_activity\":{\"result_state\":0,\"result\":[" + activity + "]},"
                + "\"kc_driver_activity_info\":{\"result_state\":0,\"result\":[" + activity.replace("\"job_status\":1", "\"job_status\":2,\"job_target\":20,\"finish_num\":8") + "]},"
                + "\"kc_driver_activity_join_detail\":{\"result_state\":0,\"result\":[{\"activity_type\":8,"
                + "\"invite_list\":[{\"driver_phone\":\"13911112222\",\"register_datetime\":\"2026-12-12 10:00\"}]}]}");
        app.click("tv_reward");
        assertEquals(RewardListActivity.class, app.top().getClass());
        assertTrue(app.shows("周末冲单奖"));
        app.click("tv_activity_name");
        assertEquals(RewardDetailActivity.class, app.top().getClass());
        assertTrue(app.shows("周末冲单奖"));
        // The detail is fetched by job_sn, not activity_sn.
        assertEquals("J1", backend.last("kc_driver_activity_info").param("job_sn"));
        app.click("ll_task_detail");
        assertEquals(TaskListActivity.class, app.top().getClass());
        // The task list is fetched by activity_sn, so the two screens use different keys of the
        // same record.
        assertEquals("A1", backend.last("kc_driver_activity_join_detail").param("activity_sn"));
        assertTrue(app.shows("2026-12-12 10:00"));
    }
}
