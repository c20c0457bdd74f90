/*
 * Tests ordering for a passenger from a class's order list. openValetOrder logs in and reaches the
 * order screen, and tapSeat and pay drive the seat map and the pay button. The backend's last
 * requests show what was sent. The first test places a full order. The second walks the seat rules
 * in turn, and each step rests on the seats and passenger counts the steps before it left.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar;

import android.view.View;

import com.solraro.mifengtech.mmyueche.driver.AppTestCase;

import org.junit.Test;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J46: an order for a passenger from a class's order list, with a seat; the seat-selection rules it rests on. */
public class ValetOrderJobTest extends AppTestCase {

    /** A class with a 2 x 3 seat map: the driver (1,1), the front seat (2,1) and two back seats. */
    static final String CLASS_INFO = "\"get_classes_info_driver\":{\"result_state\":0,\"result\":{\"start_area_name\":\"成都\",\"arrive_area_name\":\"绵阳\","
            + "\"send_time\":\"09:30\",\"price\":\"45\",\"sell_num\":\"5\",\"is_auth_autonym\":0,\"is_sell_children_ticket\":1,\"is_choose_seat\":1,\"baby_sell_num\":2,"
            + "\"payment_code_button\":1,\"product_type\":1,"
            + "\"site_list\":[{\"site_id\":\"S1\",\"site_name\":\"成都北站\",\"site_type\":1,\"is_default_choose\":1}],"
            + "\"seat_info\":{\"rage\":{\"x\":2,\"y\":3},\"matrix\":[{\"x\":1,\"y\":1,\"type\":0},"
            + "{\"x\":2,\"y\":1,\"type\":1,\"no\":\"1\",\"sell_status\":1},{\"x\":1,\"y\":2,\"type\":2,\"no\":\"2\",\"sell_status\":1},"
            + "{\"x\":2,\"y\":2,\"type\":2,\"no\":\"3\",\"sell_status\":2}]}}},"
            + "\"driver_get_arrive_site_info\":{\"result_state\":0,\"result\":{\"site_list\":[{\"site_id\":\"S9\",\"site_name\":\"绵阳站\","
            + "\"site_type\":2,\"is_default_choose\":1,\"sell_num\":5,\"adult_price\":\"45\",\"baby_price\":\"30\"}]}}";

    /**
     * Logs in with login type 2 and opens the first class. The replies must already be set with
     * answers.
     */
    void openValetOrder() {
        login(2);
        app.click("tv_start_area_name");
        // The entry must have a laid-out width before the click. A zero-width view would leave it
        // unreachable by a finger even if a click reached it.
        assertTrue(app.view("ll_dkxd").getWidth() > 0);
        app.click("ll_dkxd");
        assertEquals(ValetOrderActivity.class, app.top().getClass());
    }

    /** Taps 支付 a second after the last tap: the screen takes one tap a second. */
    void pay() {
        // The one-second wait keeps this tap out of the same second as the tap before it.
        app.waitFor(1000);
        app.click("btn_pay");
    }

    /**
     * Seats have no ids and are found by their "x,y" tag. settle lets the toast and seat state
     * finish updating before the caller's next assertion.
     */
    void tapSeat(String xy) {
        app.window().findViewWithTag(xy).performClick();
        app.settle();
    }

    @Test
    public void ordersForAPassengerAndGoesToPayment() {
        answers("{" + CheckInMessageJobTest.CLASSES + "," + CheckInMessageJobTest.ORDERS + "," + CLASS_INFO + ","
                + "\"driver_create_order\":{\"result_state\":0,\"result\":{\"order_id\":\"O7\",\"need_pay\":1}},"
                + "\"get_order_info\":{\"result_state\":0,\"result\":{\"amount\":\"45.00\",\"send_time\":\"09:30\"}}}");
        openValetOrder();
        // Arrival sites are asked for from S1, the only boarding site in CLASS_INFO and the one
        // marked is_default_choose.
        assertEquals("S1", backend.last("driver_get_arrive_site_info").param("site_id"));
        assertTrue(app.shows("成都北站"));
        assertTrue(app.shows("绵阳站"));

        // One adult and seat 1,2 make a valid order. The seat's no field is "2", and seat_no
        // carries that number rather than the seat's position. The only arrival site, S9, is
        // preselected, so no tap is needed for it.
        app.click("iv_adult_plus");
        tapSeat("1,2");
        pay();
        Backend.Request order = backend.last("driver_create_order");
        assertEquals("1", order.param("adult_num"));
        assertEquals("2", order.param("seat_no"));
        assertEquals("S1", order.param("get_on_site_id"));
        assertEquals("S9", order.param("get_down_site_id"));
        // Nothing on this screen was typed, so the passenger phone comes from the account login(2)
        // sets up.
        assertEquals("13800000002", order.param("passenger_phone"));
        assertEquals("下单成功!", app.toast());
        assertEquals(ValetOrderPayActivity.class, app.top().getClass());
        // Exactly one 微信支付 label, so a payment option listed twice fails.
        assertEquals(1, java.util.Collections.frequency(app.texts(), "微信支付"));
        // The pay screen loads the order by the order_id, O7, from driver_create_order's reply.
        assertEquals("O7", backend.last("get_order_info").param("order_id"));
    }

    @Test
    public void seatsFollowThePassengerCount() {
        answers("{" + CheckInMessageJobTest.CLASSES + "," + CheckInMessageJobTest.ORDERS + "," + CLASS_INFO + "}");
        openValetOrder();
        app.click("iv_adult_plus");
        // an order needs a seat for each passenger
        pay();
        assertEquals("还有乘客未选择座位!", app.toast());
        // null means no order request was sent at all, not just a failed one.
        assertNull(backend.last("driver_create_order"));

        // no more seats than passengers; a tapped seat is let go by a second tap
        tapSeat("1,2");
        // With one adult, 1,2 is held and 2,1 is refused because two seats would exceed one
        // passenger. The second tap on 1,2 then lets it go, leaving no seat held.
        tapSeat("2,1");
        assertEquals("所选座位数不能大于乘车人数量", app.toast());
        tapSeat("1,2");

        // a child may be seated in front only with a warning
        app.click("iv_children_plus");
        // Now there is one adult, one child and no seat held. The front seat 2,1 (type 1) gives
        // the child warning, and the later steps treat the seat as still held.
        tapSeat("2,1");
        assertEquals("儿童不能坐副驾!", app.toast());

        // a sold seat takes no taps; fewer passengers let go of the last seats picked
        assertTrue(!app.window().findViewWithTag("2,2").isEnabled());
        tapSeat("1,2");
        // At this point 2,1 and then 1,2 are held for two passengers. Dropping the child leaves
        // one passenger, so the last seat picked, 1,2, is let go and only the front seat's number
        // 1 is sent.
        app.click("iv_children_subtract");
        pay();
        assertEquals("1", backend.last("driver_create_order").param("seat_no"));
    }
}
