/*
 * Shows an order's current fare breakdown and lets the driver submit a new base amount and attach
 * amount. initLoad reads order_sn from the intent and requests the amount detail. The success
 * callback hands the result to initUI, which fills the "old" rows and copies gratuity and other
 * amount into the matching "new" rows. Confirm checks that a base amount was typed, then
 * edit_order_price sends both amounts with the user's sn. On success it shows a toast and closes
 * the screen; on error it shows the server message. order_sn is shared state that both requests
 * read.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.order;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.http.task.DriverServiceTask;
import com.solraro.mifengtech.mmyueche.driver.http.task.KcActivityTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.response.DriverVehiclesResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.KcCostInfoResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;

/**
 * description:修改订单价格
 */

public class EditPriceActivity extends DefaultActivity {

    @BindView(R.id.tv_old_base_amount)
    TextView tv_old_base_amount;
    @BindView(R.id.tv_old_attach_amount)
    TextView tv_old_attach_amount;
    @BindView(R.id.tv_old_gratuity)
    TextView tv_old_gratuity;
    @BindView(R.id.tv_old_other_amount)
    TextView tv_old_other_amount;
    @BindView(R.id.tv_new_gratuity)
    TextView tv_new_gratuity;
    @BindView(R.id.tv_new_other_amount)
    TextView tv_new_other_amount;
    @BindView(R.id.et_new_base_amount)
    EditText et_new_base_amount;
    @BindView(R.id.et_new_attach_amount)
    EditText et_new_attach_amount;

    /**
     * Replaced in initLoad by the intent extra, which is null when the caller did not supply
     * "order_sn".
     */
    String order_sn = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_driver_edit_price;
    }

    @Override
    public void initLoad() {
        showNavTitle("修改价格");

        // Must be set before the detail request on the next line, because that request sends it.
        order_sn = getIntent().getStringExtra("order_sn");

        httpOrder_confirmorder_select();
    }

    @OnClick({R.id.btn_confirm, R.id.btn_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                finishWithAnim();
                break;
            case R.id.btn_confirm:
                // Trimmed, so a field holding only spaces counts as empty and is rejected below.
                String s_base = et_new_base_amount.getText().toString().trim();

                if(TextUtils.isEmpty(s_base)){
                    showToast("请输入金额");
                    return;
                }


                // The attach amount is not validated; an empty field is sent as an empty string.
                String s_attach = et_new_attach_amount.getText().toString().trim();


                edit_order_price(s_base, s_attach);
                break;
            default:
                break;
        }
    }


    private void httpOrder_confirmorder_select() {
        // Only onSuccessBack is overridden, so the rows keep their layout defaults until a usable
        // result arrives.
        new KcActivityTask(this).order_amount_detail(order_sn, new SimpleDefaultCallBack<BaseResponse<KcCostInfoResult>>() {
            @Override
            public void onSuccessBack(BaseResponse<KcCostInfoResult> body, int pos) {
                if (body == null || body.getResult() == null) {
                    return;
                }
                KcCostInfoResult kcCostInfoResult = body.getResult();

                initUI(kcCostInfoResult);
            }
        });
    }


    private void initUI(KcCostInfoResult result) {
        // Starting from "" means a missing base amount shows just "元" instead of "null元".
        String base_amount = "";
        if (!TextUtils.isEmpty(result.base_amount)) {
            base_amount = result.base_amount;
        }
        tv_old_base_amount.setText(base_amount + "元");

        // Attach amount has only an "old" row; its new value comes from et_new_attach_amount.
        if (TextUtils.isEmpty(result.attach_amount)) {
            findViewById(R.id.ll_old_attach_amount).setVisibility(View.GONE);
        } else {
            tv_old_attach_amount.setText(result.attach_amount + "元");
            findViewById(R.id.ll_old_attach_amount).setVisibility(View.VISIBLE);
        }

        // Gratuity and other amount are shown but not edited here, so the same value fills the old
        // and new rows, and both rows hide together when it is empty.
        if (TextUtils.isEmpty(result.gratuity)) {
            findViewById(R.id.ll_old_gratuity).setVisibility(View.GONE);
            findViewById(R.id.ll_new_gratuity).setVisibility(View.GONE);
        } else {
            tv_old_gratuity.setText(result.gratuity + "元");
            tv_new_gratuity.setText(result.gratuity + "元");
            findViewById(R.id.ll_old_gratuity).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_new_gratuity).setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(result.other_amount)) {
            findViewById(R.id.ll_old_other_amount).setVisibility(View.GONE);
            findViewById(R.id.ll_new_other_amount).setVisibility(View.GONE);
        } else {
            tv_old_other_amount.setText(result.other_amount + "元");
            tv_new_other_amount.setText(result.other_amount + "元");
            findViewById(R.id.ll_old_other_amount).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_new_other_amount).setVisibility(View.VISIBLE);
        }
    }

    private void edit_order_price(String s_base, String s_attach) {
        // Argument order is sn, order_sn, attach, then base; the attach amount comes before the
        // base amount.
        new DriverServiceTask(this).edit_order_price(
                MmApplication.getInstance().getUserManager().getSn(),
                order_sn,
                s_attach,
                s_base,
                new ProgressResponseCallback<BaseResponse<DriverVehiclesResult>>() {
                    @Override
                    public void onSuccess(BaseResponse<DriverVehiclesResult> body, int pos) {
                        // Closing returns to FinishOrderActivity, whose onResume fetches the order
                        // again and so shows the edited price.
                        showToast("修改成功!");
                        finishWithAnim();
                    }

                    @Override
                    public void onError(ResponseException e, int pos) {
                        showToast(e.getResult_msg());
                    }
                });
    }
}
