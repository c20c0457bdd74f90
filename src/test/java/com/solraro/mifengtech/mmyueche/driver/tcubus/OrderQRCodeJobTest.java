/*
 * Opens a task's order list and follows the QR entry to the QR screen. It reads the drawn image
 * back with ZXing to prove three things: the image encodes the answered qr_code_url, it has dark
 * modules, and its view is no narrower than it.
 */
package com.solraro.mifengtech.mmyueche.driver.tcubus;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.solraro.mifengtech.mmyueche.driver.AppTestCase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J73: the tcubus driver shows the class's order QR code to passengers. */
public class OrderQRCodeJobTest extends AppTestCase {

    @Test
    public void showsTheClassOrderQrCode() throws Exception {
        answers("{\"get_driver_unfinish_task_list\":{\"result_state\":0,\"result\":[{\"tasks\":[{\"dt_id\":\"DT1\",\"classes_id\":\"KB1\",\"status\":1,\"start_area_name\":\"双流\"}]}]},"
                + "\"get_task_info\":{\"result_state\":0,\"result\":[{\"dt_id\":\"DT1\",\"qr_code_url\":\"https://example.com/order?classes_id=KB1\","
                + "\"start_area_name\":\"双流\",\"arrive_area_name\":\"新津\",\"plate_num\":\"川A23456\",\"send_time\":\"09:00\",\"sell_ticket_num\":\"13\"}]}}");
        login(4);
        app.click("tv_route");
        // A positive width shows that the entry is laid out and visible, not just present in the
        // view tree.
        assertTrue(app.view("ll_qr_code_url").getWidth() > 0);
        app.click("ll_qr_code_url");
        assertEquals(OrderQRCodeActivity.class, app.top().getClass());
        assertTrue(app.shows("川A23456"));
        assertTrue(app.shows("发车时间：09:00"));

        // The drawable must be a BitmapDrawable, or the cast fails. Its pixels are copied out as
        // ARGB ints for the decoder.
        Bitmap qr = ((BitmapDrawable) ((ImageView) app.view("iv_qr_code_url")).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // HybridBinarizer turns the luminance of the copied pixels into black and white before
        // QRCodeReader decodes them. If no code is found, decode throws and the test fails.
        String read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        assertEquals("https://example.com/order?classes_id=KB1", read);
        // At least one pixel must be opaque black, so a code drawn only in another colour fails
        // here.
        assertTrue(java.util.Arrays.stream(pixels).anyMatch(pixel -> pixel == 0xff000000));
        assertTrue(app.view("iv_qr_code_url").getWidth() >= qr.getWidth());
    }
}
