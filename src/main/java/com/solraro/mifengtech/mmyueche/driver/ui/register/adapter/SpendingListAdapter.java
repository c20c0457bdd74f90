/*
 * Binds rows of a spending list, where each row shows a title, a time and an amount, plus an
 * optional coloured status line and an optional note.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.register.adapter;

import android.content.Context;
import android.graphics.Color;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.model.response.DriverPerformanceDayResult;
import com.solraro.mifengtech.mmyueche.driver.ui.adapter.MmRecyclerDefaultAdapter;

import java.util.List;

public class SpendingListAdapter extends MmRecyclerDefaultAdapter<DriverPerformanceDayResult> {


    public SpendingListAdapter(Context context) {
        super(context);
    }

    public SpendingListAdapter(Context context, List<DriverPerformanceDayResult> list) {
        super(context, list);
    }

    @Override
    public int getAdapterLayoutId() {
        return R.layout.adpater_kc_spending_list;
    }

    @Override
    protected void bindItemViewData(ViewHolder holder, final DriverPerformanceDayResult item) {

        // 获取item数据
        holder.setText(R.id.tv_trade_title, item.trade_title);
        holder.setText(R.id.tv_trade_datetime, item.trade_datetime);
        // The amount is concatenated as given after a minus sign and a yuan symbol, so 12.5
        // becomes -¥12.5.
        holder.setText(R.id.tv_trade_amount, "-¥" + item.trade_amount);

        // 交易状态描述，颜色按 trade_status 区分
        if (null == item.trade_status_desc || "".equals(item.trade_status_desc)) {
            holder.setVisibility(R.id.tv_trade_status_desc, false);
        } else {
            holder.setText(R.id.tv_trade_status_desc, item.trade_status_desc);
            holder.setVisibility(R.id.tv_trade_status_desc, true);
            if (item.trade_status == 0) {
                holder.setTextColor(R.id.tv_trade_status_desc, Color.parseColor("#FF56B3"));
            } else if (item.trade_status == 1) {
                holder.setTextColor(R.id.tv_trade_status_desc, Color.parseColor("#5F67EC"));
            } else {
                holder.setTextColor(R.id.tv_trade_status_desc, Color.parseColor("#000000"));
            }
        }
        //备注
        if (null == item.trade_content || "".equals(item.trade_content)) {
            holder.setVisibility(R.id.tv_trade_content, false);
        } else {
            holder.setText(R.id.tv_trade_content, item.trade_content);
            holder.setVisibility(R.id.tv_trade_content, true);
        }

    }

}
