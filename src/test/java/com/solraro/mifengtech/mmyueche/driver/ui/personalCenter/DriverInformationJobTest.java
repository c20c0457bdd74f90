/*
 * Logs in as an express driver (type 1) and goes from home through the personal centre into
 * DriverInformationActivity. It checks that the profile shows the get_driver_info reply and that
 * the request was made for driver_sn KC001. Of the two vehicles in vehicle_info, only the one with
 * is_default 1 should appear, with its brand and series joined by a space. The test ends by
 * opening the vehicle list from the car row.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.personalCenter;

import com.solraro.mifengtech.mmyueche.driver.AppTestCase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J09: the express driver's profile with the default vehicle, on to the operating vehicles. */
public class DriverInformationJobTest extends AppTestCase {

    @Test
    public void theProfileShowsTheDriverAndHisDefaultVehicle() {
        // The first vehicle has is_default 0 and no brand. Seeing the second plate therefore
        // proves that the default vehicle is picked, not the first in the list.
        answers("{\"driver_mainpage\":{\"result_state\":0,\"result\":[{\"driving_status\":0,\"total_order_amount\":0}]},"
                + "\"get_driver_info\":{\"result_state\":0,\"result\":[{\"driver_sn\":\"KC001\",\"is_auth_autonym\":1,\"area_name\":\"成都市\",\"vehicle_company_name\":\"天府行车队\","
                + "\"driver_info\":{\"name\":\"张建国\",\"phone\":\"13800000001\",\"dl_number\":\"510104198001011234\"},"
                + "\"vehicle_info\":[{\"plate_number\":\"川A11111\",\"is_default\":0},{\"plate_number\":\"川A12345\",\"brand_name\":\"比亚迪\",\"series_name\":\"秦\",\"color_name\":\"白色\",\"is_default\":1}]}]}}");
        login(1);
        app.click("iv_back");
        app.click("ll_personal");
        assertEquals(DriverInformationActivity.class, app.top().getClass());
        assertTrue(app.shows("已认证"));
        assertTrue(app.shows("成都市"));
        assertTrue(app.shows("川A12345"));
        assertTrue(app.shows("比亚迪 秦"));
        assertTrue(app.shows("天府行车队"));
        assertEquals("KC001", backend.last("get_driver_info").param("driver_sn"));

        app.click("ll_car_info");
        assertEquals(VehicleSelectedActivity.class, app.top().getClass());
    }
}
