/*
 * Drives an intercity driver through the parcel tab of one class and checks both the screens and
 * the requests they send. Every test starts with openParcels, which loads the canned replies in
 * CLASS_WITH_PARCELS, logs in with type 2 and opens the tab inside CheckInMessageActivity. The
 * tests then act on parcel P1 (status 1, door pickup) or P2 (status 4, by service points). Steps
 * that need an image share takePhoto, whose upload gives item_images a key starting with driver/.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.parcel;

import com.solraro.mifengtech.mmyueche.driver.AppTestCase;
import com.solraro.mifengtech.mmyueche.driver.ui.intercitycar.CheckInMessageActivity;
import com.solraro.zxing.core.QRCodeView;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J92–J96: the parcels (小件) tab of an intercity class: scan to pick up, status update, return, detail, service point. */
public class ParcelJobTest extends AppTestCase {

    /**
     * Sender and receiver block spliced into both parcel items, so P1 and P2 carry the same people
     * and sites. The detail and service-point tests read the receiving site's code RS1, its
     * business hours and its "lon,lat" pair from here.
     */
    static final String SITES = "\"customer_info\":{\"send_customer_info\":{\"send_customer_name\":\"张三\",\"send_customer_phone\":\"13911112222\","
            + "\"send_address\":\"春熙路1号\",\"send_site_sn\":\"SS1\",\"send_site_name\":\"春熙路服务点\"},"
            + "\"receive_customer_info\":{\"receive_customer_name\":\"李四\",\"receive_customer_phone\":\"13933334444\",\"receive_address\":\"涪城区2号\","
            + "\"receive_site_sn\":\"RS1\",\"receive_site_name\":\"涪城服务点\",\"receive_site_address\":\"涪城路8号\",\"receive_site_phone\":\"08162220000\","
            + "\"receive_site_business_hour\":\"09:00-18:00\",\"receive_site_lon_lat\":\"104.74,31.46\"}},"
            + "\"item_info\":{\"order_time\":\"2026-12-15 08:00\",\"item_name\":\"文件袋\",\"volumn\":\"0.1\",\"sign_time\":\"2026-12-15 12:00\"}";

    /** A class with two parcels: P1 waits for pickup at the door (status 1), P2 goes by service points and is on its way (status 4). */
    static final String CLASS_WITH_PARCELS = "\"get_driver_classes_list\":{\"result_state\":0,\"result\":[{\"tasks\":[{\"classes_id\":\"C1\",\"dt_id\":\"D1\","
            + "\"classes_type\":1,\"status\":2,\"line_type\":1,\"start_area_name\":\"成都\",\"arrive_area_name\":\"绵阳\"}]}]},"
            + "\"driver_wait_read_order_list\":{\"result_state\":0,\"result\":[]},\"get_order_detail_list\":{\"result_state\":0,\"result\":{\"line_type\":1,\"status\":2,\"is_replace_customer\":1,\"is_onekey_check\":0,"
            + "\"is_seat_preview\":0,\"check_ticket_num\":0,\"uncheck_ticket_num\":0}},"
            + "\"driver_task_item_num\":{\"result_state\":0,\"result\":{\"num\":2,\"is_show_tab\":1}},"
            + "\"driver_task_item_list\":{\"result_state\":0,\"result\":{\"items\":["
            + "{\"order_sn\":\"P1\",\"order_status\":1,\"service_type\":1,\"total_weight\":\"1.5\",\"total_price\":\"12.00\"," + SITES + "},"
            + "{\"order_sn\":\"P2\",\"order_status\":4,\"service_type\":2,\"total_weight\":\"3\",\"total_price\":\"20.00\"," + SITES + "}]}},"
            + "\"oss_config_info\":{\"result_state\":0,\"result\":{\"bucketName\":\"mm\",\"endpoint\":\"oss-cn-chengdu.aliyuncs.com\"}},"
            + "\"scan_to_pickup\":{\"result_state\":0,\"result\":{}},\"update_order_status\":{\"result_state\":0,\"result\":{}}";

    /**
     * Leaves the app on the parcel tab. It checks that the list was fetched for the class's dt_id
     * D1 with business_type 1, the same pair the scan test later expects on scan_to_pickup.
     */
    private void openParcels() {
        answers("{" + CLASS_WITH_PARCELS + "}");
        login(2);
        app.click("tv_start_area_name");
        app.click("tab_small_express");
        // The parcel list is a tab of the class screen, so tapping the tab must not start a new
        // activity.
        assertEquals(CheckInMessageActivity.class, app.top().getClass());
        assertEquals("D1", backend.last("driver_task_item_list").param("dt_id"));
        assertEquals("1", backend.last("driver_task_item_list").param("business_type"));
    }

    /** Takes the parcel photo with the camera and lets it upload. */
    private void takePhoto() throws Exception {
        // The tap on the add-picture view comes more than 600 ms after any earlier opening of the
        // picture selector.
        app.waitFor(600);
        app.click("iv_add_pic");
        File photo = File.createTempFile("parcel", ".png");
        // The decoded bytes are written to a temporary .png file, which app.pick hands back as the
        // chosen picture. The 500 ms wait afterwards lets the upload finish before the caller
        // confirms, so item_images is already set.
        Files.write(photo.toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg=="));
        app.pick(photo);
        app.waitFor(500);
    }

    @Test
    public void scanPicksUpAParcelWithAPhoto() throws Exception {
        openParcels();
        // Scan path: the code scanned in ExpressScanCodeActivity is handed on to
        // ExpressStatusUpdateActivity and shown under 揽件码. Confirming sends it as courier_code
        // together with the class's dt_id and business_type 1.
        app.click("btn_scan_express");
        assertEquals(ExpressScanCodeActivity.class, app.top().getClass());
        assertTrue(QRCodeView.scan("YT8800123"));
        // settle lets the screen change caused by the scan run before the top activity is checked.
        app.settle();
        assertEquals(ExpressStatusUpdateActivity.class, app.top().getClass());
        assertTrue(app.shows("揽件码") && app.shows("YT8800123"));
        takePhoto();
        app.click("btn_confirm");
        assertEquals("YT8800123", backend.last("scan_to_pickup").param("courier_code"));
        assertEquals("D1", backend.last("scan_to_pickup").param("dt_id"));
        assertEquals("1", backend.last("scan_to_pickup").param("business_type"));
        assertTrue(backend.last("scan_to_pickup").param("item_images").startsWith("driver/"));
        assertEquals("操作成功!", app.toast());
        // the scanner closed when it handed on: back on the list
        assertEquals(CheckInMessageActivity.class, app.top().getClass());
    }

    @Test
    public void arrivalAtTheServicePointSendsTheSiteAndAPhoto() throws Exception {
        openParcels();
        // btn_ddfwd belongs to P2, the service-point parcel on its way, and opens the status page
        // for arriving at a service point.
        app.click("btn_ddfwd");
        assertEquals(ExpressStatusUpdateActivity.class, app.top().getClass());
        assertTrue(app.shows("到达服务点") && app.shows("确认到达"));
        // the site goes with the request, not in a code row
        assertFalse(app.shows("涪城服务点"));
        // no photo yet: nothing is sent
        app.click("btn_confirm");
        // Confirming without a photo only toasts; the empty request list proves that no
        // update_order_status call went out.
        assertEquals("请上传图片!", app.toast());
        assertTrue(backend.requests("update_order_status").isEmpty());
        takePhoto();
        app.click("btn_confirm");
        // operate_type 4 marks the arrival. RS1 comes from receive_site_sn, and after success the
        // status page closes back to the parcel list.
        assertEquals("4", backend.last("update_order_status").param("operate_type"));
        assertEquals("RS1", backend.last("update_order_status").param("site_sn"));
        assertEquals("P2", backend.last("update_order_status").param("order_sn"));
        assertTrue(backend.last("update_order_status").param("item_images").startsWith("driver/"));
        assertEquals(CheckInMessageActivity.class, app.top().getClass());
    }

    @Test
    public void signOffSendsTheReceiverCode() throws Exception {
        openParcels();
        // Sign-off needs both a photo and the receiver's code. The button stays disabled until
        // et_code has text, and then operate_type 3 goes out with the typed code as
        // verification_code.
        app.click("btn_qs");
        assertTrue(app.shows("收件拍照"));
        takePhoto();
        // the photo alone does not free the button: the code is still missing
        assertFalse(app.view("btn_confirm").isEnabled());
        app.type("et_code", "6688");
        assertTrue(app.view("btn_confirm").isEnabled());
        app.click("btn_confirm");
        assertEquals("3", backend.last("update_order_status").param("operate_type"));
        assertEquals("6688", backend.last("update_order_status").param("verification_code"));
    }

    @Test
    public void returnSendsTheReason() {
        openParcels();
        // A return uses operate_type 5 for P2 and sends the text of the chosen radio button as
        // refund_reason.
        app.click("btn_tj");
        assertEquals(ReturnGoodsActivity.class, app.top().getClass());
        app.click("rb_user_reject");
        app.click("btn_submit");
        assertEquals("5", backend.last("update_order_status").param("operate_type"));
        assertEquals("用户拒收件", backend.last("update_order_status").param("refund_reason"));
        assertEquals("P2", backend.last("update_order_status").param("order_sn"));
        assertEquals("操作成功!", app.toast());
    }

    @Test
    public void detailShowsTheParcel() {
        openParcels();
        // tv_detail opens P1's detail. The weight line joins total_weight 1.5 with kg and volumn
        // 0.1 with m³, giving 1.5kg 不超过0.1m³, and the signing time comes from item_info.sign_time.
        app.click("tv_detail");
        assertEquals(SmallExPressDetailActivity.class, app.top().getClass());
        assertTrue(app.shows("P1") && app.shows("张三") && app.shows("涪城区2号"));
        assertTrue(app.shows("1.5kg 不超过0.1m³"));
        assertTrue(app.shows("2026-12-15 12:00"));
        // no pickup photo and no signed photo yet: neither photo row
        assertFalse(app.shows("揽件照片") || app.shows("物品照片"));
    }

    @Test
    public void servicePointIsShownAndNavigatedTo() {
        openParcels();
        // only P2 goes by service points; on its way it shows the receiving point
        app.click("tv_service_point_end");
        // The page fills its site name and business hours from the receive_site fields of P2.
        assertEquals(ServicePointInfoActivity.class, app.top().getClass());
        assertTrue(app.shows("服务点地址") && app.shows("涪城服务点") && app.shows("09:00-18:00"));
        app.click("btn_navigate");
        // The navigation tap is checked through the last entry of app.left, flattened to a string
        // with toUri(0). That string must contain both halves of receive_site_lon_lat, whatever
        // order the URI puts them in.
        String target = app.left.get(app.left.size() - 1).toUri(0);
        assertTrue(target, target.contains("31.46") && target.contains("104.74"));
    }
}
