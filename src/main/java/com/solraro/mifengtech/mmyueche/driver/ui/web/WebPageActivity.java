/*
 * Shows a web page in a WebView under a title bar. The URL and title come from the launching
 * intent; the view is configured with a progress bar and JavaScript bridge, and then the page is
 * loaded. The URL value "get_agreement_url" is never loaded as written: the real agreement address
 * is fetched for the current intercity user, and leaving that page opens IntercityCarMainActivity
 * instead of just finishing.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.web;

import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.common.core.utils.ScreenUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.http.task.InterCityCarServiceTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.response.AgreementUrlResult;
import com.solraro.mifengtech.mmyueche.driver.ui.IntercityCarMainActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;

/**
 * web页面
 */
public class WebPageActivity extends DefaultActivity {


    /**
     * Intent extra keys that a caller fills in to pass the page title and address.
     */
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_URL = "url";

    @BindView(R.id.content_wb)
    WebView contentWb;
    @BindView(R.id.web_load_progress_view)
    View progressView;

    private String mTitle, mUrl;

    @Override
    public boolean initData() {
        // Either extra may be absent, which leaves the field null; initLoad and the back handlers
        // check for that.
        this.mUrl = getIntent().getStringExtra(EXTRA_URL);
        this.mTitle = getIntent().getStringExtra(EXTRA_TITLE);
        return true;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setWebViewSetting();
    }

    private void setWebViewSetting() {
        WebSettings wset = contentWb.getSettings();
        wset.setUseWideViewPort(true);
        wset.setLoadWithOverviewMode(true);
        wset.supportMultipleWindows();
        // Needed for the "app" bridge added below to be reachable from page scripts.
        wset.setJavaScriptEnabled(true);
        wset.setUseWideViewPort(true);
        wset.setDefaultFixedFontSize(16);
        wset.setDefaultTextEncodingName("utf-8");
        contentWb.setInitialScale(1);
        // Page scripts can reach this object as window.app.
        contentWb.addJavascriptInterface(new MyJavaScriptinterface(getActivity(), contentWb), "app");
        // Passing true also drops disk cache files, so each opening fetches the page fresh.
        contentWb.clearCache(true);
        contentWb.clearHistory();

        bindListener();
    }

    public void bindListener() {
        contentWb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar width is the share of the screen width equal to the load percentage,
                // e.g. a 1080 px screen at 45 gives 1080 × 0.45 = 486 px.
                int progressViewWidth = (int) (ScreenUtils.getScreenWidth(WebPageActivity.this) * ((double) newProgress / 100));
                progressView.getLayoutParams().width = progressViewWidth;
                progressView.requestLayout();
                // Once hidden at 100, nothing here shows the bar again, so later navigations load
                // without it.
                if (newProgress == 100) {
                    progressView.setVisibility(View.GONE);
                }
            }
        });

        contentWb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only the pages of the site this view shows load here, where the "app" bridge
                // is; a link to another host opens outside the app.
                Uri uri = Uri.parse(url);
                // Hosts are compared case-insensitively. Before any page has loaded there is no
                // host, so every link goes to the browser; for example, from a.com a link to b.com
                // goes out, and one to A.COM stays.
                String pageHost = view.getUrl() == null ? null : Uri.parse(view.getUrl()).getHost();
                if (pageHost == null || !pageHost.equalsIgnoreCase(uri.getHost())) {
                    toBrowser(uri);
                    return true;
                }
                // 使用WebView加载显示url
                view.loadUrl(url);
                // 返回true
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView's history and only leaves the screen once there is
        // none.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (contentWb != null && contentWb.canGoBack()) {
                contentWb.goBack();
            } else {
                contentWb.stopLoading();
                // The agreement page returns to the main screen rather than to the screen that
                // opened it.
                if (mUrl != null && mUrl.equals("get_agreement_url")) {
                    toActivity(IntercityCarMainActivity.class, true, true);
                } else {
                    finishWithAnim();
                }
            }
            // Returning true consumes the key, so the default back handling never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initLoad() {
        // A missing or empty title falls back to the app name.
        if (mTitle == null || "".equals(mTitle))
            mTitle = getResources().getString(R.string.app_name);
        // The title bar's back button leaves at once and, unlike the hardware key, skips the page
        // history.
        showNavTitleDefault(mTitle, view -> {
            contentWb.stopLoading();
            if (mUrl != null && mUrl.equals("get_agreement_url")) {
                toActivity(IntercityCarMainActivity.class, true, true);
            } else {
                finishWithAnim();
            }
        });
        if (mUrl != null && mUrl.equals("get_agreement_url")) {
            httpGetAgreementUrl();
        } else {
            contentWb.loadUrl(mUrl);
        }
    }

    private void httpGetAgreementUrl() {
        InterCityCarServiceTask task = new InterCityCarServiceTask(this);
        task.getAgreementUrl(getUserManager().getInterCityUser().id, new SimpleDefaultCallBack<BaseResponse<AgreementUrlResult>>() {
            @Override
            public void onSuccessBack(BaseResponse<AgreementUrlResult> result, int verId) {
                AgreementUrlResult res = result.getResult();
                // With no result, nothing loads and the view stays blank.
                if (res == null) {
                    return;
                }
                contentWb.loadUrl(res.agreement_url);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webpage;
    }
}
