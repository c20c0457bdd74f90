/*
 * Covers the tcubus flow of ordering on a passenger's behalf: from the task list the driver opens
 * DriverCreateOrderActivity, picks two adults, and creates order O9 for 2 × 15.00 = 30.00. The
 * driver then reaches DriverCreateOrderPayActivity and starts an Alipay payment. The stubbed
 * answers supply the task, the class with its boarding and drop-off sites, the order and the
 * payment string.
 */
package com.solraro.mifengtech.mmyueche.driver.tcubus;

import com.solraro.mifengtech.mmyueche.driver.AppTestCase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J71: the tcubus driver orders for a passenger from a task's order list and goes on to pay (answers unpaid here). */
public class DriverCreateOrderJobTest extends AppTestCase {

    @Test
    public void ordersForAPassengerAndPays() {
        // is_replace_customer 1 in the task info makes the order-for-a-passenger entry visible. S1
        // is the default boarding site, and S3 is the default drop-off site at 15.00 per adult.
        answers("{\"get_driver_unfinish_task_list\":{\"result_state\":0,\"result\":[{\"tasks\":[{\"dt_id\":\"DT1\",\"classes_id\":\"KB1\",\"status\":1,\"start_area_name\":\"双流\"}]}]},"
                + "\"get_task_info\":{\"result_state\":0,\"result\":[{\"dt_id\":\"DT1\",\"is_replace_customer\":1}]},"
                + "\"get_classes_info_driver\":{\"result_state\":0,\"result\":[{\"classes_id\":\"KB1\",\"start_area_name\":\"双流\",\"arrive_area_name\":\"新津\","
                + "\"send_time\":\"09:00\",\"price\":\"15.00\",\"sell_num\":\"13\",\"is_auth_autonym\":0,\"baby_sell_num\":2,\"is_sell_children_ticket\":0,\"site_list\":["
                + "{\"site_id\":\"S1\",\"site_name\":\"双流客运站\",\"site_type\":1,\"is_default_choose\":1},{\"site_id\":\"S3\",\"site_name\":\"新津汽车站\",\"site_type\":2}]}]},"
                + "\"driver_get_arrive_site_info\":{\"result_state\":0,\"result\":[{\"site_list\":[{\"site_id\":\"S3\",\"site_name\":\"新津汽车站\",\"site_type\":2,\"is_default_choose\":1,\"sell_num\":12,\"adult_price\":\"15.00\"}]}]},"
                + "\"driver_create_order\":{\"result_state\":0,\"result\":[{\"order_id\":\"O9\",\"need_pay\":1}]},"
                + "\"driver_order_info\":{\"result_state\":0,\"result\":[{\"order_id\":\"O9\",\"start_area_name\":\"双流\",\"arrive_area_name\":\"新津\",\"actual_amount\":\"30.00\"}]},"
                + "\"driver_order_pay\":{\"result_state\":0,\"result\":[{\"detail\":\"app_id=2021&biz_content=O9\"}]}}");
        // Login type 4 opens the tcubus home with its task list.
        login(4);
        app.click("tv_route");
        // A width above zero shows the entry has been laid out visibly.
        assertTrue(app.view("ll_replace_customer").getWidth() > 0);
        app.click("ll_replace_customer");
        assertEquals(DriverCreateOrderActivity.class, app.top().getClass());
        assertEquals("DT1", backend.last("get_classes_info_driver").param("dt_id"));
        assertTrue(app.shows("双流客运站"));
        assertTrue(app.shows("新津汽车站"));

        app.click("btn_pay");
        // Paying with no passengers is refused with a toast, and no order is created.
        assertEquals("请选择乘车人数量", app.toast());
        app.click("iv_adult_plus");
        app.click("iv_adult_plus");
        // A second passes before btn_pay is pressed again.
        app.waitFor(1000);
        app.click("btn_pay");
        // Two presses of the plus button give adult_num 2, with the default sites S1 and S3.
        assertEquals("2", backend.last("driver_create_order").param("adult_num"));
        assertEquals("S1", backend.last("driver_create_order").param("get_on_site_id"));
        assertEquals("S3", backend.last("driver_create_order").param("get_down_site_id"));
        assertEquals("13800000004", backend.last("driver_create_order").param("passenger_phone"));
        // 2 adults at the arrive-site adult_price 15.00 make 30.00.
        assertEquals("30.00", backend.last("driver_create_order").param("total_amount"));

        assertEquals(DriverCreateOrderPayActivity.class, app.top().getClass());
        // The pay screen shows actual_amount 30.00 from driver_order_info.
        assertTrue(app.shows("确认支付¥30.00"));
        app.waitFor(1000);
        app.click("btn_pay");
        assertEquals("O9", backend.last("driver_order_pay").param("order_id"));
        // pay_type 8 is the value sent for this Alipay payment.
        assertEquals("8", backend.last("driver_order_pay").param("pay_type"));
        // the Alipay SDK answers from its own thread: no wallet app here, so it answers unpaid
        for (int i = 0; i < 150 && !"支付失败".equals(app.toast()); i++) {
            app.waitFor(100);
        }
        assertEquals("支付失败", app.toast());
        // A failed payment leaves the driver on the pay screen.
        assertEquals(DriverCreateOrderPayActivity.class, app.top().getClass());
    }
}
