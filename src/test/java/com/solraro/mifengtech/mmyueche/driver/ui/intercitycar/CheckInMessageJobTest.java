/*
 * Drives a class's order list, CheckInMessageActivity, opened from the main screen. The tests
 * cover the ticket check on an order row, task feedback with an uploaded photo, the site chips
 * that reload the list by site_id, and the boarding-point fence. The fence reports
 * driver_arrive_site when the location enters it and again when it leaves. CLASSES and ORDERS are
 * brace-less answer fragments, which other tests reuse or edit with String.replace.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar;

import com.solraro.mifengtech.mmyueche.driver.AppDriver;
import com.solraro.mifengtech.mmyueche.driver.AppTestCase;

import com.tencent.map.geolocation.TencentLocationManager;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J44: a class's order list from the main screen, its row actions, the site chips and the task feedback. */
public class CheckInMessageJobTest extends AppTestCase {

    /**
     * This is one class, C1 with dt_id D1, and an empty unread-order list. Other intercity tests
     * reuse it.
     */
    static final String CLASSES = "\"get_driver_classes_list\":{\"result_state\":0,\"result\":[{\"can_add_task\":1,\"tasks\":["
            + "{\"classes_id\":\"C1\",\"dt_id\":\"D1\",\"classes_type\":1,\"classes_sort\":\"2\",\"status\":2,\"line_type\":1,"
            + "\"start_area_name\":\"成都\",\"arrive_area_name\":\"绵阳\",\"send_date\":\"2026-12-15\",\"send_time\":\"09:30\",\"plate_num\":\"川A12345\"}]}]},"
            + "\"driver_wait_read_order_list\":{\"result_state\":0,\"result\":[]}";

    /**
     * This is the order detail. Its sites are of type 1 (boarding), 3 (passing) and 2 (sold 0),
     * and its one passenger order O1 has source 2, two adults and check code K1. Tests replace
     * parts of this text to drop the source, move the class to status 2, or swap seat_no for fence
     * fields.
     */
    static final String ORDERS = "\"get_order_detail_list\":{\"result_state\":0,\"result\":{\"line_type\":1,\"status\":1,\"sold_num\":3,"
            + "\"check_ticket_num\":1,\"uncheck_ticket_num\":2,\"is_onekey_check\":1,\"is_seat_preview\":1,\"is_replace_customer\":1,\"sell_num\":\"4\","
            + "\"site_info\":[{\"site_id\":\"S1\",\"site_name\":\"成都北站\",\"site_type\":1,\"sold_num\":2,\"uncheck_ticket_num\":1},"
            + "{\"site_id\":\"S2\",\"site_name\":\"天府广场\",\"site_type\":3,\"sold_num\":1,\"uncheck_ticket_num\":1},"
            + "{\"site_id\":\"S3\",\"site_name\":\"绵阳站\",\"site_type\":2,\"sold_num\":0}],"
            + "\"operable_order_list\":[{\"order_id\":\"O1\",\"check_status\":1,\"pay_type\":1,\"source\":2,\"riding_status\":0,\"adult_num\":2,"
            + "\"amount\":\"90.00\",\"contacts_phone\":\"13911112222\",\"check_code\":\"K1\",\"seat_no\":\"3,4\"}]}}";

    /** Opens the first class of the main screen, as the driver taps its row. */
    void openClass() {
        login(2);
        app.click("tv_start_area_name");
        assertEquals(CheckInMessageActivity.class, app.top().getClass());
    }

    @Test
    public void checksATicketOfTheClassAndSendsFeedback() throws Exception {
        answers("{" + CLASSES + "," + ORDERS + ",\"check_ticket\":{\"result_state\":0,\"result\":{}},"
                + "\"oss_config_info\":{\"result_state\":0,\"result\":{\"bucketName\":\"mm\",\"endpoint\":\"oss-cn-chengdu.aliyuncs.com\"}},"
                + "\"driver_task_feedback\":{\"result_state\":0,\"result\":{}}}");
        openClass();
        assertTrue(app.shows("成人 * 2"));
        // A passenger order shows none of the express actions, delivery or return.
        assertFalse(app.shows("送达") || app.shows("退件"));
        assertEquals("C1", backend.last("get_order_detail_list").param("classes_id"));

        // The first confirm opens the check dialog and the second accepts it, sending the order's
        // check code.
        app.click("btn_confirm");
        app.click("btn_confirm");
        assertEquals("K1", backend.last("check_ticket").param("check_code"));
        assertEquals("验票成功!", app.toast());

        // task feedback with a photo taken in the picture selector (it asks for the media permission of API 33+)
        shadowOf(AppDriver.app()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        app.click("iv_right");
        assertTrue(app.shows("任务反馈"));
        // the selector drops taps that come less than 0.6 s after the last (or the device's start)
        app.waitFor(600);
        app.click("tv_pic");
        app.waitFor(600);
        app.click("tvCamera");
        // A tiny PNG written to a temp file is handed to the picker as the camera's result.
        File photo = File.createTempFile("photo", ".png");
        Files.write(photo.toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg=="));
        app.pick(photo);
        app.click("ps_tv_complete");
        app.type("et_content", "车内有遗留物品");
        app.click("btn_confirm");
        assertEquals("车内有遗留物品", backend.last("driver_task_feedback").param("content"));
        assertEquals("D1", backend.last("driver_task_feedback").param("dt_id"));
        // The photo is uploaded using the oss_config_info answer, and the feedback sends the
        // stored object's key, which starts with driver/.
        assertTrue(backend.last("driver_task_feedback").param("images").startsWith("driver/"));
        assertEquals("添加成功!", app.toast());
    }

    @Test
    public void anOrderWithoutSourceIsStillShown() {
        // The replace removes the source field together with its comma, so the JSON stays valid.
        answers("{" + CLASSES + "," + ORDERS.replace("\"source\":2,", "") + "}");
        openClass();
        assertTrue(app.shows("成人 * 2"));
    }

    @Test
    public void siteChipsFilterTheOrders() {
        answers("{" + CLASSES + "," + ORDERS + "}");
        openClass();
        // the chips: 全部, then the boarding (1) and passing (3) sites only
        assertTrue(app.shows("全部 3"));
        assertTrue(app.shows("天府广场 1"));
        assertTrue(!app.shows("绵阳站 0"));

        // The chip at index 2 reloads filtered by S1. The chip at index 1 clears the filter, so no
        // site_id is sent.
        app.click("tv_check_ticket_num", 2);
        assertEquals("S1", backend.last("get_order_detail_list").param("site_id"));
        app.click("tv_check_ticket_num", 1);
        assertNull(backend.last("get_order_detail_list").param("site_id"));
    }

    @Test
    public void arrivalAtABoardingPointIsReportedOnEnteringAndLeavingItsFence() {
        // The class is set to status 2, and seat_no is replaced by a circular fence (shape 1) of
        // radius 200 around the order's boarding point.
        answers("{" + CLASSES + "," + ORDERS.replace("\"status\":1,", "\"status\":2,").replace("\"seat_no\":\"3,4\"",
                "\"get_on_fence_shape\":1,\"get_on_fence_radius\":\"200\",\"get_on_latitude\":\"30.6\",\"get_on_longitude\":\"104.1\"") + "}");
        openClass();
        // This point is about 0.0001° off on each axis, well inside 200 m, so exactly one entry
        // report of type 1 is sent.
        TencentLocationManager.setLocation(30.6001, 104.1001);
        app.settle();
        assertEquals(1, backend.requests("driver_arrive_site").size());
        assertEquals("O1", backend.last("driver_arrive_site").param("order_id"));
        assertEquals("1", backend.last("driver_arrive_site").param("type"));
        // This point lies kilometres away, outside the fence, so one more report follows, with
        // type 2 for leaving.
        TencentLocationManager.setLocation(30.5728, 104.0668);
        app.settle();
        assertEquals(2, backend.requests("driver_arrive_site").size());
        assertEquals("2", backend.last("driver_arrive_site").param("type"));
    }
}
