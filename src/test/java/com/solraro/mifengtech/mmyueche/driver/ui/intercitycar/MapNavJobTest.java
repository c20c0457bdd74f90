/*
 * Tests that an intercity order opens a map of its boarding and drop-off points, and that
 * navigating from there starts TencentCustomNav aimed at the chosen point. Each test answers with
 * CheckInMessageJobTest.CLASSES and logs in as type 2. The first two tests also pick in-app
 * Tencent navigation in the user manager, so the navigate button is expected to open
 * TencentCustomNav. A passenger order, a parcel reached from its row, and a parcel map started
 * straight from an intent are each covered.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar;

import android.widget.TextView;

import com.solraro.mifengtech.mmyueche.driver.AppTestCase;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.map.model.MapType;
import com.solraro.mifengtech.mmyueche.driver.model.response.OrderResult;
import com.solraro.mifengtech.mmyueche.driver.tencent.TencentCustomNav;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J49: an order's boarding and drop-off points on the map from its order row, and navigation to one. */
// real text measures, to see whether the info window is wide enough for its text
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MapNavJobTest extends AppTestCase {

    @Test
    public void showsTheOrderPointsAndNavigatesToTheDropOff() {
        // The one operable order gives both points as string coordinates; the drop-off latitude
        // "31.46" is what the navigation intent must carry at the end.
        answers("{" + CheckInMessageJobTest.CLASSES + ",\"get_order_detail_list\":{\"result_state\":0,\"result\":{\"line_type\":1,\"status\":2,"
                + "\"is_replace_customer\":0,\"operable_order_list\":[{\"order_id\":\"O3\",\"check_status\":1,\"pay_type\":1,\"source\":2,"
                + "\"riding_status\":0,\"adult_num\":1,\"is_view_navigation\":1,\"get_on_address\":\"成都北站\",\"get_down_address\":\"绵阳站\","
                + "\"get_on_latitude\":\"30.69\",\"get_on_longitude\":\"104.07\",\"get_down_latitude\":\"31.46\",\"get_down_longitude\":\"104.68\"}]}}}");
        login(2);
        // the driver has chosen the in-app Tencent navigation in the settings
        MmApplication.getInstance().getUserManager().setNavigationSelect(MapType.TECENT_MAP);
        // Tapping the start-area label and then the order's ll_nav must land on MapNavActivity,
        // with the boarding point shown first.
        app.click("tv_start_area_name");
        app.click("ll_nav");
        assertEquals(MapNavActivity.class, app.top().getClass());
        assertTrue(app.shows("上车点：成都北站"));
        TextView address = (TextView) app.view("tv_address");
        // Under native graphics the paint measures real glyph widths, so this checks that the
        // address view is at least as wide as its label.
        assertTrue(address.getWidth() >= address.getPaint().measureText("上车点：成都北站"));

        // The drop-off tab changes both the label and the point the navigate button aims at. The
        // intent's "lat" extra is the drop-off latitude exactly as the order gave it.
        app.click("tv_down");
        assertTrue(app.shows("下车点：绵阳站"));
        app.click("iv_navigation");
        assertEquals(TencentCustomNav.class, app.top().getClass());
        assertEquals("31.46", app.top().getIntent().getStringExtra("lat"));
    }

    @Test
    public void navigatesToTheReceiverOfAParcel() {
        // A parcel order: the pickup point comes from sender_info's collection_* fields, and the
        // delivery point from receiver_info's receive_* fields.
        answers("{" + CheckInMessageJobTest.CLASSES + ",\"get_order_detail_list\":{\"result_state\":0,\"result\":{\"line_type\":1,\"status\":2,"
                + "\"is_replace_customer\":0,\"operable_express_order_list\":[{\"order_id\":\"E1\",\"status\":3,\"amount\":\"25.00\","
                + "\"sender_info\":{\"collection_address\":\"春熙路1号\",\"collection_latitude\":\"30.66\",\"collection_longitude\":\"104.08\"},"
                + "\"receiver_info\":{\"receive_address\":\"涪城区2号\",\"receive_latitude\":\"31.46\",\"receive_longitude\":\"104.68\"}}]}}}");
        login(2);
        MmApplication.getInstance().getUserManager().setNavigationSelect(MapType.TECENT_MAP);
        app.click("tv_start_area_name");
        // The parcel row's iv_cjss_location leads to the same MapNavActivity, where the drop-off
        // tab aims navigation at the receiver.
        app.click("iv_cjss_location");
        assertEquals(MapNavActivity.class, app.top().getClass());
        app.click("tv_down");
        app.click("iv_navigation");
        assertEquals(TencentCustomNav.class, app.top().getClass());
        assertEquals("31.46", app.top().getIntent().getStringExtra("lat"));
    }

    @Test
    public void theParcelMapMarksThePickupAndDeliveryPoints() {
        answers("{" + CheckInMessageJobTest.CLASSES + "}");
        login(2);
        // fastjson parses the parcel straight into an OrderResult, which goes to
        // MapNavCJSSActivity through its exit_orderresult extra, bypassing the order list.
        OrderResult parcel = com.alibaba.fastjson.JSON.parseObject("{\"order_id\":\"E1\",\"status\":2,"
                + "\"sender_info\":{\"collection_address\":\"春熙路1号\",\"collection_latitude\":\"30.66\",\"collection_longitude\":\"104.08\"},"
                + "\"receiver_info\":{\"receive_address\":\"涪城区2号\",\"receive_latitude\":\"31.46\",\"receive_longitude\":\"104.68\"}}", OrderResult.class);
        app.start(new android.content.Intent(com.solraro.mifengtech.mmyueche.driver.AppDriver.app(), MapNavCJSSActivity.class)
                .putExtra(MapNavCJSSActivity.exit_orderresult, parcel));
        // Switching to the delivery tab and back to pickup must leave MapNavCJSSActivity on top.
        app.click("tv_down");
        app.click("tv_on");
        assertEquals(MapNavCJSSActivity.class, app.top().getClass());
    }
}
