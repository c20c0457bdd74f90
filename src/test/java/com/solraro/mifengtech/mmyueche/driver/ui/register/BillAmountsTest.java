/*
 * Sets pricing mode 2 on both the order and the main page, then opens TaxiConfirmBillActivity from
 * the journey row. It tries online collection three times: empty fare, fare 0, and fare 36.5 with
 * an extra 8. The first two stop at a toast and send no driver_confirm_order; the third sends the
 * amounts as typed with pay_mode 1.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.register;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The metered bill (pricing mode 2): online collection needs a fare above 0; offline collection may leave it blank. */
public class BillAmountsTest extends KcTestCase {

    @Test
    public void onlineCollectionNeedsAPositiveFare() {
        // The replace calls turn the main page's empty order into O1 at status 5 with
        // order_pricing_mode 2. Each needs its exact text in MAINPAGE, or it silently leaves the
        // fixture unchanged.
        loginKc("\"driver_order_info\":" + order("O1", 5).replace("\"pricing_mode\":1", "\"pricing_mode\":2") + ","
                + MAINPAGE.replace("\"order_sn\":\"\"", "\"order_sn\":\"O1\"").replace("\"order_status\":0", "\"order_status\":5")
                .replace("\"order_pricing_mode\":1", "\"order_pricing_mode\":2"));
        app.click("ll_journey");
        assertEquals(TaxiConfirmBillActivity.class, app.top().getClass());

        app.click("tv_online_collection");
        assertEquals("请输入乘车金额", app.toast());
        app.type("et_taxi_amount", "0");
        app.click("tv_online_collection");
        assertEquals("乘车金额必须大于0", app.toast());
        assertEquals(0, backend.requests("driver_confirm_order").size());

        app.type("et_taxi_amount", "36.5");
        app.type("et_attach_amount", "8");
        app.click("tv_online_collection");
        // Amounts go out as typed text, so 36.5 is not padded to 36.50.
        assertEquals("36.5", backend.last("driver_confirm_order").param("taxi_amount"));
        assertEquals("8", backend.last("driver_confirm_order").param("attach_amount"));
        assertEquals("1", backend.last("driver_confirm_order").param("pay_mode"));
    }
}
