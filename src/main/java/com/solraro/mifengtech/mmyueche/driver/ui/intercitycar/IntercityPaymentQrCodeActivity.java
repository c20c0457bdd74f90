/*
 * Shows a payment QR code for one intercity order, with WeChat and Alipay tabs, and waits for the
 * passenger to pay. initLoad reads the order id, amount and default pay type from the Intent,
 * loads the codes through InterCityCarServiceTask, and starts two main-thread handler loops: one
 * polls the pay status and one watches the code's expiry time. A paid status from polling, or a
 * valet-pay success result, opens IntercityPaymentResultActivity, and currentTab decides which
 * code is drawn and which pay type is reported. Content views stay hidden until a code load
 * succeeds, and a load error shows a blocking dialog that closes the page.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.core.utils.ResourceUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.common.utils.CommonUtils;
import com.solraro.mifengtech.mmyueche.driver.http.callback.SimpleCallback;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.http.task.InterCityCarServiceTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.response.OrderPayQrCodePayResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.OrderPayQrCodeResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.DialogSingleConfirm;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 城际车扫码收款页
 */
public class IntercityPaymentQrCodeActivity extends DefaultActivity {

    /**
     * Fallback key, read only when EXTRA_ORDER_ID is absent or empty.
     */
    private static final String INTENT_ORDER_ID = "order_id";
    public static final String EXTRA_ORDER_ID = "extra_order_id";
    public static final String EXTRA_AMOUNT = "extra_amount";
    public static final String EXTRA_WECHAT_QR_CONTENT = "extra_wechat_qr_content";
    public static final String EXTRA_ALIPAY_QR_CONTENT = "extra_alipay_qr_content";
    public static final String EXTRA_DEFAULT_PAY_TYPE = "extra_default_pay_type";

    /**
     * Request and result codes are matched together in onActivityResult.
     */
    private static final int REQUEST_VALET_PAY = 1001;
    private static final int RESULT_VALET_PAY_SUCCESS = 200;

    private static final int TAB_WECHAT = 0;
    private static final int TAB_ALIPAY = 1;

    /**
     * The pay_status value polling treats as paid; also sent to the result page when the reported
     * status is null.
     */
    private static final int PAY_STATUS_PAID = 2;
    /**
     * Polling waits 10 seconds before the first query, then 2 seconds after each query finishes,
     * so one query completes before the next is scheduled.
     */
    private static final long PAY_RESULT_FIRST_DELAY = 10_000L;
    private static final long PAY_RESULT_REFRESH_INTERVAL = 2_000L;
    private static final long EXPIRE_COUNTDOWN_INTERVAL = 1_000L;
    private static final String EXPIRE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * Numeric expiry values at or below this are taken as seconds and scaled to milliseconds.
     */
    private static final long TIMESTAMP_MILLIS_THRESHOLD = 1735689600000L; // 2025-01-01 00:00:00 UTC

    private static final int COLOR_SELECTED = Color.parseColor("#5F67EC");
    private static final int COLOR_UNSELECTED = Color.BLACK;

    private String orderId;
    private String amount;

    private String wechatQrContent;
    private String alipayQrContent;
    private String expireTime;
    /**
     * Expiry in epoch milliseconds; 0 before loading and -1 when absent or unreadable, and any
     * value of 0 or less turns the countdown off.
     */
    private long expireTimeMillis;

    private int currentTab = TAB_WECHAT;

    /**
     * Half the tab container's width in pixels; stays 0 until the container has a width, which
     * blocks indicator animation.
     */
    private int singleTabWidth;

    private DialogSingleConfirm loadErrorDialog;

    private final Handler payResultHandler = new Handler(Looper.getMainLooper());
    /**
     * True while the poll loop may run; every poll and reschedule checks it.
     */
    private boolean isPollingPayResult;
    /**
     * Makes the jump to the result page happen at most once, even if later poll answers also
     * report paid.
     */
    private boolean hasEnterPayResult;
    private final Runnable payResultRunnable = new Runnable() {
        @Override
        public void run() {
            queryOrderPayQrCodePayResult();
        }
    };

    /**
     * A separate handler, so stopping the countdown never cancels a pending poll and the reverse.
     */
    private final Handler expireCountdownHandler = new Handler(Looper.getMainLooper());
    private final Runnable expireCountdownRunnable = new Runnable() {
        @Override
        public void run() {
            updateExpireCountdown();
        }
    };

    @BindView(R.id.tv_tab_wechat)
    TextView tvTabWechat;
    @BindView(R.id.tv_tab_alipay)
    TextView tvTabAlipay;
    @BindView(R.id.view_tab_indicator)
    View viewTabIndicator;
    @BindView(R.id.rl_pay_tabs)
    View rlPayTabs;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.tv_pay_badge)
    TextView tvPayBadge;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_expire_time)
    TextView tvExpireTime;
    @BindView(R.id.btn_valet_pay)
    View btnValetPay;

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Content is hidden here and only shown after the first successful code load.
        super.initViews(savedInstanceState);
        showNavTitleDefault("出示二维码");
        hideAllContentViews();
    }

    @Override
    public void initLoad() {
        amount = getIntent().getStringExtra(EXTRA_AMOUNT);
        orderId = getIntent().getStringExtra(EXTRA_ORDER_ID);
        if (TextUtils.isEmpty(orderId)) {
            orderId = getIntent().getStringExtra(INTENT_ORDER_ID);
        }
        // Intent-supplied codes are used only until a server load succeeds and overwrites them.
        wechatQrContent = getIntent().getStringExtra(EXTRA_WECHAT_QR_CONTENT);
        alipayQrContent = getIntent().getStringExtra(EXTRA_ALIPAY_QR_CONTENT);
        // Tab state is set before the order id check, so the tabs are consistent even when loading
        // is skipped.
        initDefaultTab();
        initTabIndicator();
        // Without an order id nothing is loaded or polled, and the content stays hidden.
        if (TextUtils.isEmpty(orderId)) {
            showToast("订单信息异常");
            return;
        }
        loadOrderPayQrCode();
        startPayResultRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_intercity_payment_qrcode;
    }

    @OnClick({R.id.tv_tab_wechat, R.id.tv_tab_alipay, R.id.btn_valet_pay})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_tab_wechat:
                selectTab(TAB_WECHAT);
                break;
            case R.id.tv_tab_alipay:
                selectTab(TAB_ALIPAY);
                break;
            case R.id.btn_valet_pay:
                if (TextUtils.isEmpty(orderId)) {
                    showToast("订单信息异常");
                    return;
                }
                // The valet page gets the order id, the Intent's "classes_sort" value as send
                // time, and an isQRCode flag.
                Intent intent = new Intent(this, ValetOrderPayActivity.class);
                intent.putExtra("order_id_key", orderId);
                intent.putExtra("order_send_time", getIntent().getStringExtra("classes_sort"));
                intent.putExtra("isQRCode", true);
                startActivityWithAnim(intent, false);
                break;
            default:
                break;
        }
    }

    private void startPayResultRefresh() {
        // Cancelling any pending run first keeps a single poll chain alive.
        stopPayResultRefresh();
        isPollingPayResult = true;
        payResultHandler.postDelayed(payResultRunnable, PAY_RESULT_FIRST_DELAY);
    }

    private void stopPayResultRefresh() {
        isPollingPayResult = false;
        payResultHandler.removeCallbacks(payResultRunnable);
    }

    private void scheduleNextPayResultRefresh() {
        payResultHandler.removeCallbacks(payResultRunnable);
        // Returning here without posting is what ends the poll loop.
        if (!isPollingPayResult || hasEnterPayResult || isFinishing()) {
            return;
        }
        payResultHandler.postDelayed(payResultRunnable, PAY_RESULT_REFRESH_INTERVAL);
    }

    private void queryOrderPayQrCodePayResult() {
        // Checked again on each run, because the runnable may fire after polling stopped or the
        // result page opened.
        if (!isPollingPayResult || hasEnterPayResult || TextUtils.isEmpty(orderId) || isFinishing()) {
            return;
        }
        new InterCityCarServiceTask(this).orderPayQrCodePayResult(orderId, new SimpleCallback<BaseResponse<OrderPayQrCodePayResult>>() {
            @Override
            public void onSuccess(BaseResponse<OrderPayQrCodePayResult> result, int statusCode) {
                OrderPayQrCodePayResult data = result == null ? null : result.getResult();
                // pay_status is a boxed value, so the null check must come before the ==
                // comparison to avoid unboxing null.
                if (data != null && data.pay_status != null && data.pay_status == PAY_STATUS_PAID) {
                    enterPayResult(data);
                }
            }

            @Override
            public void onFinish(int statusCode) {
                // Rescheduling happens in onFinish rather than onSuccess, so polling also
                // continues after an unpaid answer.
                scheduleNextPayResultRefresh();
            }
        });
    }

    private void enterPayResult(OrderPayQrCodePayResult result) {
        // A callback arriving off the main thread re-posts this method to the UI thread before it
        // touches views or flags.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            runOnUiThread(() -> enterPayResult(result));
            return;
        }
        if (hasEnterPayResult || isFinishing()) {
            return;
        }
        // Setting the flag before stopping polling makes any answer still in flight return early.
        hasEnterPayResult = true;
        stopPayResultRefresh();
        Intent intent = new Intent(this, IntercityPaymentResultActivity.class);
        intent.putExtra("extra_amount", getPayResultAmount(result));
        // The result page's order id is the server sn when present, otherwise the local order id.
        intent.putExtra("extra_order_id", TextUtils.isEmpty(result.sn) ? orderId : result.sn);
        intent.putExtra("extra_order_sn", result.sn);
        intent.putExtra("extra_pay_status", result.pay_status == null ? PAY_STATUS_PAID : result.pay_status);
        // A null pay_type falls back to the pay type of the tab currently shown.
        intent.putExtra("extra_pay_type", result.pay_type == null ? getCurrentPayType() : result.pay_type);
        intent.putExtra("extra_pay_time", result.pay_datetime);
        startActivityWithAnim(intent, false);
    }

    private String getPayResultAmount(OrderPayQrCodePayResult result) {
        // The server's actual_amount wins; otherwise the amount from the Intent or the last code
        // load is used.
        if (result != null && result.actual_amount != null) {
            return String.valueOf(result.actual_amount);
        }
        return amount;
    }

    /**
     * Runs from initLoad and again when the countdown finds the code expired. On success it
     * replaces both codes and the expiry, updates the amount only when the server sends
     * actual_amount, redraws everything, restarts the countdown and reveals the content.
     */
    private void loadOrderPayQrCode() {
        new InterCityCarServiceTask(this).orderPayQrCode(orderId, new ProgressResponseCallback<BaseResponse<OrderPayQrCodeResult>>() {
            @Override
            public void onSuccess(BaseResponse<OrderPayQrCodeResult> result, int statusCode) {
                OrderPayQrCodeResult data = result == null ? null : result.getResult();
                // Null data only shows a toast; views keep their current state, which on the first
                // load means hidden.
                if (data == null) {
                    showToast("获取收款码失败");
                    return;
                }
                wechatQrContent = data.wx_order_pay;
                alipayQrContent = data.ali_order_pay;
                expireTime = data.expire_time;
                expireTimeMillis = parseExpireTime(expireTime);
                if (data.actual_amount != null) {
                    amount = String.valueOf(data.actual_amount);
                }
                tvAmount.setText(formatAmount(amount));
                refreshExpireTime();

                refreshPayChannel();
                startExpireCountdown();
                showAllContentViews();
            }

            @Override
            public void onError(ResponseException e, int statusCode) {
                super.onError(e, statusCode);
                // The countdown is stopped and the code cleared so no stale code stays on screen
                // behind the error dialog.
                stopExpireCountdown();
                clearQrCode();
                showLoadQrCodeErrorDialog(e);
            }
        });
    }

    private void initDefaultTab() {
        // 8:支付宝扫码支付  9:微信扫码支付
        int defaultPayType = getIntent().getIntExtra(EXTRA_DEFAULT_PAY_TYPE, 9);
        currentTab = defaultPayType == 8 ? TAB_ALIPAY : TAB_WECHAT;
    }

    private void initTabIndicator() {
        // Posting defers the measurement until layout, when widths are known.
        viewTabIndicator.post(() -> {
            View tabContainer = (View) viewTabIndicator.getParent();
            // While the tabs are GONE the container width is 0, so this returns;
            // showAllContentViews calls the method again once the tabs are visible.
            if (tabContainer == null || tabContainer.getWidth() <= 0) {
                return;
            }
            singleTabWidth = tabContainer.getWidth() / 2;
            viewTabIndicator.setTranslationX(calcIndicatorX(currentTab));
        });
    }

    private void selectTab(int tab) {
        // Re-selecting the current tab does nothing, so there is no redraw or animation.
        if (currentTab == tab) {
            return;
        }
        currentTab = tab;
        refreshPayChannel();
        moveIndicator(tab);
    }

    /**
     * Restyles both tabs and the badge for currentTab, then draws that tab's code; an empty code
     * clears the image and hides the badge instead.
     */
    private void refreshPayChannel() {
        boolean isWechat = currentTab == TAB_WECHAT;
        tvTabWechat.setTextColor(isWechat ? COLOR_SELECTED : COLOR_UNSELECTED);
        tvTabAlipay.setTextColor(isWechat ? COLOR_UNSELECTED : COLOR_SELECTED);
        tvTabWechat.setTypeface(isWechat ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        tvTabAlipay.setTypeface(isWechat ? Typeface.DEFAULT : Typeface.DEFAULT_BOLD);
        tvPayBadge.setText(isWechat ? "✓" : "支");
        tvPayBadge.setBackgroundResource(isWechat ? R.drawable.oval_intercity_wechat : R.drawable.oval_intercity_alipay);

        String qrContent = isWechat ? wechatQrContent : alipayQrContent;
        if (TextUtils.isEmpty(qrContent)) {
            clearQrCode();
            return;
        }
        tvPayBadge.setVisibility(View.VISIBLE);
        ivQrcode.setImageDrawable(createQRCodeDrawable(qrContent));
    }

    private void refreshExpireTime() {
        if (TextUtils.isEmpty(expireTime)) {
            tvExpireTime.setVisibility(View.GONE);
            return;
        }
        tvExpireTime.setVisibility(View.VISIBLE);
        String displayExpireTime = expireTime;
        // A parsed expiry is reformatted; an unparsable one is shown as the raw server string.
        if (expireTimeMillis > 0) {
            displayExpireTime = formatExpireTime(expireTimeMillis);
        }
        tvExpireTime.setText("有效期至：" + displayExpireTime);
    }

    /**
     * Accepts either a numeric timestamp or text in EXPIRE_TIME_FORMAT and returns -1 for empty or
     * unreadable input. Example: "1700000000" is at or below the threshold, so it becomes
     * 1700000000000 ms.
     */
    private long parseExpireTime(String expireTime) {
        if (TextUtils.isEmpty(expireTime)) {
            return -1;
        }
        String value = expireTime.trim();
        try {
            long timestamp = Long.parseLong(value);
            return timestamp <= TIMESTAMP_MILLIS_THRESHOLD ? timestamp * 1000 : timestamp;
        } catch (NumberFormatException ignored) {
        }
        // Text is read in the device's default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat(EXPIRE_TIME_FORMAT, Locale.getDefault());
        try {
            Date date = format.parse(value);
            return date == null ? -1 : date.getTime();
        } catch (ParseException ignored) {
            return -1;
        }
    }

    private String formatExpireTime(long timeMillis) {
        SimpleDateFormat format = new SimpleDateFormat(EXPIRE_TIME_FORMAT, Locale.getDefault());
        return format.format(new Date(timeMillis));
    }

    private void startExpireCountdown() {
        // Clearing a pending tick first keeps one countdown chain, then the expiry is checked at
        // once.
        stopExpireCountdown();
        updateExpireCountdown();
    }

    private void stopExpireCountdown() {
        expireCountdownHandler.removeCallbacks(expireCountdownRunnable);
    }

    /**
     * Only checks for expiry each second; the expiry label is not rewritten on every tick.
     */
    private void updateExpireCountdown() {
        if (isFinishing() || expireTimeMillis <= 0) {
            return;
        }
        long leftTime = expireTimeMillis - System.currentTimeMillis();
        // On expiry the loop is not reposted; a successful reload restarts it through
        // startExpireCountdown.
        if (leftTime <= 0) {
            tvExpireTime.setText("二维码已过期，正在刷新...");
            loadOrderPayQrCode();
            return;
        }
        expireCountdownHandler.postDelayed(expireCountdownRunnable, EXPIRE_COUNTDOWN_INTERVAL);
    }

    private void clearQrCode() {
        ivQrcode.setImageDrawable(null);
        tvPayBadge.setVisibility(View.GONE);
    }

    private void moveIndicator(int tab) {
        // Skipped until singleTabWidth is known, so a tap before layout changes the tab without
        // moving the indicator.
        if (viewTabIndicator == null || singleTabWidth <= 0) {
            return;
        }

        ObjectAnimator animator = ObjectAnimator.ofFloat(viewTabIndicator, "translationX", viewTabIndicator.getTranslationX(), calcIndicatorX(tab));
        animator.setDuration(200);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
    }

    /**
     * Centres the indicator within its tab. Example: a 600 px container gives singleTabWidth 300,
     * and a 60 px indicator on tab 1 gets 300 + (300 - 60) / 2 = 420.
     */
    private float calcIndicatorX(int tab) {
        int indicatorWidth = viewTabIndicator.getWidth();
        return tab * singleTabWidth + (singleTabWidth - indicatorWidth) / 2f;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match; any other result is ignored.
        if (requestCode == REQUEST_VALET_PAY && resultCode == RESULT_VALET_PAY_SUCCESS) {
            startPaymentResultActivity();
        }
    }

    /**
     * Unlike enterPayResult, this sends only the local amount, order id and tab pay type, with no
     * sn, status or pay time.
     */
    private void startPaymentResultActivity() {
        Intent intent = new Intent(this, IntercityPaymentResultActivity.class);
        intent.putExtra("extra_amount", amount);
        intent.putExtra("extra_order_id", orderId);
        intent.putExtra("extra_pay_type", getCurrentPayType());
        startActivityWithAnim(intent, false);
    }

    @Override
    protected void onDestroy() {
        // Removing the pending runnables keeps them from firing against the destroyed activity.
        stopPayResultRefresh();
        stopExpireCountdown();
        dismissLoadErrorDialog();
        super.onDestroy();
    }

    /**
     * 当前展示的支付方式
     */
    private int getCurrentPayType() {
        // Uses the same codes as initDefaultTab: 9 for WeChat and 8 for Alipay.
        return currentTab == TAB_WECHAT ? 9 : 8;
    }

    private Drawable createQRCodeDrawable(String content) {
        // The code bitmap is a square 235 dp on each side, converted to pixels for this device.
        int size = ResourceUtils.dipToPx(this, 235F);
        Bitmap bitmap = CommonUtils.createBarcode(content, size, size);
        return new BitmapDrawable(getResources(), bitmap);
    }

    private String formatAmount(String amount) {
        // Example: "12.5" becomes "¥12.5", a value already starting with ¥ is kept, and an empty
        // amount shows "¥--".
        if (TextUtils.isEmpty(amount)) {
            return "¥--";
        }
        if (amount.startsWith("¥")) {
            return amount;
        }
        return "¥" + amount;
    }

    private void showLoadQrCodeErrorDialog(ResponseException e) {
        if (isFinishing()) {
            return;
        }
        // Any earlier dialog is dismissed first so only one is ever held in loadErrorDialog.
        dismissLoadErrorDialog();
        loadErrorDialog = new DialogSingleConfirm(this);
        loadErrorDialog.setContent(getErrorMessage(e));
        // The dialog cannot be cancelled by back or an outside touch, so confirm, which closes the
        // page, is the only way out.
        loadErrorDialog.setCancelable(false);
        loadErrorDialog.setCanceledOnTouchOutside(false);
        loadErrorDialog.setDialogConfirmCallback(new DialogSingleConfirm.DialogConfirmCallback() {
            @Override
            public void confirm() {
                finishActivity();
            }
        });
        loadErrorDialog.show();
    }

    private void dismissLoadErrorDialog() {
        if (loadErrorDialog != null && loadErrorDialog.isShowing()) {
            loadErrorDialog.dismiss();
        }
        // The reference is cleared even when the dialog was not showing.
        loadErrorDialog = null;
    }

    private String getErrorMessage(ResponseException e) {
        if (e == null) {
            return "获取收款码失败";
        }
        // Falls back from the server result message to the exception message, then to a fixed
        // text.
        String message = e.getResult_msg();
        if (TextUtils.isEmpty(message)) {
            message = e.getMessage();
        }
        return TextUtils.isEmpty(message) ? "获取收款码失败" : message;
    }

    private void hideAllContentViews() {
        rlPayTabs.setVisibility(View.GONE);
        tvAmount.setVisibility(View.GONE);
        ivQrcode.setVisibility(View.GONE);
        tvPayBadge.setVisibility(View.GONE);
        tvExpireTime.setVisibility(View.GONE);
        btnValetPay.setVisibility(View.GONE);
    }

    /**
     * The badge and expiry label are not shown here; refreshPayChannel and refreshExpireTime set
     * their visibility.
     */
    private void showAllContentViews() {
        rlPayTabs.setVisibility(View.VISIBLE);
        tvAmount.setVisibility(View.VISIBLE);
        ivQrcode.setVisibility(View.VISIBLE);
        btnValetPay.setVisibility(View.VISIBLE);
        // Re-measures the indicator now that the tab container is visible and can have a width.
        initTabIndicator();
    }
}
