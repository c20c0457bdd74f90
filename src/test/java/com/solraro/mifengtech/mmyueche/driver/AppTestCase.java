package com.solraro.mifengtech.mmyueche.driver;

import android.app.Activity;
import android.webkit.WebView;

import com.solraro.mifengtech.mmyueche.driver.common.utils.GlobalData;
import com.solraro.mifengtech.mmyueche.driver.ui.login.LoginOrRegisterWebViewActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.web.MyJavaScriptinterface;
import com.tencent.map.geolocation.TencentLocationManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Backend;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: a backend stand-in with the test's own answers, the app in its host, and a login
 * through the login page's JavaScript interface as the page's script does it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {AppDriver.BindingInstrumentation.class, AppDriver.ReceiversPerContext.class})
public abstract class AppTestCase {

    /** The login answer the web page hands over for each login type (index = type). */
    protected static final String[] LOGIN = {
            null,
            "{\"driver_id\":\"1001\",\"driver_sn\":\"KC001\",\"sn\":\"KC001\",\"id\":\"1001\",\"token\":\"t1\",\"is_exist\":1,\"audit_status\":2}",
            "{\"id\":\"2001\",\"sn\":\"CJ001\",\"driver_id\":\"2001\",\"name\":\"李志强\",\"phone\":\"13800000002\",\"token\":\"t2\",\"is_bind_phone\":1,\"is_sign_agreement\":1}",
            "{\"id\":\"3001\",\"sn\":\"BUS001\",\"driver_id\":\"3001\",\"name\":\"王德明\",\"phone\":\"13800000003\",\"token\":\"t3\"}",
            "{\"id\":\"4001\",\"sn\":\"KB001\",\"driver_id\":\"4001\",\"name\":\"陈伟\",\"phone\":\"13800000004\",\"token\":\"t4\"}",
            "{\"id\":\"5001\",\"sn\":\"BC001\",\"driver_id\":\"5001\",\"name\":\"赵磊\",\"phone\":\"13800000005\",\"token\":\"t5\"}",
    };

    protected Backend backend;
    protected AppDriver app;

    /** Singletons of the app and its stand-ins: Robolectric keeps static fields from one test to the next. */
    private static final String[] SINGLETONS = {
            "com.solraro.mifengtech.mmyueche.driver.common.utils.GlobalData",
            "com.solraro.mifengtech.mmyueche.driver.common.utils.LocalBroadcast",
            "com.solraro.mifengtech.mmyueche.driver.common.utils.NetworkChangeReceiver",
            "com.solraro.mifengtech.mmyueche.driver.common.utils.AudioPlayer",
            "com.solraro.mifengtech.mmyueche.driver.common.alibaba.SyntheticEngine",
            "com.solraro.mifengtech.mmyueche.driver.manager.SystemConfigManager",
            "com.solraro.mifengtech.mmyueche.driver.manager.FileManager",
            "com.solraro.mifengtech.mmyueche.driver.map.utils.DriverSyncUtils",
            "com.solraro.mifengtech.mmyueche.driver.oss.OssManager",
            "com.solraro.mifengtech.mmyueche.driver.umeng.helper.PushHelper",
            "com.solraro.mifengtech.mmyueche.driver.db.PassengersStateUtil",
            "com.umeng.message.PushAgent",
            "com.tencent.navix.api.NavigatorZygote",
            "com.tencent.map.lsdriver.TSLDExtendManager",
            "com.tencent.imsdk.v2.V2TIMManager",
            "com.tencent.map.geolocation.TencentGeofenceManager",
    };

    @Before
    public void startBackend() throws Exception {
        for (String name : SINGLETONS) {
            Class<?> type = Class.forName(name);
            for (java.lang.reflect.Field field : type.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (java.lang.reflect.Modifier.isStatic(modifiers) && !java.lang.reflect.Modifier.isFinal(modifiers) && field.getType() == type) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
        // the device's clock goes on from one test to the next: the app and its libraries keep the times of earlier
        // taps in static fields, which a clock set back would take for taps of just now
        long behind = clock - android.os.SystemClock.uptimeMillis();
        if (behind > 0) {
            org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(behind));
        }
        // butterknife takes no click until a task it posts runs; a task left by the last test went with that test's looper
        java.lang.reflect.Field clicks = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
        backend = Backend.start("{}");
        app = new AppDriver(backend);
        TencentLocationManager.setLocation(30.5728, 104.0668);
    }

    private static long clock;

    @After
    public void stopBackend() throws InterruptedException {
        clock = android.os.SystemClock.uptimeMillis() + 60000;
        // the app's requests still under way end with this test, so that none answers into the next one
        com.common.core.http.OkHttpUtils.cancelAllRequest();
        for (int i = 0; i < 500 && com.common.core.http.OkHttpUtils.getClient().dispatcher().runningCallsCount() > 0; i++) {
            Thread.sleep(10);
        }
        backend.stop();
    }

    /** Sets the answers of the optids named (JSON: { "optid": [answer, …] | answer, … }). */
    protected void answers(String json) {
        backend.answer(com.alibaba.fastjson.JSON.parseObject(json));
    }

    /**
     * Starts the app from its launcher (the privacy protocol accepted on an earlier start) and logs in on the login
     * page as the page's script does, with the default answer of that login type; returns the screen it reaches.
     */
    protected Activity login(int type) {
        return login(type, LOGIN[type]);
    }

    protected Activity login(int type, String loginResult) {
        shadowOf(AppDriver.app()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        GlobalData.getInstance().saveProtocolStatus();
        Activity page = app.launch();
        if (!(page instanceof LoginOrRegisterWebViewActivity)) {
            throw new IllegalStateException("start-up ended on " + app.describe());
        }
        WebView web = page.findViewById(R.id.webView);
        ((MyJavaScriptinterface) shadowOf(web).getJavascriptInterface("app")).loginSuccess(loginResult, "13800000000", type);
        app.settle();
        return app.top();
    }
}
