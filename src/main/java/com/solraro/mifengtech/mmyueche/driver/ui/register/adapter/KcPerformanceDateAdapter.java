/*
 * Binds one per-order performance record to a row of adpater_kc_performance_date, turning status
 * codes into labels for income, payment mode and drop-off address.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.register.adapter;

import android.content.Context;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.model.response.DriverPerformanceDayResult;
import com.solraro.mifengtech.mmyueche.driver.ui.adapter.MmRecyclerDefaultAdapter;

import java.util.List;

//开出以天为单位的绩效统计
public class KcPerformanceDateAdapter extends MmRecyclerDefaultAdapter<DriverPerformanceDayResult> {
    public KcPerformanceDateAdapter(Context context) {
        super(context);
    }

    public KcPerformanceDateAdapter(Context context, List<DriverPerformanceDayResult> list) {
        super(context, list);
    }

    @Override
    protected void bindItemViewData(ViewHolder viewHolder, DriverPerformanceDayResult mResult) {
        viewHolder.setText(R.id.tv_use_time, mResult.use_time);
        // Only settle_status 1 shows the income amount; any other value shows "待结算" (pending
        // settlement).
        if (mResult.settle_status != 1) {
            viewHolder.setText(R.id.tv_income_amount, "待结算");
        } else {
            viewHolder.setText(R.id.tv_income_amount, "收入 ¥" + mResult.income_amount);
        }
        // pay_mode 2 shows "线下支付" (offline payment) instead of an amount; every other mode shows
        // the order amount with a yuan sign.
        if (mResult.pay_mode == 2) {
            viewHolder.setText(R.id.tv_order_amount, "线下支付");
        } else {
            viewHolder.setText(R.id.tv_order_amount, "¥" + mResult.order_amount);
        }
        viewHolder.setText(R.id.tv_get_on_address, mResult.get_on_address);
        // A null or empty drop-off address shows "未确定终点" (destination not set).
        if (mResult.get_down_address == null || "".equals(mResult.get_down_address)) {
            viewHolder.setText(R.id.tv_get_down_address, "未确定终点");
        } else {
            viewHolder.setText(R.id.tv_get_down_address, mResult.get_down_address);
        }
    }

    @Override
    public int getAdapterLayoutId() {
        return R.layout.adpater_kc_performance_date;
    }
}
