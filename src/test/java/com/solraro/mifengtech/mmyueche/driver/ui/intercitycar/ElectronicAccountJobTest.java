/*
 * A logged-in intercity driver whose login reply now says the phone is not bound is sent to
 * ElectronicAccountOpeningActivity on the next launch. There the driver requests an SMS code,
 * waits through the resend countdown and binds with the typed code. That opens the agreement web
 * page. The second answers() call changes driver_login after the first login, so only the relaunch
 * sees the unbound flag.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar;

import com.solraro.mifengtech.mmyueche.driver.AppTestCase;
import com.solraro.mifengtech.mmyueche.driver.ui.web.WebPageActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J43: an intercity driver without an electronic account opens one on the app's next start. */
public class ElectronicAccountJobTest extends AppTestCase {

    @Test
    public void opensTheAccountWithAnSmsCode() {
        answers("{" + CheckInMessageJobTest.CLASSES + "}");
        login(2);
        // LOGIN[2] is account 2's login record, with its is_bind_phone flag turned to 0.
        answers("{\"driver_login\":{\"result_state\":0,\"result\":[" + LOGIN[2].replace("\"is_bind_phone\":1", "\"is_bind_phone\":0") + "]},"
                + "\"trading_send_verification_code\":{\"result_state\":0,\"result\":{}},"
                + "\"trading_bind_phone\":{\"result_state\":0,\"result\":{}}}");
        app.launch();
        assertEquals(ElectronicAccountOpeningActivity.class, app.top().getClass());
        assertTrue(app.shows("13800000002") && app.shows("发送验证码"));

        app.click("btn_send_phone");
        assertEquals("13800000002", backend.last("trading_send_verification_code").param("phone"));
        // A second after sending, the button shows the resend countdown instead of its send label.
        app.waitFor(1000);
        assertTrue(app.shows("60秒后重发"));

        app.click("btn_next");
        assertEquals("请输入验证码!", app.toast());
        // An empty code is stopped with a toast before any trading_bind_phone request is made.
        assertNull(backend.last("trading_bind_phone"));
        app.type("et_verifycode", "246810");
        app.click("btn_next");
        assertEquals("246810", backend.last("trading_bind_phone").param("verification_code"));
        assertEquals(WebPageActivity.class, app.top().getClass());
        // The web page receives the agreement endpoint's name as its url extra.
        assertEquals("get_agreement_url", app.top().getIntent().getStringExtra("url"));
    }
}
