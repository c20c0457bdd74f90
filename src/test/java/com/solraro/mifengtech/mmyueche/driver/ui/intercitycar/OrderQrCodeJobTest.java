/*
 * Checks the QR screen of an instant-order class and holds classes, the helper that other tests in
 * this package use to build the main-screen replies. The test opens the QR screen, reads the
 * bitmap out of its ImageView, decodes it with ZXing's QRCodeReader and compares the text with the
 * qr_code_url it gave.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.solraro.mifengtech.mmyueche.driver.AppTestCase;
import com.solraro.mifengtech.mmyueche.driver.ui.IntercityCarMainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J53: a quick-order class on the main screen shows its QR code, route and plate. */
public class OrderQrCodeJobTest extends AppTestCase {

    /** One intercity class on the main screen (extra fields go into the class), and no unread orders. */
    static String classes(String fields) {
        // Returns two replies, an empty unread-order list and a one-class list with can_add_task
        // 1, as bare key-value pairs without braces, so callers wrap them in { } and join more
        // replies with commas. fields follows a comma that is already written, so it must not be
        // empty or the JSON breaks.
        return "\"driver_wait_read_order_list\":{\"result_state\":0,\"result\":[]},\"get_driver_classes_list\":{\"result_state\":0,\"result\":[{\"can_add_task\":1,\"tasks\":[{\"classes_id\":\"C1\","
                + "\"dt_id\":\"D1\",\"line_type\":2,\"start_area_name\":\"成都\",\"arrive_area_name\":\"绵阳\",\"send_date\":\"2026-12-15\","
                + "\"send_time\":\"09:30\",\"plate_num\":\"川A12345\"," + fields + "}]}]}";
    }

    @Test
    public void showsTheClassQrCode() throws Exception {
        answers("{" + classes("\"status\":1,\"is_instant_order\":1,\"qr_code_url\":\"https://m.example.com/q?c=C1\"") + "}");
        login(2);
        app.click("iv_qrcode");
        assertEquals(OrderQrCodeActivity.class, app.top().getClass());
        assertTrue(app.shows("川A12345") && app.shows("成都") && app.shows("绵阳"));

        // The drawable must be a BitmapDrawable; its pixels are copied row by row with a stride
        // equal to the width, the layout RGBLuminanceSource reads.
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) app.view("iv_qrcode")).getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // decode throws when no QR code is found, which fails the test.
        String read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        assertEquals("https://m.example.com/q?c=C1", read);

        // btn_complete closes the QR screen.
        app.click("btn_complete");
        assertEquals(IntercityCarMainActivity.class, app.top().getClass());
    }
}
