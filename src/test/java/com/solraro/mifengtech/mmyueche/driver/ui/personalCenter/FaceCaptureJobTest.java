/*
 * Logs in as an intercity driver, opens face capture from the personal centre and takes a picture
 * through the selector's camera option. The picked file is put to object storage under a key
 * starting with driver/. Pressing btn_upload must then send that same key as current_facial_image
 * for driver CJ001. driver_info_login answers with an empty facial_image, and the page's label
 * changes from 确认上传 to 重新上传 after a successful upload.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.personalCenter;

import com.solraro.mifengtech.mmyueche.driver.AppDriver;
import com.solraro.mifengtech.mmyueche.driver.AppTestCase;

import org.junit.Test;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J11: the driver takes a face photo; it goes to the file storage and its key to the driver's data. */
public class FaceCaptureJobTest extends AppTestCase {

    @Test
    public void takeUploadAndSaveTheFacePhoto() throws Exception {
        answers("{\"get_driver_classes_list\":{\"result_state\":0,\"result\":[{\"tasks\":[]}]},"
                + "\"driver_wait_read_order_list\":{\"result_state\":0,\"result\":[]},"
                + "\"oss_config_info\":{\"result_state\":0,\"result\":[{\"endpoint\":\"oss.example.invalid\",\"bucketName\":\"tfx-driver\"}]},"
                + "\"driver_info_login\":{\"result_state\":0,\"result\":[{\"facial_image\":\"\"}]}}");
        login(2);
        app.click("iv_back");
        app.click("ll_face_capture");
        assertEquals(FaceCaptureActivity.class, app.top().getClass());
        assertTrue(app.shows("确认上传"));

        // READ_MEDIA_IMAGES is granted on the Robolectric shadow of the application instead of
        // through a prompt, so no permission dialog has to be answered.
        org.robolectric.Shadows.shadowOf(AppDriver.app()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);
        app.waitFor(700); // the picture selector ignores an opening within 600 ms of the last
        app.click("iv_headportrait");
        app.waitFor(700);
        app.click("tvCamera");
        File photo = File.createTempFile("face", ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            // A 4×4 ARGB_8888 bitmap compressed to PNG gives app.pick a real image file. PNG is
            // lossless, so the quality value 100 has no effect.
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        app.pick(photo);
        assertEquals(FaceCaptureActivity.class, app.top().getClass());
        // The key is read from the upload request before btn_upload is pressed, so the later
        // assertion proves the page sends the very key it uploaded.
        String key = backend.last("oss_put_object").param("key");
        assertTrue(key.startsWith("driver/"));

        app.click("btn_upload");
        assertEquals(key, backend.last("update_driver_info").param("current_facial_image"));
        assertEquals("CJ001", backend.last("update_driver_info").param("driver_sn"));
        assertEquals("上传成功!", app.toast());
        assertTrue(app.shows("重新上传"));
    }
}
