/*
 * Opens the scanner directly on task DT1 and feeds it codes to check how it decides. Plain codes
 * go to check_ticket_valid and then depend on its pass and rebook flags, while a JSON code skips
 * validity and creates an order. check_ticket_valid is answered with a list, one reply per scan in
 * order, so each test lists exactly the replies its scans use.
 */
package com.solraro.mifengtech.mmyueche.driver.tcubus;

import android.content.Intent;

import com.solraro.mifengtech.mmyueche.driver.AppTestCase;
import com.solraro.zxing.core.QRCodeView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The scan screen's decision: JSON codes make an order, others are checked for validity, rebook orders ask first. */
public class TicketCheckDecisionTest extends AppTestCase {

    private void openScanner(String validAnswers) {
        answers("{\"get_driver_unfinish_task_list\":{\"result_state\":0,\"result\":[{\"tasks\":[]}]},"
                + "\"check_ticket_valid\":[" + validAnswers + "],"
                + "\"check_ticket\":{\"result_state\":0,\"result\":[{\"name\":\"刘洋\",\"type\":1}]},"
                + "\"tq_create_qr_code_order\":{\"result_state\":0,\"result\":[{\"adult_num\":2,\"seat_nos\":[\"5\",\"6\"]}]}}");
        login(4);
        // The scanner is started directly with a dt_id extra rather than through the task list,
        // which is answered empty.
        app.start(new Intent(app.top(), ScanQRCodeCheckActivity.class).putExtra("dt_id", "DT1"));
    }

    private void scan(String code) {
        QRCodeView.scan(code);
        app.settle();
    }

    @Test
    public void rebookAsksFirstAndCancelChecksNothing() {
        String rebook = "{\"result_state\":0,\"result\":[{\"is_pass\":1,\"is_rebook_order\":1,\"total_ticket_num\":2}]}";
        openScanner(rebook + "," + rebook);
        scan("R1");
        assertTrue(app.shows("是否继续？"));
        // The 2 in the message is total_ticket_num from the validity reply.
        assertTrue(app.shows("本订单共 2 人。确认后将全部改签至当前班次并直接完成检票，原票立即失效。"));
        assertNull(backend.last("check_ticket"));
        // Cancelling the rebook prompt must send nothing. The wait lets the scanner take the next
        // code, which uses the second rebook reply.
        app.click("btn_cancel");
        assertNull(backend.last("check_ticket"));
        app.waitFor(1000);

        scan("R1");
        app.click("btn_confirm");
        assertEquals("R1", backend.last("check_ticket").param("check_code"));
        assertTrue(app.shows("改签成功"));
    }

    @Test
    public void refusedTicketsShowTheReasonAndJsonCodesMakeAnOrder() {
        openScanner("{\"result_state\":0,\"result\":[{\"is_pass\":0,\"unpass_msg\":\"非本班次车票\"}]},"
                + "{\"result_state\":0,\"result\":[{\"is_pass\":0,\"is_rebook_order\":1,\"unpass_msg\":\"原班次已发车\"}]}");
        scan("X1");
        assertTrue(app.shows("验票失败"));
        assertTrue(app.shows("非本班次车票"));
        app.waitFor(1000);
        scan("X2");
        assertTrue(app.shows("改签失败"));
        assertTrue(app.shows("原班次已发车"));
        assertNull(backend.last("check_ticket"));
        app.waitFor(1000);

        scan("{\"tcu_code\":\"Q1\"}");
        // There are still only two validity requests, from X1 and X2, so the JSON code did not add
        // one.
        assertEquals(2, backend.requests("check_ticket_valid").size());
        assertEquals("{\"tcu_code\":\"Q1\"}", backend.last("tq_create_qr_code_order").param("check_code"));
        // The line is built from adult_num 2 and seat_nos 5 and 6 of the order reply.
        assertTrue(app.shows("成人*2 座位号： 5,6"));
        assertFalse(app.shows("验票失败"));
    }
}
