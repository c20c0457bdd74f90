/*
 * Logs in an intercity driver with the security float offered and opens the emergency centre from
 * the float. The test picks an accident type, chooses the place on a map and types a description.
 * After submitting, it checks the accident_report parameters, follows the success dialog to the
 * progress list, and opens one report's detail.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.reporting;

import android.view.ViewGroup;

import com.solraro.mifengtech.mmyueche.driver.AppTestCase;
import com.solraro.mifengtech.mmyueche.driver.ui.intercitycar.EmergencyCenterActivity;
import com.tencent.map.geolocation.TencentLocationManager;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J42: from the security float an intercity driver reports an accident at a point on the map, then follows its progress. */
public class AccidentReportJobTest extends AppTestCase {

    @Test
    public void reportsAnAccidentAndSeesItsProgress() {
        // Places the driver at the spot whose street the map's lookup resolves to 王府井.
        TencentLocationManager.setLocation(39.9131, 116.4103);
        // security_center 1 in the system config is the setting under which the float is tapped.
        // The class and wait-read answers keep the home page empty, and accident_progress holds
        // one report, AC1.
        answers("{\"get_system_config\":{\"result_state\":0,\"result\":[{\"security_center\":1}]},"
                + "\"get_driver_classes_list\":{\"result_state\":0,\"result\":[{\"can_add_task\":1,\"tasks\":[]}]},"
                + "\"driver_wait_read_order_list\":{\"result_state\":0,\"result\":[]},"
                + "\"accident_progress\":{\"result_state\":0,\"result\":[{\"accident_sn\":\"AC1\",\"type\":2,\"status\":1,"
                + "\"create_datetime\":\"2026-12-14 18:20\",\"address\":\"王府井大街\"}]}}");
        // Login type 2 is the intercity driver.
        login(2);
        ViewGroup floats = (ViewGroup) app.view("rl_service");
        // The float's entry is the last child of rl_service. settle then lets the started screen
        // come up.
        floats.getChildAt(floats.getChildCount() - 1).performClick();
        app.settle();
        assertEquals(EmergencyCenterActivity.class, app.top().getClass());
        app.click("ll_accident_reporting");
        assertEquals(AccidentReportingActivity.class, app.top().getClass());
        // no shift is attached yet
        assertFalse(app.shows("订单信息"));
        // Clicks the second type row, at index 1; the report later sends type 2.
        app.click("tv_accident_type_name", 1);
        app.click("tv_address");
        assertEquals(AddressSelectionActivity.class, app.top().getClass());
        // the map moves to the driver's position, and its centre is looked up as the accident's place
        app.waitFor(1000);
        assertTrue(app.shows("王府井"));
        app.click("btn_confirm");
        assertEquals(AccidentReportingActivity.class, app.top().getClass());
        app.type("et_content", "追尾，无人受伤");
        app.click("tv_submit");
        assertEquals("2", backend.last("accident_report").param("type"));
        assertEquals("追尾，无人受伤", backend.last("accident_report").param("content"));
        assertTrue(app.shows("提交成功"));
        app.click("btn_confirm");
        assertEquals(AccidentProgressActivity.class, app.top().getClass());
        assertTrue(app.shows("事故地点：王府井大街"));
        // A positive height checks that the row is actually laid out before it is clicked.
        assertTrue(app.view("ll_item").getHeight() > 0);
        app.click("ll_item");
        assertEquals(ProgressDetailActivity.class, app.top().getClass());
        assertEquals("AC1", backend.last("accident_detail").param("accident_sn"));
    }
}
