/*
 * Shows one intercity order's route, send time and amount, then pays for it. initLoad reads the
 * order id and a result flag from the intent and requests the order, which initPage fills in and
 * then reveals. onClick keeps the chosen channel in payType (8 or 9). The pay button sends an
 * order-pay request, and its response goes to PaymentHelper.alipay or PaymentHelper.weixinPay. A
 * success from either callback is posted as WHAT_PAY_SUCCESS, and handleMessage then reports the
 * success and finishes the activity.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.core.manager.AppManager;
import com.common.core.utils.DeviceInfo;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.common.utils.Utils;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.http.task.InterCityCarServiceTask;
import com.solraro.mifengtech.mmyueche.driver.manager.PaymentHelper;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.OrderPayParam;
import com.solraro.mifengtech.mmyueche.driver.model.response.OrderInfoResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.OrderPayResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;

public class ValetOrderPayActivity extends DefaultActivity {
    /**
     * ORDER_ID_KEY and RETURN_SUCCESS_TAG are the extras read in initLoad; callers must put values
     * under these exact keys.
     */
    public static final String ORDER_ID_KEY="order_id_key";
    public static final String RETURN_SUCCESS_TAG="return_success_tag";
    public static final String ORDER_SENDTIME="order_send_time";
    @BindView(R.id.tv_start_area_name)
    TextView tv_start_area_name;
    @BindView(R.id.tv_arrive_area_name)
    TextView tv_arrive_area_name;
    @BindView(R.id.tv_send_time)
    TextView tv_send_time;
    @BindView(R.id.tv_totalprice)
    TextView tv_totalprice;
    @BindView(R.id.btn_pay)
    Button btn_pay;
    @BindView(R.id.iv_wx_selected)
    ImageView iv_wx_selected;
    @BindView(R.id.iv_alipay_selected)
    ImageView iv_alipay_selected;
    @BindView(R.id.ll_page)
    LinearLayout ll_page;
    @BindView(R.id.tv_line_type)
    TextView tv_line_type;

    private String order_id;
    /**
     * 8 selects the alipay path and 9 the weixinPay path, and the value is also sent as pay_type.
     * Starting at 8 means paying without touching either row uses the alipay path.
     */
    private int payType = 8;
    /**
     * When true, a successful payment sets result code 200 before the activity finishes.
     */
    public boolean returnSuccessTag=false;
    /**
     * Message code posted by both payment success callbacks and matched in handleMessage.
     */
    private final int WHAT_PAY_SUCCESS = 200;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        showNavTitleDefault("支付");
    }

    @Override
    public void initLoad() {
        // order_id may be absent from the intent; the next line ends the activity when it is null
        // or empty.
        order_id=getIntent().getStringExtra(ORDER_ID_KEY);
        returnSuccessTag=getIntent().getBooleanExtra(RETURN_SUCCESS_TAG,false);
        if(order_id==null||"".equals(order_id)) finishActivity();
        httpGetOrderInfo();
    }

    @OnClick({R.id.rv_alipay,R.id.rl_wx,R.id.btn_pay})
    public void onClick(View view){
        switch (view.getId()){
            // Both icons and payType change together, so the selected row always matches the
            // channel sent with the order.
            case R.id.rv_alipay:
                iv_alipay_selected.setImageResource(R.mipmap.btn_pay_choose);
                iv_wx_selected.setImageResource(R.mipmap.btn_pay_unchoose);
                payType=8;
                break;
            case R.id.rl_wx:
                iv_wx_selected.setImageResource(R.mipmap.btn_pay_choose);
                iv_alipay_selected.setImageResource(R.mipmap.btn_pay_unchoose);
                payType=9;
                break;
            case R.id.btn_pay:
                // The request starts only when Utils.isFastClick() returns true. The button is
                // disabled at once and stays so until onFinish of the pay request enables it, so a
                // second tap cannot start another request in the meantime.
                if (Utils.isFastClick()) {
                    btn_pay.setEnabled(false);
                    httpOrderPay();
                }
                break;
        }
    }

    private void initPage(OrderInfoResult orderInfoResult) {
        // address_info may be null, and then both area names keep whatever text they already had.
        if(orderInfoResult.address_info!=null){
            tv_start_area_name.setText(orderInfoResult.address_info.start_area_name);
            tv_arrive_area_name.setText(orderInfoResult.address_info.arrive_area_name);
        }
        // classes_type is null-checked before the comparison unboxes it. Value 2 shows a fixed
        // label in place of send_time.
        if(orderInfoResult.classes_type!=null&&orderInfoResult.classes_type==2){
            tv_send_time.setText("滚动发车");
        }else {
            tv_send_time.setText(orderInfoResult.send_time);
        }
        // amount is appended as it comes after the currency sign, so an amount of 35.5 displays as
        // ¥35.5 here and on the button.
        tv_totalprice.setText("¥" + orderInfoResult.amount);
        btn_pay.setText("确认支付¥" + orderInfoResult.amount);
        // The page is made visible only here, after the order data has been filled in.
        ll_page.setVisibility(View.VISIBLE);
    }


    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == WHAT_PAY_SUCCESS) {
            showToast("支付成功!");
            if(returnSuccessTag){
                // 200 is a plain result code, not RESULT_OK, so the calling activity must check
                // for 200 itself.
                setResult(200);
            }
            // isQRCode is read from the intent each time. When it is true,
            // IntercityPaymentQrCodeActivity is also closed through AppManager before this
            // activity finishes.
            if(getIntent().getBooleanExtra("isQRCode",false)){
                AppManager.getAppManager().finishActivity(IntercityPaymentQrCodeActivity.class);
            }
            finishWithAnim();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_valetorder_pay;
    }

    /**
     * get order details
     */
    private void httpGetOrderInfo() {
        new InterCityCarServiceTask(this).getOrderInfo(order_id, new ProgressResponseCallback<BaseResponse<OrderInfoResult>>() {
            @Override
            public void onSuccess(BaseResponse<OrderInfoResult> response, int id) {
                // A null response or result leaves the fields unfilled and ll_page not shown.
                if (response != null && response.getResult() != null) {
                    initPage(response.getResult());
                }
            }
        });
    }

    /**
     * pay
     */
    private void httpOrderPay() {
        OrderPayParam orderPayParam =new OrderPayParam();
        orderPayParam.order_id=order_id;
        orderPayParam.pay_type=payType;
        // Sends the order id, the payType selected at tap time, and the device IP.
        orderPayParam.ip = DeviceInfo.getIp(ValetOrderPayActivity.this);
        new InterCityCarServiceTask(this).orderPay(orderPayParam, new ProgressResponseCallback<BaseResponse<OrderPayResult>>() {
            @Override
            public void onSuccess(BaseResponse<OrderPayResult> response, int id) {
                if (response != null && response.getResult() != null) {
                    // The response carries channel data: detail is passed to alipay and packageBag
                    // to weixinPay, and the string argument repeats payType.
                    if(8 == payType){
                        PaymentHelper.alipay(ValetOrderPayActivity.this, response.getResult().detail, "8",new PaymentHelper.OnAlipayCallback() {
                            @Override
                            public void onAlipaySuccess(String result) {
                                // Posts to mHandler instead of finishing here, so success is
                                // handled only in handleMessage.
                                mHandler.sendEmptyMessage(WHAT_PAY_SUCCESS);
                            }

                            @Override
                            public void onAlipayFail(String resultStatus, String result, String failTip) {
                                // A failure only shows failTip; the activity stays open so the
                                // user can pay again.
                                showToast(failTip);
                            }
                        });
                    }else if(9 == payType){
                        PaymentHelper.weixinPay(ValetOrderPayActivity.this, response.getResult().packageBag, "9", new PaymentHelper.OnWeixinCallback() {
                            @Override
                            public void onWeixinSuccess(String result) {
                                mHandler.sendEmptyMessage(WHAT_PAY_SUCCESS);
                            }

                            @Override
                            public void onWeixinFail(String result, int errResult , String message){
                                showToast(message);
                            }
                        });
                    }
                }
            }

            @Override
            public void onError(ResponseException t, int id) {
                super.onError(t, id);
            }

            @Override
            public void onFinish(int id) {
                super.onFinish(id);
                // Re-enables the pay button that onClick disabled before the request.
                btn_pay.setEnabled(true);
            }
        });
    }
}
