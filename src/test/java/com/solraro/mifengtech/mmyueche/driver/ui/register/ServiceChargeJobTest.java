/*
 * Both tests use the same unpaid bill and differ only in the pay_service_amount_bill answer. In
 * the first, a payment string goes to the Alipay SDK, which fails here and leaves the list on
 * screen. In the second, result_state 1 with a message is answered, and the message is shown as a
 * toast.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.register;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J35: the driver pays the unpaid service-charge bill with Alipay; with no wallet app here the payment stays unpaid; a refusal says why. */
public class ServiceChargeJobTest extends KcTestCase {

    /**
     * Ends with a comma so a pay_service_amount_bill answer can follow it directly inside
     * loginKc's argument.
     */
    private static final String BILL = "\"unpaid_service_amount_bill\":{\"result_state\":0,\"result\":[{\"bill_sn\":\"B7\",\"service_amount\":\"12.50\",\"order_num\":3,"
            + "\"order_list\":[{\"order_sn\":\"O1\"}]}]},";

    @Test
    public void paysTheBillUpToThePaymentApp() {
        loginKc(BILL + "\"pay_service_amount_bill\":{\"result_state\":0,\"result\":[{\"detail\":\"app_id=2021000000000000&biz_content=%7B%7D&sign=x\"}]}");
        app.click("iv_back");
        app.click("ll_ServiceCharge");
        assertEquals(ServiceChargeListActivity.class, app.top().getClass());
        assertTrue(app.shows("12.50"));
        app.click("tv_pay");
        assertTrue(app.shows("支付宝支付"));
        app.click("btn_select_pay_method_submit");
        // the Alipay SDK answers from its own thread
        for (int i = 0; i < 150 && app.toast() == null; i++) {
            app.waitFor(100);
        }
        assertEquals("支付失败", app.toast());
        assertEquals("B7", backend.last("pay_service_amount_bill").param("bill_sn"));
        // Choosing the Alipay option sends pay_type 8 along with the bill_sn B7.
        assertEquals("8", backend.last("pay_service_amount_bill").param("pay_type"));
        assertEquals(ServiceChargeListActivity.class, app.top().getClass());
    }

    @Test
    public void aRefusedPaymentSaysWhy() {
        // A non-zero result_state makes the app toast result_msg and start no payment.
        loginKc(BILL + "\"pay_service_amount_bill\":{\"result_state\":1,\"result_msg\":\"账单已结清\"}");
        app.click("iv_back");
        app.click("ll_ServiceCharge");
        app.click("tv_pay");
        app.click("btn_select_pay_method_submit");
        assertEquals("账单已结清", app.toast());
        assertEquals(ServiceChargeListActivity.class, app.top().getClass());
    }
}
