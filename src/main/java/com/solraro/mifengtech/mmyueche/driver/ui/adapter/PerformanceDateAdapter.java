/*
 * Lists one day's orders for the performance view, one adpater_performance_date row per
 * OrderResult, with send time and the start and arrival area names. Each optional count or amount
 * gets a label prefix and is shown only when it is non-null. A marker view appears only for
 * business_mode 2.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.adapter;

import android.content.Context;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.model.response.OrderResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.MmRecyclerDefaultAdapter;

import java.util.List;

/**
 * @Description 绩效 日
 */
public class PerformanceDateAdapter extends MmRecyclerDefaultAdapter<OrderResult> {

    public PerformanceDateAdapter(Context context, List<OrderResult> items) {
        super(context, items);
    }

    @Override
    protected void bindItemViewData(ViewHolder viewHolder, OrderResult item) {
        viewHolder.setText(R.id.tv_send_time, item.send_time);
        viewHolder.setText(R.id.tv_arrive_area_name, item.arrive_area_name);
        viewHolder.setText(R.id.tv_start_area_name, item.start_area_name);

        // Each optional field hides its view when null. The explicit hide matters because a
        // recycled row would otherwise keep the visibility and text left by an earlier order. For
        // example, ticket_num 4 shows "人数:4".
        if (item.ticket_num != null) {
            viewHolder.setVisibility(R.id.tv_ticket_num, true);
            viewHolder.setText(R.id.tv_ticket_num, "人数:" + item.ticket_num);
        } else {
            viewHolder.setVisibility(R.id.tv_ticket_num, false);
        }
        if (item.express_order_num != null) {
            viewHolder.setVisibility(R.id.tv_express_order_num, true);
            viewHolder.setText(R.id.tv_express_order_num, "快件:" + item.express_order_num);
        } else {
            viewHolder.setVisibility(R.id.tv_express_order_num, false);
        }
        // The amount is prefixed with a full-width yuan sign, so 12.5 is shown as "￥12.5".
        if (item.amount != null) {
            viewHolder.setVisibility(R.id.tv_income_amount, true);
            viewHolder.setText(R.id.tv_income_amount, "￥" + item.amount);
        } else {
            viewHolder.setVisibility(R.id.tv_income_amount, false);
        }
        // tv_bc is shown only for business_mode 2, and every other value hides it.
        if (item.business_mode == 2) {
            viewHolder.setVisibility(R.id.tv_bc, true);
        } else {
            viewHolder.setVisibility(R.id.tv_bc, false);
        }
    }

    @Override
    public int getAdapterLayoutId() {
        return R.layout.adpater_performance_date;
    }
}
