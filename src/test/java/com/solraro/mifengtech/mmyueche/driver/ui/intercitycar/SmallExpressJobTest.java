/*
 * Drives the class screen's small-express tab against canned backend answers. The answers map each
 * endpoint name to a JSON reply. login opens the main screen. Each step is checked against the
 * text on screen and the parameters of the last request sent to an endpoint. The class and order
 * replies are reused from CheckInMessageJobTest, so this test depends on what those constants
 * hold.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar;

import com.solraro.mifengtech.mmyueche.driver.AppTestCase;
import com.solraro.mifengtech.mmyueche.driver.ui.parcel.ExpressStatusUpdateActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J50: the small-express parcels of a class (its second tab), and picking one up. */
public class SmallExpressJobTest extends AppTestCase {

    @Test
    public void listsTheClassParcelsAndPicksOneUp() {
        // The task-item count reply has is_show_tab 1 and num 1, and the test expects the 小件快递 tab
        // to show. The list reply holds one parcel, P100. Its item name and weight "2" are checked
        // below as the joined text "文件2kg", and its price as "￥15.00".
        answers("{" + CheckInMessageJobTest.CLASSES + "," + CheckInMessageJobTest.ORDERS + ","
                + "\"driver_task_item_num\":{\"result_state\":0,\"result\":{\"is_show_tab\":1,\"num\":1}},"
                + "\"driver_task_item_list\":{\"result_state\":0,\"result\":{\"items\":[{\"order_sn\":\"P100\",\"order_status\":1,\"service_type\":1,"
                + "\"item_info\":{\"item_name\":\"文件\"},\"total_weight\":\"2\",\"total_price\":\"15.00\","
                + "\"customer_info\":{\"send_customer_info\":{\"send_customer_name\":\"王五\",\"send_address\":\"成都市青羊区\"},"
                + "\"receive_customer_info\":{\"receive_customer_name\":\"赵六\",\"receive_address\":\"绵阳市涪城区\"}}}]}}}");
        login(2);
        app.click("tv_start_area_name");
        assertTrue(app.shows("小件快递"));
        // The count request must carry the class's dt_id, D1, which comes from the reused class
        // list.
        assertEquals("D1", backend.last("driver_task_item_num").param("dt_id"));

        app.click("tab_small_express");
        // the selected tab's white text stands on the slider
        android.graphics.Rect slider = new android.graphics.Rect(), tab = new android.graphics.Rect();
        app.view("slider").getGlobalVisibleRect(slider);
        app.view("tab_small_express").getGlobalVisibleRect(tab);
        // Selection alone is not enough. The tab's visible bounds must lie inside the slider's, so
        // a slider left on the first tab fails here.
        assertTrue(slider.contains(tab));
        // The list request for this tab must carry business_type 1.
        assertEquals("1", backend.last("driver_task_item_list").param("business_type"));
        assertTrue(app.shows("文件2kg"));
        assertTrue(app.shows("￥15.00"));
        assertTrue(app.shows("王五"));

        // btn_qj picks up the parcel. The next screen must get the parcel's order_sn and
        // operate_type 1. The fallback of 0 makes a missing extra fail.
        app.click("btn_qj");
        assertEquals(ExpressStatusUpdateActivity.class, app.top().getClass());
        assertEquals("P100", app.top().getIntent().getStringExtra("order_sn"));
        assertEquals(1, app.top().getIntent().getIntExtra("operate_type", 0));
    }
}
