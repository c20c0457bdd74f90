/*
 * Two tests of the invitation screen. In the first, the driver switches from the user tab to the
 * driver tab, reads the code from query_driver_invite_link, copies it to the clipboard and opens
 * the invited drivers' list. In the second, the link answer is empty, and after switching tabs the
 * screen must still be on top, having still asked for type 1.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.register.reward;

import android.content.ClipboardManager;
import android.content.Context;

import com.solraro.mifengtech.mmyueche.driver.AppDriver;
import com.solraro.mifengtech.mmyueche.driver.ui.register.KcTestCase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J39: the driver switches to the driver invitation, copies the invite code and opens the invited drivers' list. */
public class InvitationJobTest extends KcTestCase {

    @Test
    public void copiesTheCodeAndListsTheInvited() {
        // The detail answer holds one invited driver whose register time must appear on the list
        // screen.
        loginKc("\"query_driver_invite_link\":{\"result_state\":0,\"result\":[{\"invite_code\":\"KC8866\",\"img_url\":\"\"}]},"
                + "\"query_driver_invite_stat\":{\"result_state\":0,\"result\":[{\"invite_customer_num\":4,\"invite_kc_order_num\":2}]},"
                + "\"query_driver_invite_detail\":{\"result_state\":0,\"result\":[{\"driver_phone\":\"13911112222\",\"register_datetime\":\"2026-12-10 08:00\"}]}");
        app.click("tv_invite");
        assertEquals(InvitationActivity.class, app.top().getClass());
        // the user tab shows neither the driver code nor its detail link
        assertFalse(app.texts().contains("邀请详情"));
        app.click("ll_invite_driver_layout");
        assertTrue(app.shows("KC8866"));
        // The driver tab asks for the link with type 1.
        assertEquals("1", backend.last("query_driver_invite_link").param("type"));
        app.click("iv_copy");
        assertEquals("复制成功!", app.toast());
        // Reads the system clipboard directly, so what was copied must equal the code exactly.
        ClipboardManager clipboard = (ClipboardManager) AppDriver.app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("KC8866", clipboard.getText().toString());
        app.click("tv_invitation_detail");
        assertEquals(InvitationListActivity.class, app.top().getClass());
        assertTrue(app.shows("2026-12-10 08:00"));
    }

    @Test
    public void anEmptyInviteLinkLeavesTheScreenUp() {
        // The result list is empty, so there is no code to show.
        loginKc("\"query_driver_invite_link\":{\"result_state\":0,\"result\":[]}");
        app.click("tv_invite");
        app.click("ll_invite_driver_layout");
        assertEquals(InvitationActivity.class, app.top().getClass());
        assertEquals("1", backend.last("query_driver_invite_link").param("type"));
    }
}
