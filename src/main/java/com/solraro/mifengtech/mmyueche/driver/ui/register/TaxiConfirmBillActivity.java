/*
 * Lets a driver confirm a taxi bill and start collecting payment for the order passed in as
 * order_sn. initLoad fetches the order details, which fill the tip and extra-fee rows and show
 * only the collection buttons the order allows. Tapping a button stores the mode in currentPayMode
 * and submits the amounts with the last known location. After a successful submit, a timer asks
 * for the order status every second through handler messages. When the status for the chosen mode
 * arrives, or after ten polls, message 10002 sends a broadcast and shows the result dialog.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.register;

import android.content.Intent;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.common.utils.Utils;
import com.solraro.mifengtech.mmyueche.driver.http.callback.ResponseCallback;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.http.task.CarTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.response.KcOrderInfoResult;
import com.solraro.mifengtech.mmyueche.driver.ui.NewMainActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.KcConfirmTwoDialog;
import com.solraro.mifengtech.mmyueche.driver.ui.order.FinishOrderActivity;

import java.util.Timer;
import java.util.TimerTask;

public class TaxiConfirmBillActivity extends DefaultActivity {


    @BindView(R.id.et_taxi_amount)
    EditText et_taxi_amount;
    @BindView(R.id.et_attach_amount)
    EditText et_attach_amount;
    @BindView(R.id.ll_xf)
    LinearLayout ll_xf;
    @BindView(R.id.ll_qt)
    LinearLayout ll_qt;
    @BindView(R.id.tv_gratuity)
    TextView tv_gratuity;
    @BindView(R.id.tv_other_amount)
    TextView tv_other_amount;
    @BindView(R.id.tv_other_name)
    TextView tv_other_name;
    @BindView(R.id.ll_page)
    LinearLayout ll_page;
    private String order_sn;
    private KcOrderInfoResult mKcOrderInfoResult;
    @BindView(R.id.tv_offline_collection)
    TextView tv_offline_collection;    //线下收款
    /**
     * 1 means online collection and 2 means offline. The location retry in handleMessage and the
     * status check in getOrderStatus read this field, so it must be set before
     * driver_confirm_order runs.
     */
    private int currentPayMode = 1;
    @BindView(R.id.tv_online_collection)
    TextView tv_online_collection;
    /**
     * Counts one-second location retries. It is reset when a confirm request finishes.
     */
    private int locationCountdown = 0;
    private Timer mTimerOrderStatus;
    /**
     * Counts status polls. The timer thread increments it, and startOrderStatusCheck resets it.
     */
    private int orderStatusCheckCountdown = 0;
    private TimerTask mTimerTaskOrderStatus;

    @Override
    public void initLoad() {
        showNavTitleDefault("确认账单");

        // The intent must carry order_sn. It is used for the info fetch, the confirm request and
        // the status polls.
        order_sn = getIntent().getStringExtra("order_sn");
        driverOrderInfo();
        et_taxi_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text is bold only while the field holds non-blank input, so clearing the field
                // returns it to normal weight. The attach-amount field below follows the same
                // rule.
                if (s.toString().trim().length() > 0) {
                    et_taxi_amount.getPaint().setFakeBoldText(true);
                } else {
                    et_taxi_amount.getPaint().setFakeBoldText(false);
                }
            }
        });
        et_attach_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().trim().length() > 0) {
                    et_attach_amount.getPaint().setFakeBoldText(true);
                } else {
                    et_attach_amount.getPaint().setFakeBoldText(false);
                }
            }
        });

        // Both amount fields accept at most two digits after the decimal point.
        et_taxi_amount.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
        et_attach_amount.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});

    }


    @OnClick({R.id.tv_online_collection, R.id.tv_offline_collection})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_online_collection:
                // The mode is stored before submitting, because the location retry and the status
                // polling read it later instead of receiving it.
                currentPayMode = 1;
                driver_confirm_order(1);
                break;
            case R.id.tv_offline_collection:
                currentPayMode = 2;
                driver_confirm_order(2);
                break;
        }
    }


    private void showDialog(String order_sn) {
        KcConfirmTwoDialog dialog = new KcConfirmTwoDialog(this);
        dialog.setMsg("操作成功，返回首页继续听单", "", "返回首页", "查看详情");
        dialog.setAction(new KcConfirmTwoDialog.CancelAccountDialogAction() {
            @Override
            public void btnConfirm() {
                // Goes back to the main screen and closes this activity. The other button opens
                // the order's finish screen with order_sn.
                toActivityWithAnim(NewMainActivity.class);
                finish();
            }

            @Override
            public void btnCancel() {
                Intent intent = new Intent(TaxiConfirmBillActivity.this, FinishOrderActivity.class);
                intent.putExtra("order_sn", order_sn);
                startActivityWithAnim(intent, true);
            }
        });
        dialog.hideClose();
        dialog.show();
    }


    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // Location retry tick. After ten attempts one second apart, the user is told that
            // location failed. Otherwise the confirm is sent again with the stored mode, and that
            // call checks location again.
            case 10001:
                locationCountdown++;
                if (locationCountdown >= 10) {
                    dismissProgressDialog();
                    showToast("获取位置信息失败,请确认是否开启位置权限");
                } else {
                    driver_confirm_order(currentPayMode);
                }
                break;
            // Final step after the expected status is seen or polling runs out. It stops the
            // timer, broadcasts the httpDriver_mainpage_info_select action with journeyShow set to
            // 1, and shows the dialog.
            case 10002:
                stopOrderStatusCheck();
                Intent intent = new Intent();
                intent.setAction("httpDriver_mainpage_info_select");
                intent.putExtra("journeyShow", 1);
                sendBroadcast(intent);
                dismissProgressDialog();
                showDialog(order_sn);
                break;
            // Each timer tick arrives as a message, so the status request is made from
            // handleMessage and not from the timer thread.
            case 10003:
                getOrderStatus();
                break;
        }
    }

    private void driver_confirm_order(final int pay_mode) {
        String taxi_amount_one = et_taxi_amount.getText().toString().trim();
        // Online collection needs a positive ride amount. Offline collection skips both checks and
        // may submit an empty amount.
        if (pay_mode == 1 && "".equals(taxi_amount_one)) {
            showToast("请输入乘车金额");
            return;
        }

        if (pay_mode == 1 && Utils.toDouble(taxi_amount_one) <= 0.0) {
            showToast("乘车金额必须大于0");
            return;
        }

        // With no last known location, nothing is sent. A 10001 message is posted one second later
        // to retry, and a progress dialog shows in the meantime.
        if (MmApplication.getInstance().getLocationManager() == null || MmApplication.getInstance().getLocationManager().getLastLocation() == null) {
            showProgressDialog("获取定位中...");
            mHandler.sendEmptyMessageDelayed(10001, 1000);
            return;
        }

        String attach_amount = et_attach_amount.getText().toString().trim();
        // A new request object, separate from the field that driverOrderInfo fills.
        KcOrderInfoResult mKcOrderInfoResult = new KcOrderInfoResult();
        mKcOrderInfoResult.driver_sn = MmApplication.getInstance().getUserManager().getSn();
        mKcOrderInfoResult.order_sn = order_sn;
        mKcOrderInfoResult.longitude = MmApplication.getInstance().getLocationManager().getLastLocation().getLongitude();
        mKcOrderInfoResult.latitude = MmApplication.getInstance().getLocationManager().getLastLocation().getLatitude();
        // An empty extra amount stays unset on the request instead of being sent as an empty
        // string.
        if (!"".equals(attach_amount)) {
            mKcOrderInfoResult.attach_amount = attach_amount;
        }
        mKcOrderInfoResult.pay_mode = pay_mode;
        mKcOrderInfoResult.taxi_amount = taxi_amount_one;
        new CarTask(this).driver_confirm_order(mKcOrderInfoResult, new SimpleDefaultCallBack<BaseResponse<KcOrderInfoResult>>() {
            @Override
            public void onSuccessBack(BaseResponse<KcOrderInfoResult> resultBaseResponse, int resultCode) {
                // The response only means the submit was accepted; completion is detected by
                // polling.
                startOrderStatusCheck();
            }

            @Override
            public void onError(ResponseException e, int resultCode) {
                showToast(e.getResult_msg());
            }

            @Override
            public void onStart(int resultCode) {
                showProgressDialog();
            }

            @Override
            public void onFinish(int resultCode) {
                locationCountdown = 0;
                dismissProgressDialog();
            }
        });
    }

    private void driverOrderInfo() {
        new CarTask(this).driverOrderInfo(order_sn, new SimpleDefaultCallBack<BaseResponse<KcOrderInfoResult>>() {
            @Override
            public void onSuccessBack(BaseResponse<KcOrderInfoResult> resultBaseResponse, int resultCode) {
                mKcOrderInfoResult = resultBaseResponse.getResult();
                // The tip row stays hidden unless cost_info has a non-empty gratuity. The
                // other-fee row below follows the same rule with other_amount.
                if (mKcOrderInfoResult.cost_info != null && (mKcOrderInfoResult.cost_info.gratuity != null && !"".equals(mKcOrderInfoResult.cost_info.gratuity))) {
                    tv_gratuity.setText(mKcOrderInfoResult.cost_info.gratuity);
                    ll_xf.setVisibility(View.VISIBLE);
                }

                if (mKcOrderInfoResult.cost_info != null && (mKcOrderInfoResult.cost_info.other_amount != null && !"".equals(mKcOrderInfoResult.cost_info.other_amount))) {
                    tv_other_amount.setText(mKcOrderInfoResult.cost_info.other_amount);
                    tv_other_name.setText(mKcOrderInfoResult.cost_info.other_amount_name);
                    ll_qt.setVisibility(View.VISIBLE);
                }
                // Each collection button shows only if pay_types contains its code: "1" for
                // online, "2" for offline.
                if (mKcOrderInfoResult.pay_types.contains(1 + "")) {
                    tv_online_collection.setVisibility(View.VISIBLE);
                } else {
                    tv_online_collection.setVisibility(View.GONE);
                }

                if (mKcOrderInfoResult.pay_types.contains(2 + "")) {
                    tv_offline_collection.setVisibility(View.VISIBLE);
                } else {
                    tv_offline_collection.setVisibility(View.GONE);
                }

                // A button is relabeled only when pay_types is exactly one mode. In that case the
                // offline button is also restyled as the main action. When both modes are offered,
                // the layout's labels stay.
                if (mKcOrderInfoResult.pay_types.equals("1")) {
                    tv_online_collection.setText("发起线上收款");
                } else if (mKcOrderInfoResult.pay_types.equals("2")) {
                    tv_offline_collection.setText("发起线下收款");
                    tv_offline_collection.setBackgroundResource(R.drawable.selector_btn_action_rectangle);
                    tv_offline_collection.setTextColor(getResources().getColor(R.color.white));
                }

                // The page becomes visible only after a successful info fetch.
                ll_page.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Rejects any edit that would leave more than decimalDigits characters after the first decimal
     * point.
     */
    private class DecimalDigitsInputFilter implements InputFilter {

        private int decimalDigits;

        public DecimalDigitsInputFilter(int decimalDigits) {
            this.decimalDigits = decimalDigits;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            String dValue = dest.toString();
            // Builds the text as it would look after the edit: the kept prefix, the inserted
            // characters, then the kept suffix.
            String dValue_new = dValue.substring(0, dstart) + source.subSequence(start, end) + dValue.substring(dend);
            // A lone "." is checked as "0.".
            if (dValue_new.equals(".")) {
                dValue_new = "0" + dValue_new;
            }
            if (dValue_new.indexOf(".") != -1) {
                // Example with decimalDigits 2: "12.3" plus "4" gives "12.34"; length 5 minus
                // index 2 is 3, not above 3, so it is kept. Adding "5" gives "12.345"; 6 minus 2
                // is 4, so "" is returned and the keystroke is dropped.
                if ((dValue_new.length() - dValue_new.indexOf(".")) > decimalDigits + 1) {
                    return "";
                }
            }
            // Returning null keeps the input as typed.
            return null;
        }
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
        // Cancels the timer so no more poll or completion messages are posted for this activity.
        stopOrderStatusCheck();
    }

    private void getOrderStatus() {
        new CarTask(this).getOrderStatus(MmApplication.getInstance().getUserManager().getSn(), order_sn, new ResponseCallback<BaseResponse<KcOrderInfoResult>>() {
            @Override
            public void onSuccess(BaseResponse<KcOrderInfoResult> response, int resultCode) {
                KcOrderInfoResult order = response.getResult();
                // The expected status depends on the mode: offline waits for 7 and online for 6.
                // Any other status, or a null result, leaves the next tick to poll again.
                if (currentPayMode == 2) {
                    if (order != null && order.order_status == 7) { //已完成状态，跳转并刷新首页
                        stopOrderStatusCheck();
                        mHandler.sendEmptyMessage(10002);
                    }
                } else if (currentPayMode == 1) {
                    if (order != null && order.order_status == 6) { //已付款状态，跳转并刷新首页
                        stopOrderStatusCheck();
                        mHandler.sendEmptyMessage(10002);
                    }
                }
            }

            // Errors are ignored; the timer keeps polling until its count runs out.
            @Override
            public void onError(ResponseException e, int resultCode) {

            }

            @Override
            public void onStart(int resultCode) {
                showProgressDialog();
            }

            @Override
            public void onFinish(int resultCode) {

            }
        });
    }

    private void startOrderStatusCheck() {
        // Any earlier timer is cancelled first, so a repeated submit never leaves two pollers
        // running.
        stopOrderStatusCheck();
        orderStatusCheckCountdown = 0;
        mTimerOrderStatus = new Timer();
        mTimerTaskOrderStatus = new TimerTask() {

            @Override
            public void run() {
                // After ten polls without the expected status, 10002 is still sent, so the flow
                // ends in the result dialog either way.
                if (orderStatusCheckCountdown >= 10) {
                    mHandler.sendEmptyMessage(10002);
                } else {
                    orderStatusCheckCountdown++;
                    mHandler.sendEmptyMessage(10003);
                }
            }
        };
        // The first tick runs at once, then one runs every second, so the ten-poll limit takes
        // about ten seconds.
        mTimerOrderStatus.scheduleAtFixedRate(mTimerTaskOrderStatus, 0, 1000);
    }

    /**
     * Does nothing when no timer exists. Both fields are set to null so the next start creates new
     * ones.
     */
    private void stopOrderStatusCheck() {
        if (mTimerOrderStatus != null) {
            mTimerOrderStatus.cancel();
            mTimerOrderStatus = null;
        }
        if (mTimerTaskOrderStatus != null) {
            mTimerTaskOrderStatus.cancel();
            mTimerTaskOrderStatus = null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_taxi_confirm_bill;
    }

}
