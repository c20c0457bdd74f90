/*
 * Shows one incoming ride order full screen over a transparent window and lets the driver take it
 * or refuse it. onCreate registers a receiver for order-cancel broadcasts, reads the order from
 * the "kcOrderInfoResult" extra and passes it to initOrderInfo, which fills in the addresses, fees
 * and pickup distance and then picks one of two flows. For a grab order
 * (instant_order_receive_type 1) it fetches the server time and runs grabOrderTimer, which keeps
 * the accept button disabled until snatch_start_datetime. For any other order it runs rejectTimer,
 * which sends a refusal when auto_cancel_time seconds run out. Accepting posts driver_snatch_order
 * and, on success, opens KcMapActivity2 with the returned order_sn; refusing posts
 * driver_refuse_call_order and closes the screen whatever the reply. onNewIntent replaces the
 * shown order, resets both timers and runs initOrderInfo again.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.register;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.core.dialog.CommonProgressDialog;
import com.common.core.utils.CmLog;
import com.common.core.utils.ToastUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.common.alibaba.SyntheticEngine;
import com.solraro.mifengtech.mmyueche.driver.common.utils.AudioPlayer;
import com.solraro.mifengtech.mmyueche.driver.common.utils.Utils;
import com.solraro.mifengtech.mmyueche.driver.http.callback.ResponseCallback;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.http.task.MainFlowServiceTask;
import com.solraro.mifengtech.mmyueche.driver.manager.MediaPlayManager;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.PushModel;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.DriverSnatchOrderParam;
import com.solraro.mifengtech.mmyueche.driver.model.response.DriverSnatchOrderResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.KcOrderInfoResult;
import com.tencent.navix.api.NavigatorZygote;
import com.tencent.navix.api.model.NavDriveRoute;
import com.tencent.navix.api.model.NavRouteReqParam;
import com.tencent.navix.api.model.NavSearchPoint;
import com.tencent.navix.api.navigator.NavigatorDrive;
import com.tencent.navix.api.plan.DriveRoutePlanRequestCallback;
import com.tencent.navix.api.plan.RoutePlanRequester;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class GrabOrderActivity extends Activity {

    @BindView(R.id.ll_cost_info)
    LinearLayout ll_cost_info;
    @BindView(R.id.ll_accept)
    LinearLayout ll_accept;
    @BindView(R.id.ll_reject)
    LinearLayout ll_reject;
    @BindView(R.id.ll_other_call_order)
    LinearLayout ll_other_call_order;
    @BindView(R.id.ll_phone_call_order)
    LinearLayout ll_phone_call_order;
    @BindView(R.id.tv_get_on_address)
    TextView tv_get_on_address;
    @BindView(R.id.tv_get_down_address)
    TextView tv_get_down_address;
    @BindView(R.id.tv_plan_mileage)
    TextView tv_plan_mileage;
    @BindView(R.id.tv_reject)
    TextView tv_reject;
    @BindView(R.id.tv_accept)
    TextView tv_accept;
    @BindView(R.id.tv_reject_countdown)
    TextView tv_reject_countdown;
    @BindView(R.id.tv_accept_countdown)
    TextView tv_accept_countdown;
    @BindView(R.id.iv_order_type)
    ImageView iv_order_type;
    @BindView(R.id.tv_amount_explain)
    TextView tv_amount_explain;
    @BindView(R.id.ll_page)
    LinearLayout ll_page;
    @BindView(R.id.tv_distance)
    TextView tv_distance;
    @BindView(R.id.tv_distance_unit)
    TextView tv_distance_unit;
    @BindView(R.id.tv_oder_tips)
    TextView tv_oder_tips;
    @BindView(R.id.ll_distance)
    LinearLayout ll_distance;

    /**
     * Created and registered once per instance in onCreate, and unregistered in onDestroy only
     * when it is non-null.
     */
    private CancelCallOrderBroadcastReceiver mCancelCallOrderBroadcastReceiver;
    private IntentFilter intentFilter;
    private KcOrderInfoResult kcOrderInfoResult;
    private MediaPlayManager mMediaPlayManager;
    /**
     * rejectTimer drives the automatic refusal and grabOrderTimer the delay before grabbing;
     * startGrabOrderTimer builds a new grab timer only while the field is null.
     */
    private CountDownTimer rejectTimer, grabOrderTimer;        //倒计时
    /**
     * Milliseconds; the default of 5 s is overwritten from auto_cancel_time before initRejectTimer
     * uses it.
     */
    private int rejectTime = 5 * 1000;
    /**
     * The process-wide AudioPlayer instance; its listener is replaced by onCreate and again by the
     * phone-order row, and onDestroy stops and releases it.
     */
    private AudioPlayer mAudioPlayer;
    /**
     * Created on first use by showProgressDialog and kept for the life of the activity, so its
     * dismiss listener is attached only once.
     */
    private CommonProgressDialog mCommonProgressDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_kc_grab_order);
        ButterKnife.bind(this);
        // -1 is MATCH_PARENT for both width and height; together with the transparent background,
        // the dialog-style layout covers the whole screen.
        getWindow().setLayout(-1, -1);
        Drawable b = getResources().getDrawable(R.color.transparent);
        getWindow().setBackgroundDrawable(b);

        // intentFilter is still null on the first pass, so the receiver is registered exactly once
        // per instance.
        if (intentFilter == null) {
            intentFilter = new IntentFilter();
            intentFilter.addAction("BROADCASTRECEIVER_KC_CANCEL_CALL_ORDER");
            mCancelCallOrderBroadcastReceiver = new CancelCallOrderBroadcastReceiver();
            // From API 33 a runtime receiver must state whether it is exported;
            // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps from reaching it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(mCancelCallOrderBroadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(mCancelCallOrderBroadcastReceiver, intentFilter);
            }
        }


        // Without an order there is nothing to show; the receiver is already registered at this
        // point, and onDestroy unregisters it.
        if (getIntent().getSerializableExtra("kcOrderInfoResult") == null) {
            finish();
            return;
        }

        // This listener only logs playback errors; tapping the phone-order row later replaces it
        // with one that starts playback once the audio is prepared.
        mAudioPlayer = AudioPlayer.getInstance();
        mAudioPlayer.setOnAudioPlayListener(new AudioPlayer.OnAudioPlayListener() {
            @Override
            public void onPrepared() {

            }

            @Override
            public void onPlaying() {

            }

            @Override
            public void onPaused() {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onReplaying() {

            }

            @Override
            public void onError(String message) {
                CmLog.e("日志", "播放器错误" + message);

            }
        });

        //这个操作记得要放到播放器初始化的后面!!!!!
        kcOrderInfoResult = (KcOrderInfoResult) getIntent().getSerializableExtra("kcOrderInfoResult");
        initOrderInfo();
        // Registers this instance with the application object after the order has been shown.
        MmApplication.getInstance().addGrabOrderActivity(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent that carries no order leaves the current screen and its timers unchanged.
        if (intent.getSerializableExtra("kcOrderInfoResult") == null) {
            return;
        }
        KcOrderInfoResult temp = (KcOrderInfoResult) intent.getSerializableExtra("kcOrderInfoResult");
        if (temp != null) {
            // The countdowns of the order on screen end with it, so neither refuses nor unlocks
            // the new one.
            if (rejectTimer != null) {
                // rejectTimer is left non-null because initRejectTimer cancels and replaces it
                // itself, while the grab flow never reads it.
                rejectTimer.cancel();
            }
            if (grabOrderTimer != null) {
                grabOrderTimer.cancel();
                grabOrderTimer = null;
            }
            // Hides the old order's last countdown number until the new order's timer ticks.
            tv_reject_countdown.setVisibility(View.GONE);
            tv_accept_countdown.setVisibility(View.GONE);
            kcOrderInfoResult = temp;
            initOrderInfo();
        }
    }

    @OnClick({R.id.ll_reject, R.id.ll_accept, R.id.iv_close})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_reject:
                // Blocks repeat taps while the refusal is in flight; the request's onFinish makes
                // the button clickable again.
                ll_reject.setClickable(false);       //拒绝按钮点击事件
                CmLog.e("日志", "拒绝");
                driver_refuse_call_order();
                break;
            case R.id.ll_accept:
                CmLog.e("日志", "抢单/接单");
                // Blocks double submission; the snatch request's onFinish restores clickability
                // and clears the isSnatchOrdering flag set next.
                ll_accept.setClickable(false);
                MmApplication.getInstance().isSnatchOrdering = true;
                driver_snatch_order();
                break;
            case R.id.iv_close:
                finish();
                break;
        }
    }


    public void initOrderInfo() {
        // call_type 3 is handled as a phone-call order with a recording at url: any current
        // playback is stopped and the new recording plays automatically, and the row lets the
        // driver replay it.
        if (kcOrderInfoResult.call_type == 3) {
            if (mAudioPlayer == null) {
                mAudioPlayer = AudioPlayer.getInstance();
            }
            mAudioPlayer.stop();
            mAudioPlayer.autoPlayOnlineAudio(this, kcOrderInfoResult.url);
            ll_phone_call_order.setVisibility(View.VISIBLE);
            ll_phone_call_order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mAudioPlayer != null) {
                        //无录音路径或者播放器初始化完成后下载录音并准备播放
                        if (mAudioPlayer.getPlayState() == AudioPlayer.PlayState.IDLE) {
                            mAudioPlayer.initOnlineAudio(GrabOrderActivity.this, kcOrderInfoResult.url);
                            mAudioPlayer.setOnAudioPlayListener(new AudioPlayer.OnAudioPlayListener() {
                                @Override
                                public void onPrepared() {
                                    mAudioPlayer.togglePlayPause(GrabOrderActivity.this);
                                }

                                @Override
                                public void onPlaying() {

                                }

                                @Override
                                public void onPaused() {

                                }

                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onReplaying() {

                                }

                                @Override
                                public void onError(String message) {

                                }
                            });
                        } else {
                            mAudioPlayer.togglePlayPause(GrabOrderActivity.this);

                        }
                    }
                }
            });

            ll_other_call_order.setVisibility(View.GONE);
        } else {
            ll_phone_call_order.setVisibility(View.GONE);
            ll_other_call_order.setVisibility(View.VISIBLE);
        }
        ll_reject.setVisibility(View.VISIBLE);
        // Only orders with can_receive equal to 1 are shown; any other value closes the screen.
        // The phone-order branch above has already run by then.
        if (kcOrderInfoResult == null || kcOrderInfoResult.can_receive != 1) {
            finish();
            return;
        }
        // The route search is asynchronous; the distance row becomes visible only when its
        // callback returns a route.
        getDistance(kcOrderInfoResult);


        //是否预支付
        if (kcOrderInfoResult.is_prepaid == 1) {
            // A prepaid order gets its badge and the amount explanation; otherwise charging_mode 1
            // gets a different badge, any other mode gets none, and the explanation is hidden.
            iv_order_type.setImageResource(R.mipmap.icon_order_yzf);
            iv_order_type.setVisibility(View.VISIBLE);
            tv_amount_explain.setVisibility(View.VISIBLE);
        } else {
            if (kcOrderInfoResult.charging_mode == 1) {
                iv_order_type.setImageResource(R.mipmap.icon_order_ykj);
                iv_order_type.setVisibility(View.VISIBLE);
            } else {
                iv_order_type.setVisibility(View.GONE);
            }
            //预估收益说明

            tv_amount_explain.setVisibility(View.GONE);
        }

        //上车地址
        if (kcOrderInfoResult.localtion_info != null) {
            tv_get_on_address.setText(kcOrderInfoResult.localtion_info.get_on_address);
            //下车地址
            if (kcOrderInfoResult.localtion_info.get_down_address != null && !"".equals(kcOrderInfoResult.localtion_info.get_down_address)) {
                tv_get_down_address.setText(kcOrderInfoResult.localtion_info.get_down_address);

            } else {
                tv_get_down_address.setText("未确定终点");
            }
            //预估里程
            if (kcOrderInfoResult.localtion_info.plan_mileage != null && !"0".equals(kcOrderInfoResult.localtion_info.plan_mileage)) {
                tv_plan_mileage.setText("预估里程" + kcOrderInfoResult.localtion_info.plan_mileage + "公里");
                tv_plan_mileage.setVisibility(View.VISIBLE);
            } else {
                tv_plan_mileage.setVisibility(View.GONE);
            }
        }

        //加入费用项
        if (kcOrderInfoResult.cost_info != null) {
            // Clears rows left by an earlier order, because onNewIntent calls this method again on
            // the same layout.
            ll_cost_info.removeAllViews();
            // Each fee row is added only when its value is present; a gratuity of 5 renders as
            // "小费5元", with the amount part in pink through Html.fromHtml.
            if (kcOrderInfoResult.cost_info.gratuity != null) {
                LinearLayout view = (LinearLayout) LayoutInflater.from(MmApplication.getInstance()).inflate(R.layout.include_cost_info_item, null);
                TextView tv_money = view.findViewById(R.id.tv_money);
                tv_money.setText(Html.fromHtml("小费<font color='#FF56B3'>" + kcOrderInfoResult.cost_info.gratuity + "元</font>"));
                ll_cost_info.addView(view);
            }
            // The extra fee needs both its name and its amount; if either is missing the row is
            // left out.
            if (kcOrderInfoResult.cost_info.other_amount_name != null && kcOrderInfoResult.cost_info.other_amount != null) {
                LinearLayout view = (LinearLayout) LayoutInflater.from(MmApplication.getInstance()).inflate(R.layout.include_cost_info_item, null);
                TextView tv_money = view.findViewById(R.id.tv_money);
                tv_money.setText(Html.fromHtml(kcOrderInfoResult.cost_info.other_amount_name + "<font color='#FF56B3'>" + kcOrderInfoResult.cost_info.other_amount + "元</font>"));
                ll_cost_info.addView(view);
            }
            ll_cost_info.setVisibility(View.VISIBLE);
        } else {
            ll_cost_info.removeAllViews();
            ll_cost_info.setVisibility(View.GONE);
        }
        //如果是抢单，那么获取服务器时间后启动抢单倒计时
        if (kcOrderInfoResult.instant_order_receive_type == 1) {
            tv_accept.setText("抢单");
            // The start time may arrive as a numeric millisecond string; it is rewritten as
            // "yyyy-MM-dd HH:mm:ss" because dateDiff parses only that pattern.
            if (isTimestamp(kcOrderInfoResult.snatch_start_datetime)) {
                Date c = new Date(Utils.toLong(kcOrderInfoResult.snatch_start_datetime));
                SimpleDateFormat df2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                kcOrderInfoResult.snatch_start_datetime = (df2.format(c));
            }
            // The grab countdown starts only from getServerTimestamp's callback, so the accept
            // button stays as the layout set it until the reply or error arrives.
            getServerTimestamp();    //获取服务器时间
        } else {//是接单，那么启动拒绝倒计时，并且抢单按钮常亮
            // auto_cancel_time is in seconds; 15 becomes 15000 ms for the refusal countdown.
            rejectTime = kcOrderInfoResult.auto_cancel_time * 1000;
            initRejectTimer(rejectTime);
            tv_accept.setText("接单");
            // In the take flow the accept button is enabled at once; only the refusal countdown
            // runs.
            ll_accept.setBackgroundResource(R.drawable.rounded_pink_btnbg);
            ll_accept.setClickable(true);
            ll_accept.setVisibility(View.VISIBLE);
        }
        ll_page.setVisibility(View.VISIBLE);
    }

    /**
     * True for any string that Long.parseLong accepts, negative ones included; null and "" make
     * parseLong throw NumberFormatException and return false.
     */
    public static boolean isTimestamp(String timestampString) {
        try {
            Long.parseLong(timestampString);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    //广播 收到服务端取消呼单，更新界面
    public class CancelCallOrderBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            CmLog.e("腾讯", "取消呼单");
            //广播清除callSn
            MmApplication.getInstance();
            // new_callSn is cleared for every cancel broadcast, even one for an order other than
            // the one shown.
            MmApplication.new_callSn = null;
            PushModel pushModel = (PushModel) intent.getSerializableExtra("PushModel");
            // Changes the screen only when the pushed call_order_sn equals the shown order's; a
            // broadcast without a PushModel extra changes nothing beyond the line above.
            if (pushModel != null && kcOrderInfoResult != null && !"".equals(kcOrderInfoResult.call_order_sn) && kcOrderInfoResult.call_order_sn.equals(pushModel.call_order_sn)) {
                if(kcOrderInfoResult.is_prepaid==1) {
                    tv_reject.setText("订单已被取消");
                }else {
                    tv_reject.setText("呼单已被取消");
                }
                // Stopping rejectTimer keeps a refusal from being sent for an order that is
                // already gone; with accept hidden and reject made unclickable, the close icon is
                // the way out.
                if (rejectTimer != null) {
                    rejectTimer.cancel();
                }
                ll_accept.setVisibility(View.GONE);
                ll_reject.setClickable(false);
                ll_reject.setVisibility(View.VISIBLE);
            }

        }
    }


    /**
     * 取消倒计时
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is null when onCreate never reached registration, so nothing is
        // unregistered in that case.
        if (mCancelCallOrderBroadcastReceiver != null) {
            unregisterReceiver(mCancelCallOrderBroadcastReceiver);
        }
        if (grabOrderTimer != null) {
            grabOrderTimer.cancel();
            grabOrderTimer = null;
        }
        if (rejectTimer != null) {
            rejectTimer.cancel();
            rejectTimer = null;
        }
        // Stops and releases the shared player so a recording does not keep playing after the
        // screen closes.
        if (mAudioPlayer != null) {
            mAudioPlayer.stop();
            mAudioPlayer.release();
        }
    }

    /**
     * Replaces any running refusal countdown with a new one of the given length and sends a
     * refusal when it ends.
     */
    private void initRejectTimer(long rejectTime) {
        if (rejectTimer != null) {
            rejectTimer.cancel();
            rejectTimer = null;
        }
        //负数按0处理
        if (rejectTime < 0) {
            // A negative time is treated as 0, so onFinish fires almost at once and the order is
            // refused straight away.
            rejectTime = 0;
        }
        ll_reject.setVisibility(View.VISIBLE);
        // A one-element array lets the anonymous timer change the remaining time it shows.
        long[] totalCountdown = {rejectTime};
        rejectTimer = new CountDownTimer(totalCountdown[0], 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The shown value is decremented before display: for 15000 ms the first tick, at
                // roughly 15000, shows "14秒", and a tick with less than a second left hides the
                // label.
                totalCountdown[0] -= 1000;
                if (millisUntilFinished / 1000 > 0) {
                    tv_reject_countdown.setText(totalCountdown[0] / 1000 + "秒");
                    tv_reject_countdown.setVisibility(View.VISIBLE);
                } else {
                    tv_reject_countdown.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFinish() {
                //倒计时结束
                tv_reject_countdown.setVisibility(View.GONE);
                MmApplication.getInstance();
                MmApplication.new_callSn = null;
                // The refusal's onFinish closes the activity, so the screen ends once the request
                // completes, whether it succeeds or fails.
                driver_refuse_call_order();
            }
        };
        rejectTimer.start();
    }

    /**
     * Returns the milliseconds from startTime until endTime, which is parsed as "yyyy-MM-dd
     * HH:mm:ss" in the default time zone, plus one second.
     */
    public long dateDiff(long startTime, String endTime) {

        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // Formatting and then re-parsing startTime drops its milliseconds, so both ends are whole
        // seconds: a start 700 ms past a second with an end 10 s later gives 10000 + 1000 = 11000.
        String a = sd.format(new Date(startTime));

        long diff;
        try {
            // 获得两个时间的毫秒时间差异
            diff = sd.parse(endTime).getTime() - sd.parse(a).getTime();

        } catch (ParseException e) {
            // An unparseable endTime yields 0, so the grab timer finishes at once and enables the
            // accept button.
            e.printStackTrace();
            return 0;
        }
        return diff + 1000;

    }

    /**
     * The timer is built only while grabOrderTimer is null; a new order sets it back to null, so
     * each order gets its own duration. A null endTime starts nothing. A negative
     * difference, meaning the start time has passed, is clamped to 0 so onFinish enables the
     * button right away.
     */
    public void startGrabOrderTimer(long startTime, String endTime) {
        if (endTime == null) {
            return;
        }
        if (grabOrderTimer == null) {
            long useTime = dateDiff(startTime, endTime);
            // A one-element array lets the timer callback count down the remaining time it shows.
            long[] userTimes = {useTime};
            useTime = userTimes[0];
            if (useTime < 0) {
                userTimes[0] = 0;
                useTime = 0;
            }
            // With useTime 11000 the first tick leaves 10000 and shows "10秒" with accept disabled;
            // once the remaining value reaches 0 or less, a tick enables accept.
            grabOrderTimer = new CountDownTimer(useTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Each tick also makes reject visible and clickable again, which undoes the
                    // click block set in onClick.
                    ll_reject.setClickable(true);
                    ll_reject.setVisibility(View.VISIBLE);
                    userTimes[0] -= 1000;
                    if (userTimes[0] > 0) {
                        tv_accept_countdown.setText(userTimes[0] / 1000 + "秒");
                        tv_accept_countdown.setVisibility(View.VISIBLE);
                        ll_accept.setClickable(false);        //抢单按钮点击事件
                        ll_accept.setBackgroundResource(R.drawable.shape_disabled_btn);
                    } else {
                        tv_accept_countdown.setVisibility(View.GONE);
                        ll_accept.setClickable(true);        //抢单按钮点击事件
                        ll_accept.setBackgroundResource(R.drawable.rounded_pink_btnbg);
                    }
                    ll_accept.setVisibility(View.VISIBLE);
                }

                @Override
                public void onFinish() {
                    //倒计时结束
                    tv_accept_countdown.setVisibility(View.GONE);
                    ll_accept.setClickable(true);        //抢单按钮点击事件
                    ll_accept.setBackgroundResource(R.drawable.rounded_pink_btnbg);
                    ll_accept.setVisibility(View.VISIBLE);
                }
            };
        }
        // When a timer already existed it is restarted from its original duration, and the
        // startTime and endTime passed in are not used.
        grabOrderTimer.cancel();
        grabOrderTimer.start();
    }

    /**
     * Plans a driving route from the driver's last known position to the pickup point and shows
     * its length in the distance row.
     */
    public void getDistance(KcOrderInfoResult kcOrderInfoBean) {
        CmLog.e("日志", "抢单路径规划开始1");
        // Without a last location or order location no route is requested, and the distance row
        // stays as the layout set it.
        if (MmApplication.getInstance().getLocationManager().getLastLocation() != null && kcOrderInfoBean.localtion_info != null) {
            CmLog.e("日志", "抢单路径规划开始2");
            LatLng sLatLng = MmApplication.getInstance().getLocationManager().getLastLocation().getPosition();
            NavSearchPoint start = new NavSearchPoint(sLatLng.latitude, sLatLng.longitude);
            NavSearchPoint end = new NavSearchPoint(kcOrderInfoBean.localtion_info.get_on_latitude, kcOrderInfoBean.localtion_info.get_on_longitude);
            NavRouteReqParam.TravelMode mode = NavRouteReqParam.TravelMode.TravelModeDriving;
            NavigatorZygote
                    .with(this.getApplicationContext())
                    .navigator(NavigatorDrive.class)
                    .searchRoute(RoutePlanRequester.Companion.newBuilder(mode)
                            .start(start)
                            .end(end).build(), (DriveRoutePlanRequestCallback) (result, error) -> {
                        if ((error != null)) {

                            CmLog.e("获取路径规划异常", error.getMessage());

                        } else {
                            if (result != null) {
                                List<NavDriveRoute> driveRoutes = result.getRouteDatas();
                                if (driveRoutes != null && driveRoutes.size() > 0) {
                                    // Only the first route is used, and nothing is shown when the
                                    // list is null or empty.
                                    NavDriveRoute driveRoute = driveRoutes.get(0); //多条线路取一条即可
                                    int distance = driveRoute.getDistance();
                                    // Over 500 m the value is shown in kilometres, so 1234 m
                                    // passes 1.234 to Utils.getDoubleOne; 500 m and below is shown
                                    // in metres through Utils.toInt2.
                                    if (distance > 500) {   //大于500米显示千米
                                        tv_distance.setText(Utils.getDoubleOne(distance / 1000.0) + "");
                                        tv_distance_unit.setText("公里");
                                    } else {
                                        tv_distance.setText(Utils.toInt2(distance) + "");
                                        tv_distance_unit.setText("米");
                                    }
                                    tv_distance.setVisibility(View.VISIBLE);
                                    ll_distance.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    });
        }
    }




    /**
     * Posts the grab or take request and handles the reply by its success_status: 1 opens the trip
     * map, 2 means the order was cancelled and 3 means another driver took it.
     */
    private void driver_snatch_order() {
        MainFlowServiceTask mainFlowServiceTask = new MainFlowServiceTask(this);
        DriverSnatchOrderParam driverSnatchOrderParam = new DriverSnatchOrderParam();
        driverSnatchOrderParam.driver_sn = MmApplication.getInstance().getUserManager().getSn();
        driverSnatchOrderParam.call_order_sn = kcOrderInfoResult.call_order_sn;
        // Without a fix yet the order is taken without coordinates.
        if (MmApplication.getInstance().getLocationManager().getLastLocation() != null) {
            driverSnatchOrderParam.longitude = MmApplication.getInstance().getLocationManager().getLastLocation().getLongitude();
            driverSnatchOrderParam.latitude = MmApplication.getInstance().getLocationManager().getLastLocation().getLatitude();
        }

        mainFlowServiceTask.driver_snatch_order(driverSnatchOrderParam, new ResponseCallback<BaseResponse<DriverSnatchOrderResult>>() {
            @Override
            public void onSuccess(BaseResponse<DriverSnatchOrderResult> response, int id) {
                dismissProgressDialog();
                DriverSnatchOrderResult result = response.getResult();
                MmApplication.getInstance();
                // new_callSn is cleared for every successful reply, whatever its status.
                MmApplication.new_callSn = null;
                if (result.success_status == 1) { //抢单成功
                    // Stops the refusal countdown so it cannot refuse an order that has just been
                    // taken.
                    if (rejectTimer != null) {
                        rejectTimer.cancel();
                    }
                    // When a pickup address exists, the spoken "已接单" message is synthesised first,
                    // and the screen closes and the map opens only after the speech completes,
                    // behind a loading dialog.
                    if (kcOrderInfoResult != null && kcOrderInfoResult.localtion_info != null && !TextUtils.isEmpty(kcOrderInfoResult.localtion_info.get_on_address)) {
                        showProgressDialog("加载中...");
                        SyntheticEngine.getInstance().synthetic("已接单，请前往 " + kcOrderInfoResult.localtion_info.get_on_address + " 接乘客", new SyntheticEngine.TtsCompletionListener() {
                            @Override
                            public void onTtsCompleted() {
                                dismissProgressDialog();
                                finish();
                                // finish does not end this method, so the map activity still
                                // starts after it.
                                Intent intent = new Intent(GrabOrderActivity.this, KcMapActivity2.class);
                                intent.putExtra("order_sn", result.order_sn);
                                startActivity(intent);
                                MmApplication.getInstance().isSnatchOrdering = false;
                            }
                        });
                    } else {
                        dismissProgressDialog();
                        finish();
                        Intent intent = new Intent(GrabOrderActivity.this, KcMapActivity2.class);
                        intent.putExtra("order_sn", result.order_sn);
                        startActivity(intent);
                        MmApplication.getInstance().isSnatchOrdering = false;
                    }

                } else if (result.success_status == 2) {  //呼单已被取消
                    if (rejectTimer != null) {
                        rejectTimer.cancel();
                    }
                    if(kcOrderInfoResult.is_prepaid==1){
                        tv_accept.setText("订单已被取消");
                        ToastUtils.show(GrabOrderActivity.this, "订单已被取消");
                        palyAudio("cancel_order_push");
                    }else{
                        tv_accept.setText("呼单已被取消");
                        ToastUtils.show(GrabOrderActivity.this, "呼单已被取消");
                    }
                    ll_accept.setClickable(false);
                    ll_accept.setVisibility(View.VISIBLE);
                    ll_reject.setVisibility(View.GONE);
                    MmApplication.getInstance().isSnatchOrdering = false;
                    finish();
                } else if (result.success_status == 3) {//已被抢
                    palyAudio("snatch_call_order_fail");
                    if (rejectTimer != null) {
                        rejectTimer.cancel();
                    }
                    ToastUtils.show(GrabOrderActivity.this, "呼单已被抢");
                    tv_accept.setText("呼单已被抢");
                    ll_accept.setClickable(false);
                    ll_accept.setVisibility(View.VISIBLE);
                    ll_reject.setVisibility(View.GONE);
                    MmApplication.getInstance().isSnatchOrdering = false;
                    finish();
                }

            }

            @Override
            public void onError(ResponseException e, int id) {
                dismissProgressDialog();
                ToastUtils.show(GrabOrderActivity.this, e.getResult_msg());

            }

            @Override
            public void onStart(int id) {
                showProgressDialog("抢单中...");
            }

            // Restores the accept button and clears isSnatchOrdering after each completed request,
            // alongside the clears in the status branches.
            @Override
            public void onFinish(int id) {
                ll_accept.setClickable(true);
                MmApplication.getInstance().isSnatchOrdering = false;
            }
        });

    }

    /**
     * Posts a refusal for the shown order; this is called by the reject button and when
     * rejectTimer runs out.
     */
    private void driver_refuse_call_order() {
        MainFlowServiceTask mainFlowServiceTask = new MainFlowServiceTask(this);
        DriverSnatchOrderParam driverSnatchOrderParam = new DriverSnatchOrderParam();
        driverSnatchOrderParam.driver_sn = MmApplication.getInstance().getUserManager().getSn();
        driverSnatchOrderParam.call_order_sn = kcOrderInfoResult.call_order_sn;
        if (MmApplication.getInstance().getLocationManager().getLastLocation() != null) {
            driverSnatchOrderParam.longitude = MmApplication.getInstance().getLocationManager().getLastLocation().getLongitude();
            driverSnatchOrderParam.latitude = MmApplication.getInstance().getLocationManager().getLastLocation().getLatitude();
        }

        // The reply is not examined: onSuccess and onError do nothing, and onFinish closes the
        // screen in every case.
        mainFlowServiceTask.driver_refuse_call_order(driverSnatchOrderParam, new ResponseCallback<BaseResponse<DriverSnatchOrderResult>>() {
            @Override
            public void onSuccess(BaseResponse<DriverSnatchOrderResult> response, int id) {
            }

            @Override
            public void onError(ResponseException e, int id) {

            }

            @Override
            public void onStart(int id) {
                showProgressDialog("拒绝中...");
            }

            @Override
            public void onFinish(int id) {
                ll_reject.setClickable(true);
                dismissProgressDialog();
                finish();
            }
        });

    }

    /**
     * Asks the server for its clock so the grab countdown does not depend on the device time.
     */
    private void getServerTimestamp() {
        MainFlowServiceTask mainFlowServiceTask = new MainFlowServiceTask(this);

        mainFlowServiceTask.getServerTimestamp(new ResponseCallback<BaseResponse<DriverSnatchOrderResult>>() {
            @Override
            public void onSuccess(BaseResponse<DriverSnatchOrderResult> response, int id) {
                DriverSnatchOrderResult result = response.getResult();

                // If the reply cannot be used, for example when the result is null, the device
                // clock is used instead.
                try {
                    startGrabOrderTimer(result.server_timestamp, kcOrderInfoResult.snatch_start_datetime);
                } catch (Exception e) {
                    startGrabOrderTimer(System.currentTimeMillis(), kcOrderInfoResult.snatch_start_datetime);
                }
            }

            @Override
            public void onError(ResponseException e, int id) {
                // A failed request also falls back to the device clock, so the countdown always
                // starts as long as snatch_start_datetime is set.
                startGrabOrderTimer(System.currentTimeMillis(), kcOrderInfoResult.snatch_start_datetime);
            }

            @Override
            public void onStart(int id) {

            }

            @Override
            public void onFinish(int id) {

            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Maps a sound key to a bundled audio file; unknown keys play nothing. Only the cancel and
     * "order taken" keys are used here, and the player is created on first use.
     */
    private void palyAudio(String content) {
        if (mMediaPlayManager == null) {
            mMediaPlayManager = new MediaPlayManager(this);
        }
        if ("call_order".equals(content)) {
            mMediaPlayManager.play("kc_new_order.mp3");
        } else if ("cancel_order_push".equals(content)) {
            mMediaPlayManager.play("kc_order_cancel.mp3");
        } else if ("cancel_call_order".equals(content)) {
            mMediaPlayManager.play("kc_callsn_cancel.mp3");
        } else if ("snatch_call_order_fail".equals(content)) {
            mMediaPlayManager.play("kc_order_fly.mp3");
        }

    }
    /**
     * Shows the progress dialog with the default "加载中..." text.
     */
    protected void showProgressDialog() {
        showProgressDialog("加载中...");
    }
    /**
     * Shows the progress dialog with the given text and flag 0.
     */
    protected void showProgressDialog(String str) {
        showProgressDialog(0, str);
    }

    /**
     * Creates the dialog on first use and shows it only when it is hidden and its flag is 0; a
     * second call while it is showing leaves the current text in place.
     */
    protected void showProgressDialog(int flag, String str) {

        if (mCommonProgressDialog == null) {
            mCommonProgressDialog = new CommonProgressDialog(this);
            mCommonProgressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Resets the flag on every dismissal so the next showProgressDialog call can
                    // display it again.
                    mCommonProgressDialog.setFlag(0);
                }
            });
        }
        if (!mCommonProgressDialog.isShowing() && mCommonProgressDialog.getFlag() == 0) {
            mCommonProgressDialog.setContent(str);
            mCommonProgressDialog.showByGrabOrder(flag, this);
        }
    }

    protected void dismissProgressDialog() {
        // Dismisses only when the flag is 0; every call in this class passes flag 0.
        if (mCommonProgressDialog != null && mCommonProgressDialog.getFlag() == 0) {
            mCommonProgressDialog.dismiss();
        }
    }
}
