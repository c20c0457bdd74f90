/*
 * Fills each wallet row in the adapter_balance_detail layout with its title, its date and a
 * signed, colored amount.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.adapter;

import android.content.Context;

import com.common.core.utils.StringUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.model.response.WalletInfoResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.MmRecyclerDefaultAdapter;

import java.util.List;

public class BalanceDetailAdapter extends MmRecyclerDefaultAdapter<WalletInfoResult.Wallet> {
    public BalanceDetailAdapter(Context context, List<WalletInfoResult.Wallet> data) {
        super(context, data);
    }

    @Override
    protected void bindItemViewData(ViewHolder holder, WalletInfoResult.Wallet wallet) {
        holder.setText(R.id.tv_money_operation_type,wallet.title);
        holder.setText(R.id.tv_money_operation_time,wallet.date);
        // The sign picks both the color and the prefix, and the amount is formatted without its
        // minus sign. So money of -30 shows "- ¥ " followed by formatMoney(30), while 0 falls into
        // the plus branch.
        if (wallet.money<0){
            holder.setTextColorResId(R.id.tv_money, R.color.color_ea501a);
            holder.setText(R.id.tv_money,"- ¥ "+ StringUtils.formatMoney(Math.abs(wallet.money)));
        }else {
            holder.setTextColorResId(R.id.tv_money, R.color.color_f2699c);
            holder.setText(R.id.tv_money,"+ ¥ "+StringUtils.formatMoney(wallet.money));
        }
    }

    @Override
    public int getAdapterLayoutId() {
        return R.layout.adapter_balance_detail;
    }
}
