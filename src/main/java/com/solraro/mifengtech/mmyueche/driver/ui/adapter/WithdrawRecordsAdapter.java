/*
 * Binds each extraction log entry to a row labelled as a withdrawal, with its date, its signed
 * formatted amount and the status text from type_view.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.adapter;

import android.content.Context;

import com.common.core.utils.StringUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.model.response.ExtractLogResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.MmRecyclerDefaultAdapter;

import java.util.List;

public class WithdrawRecordsAdapter extends MmRecyclerDefaultAdapter<ExtractLogResult>{


    public WithdrawRecordsAdapter(Context context, List<ExtractLogResult> list) {
        super(context,list);
    }

    @Override
    public int getAdapterLayoutId() {
        return R.layout.adapter_withdraw_records;
    }

    @Override
    protected void bindItemViewData(ViewHolder holder, ExtractLogResult item) {

        holder.setText(R.id.tv_money_operation_type,"提现");
        holder.setText(R.id.tv_money_operation_time,item.date);
        // Only a negative money value gets "-", while zero and positive values get "+". For
        // example, 0 shows "+" followed by StringUtils.formatMoney(0).
        holder.setText(R.id.tv_money,((item.money<0)?("-"):("+"))+ StringUtils.formatMoney(item.money));
        holder.setText(R.id.tv_status,item.type_view);
    }
}
