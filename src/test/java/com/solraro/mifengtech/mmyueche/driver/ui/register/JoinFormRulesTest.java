/*
 * Opens the join form for a driver whose data is incomplete and presses submit again after each
 * item is filled in. Every submit must name the next missing item in form order and leave the form
 * on screen. At the end, no driver_register request has been sent.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.register;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The join form stops at the first missing item, top to bottom, and sends nothing until all are there. */
public class JoinFormRulesTest extends KcTestCase {

    /**
     * A refused submit must both show the expected toast and leave ApplyJoinNoCarActivity on top,
     * so a missing item never lets the form move on.
     */
    private void submitExpecting(String toast) {
        app.click("tv_submit");
        assertEquals(toast, app.toast());
        assertEquals(ApplyJoinNoCarActivity.class, app.top().getClass());
    }

    @Test
    public void submitNamesTheFirstMissingItem() throws Exception {
        startIncomplete();
        submitExpecting("请选择品牌");
        // Opening the city picker before a brand is chosen is refused with the brand toast, so the
        // city field waits for the brand.
        app.click("tv_service_city");
        assertEquals("请选择品牌", app.toast());
        app.click("tv_brand");
        app.click("btn_confirm");
        submitExpecting("请选择你要工作的城市");
        app.click("tv_service_city");
        app.click("layout_city_station_select_root");
        submitExpecting("请上传行驶证主页");
        photo(app, "iv_xsz_zm");
        photo(app, "iv_xsz_bm");
        submitExpecting("请输入车辆所有人");
        app.type("et_car_owner", "张建国");
        // This VIN has 12 characters, fewer than the 17 the rule asks for, so the length check
        // fires now that the owner is filled in.
        app.type("et_car_vin", "LGXCE4CB0N00");
        submitExpecting("车辆VIN码请至少输入17个字符");
        // Every step above was refused, so the count must still be zero.
        assertEquals(0, backend.requests("driver_register").size());
    }
}
