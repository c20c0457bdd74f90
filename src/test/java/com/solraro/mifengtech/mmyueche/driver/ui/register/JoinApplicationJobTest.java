/*
 * Lands on the join form through startIncomplete and fills every car field. Pickers are confirmed
 * with btn_confirm or a list row, photos go through photo, and text fields are typed. Submitting
 * must reach DataCheckActivity. driver_register's business_param must carry platform P1 and area
 * code 510100, and its vehicle_info must hold the typed plate, the picked brand and a .jpg vehicle
 * image path.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.register;


import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J26: an existing driver whose data is not yet complete fills the join form (with car) and submits it. */
public class JoinApplicationJobTest extends KcTestCase {

    @Test
    public void submitsTheJoinFormWithTheCar() throws Exception {
        startIncomplete();
        assertTrue(app.shows("网约车有车加盟"));
        // the taxi certificates' dates belong to types 3 and 4 only
        assertFalse(app.shows("开始日期"));
        // Confirming the brand picker without changing it is what yields brand_id B1 in the
        // request.
        app.click("tv_brand");
        app.click("btn_confirm");
        app.click("tv_service_city");
        app.click("layout_city_station_select_root");
        photo(app, "iv_xsz_zm");
        photo(app, "iv_xsz_bm");
        photo(app, "iv_car_img");
        app.type("et_car_owner", "张建国");
        app.type("et_car_vin", "LGXCE4CB0N0000001");
        app.click("ll_vehicle_type_key");
        app.click("btn_confirm");
        app.click("tv_car_power_type");
        app.click("btn_confirm");
        app.click("tv_car_reg_date");
        app.click("btn_confirm");
        app.type("et_car_platenumber", "川A12345");
        app.click("tv_car_type");
        app.click("layout_city_station_select_root");
        app.click("tv_models");
        app.click("ll_car_color");
        app.click("btn_confirm");
        app.click("tv_submit");
        assertEquals(DataCheckActivity.class, app.top().getClass());
        assertTrue(app.shows("资料提交成功"));
        com.alibaba.fastjson.JSONObject sent = backend.last("driver_register").json.getJSONObject("business_param");
        assertEquals("P1", sent.getString("platform"));
        assertEquals("510100", sent.getString("area_code"));
        com.alibaba.fastjson.JSONObject car = sent.getJSONObject("vehicle_info");
        assertEquals("川A12345", car.getString("plate_number"));
        assertEquals("B1", car.getString("brand_id"));
        assertTrue(car.getString("vehicle_img_path").endsWith(".jpg"));
    }
}
