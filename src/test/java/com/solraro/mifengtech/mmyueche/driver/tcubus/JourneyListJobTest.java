/*
 * Drives the tcubus driver from an empty task list, through the personal centre, into the journey
 * list. It then taps a journey's unpaid entry and checks what the unpaid-orders screen is handed.
 */
package com.solraro.mifengtech.mmyueche.driver.tcubus;

import com.solraro.mifengtech.mmyueche.driver.AppTestCase;
import com.solraro.mifengtech.mmyueche.driver.ui.intercitycar.UnPayOrderActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J75: the tcubus driver's journeys, from the personal centre, with the way to a journey's unpaid orders. */
public class JourneyListJobTest extends AppTestCase {

    @Test
    public void listsTheJourneysAndOpensTheUnpaidOrders() {
        // The unfinished-task list is answered empty, so the task screen has nothing to show. The
        // single journey carries one unpaid order, so the unpaid entry has something to open.
        answers("{\"get_driver_unfinish_task_list\":{\"result_state\":0,\"result\":[{\"tasks\":[]}]},"
                + "\"get_driver_journey_list\":{\"result_state\":0,\"result\":[{\"dt_id\":\"DT0\",\"classes_id\":\"KB0\",\"start_area_name\":\"新津\","
                + "\"arrive_area_name\":\"双流\",\"send_date\":\"2026-12-13\",\"send_time\":\"17:00\",\"plate_num\":\"川A23456\",\"income_amount\":\"120.00\","
                + "\"unpay_num\":1,\"classes_type\":1}]}}");
        login(4);
        // The back arrow on the task screen is the way to the personal centre, where ll_my_travel
        // is tapped next.
        app.click("iv_back");
        app.click("ll_my_travel");
        assertEquals(JourneyListActivity.class, app.top().getClass());
        assertEquals("4001", backend.last("get_driver_journey_list").param("driver_id"));
        assertTrue(app.shows("17:00定时班"));
        // The start area must come before the arrive area in the screen's text order, not merely
        // appear somewhere.
        assertTrue(app.texts().indexOf("新津") < app.texts().indexOf("双流"));
        assertTrue(app.shows("￥120.00"));
        assertTrue(app.shows("未支付 1"));

        app.click("ll_unpay");
        assertEquals(UnPayOrderActivity.class, app.top().getClass());
        assertEquals("DT0", app.top().getIntent().getStringExtra("dt_id"));
        assertEquals("17:00", app.top().getIntent().getStringExtra("order_send_time"));
    }
}
