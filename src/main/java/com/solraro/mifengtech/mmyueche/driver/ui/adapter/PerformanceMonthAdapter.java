/*
 * Renders a month's performance as one adpater_performance_month row per day. The day label is set
 * on every bind. Trip count, passenger count, express count and amount each appear with a label
 * prefix only when non-null and are hidden otherwise, so a recycled row never shows values left
 * over from another day.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.adapter;

import android.content.Context;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.model.response.OrderResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.MmRecyclerDefaultAdapter;

import java.util.List;

/**
 * @Description 绩效adapter 月
 */
public class PerformanceMonthAdapter extends MmRecyclerDefaultAdapter<OrderResult> {


    public PerformanceMonthAdapter(Context context, List<OrderResult> items) {
        super(context, items);
    }

    @Override
    protected void bindItemViewData(ViewHolder viewHolder, OrderResult item) {
        viewHolder.setText(R.id.tv_day, item.day);
        // Text is set before the view is made visible. When the field is null the old text remains
        // but the view is hidden, so it cannot show. For example, task_num 3 shows "趟数:3".
        if (item.task_num != null) {
            viewHolder.setText(R.id.tv_task_num, "趟数:" + item.task_num);
            viewHolder.setVisibility(R.id.tv_task_num, true);
        } else {
            viewHolder.setVisibility(R.id.tv_task_num, false);
        }
        if (item.ticket_num != null) {
            viewHolder.setText(R.id.tv_ticket_num, "人数:" + item.ticket_num);
            viewHolder.setVisibility(R.id.tv_ticket_num, true);
        } else {
            viewHolder.setVisibility(R.id.tv_ticket_num, false);
        }

        if (item.express_order_num != null) {
            viewHolder.setText(R.id.tv_express_order_num, "快件:" + item.express_order_num);
            viewHolder.setVisibility(R.id.tv_express_order_num, true);
        } else {
            viewHolder.setVisibility(R.id.tv_express_order_num, false);
        }
        // The amount is prefixed with a full-width yuan sign. Unlike the daily list, this one has
        // no business_mode marker.
        if (item.amount != null) {
            viewHolder.setText(R.id.tv_amount, "￥" + item.amount);
            viewHolder.setVisibility(R.id.tv_amount, true);
        } else {
            viewHolder.setVisibility(R.id.tv_amount, false);
        }
    }

    @Override
    public int getAdapterLayoutId() {
        return R.layout.adpater_performance_month;
    }
}
