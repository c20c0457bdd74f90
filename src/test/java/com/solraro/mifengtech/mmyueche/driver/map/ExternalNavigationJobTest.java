/*
 * Follows a driver on trip ORD1 through the trip menu's other-navigation choices. Choosing Baidu
 * leaves the app with an intent, read from app.left, aimed at the Baidu Map package and the
 * pick-up address. Choosing Tencent opens TencentCustomNav with the pick-up coordinates.
 */
package com.solraro.mifengtech.mmyueche.driver.map;

import android.content.Intent;

import com.solraro.mifengtech.mmyueche.driver.AppTestCase;
import com.solraro.mifengtech.mmyueche.driver.tencent.TencentCustomNav;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J25: on a trip the driver navigates with Baidu Map (another app) or with the in-app Tencent navigation. */
public class ExternalNavigationJobTest extends AppTestCase {

    @Test
    public void navigateToThePickUpPoint() {
        // driving_status 1 with order_status 2 gives the home screen a trip entry, and the order
        // info supplies the pick-up point, 春熙路 at 30.66, 104.08.
        answers("{\"driver_mainpage\":{\"result_state\":0,\"result\":[{\"driving_status\":1,\"order_sn\":\"ORD1\",\"order_status\":2,\"total_order_amount\":0}]},"
                + "\"driver_order_info\":{\"result_state\":0,\"result\":[{\"order_sn\":\"ORD1\",\"order_status\":2,\"localtion_info\":{"
                + "\"get_on_latitude\":\"30.66\",\"get_on_longitude\":\"104.08\",\"get_on_address\":\"春熙路\"}}]}}");
        login(1);
        app.click("ll_journey");
        // Three seconds let the trip screen load its order info before the menu is used.
        app.waitFor(3000);

        app.click("iv_menus");
        app.click("btn_other_nav");
        app.click("tv_baidu");
        // The newest intent that left the app.
        Intent baidu = app.left.get(app.left.size() - 1);
        assertEquals("com.baidu.BaiduMap", baidu.getPackage());
        assertTrue(baidu.getDataString().contains("name:春熙路"));

        app.click("iv_menus");
        app.click("btn_other_nav");
        app.click("tv_tengxun");
        assertEquals(TencentCustomNav.class, app.top().getClass());
        // The latitude is passed on as the same string the order info carried.
        assertEquals("30.66", app.top().getIntent().getStringExtra("lat"));
        assertTrue(app.shows("剩余"));
    }
}
