/*
 * Shows a join-up qualification page. It reads a registration type and a materials URL from the
 * launching Intent, picks the white navigation title for types 1 to 4, configures the WebView and
 * loads the URL into it. Tapping the next row forwards the phone extra and the same type to
 * ApplyJoinNoCarActivity.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.register;

import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;

/**
 * 功能:资质说明
 */
public class AptitudesExplainActivity extends DefaultActivity {

    @BindView(R.id.webView)
    WebView webView;
    private int register_type;
    private String register_materials_url;

    @Override
    public void initLoad() {
        // A missing extra yields 0, which falls to the else branch below, where an error toast is
        // shown and finishActivity is called.
        register_type = getIntent().getIntExtra("register_type", 0);
        register_materials_url = getIntent().getStringExtra("register_materials_url");
        if (1 == register_type) {
            showNavTitleWhite("网约车无车加盟");
        } else if (2 == register_type) {
            showNavTitleWhite("网约车有车加盟");
        } else if (3 == register_type) {
            showNavTitleWhite("出租车有车加盟");
        } else if (4 == register_type) {
            showNavTitleWhite("出租车无车加盟");
        } else {
            showToast("数据异常");
            finishActivity();
        }

        // Settings are applied before loadUrl so the first load already uses the wide viewport,
        // overview zoom and JavaScript.
        setWebViewSetting();

        webView.loadUrl(register_materials_url);
    }

    @OnClick({R.id.ll_next})
    public void onClick(View view) {
        if (view.getId() == R.id.ll_next) {
            Intent intent = new Intent(AptitudesExplainActivity.this, ApplyJoinNoCarActivity.class);
            // The phone extra is copied straight from this activity's own Intent, and
            // register_type is the value read in initLoad, so the next screen sees the same type
            // as this one.
            intent.putExtra("phone", getIntent().getStringExtra("phone"));
            intent.putExtra("register_type", register_type);
            startActivityWithAnim(intent, true);
        }
    }

    //    支持完整html代码
    private void setWebViewSetting() {
        // Wide viewport with overview mode lays the page out at its own width and then zooms it
        // out to fit the screen.
        WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        settings.supportMultipleWindows();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true); // 关键点
        settings.setDefaultFixedFontSize(16);
        settings.setDefaultTextEncodingName("utf-8");// 可选编码：GBK gb2312、UTF-8
        webView.setInitialScale(1);//可缩放必要项

        // Cache and back history are cleared each time the page is set up, so the materials page
        // is fetched fresh.
        webView.clearCache(true);// 缓存
        webView.clearHistory(); // 清除历史记录
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_aptitudes_explain;
    }
}
