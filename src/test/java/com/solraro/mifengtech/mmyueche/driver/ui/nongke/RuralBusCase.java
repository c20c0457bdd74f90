/*
 * Shared setup for the rural-bus tests. start logs in as an intercity driver whose class list
 * holds one rural class, with the caller's further answers spliced in. clickText taps text views
 * that have no id by searching the shown view tree. CLASS, SITES, TABLE and ORDERS are the reply
 * pieces subclasses join into start's argument, each preceded by the caller's comma.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.nongke;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solraro.mifengtech.mmyueche.driver.AppTestCase;

/** Base of the rural-bus tests: an intercity driver whose class list holds a rural class (line_type 4) on its way (status 2). */
abstract class RuralBusCase extends AppTestCase {

    /**
     * Prices are in fen, so 4500 for three inner passengers shows as 45.00. Adding inner and outer
     * gives 4500 + 1250 = 5750 for passengers and 1000 + 300 = 1300 for goods.
     */
    static final String CLASS = "{\"classes_id\":\"C4\",\"dt_id\":\"DT4\",\"status\":2,\"line_type\":4,\"start_area_name\":\"双流\","
            + "\"arrive_area_name\":\"黄水\",\"send_date\":\"2026-12-14\",\"send_time\":\"09:30\",\"plate_num\":\"川A55555\","
            + "\"inner_passenger_num\":3,\"inner_passenger_price\":4500,\"outer_goods_num\":2,\"outer_goods_price\":1000,"
            + "\"outer_passenger_num\":1,\"outer_passenger_price\":1250,\"inner_goods_num\":1,\"inner_goods_price\":300}";
    /**
     * The only start site, S1, is current and has two end sites: S2 at 1250 fen and S3 at 800 fen.
     */
    static final String SITES = "\"driver_road_form\":{\"result_state\":0,\"result\":{\"current_site_id\":\"S1\",\"start_site_list\":[{\"site_id\":\"S1\","
            + "\"site_name\":\"双流站\",\"end_site_list\":[{\"site_id\":\"S2\",\"site_name\":\"黄水站\",\"price\":1250},"
            + "{\"site_id\":\"S3\",\"site_name\":\"永安站\",\"price\":800}]}]}}";
    /**
     * One outer goods row, G1: 2 items at 1000 fen, shown as 10.00元.
     */
    static final String TABLE = "\"driver_road_form_info\":{\"result_state\":0,\"result\":{\"outer_list\":[{\"goods_id\":\"G1\",\"time\":\"09:40\","
            + "\"num\":2,\"price\":1000,\"start_site_name\":\"双流站\",\"end_site_name\":\"黄水站\"}]}}";
    /**
     * sell_num 10 and the two ticket counts fill the seat and check labels. O1 is the only
     * cancellable order.
     */
    static final String ORDERS = "\"get_order_detail_list\":{\"result_state\":0,\"result\":{\"sold_num\":4,\"check_ticket_num\":1,\"uncheck_ticket_num\":3,"
            + "\"sell_num\":\"10\",\"operable_order_list\":[{\"order_id\":\"O1\",\"contacts\":\"张三\",\"contacts_phone\":\"13911112222\",\"adult_num\":1}]}}";

    /** Logs in as an intercity driver whose class list holds the rural class, with these further answers. */
    void start(String more) {
        // more is pasted after the last member of the answers object, so it must be empty or begin
        // with a comma.
        answers("{\"get_driver_classes_list\":{\"result_state\":0,\"result\":[{\"can_add_task\":1,\"tasks\":[" + CLASS + "]}]},"
                + "\"driver_wait_read_order_list\":{\"result_state\":0,\"result\":[]}" + more + "}");
        login(2);
    }

    /** Taps the shown text view with exactly this text (site chips and table cells have no id). */
    void clickText(String text) {
        // The search starts from the window's root view, so any shown text view in the window can
        // match.
        View found = find(app.window(), text);
        if (found == null) {
            // Fails with the missing text rather than a NullPointerException from performClick.
            throw new AssertionError("no shown text " + text);
        }
        found.performClick();
        // settle lets the click's effects finish before the caller's next assertion.
        app.settle();
    }

    /**
     * Depth-first, parent before children, in child order, returning the first match. A view whose
     * isShown is false is pruned with its whole subtree, so text hidden by an ancestor never
     * matches.
     */
    private static View find(View view, String text) {
        if (view == null || !view.isShown()) {
            return null;
        }
        // The match is exact string equality of the whole text, so "黄水站" does not match "黄水".
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // null when neither this view nor any shown descendant has the text.
        return null;
    }
}
