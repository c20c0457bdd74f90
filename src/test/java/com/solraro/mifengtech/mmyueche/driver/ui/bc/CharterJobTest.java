/*
 * Covers the charter driver's screens against scripted answers. The shift list is filtered by tab.
 * A task's detail screen accepts and completes the task through driver_travel_opt. The map
 * screen's slider moves a trip from pickup to destination. The personal centre lists finished
 * journeys. Where an endpoint is given an array of answers, the tests rely on each request taking
 * the next one in order. That is how get_task_info shows a new status after every operation.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.bc;

import com.solraro.mifengtech.mmyueche.driver.AppTestCase;
import com.solraro.mifengtech.mmyueche.driver.ui.personalCenter.PersonalCenterActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J76–J79: the charter driver's shifts, a task's detail and actions, the trip on the map, finished journeys. */
public class CharterJobTest extends AppTestCase {

    /**
     * These are the shared fields of one charter task, with no braces and no status. Callers
     * append a status and wrap the result: task() wraps it as a single-object result for
     * get_task_info and driver_travel_opt, and the list answers wrap it in an array themselves.
     */
    private static final String TASK = "\"driver_task_sn\":\"BCT1\",\"trip_type\":1,\"product_name\":\"商务包车\",\"sent_date_time\":\"2026-12-15 08:30\","
            + "\"get_on_address\":\"春熙路1号\",\"get_down_address\":\"双流机场T2\",\"plate_num\":\"川A34567\",\"vehicle_id\":\"V1\","
            + "\"contacts\":\"王女士\",\"contacts_phone\":\"13900000001\",\"plan_mileage\":\"25\"";

    private static String task(String more) {
        return "{\"result_state\":0,\"result\":{" + TASK + more + "}}";
    }

    @Test
    public void shiftListShowsTasksAndTheNewTag() {
        // There are two rows. Status 1 is listed as awaiting departure and status -5 as awaiting
        // acceptance, and the -5 row carries the new tag.
        answers("{\"get_driver_unfinish_task_list\":{\"result_state\":0,\"result\":[{" + TASK + ",\"status\":1},"
                + "{" + TASK + ",\"status\":-5}]}}");
        login(5);
        assertEquals(BcMainActivity.class, app.top().getClass());
        assertTrue(app.shows("待发车"));
        assertTrue(app.shows("待接收"));
        assertTrue(app.view("tv_new_tag").isShown());
        assertEquals("BC001", backend.last("get_driver_unfinish_task_list").param("driver_sn"));
        // Switching to the awaiting-acceptance tab reloads the list with type 2, and after that
        // the new tag is no longer shown.
        app.click("tv_awaiting_acceptance");
        assertEquals("2", backend.last("get_driver_unfinish_task_list").param("type"));
        assertFalse(app.shows("新"));
    }

    @Test
    public void detailAcceptsAndCompletesTheTask() {
        // get_task_info answers twice: first with status -5 and a remark, then with status 4 after
        // the acceptance. The single driver_travel_opt object answers the accept and the complete
        // calls alike.
        answers("{\"get_driver_unfinish_task_list\":{\"result_state\":0,\"result\":[{" + TASK + ",\"status\":-5}]},"
                + "\"get_task_info\":[" + task(",\"status\":-5,\"remark\":\"带儿童座椅\"") + "," + task(",\"status\":4") + "],"
                + "\"driver_travel_opt\":" + task(",\"status\":1") + "}");
        login(5);
        app.click("tv_get_on_address");
        assertEquals(BcTaskDetailActivity.class, app.top().getClass());
        assertTrue(app.shows("预估里程25公里"));
        assertTrue(app.shows("乘客备注"));
        assertTrue(app.shows("接收任务"));
        app.click("btn_task_status");
        assertTrue(app.shows("是否确认接收任务？"));
        app.click("btn_confirm");
        // Accepting sends the status being left, -5, as opt_type, together with the device
        // location as "longitude,latitude".
        assertEquals("-5", backend.last("driver_travel_opt").param("opt_type"));
        assertEquals("104.0668,30.5728", backend.last("driver_travel_opt").param("lon_lat"));
        assertTrue(app.shows("完成任务"));
        // At status 4 the answer has no remark, so the passenger remark row is gone.
        assertFalse(app.shows("乘客备注"));
        app.click("btn_task_status");
        app.click("btn_confirm");
        // Completing sends opt_type 3 and returns from the detail to the main screen.
        assertEquals("3", backend.last("driver_travel_opt").param("opt_type"));
        assertEquals(BcMainActivity.class, app.top().getClass());
    }

    @Test
    public void tripRunsFromPickupToDestinationWithTheSlider() {
        // get_task_info answers four times. Status 1 is for the detail. Statuses 2 and 3 are for
        // the map, with the next point of type 1 (pickup) and then type 3 (destination). Status 4
        // is for the detail again. driver_travel_opt answers with statuses 2, 3 and 4 in turn.
        answers("{\"get_driver_unfinish_task_list\":{\"result_state\":0,\"result\":[{" + TASK + ",\"status\":1}]},"
                + "\"get_task_info\":[" + task(",\"status\":1") + "," + task(",\"status\":2,\"will_goto_point\":{\"type\":1,\"address\":\"春熙路1号\",\"lon_lat\":\"104.08,30.66\"}")
                + "," + task(",\"status\":3,\"will_goto_point\":{\"type\":3,\"address\":\"双流机场T2\",\"lon_lat\":\"103.95,30.57\"}") + "," + task(",\"status\":4") + "],"
                + "\"driver_travel_opt\":[" + task(",\"status\":2") + "," + task(",\"status\":3") + "," + task(",\"status\":4") + "]}");
        login(5);
        app.click("tv_get_on_address");
        app.click("btn_task_status");
        app.click("btn_confirm");
        // From status 1 the detail's action sends opt_type 1 and opens the map instead of staying
        // on the detail.
        assertEquals("1", backend.last("driver_travel_opt").param("opt_type"));
        assertEquals(BcMapActivity.class, app.top().getClass());
        assertTrue(app.shows("上车点"));
        assertTrue(app.shows("已接到乘客"));
        app.slide("slide_rail");
        assertEquals("2", backend.last("driver_travel_opt").param("opt_type"));
        assertTrue(app.shows("到达目的地"));
        assertTrue(app.shows("双流机场T2"));
        app.slide("slide_rail");
        // The third slide is checked by the request count. The trip then returns to the detail
        // with status 4.
        assertEquals(3, backend.requests("driver_travel_opt").size());
        assertEquals(BcTaskDetailActivity.class, app.top().getClass());
        assertTrue(app.shows("完成任务"));
    }

    @Test
    public void finishedJourneysAreListed() {
        answers("{\"get_driver_finish_task_list\":{\"result_state\":0,\"result\":[{\"sent_date_time\":\"2026-12-14 09:00\",\"use_days\":1,"
                + "\"plate_num\":\"川A34567\",\"get_on_address\":\"春熙路1号\",\"get_down_address\":\"青城山景区\"}]}}");
        login(5);
        app.click("iv_back");
        assertEquals(PersonalCenterActivity.class, app.top().getClass());
        app.click("ll_my_travel");
        assertEquals(BcJourneyListActivity.class, app.top().getClass());
        assertTrue(app.shows("青城山景区"));
        // The page index travels inside the request's common_param object, not as a plain param,
        // and the first page is "1".
        assertEquals("1", backend.last("get_driver_finish_task_list").json.getJSONObject("common_param").getString("page_index"));
    }
}
