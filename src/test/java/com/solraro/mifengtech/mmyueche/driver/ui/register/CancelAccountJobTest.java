/*
 * Logs in through loginKc with no extra replies and walks from the personal centre through
 * settings and account security to cancellation. The phone is shown masked, keeping only its first
 * three and last four digits. The final confirm sends user_cancel for user 1001, after which the
 * login page is on top and the user manager reports no login.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.register;

import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.ui.login.LoginOrRegisterWebViewActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J40: from settings, account security shows the masked phone; the driver cancels the account and is back at the login page. */
public class CancelAccountJobTest extends KcTestCase {

    @Test
    public void cancelsTheAccount() {
        loginKc("");
        app.click("iv_back");
        app.click("ll_setting");
        app.click("ll_account");
        assertEquals(AccountSecurityActivity.class, app.top().getClass());
        assertTrue(app.shows("您的手机号：138****0000"));
        app.click("ll_cancellation_account");
        assertEquals(CancellationAccountActivity.class, app.top().getClass());
        app.click("ll_next");
        assertTrue(app.shows("确定要注销当前账号吗？"));
        app.click("btn_confirm");
        assertEquals("1001", backend.last("user_cancel").param("user_id"));
        assertEquals(LoginOrRegisterWebViewActivity.class, app.top().getClass());
        assertFalse(MmApplication.getInstance().getUserManager().isLogin());
    }
}
