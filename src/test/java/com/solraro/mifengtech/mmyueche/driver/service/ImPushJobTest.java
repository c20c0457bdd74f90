/*
 * Delivers a call_order message through V2TIMManager.receiveText and checks that GrabOrderActivity
 * opens with the fetched order. Then it sends the app home and repeats the push. The second push
 * must open the grab screen again and fetch the order info a second time.
 */
package com.solraro.mifengtech.mmyueche.driver.service;

import com.solraro.mifengtech.mmyueche.driver.AppTestCase;
import com.solraro.mifengtech.mmyueche.driver.ui.NewMainActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.register.GrabOrderActivity;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J23: an IM call-order push opens the grab screen, also when it arrives while the app is in the background. */
public class ImPushJobTest extends AppTestCase {

    /**
     * IM text body carrying business_type call_order and the order number CO1.
     */
    private static final String CALL_ORDER = "{\"business_type\":\"call_order\",\"call_order_sn\":\"CO1\"}";

    @Test
    public void aCallOrderPushOpensTheGrabScreen() {
        // get_tencent_config supplies the IM app id, user and signature, and can_receive 1 lets
        // the grab screen offer the order.
        answers("{\"driver_mainpage\":{\"result_state\":0,\"result\":[{\"driving_status\":1,\"total_order_amount\":0}]},"
                + "\"get_tencent_config\":{\"result_state\":0,\"result\":[{\"im_sdk_appid\":1400000000,\"im_userid\":\"KC001\",\"im_usersig\":\"sig\"}]},"
                + "\"driver_get_call_order_info\":{\"result_state\":0,\"result\":[{\"can_receive\":1,\"call_order_sn\":\"CO1\","
                + "\"auto_cancel_time\":15,\"localtion_info\":{\"get_on_address\":\"春熙路\"}}]}}");
        assertEquals(NewMainActivity.class, login(1).getClass());

        V2TIMManager.receiveText("admin", CALL_ORDER);
        app.settle();
        // The push made the app request driver_get_call_order_info and show its pick-up address.
        assertEquals(GrabOrderActivity.class, app.top().getClass());
        assertTrue(app.shows("春熙路"));
        assertEquals("CO1", backend.last("driver_get_call_order_info").param("call_order_sn"));

        // in the background the push brings the home screen back, which opens the grab screen
        app.click("iv_close");
        app.home();
        V2TIMManager.receiveText("admin", CALL_ORDER);
        app.settle();
        assertEquals(GrabOrderActivity.class, app.top().getClass());
        // Two requests prove the background push fetched the order again and did not reuse the
        // first screen.
        assertEquals(2, backend.requests("driver_get_call_order_info").size());
    }
}
