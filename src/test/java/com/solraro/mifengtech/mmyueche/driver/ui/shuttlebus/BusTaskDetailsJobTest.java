/*
 * Starts task BT1 with a type-3 login; because task_operation's next_site_info has btn_type 2, the
 * task-details screen opens, built from task_info. Its header joins the send date and time, the
 * map gets one screen marker per stop, and the folded stop list hides the middle stop until
 * ll_folding is clicked. Tapping a stop row must open a map info window wide enough for its name.
 * The finish button asks for confirmation and sends a second task_operation, and then the shuttle
 * main screen is on top.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.shuttlebus;

import android.view.ViewGroup;
import android.widget.TextView;

import com.solraro.mifengtech.mmyueche.driver.AppTestCase;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.ui.ShuttleBusMainActivity;
import com.tencent.tencentmap.mapsdk.maps.MapView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J65: the shuttle driver follows a task on the map (stops, trajectory, folding stop list) and finishes it. */
// real text measures, to see whether the info window is wide enough for its text
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BusTaskDetailsJobTest extends AppTestCase {

    @Test
    public void followsTheTaskAndFinishesIt() {
        answers("{\"task_list\":{\"result_state\":0,\"result\":[{\"task_id\":\"BT1\",\"status\":0,\"start_area_name\":\"天府软件园\",\"arrive_area_name\":\"成都东站\"}]},"
                + "\"task_operation\":{\"result_state\":0,\"result\":[{\"task_id\":\"BT1\",\"status\":1,\"next_site_info\":{\"btn_type\":2}}]},"
                + "\"task_info\":{\"result_state\":0,\"result\":[{\"task_id\":\"BT1\",\"status\":2,\"start_area_name\":\"天府软件园\",\"arrive_area_name\":\"成都东站\","
                + "\"send_date\":\"2026-12-15\",\"send_time\":\"08:00\",\"total_num\":12,\"trajectory\":\"104.06,30.55;104.14,30.63\",\"site_list\":["
                + "{\"site_id\":\"S1\",\"site_name\":\"天府软件园E区\",\"site_type\":1,\"send_time\":\"08:00\",\"get_on_num\":5,\"site_latitude\":\"30.55\",\"site_longitude\":\"104.06\"},"
                + "{\"site_id\":\"S2\",\"site_name\":\"世纪城\",\"site_type\":1,\"send_time\":\"08:15\",\"get_on_num\":3,\"site_latitude\":\"30.56\",\"site_longitude\":\"104.07\"},"
                + "{\"site_id\":\"S3\",\"site_name\":\"成都东站西广场\",\"site_type\":2,\"send_time\":\"08:50\",\"site_latitude\":\"30.63\",\"site_longitude\":\"104.14\"}],"
                + "\"next_site_info\":{\"btn_view_text\":\"完成任务\",\"btn_type\":3}}]}}");
        login(3);
        app.click("btn_driver_status");
        app.click("btn_confirm");
        assertEquals(BusTaskDetailsActivity.class, app.top().getClass());
        assertEquals("BT1", backend.last("task_info").param("task_id"));
        // The header joins send_date and send_time with a space and appends the 班次发车时间 label in
        // brackets.
        assertTrue(app.shows("2026-12-15 08:00 (班次发车时间)"));
        // Three screen markers, one for each stop in site_list; the two-point trajectory is
        // expected to add none to this count.
        assertEquals(3, ((MapView) app.view("mapView")).getMap().getScreenMarkers().size());
        // The folded list is expected to show only the first and last stops, so the middle stop's
        // name is not on screen yet.
        assertFalse(app.shows("世纪城"));
        app.click("ll_folding");
        // 应上3人 is the middle stop's get_on_num of 3, worded for its row, so it appears only once
        // the list is unfolded; the first stop's 5 would read differently.
        assertTrue(app.shows("应上3人"));
        // a stop's row opens its info window on the map, wide enough for the stop's name
        app.click("tv_site_name", 1);
        // The info window is taken as the map view's first child; the index 1 in the click above
        // picks the second row, the middle stop.
        TextView name = ((ViewGroup) app.view("mapView")).getChildAt(0).findViewById(R.id.tv_site_name);
        // measureText gives the name's drawn width under the real text measures that the class
        // turns on, so a window narrower than its text fails here.
        assertTrue(name.isShown() && name.getWidth() >= name.getPaint().measureText("世纪城"));

        app.click("btn_arrivedSite");
        // With btn_type 3 in next_site_info the stop button finishes the task, and a confirmation
        // must come before anything is sent.
        assertTrue(app.shows("确认完成任务？"));
        app.click("btn_confirm");
        // Two task_operation requests: the start from the task list and the finish.
        assertEquals(2, backend.requests("task_operation").size());
        assertEquals(ShuttleBusMainActivity.class, app.top().getClass());
    }
}
