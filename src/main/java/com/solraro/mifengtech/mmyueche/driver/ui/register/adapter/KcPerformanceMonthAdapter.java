/*
 * Binds one monthly performance summary to a row of adpater_kc_performance_month, showing the
 * period, income, order amount and order count. It reuses the per-day record type, reading
 * interval_date instead of use_time for the time column.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.register.adapter;

import android.content.Context;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.model.response.DriverPerformanceDayResult;
import com.solraro.mifengtech.mmyueche.driver.ui.adapter.MmRecyclerDefaultAdapter;

import java.util.List;

//开出以月为单位的绩效统计
public class KcPerformanceMonthAdapter extends MmRecyclerDefaultAdapter<DriverPerformanceDayResult> {
    public KcPerformanceMonthAdapter(Context context) {
        super(context);
    }

    public KcPerformanceMonthAdapter(Context context, List<DriverPerformanceDayResult> list) {
        super(context, list);
    }

    @Override
    protected void bindItemViewData(ViewHolder viewHolder, DriverPerformanceDayResult mResult) {
        viewHolder.setText(R.id.tv_use_time, mResult.interval_date);
        // Income is always shown here, with no check of settle_status as in the per-day rows.
        viewHolder.setText(R.id.tv_income_amount, "收入 ¥" + mResult.income_amount);
        viewHolder.setText(R.id.tv_order_amount, "¥" + mResult.order_amount);
        // The count gets the "单" (orders) suffix, so 7 shows as "7单".
        viewHolder.setText(R.id.tv_order_num, mResult.order_num + "单");
    }

    @Override
    public int getAdapterLayoutId() {
        return R.layout.adpater_kc_performance_month;
    }
}
