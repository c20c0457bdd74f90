/*
 * Runs the driver home screen. It loads the driver's home-page data from the server, fills in the
 * statistics, and switches between on-duty and off-duty modes, starting or stopping the navigation
 * service and position upload to match. Going on duty runs in this order: an overlay-permission
 * check, a fresh home-page load, a one-time location fix, then the dispatch request. Going off
 * duty sends the last known location. Push payloads arriving through onNewIntent are routed by
 * business_type to the grab, cancel, finish or map screens. mDriverMainpageInfoSelectResult holds
 * the latest server answer and is read by clicks, the pay check and dispatch, while three
 * broadcast receivers registered in initLoad let other components force a reload, an IM reconnect
 * or a return to this screen.
 */
package com.solraro.mifengtech.mmyueche.driver.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.core.activity.BaseActivity;
import com.common.core.utils.CmLog;
import com.common.core.utils.JsonUtils;
import com.common.core.utils.StringUtils;
import com.common.core.utils.ToastUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.common.alibaba.SyntheticEngine;
import com.solraro.mifengtech.mmyueche.driver.common.utils.GlobalData;
import com.solraro.mifengtech.mmyueche.driver.common.utils.PermissionCheck;
import com.solraro.mifengtech.mmyueche.driver.common.utils.Utils;
import com.solraro.mifengtech.mmyueche.driver.http.callback.ResponseCallback;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.http.task.CommonServiceTask;
import com.solraro.mifengtech.mmyueche.driver.http.task.KcActivityTask;
import com.solraro.mifengtech.mmyueche.driver.http.task.MainFlowServiceTask;
import com.solraro.mifengtech.mmyueche.driver.manager.MediaPlayManager;
import com.solraro.mifengtech.mmyueche.driver.map.model.Location;
import com.solraro.mifengtech.mmyueche.driver.map.utils.DriverSyncUtils;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.PushModel;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.DriverDispatchVehicleParam;
import com.solraro.mifengtech.mmyueche.driver.model.response.CommonSystemMessageResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.DriverDispatchVehicleResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.DriverMainpageInfoSelectResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.KcOrderInfoResult;
import com.solraro.mifengtech.mmyueche.driver.service.FloatingService;
import com.solraro.mifengtech.mmyueche.driver.service.TencentPushIntentService;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.DialogPermissionPromptConfirm;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.KcConfirmOneDialog;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.KcPayMessageDialog;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.KcTravelDialog;
import com.solraro.mifengtech.mmyueche.driver.ui.order.FinishOrderActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.personalCenter.PersonalCenterActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.register.CancelOrderActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.register.DriverPerfectInformationActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.register.GrabOrderActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.register.KcConfirmBillActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.register.KcMapActivity2;
import com.solraro.mifengtech.mmyueche.driver.ui.register.ServiceChargeListActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.register.TaxiConfirmBillActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.register.TravelListActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.register.reward.InvitationActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.register.reward.RewardListActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.map.fusionlocation.model.TencentGeoLocation;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.navix.api.location.GeoLocationObserver;
import com.tencent.navix.api.location.LocationApi;

public class NewMainActivity extends DefaultActivity {

    /**
     * Listens for the "ActivatePage" action and relaunches this activity. It is registered in
     * initLoad and unregistered in onDestroy.
     */
    private ActivateBroadcastReceiver mActivateBroadcastReceiver;

    @BindView(R.id.tv_reward)
    TextView tv_reward;
    @BindView(R.id.tv_invite)
    TextView tv_invite;

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_open)
    ImageView iv_open;
    @BindView(R.id.btn_action)
    Button btn_action;
    @BindView(R.id.tv_loading)
    TextView tv_loading;

    @BindView(R.id.tv_money_bill)
    TextView tv_money_bill;
    @BindView(R.id.tv_already_receive_order)
    TextView tv_already_receive_order;
    @BindView(R.id.tv_online_time)
    TextView tv_online_time;
    @BindView(R.id.tv_success_order_ratio)
    TextView tv_success_order_ratio;
    @BindView(R.id.tv_order_num)
    TextView tv_order_num;
    /**
     * The first of three dot views that createAnimation scales; v_02 and v_03 follow with start
     * delays of 150 and 250 ms.
     */
    @BindView(R.id.v_01)
    View v_01;
    @BindView(R.id.v_02)
    View v_02;
    @BindView(R.id.v_03)
    View v_03;

    @BindView(R.id.ll_action)
    LinearLayout ll_action;
    @BindView(R.id.ll_journey)
    LinearLayout ll_journey;
    @BindView(R.id.ll_pay_order)
    LinearLayout ll_pay_order;
    @BindView(R.id.ll_dotAnimation)
    LinearLayout ll_dotAnimation;

    private MediaPlayManager mMediaPlayManager;
    private LoadMainpageInfoBroadcastReceiver mLoadMainpageInfoBroadcastReceiver;
    private TencentImBroadcastReceiver mTencentImBroadcastReceiver;
    /**
     * Latest home-page result, null until the first successful load. Each successful load replaces
     * it, even with a null result, and the click, pay-check and dispatch paths all read it.
     */
    DriverMainpageInfoSelectResult mDriverMainpageInfoSelectResult;
    /**
     * Created on first use in showPayMessage and reused afterwards, so at most one pay dialog
     * instance exists.
     */
    private KcPayMessageDialog mKcPayMessageDialog;
    /**
     * Kept so onDestroy can cancel the dot animators, which repeat forever.
     */
    private AnimatorSet mDotAnimatorSet;

    /**
     * Request code handed to PermissionCheck for the location permission prompt.
     */
    private static final int LOCATION_REQUEST = 1;

    /**
     * Request code for the overlay settings screen; onActivityResult matches it to resume the
     * go-on-duty flow.
     */
    private int REQUEST_CODE_DRAW_OVERLAY = 2000;
    /**
     * Handle returned by getCurrentLocation; the observer uses it to remove itself after the first
     * usable fix.
     */
    private LocationApi locationApi;
    /**
     * Makes the status-2 block in initMainPageUI start position upload and show KcTravelDialog
     * once. It is cleared there and also by onPause, so loads after the screen has once been
     * paused skip that block.
     */
    private boolean isFirst = true;

    /**
     * Set whenever a result carries a non-empty order_sn; a later result without one leaves the
     * old value in place.
     */
    private String order_sn;

    /**
     * Bound service instance, null before binding completes and after a disconnect.
     * TencentImBroadcastReceiver checks it for null before use.
     */
    private TencentPushIntentService tencentPushIntentService;

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            CmLog.e("腾讯","onServiceConnected");
            // The cast expects the bound service to return its LocalBinder; any other binder type
            // would throw ClassCastException here.
            TencentPushIntentService.LocalBinder binder = (TencentPushIntentService.LocalBinder) service;

            tencentPushIntentService = binder.getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            CmLog.e("腾讯","onServiceDisconnected");

            tencentPushIntentService = null;
        }
    };


    /**
     * Set by floatingServiceConnection once FloatingService is bound and cleared on disconnect.
     */
    private FloatingService floatingService;

    private ServiceConnection floatingServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            CmLog.e("浮窗","onServiceConnected");

            FloatingService.LocalBinder binder = (FloatingService.LocalBinder) service;

            floatingService = binder.getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            CmLog.e("浮窗","onServiceDisconnected");

            floatingService = null;
        }
    };

    /**
     * The application SDK is initialised before super.onCreate, so it is ready before any setup
     * the base class runs from there.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //初始化sdk
        MmApplication.getInstance().initSDK();
        super.onCreate(savedInstanceState);
    }

    /**
     * One-time screen setup. It binds both services, asks for location permission, wires the
     * avatar button to the personal centre, loads the page with a pay check, registers the three
     * receivers and starts the dot animation.
     */
    @Override
    public void initLoad() {
        showNavTitleDefault("天府行快车司机");
        // Resets the withdraw flag so the first onResume does a plain reload; initLoad already
        // runs its own load with the pay check two steps later.
        MmApplication.getInstance().isWithdraw = 0;
        bindService(new Intent(this, TencentPushIntentService.class), serviceConnection, Context.BIND_AUTO_CREATE);

        // Seeds the driver sync helper with the logged-in driver's sn before any status is pushed
        // to it by initMainPageUI.
        DriverSyncUtils.getInstance().initDriverSyncInfo(getUserManager().getSn());

        bindService(new Intent(getApplicationContext(), FloatingService.class), floatingServiceConnection, Context.BIND_AUTO_CREATE);

        // On grant, the navigation service starts immediately. On denial nothing happens here, but
        // initMainPageUI still starts it later for drivers on duty.
        PermissionCheck.PermissionCheckCallback(LOCATION_REQUEST, this, "\"天府行\"请求获取\"位置\"权限，是否同意？用于获取司机当前位置信息。", new PermissionCheck.CheckCallback() {
            @Override
            public void checkSuccessTodo() {
                MmApplication.getInstance().getLocationManager().startNavigationService();
            }

            @Override
            public void checkErrorTodo() {
            }
        });

        iv_back.setImageResource(R.mipmap.btn_secnav_normal);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toActivity(PersonalCenterActivity.class, false, BaseActivity.AnimationDirection.LEFT_TO_RIGHT);
            }
        });

        // The first load passes true, so unpaid service fees can raise the pay dialog as soon as
        // the screen opens.
        httpDriver_mainpage_info_select(true);

        //司机状态修改广播
        mLoadMainpageInfoBroadcastReceiver = new LoadMainpageInfoBroadcastReceiver();
        // Lets other screens ask for a reload when the driver's status changes; the journeyShow
        // extra picks whether the pay check runs.
        IntentFilter intentFilter2 = new IntentFilter();
        intentFilter2.addAction("httpDriver_mainpage_info_select");
        registerReceiver(mLoadMainpageInfoBroadcastReceiver, intentFilter2);

        //腾讯重新连接广播
        mTencentImBroadcastReceiver = new TencentImBroadcastReceiver();
        // Lets other components ask the bound push service to reconnect.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("tencent_im_connection");
        registerReceiver(mTencentImBroadcastReceiver, intentFilter);

        //激活activity广播
        mActivateBroadcastReceiver = new ActivateBroadcastReceiver();
        // Lets other components bring this screen back to the front.
        IntentFilter intentFilter3 = new IntentFilter();
        intentFilter3.addAction("ActivatePage");
        registerReceiver(mActivateBroadcastReceiver, intentFilter3);

        // The animation starts at once; whether it is seen depends only on ll_dotAnimation's
        // visibility, which initMainPageUI sets.
        createAnimation();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // isWithdraw set to 1 elsewhere asks for one reload with the pay check; resetting it keeps
        // later resumes on the plain reload.
        if (MmApplication.getInstance().isWithdraw == 1) {
            httpDriver_mainpage_info_select(true);
            MmApplication.getInstance().isWithdraw = 0;
        } else {
            httpDriver_mainpage_info_select(false);
        }


        // Reads the previously stored result, because the reload above answers asynchronously. Any
        // non-zero driving_status restarts the navigation service when returning to the screen.
        if (mDriverMainpageInfoSelectResult !=null && mDriverMainpageInfoSelectResult.driving_status !=0){
            MmApplication.getInstance().getLocationManager().startNavigationService();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // After the first pause, the status-2 dialog and upload start in initMainPageUI no longer
        // run.
        isFirst = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the infinitely repeating animators from running on after the activity
        // is gone.
        if (mDotAnimatorSet != null) {
            mDotAnimatorSet.cancel();
        }
        // Releases the push service binding made in initLoad.
        if (serviceConnection != null){
            unbindService(serviceConnection);
        }

        // The three receivers are unregistered here to match their registration in initLoad.
        if (mLoadMainpageInfoBroadcastReceiver != null) {
            unregisterReceiver(mLoadMainpageInfoBroadcastReceiver);
        }

        if (mTencentImBroadcastReceiver !=null){
            unregisterReceiver(mTencentImBroadcastReceiver);
        }

        if (mActivateBroadcastReceiver !=null){
            unregisterReceiver(mActivateBroadcastReceiver);
        }

        CmLog.e("日志","newMain onDestroy");
        recycleMyLocation(null);
    }

    /**
     * Held so a new travel dialog can dismiss any earlier one that is still showing.
     */
    KcTravelDialog kcTravelDialog = null;

    /**
     * Handles clicks on the bound views. Most open a list screen, but btn_action and ll_journey
     * branch on state.
     */
    @OnClick({R.id.btn_action, R.id.ll_xc, R.id.tv_reward, R.id.tv_invite, R.id.ll_pay_order, R.id.ll_journey})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_action:
                // The mode is read from the button label that initMainPageUI wrote. For example,
                // "出车 (ABC123 X)" starts with 出车 and so starts the go-on-duty flow, while "收车"
                // goes off duty.
                String btn_text = btn_action.getText().toString();
                if (btn_text.startsWith("收车")) {
                    httpDriver_allback_vehicle();
                } else if (btn_text.startsWith("出车")) {
                    checkFloatingWindow();
                }
                break;
            case R.id.ll_xc:
                toActivityWithAnim(TravelListActivity.class);
                break;
            case R.id.tv_invite:
                toActivityWithAnim(InvitationActivity.class);
                break;
            case R.id.tv_reward:
                toActivityWithAnim(RewardListActivity.class);
                break;
            case R.id.ll_pay_order:
                toActivityWithAnim(ServiceChargeListActivity.class);
                break;

            case R.id.ll_journey:

                // Before the first successful load there is no order data to route on, so the tap
                // is ignored.
                if (mDriverMainpageInfoSelectResult == null) return;

                Intent intent;
                // A finished order (order_status 5) opens a bill screen picked by
                // order_pricing_mode: 1 opens KcConfirmBillActivity and 2 opens
                // TaxiConfirmBillActivity, while any other mode does nothing. Every other status
                // opens the map screen.
                if (mDriverMainpageInfoSelectResult.order_status == 5) {
                    if (mDriverMainpageInfoSelectResult.order_pricing_mode == 1) {
                        intent = new Intent(this, KcConfirmBillActivity.class);
                    } else if (mDriverMainpageInfoSelectResult.order_pricing_mode == 2) {
                        intent = new Intent(this, TaxiConfirmBillActivity.class);
                    } else return;
                } else {
                    intent = new Intent(this, KcMapActivity2.class);
                }

                // The target screen needs an order number, so an empty order_sn shows a toast
                // instead of navigating.
                if (mDriverMainpageInfoSelectResult != null && !TextUtils.isEmpty(mDriverMainpageInfoSelectResult.order_sn)) {
                    intent.putExtra("order_sn", mDriverMainpageInfoSelectResult.order_sn);
                    startActivityWithAnim(intent, false);
                } else {
                    showToast("订单编号不能为空!");
                }
                break;
        }
    }

    /**
     * Renders a result; a null result leaves every view as it was. The completion rate is
     * multiplied by 100 before formatting, so 0.85 becomes 85.0 and is shown with a "%" suffix.
     * Online time falls back to "0.0" with an "h" suffix, the order count falls back to "0", and
     * the amount gets a "¥" prefix.
     */
    private void initMainPageUI(DriverMainpageInfoSelectResult result) {
        if (result != null) {

            // The journey entry shows only when there is an order number to open.
            if (result.order_sn != null && !"".equals(result.order_sn)) {
                ll_journey.setVisibility(View.VISIBLE);
                order_sn = result.order_sn;
            } else {
                ll_journey.setVisibility(View.GONE);
            }

            //完单率
            tv_success_order_ratio.setText(Utils.decimalFormat(Double.valueOf((result.completion_rate) * 100.0)) + "%");
            //在线时长
            tv_online_time.setText(StringUtils.getDefaultText(result.online_time, "0.0") + "h");
            //已接单
            tv_already_receive_order.setText(StringUtils.getDefaultText(result.total_order_num, "0"));
            //结算金额
            tv_money_bill.setText("¥" + StringUtils.formatMoney(result.total_order_amount.doubleValue()));

            //司机状态
            MmApplication.getInstance().driving_status = result.driving_status;

            // Status 2 shows the red "收车" button, the waiting dots and navigation, like status 1.
            // It also, on the first qualifying load only, starts position upload and shows the
            // current order in KcTravelDialog.
            if (result.driving_status == 2) {
                DriverSyncUtils.getInstance().setDriverStatus(2);
                btn_action.setText("收车");
                tv_loading.setVisibility(View.VISIBLE);
                ll_dotAnimation.setVisibility(View.VISIBLE);
                iv_open.setVisibility(View.GONE);
                btn_action.setBackgroundResource(R.drawable.selector_btn_action_red);

                getMmApplication().getLocationManager().startNavigationService();
                // Checked here and cleared right away, so a later reload in status 2 does not
                // reopen the dialog or restart upload.
                if (isFirst == true) {
                    isFirst = false;
                    // Upload starts with only the vehicle id; the other two arguments are passed
                    // as null.
                    MmApplication.getInstance().getLocationPoolManager().startUploadPosition(null, result.vehicle_id, null);

                    // Dismisses any dialog left from an earlier call before a new one replaces it.
                    if (kcTravelDialog !=null && kcTravelDialog.isShowing()){
                        kcTravelDialog.dismiss();
                        kcTravelDialog = null;
                    }

                    kcTravelDialog = new KcTravelDialog(this);
                    // The confirm button routes like the ll_journey click, but uses the result
                    // captured when the dialog was built rather than the latest stored one.
                    kcTravelDialog.setAction(new KcTravelDialog.CancelAccountDialogAction() {
                        @Override
                        public void btnConfirm() {
                            Intent intent;
                            if (result.order_status == 5) {
                                if (result.order_pricing_mode == 1) {
                                    intent = new Intent(NewMainActivity.this, KcConfirmBillActivity.class);
                                } else if (result.order_pricing_mode == 2) {
                                    intent = new Intent(NewMainActivity.this, TaxiConfirmBillActivity.class);
                                } else return;
                            } else {
                                intent = new Intent(NewMainActivity.this, KcMapActivity2.class);
                            }

                            if (result != null && !TextUtils.isEmpty(result.order_sn)) {
                                intent.putExtra("order_sn", result.order_sn);
                                startActivityWithAnim(intent, false);
                            } else {
                                showToast("订单编号不能为空!");
                            }
                        }
                    });
                    // The dialog gets the whole result to display.
                    kcTravelDialog.setMsg(result);
                    kcTravelDialog.show();
                }

            } else if (result.driving_status == 1) {
                // Status 1 shows the same on-duty UI as status 2 and starts position upload on
                // every load, with no isFirst guard and no dialog.
                DriverSyncUtils.getInstance().setDriverStatus(1);
                btn_action.setText("收车");
                tv_loading.setVisibility(View.VISIBLE);
                ll_dotAnimation.setVisibility(View.VISIBLE);
                iv_open.setVisibility(View.GONE);
                btn_action.setBackgroundResource(R.drawable.selector_btn_action_red);

                getMmApplication().getLocationManager().startNavigationService();
                MmApplication.getInstance().getLocationPoolManager().startUploadPosition(null, result.vehicle_id, null);
            } else {
                // Any status other than 1 or 2, including 0, counts as off duty. The button offers
                // "出车" and navigation and upload are stopped.
                DriverSyncUtils.getInstance().setDriverStatus(0);
                // The label joins the plate and the vehicle type name with a space. A plate
                // "ABC123" with type "X" gives "出车 (ABC123 X)". A type without a plate gives "出车 (
                // X)", and neither gives a bare "出车".
                String plate_number = "";
                if (result.plate_number != null) {
                    plate_number = result.plate_number;
                }
                if (result.operating_vehicle_type_name != null) {
                    plate_number += " " + result.operating_vehicle_type_name;
                }

                if (!plate_number.equals("")) {
                    btn_action.setText("出车" + " (" + plate_number + ")");
                } else {
                    btn_action.setText("出车");
                }
                tv_loading.setVisibility(View.GONE);
                ll_dotAnimation.setVisibility(View.GONE);
                iv_open.setVisibility(View.VISIBLE);
                btn_action.setBackgroundResource(R.drawable.selector_btn_action_rectangle);

                // Off duty, location tracking and upload both stop.
                getMmApplication().getLocationManager().stopNavigationService();
                MmApplication.getInstance().getLocationPoolManager().stopUploadPosition();
            }
            // The action area becomes visible only after a non-null result has been rendered, so
            // the button never shows a stale default label.
            ll_action.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Every reload clears is_compulsory_pay first, and the answer sets it back to 1 whenever the
     * server still demands payment, even when isCheckPay is false and no dialog is shown, so
     * call_order and add_gratuity pushes stay ignored.
     */
    private void httpDriver_mainpage_info_select(final boolean isCheckPay) {

        MmApplication.getInstance().is_compulsory_pay = 0;

        // Only the success path is handled here. Callers are initLoad, onResume, the status
        // receiver, message 10001, and the end of both the dispatch and the off-duty requests.
        new MainFlowServiceTask(this).driver_mainpage_info_select(getUserManager().getSn(), new SimpleDefaultCallBack<BaseResponse<DriverMainpageInfoSelectResult>>() {
            @Override
            public void onSuccessBack(BaseResponse<DriverMainpageInfoSelectResult> reponse, int id) {

                DriverMainpageInfoSelectResult result = reponse.getResult();

                // A server tip is shown as a toast before the UI is updated.
                if (result != null && result.tips != null) {
                    showToast(result.tips);
                }
                // Stored first, so initMainPageUI and any later click or dispatch see this answer.
                mDriverMainpageInfoSelectResult = result;
                initMainPageUI(mDriverMainpageInfoSelectResult);
                // The flag is set only when there are unpaid orders and the server marks payment
                // as compulsory; for example, 2 unpaid orders with is_compulsory_pay 0 leave it at
                // 0.
                if (result != null && result.unpaid_service_amount_info != null && result.unpaid_service_amount_info.unpaid_order_num > 0
                        && result.unpaid_service_amount_info.is_compulsory_pay == 1) {
                    MmApplication.getInstance().is_compulsory_pay = 1;
                }
                // Passing false refreshes the screen quietly, without touching the pay strip or
                // dialog.
                if (isCheckPay) {
                    showPayMessage();
                }
            }

        });
    }

    /**
     * Shows the unpaid-fee strip whenever unpaid_order_num is above 0. Only when payment is
     * compulsory does it also set the global flag and show the modal dialog, whose button opens
     * the service-fee list. With no unpaid orders the strip is hidden.
     */
    private void showPayMessage() {

        if (mDriverMainpageInfoSelectResult != null && mDriverMainpageInfoSelectResult.unpaid_service_amount_info != null && mDriverMainpageInfoSelectResult.unpaid_service_amount_info.unpaid_order_num > 0) {
            // Fills the strip text; for example, 2 orders and fee "30.00" give
            // "有2个订单未支付服务费，共30.00元" with the numbers coloured.
            setPayTipsTextColor(mDriverMainpageInfoSelectResult.unpaid_service_amount_info.unpaid_order_num, mDriverMainpageInfoSelectResult.unpaid_service_amount_info.unpaid_service_amount);


            //强制支付
            if (mDriverMainpageInfoSelectResult.unpaid_service_amount_info.is_compulsory_pay == 1) {
                MmApplication.getInstance().is_compulsory_pay = 1;

                // An already showing dialog is dismissed first, so the show below re-displays it
                // with the new message.
                if (mKcPayMessageDialog != null && mKcPayMessageDialog.isShowing()) {
                    mKcPayMessageDialog.dismiss();
                }
                // Created lazily once and reused on later checks.
                if (mKcPayMessageDialog == null) {
                    mKcPayMessageDialog = new KcPayMessageDialog(this);
                }

                // The message is HTML with coloured spans for the count and the amount; it is
                // handed to the dialog as a string.
                mKcPayMessageDialog.setMsg("有<font color='#FF56B3'>" + mDriverMainpageInfoSelectResult.unpaid_service_amount_info.unpaid_order_num
                        + "</font>个订单未支付服务费，共<font color='#FF56B3'>" + mDriverMainpageInfoSelectResult.unpaid_service_amount_info.unpaid_service_amount
                        + "</font>元。请前往“个人中心-服务费账单”支付后开启接单。");

                mKcPayMessageDialog.setAction(new KcPayMessageDialog.PayMessageDialogAction() {
                    @Override
                    public void btnConfirm() {
                        toActivityWithAnim(ServiceChargeListActivity.class);
                    }
                });
                mKcPayMessageDialog.show();
            }
            // The strip is shown for any unpaid orders, whether or not payment is compulsory.
            ll_pay_order.setVisibility(View.VISIBLE);

        } else {
            ll_pay_order.setVisibility(View.GONE);
        }
    }

    /**
     * Adds nothing to the base behaviour and returns its result.
     */
    @Override
    public boolean initData() {
        return super.initData();
    }

    /**
     * First step of going on duty. Each branch ends in updateMainpageInfoSelectResult, except
     * "agree", which continues in onActivityResult once the settings screen returns.
     */
    private void checkFloatingWindow() {
        // Below Android 6.0 there is no runtime overlay permission to ask for, so the flow goes
        // straight on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //6.0以上
            if (Settings.canDrawOverlays(this)) {
                updateMainpageInfoSelectResult();
                return;
            }

            // The prompt shows only while no refusal has been recorded. After one "不同意", later
            // taps skip the prompt and carry on without the permission.
            if (GlobalData.getInstance().getRefusedNum("android.permission.SYSTEM_OVERLAY_WINDOW") < 1) {

                DialogPermissionPromptConfirm dialogPermissionPrompt = new DialogPermissionPromptConfirm(this);
                dialogPermissionPrompt.setContent("天府行请求获取\"浮窗\"权限，以保证听单顺畅。", "不同意", "同意");
                dialogPermissionPrompt.setDialogConfirmCallback(new DialogPermissionPromptConfirm.DialogConfirmCallback() {
                    @Override
                    public void cancel() {
                        // The refusal is recorded before continuing, which stops this prompt from
                        // showing on later attempts.
                        GlobalData.getInstance().saveRefusedNum("android.permission.SYSTEM_OVERLAY_WINDOW");
                        updateMainpageInfoSelectResult();
                    }

                    @Override
                    public void confirm() {
                        // Opens the system overlay settings page for this package; the result
                        // comes back under REQUEST_CODE_DRAW_OVERLAY.
                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                        startActivityForResult(intent, REQUEST_CODE_DRAW_OVERLAY);
                    }
                });
                dialogPermissionPrompt.show();
            } else {
                updateMainpageInfoSelectResult();
            }
        } else {
            updateMainpageInfoSelectResult();
        }
    }

    /**
     * Handles the return from the overlay settings screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Whether or not the permission was granted, the flow goes on to reload and dispatch; a
        // grant is also saved through GlobalData.
        if (requestCode == REQUEST_CODE_DRAW_OVERLAY) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { //6.0以上
                if (Settings.canDrawOverlays(this)) {
                    GlobalData.getInstance().saveFloatingAuthority(true);
                } else {
                    CmLog.e("", "拒绝了悬浮权限");
                }
            } else {
                CmLog.e("", "拒绝了悬浮权限");
            }
            updateMainpageInfoSelectResult();
        } else
            super.onActivityResult(requestCode, resultCode, data);
    }

    //获取当前位置
    private void getCurrentLocation() {
        // The progress dialog is dismissed only by the observer, once a fix with a location
        // arrives; the location manager calls the observer back.
        showProgressDialog();
        locationApi = MmApplication.getInstance().getLocationManager().getCurrentLocation(geoLocationObserver);

    }

    //获取当前位置回调
    GeoLocationObserver geoLocationObserver = new GeoLocationObserver() {
        // Callbacks without a location are ignored and waiting continues. The first usable fix
        // sends the dispatch request and removes the observer, so one tap sends one request.
        @Override
        public void onGeoLocationChanged(TencentGeoLocation tencentGeoLocation) {
            if (tencentGeoLocation !=null && tencentGeoLocation.getLocation() != null) {
                dismissProgressDialog();
                TencentLocation tencentLocation = tencentGeoLocation.getLocation();
                httpDriver_dispatch_vehicle(tencentLocation.getLatitude(), tencentLocation.getLongitude());
                // Without this removal, every later location update would send another dispatch
                // request.
                if (locationApi != null) {
                    locationApi.removeLocationObserver(geoLocationObserver);
                }
            }
        }
    };

    /**
     * Sends the go-on-duty request with the current coordinates. When the latest data marks
     * payment as compulsory, it shows the pay message and stops instead.
     */
    private void httpDriver_dispatch_vehicle(double latitude,double longitude) {

        // Reads the result just loaded by updateMainpageInfoSelectResult, so a fee demanded at
        // this moment blocks going on duty.
        if (mDriverMainpageInfoSelectResult != null && mDriverMainpageInfoSelectResult.unpaid_service_amount_info != null && mDriverMainpageInfoSelectResult.unpaid_service_amount_info.is_compulsory_pay == 1) {
            showPayMessage();
            return;
        }

        // Coordinates are sent as their decimal string form, for example 30.5 becomes "30.5".
        DriverDispatchVehicleParam param = new DriverDispatchVehicleParam();
        param.driver_sn = MmApplication.getInstance().getUserManager().getSn();
        param.latitude = String.valueOf(latitude);
        param.longitude = String.valueOf(longitude);

        new MainFlowServiceTask(this).driver_dispatch_vehicle(param, new ProgressResponseCallback<BaseResponse<DriverDispatchVehicleResult>>() {
            @Override
            public void onSuccess(BaseResponse<DriverDispatchVehicleResult> response, int id) {

                // is_perfect_info 1, 2 and 3 each show a dialog instead of going on duty. Any
                // other value means success: the start sound plays, the sync status becomes 1, and
                // a reload with pay check redraws the button.
                DriverDispatchVehicleResult result = response.getResult();
                //1：需完善资料；2：审核中；3：审核不通过。
                if (result.is_perfect_info == 1) {

                    // The dialog's button leads to the profile completion screen.
                    KcConfirmOneDialog dialog = new KcConfirmOneDialog(NewMainActivity.this);
                    dialog.setMsg("完善资料", "温馨提示：您待需完善相关资料，才能 开展此业务。", "马上完善");
                    dialog.setAction(new KcConfirmOneDialog.CancelAccountDialogAction() {
                        @Override
                        public void btnConfirm() {
                            toActivityWithAnim(DriverPerfectInformationActivity.class);
                        }
                    });
                    dialog.show();
                } else if (result.is_perfect_info == 2) {
                    KcConfirmOneDialog dialog = new KcConfirmOneDialog(NewMainActivity.this);
                    dialog.setMsg("资料正在审核中", "温馨提示：资料审核通过，才能开展此 业务。请在我的-个人资料-完善资料中 查看。", "知道了");
                    dialog.setAction(new KcConfirmOneDialog.CancelAccountDialogAction() {
                        @Override
                        public void btnConfirm() {
                        }
                    });
                    dialog.show();
                } else if (result.is_perfect_info == 3) {
                    //弹窗
                    KcConfirmOneDialog dialog = new KcConfirmOneDialog(NewMainActivity.this);
                    dialog.setMsg("资料审核不通过", "温馨提示：资料审核不通过，请在我的-个人资料-完善资料中查看并补充", "马上完善");
                    dialog.setAction(new KcConfirmOneDialog.CancelAccountDialogAction() {
                        @Override
                        public void btnConfirm() {
                            toActivityWithAnim(DriverPerfectInformationActivity.class);
                        }
                    });
                    dialog.show();
                } else {
                    // The local status is set at once; the reload that follows brings the server's
                    // driving_status into the UI.
                    palyAudio();
                    DriverSyncUtils.getInstance().setDriverStatus(1);
                    httpDriver_mainpage_info_select(true);
                }
            }

            @Override
            public void onError(ResponseException exception, int id) {
                // Result states 325, 326 and 329 show the server's message as a toast; all others
                // go to the callback's default error handling.
                if ((326 == exception.getResult_state()) || (329 == exception.getResult_state())) {
                    showToast(exception.getResult_msg());
                } else if (325 == exception.getResult_state()) {
                    showToast(exception.getResult_msg());
                } else {
                    super.onError(exception, id);
                }
            }
        });
    }

    /**
     * Goes off duty. Coordinates come from the last known location and are left unset when there
     * is none.
     */
    private void httpDriver_allback_vehicle() {
        DriverDispatchVehicleParam param = new DriverDispatchVehicleParam();
        param.driver_sn = MmApplication.getInstance().getUserManager().getSn();

        Location lastLoc = getLastLocation();
        if (lastLoc != null) {
            param.latitude = String.valueOf(lastLoc.getLatitude());
            param.longitude = String.valueOf(lastLoc.getLongitude());
        }

        // onStart and onFinish only delegate to the progress callback's own handling.
        new MainFlowServiceTask(this).driver_allback_vehicle(param, new ProgressResponseCallback<BaseResponse>() {
            @Override
            public void onStart(int id) {
                super.onStart(id);
            }

            @Override
            public void onFinish(int id) {
                super.onFinish(id);
            }

            @Override
            public void onSuccess(BaseResponse response, int id) {

                // On success the sync status is set to 0, and the reload with pay check switches
                // the button back to "出车".
                DriverSyncUtils.getInstance().setDriverStatus(0);
                httpDriver_mainpage_info_select(true);
            }

        });
    }


    //获取腾讯推送配置
    private void get_tencent_config() {
        // Fetches IM configuration. Only when an im_userid comes back does it initialise the IM
        // SDK with the returned app id and bind the push service, passing the user id and
        // signature as intent extras.
        new CommonServiceTask(NewMainActivity.this).get_tencent_config(MmApplication.getInstance().getUserManager().getSn(), new SimpleDefaultCallBack<BaseResponse<CommonSystemMessageResult>>() {
            @Override
            public void onSuccessBack(BaseResponse<CommonSystemMessageResult> data, int id) {

                CommonSystemMessageResult result = data.getResult();

                if (result != null && result.im_userid != null) {
                    Intent intent = new Intent(NewMainActivity.this, TencentPushIntentService.class);
                    intent.putExtra("im_userid", result.im_userid);
                    intent.putExtra("im_usersig", result.im_usersig);
                    V2TIMManager.getInstance().initSDK(MmApplication.getInstance(), result.im_sdk_appid, null);

                    // Reuses serviceConnection, so tencentPushIntentService is filled in by the
                    // same callbacks as the binding in initLoad.
                    bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
                }

            }
        });
    }


    /**
     * 监听返回键
     */
    private boolean appExit = false;

    /**
     * A first back press arms exit and disarms it again after 2000 ms through message 0. A second
     * press inside that window stops navigation, finishes and ends the process. Other keys go to
     * the base class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (appExit) {
                MmApplication.getInstance().getLocationManager().stopNavigationService();
                finish();
                System.exit(0);
            } else {
                appExit = true;
                showToast("再按一次退出");
                // The delayed message 0 is what ends the double-press window.
                mHandler.sendEmptyMessageDelayed(0, 2000);
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Message 0 closes the back-press exit window; message 10001 triggers a reload with the pay
     * check.
     */
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                appExit = false;
                break;
            case 10001:
                httpDriver_mainpage_info_select(true);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_main;
    }

    /**
     * Routes a push delivered as a "push_text" JSON extra. It acts only when a user manager with
     * an sn exists, and a payload without business_type is dropped.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (intent != null && intent.getStringExtra("push_text") != null && MmApplication.getInstance().getUserManager() != null && MmApplication.getInstance().getUserManager().getSn() != null) {
            // The JSON is parsed into a PushModel whose business_type picks the branch below.
            PushModel pm = JsonUtils.jsonToObject(intent.getStringExtra("push_text"), PushModel.class);
            if (pm.business_type == null) return;
            //呼单取消
            if (pm.business_type.equals("cancel_call_order")) {

                // A call cancel applies only when it names the call order currently shown for
                // grabbing. It then plays the cancel sound, closes grab screens, tells listeners
                // through a broadcast, and clears new_callSn so a repeated push is ignored.
                if (MmApplication.new_callSn != null && MmApplication.new_callSn.equals(pm.call_order_sn)) {
                    palyAudio(pm.business_type);
                    MmApplication.getInstance().finishAddGrabOrderActivity();

                    Intent broadcastIntent = new Intent("BROADCASTRECEIVER_KC_CANCEL_CALL_ORDER");
                    broadcastIntent.putExtra("PushModel", pm);
                    sendBroadcast(broadcastIntent);

                    MmApplication.new_callSn = null;
                }

            } else if (pm.business_type.equals("cancel_order_push")) {
                // An order cancel is not matched against any stored number; it always plays a
                // sound, closes grab screens and opens CancelOrderActivity with the payload.
                palyAudio(pm.business_type);
                //结束抢单页面
                MmApplication.getInstance().finishAddGrabOrderActivity();

                // FLAG_ACTIVITY_NEW_TASK is set on each screen started from a push here.
                Intent mainIntent = new Intent(this, CancelOrderActivity.class);
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mainIntent.putExtra("PushModel", pm);
                startActivity(mainIntent);
            } else if (pm.business_type.equals("call_order")) {

                // While compulsory payment is pending, new call orders are ignored, so no grab
                // screen appears.
                if (MmApplication.getInstance().is_compulsory_pay == 1) {
                    return;
                }

                // Any exception while starting the info request is logged and swallowed, so a bad
                // push does not crash the screen.
                try {
                    driver_get_call_order_info(pm);
                } catch (Exception ex) {
                    CmLog.e("日志", "启动异常了");
                    ex.printStackTrace();
                }
            } else if (pm.business_type.equals("add_gratuity")) {

                if (MmApplication.getInstance().is_compulsory_pay == 1) {
                    return;
                }

                try {
                    driver_get_call_order_info(pm);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else if (pm.business_type.equals("snatch_call_order_fail")) {

                // A failed grab counts only for the call order currently on screen. That screen is
                // closed and "订单已被抢" is shown as a toast.
                if (MmApplication.new_callSn != null && MmApplication.new_callSn.equals(pm.call_order_sn)) {
                    palyAudio(pm.business_type);
                    MmApplication.getInstance().finishAddGrabOrderActivity();
                    ToastUtils.show(MmApplication.getInstance(), "订单已被抢");
                }
            } else if (pm.business_type.equals("customer_pay_push")) {

            } else if (pm.business_type.equals("pms_cancel_order_push")) {
                // Opens FinishOrderActivity for the pushed order, then closes grab screens.
                Intent mainIntent = new Intent(this, FinishOrderActivity.class);
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mainIntent.putExtra("order_sn", pm.order_sn);
                startActivity(mainIntent);
                MmApplication.getInstance().finishAddGrabOrderActivity();
            } else if (pm.business_type.equals("assign_order_push")) {
                // An assigned order without an order number only shows a toast; otherwise grab
                // screens close and the map screen opens for that order.
                if (pm == null || TextUtils.isEmpty(pm.order_sn)) {
                    showToast("订单编号不能为空!");
                    return;
                }
                MmApplication.getInstance().finishAddGrabOrderActivity();
                Intent mainIntent = new Intent(this, KcMapActivity2.class);
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mainIntent.putExtra("order_sn", pm.order_sn);
                startActivity(mainIntent);
            } else if (pm.business_type.equals("cjgj_new_order")) {
                // Passes the ticket count with a fixed suffix to the speech engine; for example,
                // ticket_num 3 gives "3人购票成功".
                SyntheticEngine.getInstance().synthetic(pm.ticket_num + "人购票成功");
            }
        }
    }

    /**
     * Plays the sound mapped to a push type, creating the player on first use. Types with no
     * mapping, such as add_gratuity, play nothing.
     */
    private void palyAudio(String business_type) {

        if (mMediaPlayManager == null) {
            mMediaPlayManager = new MediaPlayManager(this);
        }
        if ("call_order".equals(business_type)) {
            mMediaPlayManager.play("kc_new_order.mp3");
        } else if ("cancel_order_push".equals(business_type)) {
            mMediaPlayManager.play("kc_order_cancel.mp3");
        } else if ("cancel_call_order".equals(business_type)) {
            mMediaPlayManager.play("kc_callsn_cancel.mp3");
        } else if ("snatch_call_order_fail".equals(business_type)) {
            mMediaPlayManager.play("kc_order_fly.mp3");
        }
    }

    /**
     * Plays the go-on-duty sound after a successful dispatch, through the same lazily created
     * player.
     */
    private void palyAudio() {

        if (mMediaPlayManager == null) {
            mMediaPlayManager = new MediaPlayManager(this);
        }
        mMediaPlayManager.play("kc_start_order.mp3");
    }

    /**
     * Renders the strip text as HTML so the count and the fee are coloured; fee is inserted as
     * given.
     */
    private void setPayTipsTextColor(int num, String fee) {
        tv_order_num.setText(Html.fromHtml("有<font color='#FF56B3'>" + num + "个</font>订单未支付服务费，共<font color='#FF56B3'>" + fee + "</font>元"));
    }

    /**
     * 更新接口数据
     */
    private void updateMainpageInfoSelectResult() {
        // The load used by the go-on-duty flow. Unlike httpDriver_mainpage_info_select, it does
        // not reset is_compulsory_pay, show tips or run the pay check; it stores and renders the
        // result, then asks for a location.
        new MainFlowServiceTask(this).driver_mainpage_info_select(getUserManager().getSn(), new SimpleDefaultCallBack<BaseResponse<DriverMainpageInfoSelectResult>>() {
            @Override
            public void onSuccessBack(BaseResponse<DriverMainpageInfoSelectResult> reponse, int id) {

                DriverMainpageInfoSelectResult result = reponse.getResult();

                mDriverMainpageInfoSelectResult = result;
                initMainPageUI(mDriverMainpageInfoSelectResult);
                // The location fix leads on to httpDriver_dispatch_vehicle through
                // geoLocationObserver.
                getCurrentLocation();
            }
        });
    }

    /**
     * Loads a pushed call order and opens the grab screen only when the server says it can be
     * received. Start, finish and error callbacks are empty, so this runs without a progress
     * dialog and failures stay silent.
     */
    public void driver_get_call_order_info(final PushModel pushModel) {
        new KcActivityTask(this).driver_get_call_order_info(MmApplication.getInstance().getUserManager().getSn(), pushModel.call_order_sn, new ResponseCallback<BaseResponse<KcOrderInfoResult>>() {
            @Override
            public void onSuccess(BaseResponse<KcOrderInfoResult> result, int id) {
                KcOrderInfoResult kcOrderInfoResult = result.getResult();
                if (kcOrderInfoResult != null) {
                    // can_receive other than 1, or a null result, leaves the screen unchanged.
                    if (kcOrderInfoResult.can_receive == 1) {

                        //结束抢单页面
                        MmApplication.getInstance().finishAddGrabOrderActivity();
                        // The sound follows the push type: call_order plays the new-order file,
                        // while add_gratuity matches no file and stays silent.
                        palyAudio(pushModel.business_type);
                        Intent intent = new Intent(getApplicationContext(), GrabOrderActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("kcOrderInfoResult", kcOrderInfoResult);
                        // Remembering the call order number is what lets later cancel_call_order
                        // and snatch_call_order_fail pushes match this grab screen.
                        MmApplication.new_callSn = pushModel.call_order_sn;
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onError(ResponseException exception, int id) {
            }

            @Override
            public void onStart(int id) {
            }

            @Override
            public void onFinish(int id) {
            }
        });
    }

    /**
     * 设置界面中的点点点动画
     */
    private void createAnimation() {

        // Each dot scales both axes from 0 to 1 in 400 ms with linear timing, then reverses,
        // repeating forever, so one grow-and-shrink cycle takes 800 ms.
        PropertyValuesHolder p1 = PropertyValuesHolder.ofFloat("scaleX", 0f, 1f);
        PropertyValuesHolder p2 = PropertyValuesHolder.ofFloat("scaleY", 0f, 1f);

        ObjectAnimator animator01 = ObjectAnimator.ofPropertyValuesHolder(v_01, p1, p2);
        animator01.setDuration(400);
        animator01.setInterpolator(new LinearInterpolator());
        animator01.setRepeatMode(ObjectAnimator.REVERSE);
        animator01.setRepeatCount(ObjectAnimator.INFINITE);
        animator01.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
            }
        });

        PropertyValuesHolder p3 = PropertyValuesHolder.ofFloat("scaleX", 0f, 1f);
        PropertyValuesHolder p4 = PropertyValuesHolder.ofFloat("scaleY", 0f, 1f);
        ObjectAnimator animator02 = ObjectAnimator.ofPropertyValuesHolder(v_02, p3, p4);
        animator02.setDuration(400);
        animator02.setInterpolator(new LinearInterpolator());
        animator02.setRepeatMode(ObjectAnimator.REVERSE);
        animator02.setRepeatCount(ObjectAnimator.INFINITE);
        // The 150 ms delay offsets the second dot from the first, so the dots pulse in sequence.
        animator02.setStartDelay(150);
        animator02.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
            }
        });


        PropertyValuesHolder p5 = PropertyValuesHolder.ofFloat("scaleX", 0f, 1f);
        PropertyValuesHolder p6 = PropertyValuesHolder.ofFloat("scaleY", 0f, 1f);
        ObjectAnimator animator03 = ObjectAnimator.ofPropertyValuesHolder(v_03, p5, p6);
        animator03.setDuration(400);
        animator03.setInterpolator(new LinearInterpolator());
        animator03.setRepeatMode(ObjectAnimator.REVERSE);
        animator03.setRepeatCount(ObjectAnimator.INFINITE);
        // The third dot starts 250 ms in, after the second.
        animator03.setStartDelay(250);
        animator03.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
            }
        });

        // The set is stored in mDotAnimatorSet for cancellation in onDestroy.
        AnimatorSet set = mDotAnimatorSet = new AnimatorSet();
        // Separate play calls with no ordering links start all three animators together, each
        // still waiting out its own start delay.
        set.play(animator01);
        set.play(animator02);
        set.play(animator03);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });

        set.start();
    }


    //司机状态修改广播
    private class LoadMainpageInfoBroadcastReceiver extends BroadcastReceiver {

        /**
         * journeyShow 1 reloads with the pay check; any other value, including -1 when the extra
         * is missing, reloads quietly.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            int journeyShow = intent.getIntExtra("journeyShow", -1);
            if (journeyShow == 1) {
                httpDriver_mainpage_info_select(true);
            } else {
                httpDriver_mainpage_info_select(false);
            }
        }
    }

    //腾讯重新连接广播
    private class TencentImBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            // The reconnect request is dropped when the push service is not bound.
            if (tencentPushIntentService != null){
                tencentPushIntentService.resetConnection();
            }
        }
    }

    //激活组件广播
    private class ActivateBroadcastReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            CmLog.e("日志","激活activity");
            // The intent is built on the application context and carries FLAG_ACTIVITY_NEW_TASK to
            // bring this screen back up.
            Intent activityIntent = new Intent(MmApplication.getInstance(),NewMainActivity.class);
            activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(activityIntent);
        }
    }
}
