/*
 * Shows service charges, one adpater_service_charge_item row per order, with the order time, the
 * service amount in yuan, and the pickup and drop-off addresses. An empty or null address is
 * replaced by fixed placeholder text, so a row never shows a blank address field.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.model.response.BillsOrderResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.MmRecyclerDefaultAdapter;

import java.util.List;

public class ServiceChargeistAdapter extends MmRecyclerDefaultAdapter<BillsOrderResult> {


    public ServiceChargeistAdapter(Context context, List<BillsOrderResult> items) {
        super(context, items);
    }

    @Override
    protected void bindItemViewData(ViewHolder viewHolder, BillsOrderResult item) {
        viewHolder.setText(R.id.tv_use_time,item.order_time);
        viewHolder.setText(R.id.tv_money,item.service_amount+"元");
        // TextUtils.isEmpty treats both null and "" as missing, so both get the placeholder.
        if(TextUtils.isEmpty(item.get_on_address)){
            viewHolder.setText(R.id.tv_get_on_address,"未确定起点");
        }else {
            viewHolder.setText(R.id.tv_get_on_address,item.get_on_address);
        }

        if(TextUtils.isEmpty(item.get_down_address)){
            viewHolder.setText(R.id.tv_get_down_address,"未确定终点");
        }else {
            viewHolder.setText(R.id.tv_get_down_address,item.get_down_address);
        }

    }

    @Override
    public int getAdapterLayoutId() {
        return R.layout.adpater_service_charge_item;
    }
}
