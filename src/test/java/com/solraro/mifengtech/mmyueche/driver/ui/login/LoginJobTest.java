/*
 * Tests where login leads. login(2) with its default account lands on the intercity main screen,
 * and the class list request carries that account's token. An express login whose account is still
 * under audit stays on the web login page with a toast. It moves on only when the page's
 * JavaScript interface asks for the main screen.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.login;

import android.webkit.WebView;

import com.solraro.mifengtech.mmyueche.driver.AppTestCase;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.common.utils.GlobalData;
import com.solraro.mifengtech.mmyueche.driver.ui.web.MyJavaScriptinterface;
import com.solraro.mifengtech.mmyueche.driver.ui.IntercityCarMainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J03: the web page's login takes the driver to the main screen of the login type. */
public class LoginJobTest extends AppTestCase {

    @Test
    public void intercityLoginShowsTheClasses() {
        // One class of line_type 2 with plate 川A12345, which must show on the main screen.
        answers("{\"get_driver_classes_list\":{\"result_state\":0,\"result\":[{\"can_add_task\":1,\"tasks\":["
                + "{\"classes_id\":\"C1\",\"status\":1,\"line_type\":2,\"start_area_name\":\"成都\",\"arrive_area_name\":\"绵阳\","
                + "\"send_site_name\":\"成都北站\",\"send_date\":\"2026-12-15\",\"send_time\":\"09:30\",\"plate_num\":\"川A12345\"}]}]},"
                + "\"driver_wait_read_order_list\":{\"result_state\":0,\"result\":[]}}");
        login(2);
        assertEquals(IntercityCarMainActivity.class, app.top().getClass());
        assertTrue(app.shows("川A12345"));
        // The token sits in the request's JSON body and must be t2, the token of login(2)'s
        // account.
        assertEquals("t2", backend.last("get_driver_classes_list").json.getString("token"));
    }

    @Test
    public void anExpressDriverNeedsAPassedAuditAndThePageMayOpenTheIntercityScreen() {
        answers("{\"get_driver_classes_list\":{\"result_state\":0,\"result\":[{\"tasks\":[]}]},"
                + "\"driver_wait_read_order_list\":{\"result_state\":0,\"result\":[]}}");
        // audit_status 1 keeps the driver on the login page with the audit toast. Login type 1 and
        // token t1 are still saved.
        login(1, "{\"driver_id\":\"1001\",\"driver_sn\":\"KC001\",\"token\":\"t1\",\"is_exist\":1,\"audit_status\":1}");
        assertEquals(LoginOrRegisterWebViewActivity.class, app.top().getClass());
        assertEquals("资料审核中，如有疑问请联系客服。", app.toast());
        assertEquals(1, MmApplication.getInstance().getUserManager().getLoginType());
        assertEquals("t1", GlobalData.getInstance().getToken());

        // The page's interface is registered under the name "app". Calling toMainPage on it does
        // what the page's script would call.
        WebView web = app.top().findViewById(R.id.webView);
        ((MyJavaScriptinterface) shadowOf(web).getJavascriptInterface("app")).toMainPage();
        app.settle();
        assertEquals(IntercityCarMainActivity.class, app.top().getClass());
        // The class reply has an empty task list, so the main screen shows 暂无.
        assertTrue(app.shows("暂无"));
    }
}
