/*
 * Fills each row of a driver's journey list (adpater_tcubus_order layout) from a
 * DriverJourneyListResult. Fields on the item switch the face-check area, tag, badges, income,
 * unpaid area and finish-time row on or off. Taps on the face-check area, the plate number and the
 * unpaid area go to the CallbackListener set through setmCallbackListener. Each handler reads that
 * field when the tap happens, so a listener set after binding still gets taps, and with none set
 * the taps do nothing.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.adapter.tcubus;

import android.content.Context;
import android.view.View;

import com.common.core.utils.DateUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.model.response.DriverJourneyListResult;
import com.solraro.mifengtech.mmyueche.driver.ui.adapter.MmRecyclerDefaultAdapter;

import java.util.List;

/*
* 行程列表
* */
public class JourneyAdapter extends MmRecyclerDefaultAdapter<DriverJourneyListResult> {

    /**
     * Row actions. faceRecn and unpay get the whole item, while carInfo gets only the item's
     * vehicle_id.
     */
    public interface CallbackListener {

        void faceRecn(DriverJourneyListResult item);

        void carInfo(String vehicleId);

        void unpay(DriverJourneyListResult item);
    }

    public JourneyAdapter(Context context, List<DriverJourneyListResult> data) {
        super(context, data);
    }

    /**
     * Null until setmCallbackListener is called. Every click handler checks it for null at click
     * time.
     */
    private CallbackListener mCallbackListener;

    @Override
    public int getAdapterLayoutId() {
        return R.layout.adpater_tcubus_order;
    }

    @Override
    protected void bindItemViewData(ViewHolder holder, final DriverJourneyListResult item) {
        if (item.is_show_face_recn) {
            holder.setOnClickListener(R.id.ll_face_check, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCallbackListener != null) {
                        mCallbackListener.faceRecn(item);
                    }
                }
            });
            holder.setVisibility(R.id.ll_face_check, true);
        } else {
            holder.setVisibility(R.id.ll_face_check, false);
        }

        // A null tag, or one made only of whitespace, hides the tag view. Otherwise the tag is
        // shown untrimmed.
        if (item.header_tag != null && !"".equals(item.header_tag.trim())) {
            holder.setText(R.id.tv_tag, item.header_tag);
            holder.setVisibility(R.id.tv_tag, true);
        } else {
            holder.setVisibility(R.id.tv_tag, false);
        }

        // category, classes_type and line_type are null-checked before comparison. A null value is
        // treated the same as any value other than the one tested.
        if (item.category != null && item.category == 2) {
            holder.setVisibility(R.id.tv_ls, true);
        } else {
            holder.setVisibility(R.id.tv_ls, false);
        }

        // Only business_mode 2 shows the tv_bc badge.
        if (item.business_mode == 2) {
            holder.setVisibility(R.id.tv_bc, true);
        } else {
            holder.setVisibility(R.id.tv_bc, false);
        }

        holder.setText(R.id.tv_platenumber, item.plate_num);
        holder.setOnClickListener(R.id.tv_platenumber, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallbackListener != null) {
                    mCallbackListener.carInfo(item.vehicle_id);
                }
            }
        });

        holder.setText(R.id.tv_arrive_area_name, item.arrive_area_name);
        holder.setText(R.id.tv_start_area_name, item.start_area_name);
        // classes_type 2 shows "滚动班" with no time. classes_type 1 appends "定时班" directly after
        // send_time. A null or any other value shows send_time alone.
        if (item.classes_type != null && item.classes_type == 2) {
            holder.setText(R.id.tv_send_time, "滚动班");
        } else if (item.classes_type != null && item.classes_type == 1) {
            holder.setText(R.id.tv_send_time, item.send_time + "定时班");
        } else {
            holder.setText(R.id.tv_send_time, item.send_time);
        }

        // line_type 2 hides the income. Every other case, null included, shows the amount after a
        // "￥" sign.
        if (item.line_type != null && item.line_type == 2) {
            holder.setVisibility(R.id.tv_income_amount, false);
        } else {
            holder.setText(R.id.tv_income_amount, "￥" + item.income_amount);
            holder.setVisibility(R.id.tv_income_amount, true);
        }

        // A count below 1 hides both the unpaid area and its divider line. The click handler is
        // attached only when the area is shown.
        if (item.unpay_num < 1) {
            holder.setVisibility(R.id.ll_unpay, false);
            holder.setVisibility(R.id.line_unpay, false);
        } else {
            holder.setText(R.id.tv_unpay_num, "未支付 " + item.unpay_num);
            holder.setVisibility(R.id.ll_unpay, true);
            holder.setVisibility(R.id.line_unpay, true);
            holder.setOnClickListener(R.id.ll_unpay, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCallbackListener != null) {
                        mCallbackListener.unpay(item);
                    }
                }
            });
        }


        // If getMMdd returns null, the date text is cleared. Otherwise isToday checks the same raw
        // send_date and adds " (今天)" when it is today.
        String yyyyMMdd = DateUtils.getMMdd(item.send_date);
        if (yyyyMMdd != null) {
            if (DateUtils.isToday(item.send_date)) {
                holder.setText(R.id.tv_send_date, yyyyMMdd + " (今天)");
            } else {
                holder.setText(R.id.tv_send_date, yyyyMMdd);
            }
        } else {
            holder.setText(R.id.tv_send_date, "");
        }

        holder.setText(R.id.tv_check_ticket_num, "已验票 " + item.checked_ticket_num);
        holder.setText(R.id.tv_classes_status_show, getStatusShow(item.status));

        holder.setText(R.id.tv_starttime,item.real_send_datetime);

        // The finish-time row appears only when real_finished_datetime is neither null nor empty.
        if(item.real_finished_datetime!=null&&!"".equals(item.real_finished_datetime)){
            holder.setText(R.id.tv_real_finished_datetime,item.real_finished_datetime);
            holder.setVisibility(R.id.ll_real_finished_datetime,true);
        }else {
            holder.setVisibility(R.id.ll_real_finished_datetime,false);
        }
    }


    public void setmCallbackListener(CallbackListener mCallbackListener) {
        this.mCallbackListener = mCallbackListener;
    }


    /**
     * Maps status codes 0 to 3 to labels; any other code gives an empty string. The same numbers
     * map to different labels than in BcJourneyAdapter.
     */
    private String getStatusShow(int status) {
        String statusShow = "";
        switch (status) {
            case 0:
                statusShow = "待发车";
                break;
            case 1:
                statusShow = "已发车";
                break;
            case 2:
                statusShow = "已完成";
                break;
            case 3:
                statusShow = "已报班";
                break;
        }
        return statusShow;
    }
}
