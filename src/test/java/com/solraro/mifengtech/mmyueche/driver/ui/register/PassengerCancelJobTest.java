/*
 * Logs in an express driver and then delivers an IM text from admin whose business_type is
 * cancel_order_push for order O1. The cancel screen must appear, confirming must send
 * comfirm_order_cancel_info with that order_sn, and the app must return to the main screen.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.register;

import com.solraro.mifengtech.mmyueche.driver.ui.NewMainActivity;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J31: the passenger cancels the order; the pushed notice asks the driver to confirm, and the confirmation is sent. */
public class PassengerCancelJobTest extends KcTestCase {

    @Test
    public void confirmsThePassengersCancel() {
        loginKc("");
        V2TIMManager.receiveText("admin", "{\"business_type\":\"cancel_order_push\",\"order_sn\":\"O1\"}");
        // settle lets the pushed message reach the app and open its screen before anything is
        // checked.
        app.settle();
        assertEquals(CancelOrderActivity.class, app.top().getClass());
        assertTrue(app.shows("乘客申请取消订单，是否同意？"));
        app.click("btn_confirm");
        // Matched by the exact key comfirm_order_cancel_info, spelled as the request is recorded.
        assertEquals("O1", backend.last("comfirm_order_cancel_info").param("order_sn"));
        assertEquals(NewMainActivity.class, app.top().getClass());
    }
}
