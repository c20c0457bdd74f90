/*
 * Covers an express order attached to an intercity class, both its detail screen and its return.
 * Each test wraps CLASS_WITH_EXPRESS in braces, adds the express endpoint's answer, and opens the
 * class's order list through openClass. From the order row, the detail button fetches
 * express_order_info by order id. The return button opens the return screen, which sends
 * return_express_order with a cause and closes again on success.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.cjss;

import com.solraro.mifengtech.mmyueche.driver.AppTestCase;
import com.solraro.mifengtech.mmyueche.driver.ui.intercitycar.CheckInMessageActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J90–J91: an intercity class's express order, its detail and its return. */
public class ExpressOrderJobTest extends AppTestCase {

    /**
     * This is a fragment without outer braces. It holds one class of line_type 1 and an order
     * detail whose only operable entry is express order E1, with status 3 and amount 25.00.
     */
    static final String CLASS_WITH_EXPRESS = "\"get_driver_classes_list\":{\"result_state\":0,\"result\":[{\"tasks\":[{\"classes_id\":\"C1\",\"dt_id\":\"D1\","
            + "\"classes_type\":1,\"status\":2,\"line_type\":1,\"start_area_name\":\"成都\",\"arrive_area_name\":\"绵阳\",\"send_date\":\"2026-12-15\",\"send_time\":\"09:30\"}]}]},"
            + "\"driver_wait_read_order_list\":{\"result_state\":0,\"result\":[]},\"get_order_detail_list\":{\"result_state\":0,\"result\":{\"line_type\":1,\"status\":2,\"sold_num\":1,\"is_replace_customer\":1,"
            + "\"is_onekey_check\":0,\"is_seat_preview\":0,\"check_ticket_num\":0,\"uncheck_ticket_num\":0,\"sell_num\":\"2\","
            + "\"operable_express_order_list\":[{\"order_id\":\"E1\",\"status\":3,\"amount\":\"25.00\"}]}}";

    /**
     * Logs in account 2, taps the class row, and uses the express amount, shown with a currency
     * sign, as proof that the order list has loaded.
     */
    private void openClass() {
        login(2);
        app.click("tv_start_area_name");
        assertEquals(CheckInMessageActivity.class, app.top().getClass());
        assertTrue(app.shows("￥25.00"));
    }

    @Test
    public void detailShowsSenderReceiverAndGoods() {
        answers("{" + CLASS_WITH_EXPRESS + ",\"express_order_info\":{\"result_state\":0,\"result\":{\"order_sn\":\"EX1001\",\"collection_time\":\"2026-12-15 09:10\","
                + "\"sender_info\":{\"sender\":\"张三\",\"sender_phone\":\"13911112222\",\"collection_address\":\"春熙路1号\"},"
                + "\"receiver_info\":{\"receiver\":\"李四\",\"receiver_phone\":\"13933334444\",\"receive_address\":\"涪城区2号\"},"
                + "\"goods_info\":{\"goods_type_value\":\"文件\",\"weight\":\"2.5\",\"volume\":\"0.3\",\"goods_img_path\":\"http://127.0.0.1/g.png\"}}}}");
        openClass();
        app.click("tv_detail");
        assertEquals(ExpressOrderDetailActivity.class, app.top().getClass());
        // The detail is requested with the order_id of the tapped row.
        assertEquals("E1", backend.last("express_order_info").param("order_id"));
        assertTrue(app.shows("EX1001") && app.shows("张三") && app.shows("涪城区2号"));
        // Weight and volume are joined into one line with their units, kg and m³.
        assertTrue(app.shows("2.5kg 不超过0.3m³"));
        assertTrue(app.shows("2026-12-15 09:10"));
        // only the photos the order has are shown; no remark hides the remark row
        assertTrue(app.shows("揽件照片"));
        assertFalse(app.shows("物品照片"));
        assertFalse(app.shows("备注"));
    }

    @Test
    public void returnSendsTheChosenOrTheTypedCause() {
        answers("{" + CLASS_WITH_EXPRESS + ",\"return_express_order\":{\"result_state\":0,\"result\":{}}}");
        openClass();
        assertTrue(app.shows("退件"));
        app.click("btn_tj");
        assertEquals(ReturnExpressOrderActivity.class, app.top().getClass());
        app.click("ll_cause_02");
        app.click("btn_submit");
        // Choosing cause row 02 sends that row's own text as return_cause. It goes with the order
        // id and driver id 2001, the id of account 2.
        assertEquals("等候收件人时间过长", backend.last("return_express_order").param("return_cause"));
        assertEquals("E1", backend.last("return_express_order").param("order_id"));
        assertEquals("2001", backend.last("return_express_order").param("driver_id"));
        assertEquals("操作成功!", app.toast());
        // After the success toast, the return screen closes back to the class's order list.
        assertEquals(CheckInMessageActivity.class, app.top().getClass());

        // a typed cause goes before a chosen one
        app.click("btn_tj");
        app.click("ll_cause_04");
        // The typed cause has surrounding spaces. It is sent trimmed, and it wins over the row 04
        // that was chosen.
        app.type("et_cause", "  收件人改址  ");
        app.click("btn_submit");
        assertEquals("收件人改址", backend.last("return_express_order").param("return_cause"));
    }
}
