/*
 * Logs in as an express driver whose login reply is marked refused and follows the app to
 * DataCheckActivity. From there it resubmits the driver data through the reset form. The
 * get_driver_info reply prefills the form, and edit_driver_base_info must carry the stored licence
 * image path unchanged in business_param.driver_info.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.register;

import com.solraro.mifengtech.mmyueche.driver.AppTestCase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J27: a refused driver sees the cause on the audit page, resets the data and submits it again. */
public class AuditStatusJobTest extends AppTestCase {

    @Test
    public void refusedDriverResetsAndResubmits() {
        // Built from LOGIN[1] by replacing audit_status 2 with 3 and adding audit_fail_cause.
        // String.replace changes nothing if LOGIN[1] lacks the exact text "audit_status":2, so
        // that fixture must keep it.
        String refused = LOGIN[1].replace("\"audit_status\":2", "\"audit_status\":3,\"audit_fail_cause\":\"驾驶证照片模糊\"");
        answers("{\"driver_login\":{\"result_state\":0,\"result\":[" + refused + "]},"
                + "\"get_driver_info\":{\"result_state\":0,\"result\":[{\"register_type\":1,\"platform\":\"P1\",\"platform_name\":\"天府行\","
                + "\"area_name\":\"成都市\",\"area_code\":\"510100\",\"phone\":\"13800000001\",\"driver_info\":{\"name\":\"张建国\",\"sex\":1,"
                + "\"dl_number\":\"510100199001010011\",\"idcard_front_img\":\"oss/a.png\",\"idcard_behind_img\":\"oss/b.png\","
                + "\"driver_licence_front_img\":\"oss/c.png\",\"driver_licence_behind_img\":\"oss/d.png\",\"dl_class_name\":\"C1\","
                + "\"dl_class_key\":\"C1\",\"dl_first_date\":\"2012-01-01\",\"dl_valid_start_date\":\"2018-01-01\",\"dl_valid_end_date\":\"2028-01-01\"}}]}}");
        login(1, refused);
        // At login the refused account only gets the under-review toast. The cause appears after
        // app.launch, where the audit page shows 审核未通过 and 原因： followed by audit_fail_cause.
        assertEquals("资料审核中，如有疑问请联系客服。", app.toast());
        app.launch();
        assertEquals(DataCheckActivity.class, app.top().getClass());
        assertTrue(app.shows("审核未通过"));
        assertTrue(app.shows("原因：驾驶证照片模糊"));

        app.click("ll_reset");
        assertEquals(ApplyJoinNoCarActivity.class, app.top().getClass());
        assertTrue(app.shows("张建国"));
        // a reset resubmits the driver's data only: no car section
        assertFalse(app.shows("车辆颜色"));
        app.click("tv_submit");
        assertEquals(DataCheckActivity.class, app.top().getClass());
        assertTrue(app.shows("资料提交成功、审核中..."));
        assertEquals("KC001", backend.last("edit_driver_base_info").param("driver_sn"));
        // No photo is picked in this test, so the licence path sent is the one from the
        // get_driver_info reply.
        assertEquals("oss/c.png", backend.last("edit_driver_base_info").json.getJSONObject("business_param")
                .getJSONObject("driver_info").getString("driver_licence_front_img"));
    }
}
