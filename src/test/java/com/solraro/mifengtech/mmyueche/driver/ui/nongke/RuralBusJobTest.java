/*
 * Opens each screen a rural class offers from the intercity main screen and checks what is shown
 * and sent: in-station fares, out-station goods, out-station task orders, added out-station
 * passengers, the passenger table and journey totals. Each test passes start only the reply pieces
 * its screen needs. Amounts typed in yuan are expected in fen in the requests.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.nongke;

import android.widget.TextView;

import com.solraro.mifengtech.mmyueche.driver.ui.IntercityCarMainActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.intercitycar.OrderPreviewActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J84–J89: a rural-bus class on the intercity main screen and the screens it opens. */
public class RuralBusJobTest extends RuralBusCase {

    @Test
    public void inStationFaresAreEntered() {
        start("");
        // 4500 fen for three inner passengers shows as 45.00 元.
        assertTrue(app.shows("站内乘客: 3 人 45.00 元"));
        app.click("btn_nk_passengers_in_station");
        assertEquals(InStationCollectPaymentActivity.class, app.top().getClass());
        assertTrue(app.shows("45.00元"));
        app.type("et_count", "4");
        app.type("et_total_price", "60.5");
        app.click("btn_confirm");
        assertEquals("录入成功!", app.toast());
        // 60.5 yuan is sent as 6050 fen.
        assertEquals("6050", backend.last("driver_form_input").param("price"));
        assertEquals("4", backend.last("driver_form_input").param("number"));
        // type 1 here is the in-station passenger form; RuralFareTest's in-station goods form
        // sends type 2.
        assertEquals("1", backend.last("driver_form_input").param("type"));
        // task_id carries the class's dt_id, DT4, not its classes_id, C4.
        assertEquals("DT4", backend.last("driver_form_input").param("task_id"));
        assertEquals(IntercityCarMainActivity.class, app.top().getClass());
    }

    @Test
    public void outStationGoodsAreEnteredAndDeleted() {
        start("," + TABLE);
        app.click("btn_nk_goods_out_station");
        assertEquals(OutStationCollectGoodsActivity.class, app.top().getClass());
        assertTrue(app.shows("09:40"));
        // type 2 asks for the goods rows; outStationPassengerTableIsShown asks with type 1.
        assertEquals("2", backend.last("driver_road_form_info").param("type"));
        app.click("iv_adult_plus");
        app.type("et_amount", "8.5");
        app.click("btn_confirm");
        // One plus tap yields goods_num 2, so the count starts at 1.
        assertEquals("2", backend.last("driver_goods_form_input").param("goods_num"));
        // 8.5 yuan is sent as 850 fen.
        assertEquals("850", backend.last("driver_goods_form_input").param("goods_price"));
        assertTrue(app.shows("2件 8.5元"));
        app.click("btn_confirm");
        clickText("删除");
        // The first shown 删除 belongs to G1, whose 2 items at 1000 fen show as 2件 10.00元 while it
        // is being deleted. Confirming sends G1's goods_id.
        assertTrue(app.shows("2件 10.00元"));
        app.click("btn_confirm");
        assertEquals("删除成功!", app.toast());
        assertEquals("G1", backend.last("driver_goods_cancel").param("id"));
    }

    @Test
    public void outStationTaskOrdersAreShownAndCancelled() {
        start("," + ORDERS);
        app.click("btn_nk_passengers_out_station");
        assertEquals(NkTaskOrderActivity.class, app.top().getClass());
        // The labels come from ORDERS: sell_num 10, uncheck_ticket_num 3 and check_ticket_num 1.
        assertTrue(app.shows("余位  10"));
        assertTrue(app.shows("待验票  3"));
        assertTrue(app.shows("已验票数  1"));
        assertEquals("DT4", backend.last("get_order_detail_list").param("dt_id"));
        app.click("tv_cancel");
        // tv_cancel on O1 takes a confirmation before order_cancel is sent.
        app.click("btn_confirm");
        assertEquals("取消成功!", app.toast());
        assertEquals("O1", backend.last("order_cancel").param("order_id"));
        // 订单预览 has room for a finger beside the separators
        assertTrue(app.view("ll_preview").getWidth() > 0);
        app.click("ll_preview");
        assertEquals(OrderPreviewActivity.class, app.top().getClass());
    }

    @Test
    public void outStationPassengersAreAdded() {
        start("," + SITES);
        app.click("btn_outside_station");
        assertEquals(OutStationCollectPassengersActivity.class, app.top().getClass());
        assertEquals("1", backend.last("driver_road_form").param("type"));
        // The environment's location is sent as "lon,lat" under the key lnglat.
        assertEquals("104.0668,30.5728", backend.last("driver_road_form").param("lnglat"));
        // The start site S1 is already current, so only the end site S3 (800 fen) is tapped.
        clickText("永安站");
        app.click("btn_confirm");
        assertEquals("S1", backend.last("driver_create_order_countryside").param("get_on_site_id"));
        assertEquals("S3", backend.last("driver_create_order_countryside").param("get_down_site_id"));
        // One passenger at 800 fen shows as 8.00元 in the summary.
        assertTrue(app.shows("双流站 - 永安站 1人 8.00元"));
        app.click("btn_confirm");
        // Confirming the summary makes the screen load driver_road_form a second time.
        assertEquals(2, backend.requests("driver_road_form").size());
    }

    @Test
    public void outStationPassengerTableIsShown() {
        start("," + ORDERS + "," + TABLE);
        app.click("btn_nk_passengers_out_station");
        // ll_dkxd on the task order screen opens the passenger table.
        app.click("ll_dkxd");
        assertEquals(PassengersDetailActivity.class, app.top().getClass());
        assertTrue(app.shows("09:40"));
        assertTrue(app.shows("黄水站"));
        assertEquals("1", backend.last("driver_road_form_info").param("type"));
    }

    @Test
    public void journeyTotalsAddInnerAndOuter() {
        // The journey list returns the same class, so the detail sums its figures: passengers 4500
        // + 1250 = 5750 fen, goods 1000 + 300 = 1300 fen, 7050 fen shown as 70.50.
        start(",\"get_driver_journey_list\":{\"result_state\":0,\"result\":[" + CLASS + "]}");
        app.click("iv_back");
        app.click("ll_my_travel");
        app.click("tv_start_area_name");
        assertEquals(JourneyDetailActivity.class, app.top().getClass());
        assertEquals("70.50", ((TextView) app.view("tv_total_price")).getText().toString());
        assertEquals("57.50元", ((TextView) app.view("tv_total_passenger_price")).getText().toString());
        assertEquals("13.00元", ((TextView) app.view("tv_total_goods_price")).getText().toString());
    }
}
