/*
 * Opens a class as an intercity driver and runs the face check twice against driver_facial_recn.
 * Its reply is a list: the first call is answered with valid_result false and the second with
 * true, so the order of the two submits matters. Each round picks a new photo with takePhoto,
 * which uploads it. Submit then sends the upload key, the class's dt_id D1 as task_id and
 * business_type 1. A failure shows FaceVerificationDialog and leaves the driver on the
 * verification page, while a pass ends on CheckInMessageActivity.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.personalCenter;

import com.solraro.mifengtech.mmyueche.driver.AppTestCase;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.FaceVerificationDialog;
import com.solraro.mifengtech.mmyueche.driver.ui.intercitycar.CheckInMessageActivity;

import org.junit.Test;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J12: before a class the driver's face photo is checked; a pass closes the check, a failure asks for another photo. */
public class FaceVerificationJobTest extends AppTestCase {

    @Test
    public void aClassDriversFaceIsVerified() throws Exception {
        answers("{\"get_driver_classes_list\":{\"result_state\":0,\"result\":[{\"tasks\":[{\"classes_id\":\"C1\",\"dt_id\":\"D1\",\"status\":2,"
                + "\"line_type\":1,\"start_area_name\":\"成都\",\"arrive_area_name\":\"绵阳\",\"send_date\":\"2026-12-15\",\"send_time\":\"09:30\"}]}]},"
                + "\"driver_wait_read_order_list\":{\"result_state\":0,\"result\":[]},"
                + "\"get_order_detail_list\":{\"result_state\":0,\"result\":{\"line_type\":1,\"status\":1,\"is_onekey_check\":0,\"is_seat_preview\":0,\"is_replace_customer\":0,\"is_face_recn\":1,\"site_info\":[],\"operable_order_list\":[]}},"
                + "\"oss_config_info\":{\"result_state\":0,\"result\":[{\"endpoint\":\"oss.example.invalid\",\"bucketName\":\"tfx-driver\"}]},"
                + "\"driver_facial_recn\":[{\"result_state\":0,\"result\":[{\"valid_result\":false}]},{\"result_state\":0,\"result\":[{\"valid_result\":true}]}]}");
        login(2);
        app.click("tv_start_area_name");
        app.click("ll_face_check");
        assertEquals(FaceVerificationActivity.class, app.top().getClass());

        takePhoto();
        // The key is read straight after takePhoto because the pick already caused the
        // object-storage put. It is then compared with what submit sends.
        String key = backend.last("oss_put_object").param("key");
        app.click("btn_submit");
        assertEquals(key, backend.last("driver_facial_recn").param("current_facial_image"));
        assertEquals("D1", backend.last("driver_facial_recn").param("task_id"));
        assertEquals("1", backend.last("driver_facial_recn").param("business_type"));
        assertEquals(FaceVerificationDialog.class, app.dialog().getClass());
        assertTrue(app.shows("核验失败,请重试"));
        // After 3000 ms the verification page must still be on top, so a failed check keeps the
        // page open for a second photo.
        app.waitFor(3000);
        assertEquals(FaceVerificationActivity.class, app.top().getClass());

        takePhoto();
        app.click("btn_submit");
        assertTrue(app.shows("核验成功"));
        app.waitFor(3000);
        // Only after the pass does the page close itself, which leaves the class screen on top.
        assertEquals(CheckInMessageActivity.class, app.top().getClass());
    }

    /**
     * Unlike the capture flow, iv_headportrait here leads straight to the pick with no camera
     * option tapped. A fresh 4×4 PNG is written on every call.
     */
    private void takePhoto() throws Exception {
        app.waitFor(700); // the picture selector ignores an opening within 600 ms of the last
        app.click("iv_headportrait");
        File photo = File.createTempFile("face", ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        app.pick(photo);
    }
}
