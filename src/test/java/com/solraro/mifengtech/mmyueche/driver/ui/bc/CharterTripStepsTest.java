/*
 * Steps a return trip (trip_type 2) through the map screen's slider. Every slide sends
 * driver_travel_opt, and the label shown next comes from the following get_task_info answer.
 * Status 2 is the pickup, 3 is heading to a pass point (point type 2), 4 is the start of the trip
 * with its pass_point_list, and 5 is the destination (type 3). A pass_point_id is sent only on the
 * step taken from status 4, and only when that status lists a pass point.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.bc;

import android.content.Intent;

import com.solraro.mifengtech.mmyueche.driver.AppTestCase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The charter trip's step labels on the slider, each sending the trip operation, for a return trip (trip_type 2). */
public class CharterTripStepsTest extends AppTestCase {

    /**
     * Builds a minimal return-trip task: only the sn, trip type 2 and whatever fields the caller
     * appends.
     */
    private static String task(String more) {
        return "{\"result_state\":0,\"result\":{\"driver_task_sn\":\"BCT2\",\"trip_type\":2" + more + "}}";
    }

    @Test
    public void returnTripStepsThroughItsLabels() {
        // The unfinished list is empty, so the test opens the map itself with the task sn as an
        // extra instead of tapping a row.
        answers("{\"get_driver_unfinish_task_list\":{\"result_state\":0,\"result\":[]},"
                + "\"get_task_info\":[" + task(",\"status\":2,\"will_goto_point\":{\"type\":1,\"address\":\"天府大道\",\"lon_lat\":\"104.06,30.55\"}")
                + "," + task(",\"status\":3,\"will_goto_point\":{\"type\":2,\"address\":\"都江堰\",\"lon_lat\":\"103.62,31.0\"}")
                + "," + task(",\"status\":4,\"pass_point_list\":[{\"id\":\"P1\",\"address\":\"青城山\",\"lon_lat\":\"103.57,30.9\"}]")
                + "," + task(",\"status\":5,\"will_goto_point\":{\"type\":3,\"address\":\"天府大道\",\"lon_lat\":\"104.06,30.55\"}") + "],"
                + "\"driver_travel_opt\":[" + task(",\"status\":3") + "," + task(",\"status\":4") + "," + task(",\"status\":5")
                + "," + task(",\"status\":6") + "]}");
        login(5);
        app.start(new Intent(app.top(), BcMapActivity.class).putExtra("driver_task_sn", "BCT2"));

        assertTrue(app.shows("已接到乘客"));
        app.slide("slide_rail");
        assertEquals("途径点", ((android.widget.TextView) app.view("tv_site_type")).getText().toString());
        assertTrue(app.shows("到达途径点"));
        // The step from the pickup carries no pass point id.
        assertNull(backend.last("driver_travel_opt").param("pass_point_id"));
        app.slide("slide_rail");
        assertTrue(app.shows("开始行程"));
        assertTrue(app.shows("青城山"));
        app.slide("slide_rail");
        // The step from status 4 sends the id of the listed pass point, P1.
        assertEquals("P1", backend.last("driver_travel_opt").param("pass_point_id"));
        assertTrue(app.shows("结束行程"));
        app.slide("slide_rail");
        assertEquals(4, backend.requests("driver_travel_opt").size());
        // Every step sends opt_type 2. The step is told apart by the status each answer returns,
        // not by opt_type.
        for (int i = 0; i < 4; i++) {
            assertEquals("2", backend.requests("driver_travel_opt").get(i).param("opt_type"));
        }
        // The fourth slide, answered with status 6, ends the trip on the main screen.
        assertEquals(BcMainActivity.class, app.top().getClass());
    }

    @Test
    public void returnTripWithoutPassPointsStartsWithNoPassPoint() {
        answers("{\"get_driver_unfinish_task_list\":{\"result_state\":0,\"result\":[]},"
                + "\"get_task_info\":[" + task(",\"status\":4")
                + "," + task(",\"status\":5,\"will_goto_point\":{\"type\":3,\"address\":\"天府大道\",\"lon_lat\":\"104.06,30.55\"}") + "],"
                + "\"driver_travel_opt\":[" + task(",\"status\":5") + "," + task(",\"status\":6") + "]}");
        login(5);
        app.start(new Intent(app.top(), BcMapActivity.class).putExtra("driver_task_sn", "BCT2"));

        assertTrue(app.shows("开始行程"));
        app.slide("slide_rail");
        assertEquals(1, backend.requests("driver_travel_opt").size());
        // With no pass_point_list at status 4, the start step sends no pass_point_id.
        assertNull(backend.last("driver_travel_opt").param("pass_point_id"));
        assertTrue(app.shows("结束行程"));
    }
}
