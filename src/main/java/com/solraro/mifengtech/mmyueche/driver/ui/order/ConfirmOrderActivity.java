/*
 * Shows a trip's fare breakdown for one order and lets the driver set a road and bridge fee before
 * sending payment confirmation. initData reads the order id, then initLoad fetches the
 * confirmation details. handOrder_confirmorder_select either leaves the screen when the order is
 * not in the expected state or fills the views. The fee entered in the dialog is kept in
 * mRoadBrigeAmount, shown on screen and sent by httpOrder_confirmorder_update, which finishes the
 * activity on success.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.order;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.core.utils.SpannableUtils;
import com.common.core.utils.SystemToolUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.common.utils.DisplayUtil;
import com.solraro.mifengtech.mmyueche.driver.http.task.MainFlowServiceTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.OrderConfirmorderSelectParam;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.OrderConfirmorderUpdateParam;
import com.solraro.mifengtech.mmyueche.driver.model.response.OrderConfirmorderSelectResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.EditInputDialog;

/**
 * @Description: 订单确认收款
 */

public class ConfirmOrderActivity extends DefaultActivity {
    /**
     * Intent extra key carrying the order id; also passed on to FinishOrderActivity under its own
     * key.
     */
    public static final String EXTRA_ORDER_ID = "order_id";
    @BindView(R.id.tv_add_road_bridge)
    TextView tv_add_road_bridge;
    @BindView(R.id.tv_startaddres)
    TextView tv_startaddres;
    @BindView(R.id.tv_endaddress)
    TextView tv_endaddress;
    @BindView(R.id.tv_total_money)
    TextView tv_total_money;
    @BindView(R.id.tv_mileage_amount)
    TextView tv_mileage_amount;
    @BindView(R.id.tv_time_amount)
    TextView tv_time_amount;
    @BindView(R.id.tv_night_mileage_amount)
    TextView tv_night_mileage_amount;
    @BindView(R.id.tv_service_amount)
    TextView tv_service_amount;
    @BindView(R.id.ll_road_brige_amount)
    View ll_road_brige_amount;
    @BindView(R.id.ll_night_mileage_amount)
    View ll_night_mileage_amount;
    @BindView(R.id.ll_order_tip)
    View ll_order_tip;
    @BindView(R.id.tv_modify_road_brige_amount)
    TextView tv_modify_road_brige_amount;
    @BindView(R.id.tv_road_brige_amount)
    TextView tv_road_brige_amount;
    @BindView(R.id.btn_send_confirm_order)
    Button btn_send_confirm_order;
    @BindView(R.id.tv_mileage_label)
    TextView tv_mileage_label;
    @BindView(R.id.tv_journey_time_label)
    TextView tv_journey_time_label;
    @BindView(R.id.tv_night_mileage_label)
    TextView tv_night_mileage_label;
    private EditInputDialog mEditInputDialog;
    private String mOrderId;
    /**
     * Road and bridge fee in yuan, 0 until the server or the dialog sets it; if never set, the
     * update sends "0.0".
     */
    private double mRoadBrigeAmount;

    /**
     * A null Intent finishes the screen, while an empty order id only toasts and returns false
     * without finishing.
     */
    @Override
    public boolean initData() {
        if (getIntent() == null) {
            finishWithAnim();
            return false;
        }
        mOrderId = getIntent().getStringExtra(EXTRA_ORDER_ID);
        if (TextUtils.isEmpty(mOrderId)) {
            showToast("订单id不存在");
            return false;
        }
        return super.initData();
    }

    @Override
    public void initLoad() {
        showNavTitleDefault("订单详情");
        httpOrder_confirmorder_select();
    }

    /**
     * The add and modify links open the same input dialog; only the confirm button sends the
     * update.
     */
    @OnClick({R.id.tv_add_road_bridge, R.id.btn_send_confirm_order, R.id.tv_modify_road_brige_amount})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_modify_road_brige_amount:
            case R.id.tv_add_road_bridge:
                showEditInputDialog();
                break;
            case R.id.btn_send_confirm_order:
                //发送确认收款
                httpOrder_confirmorder_update();
                break;
        }

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm_order;
    }


    /**
     * The dialog is created on first use and reused, so its title, input type and listener are set
     * once; the isShowing check keeps repeated taps from showing it twice.
     */
    private void showEditInputDialog() {
        if (mEditInputDialog == null) {
            mEditInputDialog = new EditInputDialog(this);
            mEditInputDialog.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL |
                    InputType.TYPE_CLASS_NUMBER);

            mEditInputDialog.setTitle("设置路桥费");
            mEditInputDialog.setContentHint("请输入路桥费");
            mEditInputDialog.setOnEditInputListener(new EditInputDialog.OnEditInputListener() {
                @Override
                public void onEditInput(String editInput) {
                    // Non-integer input leaves the dialog open with a toast so the driver can
                    // correct it. Valid input is stored as a double, so "15" becomes 15.0 and is
                    // shown as "15.0元".
                    if (!SystemToolUtils.isInteger(editInput)) {
                        showToast("请输入整数金额");
                    } else {
                        mEditInputDialog.dismiss();
                        mRoadBrigeAmount = Integer.valueOf(editInput);
                        showRoadBrigeAmount();
                    }
                }
            });
        }
        if (!mEditInputDialog.isShowing()) {
            mEditInputDialog.show();
        }
    }

    /**
     * Swaps the add link for the amount row; no code path hides the row again after this.
     */
    private void showRoadBrigeAmount() {
        ll_road_brige_amount.setVisibility(View.VISIBLE);
        tv_add_road_bridge.setVisibility(View.GONE);
        tv_road_brige_amount.setText(mRoadBrigeAmount + "元");
    }


    /**
     * Only order_status 5 is handled here; any other status finishes the screen. A cancelled
     * order, one whose confirmation was already sent, or a paid one jumps to FinishOrderActivity
     * with the same order id, and only the remaining case fills the views.
     */
    private void handOrder_confirmorder_select(OrderConfirmorderSelectResult resultData) {
        if (resultData.order_status != 5) {
            finishWithAnim();
            return;
        }
        if (resultData.cancel_status != 0 || resultData.is_send_affirm == 1 || resultData.pay_status == 1) {
            Intent intent = new Intent(getActivity(), FinishOrderActivity.class);
            intent.putExtra(FinishOrderActivity.EXTRA_ORDER_ID, mOrderId);
            startActivityWithAnim(intent, true);
            return;
        }
        // Both the mileage and the night mileage labels show the kilometeers value.
        tv_mileage_label.setText("里程费(" + resultData.kilometeers + ")");
        tv_night_mileage_label.setText("夜间服务费(" + resultData.kilometeers + ")");
        tv_journey_time_label.setText("时长费(" + resultData.journey_time + "分钟)");
        tv_startaddres.setText(resultData.start_place);
        tv_endaddress.setText(resultData.end_place);
        // The server's fee replaces any local value; the amount row appears only when it is above
        // 0, otherwise the add link stays visible.
        mRoadBrigeAmount = resultData.road_brige_amount;
        if (mRoadBrigeAmount > 0) {
            showRoadBrigeAmount();
        }
        // The enlarged span covers only the amount text and not the "元" suffix: for amount "36.5"
        // it spans 0 to 4, so "元" keeps its normal size.
        int size = DisplayUtil.sp2px(this, 46);
        tv_total_money.setText(SpannableUtils.getSizeSpannable(resultData.amount + "元", 0, resultData.amount.length(), size));
        tv_mileage_amount.setText(resultData.mileage_amount + "元");
        tv_time_amount.setText(resultData.time_amount + "元");
        // The night fee row is hidden at 0 or below, and the tip row is shown only for a service
        // amount above 0.
        if (resultData.night_mileage_amount <= 0) {
            ll_night_mileage_amount.setVisibility(View.GONE);
        } else {
            ll_night_mileage_amount.setVisibility(View.VISIBLE);
            tv_night_mileage_amount.setText(resultData.night_mileage_amount + "元");
        }
        if (resultData.service_amount > 0) {
            ll_order_tip.setVisibility(View.VISIBLE);
            tv_service_amount.setText(resultData.service_amount + "元");
        } else {
            ll_order_tip.setVisibility(View.GONE);
        }
    }


    /**
     * Only onSuccess is overridden here. A null result toasts and leaves the screen open with
     * unfilled views.
     */
    private void httpOrder_confirmorder_select() {
        OrderConfirmorderSelectParam param = new OrderConfirmorderSelectParam();
        param.order_id = mOrderId;
        param.driver_id = getUserManager().getDriverId();
        MainFlowServiceTask task = new MainFlowServiceTask(this);
        task.order_confirmorder_select(param, new ProgressResponseCallback<BaseResponse<OrderConfirmorderSelectResult>>() {
            @Override
            public void onSuccess(BaseResponse<OrderConfirmorderSelectResult> baseResponse, int requestCode) {
                if (baseResponse.result == null || baseResponse.getResult() == null) {
                    showToast("订单信息出出现异常");

                } else {
                    handOrder_confirmorder_select(baseResponse.getResult());
                }
            }
        });
    }

    /**
     * The fee is sent as String.valueOf(double), so 15.0 becomes "15.0". On success the screen
     * toasts and finishes.
     */
    private void httpOrder_confirmorder_update() {
        OrderConfirmorderUpdateParam param = new OrderConfirmorderUpdateParam();
        param.order_id = mOrderId;
        param.driver_id = getUserManager().getDriverId();
        param.road_brige_amount = String.valueOf(mRoadBrigeAmount);
        MainFlowServiceTask task = new MainFlowServiceTask(this);
        task.order_confirmorder_update(param, new ProgressResponseCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse, int requestCode) {
                showToast("司机确认订单成功");
                ConfirmOrderActivity.this.finishWithAnim();
            }
        });
    }

}
