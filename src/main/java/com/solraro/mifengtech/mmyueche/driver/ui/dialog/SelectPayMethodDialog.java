/*
 * Lets the user pick a payment channel for a service bill and starts payment of that bill. The
 * constructor fixes the initial channel code and the bill serial, and initLoad hooks the PayLayout
 * so later picks change the code. Submit dismisses the dialog and posts the user's sn, the bill
 * serial and the code through KcActivityTask. The response's detail string goes to the WeChat path
 * when the code is 9 and to Alipay otherwise. Each outcome, including request errors and an empty
 * result, ends in the PayCallback if one is set.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.core.utils.CmLog;
import com.common.core.utils.JsonUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.common.utils.PayLayout;
import com.solraro.mifengtech.mmyueche.driver.http.callback.ResponseCallback;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.http.task.KcActivityTask;
import com.solraro.mifengtech.mmyueche.driver.manager.PaymentHelper;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.response.OrderPayResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultDialog;

public class SelectPayMethodDialog extends DefaultDialog {

    /**
     * Held for the payment calls. The Alipay path casts it to Activity, so it must be one whenever
     * the code is not 9.
     */
    private Context mContent;
    @BindView(R.id.cv_select_pay_method_close)
    ImageView mCloseCv;
    @BindView(R.id.btn_select_pay_method_submit)
    Button mSubmitBtn;
    @BindView(R.id.layout_select_pay_method_select_layout)
    PayLayout mPayMethodSelectLayout;

    // 8: Alipay, 9: WeChat
    private int mBusinessType = 8;
    private PayCallback mPayCallback;
    private String bill_sn;

    public SelectPayMethodDialog(Context context, int payType, String bill_sn) {
        super(context);
        mContent = context;
        mBusinessType = payType;
        this.bill_sn = bill_sn;
    }

    @Override protected void initLoad() {
        // initLoad must run after binding, since mPayMethodSelectLayout is dereferenced here.
        mPayMethodSelectLayout.setSelectedCallback(new PayLayout.SelectedCallback() {
            @Override public void selectedPayType(String type) {
                CmLog.e("日志", type);
                // The WeChat label sets code 9 and the Alipay label sets code 8. Any other label
                // keeps the current code.
                if ("微信支付".equals(type)) {
                    mBusinessType = 9;
                } else if ("支付宝支付".equals(type)) {
                    mBusinessType = 8;
                }
            }
        });
    }

    @OnClick({R.id.btn_select_pay_method_submit, R.id.cv_select_pay_method_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_select_pay_method_submit:
                // The dialog is dismissed before the request starts, but results still reach the
                // caller through mPayCallback, which the dialog keeps.
                dismiss();
                payServiceAmountBill();
                break;
            case R.id.cv_select_pay_method_close:
                dismiss();
                break;
        }
    }

    private void payServiceAmountBill() {
        // Progress is shown in onStart and hidden in onFinish. onSuccess also hides it, so it is
        // closed before the payment UI appears.
        new KcActivityTask(this).payServiceAmountBill(MmApplication.getInstance().getUserManager().getSn(),
                bill_sn, mBusinessType, new ResponseCallback<BaseResponse<OrderPayResult>>() {
                    @Override public void onSuccess(BaseResponse<OrderPayResult> response, int code) {
                        dismissProgressDialog();
                        OrderPayResult entity = response.getResult();
                        // A response with no result is reported as a failure with a fixed message.
                        if (entity == null) {
                            if (mPayCallback != null) {
                                mPayCallback.onPayFail("支付失败!");
                            }
                            return;
                        }

                        // The branch reads the code at response time, so any value other than 9,
                        // not only 8, takes the Alipay path.
                        if (mBusinessType == 9) {
                            OrderPayResult.Package pack =
                                    JsonUtils.jsonToObject(entity.detail, OrderPayResult.Package.class);
                            if (pack == null) {
                                if (mPayCallback != null) {
                                    mPayCallback.onPayFail("支付失败!");
                                }
                                return;
                            }
                            // The result of the WeChat call is only reported through the callback.
                            // Success carries no message, and failure passes errMsg.
                            PaymentHelper.weixinPay(mContent, pack, "9", new PaymentHelper.OnWeixinCallback() {
                                @Override public void onWeixinSuccess(String message) {
                                    if (mPayCallback != null) {
                                        mPayCallback.onPaySuccess();
                                    }
                                }

                                @Override public void onWeixinFail(String cmd, int errCode, String errMsg) {
                                    if (mPayCallback != null) {
                                        mPayCallback.onPayFail(errMsg);
                                    }
                                }
                            });
                        } else {
                            // For Alipay, detail is passed on as it is, and the failure reason
                            // handed to the caller is the memo.
                            PaymentHelper.alipay((Activity) mContent, response.getResult().detail, "8",
                                    new PaymentHelper.OnAlipayCallback() {
                                        @Override public void onAlipaySuccess(String message) {
                                            if (mPayCallback != null) {
                                                mPayCallback.onPaySuccess();
                                            }
                                        }

                                        @Override
                                        public void onAlipayFail(String resultStatus, String result, String memo) {
                                            if (mPayCallback != null) {
                                                mPayCallback.onPayFail(memo);
                                            }
                                        }
                                    });
                        }
                    }

                    @Override public void onStart(int code) {
                        showProgressDialog();
                    }

                    @Override public void onFinish(int code) {
                        dismissProgressDialog();
                    }

                    // Request errors pass the server's result message to the caller.
                    @Override public void onError(ResponseException e, int code) {
                        if (mPayCallback != null) {
                            mPayCallback.onPayFail(e.getResult_msg());
                        }
                    }
                });
    }

    /**
     * Optional. With no callback set, every outcome is silently dropped.
     */
    public void setmPayCallback(PayCallback payCallback) {
        this.mPayCallback = payCallback;
    }

    @Override protected int getLayoutId() {
        return R.layout.dialog_select_pay_method;
    }

    /**
     * Receives the final payment outcome. Exactly one method fires per submit path that reaches a
     * result.
     */
    public interface PayCallback {

        void onPaySuccess();

        void onPayFail(String msg);
    }
}
