/*
 * Binds each vehicle report record to a row with its plate number and report time. When the record
 * has images, it also shows an underlined link that reports the record to a
 * VehicleCheckListClickListener. The row matching the last adapter position gets a rounded-bottom
 * background, and other rows get plain white.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.model.response.VehicleResult;

import java.util.List;

public class VehicleCheckListAdapter extends MmRecyclerDefaultAdapter<VehicleResult> {

    private VehicleCheckListClickListener mVehicleCheckListClickListener;

    public VehicleCheckListAdapter(Context context) {
        super(context);
    }

    public VehicleCheckListAdapter(Context context, List<VehicleResult> list) {
        super(context, list);
    }

    @Override
    protected void bindItemViewData(MmRecyclerDefaultAdapter.ViewHolder holder, final VehicleResult item) {

        holder.setText(R.id.tv_plate_num, item.plate_num);
        holder.setText(R.id.tv_report_time, item.report_time);

        //查看上报记录
        TextView tv_check_status = (TextView) holder.getView(R.id.tv_check_status);
        // The link is shown only when images is non-null and non-empty. The underline is OR'ed
        // into the existing paint flags, so other flags stay set.
        if(item.images!=null&&item.images.length>0){
            tv_check_status.setPaintFlags(tv_check_status.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            tv_check_status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mVehicleCheckListClickListener != null) {
                        mVehicleCheckListClickListener.onVehicleCheckListClick(item);
                    }
                }
            });
            tv_check_status.setVisibility(View.VISIBLE);
        }else{
            tv_check_status.setVisibility(View.GONE);
        }

        LinearLayout ll_item = (LinearLayout) holder.getView(R.id.ll_item);
        // The position comes from getList().indexOf, which matches by equals and returns the first
        // match. For example, with three items the third one (index 2) equals getItemCount()-1 and
        // gets the rounded-bottom drawable.
        if(getItemCount()-1 == getList().indexOf(item)){
            ll_item.setBackgroundResource(R.drawable.rounded_white_bg_below);
        }else{
            ll_item.setBackgroundColor(Color.WHITE);
        }
    }

    public void setmVehicleCheckListClickListener(VehicleCheckListClickListener mVehicleCheckListClickListener) {
        this.mVehicleCheckListClickListener = mVehicleCheckListClickListener;
    }

    @Override
    public int getAdapterLayoutId() {
        return R.layout.adpater_vehicle_check_list;
    }

    /**
     * Receives the record of the tapped row. While none is set, taps on the link do nothing.
     */
    public interface VehicleCheckListClickListener {
        void onVehicleCheckListClick(VehicleResult item);
    }

}
