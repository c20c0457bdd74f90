package com.solraro.mifengtech.mmyueche.driver.ui.register;

import com.alibaba.fastjson.JSONObject;
import com.solraro.mifengtech.mmyueche.driver.ui.NewMainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** J28: from the driver's profile, the driver completes the qualification certificate and submits it. */
public class PerfectInformationJobTest extends KcTestCase {

    @Test
    public void completesTheQualificationCertificate() throws Exception {
        loginKc("\"get_driver_info\":{\"result_state\":0,\"result\":[{\"register_type\":2,\"vehicle_info\":[{\"vehicle_sn\":\"V1\",\"is_default\":1}]}]},"
                + "\"check_driver_perfect_info\":{\"result_state\":0,\"result\":[{\"join_resources\":1,\"audit_status\":2},"
                + "{\"join_resources\":2,\"audit_status\":2},{\"join_resources\":3,\"audit_status\":0},{\"join_resources\":4,\"audit_status\":2},"
                + "{\"join_resources\":5,\"audit_status\":2},{\"join_resources\":6,\"audit_status\":2}]}");
        app.click("iv_back");
        app.click("ll_personal");
        app.click("ll_perfect_information");
        assertEquals(DriverPerfectInformationActivity.class, app.top().getClass());
        // the approved sections are not asked again
        assertFalse(app.shows("运输证有效期起"));
        photo(app, "iv_wlyy_czc_jsz_zm");
        photo(app, "iv_wlyy_czc_jsz_bm");
        app.type("et_jsyzh", "510100199001010011");
        for (String date : new String[]{"tv_wlyy_zgz_fzrq", "tv_wlyy_cclzrq", "tv_wlyy_zgzyxqq", "tv_wlyy_zgzyxqz"}) {
            app.click(date);
            app.click("btn_confirm");
        }
        app.type("et_wlyy_zfjg", "成都市交通运输局");
        app.click("tv_submit");
        assertEquals("提交成功!", app.toast());
        assertEquals(NewMainActivity.class, app.top().getClass());
        JSONObject sent = backend.last("perfect_driver_info").json.getJSONObject("business_param");
        assertEquals("V1", sent.getString("vehicle_sn"));
        JSONObject extend = sent.getJSONObject("driver_extend_info");
        assertEquals("成都市交通运输局", extend.getString("issuing_agency"));
        assertNotNull(extend.getString("license_front_img_path"));
    }
}
