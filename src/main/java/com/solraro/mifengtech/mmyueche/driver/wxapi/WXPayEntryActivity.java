/*
 * Starts a WeChat payment and receives its outcome. weixinPay keeps the callback in a static field
 * and sends the request. The SDK then opens this activity with the reply, which onCreate or
 * onNewIntent hands to handleIntent, so that onResp calls the stored callback once and closes the
 * screen. Only one payment can wait at a time, because a new call replaces the stored callback.
 */
package com.solraro.mifengtech.mmyueche.driver.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果回调页
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Static so the callback outlives weixinPay and reaches the separately created activity. It is
     * cleared once used or when sending fails.
     */
    private static WXPayCallback sWXPayCallback;

    private IWXAPI api;

    /**
     * 发起微信支付, 结果由本页面 onResp 回传
     */
    public static void weixinPay(Context context, String appId, PayReq req, WXPayCallback callback) {
        sWXPayCallback = callback;
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId, true);
        // If WeChat is not installed or the request is not sent, the callback gets ERR_COMM at
        // once and nothing stays stored.
        if (!api.isWXAppInstalled() || !api.sendReq(req)) {
            sWXPayCallback = null;
            if (callback != null) {
                callback.onWxPayFail(BaseResp.ErrCode.ERR_COMM);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, MmApplication.getInstance().weixin_appid);
        // An intent the SDK does not handle closes the screen straight away.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent replaces the old one, so getIntent returns the newest reply.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // The callback is taken and cleared before it is called, so a repeated reply cannot
            // fire it twice.
            WXPayCallback callback = sWXPayCallback;
            sWXPayCallback = null;
            if (callback != null) {
                if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                    callback.onWxPaySuccess();
                } else {
                    callback.onWxPayFail(resp.errCode);
                }
            }
        }
        // The screen finishes on every reply, payment or not.
        finish();
    }

    public interface WXPayCallback {
        void onWxPaySuccess();

        void onWxPayFail(int errCode);
    }
}
