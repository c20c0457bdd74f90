/*
 * Shared setup for the express-driver job tests. It holds backend answers for the home page and
 * the registration look-ups, and a login helper that joins a test's own answers to the home
 * page's. A second path logs in with incomplete data and restarts the app into the join form. A
 * photo helper feeds a generated PNG through the picture selector's camera. Subclasses call
 * loginKc or startIncomplete first, because both install the answers that later clicks read.
 * freshPictureSelector runs before every test so the selector's click-time guard does not carry
 * over from the previous test.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.register;

import android.app.Activity;

import com.solraro.mifengtech.mmyueche.driver.AppDriver;
import com.solraro.mifengtech.mmyueche.driver.AppTestCase;

import java.io.File;

/** Base of the express (login type 1) job tests: the home page's answer, a login, and photos through the picture selector. */
public abstract class KcTestCase extends AppTestCase {

    /**
     * A JSON fragment with no outer braces, so loginKc can wrap it together with other answers.
     * driver_mainpage answers with an offline driver, order_status 0 and an empty order_sn, and
     * get_tencent_config answers with IM settings. TripMapJobTest rewrites the order_sn and
     * order_status text by string replacement, so those substrings must stay exactly as written.
     */
    protected static final String MAINPAGE = "\"driver_mainpage\":{\"result_state\":0,\"result\":[{\"online\":\"0\",\"sn\":\"KC001\","
            + "\"completion_rate\":0.96,\"total_order_num\":\"128\",\"total_order_amount\":3560.5,\"online_time\":\"6.5\",\"order_status\":0,"
            + "\"order_sn\":\"\",\"vehicle_sn\":\"VS1001\",\"plate_number\":\"川A12345\",\"operating_vehicle_type_name\":\"快车\",\"order_pricing_mode\":1,\"type\":2}]},"
            + "\"get_tencent_config\":{\"result_state\":0,\"result\":[{\"im_sdk_appid\":1400000000,\"im_userid\":\"KC001\",\"im_usersig\":\"sig\"}]}";

    /** Each test is a fresh start of the app: the picture selector's double-tap guard starts from zero. */
    @org.junit.Before
    public void freshPictureSelector() throws Exception {
        // setLong(null, ...) shows lastClickTime is static, so its value outlives one test.
        // Setting it to 0 lets the first photo of the next test open the selector. If the field
        // name differs from the library's, getDeclaredField throws NoSuchFieldException.
        java.lang.reflect.Field last = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
    }

    /** An order the passenger called from 王府井 to 北京站 (KcOrderInfoResult), in the given status. */
    protected static String order(String sn, int status) {
        // Only sn and status are spliced in; every other field is fixed. TripMapJobTest chains
        // three of these for one sn, with statuses 2, 3 and 4.
        return "{\"result_state\":0,\"result\":[{\"call_order_sn\":\"C1\",\"order_sn\":\"" + sn + "\",\"order_status\":" + status + ","
                + "\"can_receive\":1,\"pay_types\":\"1,2\",\"auto_cancel_time\":15,\"phone\":\"13912345678\",\"contacts_phone_splicing_two\":\"56\",\"localtion_info\":{\"get_on_address\":\"王府井\",\"get_on_latitude\":39.9147,"
                + "\"get_on_longitude\":116.4109,\"get_down_address\":\"北京站\",\"get_down_latitude\":39.9029,\"get_down_longitude\":116.4272,"
                + "\"plan_mileage\":\"3.2\"},\"cost_info\":{\"order_amount\":\"25.00\",\"pay_amount\":\"25.00\",\"starting_amount\":\"10.00\","
                + "\"mileage_amount\":\"15.00\",\"pricing_mode\":1}}]}";
    }

    /** Logs in as an express driver with these answers added to the home page's. */
    protected Activity loginKc(String answers) {
        // the driver works in Beijing, where the location stand-in knows the street addresses
        com.tencent.map.geolocation.TencentLocationManager.setLocation(39.9131, 116.4103);
        // An empty argument adds nothing, which keeps the JSON free of a trailing comma. Otherwise
        // a comma joins the caller's key-value pairs, which callers write without outer braces.
        answers("{" + MAINPAGE + (answers.isEmpty() ? "" : "," + answers) + "}");
        // Login type 1 is the express type these tests share.
        return login(1);
    }

    /**
     * vehicle_brand is an array of two answers, a brand list and then a series list for the same
     * brand B1; every other key holds a single answer object.
     */
    static final String DATA = "{\"get_kc_platforms\":{\"result_state\":0,\"result\":[{\"platform\":\"P1\",\"platform_name\":\"天府行\"}]},"
            + "\"driver_register_city_select\":{\"result_state\":0,\"result\":[{\"area_name\":\"成都市\",\"area_code\":\"510100\",\"short_car_code\":\"川A\",\"pinyin\":\"C\"}]},"
            + "\"vehicle_brand\":[{\"result_state\":0,\"result\":[{\"brand_id\":\"B1\",\"brand\":\"比亚迪\",\"pinyin\":\"B\"}]},"
            + "{\"result_state\":0,\"result\":[{\"brand_id\":\"B1\",\"brand\":\"比亚迪\",\"series\":\"秦EV\",\"pinyin\":\"B\"}]}],"
            + "\"vehicle_level\":{\"result_state\":0,\"result\":[{\"vehicle_level_name\":\"经济型\",\"vehicle_level_key\":\"1\"}]},"
            + "\"vehicle_fuel_type\":{\"result_state\":0,\"result\":[{\"fuel_type_name\":\"纯电动\",\"fuel_type_key\":\"E\"}]},"
            + "\"vehicle_color\":{\"result_state\":0,\"result\":[{\"color_name\":\"白色\",\"color_key\":\"W\"}]}}";

    /** The web login of a driver whose data is incomplete, then the app's next start with its auto-login. */
    protected void startIncomplete() {
        answers(DATA);
        // Changing audit_status from 2 to 0 turns the standard type-1 driver into an incomplete
        // one. replace changes nothing if that exact text is not in LOGIN[1].
        String incomplete = LOGIN[1].replace("\"audit_status\":2", "\"audit_status\":0");
        login(1, incomplete);
        org.junit.Assert.assertEquals("资料不完善，请联系客服。", app.toast());
        // The relaunch logs in automatically and needs its own driver_login answer carrying the
        // same incomplete record, so it lands on the join form.
        answers("{\"driver_login\":{\"result_state\":0,\"result\":[" + incomplete + "]}}");
        app.launch();
        org.junit.Assert.assertEquals(ApplyJoinNoCarActivity.class, app.top().getClass());
        // Across the web login and the relaunch, exactly one driver_login request is recorded.
        org.junit.Assert.assertEquals(1, backend.requests("driver_login").size());
    }

    protected static File photo() throws Exception {
        // A 4 by 4 ARGB bitmap compressed to PNG at quality 100 gives a small real image file.
        // try-with-resources closes the stream before the file is returned.
        File file = File.createTempFile("photo", ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Takes a photo for a slot through the picture selector's camera. */
    protected static void photo(AppDriver app, String slot) throws Exception {
        // the picture selector asks for the media permission of Android 13 and later; the driver allows it
        org.robolectric.Shadows.shadowOf(AppDriver.app()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);
        // the picture selector ignores a second opening within 600 ms: the driver takes a moment between photos
        app.waitFor(700);
        // Waiting before both the slot click and the camera click keeps each opening more than 600
        // ms after the last; 700 ms leaves a 100 ms margin.
        app.click(slot);
        app.waitFor(700);
        app.click("tvCamera");
        // The generated file is returned as the camera's result for this slot.
        app.pick(photo());
    }
}
