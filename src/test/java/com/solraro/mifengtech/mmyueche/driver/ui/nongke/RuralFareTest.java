/*
 * Checks the rural-bus money rules through the screens. The in-station form asks for a count and
 * then an amount, keeps what is typed to two decimals and sends yuan as fen. The out-station fare
 * is the chosen end site's fare times the passenger count, whether the count comes from the plus
 * and minus buttons or is typed in.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.nongke;

import android.widget.TextView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The fare and amount rules of the rural bus: typed yuan sent in fen (N1), the end site's fare times the count (N4). */
public class RuralFareTest extends RuralBusCase {

    /**
     * Reads the current text of the view with this id as a plain string.
     */
    private String shown(String id) {
        return ((TextView) app.view(id)).getText().toString();
    }

    @Test
    public void inStationAmountIsCheckedAndSentInFen() {
        start("");
        app.click("btn_nk_goods_in_station");
        assertEquals("站内带货", shown("tv_action_type_title"));
        app.click("btn_confirm");
        // The count is checked before the amount, so an empty form gives the count toast first.
        assertEquals("请填写件数", app.toast());
        app.type("et_count", "2");
        app.click("btn_confirm");
        assertEquals("请填写金额", app.toast());
        app.type("et_total_price", "0.29");
        app.type("et_total_price", "12345");
        // The field keeps 0.29: typing 12345 and then 0.291 leaves the earlier value in place.
        app.type("et_total_price", "0.291");
        assertEquals("0.29", shown("et_total_price"));
        app.click("btn_confirm");
        // 0.29 yuan is sent as 29 fen; type 2 marks in-station goods.
        assertEquals("29", backend.last("driver_form_input").param("price"));
        assertEquals("2", backend.last("driver_form_input").param("type"));
    }

    @Test
    public void outStationFareFollowsTheCountAndTheEndSite() {
        start("," + SITES);
        app.click("btn_outside_station");
        app.click("btn_confirm");
        // No end site is chosen until one is tapped.
        assertEquals("请选择下车站点", app.toast());
        clickText("黄水站");
        // One adult at S2's 1250 fen gives ￥12.50.
        assertEquals("￥12.50", shown("tv_amount"));
        app.click("iv_adult_plus");
        app.click("iv_adult_plus");
        // Three adults: 3 × 1250 = 3750 fen, ￥37.50.
        assertEquals("￥37.50", shown("tv_amount"));
        app.click("iv_adult_subtract");
        assertEquals("￥25.00", shown("tv_amount"));
        app.click("iv_adult_subtract");
        app.click("iv_adult_subtract");
        // Two minus taps from 2 stop at 1, so the count never drops below one.
        assertEquals("1", shown("tv_adult_count"));
        clickText("永安站");
        app.click("iv_adult_plus");
        // Switching the end site recomputes with S3's fare: 2 × 800 = 1600 fen, ￥16.00.
        assertEquals("￥16.00", shown("tv_amount"));
        app.click("btn_confirm");
        assertEquals("2", backend.last("driver_create_order_countryside").param("adult_num"));
        // adult_price is the site's unit fare in fen, not the total.
        assertEquals("800", backend.last("driver_create_order_countryside").param("adult_price"));
    }

    @Test
    public void outStationTypedCountSetsTheAmount() {
        start("," + SITES);
        app.click("btn_outside_station");
        clickText("黄水站");
        app.type("tv_adult_count", "3");
        // A typed count of 3 recomputes the amount without any button: 3 × 1250 = ￥37.50.
        assertEquals("￥37.50", shown("tv_amount"));
    }
}
