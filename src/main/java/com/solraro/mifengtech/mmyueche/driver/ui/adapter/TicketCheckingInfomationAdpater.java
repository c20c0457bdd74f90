/*
 * Binds each ticket-check record to a row showing the route (start and arrival area joined by
 * "-"), the departure time, the passenger type and the paid amount.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.adapter;

import android.content.Context;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.model.response.CheckTicketResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.MmRecyclerDefaultAdapter;

import java.util.List;

public class TicketCheckingInfomationAdpater extends MmRecyclerDefaultAdapter<CheckTicketResult>{

    public TicketCheckingInfomationAdpater(Context context, List<CheckTicketResult> list) {
        super(context,list);
    }

    @Override
    public int getAdapterLayoutId() {
        return R.layout.adapter_ticketchecking_information;
    }

    @Override
    protected void bindItemViewData(ViewHolder holder, CheckTicketResult item) {
        //设置路线
        holder.setText(R.id.tv_line,item.start_area_name + "-" +item.arrive_area_name);

        // classes_type is boxed, so it is checked for null before unboxing. The value 2 shows the
        // fixed "滚动" label in place of send_time, and any other value or null shows send_time.
        if (item.classes_type!=null&&item.classes_type==2){
            holder.setText(R.id.tv_send_time,"滚动");
        }else {
            holder.setText(R.id.tv_send_time,item.send_time);
        }

        //设置人员信息
        if (item.passenger_type==1){//成人

            // An adult is first written as "成人*1" and replaced by the carry-child text when
            // is_carry_baby is 1. Type 0 shows child, and any other value clears the field.
            holder.setText(R.id.tv_passenger_type,"成人*1");
            if (item.is_carry_baby==1){//携童
                holder.setText(R.id.tv_passenger_type,"成人*1(携童)");
            }
        }else if (item.passenger_type==0){
            holder.setText(R.id.tv_passenger_type,"儿童");

        }else {
            holder.setText(R.id.tv_passenger_type,"");
        }
        //设置价格
        holder.setText(R.id.tv_pay_amount,"￥"+item.pay_amount);

    }
}
