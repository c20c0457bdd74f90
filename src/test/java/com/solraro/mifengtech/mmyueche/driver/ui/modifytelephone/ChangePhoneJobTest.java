/*
 * Walks an express driver (login type 1) from the main screen through settings and account to the
 * phone change. The current phone is shown masked, and a code is requested for the new number.
 * Submitting the code and number sends edit_user_phone with the user id and leads back to the
 * login page.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.modifytelephone;

import com.solraro.mifengtech.mmyueche.driver.AppTestCase;
import com.solraro.mifengtech.mmyueche.driver.ui.login.LoginOrRegisterWebViewActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J15: the driver changes the login phone with a verification code, then logs in again. */
public class ChangePhoneJobTest extends AppTestCase {

    @Test
    public void changeThePhoneNumber() {
        answers("{\"driver_mainpage\":{\"result_state\":0,\"result\":[{\"driving_status\":0,\"total_order_amount\":0}]},"
                + "\"get_driver_info\":{\"result_state\":0,\"result\":[{\"name\":\"张建国\",\"driver_sn\":\"KC001\"}]}}");
        login(1);
        app.click("iv_back");
        app.click("ll_setting");
        app.click("ll_account");
        app.click("ll_update_phone");
        // Only the first three and last four digits of the current phone are shown.
        assertTrue(app.shows("138****0000"));
        app.click("btn_modify_telphone");

        app.type("et_phone", "13900000009");
        app.click("tv_countdown");
        assertEquals("13900000009", backend.last("send_verification_code").param("phone"));
        app.waitFor(1000);
        // A second after the code request, the countdown label reads 60 seconds to resend.
        assertTrue(app.shows("60秒后重发"));

        app.type("et_code", "4321");
        app.click("btn_modify_telphone");
        assertEquals("4321", backend.last("edit_user_phone").param("verification_code"));
        assertEquals("13900000009", backend.last("edit_user_phone").param("new_phone"));
        // user_id comes from the logged-in account, not from the form.
        assertEquals("1001", backend.last("edit_user_phone").param("user_id"));
        // A changed phone ends the session, so the login page comes back.
        assertEquals(LoginOrRegisterWebViewActivity.class, app.top().getClass());
        assertEquals("更换成功", app.toast());
    }
}
