/*
 * Shows a read-only summary of an intercity payment. initLoad reads the amount, order numbers,
 * payment time, status and type from the launching Intent. It runs each value through a small
 * formatter that puts "--" placeholders in for missing data, then fills the five bound text views.
 * The back button closes both this screen and the QR-code payment screen.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.core.manager.AppManager;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;

public class IntercityPaymentResultActivity extends DefaultActivity {

    public static final String EXTRA_AMOUNT = "extra_amount";
    public static final String EXTRA_ORDER_ID = "extra_order_id";
    public static final String EXTRA_ORDER_SN = "extra_order_sn";
    public static final String EXTRA_PAY_TIME = "extra_pay_time";
    public static final String EXTRA_PAY_STATUS = "extra_pay_status";
    public static final String EXTRA_PAY_TYPE = "extra_pay_type";

    private static final int PAY_STATUS_WAITING = 1;
    private static final int PAY_STATUS_PAID = 2;

    @BindView(R.id.tv_pay_status)
    TextView tvPayStatus;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_pay_method)
    TextView tvPayMethod;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_intercity_payment_result;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        showNavTitleDefault("支付结果");
    }

    @Override
    public void initLoad() {
        String amount = getIntent().getStringExtra(EXTRA_AMOUNT);
        String orderId = getIntent().getStringExtra(EXTRA_ORDER_ID);
        String orderSn = getIntent().getStringExtra(EXTRA_ORDER_SN);
        String payTime = getIntent().getStringExtra(EXTRA_PAY_TIME);
        // A missing status extra defaults to PAY_STATUS_PAID and a missing type extra defaults to
        // 9, so an Intent carrying only the amount renders as a successful payment of type 9.
        int payStatus = getIntent().getIntExtra(EXTRA_PAY_STATUS, PAY_STATUS_PAID);
        int payType = getIntent().getIntExtra(EXTRA_PAY_TYPE, 9);

        tvPayStatus.setText(formatPayStatus(payStatus));
        tvAmount.setText(formatAmount(amount));
        tvPayTime.setText(TextUtils.isEmpty(payTime) ? "--" : payTime);
        tvPayMethod.setText(formatPayType(payType));
        tvOrderId.setText(formatOrderNo(orderSn, orderId));
    }

    @OnClick(R.id.btn_back_task)
    public void onClick(View view) {
        if (view.getId() == R.id.btn_back_task) {
            // The QR-code screen is closed through AppManager before this one finishes, so going
            // back does not return to the payment code.
            AppManager.getAppManager().finishActivity(IntercityPaymentQrCodeActivity.class);
            finishWithAnim();
        }
    }

    /**
     * Adds the currency sign only when it is absent: "12.50" becomes "¥12.50", "¥12.50" is kept as
     * is, and null or empty gives "¥--".
     */
    private String formatAmount(String amount) {
        if (TextUtils.isEmpty(amount)) {
            return "¥--";
        }
        return amount.startsWith("¥") ? amount : "¥" + amount;
    }

    /**
     * The order serial number wins over the order id; when both are null or empty the field shows
     * "--".
     */
    private String formatOrderNo(String orderSn, String orderId) {
        if (!TextUtils.isEmpty(orderSn)) {
            return orderSn;
        }
        if (!TextUtils.isEmpty(orderId)) {
            return orderId;
        }
        return "--";
    }

    /**
     * Only status 1 and 2 get their own labels; any other value falls back to the generic result
     * title.
     */
    private String formatPayStatus(int payStatus) {
        if (payStatus == PAY_STATUS_WAITING) {
            return "待支付";
        }
        if (payStatus == PAY_STATUS_PAID) {
            return "支付成功";
        }
        return "支付结果";
    }

    /**
     * Only codes 8 and 9 have method labels; every other code shows "--".
     */
    private String formatPayType(int payType) {
        if (payType == 8) {
            return "支付宝支付";
        }
        if (payType == 9) {
            return "微信支付";
        }
        return "--";
    }
}
