/*
 * Hosts the driver login and registration web page in a WebView. initLoad subscribes to network
 * changes and configures the WebView, and each connected callback runs httpGetCommonPage, which
 * fetches the page address, records its host in loginPageHost and loads it. The WebViewClient set
 * in bindListener uses that host to keep same-site links inside the WebView and pass all others to
 * toBrowser. Downloads are handed to an external app, and a one-time token tip is shown through a
 * delayed handler message.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.common.utils.LocalBroadcast;
import com.solraro.mifengtech.mmyueche.driver.common.utils.NetworkChangeReceiver;
import com.solraro.mifengtech.mmyueche.driver.http.callback.ResponseCallback;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.http.task.CommonServiceTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.response.DriverLoginResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.MessageAlertTipDialog;
import com.solraro.mifengtech.mmyueche.driver.ui.web.MyJavaScriptinterface;

import java.lang.reflect.Method;

/**
 * 登录,注册webView页面
 */

public class LoginOrRegisterWebViewActivity extends DefaultActivity implements NetworkChangeReceiver.OnNetworkChangeListener {

    /**
     * Target of all settings, listeners and page loads in this activity.
     */
    @BindView(R.id.webView)
    protected WebView webView;

    /**
     * Host of the last loaded login page; stays null until a successful fetch, which decides link
     * routing in bindListener.
     */
    private String loginPageHost;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_or_register_webview;
    }

    @Override
    public void initLoad() {
        NetworkChangeReceiver.getInstance().register(this, this);
        webView.setBackgroundColor(getResources().getColor(R.color.white));
        setWebViewSetting();
        // Drops any receiver still registered for the login success action before this page is
        // used.
        LocalBroadcast.getInstance().unregister("action.webview.loginsuccess");
        if (MmApplication.getInstance().isShowTokenTips) {
            // The flag is cleared before scheduling, so a later instance of this page does not
            // show the tip again.
            MmApplication.getInstance().isShowTokenTips = false;//只提示一次
            mHandler.sendEmptyMessageDelayed(401, 500);//延迟弹出提示
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // Message 401 is only sent by initLoad, half a second after the page is set up.
            case 401:
                MessageAlertTipDialog messageAlertTipDialog = new MessageAlertTipDialog(this);
                messageAlertTipDialog.setAlertCallback(new MessageAlertTipDialog.AlertCallback() {
                    @Override
                    public void onAlertClick() {
                    }
                });
                messageAlertTipDialog.show();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initLoad so the destroyed activity gets no further
        // network callbacks.
        NetworkChangeReceiver.getInstance().unregister(this);
        LocalBroadcast.getInstance().unregister("action.webview.loginsuccess");
    }


    /**
     * Runs on every reconnect, so each reconnect refetches the address and reloads the page from
     * the start.
     */
    public void httpGetCommonPage() {
        new CommonServiceTask(getClass().getSimpleName()).getCommonPage(null, 1, new ResponseCallback<BaseResponse<DriverLoginResult>>() {
            @Override
            public void onSuccess(BaseResponse<DriverLoginResult> response, int requestCode) {
                // A null response, result or page address leaves the WebView and loginPageHost as
                // they were.
                if (response == null) {
                    return;
                }
                DriverLoginResult result = response.getResult();
                if (result != null && result.driver_login_page != null) {
                    loginPageHost = Uri.parse(result.driver_login_page).getHost();
                    webView.loadUrl(result.driver_login_page);
                }
            }

            @Override
            public void onStart(int requestCode) {
                showProgressDialog();
            }

            @Override
            public void onFinish(int requestCode) {
                dismissProgressDialog();
            }

            // Failures are ignored, so the page stays blank until the next connected callback.
            @Override
            public void onError(ResponseException e, int requestCode) {

            }
        });
    }

    private void setWebViewSetting() {
        WebSettings mSettings = webView.getSettings();
        mSettings.setUseWideViewPort(true);
        mSettings.setLoadWithOverviewMode(true);
        // No cache here plus clearCache below means each load is fetched from the network.
        mSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mSettings.supportMultipleWindows();
        mSettings.setJavaScriptEnabled(true);
        mSettings.setUseWideViewPort(true);
        mSettings.setDefaultFixedFontSize(16);
        mSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mSettings.setDefaultTextEncodingName("utf-8");
        mSettings.setDomStorageEnabled(true);
        // Page scripts can reach this object under the name "app".
        webView.addJavascriptInterface(new MyJavaScriptinterface(this, this.webView), "app");
        // Starts the page at 70 percent scale.
        webView.setInitialScale(70);
        webView.clearCache(true);
        webView.clearHistory();
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Downloads are not saved in the app; the URL is opened by whatever app handles
                // ACTION_VIEW for it.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                Uri uri = Uri.parse(url);
                intent.setData(uri);
                startActivity(intent);
            }
        });
        try {
            // The reflective call is limited to API 16 and up; any exception is only printed and
            // the default setting stays.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {   // API 16
                Method setAllowUniversalAccessFromFileURLs = webView.getSettings().getClass().getMethod("setAllowUniversalAccessFromFileURLs", new Class[]{
                        boolean.class
                });
                if (setAllowUniversalAccessFromFileURLs != null) {
                    // Passing false stops pages loaded from file URLs from reaching content of
                    // other origins.
                    setAllowUniversalAccessFromFileURLs.invoke(webView.getSettings(), new Object[]{
                            false
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void bindListener() {
        // 设置回调
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                // Before the first fetch loginPageHost is null, so every link goes to toBrowser;
                // afterwards "HOST.test" matches "host.test" since the comparison ignores case.
                if (loginPageHost != null && loginPageHost.equalsIgnoreCase(uri.getHost())) {
                    webView.loadUrl(url);
                    return true;
                }
                toBrowser(uri);
                // Both branches return true, so navigation always goes through this method rather
                // than the WebView's default handling.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }
        });
    }

    @Override
    public void onNetworkChange(boolean isConnected) {
        // A lost connection only shows a toast; the current page is kept.
        if (isConnected) {
            httpGetCommonPage();
        } else {
            showToast("网络断开,请检查网络");
        }
    }


}
