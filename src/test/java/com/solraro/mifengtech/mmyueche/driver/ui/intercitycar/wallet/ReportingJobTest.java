/*
 * Tests the report-for-duty screen reached from the main screen. The backend gives the plates a
 * driver may choose, each with its lines, plus an optional default choice and the tags. The tests
 * check which fields the submit request carries and which toast stops an incomplete form. MAIN,
 * PLATES and TAGS are shared pieces joined into each test's answers.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar.wallet;

import android.widget.TextView;

import com.common.core.widget.whellview.WheelView;
import com.solraro.mifengtech.mmyueche.driver.AppTestCase;
import com.solraro.mifengtech.mmyueche.driver.ui.IntercityCarMainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J57: report for duty (报班) from the main screen: plate, line, area and tag, sent with the location. */
public class ReportingJobTest extends AppTestCase {

    /**
     * Keeps the main screen quiet: no unread orders, and one empty class entry that can take
     * tasks.
     */
    static final String MAIN = "\"driver_wait_read_order_list\":{\"result_state\":0,\"result\":[]},"
            + "\"get_driver_classes_list\":{\"result_state\":0,\"result\":[{\"can_add_task\":1,\"tasks\":[]}]}";

    /**
     * Two plates, each with one line starting at area A1. The second plate's line ends at A3 and
     * is reached in the second test by picking wheel item 1.
     */
    static final String PLATES = "\"can_choose_data\":["
            + "{\"plate_num\":\"川A12345\",\"vehicle_id\":\"V1\",\"vehicle_sn\":\"VS1\",\"lines\":[{\"line_id\":\"L1\",\"line_sn\":\"LS1\","
            + "\"line_name\":\"成都-绵阳\",\"start_area_id\":\"A1\",\"start_area_name\":\"成都\",\"end_area_id\":\"A2\",\"end_area_name\":\"绵阳\"}]},"
            + "{\"plate_num\":\"川A67890\",\"vehicle_id\":\"V2\",\"vehicle_sn\":\"VS2\",\"lines\":[{\"line_id\":\"L2\",\"line_sn\":\"LS2\","
            + "\"line_name\":\"成都-德阳\",\"start_area_id\":\"A1\",\"start_area_name\":\"成都\",\"end_area_id\":\"A3\",\"end_area_name\":\"德阳\"}]}]";

    /**
     * The first tag, 正常报班, is shown by default in the first test. Index 1 is the late tag.
     */
    static final String TAGS = "\"driver_reporting_tags\":{\"result_state\":0,\"result\":[{\"tag_key\":\"normal\",\"tag_value\":\"正常报班\"},"
            + "{\"tag_key\":\"late\",\"tag_value\":\"晚到\"}]}";

    @Test
    public void reportsForDutyWithTheDefaultLine() {
        // default_data pre-fills plate V1, line LS1 and area A1, so the first test only switches
        // the area and picks a tag.
        answers("{" + MAIN + "," + TAGS + ",\"driver_reporting_lines\":{\"result_state\":0,\"result\":[{" + PLATES
                + ",\"default_data\":{\"plate_num\":\"川A12345\",\"vehicle_id\":\"V1\",\"vehicle_sn\":\"VS1\",\"line_id\":\"L1\",\"line_sn\":\"LS1\","
                + "\"line_name\":\"成都-绵阳\",\"start_area_id\":\"A1\",\"start_area_name\":\"成都\",\"end_area_id\":\"A2\",\"end_area_name\":\"绵阳\","
                + "\"area_id\":\"A1\",\"area_name\":\"成都\"}}]},\"driver_reporting\":{\"result_state\":0,\"result\":[]}}");
        login(2);
        app.click("btn_reporting");
        assertEquals(ReportingActivity.class, app.top().getClass());
        assertTrue(app.shows("川A12345") && app.shows("成都-绵阳") && app.shows("正常报班"));
        // the area switches between the line's two ends
        app.click("iv_refresh");
        assertEquals("绵阳", ((TextView) app.view("tv_area")).getText().toString());
        // The second tv_tag on screen, index 1, picks the late tag.
        app.click("tv_tag", 1);
        app.click("btn_submit");
        assertEquals("V1", backend.last("driver_reporting").param("vehicle_id"));
        assertEquals("LS1", backend.last("driver_reporting").param("line_sn"));
        assertEquals("A2", backend.last("driver_reporting").param("area_id"));
        assertEquals("late", backend.last("driver_reporting").param("tag_key"));
        // The location the test environment supplies is sent as "lon,lat" in lon_lat.
        assertEquals("104.0668,30.5728", backend.last("driver_reporting").param("lon_lat"));
        assertEquals("报班成功!", app.toast());
        assertEquals(IntercityCarMainActivity.class, app.top().getClass());
    }

    @Test
    public void needsAPlateLineAndTag() {
        // No default_data and no tags reply, so nothing is pre-filled and no tag can be chosen.
        answers("{" + MAIN + ",\"driver_reporting_lines\":{\"result_state\":0,\"result\":[{" + PLATES + "}]}}");
        login(2);
        app.click("btn_reporting");
        app.click("btn_submit");
        assertEquals("请选择车牌号", app.toast());
        // Opening the line picker before a plate is chosen gives the same plate toast.
        app.click("ll_line_layout");
        assertEquals("请选择车牌号", app.toast());
        // a chosen plate brings its first line, from its start area
        app.click("ll_platenumber_layout");
        ((WheelView) app.view("wheelview")).setCurrentItem(1);
        // The wheel at item 1, then confirm, picks the second plate. Its only line fills in
        // without a further tap.
        app.click("btn_confirm");
        assertTrue(app.shows("川A67890") && app.shows("成都-德阳"));
        app.click("btn_submit");
        // With plate and line set, the missing tag is the last check left.
        assertEquals("请选择标签", app.toast());
        // None of the refused submits reached the backend.
        assertTrue(backend.requests("driver_reporting").isEmpty());
    }
}
