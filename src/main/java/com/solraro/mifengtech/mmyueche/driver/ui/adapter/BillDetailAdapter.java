/*
 * Fills each cash-flow row with its title, date and signed amount, using the same
 * adapter_balance_detail layout and the same two colors as the wallet list.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.adapter;

import android.content.Context;

import com.common.core.utils.StringUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.model.response.GetLiquidityInfoResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.MmRecyclerDefaultAdapter;

import java.util.List;

public class BillDetailAdapter extends MmRecyclerDefaultAdapter<GetLiquidityInfoResult.Liquidity> {
    public BillDetailAdapter(Context context, List<GetLiquidityInfoResult.Liquidity> data) {
        super(context, data);
    }

    @Override
    protected void bindItemViewData(ViewHolder holder, GetLiquidityInfoResult.Liquidity liquidity) {
        holder.setText(R.id.tv_money_operation_type,liquidity.title);
        holder.setText(R.id.tv_money_operation_time,liquidity.date);
        // Negative amounts get the minus prefix and the first color, with the absolute value
        // formatted; -8 shows "- ¥ " followed by formatMoney(8). Zero and positive amounts get the
        // plus prefix and the second color.
        if (liquidity.money<0){
            holder.setTextColorResId(R.id.tv_money, R.color.color_ea501a);
            holder.setText(R.id.tv_money,"- ¥ "+StringUtils.formatMoney(Math.abs(liquidity.money)));
        }else {
            holder.setTextColorResId(R.id.tv_money, R.color.color_f2699c);
            holder.setText(R.id.tv_money,"+ ¥ "+StringUtils.formatMoney(liquidity.money));
        }

    }

    @Override
    public int getAdapterLayoutId() {
        return R.layout.adapter_balance_detail;
    }
}
