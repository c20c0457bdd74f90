/*
 * Exposes methods to JavaScript running in a WebView. A page can open the intercity main screen,
 * read device and location data for a login request, open another web page, and report a completed
 * login. loginSuccess parses the page's JSON into a DriverLoginResult. handDriver_login then
 * stores the session in GlobalData and UserManager and picks the next screen by login type, and a
 * local broadcast announces the login. Only the Activity constructor sets mActivity, which
 * getLoginParam, openWebView and the login path all use; the Context constructor sets only
 * context.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.common.core.activity.BaseActivity;
import com.common.core.utils.CmLog;
import com.common.core.utils.DeviceInfo;
import com.common.core.utils.JsonUtils;
import com.common.core.utils.ToastUtils;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.common.utils.GlobalData;
import com.solraro.mifengtech.mmyueche.driver.common.utils.LocalBroadcast;
import com.solraro.mifengtech.mmyueche.driver.common.utils.Utils;
import com.solraro.mifengtech.mmyueche.driver.manager.UserManager;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.DriverLoginParam;
import com.solraro.mifengtech.mmyueche.driver.model.response.DriverLoginResult;
import com.solraro.mifengtech.mmyueche.driver.tcubus.TaskItemActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.IntercityCarMainActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.NewMainActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.ShuttleBusMainActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.bc.BcMainActivity;

public class MyJavaScriptinterface {

    /**
     * Set only by the Activity constructor. It is used to start screens and to finish the current
     * one after login.
     */
    private Activity mActivity;
    WebView webView;
    Context context;

    public MyJavaScriptinterface(Context c, WebView webView) {
        this.context = c;
        this.webView = webView;
    }

    public MyJavaScriptinterface(Activity mActivity, WebView webView) {
        this.mActivity = mActivity;
        this.context = mActivity;
        this.webView = webView;
    }

    @JavascriptInterface
    public void toMainPage() {
        Intent it = new Intent(context, IntercityCarMainActivity.class);
        context.startActivity(it);
        // Finishes the hosting screen after starting the new one, so back does not return to the
        // web page.
        Activity activity = (BaseActivity) context;
        if (activity != null) {
            activity.finish();
        }
    }


    /**
     * 登陆参数
     *
     */
    @JavascriptInterface
    public String getLoginParam() {
        // Builds the login payload from device identifiers, app version and the last known
        // location, then returns it to the page as a JSON string.
        DriverLoginParam param = new DriverLoginParam();
        // area_code is set only when a last location with an ad code exists; otherwise it keeps
        // whatever default DriverLoginParam gives it.
        if (MmApplication.getInstance().getLocationPoolManager().getLastLocation() != null && MmApplication.getInstance().getLocationPoolManager().getLastLocation().getAdCode() != null) {
            param.area_code = MmApplication.getInstance().getLocationPoolManager().getLastLocation().getAdCode();
        }
        param.imei = DeviceInfo.getIMEI(mActivity);
        param.imsi = DeviceInfo.getIMSI(mActivity);
        param.mac = DeviceInfo.getLocalMacAddressFromIp(mActivity);
        param.app_version = Utils.getVersionName(mActivity);
        param.mobile_phone_model = DeviceInfo.getMobilePhoneModel();
        // Latitude and longitude are likewise left unset when there is no last location.
        if (MmApplication.getInstance().getLocationPoolManager() != null && MmApplication.getInstance().getLocationPoolManager().getLastLocation() != null) {
            param.latitude = MmApplication.getInstance().getLocationPoolManager().getLastLocation().getLatitude();
            param.longitude = MmApplication.getInstance().getLocationPoolManager().getLastLocation().getLongitude();
        }
        return JsonUtils.objectToStr(param);
    }

    /**
     * 打开网页页面
     */
    @JavascriptInterface
    public void openWebView(String url, String title) {
        // A null or empty URL returns at once without opening anything.
        if (url == null || "".equals(url)) return;
        // Any exception while starting WebPageActivity is printed and swallowed, so the script
        // call still returns normally.
        try {
            Intent intent = new Intent(mActivity, WebPageActivity.class);
            intent.putExtra(WebPageActivity.EXTRA_TITLE, title);
            intent.putExtra(WebPageActivity.EXTRA_URL, url);
            mActivity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records the login type and token first, for every type. Type 1 requires an existing driver
     * with audit_status 2 to open NewMainActivity; otherwise it shows a toast and stays. Types 2
     * to 5 store the result, driver id and sn, then open their own main screen and finish this
     * one. Any other type stores only the type and token.
     */
    private void handDriver_login(final String phone, final int type, final DriverLoginResult loginResult) {
        //记录loginType 类型
        MmApplication.getInstance().getUserManager().setLoginType(type);
        GlobalData.getInstance().setToken(loginResult.token);

        if (type == 1) {
            if (loginResult.isExist()) {
                UserManager userManager = MmApplication.getInstance().getUserManager();
                userManager.setDriverId(loginResult.driver_id);
                userManager.setSn(loginResult.driver_sn);
                userManager.setPassword(loginResult.password);
                userManager.setPhone(phone);

                // Example: an existing driver with audit_status 2 goes to NewMainActivity. A
                // driver with is_exist 1 and audit_status 0 gets one toast, and any other status
                // gets the other toast.
                if (loginResult.audit_status == 2) {
                    Intent intent = new Intent(mActivity, NewMainActivity.class);
                    mActivity.startActivity(intent);
                    mActivity.finish();
                } else if (loginResult.is_exist == 1
                        && loginResult.audit_status == 0) {
                    ToastUtils.show(mActivity, "资料不完善，请联系客服。");
                } else {
                    ToastUtils.show(mActivity, "资料审核中，如有疑问请联系客服。");
                }
            } else {
                ToastUtils.show(mActivity, "当前司机未注册，请联系客服。");
            }
        } else if (type == 2) {
            UserManager userManager = MmApplication.getInstance().getUserManager();
            userManager.setInterCityUser(loginResult);//保存车辆信息
            // Types 2 to 5 read the id and sn fields, while type 1 reads driver_id and driver_sn.
            userManager.setDriverId(loginResult.id);
            userManager.setSn(loginResult.sn);

            Intent intent = new Intent(MmApplication.getInstance(), IntercityCarMainActivity.class);
            mActivity.startActivity(intent);
            mActivity.finish();

        } else if (type == 3) {
            UserManager userManager = MmApplication.getInstance().getUserManager();
            userManager.setBusUser(loginResult);//保存车辆信息
            userManager.setDriverId(loginResult.id);
            userManager.setSn(loginResult.sn);

            Intent intent = new Intent(MmApplication.getInstance(), ShuttleBusMainActivity.class);
            mActivity.startActivity(intent);
            mActivity.finish();

        } else if (type == 4) {

            UserManager userManager = MmApplication.getInstance().getUserManager();
            userManager.setInterCityUser(loginResult);//保存车辆信息
            userManager.setDriverId(loginResult.id);
            userManager.setSn(loginResult.sn);

            Intent intent = new Intent(MmApplication.getInstance(), TaskItemActivity.class);
            mActivity.startActivity(intent);
            mActivity.finish();
        }

        // Type 5 is tested in a separate if, but types 1 to 4 cannot equal 5, so at most one
        // branch runs.
        if (type == 5) {
            UserManager userManager = MmApplication.getInstance().getUserManager();
            userManager.setInterCityUser(loginResult);//保存车辆信息
            userManager.setDriverId(loginResult.id);
            userManager.setSn(loginResult.sn);

            Intent intent = new Intent(MmApplication.getInstance(), BcMainActivity.class);
            mActivity.startActivity(intent);
            mActivity.finish();
        }
    }

    @JavascriptInterface
    public void loginSuccess(final String loginResultStr, final String phone, final int type) {

        // A null or empty result string is ignored, and no broadcast is sent.
        if (loginResultStr == null || "".equals(loginResultStr)) return;
        try {
            DriverLoginResult loginResult = JsonUtils.jsonToObject(loginResultStr, DriverLoginResult.class);
            // The broadcast goes out only after handDriver_login returns and only when parsing
            // gave a non-null result. Any exception from parsing, navigation or the broadcast is
            // logged and not rethrown.
            if (loginResult != null) {
                handDriver_login(phone, type, loginResult);

                LocalBroadcast.getInstance().init(mActivity);
                LocalBroadcast.getInstance().SendBroadcastMsg("action.webview.loginsuccess");
            }
        } catch (Exception e) {
            CmLog.e("日志", "异常了" + e.getMessage());
        }
    }
}
