/*
 * Binds each withdrawal detail to a row with its title, its transaction date prefixed by "交易日期：",
 * its amount prefixed by "￥", and a status word derived from withdraw_status.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.adapter;

import android.content.Context;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.model.response.WithdrawListResult;

import java.util.List;

public class WithdrawRecordAdapter extends MmRecyclerDefaultAdapter<WithdrawListResult.WithdrawDetail>{

    public WithdrawRecordAdapter(Context context, List<WithdrawListResult.WithdrawDetail> list) {
        super(context, list);
    }

    @Override
    public int getAdapterLayoutId() {
        return R.layout.adpater_withdraw_record;
    }

    @Override
    protected void bindItemViewData(ViewHolder holder, final WithdrawListResult.WithdrawDetail item) {
        //提现对象标题
        holder.setText(R.id.tv_order_route_name, item.view_name);

        holder.setText(R.id.tv_acct_date, "交易日期：" + item.withdraw_date);

        holder.setText(R.id.tv_income_amount, "￥" + item.withdraw_amount);

        // withdraw_status is boxed, so null is checked first. 1 shows in progress, 2 success and 3
        // failure, and null or any other value leaves the status text blank.
        if(item.withdraw_status!=null&&item.withdraw_status==1){
            holder.setText(R.id.tv_status, "交易中");
        }else if(item.withdraw_status!=null&&item.withdraw_status==2){
            holder.setText(R.id.tv_status, "成功");
        }else if(item.withdraw_status!=null&&item.withdraw_status==3){
            holder.setText(R.id.tv_status, "失败");
        }else{
            holder.setText(R.id.tv_status, "");
        }
    }
}
