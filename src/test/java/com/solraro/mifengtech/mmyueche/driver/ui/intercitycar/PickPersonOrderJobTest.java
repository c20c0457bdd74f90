/*
 * Sets the pickup order on the map screen opened from a class row's affirm-sort button. tapMarker
 * turns a coordinate into a screen point through MapView's non-public toScreen, lifts it by half
 * the icon height of any marker at exactly that coordinate, and dispatches a down and up there.
 * The test resets the order and taps one marker, and confirming is then refused with no request.
 * After the second tap the saved order lists each order id with its new place, and the sort list
 * is fetched again.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar;

import android.graphics.PointF;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.solraro.mifengtech.mmyueche.driver.AppTestCase;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;

import org.junit.Test;

import java.lang.reflect.Method;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * J52: the driver sets the order of picking up the passengers on the map, opened from the "affirmSort" button of a
 * class row whose is_affirm_btn_show is 1.
 */
public class PickPersonOrderJobTest extends AppTestCase {

    /** The driver taps the marker shown at this point (its icon stands above the point). */
    void tapMarker(double lat, double lng) throws Exception {
        MapView map = (MapView) app.view("mapView");
        // toScreen is not public, so it is reached by reflection; if it is renamed,
        // getDeclaredMethod throws.
        Method toScreen = MapView.class.getDeclaredMethod("toScreen", LatLng.class);
        toScreen.setAccessible(true);
        PointF p = (PointF) toScreen.invoke(map, new LatLng(lat, lng));
        float y = p.y;
        for (Marker marker : map.getMap().getScreenMarkers()) {
            // Only markers at exactly the tapped coordinate, compared with ==, move the tap point.
            if (marker.getPosition() != null && marker.getPosition().latitude == lat && marker.getPosition().longitude == lng) {
                // The icon stands above its point, so its middle lies half its height higher: a
                // 40-pixel icon moves the tap 20 pixels up.
                y -= marker.getIcon().getBitmap(map.getContext()).getHeight() / 2f;
            }
        }
        long now = SystemClock.uptimeMillis();
        // Both events share one down time, and the up follows 50 ms later.
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, p.x, y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, p.x, y, 0));
        app.settle();
    }

    @Test
    public void setsThePickupOrderOnTheMap() throws Exception {
        // The replace adds is_affirm_btn_show 1 so btn_affirm_sort appears; it relies on CLASSES
        // containing "classes_type":1, exactly, otherwise nothing is added.
        answers("{" + CheckInMessageJobTest.CLASSES.replace("\"classes_type\":1,", "\"classes_type\":1,\"is_affirm_btn_show\":1,") + ",\"get_classes_site_sort\":{\"result_state\":0,\"result\":[{\"affirm_status\":0,\"order_list\":["
                + "{\"order_id\":\"O1\",\"sort\":1,\"site_latitude\":30.60,\"site_longitude\":104.00,\"site_address\":\"成都北站\",\"num\":2},"
                + "{\"order_id\":\"O2\",\"sort\":2,\"site_latitude\":30.70,\"site_longitude\":104.20,\"site_address\":\"天府广场\",\"num\":1}]}]},"
                + "\"edit_classes_site_sort\":{\"result_state\":0,\"result\":\"\"}}");
        login(2);
        app.click("btn_affirm_sort");
        assertEquals(PickPersonOrderActivity.class, app.top().getClass());
        assertEquals("C1", backend.last("get_classes_site_sort").param("classes_id"));

        // After the reset no order has a place, and one tap places only O2, so confirming toasts
        // and edit_classes_site_sort stays unsent.
        app.click("tv_resetSort");
        tapMarker(30.70, 104.20);
        app.click("tv_confirmSort");
        assertEquals("请先设置接人顺序", app.toast());
        assertNull(backend.last("edit_classes_site_sort"));

        tapMarker(30.60, 104.00);
        app.click("tv_confirmSort");
        // The sort parameter holds "id,place;" per order in tap order: O2, tapped first, gets 1
        // and O1 gets 2.
        assertEquals("O2,1;O1,2;", backend.last("edit_classes_site_sort").param("sort"));
        assertEquals("修改成功!", app.toast());
        // A second get_classes_site_sort shows the list is reloaded after the save.
        assertEquals(2, backend.requests("get_classes_site_sort").size());
    }
}
