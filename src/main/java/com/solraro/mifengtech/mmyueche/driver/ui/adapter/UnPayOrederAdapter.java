/*
 * Binds each unpaid order to a row: contact phone, amount, status label and colour, a passenger
 * count summary, and one inflated detail line per passenger. Pay and cancel taps go through
 * MyOnClickListener, which switches on the tapped view id. The confirm tap passes a copy of the
 * passenger list. All three reach the CheckCallback set by setCheckCallback and do nothing while
 * it is null. The confirm button gets a listener only for orders whose source is 1 or 2 and whose
 * check status is 1.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.model.response.PassengerResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.UnPayOrderResult;

import java.util.ArrayList;
import java.util.List;

public class UnPayOrederAdapter extends MmRecyclerDefaultAdapter<UnPayOrderResult> {

    /**
     * Shared by MyOnClickListener and the confirm-button listener, both of which read it at tap
     * time.
     */
    private CheckCallback checkCallback;

    public UnPayOrederAdapter(Context context, List<UnPayOrderResult> list) {
        super(context, list);
    }

    @Override
    public int getAdapterLayoutId() {
        return R.layout.adpater_intercitycar_checkinmessage;
    }

    @Override
    protected void bindItemViewData(ViewHolder holder, final UnPayOrderResult item) {
        // The navigation block in this layout is hidden for every row.
        holder.setVisibility(R.id.ll_nav, false);
        holder.setText(R.id.tv_phone, item.contacts_phone);
        holder.setText(R.id.tv_price, "¥" + item.amount);
        // view_pay and view_cancel are boxed, so null is checked before comparing. Only 1 shows
        // the button.
        if (item.view_pay != null && item.view_pay == 1) {
            holder.setVisibility(R.id.btn_pay, true);
            // A new listener per bind carries this row's order. btn_pay and btn_cancel both use
            // MyOnClickListener, which tells them apart by view id.
            holder.setOnClickListener(R.id.btn_pay, new MyOnClickListener(item));
        } else {
            holder.setVisibility(R.id.btn_pay, false);
        }
        if (item.view_cancel != null && item.view_cancel == 1) {
            holder.setOnClickListener(R.id.btn_cancel, new MyOnClickListener(item));
            holder.setVisibility(R.id.btn_cancel, true);
        } else {
            holder.setVisibility(R.id.btn_cancel, false);
        }
        // 来源类型：1-代下单，2-电招
        if (item.source!=null&&(item.source==1||item.source==2)) {
            // Source 1 gets the 代下 icon and 2 the 电招 icon. Any other or null source hides both the
            // icon and the confirm button.
            holder.setVisibility(R.id.iv_source, true);
            if (item.source==1)
                holder.setImageResource(R.id.iv_source, R.mipmap.icon_daixia_new);
            else
                holder.setImageResource(R.id.iv_source, R.mipmap.icon_dianzhao_new);

            //1:待验票 2:已验票 3:已失效
            if (item.check_status!=null&&item.check_status==1){
                // The confirm listener is attached only in this branch; the other statuses just
                // hide the button.
                holder.setVisibility(R.id.btn_confirm, true);
                holder.setOnClickListener(R.id.btn_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (checkCallback!=null){
                            // A fresh list is passed, so the callback gets its own list object. A
                            // null passenger_list yields an empty list rather than null.
                            List<PassengerResult> list = new ArrayList<>();
                            if (item.passenger_list != null) {
                                list.addAll(item.passenger_list);
                            }
                            checkCallback.checkTicket(list);
                        }
                    }
                });
            }
            else if (item.check_status!=null&&item.check_status==2){
                holder.setVisibility(R.id.btn_confirm, false);
            }
            else {
                holder.setVisibility(R.id.btn_confirm, false);
            }
        } else {
            holder.setVisibility(R.id.iv_source, false);
            holder.setVisibility(R.id.btn_confirm, false);
        }

        // The status label is set regardless of source: 1 is blue "待验票", 2 green "已验票", 3 grey
        // "已失效", and null or any other value grey "无效状态".
        if (item.check_status!=null&&item.check_status==1){
            holder.setText(R.id.tv_status, "待验票");
            holder.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.color_blue));
        }
        else if (item.check_status!=null&&item.check_status==2){
            holder.setText(R.id.tv_status, "已验票");
            holder.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.color_66c567));
        }
        else if (item.check_status!=null&&item.check_status==3){
            holder.setText(R.id.tv_status, "已失效");
            holder.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.color_9b9b9b));
        }
        else {
            holder.setText(R.id.tv_status, "无效状态");
            holder.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.color_9b9b9b));
        }

        // Each nonzero count adds a segment with a leading space. For example, adult_num 2,
        // baby_num 1 and children_num 0 give " 成人*2 携童*1", and all zeros give an empty string.
        StringBuffer countSb=new StringBuffer();
        if (item.adult_num>0) {
            countSb.append(" 成人*" + item.adult_num);
        }

        if (item.baby_num>0){
            countSb.append(" 携童*" + item.baby_num);
        }

        if (item.children_num>0){
            countSb.append(" 儿童*" + item.children_num);
        }
        holder.setText(R.id.tv_count, countSb.toString());

        LinearLayout ll = (LinearLayout)holder.getView(R.id.ll_order_detail);
        // Clearing first stops detail lines from an earlier bind from piling up before this
        // order's passengers are added.
        ll.removeAllViews();
        if (item.passenger_list!=null&&item.passenger_list.size()>0){

            for (int i=0;i<item.passenger_list.size();i++){
                PassengerResult passengerResult = item.passenger_list.get(i);
                View view = LayoutInflater.from(mContext).inflate(R.layout.include_layout_order_detail, null);
                TextView tvPhone = (TextView)view.findViewById(R.id.tv_phone);
                tvPhone.setText(passengerResult.phone);
                TextView tvType = (TextView)view.findViewById(R.id.tv_type);
                TextView tvBaby = (TextView)view.findViewById(R.id.tv_is_carry_baby);
                // The carry-child mark starts hidden and is shown only for an adult (type 1) with
                // is_carry_baby 1. Type 0 is a child, and other or null types get blank text.
                tvBaby.setVisibility(View.GONE);
                if (passengerResult.type!=null&&passengerResult.type==1){
                    tvType.setText("成人");
                    if (passengerResult.is_carry_baby!=null&&passengerResult.is_carry_baby==1){
                        tvBaby.setVisibility(View.VISIBLE);
                    }
                }
                else if (passengerResult.type!=null&&passengerResult.type==0){
                    tvType.setText("儿童");
                }else {
                    tvType.setText("");
                }
                ((TextView)view.findViewById(R.id.tv_price)).setText("￥" + passengerResult.price);
                ll.addView(view);
            }
            ll.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Holds one row's order so pay and cancel taps report that order. Tapped views with any other
     * id are ignored.
     */
    class MyOnClickListener implements View.OnClickListener {
        private UnPayOrderResult mOrderResult;

        public MyOnClickListener(UnPayOrderResult intercityOrderResult) {
            mOrderResult = intercityOrderResult;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_pay: //支付
                    if (checkCallback != null) {
                        checkCallback.pay(mOrderResult);
                    }
                    break;
                case R.id.btn_cancel:
                    if (checkCallback != null) {
                        checkCallback.cancleOrder(mOrderResult);
                    }
                    break;
            }
        }
    }


    public void setCheckCallback(CheckCallback callback) {
        checkCallback = callback;
    }

    /**
     * Implemented by the hosting screen. checkTicket receives a copy of the order's passengers,
     * which may be empty.
     */
    public interface CheckCallback {
        void pay(UnPayOrderResult mOrderResult); //点击支付

        void cancleOrder(UnPayOrderResult mOrderResult); //取消订单

        void checkTicket(List<PassengerResult>passengerResultList);//确认验票
    }

}
