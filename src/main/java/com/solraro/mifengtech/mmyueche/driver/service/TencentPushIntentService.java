/*
 * Keeps a started or bound Android service logged into the IM SDK and turns incoming one-to-one
 * text messages into driver-app actions. On creation it fetches the IM user id, signature and SDK
 * app id from the server. It then initialises the SDK, logs in and registers one simple message
 * listener. Each start command drops that listener and logs in again, or refetches the config if
 * the last fetch failed. Each message is parsed as a PushModel and dispatched by business_type.
 * Order state shared with the rest of the app, such as new_callSn and is_compulsory_pay, lives in
 * MmApplication.
 */
package com.solraro.mifengtech.mmyueche.driver.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.common.core.utils.CmLog;
import com.common.core.utils.JsonUtils;
import com.common.core.utils.ToastUtils;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.common.alibaba.SyntheticEngine;
import com.solraro.mifengtech.mmyueche.driver.common.utils.Utils;
import com.solraro.mifengtech.mmyueche.driver.http.callback.ResponseCallback;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.http.task.CommonServiceTask;
import com.solraro.mifengtech.mmyueche.driver.http.task.KcActivityTask;
import com.solraro.mifengtech.mmyueche.driver.manager.MediaPlayManager;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.PushModel;
import com.solraro.mifengtech.mmyueche.driver.model.response.CommonSystemMessageResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.KcOrderInfoResult;
import com.solraro.mifengtech.mmyueche.driver.ui.NewMainActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.order.FinishOrderActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.register.CancelOrderActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.register.GrabOrderActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.register.KcMapActivity2;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserInfo;

public class TencentPushIntentService extends Service {

    /**
     * The same binder is returned from every onBind, so each bound client reaches this one
     * instance through LocalBinder.getService and can call public methods such as showDialog or
     * resetConnection.
     */
    private final IBinder iBinder = new LocalBinder();
    /**
     * Null means no listener is registered with the SDK; initMsgListener and removeListener keep
     * this field and the SDK registration in step, so at most one listener is active.
     */
    private V2TIMSimpleMsgListener mV2TIMSimpleMsgListener;
    /**
     * Filled only by a successful config fetch; resetConnection passes whatever is stored here to
     * the login call.
     */
    private String im_userid;
    private String im_usersig;
    private MediaPlayManager mMediaPlayManager;
    /**
     * Set when the config request fails; resetConnection clears it and retries the fetch instead
     * of logging in with stored credentials.
     */
    private boolean configFailed;

    public TencentPushIntentService() {

    }

    public class LocalBinder extends Binder {
        public TencentPushIntentService getService() {
            return TencentPushIntentService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        CmLog.e("腾讯", "TencentPushIntentService----onCreate");
        // The fetch is asynchronous, so login and listener registration happen later, inside its
        // success callback, not before onCreate returns.
        get_tencent_config();
    }

    @Override
    public void onDestroy() {
        CmLog.e("腾讯", "TencentPushIntentService------ onDestroy");
        // Unregistering before super.onDestroy stops the SDK from delivering messages into a
        // destroyed service.
        removeListener();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        CmLog.e("腾讯", "onBind");
        return iBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        CmLog.e("腾讯", "卸载onUnbind");
        return super.onUnbind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every start command reconnects; START_STICKY asks the system to recreate the service
        // after it is killed, and the intent argument is not read.
        resetConnection();
        return Service.START_STICKY;
    }

    /**
     * The listener is registered right after the login request is issued, without waiting for its
     * result; success or failure is only logged and does not change any state.
     */
    private void initTencentConnectIm(String im_userid, String im_usersig) {
        CmLog.e("腾讯", "启动链接腾讯IM");
        V2TIMManager.getInstance().login(im_userid, im_usersig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                CmLog.e("腾讯", "连接成功");
            }

            @Override
            public void onError(int code, String desc) {
                CmLog.e("腾讯", "连接失败" + code + "," + desc);
            }
        });
        initMsgListener();
    }

    /**
     * Handles a message while the app is in the foreground. It returns silently when there is no
     * user manager or no sn, or when the message has no business_type.
     */
    public void showDialog(final String text) {
        if (MmApplication.getInstance().getUserManager() == null) {
            return;
        }
        if (MmApplication.getInstance().getUserManager().getSn() == null) {
            return;
        }
        final PushModel pushModel = JsonUtils.jsonToObject(text,PushModel.class);
        if (pushModel.business_type == null) {
            return;
        }
        // A cancel only acts when it names the order currently offered (new_callSn). It then
        // clears new_callSn, so a repeated cancel for the same order is ignored.
        if (pushModel.business_type.equals("cancel_call_order")){
            if (MmApplication.getInstance().new_callSn != null) {
                if (MmApplication.getInstance().new_callSn.equals(pushModel.call_order_sn)) {
                    palyAudio(pushModel.business_type);
                    MmApplication.getInstance().finishAddGrabOrderActivity();
                    final Intent intent = new Intent("BROADCASTRECEIVER_KC_CANCEL_CALL_ORDER");
                    intent.putExtra("PushModel",pushModel);
                    sendBroadcast(intent);
                    MmApplication.getInstance().new_callSn = null;
                }
            }
        }else if (pushModel.business_type.equals("customer_edit_get_down_info")){
            // The broadcast is sent only after the speech finishes, so receivers react once the
            // driver has heard the announcement.
            SyntheticEngine.getInstance().synthetic("乘客已修改目的地,请按新路线行驶。",new SyntheticEngine.TtsCompletionListener() {
                @Override
                public void onTtsCompleted() {
                    final Intent intent = new Intent("customer_edit_get_down_info");
                    intent.putExtra("PushModel",pushModel);
                    sendBroadcast(intent);
                }
            });
        }else if (pushModel.business_type.equals("cancel_order_push")){
            palyAudio(pushModel.business_type);
            MmApplication.getInstance().finishAddGrabOrderActivity();
            // This activity and the others started here need FLAG_ACTIVITY_NEW_TASK because they
            // are launched from a service context rather than an activity.
            final Intent intent = new Intent(this, CancelOrderActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("PushModel",pushModel);
            startActivity(intent);
        }else if (pushModel.business_type.equals("call_order")){//新订单提示
            // While is_compulsory_pay is 1, new-order and gratuity pushes are dropped. Otherwise
            // both types refetch the order before anything is shown.
            if (MmApplication.getInstance().is_compulsory_pay == 1){
                return;
            }
            try {
                driver_get_call_order_info(pushModel);
            } catch (Exception e) {
                CmLog.e("日志","启动异常了");
                e.printStackTrace();
            }
        }else if (pushModel.business_type.equals("add_gratuity")){
            if (MmApplication.getInstance().is_compulsory_pay == 1){
                return;
            }
            try {
                driver_get_call_order_info(pushModel);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if (pushModel.business_type.equals("snatch_call_order_fail")){
            if (MmApplication.getInstance().new_callSn != null) {
                if (MmApplication.getInstance().new_callSn.equals(pushModel.call_order_sn)) {
                    // The toast and the closing of the grab screen always happen for a matching
                    // order; only the sound is skipped while isSnatchOrdering is true.
                    if (!MmApplication.getInstance().isSnatchOrdering){
                        palyAudio(pushModel.business_type);
                    }

                    MmApplication.getInstance().finishAddGrabOrderActivity();
                    ToastUtils.show(MmApplication.getInstance(),"订单已被抢");
                }
            }
        }else if (pushModel.business_type.equals("customer_pay_push")){
            // The amount field is spoken exactly as received, with no formatting.
            SyntheticEngine.getInstance().synthetic("已收款"+pushModel.amount+"元");
        }else if (pushModel.business_type.equals("pms_cancel_order_push")) {
            // Opens FinishOrderActivity for the given order_sn before closing any grab screen;
            // assign_order_push closes first and then opens the map screen.
            final Intent intent = new Intent(this, FinishOrderActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("order_sn", pushModel.order_sn);
            startActivity(intent);
            MmApplication.getInstance().finishAddGrabOrderActivity();
        } else if (pushModel.business_type.equals("assign_order_push")) {
            MmApplication.getInstance().finishAddGrabOrderActivity();
            Intent mIntent = new Intent(this, KcMapActivity2.class);
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mIntent.putExtra("order_sn", pushModel.order_sn);
            startActivity(mIntent);
        }else if (pushModel.business_type.equals("cjgj_new_order")){
            SyntheticEngine.getInstance().synthetic(pushModel.ticket_num+"人购票成功");
        }
    }

    /**
     * 播放提示音
     */
    private void palyAudio(String type) {
        // Created lazily on first use and reused afterwards. Types without a matching branch, such
        // as add_gratuity, play nothing.
        if (mMediaPlayManager == null){
            mMediaPlayManager = new MediaPlayManager(this);
        }
        if ("call_order".equals(type)) {
            mMediaPlayManager.play("kc_new_order.mp3");
        }else if ("cancel_order_push".equals(type)){
            mMediaPlayManager.play("kc_order_cancel.mp3");
        }else if ("cancel_call_order".equals(type)){
            mMediaPlayManager.play("kc_callsn_cancel.mp3");
        }else if ("snatch_call_order_fail".equals(type)){
            mMediaPlayManager.play("kc_order_fly.mp3");
        }
    }

    private void initMsgListener() {
        // This guard prevents double registration; resetConnection removes the old listener first,
        // so each login gets a fresh one.
        if (mV2TIMSimpleMsgListener == null) {
            mV2TIMSimpleMsgListener = new V2TIMSimpleMsgListener() {
                @Override
                public void onRecvC2CTextMessage(String msgID, V2TIMUserInfo sender, String text) {
                    CmLog.e("腾讯", "消息来了=" + text);
                    // In the background three types are handled without sound or toast. The cancel
                    // here clears new_callSn without checking it against call_order_sn.
                    if (!MmApplication.getInstance().isAppInForeground()) {//如果在后台，需要回到前台
                        final PushModel pushModel = JsonUtils.jsonToObject(text,PushModel.class);
                        if (pushModel.business_type == null) {
                            return;
                        }
                        if (pushModel.business_type.equals("cancel_call_order")){
                            MmApplication.getInstance().finishAddGrabOrderActivity();
                            Intent intent1 = new Intent("BROADCASTRECEIVER_KC_CANCEL_CALL_ORDER");
                            intent1.putExtra("PushModel",pushModel);
                            sendBroadcast(intent1);
                            MmApplication.getInstance().new_callSn = null;
                            return;
                        }else if (pushModel.business_type.equals("customer_edit_get_down_info")){
                            SyntheticEngine.getInstance().synthetic("乘客已修改目的地,请按新路线行驶。",new SyntheticEngine.TtsCompletionListener() {
                                @Override
                                public void onTtsCompleted() {
                                    Intent intent1 = new Intent("customer_edit_get_down_info");
                                    intent1.putExtra("PushModel",pushModel);
                                    sendBroadcast(intent1);
                                }
                            });
                            return;
                        }else if (pushModel.business_type.equals("snatch_call_order_fail")){
                            if (MmApplication.getInstance().new_callSn != null) {
                                if (MmApplication.getInstance().new_callSn.equals(pushModel.call_order_sn)) {
                                    MmApplication.getInstance().finishAddGrabOrderActivity();
                                }
                            }
                            return;
                        }
                        // Any other type brings NewMainActivity forward with the raw JSON in the
                        // push_text extra, for that screen to handle.
                        final Intent intent = new Intent(MmApplication.getInstance(), NewMainActivity.class);
                        intent.putExtra("push_text", text);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else {
                        // In the foreground, all dispatch goes through showDialog, which also
                        // plays sounds and toasts.
                        showDialog(text);
                    }
                }
            };
            V2TIMManager.getInstance().addSimpleMsgListener(mV2TIMSimpleMsgListener);
        }
    }

    /**
     * The listener is removed before either branch, so after a failed config the service stays
     * without a listener until the refetch succeeds.
     */
    public void resetConnection(){
        CmLog.e("腾讯","重新连接腾讯Im");
        removeListener();
        if (configFailed) {
            configFailed = false;
            get_tencent_config();
            return;
        }
        initTencentConnectIm(im_userid, im_usersig);
    }

    /**
     * 删除IM消息监听
     */
    private void removeListener() {
        if (mV2TIMSimpleMsgListener != null){
            CmLog.e("腾讯","删除腾讯消息监听");
            V2TIMManager.getInstance().removeSimpleMsgListener(mV2TIMSimpleMsgListener);
            mV2TIMSimpleMsgListener = null;
        }
    }

    /**
     * Sends the user's sn and stores the credentials only when the result has an im_userid. A null
     * result or a missing id changes nothing and leaves configFailed false, so the next reset logs
     * in with the previous values.
     */
    private void get_tencent_config(){
        new CommonServiceTask(this).get_tencent_config(MmApplication.getInstance().getUserManager().getSn(), new ResponseCallback<BaseResponse<CommonSystemMessageResult>>() {
            @Override
            public void onSuccess(BaseResponse<CommonSystemMessageResult> response, int requestId) {
                CommonSystemMessageResult result = response.getResult();
                if (result != null) {
                    if (result.im_userid != null) {
                        im_userid = result.im_userid;
                        im_usersig = result.im_usersig;
                        // The SDK is initialised with the app id from the server before every
                        // login triggered by a successful fetch, so login always follows
                        // initialisation on this path.
                        V2TIMManager.getInstance().initSDK(MmApplication.getInstance(),result.im_sdk_appid,null);
                        initTencentConnectIm(im_userid,im_usersig);
                    }
                }
            }

            @Override
            public void onError(ResponseException e, int requestId) {
                configFailed = true;
            }

            @Override
            public void onStart(int requestId) {

            }

            @Override
            public void onFinish(int requestId) {

            }
        });
    }

    /**
     * Fetches the full order for call_order_sn and shows GrabOrderActivity only when the server
     * reports can_receive as 1; errors and other values show nothing.
     */
    public void driver_get_call_order_info(final PushModel pushModel){
        new KcActivityTask(this).driver_get_call_order_info(MmApplication.getInstance().getUserManager().getSn(), pushModel.call_order_sn, new ResponseCallback<BaseResponse<KcOrderInfoResult>>() {
            @Override
            public void onSuccess(BaseResponse<KcOrderInfoResult> response, int requestId) {
                final KcOrderInfoResult result = response.getResult();
                if (result != null) {
                    if (result.can_receive == 1) {
                        if (pushModel.gratuity != null && !"".equals(pushModel.gratuity)){
                            // The push gratuity overrides the server's cost_info value after
                            // dividing by 100; for example "500" yields 5.
                            result.cost_info.gratuity = "" + Utils.toBigDecimal(Utils.toInt(pushModel.gratuity)/100);
                        }
                        // Any open grab screen is closed first, so only one offer is shown at a
                        // time. new_callSn is set before the start so later cancel or fail pushes
                        // for this order match it.
                        MmApplication.getInstance().finishAddGrabOrderActivity();
                        palyAudio(pushModel.business_type);
                        Intent intent = new Intent(getApplicationContext(), GrabOrderActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("kcOrderInfoResult",result);
                        MmApplication.getInstance().new_callSn = pushModel.call_order_sn;
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onError(ResponseException e, int requestId) {

            }

            @Override
            public void onStart(int requestId) {

            }

            @Override
            public void onFinish(int requestId) {

            }
        });
    }
}
