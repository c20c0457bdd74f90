/*
 * Checks that result_state 401 from the class list request ends the session. The driver goes back
 * to the login page with the expiry dialog and an emptied token, while the failed request itself
 * still carried the old token t2.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.login;

import com.solraro.mifengtech.mmyueche.driver.AppTestCase;
import com.solraro.mifengtech.mmyueche.driver.common.utils.GlobalData;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.MessageAlertTipDialog;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J22: an answer with result_state 401 on the home screen ends the session and shows the login page with a notice. */
public class SessionExpiryJobTest extends AppTestCase {

    @Test
    public void an401AnswerGoesBackToTheLoginPage() {
        // Only the class list fails. The unread-order list answers normally, so it cannot be the
        // cause.
        answers("{\"get_driver_classes_list\":{\"result_state\":401,\"result_msg\":\"token失效\"},"
                + "\"driver_wait_read_order_list\":{\"result_state\":0,\"result\":[]}}");
        login(2);
        // The 600 ms wait lets the move back to the login page and the dialog take place before
        // the assertions.
        app.waitFor(600);
        assertEquals(LoginOrRegisterWebViewActivity.class, app.top().getClass());
        assertEquals(MessageAlertTipDialog.class, app.dialog().getClass());
        assertTrue(app.shows("您的登录已失效"));
        assertEquals("", GlobalData.getInstance().getToken());
        assertEquals("t2", backend.last("get_driver_classes_list").json.getString("token"));
    }
}
