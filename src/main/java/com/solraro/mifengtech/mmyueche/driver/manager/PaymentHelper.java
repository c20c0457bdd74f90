/*
 * Starts Alipay and WeChat payments and Alipay account authorization, and reports payment outcomes
 * through small callback interfaces that echo back the caller's identification string. For Alipay,
 * the blocking PayTask runs on a ThreadPool worker, and the worker posts the result map to a
 * main-looper Handler, so the callbacks fire on the UI thread. For WeChat, a PayReq is built from
 * the server's OrderPayResult.Package, and WXPayEntryActivity does the actual launch and reports
 * the result, which is turned into a message. All methods are static and keep no state of their
 * own; the only write is the WeChat appid onto the application instance.
 */
package com.solraro.mifengtech.mmyueche.driver.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.OpenAuthTask;
import com.alipay.sdk.app.PayTask;
import com.common.core.utils.ThreadPool;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.model.response.OrderPayResult;
import com.solraro.mifengtech.mmyueche.driver.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付助手
 */
public class PaymentHelper {

    /**
     * 支付宝支付
     *
     * @param activity
     * @param payStr
     * @param identification 调用方标识，原样回传给回调
     * @param callback
     */
    public static void alipay(final Activity activity, final String payStr, final String identification, final OnAlipayCallback callback) {
        // The Handler is bound to the main looper, so whichever worker thread posts to it,
        // handleMessage and therefore the caller's callback run on the UI thread.
        final Handler mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // 100 is the only message code the worker below posts; messages with any other
                // code are ignored.
                if (msg.what == 100) {
                    @SuppressWarnings("unchecked")
                    Map<String, String> result = (Map<String, String>) msg.obj;
                    String outputResult = result.get("result");
                    String resultStatus = result.get("resultStatus");
                    // Only resultStatus "9000" counts as success; any other string, or a missing
                    // key that yields null, goes to onAlipayFail with that raw status and the
                    // fixed message 支付失败.
                    if (TextUtils.equals(resultStatus, "9000")) { // 支付成功
                        if (callback != null) {
                            callback.onAlipaySuccess(identification);
                        }
                    } else { // 支付失败
                        if (callback != null) {
                            callback.onAlipayFail(identification, resultStatus, "支付失败");
                        }
                    }
                }
            }
        };
        // payV2 blocks until the Alipay flow ends, so it is run on a pool thread and never on the
        // caller's thread.
        ThreadPool.submit(new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(payStr, true);
                // obtainMessage(100, result) carries the result map as msg.obj, which
                // handleMessage casts back to Map<String, String>.
                mHandler.obtainMessage(100, result).sendToTarget();
            }
        });
    }

    /**
     * 微信支付
     *
     * @param context
     * @param packageVO
     * @param identification 调用方标识，原样回传给回调
     * @param callback
     */
    public static void weixinPay(Context context, OrderPayResult.Package packageVO, final String identification, final OnWeixinCallback callback) {

        // The WeChat API object is created and registered with the appid taken from the server
        // package, so the appid of each order is what gets used.
        IWXAPI api = WXAPIFactory.createWXAPI(context, packageVO.appid, true);

        api.registerApp(packageVO.appid);

        PayReq req = new PayReq();
        req.appId = packageVO.appid;
        req.partnerId = packageVO.partnerid;
        req.prepayId = packageVO.prepayid;
        req.packageValue = packageVO.packageStr;
        req.nonceStr = packageVO.noncestr;
        req.timeStamp = packageVO.timestamp;
        req.sign = packageVO.sign;
        // Stores the appid on the application singleton so that code outside this method can read
        // the appid of the payment in progress.
        MmApplication.getInstance().weixin_appid = packageVO.appid;

        // The outcome arrives later through this WXPayEntryActivity callback; weixinPay itself
        // returns without a result.
        WXPayEntryActivity.weixinPay(context, req.appId, req, new WXPayEntryActivity.WXPayCallback() {
            @Override
            public void onWxPaySuccess() {
                if (callback != null) {
                    callback.onWeixinSuccess(identification);
                }
            }

            @Override
            public void onWxPayFail(int errCode) {
                if (callback != null) {
                    // errCode -2 is reported as a cancellation (取消支付); every other failure code is
                    // passed through unchanged with the generic 支付失败 message.
                    if (errCode == -2) {
                        callback.onWeixinFail(identification, errCode, "取消支付");
                    } else {
                        callback.onWeixinFail(identification, errCode, "支付失败");
                    }
                }
            }
        });

    }

    public interface OnAlipayCallback {
        void onAlipaySuccess(String identification);

        void onAlipayFail(String identification, String resultStatus, String msg);
    }

    public interface OnWeixinCallback {
        void onWeixinSuccess(String identification);
        
        void onWeixinFail(String identification, int errCode, String msg);
    }

    /**
     * 支付宝账户授权
     *
     * @param activity
     * @param appId
     */
    public static void alipayAuth(Activity activity, String appId, OpenAuthTask.Callback callback) {
        // The authorization URL embeds the caller's appId and reaches the SDK under the "url" key
        // of the params map.
        String ordersStr = "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=" + appId + "&scope=auth_user&state=XXXXXXX";

        Map<String, String> parames = new HashMap<>();
        parames.put("url", ordersStr);

        // OpenAuthTask runs the AccountAuth flow and delivers its outcome to the caller's
        // callback; alipayAuth returns at once.
        new OpenAuthTask(activity).execute("com.solraro.mifengtech.mmyueche.driver.ui.mywallet.MyWalletActivity", OpenAuthTask.BizType.AccountAuth, parames, callback, true);
    }

}
