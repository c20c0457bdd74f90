/*
 * Opens the operating-vehicle list as an express driver and runs three actions in order on the
 * vehicles from query_driver_vehicles. First it makes VS2 the default, then it unbinds co-driver
 * KC002 from VS1, then it invites a driver found by phone. Each action is checked through the
 * request it sends and, where the page answers with one, its toast.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.personalCenter;

import android.widget.CheckBox;

import com.solraro.mifengtech.mmyueche.driver.AppTestCase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J10: the operating vehicles: choose the default, unbind a co-driver, invite one. */
public class VehicleSelectedJobTest extends AppTestCase {

    @Test
    public void setTheDefaultUnbindACoDriverAndInviteOne() {
        answers("{\"driver_mainpage\":{\"result_state\":0,\"result\":[{\"driving_status\":0,\"total_order_amount\":0}]},"
                + "\"query_driver_vehicles\":{\"result_state\":0,\"result\":["
                + "{\"type\":1,\"vehicle_sn\":\"VS1\",\"plate_number\":\"川A12345\",\"is_default\":1,\"other_drivers\":"
                + "[{\"driver_sn\":\"KC002\",\"driver_name\":\"刘洋\",\"driver_phone\":\"13900000002\",\"can_unbind\":1,\"driving_status\":1}]},"
                + "{\"type\":2,\"vehicle_sn\":\"VS2\",\"plate_number\":\"川A67890\",\"is_default\":0,\"can_unbind\":0}]},"
                + "\"get_invited_driver_info\":{\"result_state\":0,\"result\":[{\"driver_sn\":\"KC003\",\"driver_name\":\"周强\"}]}}");
        login(1);
        app.click("iv_back");
        app.click("ll_personal");
        app.click("ll_car_info");
        assertTrue(app.shows("川A67890"));
        assertTrue(app.shows("刘洋"));
        // The co-driver's driving_status 1 is shown as 已出车.
        assertTrue(app.shows("已出车"));

        ((CheckBox) app.view("cb_selected", 1)).setChecked(true);
        // The check box at index 1 belongs to the second vehicle, VS2. It is checked directly
        // rather than tapped, and settle lets the change_default_vehicle call and its toast
        // complete.
        app.settle();
        assertEquals("VS2", backend.last("change_default_vehicle").param("vehicle_sn"));
        assertEquals("切换成功!", app.toast());

        // Only KC002 carries can_unbind 1, so the single unbind link belongs to VS1's co-driver.
        // Both KC002 and VS1 go out once the confirm dialog is accepted.
        app.click("tv_untie");
        assertTrue(app.shows("是否解绑该驾驶员？"));
        app.click("btn_confirm");
        assertEquals("KC002", backend.last("unbind_driver_vehicle").param("unbind_driver_sn"));
        assertEquals("VS1", backend.last("unbind_driver_vehicle").param("vehicle_sn"));

        app.click("ll_invite");
        // Typing the phone number brings up the answer of get_invited_driver_info. The confirm
        // then sends that answer's driver_sn KC003, not the typed phone.
        app.type("et_phone", "13900000003");
        assertTrue(app.shows("周强"));
        app.click("btn_confirm");
        assertEquals("KC003", backend.last("invite_auxiliary_driver").param("invited_driver_sn"));
        assertEquals("邀请成功", app.toast());
    }
}
