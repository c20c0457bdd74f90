/*
 * Tests WebPageActivity opened two ways after a type-2 login: from the settings' agreement row
 * with the URL that get_common_page names, and at the next launch when driver_login reports the
 * agreement unsigned. Robolectric's WebView shadow records the last loaded URL and the activity's
 * WebViewClient. The test drives link handling by calling shouldOverrideUrlLoading itself and then
 * reads the shadow's last URL and the next started activity.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.web;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solraro.mifengtech.mmyueche.driver.AppTestCase;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.ui.IntercityCarMainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J17: the settings' agreement row opens the web page with the agreement the server names. */
public class WebPageJobTest extends AppTestCase {

    @Test
    public void theServiceAgreementOpens() {
        // The tfxing_driver_service_protocol entry is the URL the agreement row must load.
        answers("{\"get_common_page\":{\"result_state\":0,\"result\":[{\"driver_login_page\":\"about:blank\","
                + "\"tfxing_driver_service_protocol\":\"https://rules.example/driver-service.html\"}]},"
                + "\"driver_wait_read_order_list\":{\"result_state\":0,\"result\":[]}}");
        login(2);
        // Leaves the screen reached after login by iv_back, then goes through ll_setting to the
        // agreement row.
        app.click("iv_back");
        app.click("ll_setting");
        app.click("ll_agreement_rule");
        assertEquals(WebPageActivity.class, app.top().getClass());
        assertTrue(app.shows("云途司机服务协议"));
        assertFalse(app.shows("进度查看"));
        WebView web = app.top().findViewById(R.id.content_wb);
        assertEquals("https://rules.example/driver-service.html", shadowOf(web).getLastLoadedUrl());

        // a link to the same site opens in the page; one to another site opens outside the app
        WebViewClient client = shadowOf(web).getWebViewClient();
        // A link on the same host must load inside the WebView, so the last loaded URL moves to
        // it.
        client.shouldOverrideUrlLoading(web, "https://rules.example/privacy.html");
        assertEquals("https://rules.example/privacy.html", shadowOf(web).getLastLoadedUrl());
        client.shouldOverrideUrlLoading(web, "https://elsewhere.example/page.html");
        // A link to another host leaves the WebView's last URL unchanged; instead the activity
        // must start an ACTION_VIEW intent for it, read from its next started activity.
        assertEquals("https://rules.example/privacy.html", shadowOf(web).getLastLoadedUrl());
        android.content.Intent outside = shadowOf(app.top()).getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_VIEW, outside.getAction());
        assertEquals("https://elsewhere.example/page.html", outside.getDataString());
    }

    @Test
    public void anUnsignedAgreementIsShownAtTheNextStartThenTheClasses() {
        // The login page's own answer (LOGIN[2]) has the agreement signed, but driver_login
        // answers is_sign_agreement 0. The test expects the next launch to show the agreement from
        // get_agreement_url.
        answers("{\"driver_login\":{\"result_state\":0,\"result\":[{\"id\":\"2001\",\"sn\":\"CJ001\",\"token\":\"t2\","
                + "\"is_bind_phone\":1,\"is_sign_agreement\":0}]},"
                + "\"get_agreement_url\":{\"result_state\":0,\"result\":[{\"agreement_url\":\"https://rules.example/agreement.html\"}]},"
                + "\"driver_wait_read_order_list\":{\"result_state\":0,\"result\":[]}}");
        login(2);
        // It is this second launch that must bring up the agreement page.
        app.launch();
        assertEquals(WebPageActivity.class, app.top().getClass());
        // The agreement URL is asked for with the driver id from driver_login's answer.
        assertEquals("2001", backend.last("get_agreement_url").param("driver_id"));
        WebView web = app.top().findViewById(R.id.content_wb);
        assertEquals("https://rules.example/agreement.html", shadowOf(web).getLastLoadedUrl());

        // Back from the agreement page, the intercity main screen must follow.
        app.back();
        assertEquals(IntercityCarMainActivity.class, app.top().getClass());
    }
}
