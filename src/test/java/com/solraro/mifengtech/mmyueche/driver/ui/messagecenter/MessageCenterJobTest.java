/*
 * Opens the message centre from the main screen and checks the list request's user_sn and the
 * listed title. It then opens the message and checks its content and the read_message request that
 * carries its id.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.messagecenter;

import com.solraro.mifengtech.mmyueche.driver.AppTestCase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J16: the message centre lists the driver's messages; opening one shows it and marks it read. */
public class MessageCenterJobTest extends AppTestCase {

    @Test
    public void openAMessage() {
        answers("{\"driver_wait_read_order_list\":{\"result_state\":0,\"result\":[]},"
                + "\"get_message_list\":{\"result_state\":0,\"result\":[{\"message_id\":\"M7\",\"title\":\"系统通知\","
                + "\"send_time\":\"2026-12-14 10:00\",\"content\":\"明早七点发车\"}]}}");
        login(2);
        // The message entry ll_message is reached through iv_back on the main screen.
        app.click("iv_back");
        app.click("ll_message");
        assertEquals(MessageCenterActivity.class, app.top().getClass());
        // CJ001 is the user_sn of the account login(2) sets up, not something typed.
        assertEquals("CJ001", backend.last("get_message_list").param("user_sn"));
        assertTrue(app.shows("系统通知"));

        // Index 1 skips the first tv_title on screen and taps the second, which opens message M7.
        app.click("tv_title", 1);
        assertEquals(MessageDetailActivity.class, app.top().getClass());
        assertTrue(app.shows("明早七点发车"));
        assertEquals("M7", backend.last("read_message").param("message_id"));
    }
}
