/*
 * Binds one intercity carpool journey per row and routes three taps (face check, plate number and
 * unpaid orders) to a CallbackListener set by the owner. Each optional badge or row is made
 * visible on one branch and hidden on the other, because holders are reused and would otherwise
 * keep the previous journey's state. Click handlers read the listener at tap time, so a listener
 * set after binding still gets taps, and taps are dropped while it is null.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.adapter;

import android.content.Context;
import android.view.View;

import com.common.core.utils.DateUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.model.response.DriverJourneyListResult;

import java.util.List;

/**
 * 城际拼车我的订单列表
 */
public class IntercityCarOrderAdapter extends MmRecyclerDefaultAdapter<DriverJourneyListResult> {
    private CallbackListener mCallbackListener;

    public IntercityCarOrderAdapter(Context context, List<DriverJourneyListResult> list) {
        super(context, list);
    }

    @Override
    protected void bindItemViewData(ViewHolder holder,final DriverJourneyListResult item) {
        // The face check row and its handler appear only when the journey asks for them. When the
        // row is hidden, an earlier handler stays attached, but a GONE view takes no taps.
        if (item.is_show_face_recn){
            holder.setOnClickListener(R.id.ll_face_check, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCallbackListener != null){
                        mCallbackListener.faceRecn(item);
                    }
                }
            });
            holder.setVisibility(R.id.ll_face_check,true);
        }else {
            holder.setVisibility(R.id.ll_face_check,false);
        }

        // A tag of only spaces counts as empty: "  " trims to "" and hides the badge.
        if(item.header_tag != null && !item.header_tag.trim().equals("")){
            holder.setText(R.id.tv_tag,item.header_tag);
            holder.setVisibility(R.id.tv_tag, true);
        } else {
            holder.setVisibility(R.id.tv_tag, false);
        }
        // category and classes_type are compared only after a null check, since a null boxed value
        // would throw when unboxed.
        if(item.category != null && item.category == 2){
            holder.setVisibility(R.id.tv_ls, true);
        } else {
            holder.setVisibility(R.id.tv_ls, false);
        }
        if(item.business_mode == 2){
            holder.setVisibility(R.id.tv_bc, true);
        } else {
            holder.setVisibility(R.id.tv_bc, false);
        }

        holder.setText(R.id.tv_platenumber, item.plate_num);
        // The plate tap passes only the vehicle id, not the whole journey.
        holder.setOnClickListener(R.id.tv_platenumber, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallbackListener != null){
                    mCallbackListener.carInfo(item.vehicle_id);
                }
            }
        });
        holder.setText(R.id.tv_arrive_area_name, item.arrive_area_name);
        holder.setText(R.id.tv_start_area_name, item.start_area_name);
        // Example: classes_type 2 with classes_sort 3 shows 3滚动班, and classes_type 1 with
        // send_time 08:30 shows 08:30定时班. A null or any other type shows the send time alone.
        if(item.classes_type != null && item.classes_type == 2){
            holder.setText(R.id.tv_send_time, item.classes_sort+"滚动班");
        } else if(item.classes_type != null && item.classes_type == 1){
            holder.setText(R.id.tv_send_time, item.send_time+"定时班");
        } else {
            holder.setText(R.id.tv_send_time, item.send_time);
        }
        // line_type 2 hides the price; any other value shows it with a yuan prefix.
        if (item.line_type == 2){//不展示价格
            holder.setVisibility(R.id.tv_income_amount, false);
        }else {
            holder.setText(R.id.tv_income_amount, "￥" + item.income_amount);
            holder.setVisibility(R.id.tv_income_amount, true);
        }
        // A count of zero or below hides both the unpaid row and its divider line.
        if (item.unpay_num < 1){
            holder.setVisibility(R.id.ll_unpay,false);
            holder.setVisibility(R.id.line_unpay,false);

        }else {
            holder.setText(R.id.tv_unpay_num,"未支付 " + item.unpay_num);
            holder.setVisibility(R.id.ll_unpay,true);
            holder.setVisibility(R.id.line_unpay,true);
            holder.setOnClickListener(R.id.ll_unpay, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCallbackListener != null){
                        mCallbackListener.unpay(item);
                    }
                }
            });
        }
        // A null result from DateUtils.getMMdd blanks the date. Otherwise the label gets the today
        // marker when DateUtils.isToday says so.
        String MMdd = DateUtils.getMMdd(item.send_date);
        if (MMdd != null){
            if (DateUtils.isToday(item.send_date)){
                holder.setText(R.id.tv_send_date,MMdd + " (今天)");
            }else {
                holder.setText(R.id.tv_send_date,MMdd);
            }
        }else {
            holder.setText(R.id.tv_send_date,"");
        }
        // line_type 4 clears the ticket count text but leaves the view visible.
        if (item.line_type == 4){//不展示已验票
            holder.setText(R.id.tv_check_ticket_num,"");
        }else {
            holder.setText(R.id.tv_check_ticket_num,"已验票" + item.check_ticket_num);
        }
        holder.setText(R.id.tv_classes_status_show, item.classes_status_show);
        holder.setText(R.id.tv_starttime,item.real_send_datetime);
        // The finish time row is shown only for a non-null, non-empty value.
        if (item.real_finished_datetime != null && !"".equals(item.real_finished_datetime)) {//班次实际完成时间
            holder.setText(R.id.tv_real_finished_datetime,item.real_finished_datetime);
            holder.setVisibility(R.id.ll_real_finished_datetime, true);
        } else {
            holder.setVisibility(R.id.ll_real_finished_datetime, false);
        }
    }

    public interface CallbackListener {
        /**
         * 未支付记录
         * @param item
         */
        void unpay(DriverJourneyListResult item);
        /**
         * 查看车辆信息
         * @param vehicle_id
         */
        void carInfo(String vehicle_id);
        /**
         * 人脸识别点击
         * @param item
         */
        void faceRecn(DriverJourneyListResult item);
    }

    /**
     * Replaces any earlier listener; with null, taps are ignored.
     */
    public void setmCallbackListener(CallbackListener mCallbackListener) {
        this.mCallbackListener = mCallbackListener;
    }

    @Override
    public int getAdapterLayoutId() {
        return R.layout.adpater_intercitycar_order;
    }

}
