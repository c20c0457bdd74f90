/*
 * Shows the trip details of one order and the actions that its state allows. initData takes
 * order_sn from the intent. Each onResume fetches the journey again, stores it in
 * mJourneyListResult and passes it to handOrder_distanceinfo_select, which fills addresses,
 * status, amount and phone and decides which rows and buttons are visible. onClick reads the
 * stored result to choose where to go: the cancel-rules web page, one of two fee-detail screens,
 * cancelling, reminding, online service or price editing. A successful reminder fetches the
 * journey again, so the buttons reflect the new state.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.order;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.common.utils.ImUtils;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.http.task.KcActivityTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.response.JourneyListResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.register.FeeItemizationsActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.register.KcCancelOrderActivity;

/**
 * 已完成
 */
public class FinishOrderActivity extends DefaultActivity {

    @BindView(R.id.tv_startaddres)
    TextView tv_startaddres;

    @BindView(R.id.tv_endaddress)
    TextView tv_endaddress;

    @BindView(R.id.tv_pay_status)
    TextView tv_pay_status;//支付状态

    @BindView(R.id.tv_pay_money)
    TextView tv_pay_money;//支付金额

    @BindView(R.id.tv_phone)
    TextView tv_phone;//手机号

    @BindView(R.id.tv_action)
    TextView tv_action;//文字按钮

    @BindView(R.id.tv_symbol)
    TextView tv_symbol;

    @BindView(R.id.ll_cancel_rules)
    LinearLayout ll_cancel_rules;

    @BindView(R.id.ll_charge_detail)
    LinearLayout ll_charge_detail;

    @BindView(R.id.iv_end_point)
    ImageView iv_end_point;

    @BindView(R.id.tv_edit_price)
    TextView tv_edit_price;

    private String order_sn;

    /**
     * Holds the same key string that initData and the outgoing intents use as a literal.
     */
    public static String EXTRA_ORDER_ID = "order_sn";

    @Override
    public int getLayoutId() {
        return R.layout.activity_finish_order;
    }

    @Override
    public boolean initData() {
        // Without an intent there is no order to show, so the screen closes and returns false
        // instead of deferring to super.initData.
        if (getIntent() == null) {
            finishWithAnim();
            return false;
        }
        order_sn = getIntent().getStringExtra("order_sn");
        return super.initData();
    }

    @Override
    public void initLoad() {
        showNavTitleDefault("行程详情");
    }

    @Override
    protected void onResume() {
        // Fetching on every resume, not just once in initLoad, refreshes the screen after
        // returning from EditPriceActivity or KcCancelOrderActivity.
        super.onResume();
        driverOrderInfo();
    }

    @OnClick({R.id.ll_cancel_rules, R.id.ll_charge_detail, R.id.tv_action, R.id.tv_edit_price, R.id.iv_online_service})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_cancel_rules:
                // Opens only for cancelled orders (status 8) that have a rule URL. The extra
                // parameters are appended with "&", so cancel_rule_url is expected to carry a
                // query string already.
                if(mJourneyListResult != null && mJourneyListResult.order_status == 8 && mJourneyListResult.cancel_rule_url != null){
                    toWebActivityWithAnim("取消规则", mJourneyListResult.cancel_rule_url + "&terminal=3&platform=tfx");
                }
                break;
            case R.id.ll_charge_detail:
                if(mJourneyListResult == null){
                    break;
                }
                Intent it = null;
                // pricing_mode 1 opens FeeItemizationsActivity and any other value opens
                // OrderCostDetailActivity; both receive order_sn and order_status.
                if(mJourneyListResult.pricing_mode == 1){
                    it = new Intent(this, FeeItemizationsActivity.class);
                }else{
                    it = new Intent(this, OrderCostDetailActivity.class);
                }
                it.putExtra("order_sn", order_sn);
                it.putExtra("order_status", mJourneyListResult.order_status);
                startActivityWithAnim(it, false);
                break;
            case R.id.tv_action:
                // The action is chosen by the button's current label, so these strings must match
                // the ones set in handOrder_distanceinfo_select.
                String status_text = tv_action.getText().toString();
                if("催单".equals(status_text)){
                    driver_remind_order_pay();
                }else if("取消".equals(status_text) && mJourneyListResult != null){
                    Intent intent = new Intent(this, KcCancelOrderActivity.class);
                    intent.putExtra("order_sn", order_sn);
                    intent.putExtra("cancel_rule_url", mJourneyListResult.cancel_rule_url);
                    startActivityWithAnim(intent, false);
                }

                break;
            case R.id.iv_online_service:
                ImUtils.OpenIm(this);
                break;
            case R.id.tv_edit_price:
                if(mJourneyListResult == null){
                    return;
                }

                Intent _it_price = new Intent(this, EditPriceActivity.class);
                // Passes the order_sn from the fetched result rather than the field, which is why
                // the stored result must exist.
                _it_price.putExtra("order_sn", mJourneyListResult.order_sn);
                startActivityWithAnim(_it_price, false);
                break;
            default:
                break;
        }
    }

    /**
     * Stays null until the first fetch succeeds; every click branch that reads it checks for null
     * first.
     */
    private JourneyListResult mJourneyListResult;

    private void handOrder_distanceinfo_select(JourneyListResult body) {
        if (body == null) {
            return;
        }
        if (!TextUtils.isEmpty(body.get_on_address)) {
            tv_startaddres.setText(body.get_on_address);
        } else {
            tv_startaddres.setText("未确定起点");
        }
        if (body.get_down_address != null && !"".equals(body.get_down_address)) {
            tv_endaddress.setText(body.get_down_address);
        } else {
            tv_endaddress.setText("未确定终点");
        }
        // The status code sets the base text; a refunded order replaces it on the next lines.
        tv_pay_status.setText(getStatusStr(body.order_status));
        // Status 9 with a refund amount shows that amount instead of the label, for example
        // refund_amount "12.5" gives "退款金额：￥12.5".
        if(body.order_status == 9 &&  body.refund_amount != null){
            tv_pay_status.setText("退款金额：￥" + body.refund_amount);
        }
        tv_phone.setText(body.customer_phone_number_four_digits);

        // A cancelled order shows the cancel-rules row and makes the status text 20sp, bold and in
        // new_text_color.
        if(body.order_status == 8){
            ll_cancel_rules.setVisibility(View.VISIBLE);

            tv_pay_status.setTextColor(getResources().getColor(R.color.new_text_color));
            tv_pay_status.setTextSize(20);
            tv_pay_status.getPaint().setFakeBoldText(true);
        }else{
            ll_cancel_rules.setVisibility(View.GONE);
        }

        // The fee-detail row appears only when there is a total amount to open details for.
        if (body.total_amount != null && !"".equals(body.total_amount)) {
            tv_pay_money.setText(body.total_amount);
            ll_charge_detail.setVisibility(View.VISIBLE);
        }else{
            ll_charge_detail.setVisibility(View.GONE);
        }

        // When both flags are 1, the cancel button wins over the reminder button, because it is
        // checked first.
        if(body.is_view_cancel_btn == 1){
            tv_action.setText("取消");
            tv_action.setVisibility(View.VISIBLE);
        }else if(body.is_view_remind_btn == 1){
            tv_action.setText("催单");
            tv_action.setVisibility(View.VISIBLE);
        }else{
            tv_action.setVisibility(View.GONE);
        }


        // Price editing is offered only for status 6 (awaiting payment) when the server also sets
        // can_edit_price to 1.
        if(body.order_status == 6 && body.can_edit_price == 1){
            tv_edit_price.setVisibility(View.VISIBLE);
        }else{
            tv_edit_price.setVisibility(View.GONE);
        }

    }

    /**
     * 查看行程详情
     */
    private void driverOrderInfo() {
        new KcActivityTask(this).getDriverJourneyInfo(order_sn, new SimpleDefaultCallBack<BaseResponse<JourneyListResult>>() {
            @Override
            public void onSuccessBack(BaseResponse<JourneyListResult> body, int pos) {
                // The result replaces the stored copy that onClick reads, so every click acts on
                // the latest fetch.
                mJourneyListResult = body.getResult();
                handOrder_distanceinfo_select(mJourneyListResult);
            }
        });
    }

    private void driver_remind_order_pay() {
        new KcActivityTask(this).driverRemindOrderPay(
                MmApplication.getInstance().getUserManager().getSn(),
                order_sn,
                new SimpleDefaultCallBack<BaseResponse<JourneyListResult>>() {
                    @Override
                    public void onSuccessBack(BaseResponse<JourneyListResult> body, int pos) {
                        showToast("催单成功!");
                        // Fetching again after a reminder updates the status and the buttons to
                        // match.
                        driverOrderInfo();
                    }

                    // The progress dialog covers the time from the request's start to its finish,
                    // whether it succeeds or fails.
                    @Override public void onStart(int pos) {
                        showProgressDialog();
                    }

                    @Override public void onFinish(int pos) {
                        dismissProgressDialog();
                    }

                    @Override public void onError(ResponseException e, int pos) {
                        showToast(e.getResult_msg());
                    }
                });
    }

    /**
     * Converts status codes 1 to 10 into labels, for example 6 gives "待支付"; any other code gives
     * an empty string.
     */
    public String getStatusStr(int status) {
        String status_str;
        switch (status) {
            case 1:
                status_str = "已接单";
                break;
            case 2:
                status_str = "已出发";
                break;
            case 3:
                status_str = "已到达";
                break;
            case 4:
                status_str = "行程中";
                break;
            case 5:
                status_str = "行程结束";
                break;
            case 6:
                status_str = "待支付";
                break;
            case 7:
                status_str = "已完成";
                break;
            case 8:
                status_str = "订单已取消";
                break;
            case 9:
                status_str = "已退款";
                break;
            case 10:
                status_str = "退款失败";
                break;
            default:
                status_str = "";
                break;
        }
        return status_str;
    }
}
