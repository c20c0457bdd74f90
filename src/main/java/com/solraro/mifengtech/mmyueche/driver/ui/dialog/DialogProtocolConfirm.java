/*
 * Shows a full-width dialog with a web page and confirm and cancel buttons. The constructor keeps
 * the url and keeps the context as an Activity. initLoad configures the WebView through
 * setWebViewSetting and only then loads the url, so the settings and the script bridge are in
 * place before the first request. DialogProtocolConfirm_ViewBinding fills the webView and button
 * fields, and both buttons go to onClick, which dismisses the dialog and then notifies the
 * callback from setDialogConfirmCallback.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.core.utils.ScreenUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultDialog;
import com.solraro.mifengtech.mmyueche.driver.ui.web.MyJavaScriptinterface;

import java.lang.reflect.Method;

/**
 * 协议确认弹窗
 * <p>
 */

public class DialogProtocolConfirm extends DefaultDialog {

    @BindView(R.id.btn_cancel)
    Button btn_cancel;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;
    @BindView(R.id.webview)
    WebView webView;

    private DialogConfirmCallback dialogConfirmCallback;
    /**
     * Public and mutable; initLoad loads whatever it holds at that moment, including the empty
     * default if nothing replaced it.
     */
    public String url = "";
    private Activity activity;


    public DialogProtocolConfirm(Context context,String url) {
        super(context);
        // The context must be an Activity, because any other Context makes this cast throw
        // ClassCastException. The activity is later handed to MyJavaScriptinterface.
        this.activity= (Activity) context;
        this.url=url;

    }

    @Override
    protected void initLoad() {
        super.initLoad();
        // The settings come first so that JavaScript, DOM storage and the bridge apply to the page
        // load that follows.
        setWebViewSetting();
        webView.loadUrl(url);
    }

    /**
     * 设置webview
     */
    private void setWebViewSetting() {

        WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // LOAD_NO_CACHE, together with clearCache below, makes each opening fetch the page from
        // the network.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.supportMultipleWindows();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setDefaultFixedFontSize(16);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setDomStorageEnabled(true);
        // Exposes MyJavaScriptinterface to page scripts under the name app; page scripts can reach
        // it only because JavaScript is enabled above.
        webView.addJavascriptInterface(new MyJavaScriptinterface(activity, webView), "app");
        webView.setInitialScale(70);
        webView.clearCache(true);
        webView.clearHistory();

        // The WebView does not handle downloads itself; the link goes to whatever app handles
        // ACTION_VIEW for a browsable URI.
        webView.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Intent mIntent = new Intent(Intent.ACTION_VIEW);
                mIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                Uri uri = Uri.parse(url);
                mIntent.setData(uri);
                getContext().startActivity(mIntent);
            }
        });
        try {
            // The reflective call runs only on API 16 and above. getMethod throws rather than
            // returning null when the method is missing, and the catch below prints any failure so
            // the dialog still opens with the other settings.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                Method m = webView.getSettings().getClass().getMethod("setAllowUniversalAccessFromFileURLs", new Class[]{boolean.class});
                if (m != null) {
                    m.invoke(webView.getSettings(), false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onUpdateWindowLayoutParams(WindowManager.LayoutParams layoutParams) {
        super.onUpdateWindowLayoutParams(layoutParams);
        // Unlike the other dialogs here, no margin is subtracted, so this dialog spans the full
        // screen width.
        layoutParams.width = ScreenUtils.getScreenWidth(getContext());
    }

    @OnClick({R.id.btn_confirm, R.id.btn_cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                dismiss();
                if (dialogConfirmCallback != null) {
                    dialogConfirmCallback.cancel();
                }
                break;
            case R.id.btn_confirm:
                dismiss();
                if (dialogConfirmCallback != null) {
                    dialogConfirmCallback.confirm();
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_protocol_confirm;
    }

    /**
     * 设置回调
     *
     * @param dialogConfirmCallback
     */
    public void setDialogConfirmCallback(DialogConfirmCallback dialogConfirmCallback) {
        this.dialogConfirmCallback = dialogConfirmCallback;
    }


    public interface DialogConfirmCallback {
        public void confirm();

        public void cancel();
    }

}
