/*
 * Opens the finished order O1 (status 5) from the journey row on KcConfirmBillActivity. The first
 * test adds a fee of 5 and collects offline (pay_mode 2). It then waits on get_order_status, whose
 * list reply answers 5 first and 6 second, so the success message appears only once a later poll
 * reads 6. The second test strips cost_info from the order and checks that the page and its
 * offline button still show.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.register;

import com.solraro.mifengtech.mmyueche.driver.ui.NewMainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J33: the driver confirms the finished order's bill with an extra fee, collects offline and, once paid, goes home. */
public class ConfirmBillJobTest extends KcTestCase {

    @Test
    public void collectsOfflineUntilPaid() {
        loginKc("\"driver_order_info\":" + order("O1", 5) + ","
                + "\"get_order_status\":[{\"result_state\":0,\"result\":[{\"order_status\":5}]},{\"result_state\":0,\"result\":[{\"order_status\":6}]}],"
                + MAINPAGE.replace("\"order_sn\":\"\"", "\"order_sn\":\"O1\"").replace("\"order_status\":0", "\"order_status\":5"));
        app.click("ll_journey");
        assertEquals(KcConfirmBillActivity.class, app.top().getClass());
        assertTrue(app.shows("25.00"));
        app.type("et_attach_amount", "5");
        app.click("tv_offline_collection");
        assertEquals("2", backend.last("driver_confirm_order").param("pay_mode"));
        assertEquals("5", backend.last("driver_confirm_order").param("attach_amount"));
        // the order status is polled on a timer thread: wait for the answer that it is paid (a progress dialog comes first)
        for (int i = 0; i < 5 && !app.shows("操作成功，返回首页继续听单"); i++) {
            app.waitFor(2000);
        }
        assertTrue(app.shows("操作成功，返回首页继续听单"));
        app.click("btn_confirm");
        assertEquals(NewMainActivity.class, app.top().getClass());
    }

    @Test
    public void showsTheBillOfAnOrderWithoutCostInfo() {
        // The regex removes ,"cost_info":{...} up to the first closing brace, so it works only
        // while cost_info holds no nested object.
        loginKc("\"driver_order_info\":" + order("O1", 5).replaceAll(",\"cost_info\":\\{[^}]*\\}", "") + ","
                + MAINPAGE.replace("\"order_sn\":\"\"", "\"order_sn\":\"O1\"").replace("\"order_status\":0", "\"order_status\":5"));
        app.click("ll_journey");
        assertEquals(KcConfirmBillActivity.class, app.top().getClass());
        assertTrue(app.view("ll_page").isShown());
        assertTrue(app.view("tv_offline_collection").isShown());
    }
}
