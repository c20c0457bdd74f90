/*
 * Opens a class's order list from the main screen and then its order distribution preview. The
 * reply lists three stops, one for each site_type 1, 3 and 2, and a 2×2 seat matrix. The test
 * checks that the request carries the class's dt_id and version "2", reads the line built for each
 * stop, and finds a seat view by its tag.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar;

import android.view.View;

import com.solraro.mifengtech.mmyueche.driver.AppTestCase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J51: a class's order distribution by stop, and its seat map, from the class's order list. */
public class OrderPreviewJobTest extends AppTestCase {

    @Test
    public void showsTheStopsWithTheirCountsAndTheSeats() {
        // CheckInMessageJobTest.CLASSES and ORDERS supply the class and its order list; the
        // distribution reply joins the same object.
        answers("{" + CheckInMessageJobTest.CLASSES + "," + CheckInMessageJobTest.ORDERS + ","
                + "\"task_order_distribute\":{\"result_state\":0,\"result\":{\"classes_name\":\"成都-绵阳 09:30\",\"sold_num\":3,"
                + "\"site_info\":[{\"site_name\":\"成都北站\",\"site_time\":\"09:30\",\"site_type\":1,\"get_on_ticket_num\":2,\"check_ticket_num\":1},"
                + "{\"site_name\":\"天府广场\",\"site_type\":3,\"get_on_ticket_num\":1,\"get_off_ticket_num\":0,\"check_ticket_num\":0},"
                + "{\"site_name\":\"绵阳站\",\"site_type\":2,\"get_off_ticket_num\":3,\"check_ticket_num\":0}],"
                + "\"seat_info\":{\"rage\":{\"x\":2,\"y\":2},\"matrix\":[{\"x\":1,\"y\":1,\"type\":0},{\"x\":2,\"y\":1,\"type\":1,\"no\":\"1\",\"sell_status\":2},"
                + "{\"x\":1,\"y\":2,\"type\":2,\"no\":\"2\",\"sell_status\":1},{\"x\":2,\"y\":2,\"type\":2,\"no\":\"3\",\"sell_status\":2}]}}}}");
        login(2);
        app.click("tv_start_area_name");
        app.click("ll_preview");
        assertEquals(OrderPreviewActivity.class, app.top().getClass());
        assertEquals("D1", backend.last("task_order_distribute").param("dt_id"));
        // version is read from the request's JSON body, not through param.
        assertEquals("2", backend.last("task_order_distribute").json.getString("version"));
        assertTrue(app.shows("成都-绵阳 09:30"));
        assertTrue(app.shows("3人"));
        // The stop name and time are joined with a space.
        assertTrue(app.shows("成都北站 09:30"));
        // Each stop type gets its own line: type 1 shows boarding only, type 3 both counts as
        // 上1人/下0人, and type 2 alighting only, each followed by its checked count.
        assertTrue(app.shows("上2人 检票1人"));
        assertTrue(app.shows("上1人/下0人 检票0人"));
        assertTrue(app.shows("下3人 检票0人"));
        assertTrue(app.view("ll_site_preview").isShown());
        // Seat views are tagged "x,y", so "2,2" is the last cell of the 2×2 range.
        View seat = app.window().findViewWithTag("2,2");
        assertTrue(seat != null && seat.isShown());
    }
}
