/*
 * Checks that the personal centre follows the login type. Type 2 (intercity) shows the company
 * contact phone and the face-photo state, hides the service-charge row and opens the intercity
 * trips. Type 1 (express) shows its label and the service-charge row but neither the contact phone
 * nor the face row. The second test also checks that a get_driver_info reply without a result
 * sends the app to the login page.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.personalCenter;

import com.solraro.mifengtech.mmyueche.driver.AppTestCase;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.ui.intercitycar.InterCityCarOrderActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.login.LoginOrRegisterWebViewActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J08: the personal centre shows the driver of the login type and opens that type's screens. */
public class PersonalCenterJobTest extends AppTestCase {

    @Test
    public void anIntercityDriverSeesHisDataAndOpensHisTrips() {
        answers("{\"get_driver_classes_list\":{\"result_state\":0,\"result\":[{\"tasks\":[]}]},"
                + "\"driver_wait_read_order_list\":{\"result_state\":0,\"result\":[]},"
                + "\"get_driver_journey_list\":{\"result_state\":0,\"result\":[]},"
                + "\"driver_vehicle_company_contact\":{\"result_state\":0,\"result\":[{\"contacts_phone\":\"028-86668888\"}]},"
                + "\"driver_info_login\":{\"result_state\":0,\"result\":[{\"facial_image\":\"\"}]}}");
        login(2);
        app.click("iv_back");
        assertEquals(PersonalCenterActivity.class, app.top().getClass());
        assertTrue(app.shows("李志强"));
        assertTrue(app.shows("城际专车"));
        assertTrue(app.shows("028-86668888"));
        // The empty facial_image from driver_info_login is shown as 未上传.
        assertTrue(app.shows("未上传"));
        assertFalse(app.top().findViewById(R.id.ll_ServiceCharge).isShown());
        // The contact phone is requested for CJ001, the driver that login(2) signs in.
        assertEquals("CJ001", backend.last("driver_vehicle_company_contact").param("driver_sn"));

        app.click("ll_my_travel");
        assertEquals(InterCityCarOrderActivity.class, app.top().getClass());
    }

    @Test
    public void anExpressDriverWithoutDriverDataIsSentToTheLoginPage() {
        answers("{\"driver_mainpage\":{\"result_state\":0,\"result\":[{\"driving_status\":0,\"total_order_amount\":0}]},"
                + "\"get_driver_info\":{\"result_state\":0,\"result\":[{\"driver_sn\":\"KC001\",\"score\":\"4\",\"driver_info\":{\"name\":\"张建国\"}}]}}");
        login(1);
        app.click("iv_back");
        assertTrue(app.shows("张建国"));
        assertTrue(app.shows("快车"));
        assertFalse(app.shows("028-86668888"));
        assertFalse(app.top().findViewById(R.id.ll_face_capture).isShown());
        assertTrue(app.top().findViewById(R.id.ll_ServiceCharge).isShown());

        // The reply is swapped before settings opens. Whatever the centre fetches on the way back
        // therefore meets a reply with no result and leads to LoginOrRegisterWebViewActivity.
        backend.answer("get_driver_info", "{\"result_state\":0}");
        app.click("ll_setting");
        app.back();
        assertEquals(LoginOrRegisterWebViewActivity.class, app.top().getClass());
    }
}
