/*
 * Walks the start-up path. Without a saved consent the privacy protocol dialog comes first.
 * Accepting saves the consent and loads the Umeng, Tencent location and system configs before the
 * login page opens, while refusing twice closes the app before any version check. With consent
 * saved, a stored login is replayed through driver_login, and the screen that opens follows the
 * login type and the answer; a failed replay clears the stored driver id but keeps the phone.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.welcome;

import com.solraro.mifengtech.mmyueche.driver.AppTestCase;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.common.utils.GlobalData;
import com.solraro.mifengtech.mmyueche.driver.manager.SystemConfigManager;
import com.solraro.mifengtech.mmyueche.driver.manager.UserManager;
import com.solraro.mifengtech.mmyueche.driver.model.response.DriverLoginResult;
import com.solraro.mifengtech.mmyueche.driver.ui.ShuttleBusMainActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.DialogProtocolConfirm;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.DialogProtocolReminder;
import com.solraro.mifengtech.mmyueche.driver.ui.login.LoginOrRegisterWebViewActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.register.DataCheckActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J01: the privacy protocol on the first start, the config loads, then the login page or the auto-login's screen. */
public class SplashJobTest extends AppTestCase {

    /**
     * These answer the four config requests made after consent; about:blank keeps the protocol
     * page empty.
     */
    private static final String PROTOCOL = "{\"get_common_page\":{\"result_state\":0,\"result\":[{\"tfxing_driver_privacy_service_protocol\":\"about:blank\"}]},"
            + "\"umeng_config\":{\"result_state\":0,\"result\":[{\"umeng_app_key\":\"uk1\"}]},"
            + "\"get_tencent_lbs_config\":{\"result_state\":0,\"result\":[{\"key\":\"lbs1\",\"secretKey\":\"s1\"}]},"
            + "\"get_system_config\":{\"result_state\":0,\"result\":[{\"customer_service_phone\":\"028-1234\"}]}}";

    @Test
    public void firstStartAsksForThePrivacyProtocolThenLoadsConfigsAndOpensTheLoginPage() {
        answers(PROTOCOL);
        app.launch();
        assertEquals(DialogProtocolConfirm.class, app.dialog().getClass());

        app.click("btn_confirm");
        assertTrue(GlobalData.getInstance().getProtocolStatus());
        assertEquals(LoginOrRegisterWebViewActivity.class, app.top().getClass());
        assertEquals("uk1", MmApplication.getInstance().mUmKeySecretResult.umeng_app_key);
        assertEquals("lbs1", MmApplication.getInstance().TencentSDKKey);
        assertEquals("028-1234", SystemConfigManager.getInstance().getSystemConfig().customer_service_phone);
        // A first start has no stored login, so no driver_login request is sent.
        assertNull(backend.last("driver_login"));
    }

    @Test
    public void refusingTheProtocolTwiceLeavesTheApp() {
        answers(PROTOCOL);
        app.launch();
        app.click("btn_cancel");
        // The first refusal only swaps in the reminder dialog; the second ends the app with no
        // activity left.
        assertEquals(DialogProtocolReminder.class, app.dialog().getClass());
        app.click("btn_cancel");
        assertNull(app.top());
        assertFalse(GlobalData.getInstance().getProtocolStatus());
        // Nothing after the protocol runs, so not even client_version_check is sent.
        assertNull(backend.last("client_version_check"));
    }

    @Test
    public void aSavedLoginLogsInAgainAndOpensTheScreenOfItsType() {
        UserManager users = MmApplication.getInstance().getUserManager();
        DriverLoginResult bus = new DriverLoginResult();
        bus.id = "3001";
        bus.phone = "13800000003";
        bus.password = "p3";
        // Login type 3 with a stored bus user; the phone and password saved here are what the
        // replayed driver_login must send.
        users.setLoginType(3);
        users.setBusUser(bus);
        answers("{\"driver_login\":{\"result_state\":0,\"result\":[{\"id\":\"3001\",\"sn\":\"BUS001\",\"token\":\"t3\"}]}}");
        // Consent must be saved before launch; otherwise the protocol dialog would stop the
        // start-up first, as in the tests above.
        GlobalData.getInstance().saveProtocolStatus();
        app.launch();
        assertEquals(ShuttleBusMainActivity.class, app.top().getClass());
        assertEquals("13800000003", backend.last("driver_login").param("phone"));
        assertEquals("p3", backend.last("driver_login").param("password"));
        // The token and sn must come from the new answer, not from the stored user.
        assertEquals("t3", GlobalData.getInstance().getToken());
        assertEquals("BUS001", users.getSn());
    }

    @Test
    public void anExpressDriverNotYetAuditedGoesToTheDataCheckAndAFailedLoginToTheLoginPage() {
        UserManager users = MmApplication.getInstance().getUserManager();
        users.setLoginType(1);
        users.setDriverId("1001");
        users.setPhone("13800000001");
        // Two answers for driver_login are served in turn. The first is an existing type-1 driver
        // with audit_status 1, and the second is a failure with result_state 500.
        answers("{\"driver_login\":[{\"result_state\":0,\"result\":[{\"driver_id\":\"1001\",\"driver_sn\":\"KC001\",\"is_exist\":1,\"audit_status\":1}]},"
                + "{\"result_state\":500,\"result_msg\":\"密码错误\"}]}");
        GlobalData.getInstance().saveProtocolStatus();
        app.launch();
        assertEquals(DataCheckActivity.class, app.top().getClass());

        // Finishing the data-check screen and launching again replays the login, which now gets
        // the failing answer.
        app.top().finish();
        app.launch();
        assertEquals(LoginOrRegisterWebViewActivity.class, app.top().getClass());
        // The failed login must leave the stored driver id as an empty string while keeping the
        // phone.
        assertEquals("", users.getDriverId());
        assertEquals("13800000001", users.getPhone());
    }
}
