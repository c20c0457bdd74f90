/*
 * Logs in as an express driver and exercises the home screen built from driver_mainpage. It covers
 * the status line, going on and off duty, the current-order dialog, and the unpaid service fee
 * dialog, link and block. page(status, more) builds that reply, and tests swap it between steps so
 * the reload after each action shows the next state. MmApplication's driving_status and
 * is_compulsory_pay are read back to check what the screen leaves in shared state.
 */
package com.solraro.mifengtech.mmyueche.driver.ui;

import com.solraro.mifengtech.mmyueche.driver.AppTestCase;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.KcConfirmOneDialog;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.KcPayMessageDialog;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.KcTravelDialog;
import com.solraro.mifengtech.mmyueche.driver.ui.register.DriverPerfectInformationActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.register.KcConfirmBillActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.register.KcMapActivity2;
import com.solraro.mifengtech.mmyueche.driver.ui.register.ServiceChargeListActivity;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J04 and J05: the express driver's home, going on and off duty, the current order and the unpaid service fees. */
public class NewMainJobTest extends AppTestCase {

    /**
     * status becomes driving_status. more must start with a comma, since it is pasted after the
     * last field inside the object; for example, "" adds nothing.
     */
    private static String page(int status, String more) {
        return "{\"result_state\":0,\"result\":[{\"driving_status\":" + status + ",\"completion_rate\":0.96,\"total_order_num\":\"128\","
                + "\"total_order_amount\":3560.5,\"online_time\":\"6.5\",\"plate_number\":\"川A12345\",\"operating_vehicle_type_name\":\"快车\"" + more + "}]}";
    }

    @Test
    public void goOnDutyAndOffDuty() {
        backend.answer("driver_mainpage", page(0, ""));
        login(1);
        assertTrue(app.shows("出车 (川A12345 快车)"));
        // total_order_amount 3560.5 is shown with two decimals.
        assertTrue(app.shows("¥3560.50"));

        // Two replies for the reloads around going online. The second, with status 1, is what
        // makes the button read 收车.
        backend.answer("driver_mainpage", page(0, ""), page(1, ""));
        app.click("btn_action");
        app.click("btn_cancel"); // no overlay permission: the driver goes on duty without the bubble
        assertEquals("KC001", backend.last("driver_online").param("driver_sn"));
        assertEquals("30.5728", backend.last("driver_online").param("latitude"));
        assertTrue(app.shows("收车"));
        // Going online also stores status 1 in the application object.
        assertEquals(1, MmApplication.getInstance().driving_status);

        backend.answer("driver_mainpage", page(0, ""));
        app.click("btn_action");
        assertEquals("KC001", backend.last("driver_offline").param("driver_sn"));
        assertTrue(app.shows("出车 (川A12345 快车)"));
    }

    @Test
    public void goingOnDutyNeedsCompleteDataAndShowsTheServersRefusal() {
        backend.answer("driver_mainpage", page(0, ""));
        // The first driver_online reply asks for completed data. The second is a refusal with
        // result_state 325 and a message, which the second tap must show as a toast.
        backend.answer("driver_online", "{\"result_state\":0,\"result\":[{\"is_perfect_info\":1}]}",
                "{\"result_state\":325,\"result_msg\":\"当前时段不可出车\"}");
        login(1);
        app.click("btn_action");
        app.click("btn_cancel");
        assertEquals(KcConfirmOneDialog.class, app.dialog().getClass());
        assertTrue(app.shows("完善资料"));
        app.click("btn_confirm");
        assertEquals(DriverPerfectInformationActivity.class, app.top().getClass());

        app.back();
        app.click("btn_action"); // refused once: no second overlay prompt
        assertEquals("当前时段不可出车", app.toast());
        // The refusal leaves the button on 出车.
        assertTrue(app.shows("出车"));
    }

    @Test
    public void theCurrentOrderAndTheUnpaidFeesLeadToTheirScreens() {
        // Status 2 with order KO1 and unpaid fees on two orders, not compulsory. The travel dialog
        // comes first, then the fee line.
        backend.answer("driver_mainpage", page(2, ",\"order_sn\":\"KO1\",\"order_status\":5,\"order_pricing_mode\":1,"
                + "\"get_on_address\":\"春熙路\",\"unpaid_service_amount_info\":{\"unpaid_order_num\":2,\"unpaid_service_amount\":\"15.00\",\"is_compulsory_pay\":0}"));
        backend.answer("driver_order_info", "{\"result_state\":0,\"result\":[{\"order_sn\":\"KO1\",\"pay_types\":\"1\",\"cost_info\":{\"order_amount\":\"36.00\"}}]}");
        login(1);
        assertEquals(KcTravelDialog.class, app.dialog().getClass());
        assertTrue(app.shows("春熙路"));
        app.click("btn_cancel");
        assertTrue(app.shows("有2个订单未支付服务费，共15.00元"));

        app.click("ll_journey");
        assertEquals(KcConfirmBillActivity.class, app.top().getClass());
        // The journey entry hands the current order_sn to the bill screen.
        assertEquals("KO1", app.top().getIntent().getStringExtra("order_sn"));
        app.back();
        app.click("ll_pay_order");
        assertEquals(ServiceChargeListActivity.class, app.top().getClass());
    }

    @Test
    public void compulsoryPayBlocksGoingOnDuty() {
        // is_compulsory_pay 1 makes the pay dialog open at login and is stored in the application
        // object.
        backend.answer("driver_mainpage", page(0, ",\"unpaid_service_amount_info\":{\"unpaid_order_num\":1,\"unpaid_service_amount\":\"8.00\",\"is_compulsory_pay\":1}"));
        login(1);
        assertEquals(KcPayMessageDialog.class, app.dialog().getClass());
        assertTrue(app.shows("有1个订单未支付服务费，共8.00元"));
        assertEquals(1, MmApplication.getInstance().is_compulsory_pay);
        app.click("iv_close");

        app.click("btn_action");
        app.click("btn_cancel");
        // With compulsory pay set, the tap to go on duty sends no driver_online and shows the pay
        // dialog again instead.
        assertNull(backend.last("driver_online"));
        assertEquals(KcPayMessageDialog.class, app.dialog().getClass());
        app.click("btn_confirm");
        assertEquals(ServiceChargeListActivity.class, app.top().getClass());
        assertFalse(app.top() instanceof KcMapActivity2);
    }

    @Test
    public void compulsoryPayStillBlocksCallOrdersAfterComingBack() {
        // Answered so the home screen can set up IM, through which the call-order message below
        // arrives.
        answers("{\"get_tencent_config\":{\"result_state\":0,\"result\":[{\"im_sdk_appid\":1400000000,\"im_userid\":\"KC001\",\"im_usersig\":\"sig\"}]}}");
        backend.answer("driver_mainpage", page(1, ",\"unpaid_service_amount_info\":{\"unpaid_order_num\":1,\"unpaid_service_amount\":\"8.00\",\"is_compulsory_pay\":1}"));
        login(1);
        app.click("iv_close");
        app.click("ll_pay_order");
        assertEquals(ServiceChargeListActivity.class, app.top().getClass());
        app.back(); // the home screen reloads without the pay check

        // A call_order message from admin. With compulsory pay still set after the reload, it must
        // not lead to fetching the call order's details.
        V2TIMManager.receiveText("admin", "{\"business_type\":\"call_order\",\"call_order_sn\":\"CO1\"}");
        app.settle();
        assertNull(backend.last("driver_get_call_order_info"));
        assertEquals(1, MmApplication.getInstance().is_compulsory_pay);
    }
}
