/*
 * An intercity driver (account 2) goes from the main screen's inspection button to
 * SubmitClassActivity. The driver picks the vehicle offered by get_vehicle_list, adds a photo
 * through KcTestCase's photo helper and submits upload_vehicle_check with the vehicle sn and
 * business type 1. Confirming the success dialog returns to the intercity main screen.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.inspection;

import com.solraro.mifengtech.mmyueche.driver.ui.register.KcTestCase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J41: an intercity driver picks the plate, takes a photo and submits the vehicle inspection report. */
public class InspectionJobTest extends KcTestCase {

    @Test
    public void submitsTheInspectionReport() throws Exception {
        // can_add_task is 1 and the task list is empty, so the main screen has no class rows in
        // the way.
        answers("{\"get_driver_classes_list\":{\"result_state\":0,\"result\":[{\"can_add_task\":1,\"tasks\":[]}]},\"driver_wait_read_order_list\":{\"result_state\":0,\"result\":[]},"
                + "\"get_vehicle_list\":{\"result_state\":0,\"result\":[{\"vehicle_sn\":\"V2\",\"plate_num\":\"川A88888\"}]}}");
        login(2);
        app.click("btn_inspection");
        assertEquals(SubmitClassActivity.class, app.top().getClass());
        app.click("ll_vehicle_sn");
        // Confirming the picker without moving it takes the first and only vehicle, V2.
        app.click("btn_confirm");
        assertTrue(app.shows("川A88888"));
        photo(app, "iv_01");
        // several photos may be chosen here: the driver completes the choice
        app.waitFor(700);
        app.click("ps_complete_select");
        app.click("btn_submit");
        assertEquals("V2", backend.last("upload_vehicle_check").param("vehicle_sn"));
        assertEquals("1", backend.last("upload_vehicle_check").param("business_type"));
        assertTrue(app.shows("提交成功"));
        app.click("btn_confirm");
        assertEquals(com.solraro.mifengtech.mmyueche.driver.ui.IntercityCarMainActivity.class, app.top().getClass());
    }
}
