/*
 * Logs in an intercity driver, goes from the profile to settings to About, and checks that the
 * service phone from get_system_config and the app's versioned name appear.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.setting;

import com.solraro.mifengtech.mmyueche.driver.AppTestCase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J14: About shows the customer service phone from the system config and the app's version. */
public class AboutJobTest extends AppTestCase {

    @Test
    public void aboutShowsPhoneAndVersion() {
        answers("{\"get_system_config\":{\"result_state\":0,\"result\":[{\"customer_service_phone\":\"028-66668888\"}]},"
                + "\"driver_wait_read_order_list\":{\"result_state\":0,\"result\":[]}}");
        login(2);
        app.click("iv_back");
        app.click("ll_setting");
        app.click("ll_about");
        assertEquals(AboutActivity.class, app.top().getClass());
        assertTrue(app.shows("028-66668888"));
        // Only the prefix up to V is matched, so any version number passes.
        assertTrue(app.shows("云途司机 V"));
    }
}
