/*
 * Tests paying an order from a class's order list and collecting it by QR code. openOrders answers
 * with the shared class, UNPAID_ORDER and whatever more holds, logs in and opens the order list.
 * The Alipay path waits for the SDK's answer from its own thread. The QR path checks the code
 * screen and then the polling: nothing for ten seconds, then a query every two seconds until
 * pay_status 2 opens the result screen, after which the queries stop.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar;

import com.solraro.mifengtech.mmyueche.driver.AppTestCase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * J47: pay an order on its order row (by Alipay; no wallet app here: it stays unpaid); J48: collect it by QR code, with the
 * polling of the payment result it rests on.
 */
public class PaymentJobTest extends AppTestCase {

    /**
     * One unpaid order, O2 at 45.00, whose row offers both btn_pay and ll_qr_code in these tests.
     */
    static final String UNPAID_ORDER = "\"get_order_detail_list\":{\"result_state\":0,\"result\":{\"line_type\":1,\"status\":2,\"is_replace_customer\":0,"
            + "\"operable_order_list\":[{\"order_id\":\"O2\",\"check_status\":1,\"pay_type\":2,\"source\":2,\"payment_code_button\":1,"
            + "\"riding_status\":0,\"adult_num\":1,\"amount\":\"45.00\",\"contacts_phone\":\"13911112222\"}]}}";

    /**
     * expire_time is shown as given after the validity label.
     */
    static final String QR_CODE = "\"order_pay_qr_code\":{\"result_state\":0,\"result\":{\"wx_order_pay\":\"weixin://wxpay/bizpayurl?pr=abc\","
            + "\"ali_order_pay\":\"https://qr.alipay.com/abc\",\"actual_amount\":\"45.00\",\"expire_time\":\"2099-12-15 10:00:00\"}}";

    void openOrders(String more) {
        // more is joined after a comma, so it must hold at least one key.
        answers("{" + CheckInMessageJobTest.CLASSES + "," + UNPAID_ORDER + "," + more + "}");
        login(2);
        app.click("tv_start_area_name");
    }

    @Test
    public void paysAnOrderWhichStaysUnpaidHere() throws Exception {
        openOrders("\"get_order_info\":{\"result_state\":0,\"result\":{\"amount\":\"45.00\",\"send_time\":\"09:30\","
                + "\"address_info\":{\"start_area_name\":\"成都北站\",\"arrive_area_name\":\"绵阳站\"}}},"
                + "\"order_pay\":{\"result_state\":0,\"result\":{\"order_sn\":\"SN2\",\"detail\":\"app_id=2021&biz_content=x&sign=y\"}}");
        app.click("btn_pay");
        assertEquals(ValetOrderPayActivity.class, app.top().getClass());
        assertEquals("O2", backend.last("get_order_info").param("order_id"));
        // The amount from get_order_info appears on the pay button.
        assertTrue(app.shows("确认支付¥45.00"));

        app.click("btn_pay");
        // the Alipay SDK answers on its own thread
        for (int i = 0; i < 100 && app.toast() == null; i++) {
            // Up to 100 rounds of 100 ms, about ten seconds, ending at the first toast.
            Thread.sleep(100);
            app.settle();
        }
        // order_pay is recorded whatever the SDK answers; without a wallet app the answer is the
        // 支付失败 toast and the pay screen stays open.
        assertEquals("8", backend.last("order_pay").param("pay_type"));
        assertEquals("O2", backend.last("order_pay").param("order_id"));
        assertEquals("支付失败", app.toast());
        assertEquals(ValetOrderPayActivity.class, app.top().getClass());
    }

    @Test
    public void collectsByQrCodeUntilPaid() {
        openOrders(QR_CODE + ",\"qr_code_payment_result_info\":{\"result_state\":0,\"result\":{\"pay_status\":2,\"pay_type\":8,"
                + "\"actual_amount\":\"45.00\",\"sn\":\"SN2\",\"pay_datetime\":\"2026-12-15 09:40:00\"}}");
        app.click("ll_qr_code");
        assertEquals(IntercityPaymentQrCodeActivity.class, app.top().getClass());
        assertEquals("O2", backend.last("order_pay_qr_code").param("order_id"));
        assertTrue(app.shows("¥45.00"));
        assertTrue(app.shows("有效期至：2099-12-15 10:00:00"));

        // The first query comes within ten seconds, and its pay_status 2 opens the result screen
        // with actual_amount and sn.
        app.waitFor(10000);
        assertEquals(IntercityPaymentResultActivity.class, app.top().getClass());
        assertTrue(app.shows("45.00"));
        assertTrue(app.shows("SN2"));
    }

    @Test
    public void qrPaymentIsPolledAfterTenSecondsThenEveryTwoUntilPaid() {
        // Three replies used in turn: unpaid, unpaid, then paid.
        openOrders(QR_CODE + ",\"qr_code_payment_result_info\":[{\"result_state\":0,\"result\":{\"pay_status\":1}},"
                + "{\"result_state\":0,\"result\":{\"pay_status\":1}},{\"result_state\":0,\"result\":{\"pay_status\":2}}]");
        app.click("ll_qr_code");
        // The waits straddle the ten-second start: no query at 9500 ms, one at 10100 ms.
        app.waitFor(9500);
        assertEquals(0, backend.requests("qr_code_payment_result_info").size());
        app.waitFor(600);
        assertEquals(1, backend.requests("qr_code_payment_result_info").size());
        assertEquals("O2", backend.last("qr_code_payment_result_info").param("order_id"));
        // At 12100 ms the second query is still unpaid, so the QR screen stays.
        app.waitFor(2000);
        assertEquals(2, backend.requests("qr_code_payment_result_info").size());
        assertEquals(IntercityPaymentQrCodeActivity.class, app.top().getClass());
        // At 14100 ms the third query is paid and the result screen opens.
        app.waitFor(2000);
        assertEquals(IntercityPaymentResultActivity.class, app.top().getClass());
        // paid: no more queries
        app.waitFor(6000);
        // Six more seconds would fit three more queries at two-second spacing, so a count still at
        // 3 shows the polling ended.
        assertEquals(3, backend.requests("qr_code_payment_result_info").size());
    }
}
