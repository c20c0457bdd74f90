/*
 * Turns the floating bubble on from the settings page, through its permission prompt, then leaves
 * the app and checks the bubble. With home switched to driving_status 0, a tap on the bubble must
 * send driver_offline with the driver's driver_sn.
 */
package com.solraro.mifengtech.mmyueche.driver.service;

import com.solraro.mifengtech.mmyueche.driver.AppTestCase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J20: with the bubble switched on in the settings, leaving the app shows the driver's status over other apps; a tap goes off duty. */
public class FloatingJobTest extends AppTestCase {

    /**
     * Home-page answer with the driving status filled in by String.format: 1 before the bubble is
     * tapped, 0 after.
     */
    private static final String MAINPAGE = "{\"driver_mainpage\":{\"result_state\":0,\"result\":[{\"driving_status\":%d,\"vehicle_id\":\"V1\",\"total_order_amount\":0}]}}";

    @Test
    public void theBubbleShowsTheStatusAndGoesOffDuty() {
        answers(String.format(MAINPAGE, 1));
        answers("{\"get_driver_info\":{\"result_state\":0,\"result\":[{\"name\":\"张建国\",\"driver_sn\":\"KC001\"}]}}");
        login(1);
        app.click("iv_back");
        app.click("ll_setting");
        app.tap("tb_floating");
        assertTrue(app.shows("需要开启悬浮窗权限"));
        app.click("btn_confirm");
        // Confirming the prompt leaves the switch on.
        assertTrue(app.shows("开启"));
        app.back();
        app.back();

        app.home();
        assertTrue(app.shows("听单中"));
        // The home answer is switched before the tap, so the refresh that follows going off duty
        // reads status 0.
        answers(String.format(MAINPAGE, 0));
        app.tap("floationg_layout");
        // driver_sn comes from the get_driver_info answer, KC001.
        assertEquals("KC001", backend.last("driver_offline").param("driver_sn"));
        assertTrue(app.shows("休息中"));
    }
}
