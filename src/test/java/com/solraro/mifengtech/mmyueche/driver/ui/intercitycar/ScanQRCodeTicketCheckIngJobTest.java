/*
 * Tests ticket checking from the main screen. ticket builds one check_ticket reply; the first test
 * answers two scans in turn, feeds codes through QRCodeView.scan, checks each result, and shows
 * that btn_ok resumes scanning while btn_exit returns to the main screen. The second test shows
 * that a class not yet running is refused, then opens the scanner directly to check typed codes:
 * blank input is rejected and a refusal's result_msg is shown.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar;

import com.solraro.mifengtech.mmyueche.driver.AppTestCase;
import com.solraro.mifengtech.mmyueche.driver.ui.IntercityCarMainActivity;
import com.solraro.zxing.core.QRCodeView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J58: scan tickets from the main screen while a class runs; each scan shows its own ticket. */
public class ScanQRCodeTicketCheckIngJobTest extends AppTestCase {

    /**
     * Only the amount and destination vary, so the two scans can be told apart.
     */
    static String ticket(String amount, String destination) {
        return "{\"result_state\":0,\"result\":[{\"start_area_name\":\"成都\",\"arrive_area_name\":\"绵阳\",\"send_time\":\"09:30\","
                + "\"pay_amount\":\"" + amount + "\",\"adult_num\":1,\"get_down_address\":\"" + destination + "\"}]}";
    }

    @Test
    public void checksScannedTickets() {
        answers("{" + OrderQrCodeJobTest.classes("\"status\":2") + ",\"check_ticket\":[" + ticket("60.00", "绵阳客运中心") + ","
                + ticket("120.00", "绵阳火车站") + "]}");
        login(2);
        app.click("ll_scancheckin");
        assertEquals(ScanQRCodeTicketCheckIngActivity.class, app.top().getClass());
        assertTrue(QRCodeView.scan("T0001"));
        app.settle();
        // The scanned text goes out as check_code.
        assertEquals("T0001", backend.last("check_ticket").param("check_code"));
        assertTrue(app.shows("支付金额: ￥60.00") && app.shows("目的地：绵阳客运中心"));
        // 确定 goes on scanning
        app.click("btn_ok");
        // The second scan gets the second check_ticket reply, so 120.00 on screen proves a new
        // request after 确定.
        assertTrue(QRCodeView.scan("T0002"));
        app.settle();
        assertTrue(app.shows("支付金额: ￥120.00") && app.shows("目的地：绵阳火车站"));
        // 退出 leaves the scanner
        app.click("btn_exit");
        assertEquals(IntercityCarMainActivity.class, app.top().getClass());
    }

    @Test
    public void typedCodesAndRefusals() {
        // result_state 1 with result_msg is the refused check used below.
        answers("{" + OrderQrCodeJobTest.classes("\"status\":1") + ",\"check_ticket\":{\"result_state\":1,\"result_msg\":\"该票已验过\"}}");
        login(2);
        // no class on its way yet
        app.click("ll_scancheckin");
        // With the class in status 1 the button refuses before the scanner opens.
        assertEquals("请发车后再验票", app.toast());

        // Calling answers again puts the class in status 2, yet the check_ticket refusal given
        // earlier still answers the typed code below.
        answers("{" + OrderQrCodeJobTest.classes("\"status\":2") + "}");
        app.start(new android.content.Intent(app.top(), ScanQRCodeTicketCheckIngActivity.class));
        // A single space is refused as empty, so the typed code is trimmed before the check.
        app.type("et_checkcode", " ");
        app.click("btn_checkin");
        assertEquals("请输入验票码", app.toast());
        app.type("et_checkcode", "T0003");
        app.click("btn_checkin");
        // A typed code is sent as check_code, the same parameter a scan uses.
        assertEquals("T0003", backend.last("check_ticket").param("check_code"));
        assertTrue(app.shows("该票已验过"));
    }
}
