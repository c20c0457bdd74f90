/*
 * Payment screen for an existing order. It reads the order id from the launching intent, fetches
 * the order to fill in the route, send time and amount, and then requests payment with the chosen
 * method. A successful server reply is handed to the Alipay or WeChat flow in PaymentHelper
 * depending on payType. Those flows report success through the handler message WHAT_PAY_SUCCESS,
 * which shows a toast, optionally sets result 200 and closes the screen. The pay button is
 * disabled for the duration of each pay request and re-enabled when the request finishes.
 */
package com.solraro.mifengtech.mmyueche.driver.tcubus;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.core.utils.DeviceInfo;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.common.utils.Utils;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.http.task.TcuBusServiceTask;
import com.solraro.mifengtech.mmyueche.driver.manager.PaymentHelper;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.OrderPayParam;
import com.solraro.mifengtech.mmyueche.driver.model.response.OrderInfoResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.OrderPayResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;

public class DriverCreateOrderPayActivity extends DefaultActivity {
    /**
     * 订单id  跳转时必传
     */
    public static final String ORDER_ID_KEY = "order_id_key";
    /**
     * Declared as an extra key but not read anywhere in this activity.
     */
    public static final String ORDER_SENDTIME = "order_send_time";
    /**
     * 支付成功后是否返回      true时返回200
     */
    public static final String RETURN_SUCCESS_TAG = "return_success_tag";
    @BindView(R.id.ll_page)
    LinearLayout ll_page;
    @BindView(R.id.tv_start_area_name)
    TextView tv_start_area_name;
    @BindView(R.id.tv_arrive_area_name)
    TextView tv_arrive_area_name;
    @BindView(R.id.tv_send_time)
    TextView tv_send_time;
    @BindView(R.id.tv_line_type)
    TextView tv_line_type;
    @BindView(R.id.tv_totalprice)
    TextView tv_totalprice;
    @BindView(R.id.btn_pay)
    Button btn_pay;
    @BindView(R.id.iv_alipay_selected)
    ImageView iv_alipay_selected;
    @BindView(R.id.iv_wx_selected)
    ImageView iv_wx_selected;
    @BindView(R.id.rl_wx)
    RelativeLayout rl_wx;

    /**
     * Read from ORDER_ID_KEY in initLoad. Both the info request and the pay request send it.
     */
    private String order_id;
    /**
     * Taken from the literal extra key "dt_id" rather than a constant, and passed through
     * unchanged to the pay request.
     */
    private String dt_id;
    /**
     * Changed only by the method rows in onClick. It starts at 8, so paying without tapping a
     * method sends 8 and takes the Alipay path.
     */
    private int payType = 8;//8:支付宝 9:微信

    /**
     * Copied from RETURN_SUCCESS_TAG. It decides whether handleMessage sets result code 200 before
     * closing.
     */
    public boolean returnSuccessTag = false;
    /**
     * When false, rl_wx is hidden, so the row that sets payType to 9 cannot be tapped.
     */
    private boolean isOpenWeChatPay = false;//是否开启微信支付

    @Override
    public int getLayoutId() {
        return R.layout.activity_valetorder_pay;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        showNavTitleDefault("支付");
    }

    @Override
    public void initLoad() {
        order_id = getIntent().getStringExtra(ORDER_ID_KEY);
        dt_id = getIntent().getStringExtra("dt_id");
        returnSuccessTag = getIntent().getBooleanExtra(RETURN_SUCCESS_TAG, false);
        // A null or empty order id would make both requests meaningless, so the screen is
        // finished.
        if (order_id == null || "".equals(order_id)) {
            finishActivity();
        }
        isOpenWeChatPay = getIntent().getBooleanExtra("isOpenWeChatPay", false);
        if (isOpenWeChatPay) {
            rl_wx.setVisibility(View.VISIBLE);
        } else {
            rl_wx.setVisibility(View.GONE);
        }
        // The page content is filled in only when this request succeeds. See initPage.
        httpGetOrderInfo();
    }

    @OnClick({R.id.btn_pay, R.id.rv_alipay, R.id.rl_wx})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_pay:
                // The pay request is sent only when Utils.isFastClick() returns true. The button
                // is disabled so it cannot start a second request until onFinish re-enables it.
                if (Utils.isFastClick()) {
                    btn_pay.setEnabled(false);
                    httpOrderPay();
                }
                break;
            // Each method row swaps the two check images and records its code, so exactly one
            // method shows as chosen.
            case R.id.rv_alipay:
                iv_alipay_selected.setImageResource(R.mipmap.btn_pay_choose);
                iv_wx_selected.setImageResource(R.mipmap.btn_pay_unchoose);
                payType = 8;
                break;
            case R.id.rl_wx:
                iv_wx_selected.setImageResource(R.mipmap.btn_pay_choose);
                iv_alipay_selected.setImageResource(R.mipmap.btn_pay_unchoose);
                payType = 9;
                break;
            default:
                break;
        }
    }

    /**
     * Fills the header from the fetched order and then reveals ll_page, which is shown only here.
     */
    private void initPage(OrderInfoResult orderinfo) {
        tv_start_area_name.setText(orderinfo.start_area_name);
        tv_arrive_area_name.setText(orderinfo.arrive_area_name);

        // Joins the date and time, skipping whichever is empty. Date D with time T gives "D T". An
        // empty date with time T gives "T". If both are empty, the send-time line is hidden.
        String time = null;
        if (!TextUtils.isEmpty(orderinfo.send_date)) {
            time = orderinfo.send_date;
        }
        if (!TextUtils.isEmpty(orderinfo.send_time)) {
            time = time == null ? orderinfo.send_time : time + " " + orderinfo.send_time;
        }
        if (!TextUtils.isEmpty(time)) {
            tv_send_time.setText("发车时间：" + time);
            tv_send_time.setVisibility(View.VISIBLE);
        } else {
            tv_send_time.setVisibility(View.GONE);
        }
        // The same actual_amount appears in the total and on the button label. It is concatenated
        // as received, with no formatting.
        tv_totalprice.setText("¥" + orderinfo.actual_amount);
        btn_pay.setText("确认支付¥" + orderinfo.actual_amount);

        ll_page.setVisibility(View.VISIBLE);
    }

    /**
     * Code used by both payment callbacks and matched in handleMessage. Its value is the same 200
     * that is passed to setResult.
     */
    private final int WHAT_PAY_SUCCESS = 200;

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Success handling runs here rather than inside the payment callbacks. The callbacks only
        // send this message to mHandler.
        if (msg.what == WHAT_PAY_SUCCESS) {
            showToast("支付成功!");
            if (returnSuccessTag) {
                // Result code 200 is set only when the caller asked for it through
                // RETURN_SUCCESS_TAG. Otherwise the result is left unchanged.
                setResult(200);
            }
            finishWithAnim();
        }
    }

    private void httpGetOrderInfo() {
        TcuBusServiceTask serviceTask = new TcuBusServiceTask(this);
        serviceTask.driver_order_info(getUserManager().getDriverId(), order_id,
                new ProgressResponseCallback<BaseResponse<OrderInfoResult>>() {
                    @Override
                    public void onSuccess(BaseResponse<OrderInfoResult> response, int flag) {
                        // A missing response or result leaves the page unfilled, and no message is
                        // shown here.
                        if (response != null && response.getResult() != null) {
                            initPage(response.getResult());
                        }
                    }
                });
    }

    /**
     * Builds the pay request from the driver id, order, dt_id, the selected payType and the device
     * IP. On a successful reply, it starts the matching third-party payment.
     */
    private void httpOrderPay() {
        OrderPayParam param = new OrderPayParam();
        param.driver_id = getUserManager().getDriverId();
        param.order_id = order_id;
        param.dt_id = dt_id;
        param.pay_type = payType;
        param.ip = DeviceInfo.getIp(this);
        TcuBusServiceTask serviceTask = new TcuBusServiceTask(this);
        serviceTask.driver_order_pay(param,
                new ProgressResponseCallback<BaseResponse<OrderPayResult>>() {
                    @Override
                    public void onSuccess(BaseResponse<OrderPayResult> response, int flag) {
                        if (response != null && response.getResult() != null) {
                            OrderPayResult result = response.getResult();
                            // Stamps the locally chosen type onto the result, whatever the server
                            // returned.
                            result.setPay_type(payType);
                            // Alipay takes result.detail. WeChat takes result.packageBag. The type
                            // code is passed as a string.
                            if (8 == payType) {//支付宝
                                PaymentHelper.alipay(DriverCreateOrderPayActivity.this, result.detail, "8", new PaymentHelper.OnAlipayCallback() {
                                    @Override
                                    public void onAlipaySuccess(String flag) {
                                        // Success is posted to mHandler so that handleMessage
                                        // performs the toast, the result and the close.
                                        mHandler.sendEmptyMessage(WHAT_PAY_SUCCESS);
                                    }

                                    @Override
                                    public void onAlipayFail(String resultStatus, String resultInfo, String message) {
                                        // A failed or cancelled payment only shows the message.
                                        // The screen stays open, so the user can pay again.
                                        showToast(message);
                                    }
                                });
                            } else if (9 == payType) {//微信
                                // A payType other than 8 or 9 matches neither branch, and then the
                                // reply is ignored.
                                PaymentHelper.weixinPay(DriverCreateOrderPayActivity.this, result.packageBag, "9", new PaymentHelper.OnWeixinCallback() {
                                    @Override
                                    public void onWeixinSuccess(String flag) {
                                        mHandler.sendEmptyMessage(WHAT_PAY_SUCCESS);
                                    }

                                    @Override
                                    public void onWeixinFail(String flag, int code, String message) {
                                        showToast(message);
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onError(ResponseException exception, int flag) {
                        // Adds nothing beyond the base callback's error handling.
                        super.onError(exception, flag);
                    }

                    @Override
                    public void onFinish(int flag) {
                        // Re-enables the button that onClick disabled. Without this, the user
                        // could not retry after a failed request.
                        super.onFinish(flag);
                        btn_pay.setEnabled(true);
                    }
                });
    }

}
