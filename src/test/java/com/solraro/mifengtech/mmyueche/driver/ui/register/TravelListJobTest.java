/*
 * One trip record answers both the journey list and the journey detail, and order_amount_detail
 * gives its price breakdown. The test opens the trip from the list and lowers the base amount from
 * 32.00 to 28. It then checks the success toast, the edit_order_price parameters, and the return
 * to the finished-order screen.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.register;

import com.solraro.mifengtech.mmyueche.driver.ui.order.EditPriceActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.order.FinishOrderActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J34: the driver opens a finished trip from the trip list and edits its price. */
public class TravelListJobTest extends KcTestCase {

    @Test
    public void editsAFinishedTripsPrice() {
        // order_status 6 and can_edit_price 1 are the record the finished screen is opened with;
        // the test then clicks tv_edit_price on it.
        String trip = "{\"order_sn\":\"O9\",\"order_status\":6,\"use_time\":\"2026-12-14 09:30\",\"get_on_address\":\"王府井\","
                + "\"get_down_address\":\"北京站\",\"total_amount\":\"32.00\",\"can_edit_price\":1,\"customer_phone_number_four_digits\":\"5678\"}";
        loginKc("\"driver_journey_list\":{\"result_state\":0,\"result\":[" + trip + "]},"
                + "\"driver_journey_info\":{\"result_state\":0,\"result\":[" + trip + "]},"
                + "\"order_amount_detail\":{\"result_state\":0,\"result\":[{\"base_amount\":\"32.00\",\"attach_amount\":\"0\"}]}");
        app.click("ll_xc");
        assertEquals(TravelListActivity.class, app.top().getClass());
        assertTrue(app.shows("北京站"));
        // The trip is opened by clicking the pickup address in its row.
        app.click("tv_get_on_address");
        assertEquals(FinishOrderActivity.class, app.top().getClass());
        assertTrue(app.shows("32.00"));
        app.click("tv_edit_price");
        assertEquals(EditPriceActivity.class, app.top().getClass());
        app.type("et_new_base_amount", "28");
        app.click("btn_confirm");
        assertEquals("修改成功!", app.toast());
        // The amount is sent exactly as typed, "28", not padded to two decimals.
        assertEquals("28", backend.last("edit_order_price").param("amount"));
        assertEquals("O9", backend.last("edit_order_price").param("order_sn"));
        assertEquals(FinishOrderActivity.class, app.top().getClass());
    }
}
