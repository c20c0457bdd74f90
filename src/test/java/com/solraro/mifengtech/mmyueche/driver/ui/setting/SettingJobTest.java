package com.solraro.mifengtech.mmyueche.driver.ui.setting;

import com.common.core.widget.whellview.WheelView;
import com.solraro.mifengtech.mmyueche.driver.AppTestCase;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.ui.login.LoginOrRegisterWebViewActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J13: the express driver picks the navigation app in the settings, then logs out (going off duty first). */
public class SettingJobTest extends AppTestCase {

    @Test
    public void pickBaiduThenLogOut() {
        answers("{\"driver_mainpage\":{\"result_state\":0,\"result\":[{\"driving_status\":1,\"total_order_amount\":0}]},"
                + "\"get_driver_info\":{\"result_state\":0,\"result\":[{\"name\":\"张建国\",\"driver_sn\":\"KC001\"}]}}");
        login(1);
        app.click("iv_back");
        app.click("ll_setting");
        assertEquals(SetttingActivity.class, app.top().getClass());
        assertTrue(app.shows("高德地图"));

        app.click("ll_remmenber_route");
        ((WheelView) app.view("wheelview")).setCurrentItem(1);
        app.click("btn_confirm");
        assertTrue(app.shows("百度地图"));
        assertEquals("com.baidu.BaiduMap", MmApplication.getInstance().getUserManager().getNavigationSelect());

        app.click("btn_login_out");
        assertEquals("KC001", backend.last("driver_offline").param("driver_sn"));
        assertEquals(LoginOrRegisterWebViewActivity.class, app.top().getClass());
        assertEquals(1, MmApplication.getInstance().getUserManager().getLoginType());
    }
}
