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

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start("{}");
        app = new AppDriver(backend);
        TencentLocationManager.setLocation(30.5728, 104.0668);
    }

    @After
    public void stopBackend() {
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
