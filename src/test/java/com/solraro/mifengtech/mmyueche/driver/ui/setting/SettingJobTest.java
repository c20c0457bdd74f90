/*
 * Logs in an express driver and opens settings, where the first navigation choice is shown. The
 * test opens the wheel, checks that its row is drawn inside the window, and moves to the second
 * row. It checks the shown label and the stored package, then logs out and expects driver_offline
 * and the web login screen.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.setting;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.common.core.widget.whellview.WheelView;
import com.solraro.mifengtech.mmyueche.driver.AppTestCase;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.ui.login.LoginOrRegisterWebViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowCanvas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J13: the express driver picks the navigation app in the settings, then logs out (going off duty first). */
public class SettingJobTest extends AppTestCase {

    @Test
    public void pickBaiduThenLogOut() {
        // driving_status 1 in the home page answer and driver_sn KC001 from get_driver_info are
        // what logout sends off duty with.
        answers("{\"driver_mainpage\":{\"result_state\":0,\"result\":[{\"driving_status\":1,\"total_order_amount\":0}]},"
                + "\"get_driver_info\":{\"result_state\":0,\"result\":[{\"name\":\"张建国\",\"driver_sn\":\"KC001\"}]}}");
        login(1);
        app.click("iv_back");
        app.click("ll_setting");
        assertEquals(SetttingActivity.class, app.top().getClass());
        assertTrue(app.shows("高德地图"));

        app.click("ll_remmenber_route");
        // the wheel draws its rows inside the window (a row never brought into view is drawn far to its right)
        Canvas canvas = new Canvas(Bitmap.createBitmap(app.window().getWidth(), app.window().getHeight(), Bitmap.Config.ARGB_8888));
        app.window().draw(canvas);
        ShadowCanvas drawn = shadowOf(canvas);
        boolean rowDrawn = false;
        for (int i = 0; i < drawn.getTextHistoryCount(); i++) {
            // An event counts only if its text matches and its x is less than the window width, so
            // a copy drawn off to the right is not mistaken for a visible row.
            rowDrawn |= drawn.getDrawnTextEvent(i).text.equals("高德地图") && drawn.getDrawnTextEvent(i).x < app.window().getWidth();
        }
        assertTrue(rowDrawn);
        ((WheelView) app.view("wheelview")).setCurrentItem(1);
        app.click("btn_confirm");
        assertTrue(app.shows("百度地图"));
        // The choice is stored in the user manager as the navigation app's package name.
        assertEquals("com.baidu.BaiduMap", MmApplication.getInstance().getUserManager().getNavigationSelect());

        app.click("btn_login_out");
        // Logging out first sends driver_offline with KC001, the driver_sn from get_driver_info.
        assertEquals("KC001", backend.last("driver_offline").param("driver_sn"));
        assertEquals(LoginOrRegisterWebViewActivity.class, app.top().getClass());
        // The login type is still 1 after logging out.
        assertEquals(1, MmApplication.getInstance().getUserManager().getLoginType());
    }
}
