/*
 * Shows the fee breakdown for one order. initLoad reads order_sn from the intent and requests the
 * amount details. On success, handOrderDetail stores the result in mKcCostInfoResult and fills the
 * fee rows, choosing which rows appear from is_prepaid and charging_mode. It then overrides the
 * total and the tips when a cancellation amount is present, sets the pay type, and finally reveals
 * ll_root. The stored result is what the charge-detail click reads to open the pricing rules page.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.register;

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

public class FeeItemizationsActivity extends DefaultActivity {

    /**
     * Set VISIBLE only after the amounts are written, at the end of handOrderDetail or in
     * httDriverOrderInfo.
     */
    @BindView(R.id.ll_root)
    LinearLayout ll_root;

    @BindView(R.id.tv_starting_amount)
    TextView tv_starting_amount;
    @BindView(R.id.tv_mileage_amount)
    TextView tv_mileage_amount;
    @BindView(R.id.tv_duration_amount)
    TextView tv_duration_amount;
    @BindView(R.id.tv_long_distance_amount)
    TextView tv_long_distance_amount;
    @BindView(R.id.tv_gratuity)
    TextView tv_gratuity;
    @BindView(R.id.tv_attach_amount)
    TextView tv_attach_amount;
    @BindView(R.id.tv_total_money)
    TextView tv_total_money;

    @BindView(R.id.tv_other_amount)
    TextView tv_other_amount;
    @BindView(R.id.ll_other_amount)
    LinearLayout ll_other_amount;

    @BindView(R.id.ll_waiting_amount)
    LinearLayout ll_waiting_amount;
    @BindView(R.id.tv_waiting_amount)
    TextView tv_waiting_amount;
    @BindView(R.id.tv_other_amount_lable)
    TextView tv_other_amount_lable;
    @BindView(R.id.ll_cancel_service_amount)
    LinearLayout ll_cancel_service_amount;
    @BindView(R.id.tv_cancel_service_amount)
    TextView tv_cancel_service_amount;

    /**
     * Relabelled for both fixed-price cases, while tv_starting_amount then shows base_amount
     * instead of starting_amount.
     */
    @BindView(R.id.tv_starting_amount_lable)
    TextView tv_starting_amount_lable;
    @BindView(R.id.ll_mileage_amount)
    LinearLayout ll_mileage_amount;
    @BindView(R.id.ll_duration_amount)
    LinearLayout ll_duration_amount;
    @BindView(R.id.ll_long_distance_amount)
    LinearLayout ll_long_distance_amount;
    @BindView(R.id.ll_gratuity)
    LinearLayout ll_gratuity;
    @BindView(R.id.ll_attach_amount)
    LinearLayout ll_attach_amount;
    @BindView(R.id.ll_starting_amount)
    LinearLayout ll_starting_amount;

    /**
     * tv_tips01 and tv_tips02 are shown for a normal order, and tv_tips03 is shown only when
     * cancel_service_amount is present.
     */
    @BindView(R.id.tv_tips01)
    TextView tv_tips01;
    @BindView(R.id.tv_tips02)
    TextView tv_tips02;
    @BindView(R.id.tv_tips03)
    TextView tv_tips03;
    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;
    /**
     * Taken unchanged from the "order_sn" intent extra, and null if the extra is missing.
     */
    private String order_sn;

    @Override
    public void initLoad() {

        showNavTitleDefault("收费明细");
        order_sn = getIntent().getStringExtra("order_sn");
        httpOrder_confirmorder_select();

    }
    /**
     * Null until the request succeeds. It is also reset to null when a response carries no result,
     * which disables the charge-detail click.
     */
    private KcCostInfoResult mKcCostInfoResult;
    @OnClick({R.id.tv_charge_detail})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_charge_detail:
                // Clicks before the data arrives, or with no charging_rule_url, do nothing.
                if(mKcCostInfoResult!=null) {
                    if (mKcCostInfoResult.charging_rule_url != null) {
                        // The parameters are joined with "&", so they form a valid query only if
                        // the URL already has one, e.g. "…?id=7" becomes
                        // "…?id=7&terminal=3&platform=tfx".
                        String url = mKcCostInfoResult.charging_rule_url + "&terminal=3&platform=tfx";
                        toWebActivityWithAnim("计价规则",url);
                    }
                }
                break;
        }
    }
    private void httpOrder_confirmorder_select(){
        KcActivityTask activityTask = new KcActivityTask(this);
        // Only onSuccessBack is overridden here, so failures take whatever SimpleDefaultCallBack
        // does by default.
        activityTask.order_amount_detail(order_sn, new SimpleDefaultCallBack<BaseResponse<KcCostInfoResult>>() {
            @Override
            public void onSuccessBack(BaseResponse<KcCostInfoResult> response, int tag) {
                KcCostInfoResult result = response.getResult();
                handOrderDetail(result);
            }
        });
    }

    /**
     * Writes every row in one pass. Later blocks override earlier ones: the cancellation checks at
     * the end can hide rows that a charging-mode branch just showed.
     */
    private void handOrderDetail(KcCostInfoResult result){
        // Assigned before the null check, so a null result clears any earlier data instead of
        // keeping it.
        mKcCostInfoResult = result;
        if(result==null){
            // Returning here leaves ll_root in its current state, so an empty response reveals
            // nothing.
            return;
        }


        // Prepaid orders set only the label and base amount. Every other row keeps whatever
        // visibility the layout gave it.
        if(result.is_prepaid == 1){
            //一口价
            tv_starting_amount_lable.setText("一口价");
            tv_starting_amount.setText("¥"+result.base_amount);

        }else if(result.is_prepaid == 0 && result.charging_mode == 1){
            tv_starting_amount_lable.setText("一口价");
            tv_starting_amount.setText("¥"+result.base_amount);
            if(result.gratuity!=null){
                String gratuity = result.gratuity;
                tv_gratuity.setText("¥"+gratuity);
                ll_gratuity.setVisibility(View.VISIBLE);
            }else{
                ll_gratuity.setVisibility(View.GONE);
            }

            if(result.attach_amount!=null){
                String attach_amount = result.attach_amount;
                tv_attach_amount.setText("¥"+attach_amount);
                ll_attach_amount.setVisibility(View.VISIBLE);
            }else{
                ll_attach_amount.setVisibility(View.GONE);
            }
        }
        else if(result.charging_mode==2&&result.is_prepaid == 0){
            // 各项费用有值时才显示
            if( result.starting_amount != null) {
                tv_starting_amount.setText("¥"+result.starting_amount);
                ll_starting_amount.setVisibility(View.VISIBLE);
            }
            else {

                ll_starting_amount.setVisibility(View.GONE);
            }

            if( result.mileage_amount != null) {
                tv_mileage_amount.setText("¥"+result.mileage_amount);
                ll_mileage_amount.setVisibility(View.VISIBLE);
            }
            else {
                ll_mileage_amount.setVisibility(View.GONE);
            }

            if( result.duration_amount != null) {
                tv_duration_amount.setText("¥"+result.duration_amount);
                ll_duration_amount.setVisibility(View.VISIBLE);
            }
            else {
                ll_duration_amount.setVisibility(View.GONE);
            }

            if( result.long_distance_amount != null) {
                tv_long_distance_amount.setText("¥"+result.long_distance_amount);
                ll_long_distance_amount.setVisibility(View.VISIBLE);
            }
            else {
                ll_long_distance_amount.setVisibility(View.GONE);
            }

            if(result.gratuity!=null){
                String gratuity = result.gratuity;
                tv_gratuity.setText("¥"+gratuity);
                ll_gratuity.setVisibility(View.VISIBLE);
            }else{
                ll_gratuity.setVisibility(View.GONE);
            }

            if(result.attach_amount!=null){
                String attach_amount = result.attach_amount;
                tv_attach_amount.setText("¥"+attach_amount);
                ll_attach_amount.setVisibility(View.VISIBLE);
            }else{
                ll_attach_amount.setVisibility(View.GONE);
            }
            // This row needs both the label and the amount, e.g. a name with a null other_amount
            // hides the row.
            if ( result.other_amount_name != null &&  result.other_amount != null) {
                tv_other_amount.setText("¥"+result.other_amount);
                tv_other_amount_lable.setText( result.other_amount_name);
                ll_other_amount.setVisibility(View.VISIBLE);
            }
            else {

                ll_other_amount.setVisibility(View.GONE);
            }


            if ( result.waiting_amount != null) {
                tv_waiting_amount.setText("¥"+result.waiting_amount);
                ll_waiting_amount.setVisibility(View.VISIBLE);
            }
            else {
                ll_waiting_amount.setVisibility(View.GONE);
            }



        }
        // A cancellation fee replaces the total. With cancel_service_amount "5" and order_amount
        // "30", the total reads "¥5"; without it, "¥30". ll_starting_amount is hidden even if mode
        // 2 showed it.
        if ( result.cancel_service_amount != null) {
            tv_cancel_service_amount.setText("¥"+result.cancel_service_amount);
            tv_total_money.setText("¥"+result.cancel_service_amount);
            ll_cancel_service_amount.setVisibility(View.VISIBLE);
            ll_starting_amount.setVisibility(View.GONE);
        }
        else {
            tv_total_money.setText("¥"+result.order_amount);
            ll_cancel_service_amount.setVisibility(View.GONE);
        }
        // Tested with the same condition right after the previous block. Besides setting the total
        // and the cancellation row again, it also hides the other-amount and gratuity rows and
        // swaps the first two tips for tv_tips03.
        if(result.cancel_service_amount!=null){
            String attach_amount = result.cancel_service_amount;
            tv_total_money.setText("¥"+attach_amount);


            ll_other_amount.setVisibility(View.GONE);
            ll_gratuity.setVisibility(View.GONE);
            tv_tips01.setVisibility(View.GONE);
            tv_tips02.setVisibility(View.GONE);


            tv_tips03.setVisibility(View.VISIBLE);
            ll_starting_amount.setVisibility(View.GONE);

            tv_cancel_service_amount.setText("¥"+result.cancel_service_amount);
            ll_cancel_service_amount.setVisibility(View.VISIBLE);
        }else{
            tv_tips01.setVisibility(View.VISIBLE);
            tv_tips02.setVisibility(View.VISIBLE);
            tv_tips03.setVisibility(View.GONE);
            ll_cancel_service_amount.setVisibility(View.GONE);
        }
        // pay_mode 1 and 2 get their labels, and any other value clears the text so a reused view
        // shows nothing stale.
        if(result.pay_mode==1){
            tv_pay_type.setText("线上支付");
        }else if(result.pay_mode==2){

            tv_pay_type.setText("线下支付");
        }else{
            tv_pay_type.setText("");
        }
        ll_root.setVisibility(View.VISIBLE);

    }
    /**
     * Loads cost_info through CarTask, with an empty string as the order argument, and writes all
     * seven amount views directly without toggling row visibility. Errors show the server's
     * result_msg as a toast.
     */
    private void httDriverOrderInfo(){
        CarTask carTask = new CarTask(this);
        carTask.driverOrderInfo("", new SimpleDefaultCallBack<BaseResponse<KcOrderInfoResult>>() {
            @Override
            public void onSuccessBack(BaseResponse<KcOrderInfoResult> response, int tag) {
                KcOrderInfoResult result = response.getResult();
                if(result!=null){
                   if(result.cost_info!=null){
                       KcCostInfoResult costInfo =   result.cost_info;
                       tv_starting_amount.setText("¥"+costInfo.starting_amount);
                       tv_mileage_amount.setText("¥"+costInfo.mileage_amount);
                       tv_duration_amount.setText("¥"+costInfo.duration_amount);
                       tv_long_distance_amount.setText("¥"+costInfo.long_distance_amount);
                       tv_gratuity.setText("¥"+costInfo.gratuity);
                       tv_attach_amount.setText("¥"+costInfo.attach_amount);
                       tv_total_money.setText("¥"+costInfo.order_amount);
                       ll_root.setVisibility(View.VISIBLE);
                   }
                }
            }

            @Override
            public void onError(ResponseException error, int tag) {
                showToast(error.getResult_msg());
            }
        });
    }





    @Override
    public int getLayoutId() {
        // Layout that the binding class searches; every id it requires must exist in it.
        return R.layout.activity_feeitemizations;
    }

}
