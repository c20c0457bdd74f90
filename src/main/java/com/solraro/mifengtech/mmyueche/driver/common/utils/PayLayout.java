/*
 * Acts as a two-option payment-method picker, inflating custom_pay_layout into itself once the
 * view has been inflated from XML. The selected state of two ImageViews marks the choice, and each
 * tap on an option row moves the selection and passes a display name to the SelectedCallback. The
 * wx row starts hidden and the zfb row starts selected. goPay sends an order payment result to
 * PaymentHelper according to a method code and reports the outcome through PayCallback.
 */
package com.solraro.mifengtech.mmyueche.driver.common.utils;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.manager.PaymentHelper;
import com.solraro.mifengtech.mmyueche.driver.model.response.OrderPayResult;

public class PayLayout extends LinearLayout {

    private LinearLayout mWxLayout;
    private LinearLayout mZfbLayout;


    private ImageView mWxIv;
    private ImageView mZfbIv;

    public static final int PAY_BUSINESS_TYPE_INTER_CITY_CAR = 0;//城际约车
    public static final int PAY_BUSINESS_TYPE_TICKET = 1;//车票

    public PayLayout(Context context) {
        super(context);
    }

    public PayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public PayLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    private SelectedCallback selectedCallback;


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Inflated with a null parent, so the root's own layout params are not used and addView
        // fills this view with MATCH_PARENT instead.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.custom_pay_layout, null);
        addView(view, new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        mWxLayout = view.findViewById(R.id.layout_custom_pay_method_wx);
        mZfbLayout = view.findViewById(R.id.layout_custom_pay_method_zfb);
        mWxIv = view.findViewById(R.id.iv_custom_pay_method_wx);
        // Hidden from the start, so only the zfb row can be tapped unless its visibility is
        // changed.
        mWxLayout.setVisibility(GONE);
        mZfbIv = view.findViewById(R.id.iv_custom_pay_method_zfb);
        // Sets the default choice without calling selectedCallback, so the callback hears only
        // about taps.
        mZfbIv.setSelected(true);

        // Each tap sets one icon and clears the other, and tapping the already-selected row calls
        // the callback again; the callback receives a fixed display string, not a method code.
        mWxLayout.setOnClickListener(v -> {
            mWxIv.setSelected(true);
            mZfbIv.setSelected(false);
            if (selectedCallback != null) {
                selectedCallback.selectedPayType("微信支付");
            }
        });

        mZfbLayout.setOnClickListener(v -> {
            mZfbIv.setSelected(true);
            mWxIv.setSelected(false);
            if (selectedCallback != null) {
                selectedCallback.selectedPayType("支付宝支付");
            }
        });
    }

    public void setSelectedCallback(SelectedCallback selectedCallback) {
        this.selectedCallback = selectedCallback;
    }

    public interface SelectedCallback {
        void selectedPayType(String name);
    }

    /**
     * goPay reports outcomes through onPaySuccess and onPayFail.
     */
    public interface PayCallback {
        void onPaySuccess();

        void onPayFail(String msg);

        void onStartRequest();

        void onFinishRequest();

        void onErrorRequest(ResponseException e, int responseCode);
    }

    /**
     * @param payMethod 8: 支付宝支付 9: 微信支付
     */
    private void goPay(Activity activity, int payMethod, OrderPayResult result, final PayCallback callback) {
        // Code 8 passes result.detail to PaymentHelper.alipay, code 9 passes result.packageBag to
        // PaymentHelper.weixinPay, and any other value goes straight to onPayFail. Every path
        // checks callback for null, so with a null callback the outcome is dropped.
        if (8 == payMethod) {
            PaymentHelper.alipay(activity,
                    result.detail, "", new PaymentHelper.OnAlipayCallback() {
                        @Override
                        public void onAlipaySuccess(String productId) {
                            if (callback != null) {
                                callback.onPaySuccess();
                            }
                        }

                        @Override
                        public void onAlipayFail(String productId, String resultCode, String errMsg) {
                            if (callback != null) {
                                callback.onPayFail(errMsg);
                            }
                        }
                    });

        }
        else if (9 == payMethod) {
            PaymentHelper.weixinPay(activity,
                    result.packageBag, "", new PaymentHelper.OnWeixinCallback() {
                        @Override
                        public void onWeixinSuccess(String productId) {
                            if (callback != null) {
                                callback.onPaySuccess();
                            }
                        }

                        @Override
                        public void onWeixinFail(String productId, int errCode, String errMsg) {
                            if (callback != null) {
                                // Two error codes get fixed messages in place of errMsg; every
                                // other code passes errMsg through unchanged.
                                if(errCode == -2005){
                                    callback.onPayFail("重复支付");
                                 } else if(errCode == -2006){
                                     callback.onPayFail("未安装官网支持支付的微信");
                                 } else{
                                     callback.onPayFail(errMsg);
                                 }
                             }
                        }
                    });
        }
        else {
            if (callback != null) {
                callback.onPayFail("无效支付方式!");
            }
        }
    }
}
