/*
 * Binds each income detail record to a row of adpater_kc_income_list, showing its title, time and
 * amount, while MmRecyclerDefaultAdapter holds the list.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.register.adapter;

import android.content.Context;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.model.response.DriverPerformanceDayResult;
import com.solraro.mifengtech.mmyueche.driver.ui.adapter.MmRecyclerDefaultAdapter;

import java.util.List;

//开出收入明细通用适配器

public class IncomeListAdapter extends MmRecyclerDefaultAdapter<DriverPerformanceDayResult> {
    public IncomeListAdapter(Context context) {
        super(context);
    }

    public IncomeListAdapter(Context context, List<DriverPerformanceDayResult> list) {
        super(context, list);
    }

    @Override
    protected void bindItemViewData(ViewHolder viewHolder, DriverPerformanceDayResult mResult) {
        viewHolder.setText(R.id.tv_trade_title, mResult.trade_title);
        viewHolder.setText(R.id.tv_trade_datetime, mResult.trade_datetime);
        // The amount gets a yuan sign in front, so trade_amount 12.5 shows as "¥12.5".
        viewHolder.setText(R.id.tv_trade_amount, "¥" + mResult.trade_amount);
    }

    @Override
    public int getAdapterLayoutId() {
        return R.layout.adpater_kc_income_list;
    }

}
