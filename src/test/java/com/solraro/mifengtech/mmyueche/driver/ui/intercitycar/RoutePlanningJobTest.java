/*
 * Tests route planning, reached from a class's order list through ll_valetorder. In the first test
 * the driver boards the waiting passenger and finishes the class; get_waitfor_ride_order_list has
 * two replies, before and after boarding, the second with no orders and only the destination left
 * in navigations. The second test gives orders lacking source, check_status, amounts or
 * coordinates and checks only that the screen opens and shows the boarding address.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar;

import com.solraro.mifengtech.mmyueche.driver.AppTestCase;
import com.solraro.mifengtech.mmyueche.driver.ui.IntercityCarMainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J45: route planning from a class's order list: board the waiting passenger, then finish the class. */
public class RoutePlanningJobTest extends AppTestCase {

    @Test
    public void boardsThePassengerThenFinishesTheClass() {
        // The boarding and finishing replies are plain objects, so every call to them gets the
        // same answer.
        answers("{" + CheckInMessageJobTest.CLASSES + "," + CheckInMessageJobTest.ORDERS + ","
                + "\"get_waitfor_ride_order_list\":[{\"result_state\":0,\"result\":{\"line_type\":1,"
                + "\"orders\":[{\"order_id\":\"O1\",\"pay_type\":3,\"check_status\":1,\"source\":2,\"riding_status\":0,\"adult_num\":1,"
                + "\"amount\":\"45.00\",\"contacts_phone\":\"13911112222\",\"get_on_address\":\"成都北站\",\"get_down_address\":\"绵阳站\"}],"
                + "\"navigations\":[{\"order_id\":\"O1\",\"address\":\"成都北站\",\"latitude\":\"30.69\",\"longitude\":\"104.07\"}]}},"
                + "{\"result_state\":0,\"result\":{\"line_type\":1,\"orders\":[],"
                + "\"navigations\":[{\"order_id\":\"O1\",\"address\":\"绵阳站\",\"latitude\":\"31.46\",\"longitude\":\"104.68\"}]}}],"
                + "\"affirm_passenger_get_on\":{\"result_state\":0,\"result\":{}},"
                + "\"driver_finish_classes\":{\"result_state\":0,\"result\":\"\"}}");
        login(2);
        app.click("tv_start_area_name");
        app.click("ll_valetorder");
        assertEquals(RoutePlanningGetOnActivity.class, app.top().getClass());
        // the first location fix loads the waiting passengers, sent with the driver's position
        assertEquals("104.0668,30.5728", backend.last("get_waitfor_ride_order_list").param("long_lat"));
        assertEquals("C1", backend.last("get_waitfor_ride_order_list").param("classes_id"));
        assertTrue(app.shows("成都北站"));

        // On this screen btn_pay confirms boarding for O1; the reload then returns no orders and
        // the screen offers 完成任务.
        app.click("btn_pay");
        assertEquals("O1", backend.last("affirm_passenger_get_on").param("order_id"));
        assertTrue(app.shows("完成任务"));

        // tv_arrive finishes the class by its dt_id D1 and returns to the main screen.
        app.click("tv_arrive");
        assertEquals("D1", backend.last("driver_finish_classes").param("dt_id"));
        assertEquals(IntercityCarMainActivity.class, app.top().getClass());
    }

    @Test
    public void ordersLackingSourceCheckStatusOrCoordinatesAreShown() {
        // O1 lacks source and check_status, O2 lacks amount, phone and addresses, and the
        // navigation has no coordinates; the screen must still open.
        answers("{" + CheckInMessageJobTest.CLASSES + "," + CheckInMessageJobTest.ORDERS + ","
                + "\"get_waitfor_ride_order_list\":{\"result_state\":0,\"result\":{\"line_type\":1,"
                + "\"orders\":[{\"order_id\":\"O1\",\"pay_type\":3,\"riding_status\":0,\"adult_num\":1,"
                + "\"amount\":\"45.00\",\"contacts_phone\":\"13911112222\",\"get_on_address\":\"成都北站\",\"get_down_address\":\"绵阳站\"},"
                + "{\"order_id\":\"O2\",\"pay_type\":3,\"source\":2,\"riding_status\":0,\"adult_num\":1,\"get_on_site_enter_datetime\":\"2026-12-15 09:00:00\"}],"
                + "\"navigations\":[{\"order_id\":\"O1\",\"address\":\"成都北站\"}]}}}");
        login(2);
        app.click("tv_start_area_name");
        app.click("ll_valetorder");
        assertEquals(RoutePlanningGetOnActivity.class, app.top().getClass());
        // Only that the screen opens and shows O1's boarding address is checked.
        assertTrue(app.shows("成都北站"));
    }
}
