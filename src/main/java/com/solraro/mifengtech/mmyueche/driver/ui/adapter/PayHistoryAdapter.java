/*
 * Shows each bill as a row of adpater_service_pay_history_item, with its service amount followed
 * by the yuan character and its payment time. List handling comes from MmRecyclerDefaultAdapter,
 * and this class supplies only the layout id and the text for each row.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.adapter;

import android.content.Context;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.model.response.BillsResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.MmRecyclerDefaultAdapter;

import java.util.List;

public class PayHistoryAdapter extends MmRecyclerDefaultAdapter<BillsResult> {


    public PayHistoryAdapter(Context context, List<BillsResult> items) {
        super(context, items);
    }

    @Override
    protected void bindItemViewData(ViewHolder viewHolder, BillsResult item) {
        viewHolder.setText(R.id.tv_service_amount, item.service_amount + "元");
        viewHolder.setText(R.id.tv_pay_datetime, item.pay_datetime);
    }

    @Override
    public int getAdapterLayoutId() {
        return R.layout.adpater_service_pay_history_item;
    }
}
