/*
 * Shows the charge breakdown for a single order, identified by the "order_sn" string extra.
 * initData validates that extra before anything loads, and initLoad then sets the title to "charge
 * details" and requests the amount detail from the server. The success callback hands the result
 * to handOrderDetail, which keeps it in mKcCostInfoResult, shows or hides each fee row, picks the
 * total and payment label, and reveals ll_root. The pricing-rule link in onClick depends on that
 * stored result, so it does nothing until a response has been handled.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.order;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.http.task.CarTask;
import com.solraro.mifengtech.mmyueche.driver.http.task.KcActivityTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.response.KcCostInfoResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.KcOrderInfoResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;

public class OrderCostDetailActivity extends DefaultActivity {
    public static final String EXTRA_ORDER_ID = "order_id";
    /**
     * Each view field is assigned by the generated binding class by resource id, so a field's name
     * and id must stay in step with that class.
     */
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.tv_total_money)
    TextView tv_total_money;
    @BindView(R.id.tv_gratuity)
    TextView tv_gratuity;
    @BindView(R.id.tv_attach_amount)
    TextView tv_attach_amount;
    @BindView(R.id.tv_order_amount)
    TextView tv_order_amount;
    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;
    @BindView(R.id.tv_other_amount)
    TextView tv_other_amount;
    @BindView(R.id.ll_other_amount)
    LinearLayout ll_other_amount;
    @BindView(R.id.tv_other_amount_lable)
    TextView tv_other_amount_lable;
    @BindView(R.id.ll_gratuity)
    LinearLayout ll_gratuity;
    @BindView(R.id.ll_attach_amount)
    LinearLayout ll_attach_amount;
    @BindView(R.id.ll_order_amount)
    LinearLayout ll_order_amount;
    @BindView(R.id.ll_cancel_service_amount)
    LinearLayout ll_cancel_service_amount;
    @BindView(R.id.tv_cancel_service_amount)
    TextView tv_cancel_service_amount;
    @BindView(R.id.tv_tips01)
    TextView tv_tips01;
    @BindView(R.id.tv_tips02)
    TextView tv_tips02;
    @BindView(R.id.tv_tips03)
    TextView tv_tips03;

    /**
     * Last result passed to handOrderDetail; null before any response and after a response whose
     * result was null.
     */
    private KcCostInfoResult mKcCostInfoResult;
    private String order_sn;

    @Override
    public boolean initData() {
        // With no intent there is nothing to load, so the screen closes with its animation and
        // reports failure.
        if (getIntent() == null) {
            finishWithAnim();
            return false;
        }

        order_sn = getIntent().getStringExtra("order_sn");
        // A missing or empty order number shows the toast "order number does not exist" and
        // returns false without calling the base implementation.
        if(TextUtils.isEmpty(order_sn)){
            showToast("订单编号不存在");
            return false;
        }
        return super.initData();
    }

    @Override
    public void initLoad() {
        showNavTitleDefault("收费明细");
        // The request is issued once per initLoad; the screen is filled only from its success
        // callback.
        httpOrder_confirmorder_select();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_cost_detail;
    }

    @OnClick({R.id.tv_charge_detail})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.tv_charge_detail:
                // Guards taps made before a response arrives or when the server sent no rule URL.
                if(mKcCostInfoResult != null && mKcCostInfoResult.charging_rule_url != null){
                    // Query parameters are appended with "&", so a URL like "…?id=9" becomes
                    // "…?id=9&terminal=3&platform=tfx"; the title reads "pricing rules".
                    toWebActivityWithAnim("计价规则",mKcCostInfoResult.charging_rule_url + "&terminal=3&platform=tfx");
                }
                break;
        }
    }


    private void httpOrder_confirmorder_select() {
        // Only onSuccessBack is overridden, so error handling is left to SimpleDefaultCallBack's
        // own behaviour.
        new KcActivityTask(this).order_amount_detail(order_sn,new SimpleDefaultCallBack<BaseResponse<KcCostInfoResult>>(){
            @Override
            public void onSuccessBack(BaseResponse<KcCostInfoResult> baseResponse, int cmdid) {
                handOrderDetail(baseResponse.getResult());
            }
        });
    }

    private void handOrderDetail(KcCostInfoResult result) {
        // Stored before the null check, so a null result also clears any earlier result and
        // disables the rule link.
        mKcCostInfoResult = result;
        if(result == null){
            return;
        }

        // Each optional amount follows one pattern: the row is shown with a "¥" prefix when the
        // value is non-null, and hidden otherwise. Both branches set visibility, so a later call
        // with fewer fields hides rows that an earlier call showed.
        if(result.base_amount != null){
            ll_order_amount.setVisibility(View.VISIBLE);
            tv_order_amount.setText("¥" + result.base_amount);
        }else{
            ll_order_amount.setVisibility(View.GONE);
        }

        if(result.gratuity != null){
            tv_gratuity.setText("¥" + result.gratuity);
            ll_gratuity.setVisibility(View.VISIBLE);
        }else{
            ll_gratuity.setVisibility(View.GONE);
        }

        if(result.attach_amount != null){
            ll_attach_amount.setVisibility(View.VISIBLE);
            tv_attach_amount.setText("¥" + result.attach_amount);
        }else{
            ll_attach_amount.setVisibility(View.GONE);
        }

        // The cancellation fee takes precedence for the total: with cancel_service_amount "5.00"
        // and order_amount "30.00", the total reads "¥5.00"; with neither value, it reads "¥0.00".
        if(result.cancel_service_amount != null){
            tv_total_money.setText("¥" + result.cancel_service_amount);
        }else if(result.order_amount != null){
            tv_total_money.setText("¥" + result.order_amount);
        }else{
            tv_total_money.setText("¥0.00");
        }

        // The extra row needs both its label and its amount; either one alone hides the row.
        if(result.other_amount_name != null && result.other_amount != null){
            tv_other_amount.setText("¥" + result.other_amount);
            tv_other_amount_lable.setText(result.other_amount_name);
            ll_other_amount.setVisibility(View.VISIBLE);
        }else{
            ll_other_amount.setVisibility(View.GONE);
        }

        // A cancellation fee switches the tips: only tip 3 is shown alongside the fee row. Without
        // a fee, tips 1 and 2 are shown and the fee row is hidden.
        if(result.cancel_service_amount != null){
            tv_cancel_service_amount.setText("¥" + result.cancel_service_amount);
            ll_cancel_service_amount.setVisibility(View.VISIBLE);
            tv_tips01.setVisibility(View.GONE);
            tv_tips02.setVisibility(View.GONE);
            tv_tips03.setVisibility(View.VISIBLE);
        }else{
            tv_tips01.setVisibility(View.VISIBLE);
            tv_tips02.setVisibility(View.VISIBLE);
            tv_tips03.setVisibility(View.GONE);
            ll_cancel_service_amount.setVisibility(View.GONE);
        }

        // pay_mode 1 shows "online payment" and 2 shows "offline payment"; any other value clears
        // the label.
        if(result.pay_mode == 1){
            tv_pay_type.setText("线上支付");
        }else if(result.pay_mode == 2){
            tv_pay_type.setText("线下支付");
        }else{
            tv_pay_type.setText("");
        }

        // The whole content becomes visible only here, after a non-null result has filled it.
        ll_root.setVisibility(View.VISIBLE);
    }

    // Loads the cost details from the driver order info; not called from this class.
    private void httDriverOrderInfo() {
        // Requests with an empty id and fills only four fields from cost_info, with both the total
        // and the base amount showing order_amount. It changes no row visibility and does not set
        // mKcCostInfoResult, so the rule link stays inactive.
        new CarTask(this).driverOrderInfo("",new SimpleDefaultCallBack<BaseResponse<KcOrderInfoResult>>(){
            @Override
            public void onSuccessBack(BaseResponse<KcOrderInfoResult> ret, int cmdid) {
                KcOrderInfoResult orderInfoResult = ret.getResult();
                if(orderInfoResult != null && orderInfoResult.cost_info != null){
                    KcCostInfoResult infoResult = orderInfoResult.cost_info;
                    tv_gratuity.setText("¥" + infoResult.gratuity);
                    tv_attach_amount.setText("¥" + infoResult.attach_amount);
                    tv_total_money.setText("¥" + infoResult.order_amount);
                    tv_order_amount.setText("¥" + infoResult.order_amount);
                    ll_root.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(ResponseException ex, int cmdid) {
                // Failures are shown to the user as the server's result message.
                showToast(ex.getResult_msg());
            }
        });
    }
}
