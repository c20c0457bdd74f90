/*
 * Tests the offline payment screen of a quick-order class, reached from btn_update on the main
 * screen. CLASS is a running, instant-order class with 2 offline people and 30.00. The tests check
 * that added people and amount go to offline_add_quota with the class's dt_id, that each field is
 * required before any request goes out, and that btn_clear sends offline_clear_quota and closes
 * the screen.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar;

import com.solraro.mifengtech.mmyueche.driver.AppTestCase;
import com.solraro.mifengtech.mmyueche.driver.ui.IntercityCarMainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J54: the offline payments of a quick-order class: add people and amount, or clear them. */
public class OfflinePaymentJobTest extends AppTestCase {

    /**
     * The main screen shows these figures as "30.00元" and "2人".
     */
    static final String CLASS = OrderQrCodeJobTest.classes("\"status\":2,\"is_instant_order\":1,\"offline_people_num\":2,\"offline_amount\":\"30.00\"");

    @Test
    public void addsOfflinePeopleAndAmount() {
        answers("{" + CLASS + "}");
        login(2);
        assertTrue(app.shows("30.00元") && app.shows("2人"));
        app.click("btn_update");
        assertEquals(OfflinePaymentActivity.class, app.top().getClass());
        // The typed values reach the request unchanged: "3" and "45".
        app.type("et_add_people_num", "3");
        app.type("et_add_amount", "45");
        app.click("btn_complete");
        assertEquals("D1", backend.last("offline_add_quota").param("dt_id"));
        assertEquals("3", backend.last("offline_add_quota").param("add_people_num"));
        assertEquals("45", backend.last("offline_add_quota").param("add_amount"));
        assertEquals("操作成功!", app.toast());
        assertEquals(IntercityCarMainActivity.class, app.top().getClass());
    }

    @Test
    public void needsBothFieldsAndClears() {
        answers("{" + CLASS + "}");
        login(2);
        app.click("btn_update");
        app.click("btn_complete");
        assertEquals("请填写人数", app.toast());
        // A padded " 3 " passes the people check, so the next toast names the amount.
        app.type("et_add_people_num", " 3 ");
        app.click("btn_complete");
        assertEquals("请填写金额", app.toast());
        // Neither refused attempt sent offline_add_quota.
        assertTrue(backend.requests("offline_add_quota").isEmpty());

        // Clearing needs no field filled in.
        app.click("btn_clear");
        assertEquals("D1", backend.last("offline_clear_quota").param("dt_id"));
        assertEquals(IntercityCarMainActivity.class, app.top().getClass());
    }
}
