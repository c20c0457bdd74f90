/*
 * Binds each income detail row with the route name, a labelled transaction date and the amount
 * behind a yuan sign, all into the layout named by getAdapterLayoutId.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.adapter;

import android.content.Context;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.model.response.WithdrawListResult;

import java.util.List;

/**
 * 收入记录列表
 */
public class IncomeRecordAdapter extends MmRecyclerDefaultAdapter<WithdrawListResult.IncomeDetail> {

    public IncomeRecordAdapter(Context context, List<WithdrawListResult.IncomeDetail> list) {
        super(context, list);
    }

    @Override
    protected void bindItemViewData(ViewHolder holder,final WithdrawListResult.IncomeDetail item) {
       // Text goes through the holder's HTML-parsing setText. A null date or amount is
       // concatenated as the text null.
       holder.setText(R.id.tv_order_route_name, item.order_route_name);
       holder.setText(R.id.tv_acct_date, "交易日期：" + item.acct_date);
       holder.setText(R.id.tv_income_amount, "￥" + item.amount);
    }


    @Override
    public int getAdapterLayoutId() {
        return R.layout.adpater_income_record;
    }

}
