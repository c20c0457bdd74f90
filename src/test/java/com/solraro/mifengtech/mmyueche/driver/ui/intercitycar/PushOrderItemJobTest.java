/*
 * Checks that a pushed new-order message opens the list of unread orders and that a spoken push
 * while the list is open adds its orders to the same list. The start gives push keys, an empty
 * class list, and three unread-order replies used in turn: empty at login, then P1, then P2.
 * btn_read closes the list and returns to the main screen.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar;

import android.widget.TextView;

import com.solraro.mifengtech.mmyueche.driver.AppTestCase;
import com.solraro.mifengtech.mmyueche.driver.ui.IntercityCarMainActivity;
import com.umeng.message.PushAgent;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J59: pushed new orders gather in one open list, the newest on top, until the driver has read them. */
public class PushOrderItemJobTest extends AppTestCase {

    /**
     * One unread order with a fixed 10:00 departure and 60.00 amount; only the id and the two
     * addresses vary.
     */
    static String order(String id, String from, String to) {
        return "{\"result_state\":0,\"result\":[{\"order_id\":\"" + id + "\",\"get_on_address\":\"" + from + "\",\"send_time\":\"10:00\","
                + "\"get_down_address\":\"" + to + "\",\"amount\":\"60.00\",\"adult_num\":1}]}";
    }

    @Test
    public void pushedOrdersGatherInTheOpenList() {
        // the push channel opens with the Umeng keys of the start
        answers("{\"umeng_config\":{\"result_state\":0,\"result\":[{\"umeng_app_key\":\"k\",\"umeng_message_secret\":\"s\"}]},"
                + "\"get_driver_classes_list\":{\"result_state\":0,\"result\":[{\"can_add_task\":1,\"tasks\":[]}]},"
                + "\"driver_wait_read_order_list\":[{\"result_state\":0,\"result\":[]}," + order("P1", "成都东站", "绵阳南郊") + ","
                + order("P2", "成都南站", "绵阳北站") + "]}");
        login(2);
        // deliverCustomMessage hands the message in as if it came through the push channel; the
        // list opened here holds P1 from the second unread-order reply.
        PushAgent.deliverCustomMessage("{\"business_type\":\"new_order\"}");
        app.settle();
        assertEquals(PushOrderItemActivity.class, app.top().getClass());
        assertTrue(app.shows("成都东站 10:00") && app.shows("绵阳南郊"));

        // a spoken push while the list is open adds its orders on top of the same list
        PushAgent.deliverCustomMessage("{\"business_type\":\"play_voice\",\"content\":\"您有新的订单\"}");
        app.settle();
        assertEquals(PushOrderItemActivity.class, app.top().getClass());
        // Row 0 is the top row: P2 from the second push sits above P1, so the old rows stay and
        // the new ones go first.
        assertEquals("成都南站 10:00", ((TextView) app.view("tv_start_address", 0)).getText().toString());
        assertEquals("成都东站 10:00", ((TextView) app.view("tv_start_address", 1)).getText().toString());

        app.click("btn_read");
        assertEquals(IntercityCarMainActivity.class, app.top().getClass());
    }
}
