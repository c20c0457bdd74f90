/*
 * Starts at the personal centre's trip list, InterCityCarOrderActivity, and opens a trip's unpaid
 * orders in UnPayOrderActivity. An order there is checked, cancelled or paid. openUnpaid gives the
 * shared setup and checks that the list was fetched with the trip's class and dt ids. Each test
 * then acts on one order row, confirms its dialog where there is one, and reads the request sent.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar;

import com.solraro.mifengtech.mmyueche.driver.AppTestCase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J60: the driver's trips from the personal centre, and a trip's unpaid orders: check, cancel or pay. */
public class InterCityCarOrderJobTest extends AppTestCase {

    /**
     * There is one finished trip with one unpaid order. U1 has two passengers and both pay and
     * cancel buttons. U2 only has view_cancel, so it offers cancel alone.
     */
    static final String TRIPS = "\"get_driver_journey_list\":{\"result_state\":0,\"result\":[{\"classes_id\":\"C9\",\"dt_id\":\"D9\","
            + "\"classes_type\":1,\"send_time\":\"08:00\",\"send_date\":\"2026-12-13\",\"start_area_name\":\"成都\",\"arrive_area_name\":\"绵阳\","
            + "\"line_type\":2,\"plate_num\":\"川A12345\",\"unpay_num\":1,\"check_ticket_num\":3,\"classes_status_show\":\"已完成\"}]},"
            + "\"get_unpay_order_list\":{\"result_state\":0,\"result\":[{\"order_id\":\"U1\",\"contacts_phone\":\"13955556666\",\"amount\":\"60.00\","
            + "\"adult_num\":2,\"view_pay\":1,\"view_cancel\":1,\"source\":1,\"check_status\":1,\"passenger_list\":["
            + "{\"name\":\"张三\",\"check_code\":\"K1\",\"type\":1},{\"name\":\"李四\",\"check_code\":\"K2\",\"type\":1}]},"
            + "{\"order_id\":\"U2\",\"contacts_phone\":\"13977778888\",\"amount\":\"45.00\",\"adult_num\":1,\"view_cancel\":1,\"check_status\":1}]}";

    /** Logs in and opens the unpaid orders of the first trip. */
    void openUnpaid() {
        // OrderQrCodeJobTest.classes builds the main screen's class list with the given status
        // field.
        answers("{" + OrderQrCodeJobTest.classes("\"status\":1") + "," + TRIPS + "}");
        login(2);
        app.click("iv_back");
        app.click("ll_my_travel");
        assertEquals(InterCityCarOrderActivity.class, app.top().getClass());
        assertTrue(app.shows("08:00定时班") && app.shows("已完成") && app.shows("未支付 1"));
        // The start area is shown before the arrival area in the screen's text order.
        assertTrue(app.texts().indexOf("成都") < app.texts().indexOf("绵阳"));
        app.click("ll_unpay");
        assertEquals(UnPayOrderActivity.class, app.top().getClass());
        assertEquals("C9", backend.last("get_unpay_order_list").param("classes_id"));
        assertEquals("D9", backend.last("get_unpay_order_list").param("dt_id"));
        assertTrue(app.shows("13955556666") && app.shows("¥60.00"));
        assertFalse(app.shows("送达") || app.shows("退件"));
    }

    @Test
    public void cancelsOrPaysAnUnpaidOrder() {
        openUnpaid();
        // the second order is reached below the first
        app.click("btn_cancel", 1);
        assertTrue(app.shows("取消后订单将无法正常支付，是否确认？"));
        app.click("btn_confirm");
        assertEquals("U2", backend.last("order_cancel").param("order_id"));
        assertEquals("取消成功!", app.toast());

        // Only U1 has view_pay, so the single pay button belongs to it. Opening the pay screen
        // fetches that order's info.
        app.click("btn_pay");
        assertEquals(ValetOrderPayActivity.class, app.top().getClass());
        assertEquals("U1", backend.last("get_order_info").param("order_id"));
    }

    @Test
    public void checksEveryPassengerOfTheOrder() {
        openUnpaid();
        app.click("btn_confirm");
        assertTrue(app.shows("确认验票后，乘客将自动验票成功,是否确认？"));
        app.click("btn_confirm");
        // Checking the order sends every passenger's code, joined with commas in list order, here
        // K1 and K2.
        assertEquals("K1,K2", backend.last("check_ticket").param("check_code"));
        assertEquals("验票成功!", app.toast());
    }
}
