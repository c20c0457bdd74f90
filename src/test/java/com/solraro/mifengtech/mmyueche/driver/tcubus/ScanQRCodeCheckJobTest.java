/*
 * Opens the scanner from a task's order list using the shared task and order answers, then feeds
 * it codes through QRCodeView.scan. Each test checks the validity request, the check-in request,
 * and whether the scanner takes another code afterwards.
 */
package com.solraro.mifengtech.mmyueche.driver.tcubus;

import com.solraro.mifengtech.mmyueche.driver.AppTestCase;
import com.solraro.zxing.core.QRCodeView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J70: the tcubus driver scans tickets from a task's order list; each valid code is checked in. */
public class ScanQRCodeCheckJobTest extends AppTestCase {

    @Test
    public void scansAndChecksInATicket() {
        answers("{" + TaskItemOrderListJobTest.TASK_AND_ORDERS + ","
                + "\"check_ticket_valid\":{\"result_state\":0,\"result\":[{\"is_pass\":1}]},"
                + "\"check_ticket\":{\"result_state\":0,\"result\":[{\"name\":\"刘洋\",\"type\":1,\"seat_nos\":[\"1\"],"
                + "\"get_on_site_name\":\"双流客运站\",\"get_down_site_name\":\"新津汽车站\"}]}}");
        login(4);
        app.click("tv_route");
        app.click("tv_scan_qr");
        assertEquals(ScanQRCodeCheckActivity.class, app.top().getClass());

        // QRCodeView.scan delivers C1 to the screen. settle lets the validity request, and the
        // check-in it leads to, complete before the asserts.
        QRCodeView.scan("C1");
        app.settle();
        assertEquals("C1", backend.last("check_ticket_valid").param("check_code"));
        assertEquals("DT1", backend.last("check_ticket").param("dt_id"));
        assertEquals("C1", backend.last("check_ticket").param("check_code"));
        assertTrue(app.shows("验票成功"));
        assertTrue(app.shows("上车站点：双流客运站"));

        // The success view must be gone after two seconds. scan returning true for C2 shows that
        // the scanner accepts a new code.
        app.waitFor(2000);
        assertTrue(!app.shows("验票成功"));
        assertTrue(QRCodeView.scan("C2"));
    }

    @Test
    public void anEmptyValidityAnswerLetsTheNextTicketBeScanned() {
        answers("{" + TaskItemOrderListJobTest.TASK_AND_ORDERS + ","
                + "\"check_ticket_valid\":{\"result_state\":0,\"result\":[]}}");
        login(4);
        app.click("tv_route");
        app.click("tv_scan_qr");

        QRCodeView.scan("C1");
        app.settle();
        assertEquals("C1", backend.last("check_ticket_valid").param("check_code"));
        assertNull(backend.last("check_ticket"));
        app.waitFor(1000);
        assertEquals(ScanQRCodeCheckActivity.class, app.top().getClass());
        assertTrue(QRCodeView.scan("C2"));
    }
}
