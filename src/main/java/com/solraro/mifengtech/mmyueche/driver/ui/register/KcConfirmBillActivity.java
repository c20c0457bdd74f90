/*
 * Lets the driver confirm an order's bill and start collecting payment. initLoad reads order_sn
 * from the intent and fetches the order info, and pay_types, is_prepaid and charging_mode in that
 * info decide which buttons and fee hints appear. A collection button stores the pay mode and
 * submits via driver_confirm_order, which first waits for a last known location by re-posting
 * message 10001. After a successful submit, a Timer polls the order status every second through
 * message 10003. Status 6 or ten polls leads to message 10002, which broadcasts a main-page
 * refresh and offers a dialog to return home or view details.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.register;

import android.content.Intent;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.core.utils.CmLog;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.http.callback.ResponseCallback;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.http.task.CarTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.response.KcOrderInfoResult;
import com.solraro.mifengtech.mmyueche.driver.ui.NewMainActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.KcConfirmTwoDialog;
import com.solraro.mifengtech.mmyueche.driver.ui.order.FinishOrderActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.order.OrderCostDetailActivity;

import java.util.Timer;
import java.util.TimerTask;

public class KcConfirmBillActivity extends DefaultActivity {

    /**
     * Stays null until driverOrderInfo succeeds, and onClick reads it for the detail row.
     */
    private KcOrderInfoResult mKcOrderInfoResult;

    @BindView(R.id.tv_order_amount)
    TextView tv_order_amount;

    @BindView(R.id.et_attach_amount)
    EditText et_attach_amount;

    @BindView(R.id.tv_ykj)
    TextView tv_ykj;

    @BindView(R.id.tv_fjf)
    TextView tv_fjf;

    @BindView(R.id.tv_fjf_tip)
    TextView tv_fjf_tip;

    @BindView(R.id.ll_fjf)
    LinearLayout ll_fjf;

    @BindView(R.id.ll_page)
    LinearLayout ll_page;

    @Override
    public void initLoad() {
        showNavTitleDefault("确认账单");
        order_sn = getIntent().getStringExtra("order_sn");
        driverOrderInfo();

        et_attach_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The input is drawn in fake bold only while it holds non-blank text; clearing it
                // or leaving only spaces returns it to normal weight.
                if (s.toString().trim().length() > 0) {
                    et_attach_amount.getPaint().setFakeBoldText(true);
                } else {
                    et_attach_amount.getPaint().setFakeBoldText(false);

                }
            }
        });
    }

    @BindView(R.id.tv_offline_collection)
    TextView tv_offline_collection;
    @BindView(R.id.tv_online_collection)
    TextView tv_online_collection;

    private int currentPayMode = 1;//支付方式 1-线上，2-线下

    private String order_sn;

    @OnClick({R.id.tv_online_collection, R.id.tv_offline_collection, R.id.ll_charge_detail})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_charge_detail:
                // Cancelled-style status 8 with a rule URL opens the cancel-rule web page, with
                // terminal and platform parameters appended to the URL.
                if (mKcOrderInfoResult.order_status == 8 && mKcOrderInfoResult.cancel_rule_url != null) {
                    toWebActivityWithAnim("取消规则", mKcOrderInfoResult.cancel_rule_url + "&terminal=3&platform=tfx");
                } else {
                    Intent intent = null;
                    // pricing_mode picks the detail screen: 1 opens FeeItemizationsActivity and 2
                    // opens OrderCostDetailActivity. A missing cost_info or any other mode opens
                    // nothing.
                    if (mKcOrderInfoResult.cost_info != null && mKcOrderInfoResult.cost_info.pricing_mode == 1) {
                        intent = new Intent(this, FeeItemizationsActivity.class);
                    } else if (mKcOrderInfoResult.cost_info != null && mKcOrderInfoResult.cost_info.pricing_mode == 2) {
                        intent = new Intent(this, OrderCostDetailActivity.class);
                    } else {
                        return;
                    }
                    intent.putExtra("order_sn", order_sn);
                    intent.putExtra("order_status", mKcOrderInfoResult.order_status);
                    startActivityWithAnim(intent, false);
                }
                break;
            case R.id.tv_online_collection:
                // The mode is stored before submitting because driver_confirm_order copies
                // currentPayMode into pay_mode.
                currentPayMode = 1;
                driver_confirm_order();
                break;
            case R.id.tv_offline_collection:
                currentPayMode = 2;
                driver_confirm_order();
                break;
        }
    }

    private void driverOrderInfo() {
        new CarTask(this).driverOrderInfo(order_sn, new SimpleDefaultCallBack<BaseResponse<KcOrderInfoResult>>() {

            @Override
            public void onSuccessBack(BaseResponse<KcOrderInfoResult> response, int requestId) {
                mKcOrderInfoResult = response.getResult();
                if (mKcOrderInfoResult.cost_info != null) {
                    tv_order_amount.setText(mKcOrderInfoResult.cost_info.order_amount);
                }

                // pay_types is tested by substring, so a value containing both "1" and "2" shows
                // both buttons. The relabelling below applies only when the whole value is exactly
                // "1" or exactly "2".
                if (mKcOrderInfoResult.pay_types.contains("1")) {
                    tv_online_collection.setVisibility(View.VISIBLE);
                } else {
                    tv_online_collection.setVisibility(View.GONE);
                }
                if (mKcOrderInfoResult.pay_types.contains("2")) {
                    tv_offline_collection.setVisibility(View.VISIBLE);
                } else {
                    tv_offline_collection.setVisibility(View.GONE);
                }
                if (mKcOrderInfoResult.pay_types.equals("1")) {
                    tv_online_collection.setText("发起线上收款");
                } else if (mKcOrderInfoResult.pay_types.equals("2")) {
                    tv_offline_collection.setText("发起线下收款");
                    tv_offline_collection.setBackgroundResource(R.drawable.selector_btn_action_rectangle);
                    tv_offline_collection.setTextColor(getResources().getColor(R.color.white));
                }
                //是否预付费  0-不是，1-是
                if (mKcOrderInfoResult.is_prepaid == 1) {
                    // A prepaid order hides the surcharge row and its tip, and shows a note that
                    // tolls and parking are charged separately. Otherwise the row and tip are
                    // shown together with the surcharge explanation.
                    ll_fjf.setVisibility(View.GONE);
                    tv_fjf.setText("温馨提示：订单金额不包含高速费、路桥费、停车费等费用，如产生上述费用请与乘客沟通后另行收取。");
                    tv_fjf_tip.setVisibility(View.GONE);
                    ll_fjf.setVisibility(View.GONE);

                } else {
                    ll_fjf.setVisibility(View.VISIBLE);
                    tv_fjf.setText("附加费包含高速费、路桥费，停车费等其他费用总和，如产生 附加费用，请与乘客沟通后再进行填写，防止引起投诉");
                    tv_fjf_tip.setVisibility(View.VISIBLE);


                    ll_fjf.setVisibility(View.VISIBLE);
                }
                // tv_ykj is shown only for charging_mode 1 and is hidden when cost_info is
                // missing.
                if (mKcOrderInfoResult.cost_info != null && mKcOrderInfoResult.cost_info.charging_mode == 1) {
                    tv_ykj.setVisibility(View.VISIBLE);
                } else {
                    tv_ykj.setVisibility(View.GONE);
                }

                // The page stays hidden until the order info has loaded, so its buttons are not
                // shown before then.
                ll_page.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Counts consecutive 10001 location retries and is reset only when a submit request finishes.
     */
    private int locationCountdown = 0;
    /**
     * Counts status polls since the last startOrderStatusCheck. It is written from the timer
     * thread.
     */
    private int orderStatusCheckCountdown = 0;

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 10001://获取不到位置的时间太长了，不停的去通知获取位置
                // Each retry arrives one second after a failed attempt, so the tenth 10001
                // message, roughly ten seconds in, gives up with a permission hint instead of
                // trying again.
                if (++locationCountdown >= 10) {
                    dismissProgressDialog();
                    showToast("获取位置信息失败,请确认是否开启位置权限");
                } else {
                    driver_confirm_order();
                }
                break;
            // Reached when a poll sees status 6, or when the timer has polled ten times without
            // seeing it. The broadcast carries journeyShow=1 for the main-page receiver.
            case 10002:
                stopOrderStatusCheck();
                Intent intent = new Intent();
                intent.setAction("httpDriver_mainpage_info_select");
                intent.putExtra("journeyShow",1);
                sendBroadcast(intent);
                dismissProgressDialog();
                showDialog(order_sn);
                break;
            case 10003://轮询收款状态
                getOrderStatus();
                break;

            default:
                break;
        }
    }

    private void driver_confirm_order() {
        // Submission needs both a location manager and a last known location, because the request
        // carries the driver's longitude and latitude.
        if (MmApplication.getInstance().getLocationManager() != null && MmApplication.getInstance().getLocationManager().getLastLocation() != null) {
            dismissProgressDialog();
            KcOrderInfoResult kcOrderInfoParam = new KcOrderInfoResult();
            kcOrderInfoParam.driver_sn = MmApplication.getInstance().getUserManager().getSn();
            kcOrderInfoParam.order_sn = order_sn;
            kcOrderInfoParam.longitude = MmApplication.getInstance().getLocationManager().getLastLocation().getLongitude();
            kcOrderInfoParam.latitude = MmApplication.getInstance().getLocationManager().getLastLocation().getLatitude();
            // attach_amount is sent only when the trimmed input is non-blank, but the untrimmed
            // text is what gets sent.
            if (!"".equals(et_attach_amount.getText().toString().trim())) {
                kcOrderInfoParam.attach_amount = et_attach_amount.getText().toString();
            }
            kcOrderInfoParam.pay_mode = currentPayMode;
            new CarTask(this).driver_confirm_order(kcOrderInfoParam, new SimpleDefaultCallBack<BaseResponse<KcOrderInfoResult>>() {

                @Override
                public void onSuccessBack(BaseResponse<KcOrderInfoResult> response, int requestId) {
                    // A successful submit does not end the flow; it starts polling until payment
                    // shows as status 6.
                    startOrderStatusCheck();
                }

                @Override
                public void onStart(int requestId) {
                    showProgressDialog();
                }

                @Override
                public void onError(ResponseException e, int requestId) {
                    showToast(e.getResult_msg());
                }

                @Override
                public void onFinish(int requestId) {
                    // Resetting here gives a later submission the full ten location retries again.
                    locationCountdown = 0;
                    dismissProgressDialog();
                }
            });
        } else {
            // With no location yet, a spinner is shown and the same method runs again via 10001
            // after one second.
            showProgressDialog("获取定位中...");
            mHandler.sendEmptyMessageDelayed(10001, 1000);
        }
    }


    private void showDialog(final String order_sn) {
        final KcConfirmTwoDialog dialog = new KcConfirmTwoDialog(this);
        dialog.setMsg("操作成功，返回首页继续听单", "", "返回首页", "查看详情");
        dialog.hideClose();
        dialog.setAction(new KcConfirmTwoDialog.CancelAccountDialogAction() {
            // The confirm action returns to NewMainActivity and closes this screen.
            @Override
            public void btnConfirm() {
                toActivityWithAnim(NewMainActivity.class);
                finish();
            }

            @Override
            public void btnCancel() {
                // The cancel action opens FinishOrderActivity for the same order without finishing
                // this screen.
                Intent intent = new Intent(KcConfirmBillActivity.this, FinishOrderActivity.class);
                intent.putExtra("order_sn", order_sn);
                startActivityWithAnim(intent, true);
            }
        });
        dialog.show();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_kc_confirm_bill;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so it does not keep posting messages after the activity is gone.
        stopOrderStatusCheck();

    }

    //轮询获取订单状态
    private void getOrderStatus() {
        new CarTask(this).getOrderStatus(MmApplication.getInstance().getUserManager().getSn(), order_sn, new ResponseCallback<BaseResponse<KcOrderInfoResult>>() {
            @Override
            public void onStart(int requestId) {
                showProgressDialog();
            }

            @Override
            public void onSuccess(BaseResponse<KcOrderInfoResult> response, int requestId) {
                KcOrderInfoResult result = response.getResult();
                // Only status 6 ends polling. Other statuses, a null result and errors are
                // ignored, so the timer keeps polling until it hits its own limit.
                if (result != null && result.order_status == 6) {
                    stopOrderStatusCheck();
                    mHandler.sendEmptyMessage(10002);
                }
            }

            @Override
            public void onError(ResponseException e, int requestId) {
            }

            @Override
            public void onFinish(int requestId) {
            }
        });
    }

    /**
     * The timer and its task are created together in startOrderStatusCheck and cleared together in
     * stopOrderStatusCheck.
     */
    private Timer mTimerOrderStatus;

    private TimerTask mTimerTaskOrderStatus;

    private void startOrderStatusCheck() {
        // Stopping first ensures a repeated successful submit never leaves two timers posting at
        // once.
        stopOrderStatusCheck();
        orderStatusCheckCountdown = 0;
        mTimerOrderStatus = new Timer();
        mTimerTaskOrderStatus = new TimerTask() {
            @Override
            public void run() {
                CmLog.e("日志","轮询");
                // The task runs on the timer thread, so it only posts handler messages. Runs at 0
                // to 9 seconds send 10003 and raise the count to 10, and the run at 10 seconds
                // sends 10002.
                if (orderStatusCheckCountdown >= 10) {
                    mHandler.sendEmptyMessage(10002);
                } else {
                    orderStatusCheckCountdown++;
                    mHandler.sendEmptyMessage(10003);
                }
            }
        };

        // First run has no delay and then repeats every 1000 ms.
        mTimerOrderStatus.scheduleAtFixedRate(mTimerTaskOrderStatus, 0, 1000);
    }

    private void stopOrderStatusCheck() {
        // Does nothing when no check is running, so it can be called both before each start and
        // from onDestroy.
        if (mTimerOrderStatus != null) {
            mTimerOrderStatus.cancel();
            mTimerOrderStatus = null;
        }

        if (mTimerTaskOrderStatus != null) {
            mTimerTaskOrderStatus.cancel();
            mTimerTaskOrderStatus = null;
        }
    }


}
