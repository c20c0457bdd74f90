/*
 * Fills each row of the adpater_bc_journey layout from a DriverJourneyListResult: the send time,
 * with a day count added when use_days is positive, a status label, the plate number only when one
 * is present, and the pick-up and drop-off addresses. bindItemViewData overrides the
 * MmRecyclerDefaultAdapter hook and uses getStatusShow to turn the numeric status into text.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.adapter.tcubus;

import android.content.Context;
import android.text.TextUtils;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.model.response.DriverJourneyListResult;
import com.solraro.mifengtech.mmyueche.driver.ui.adapter.MmRecyclerDefaultAdapter;

import java.util.List;

public class BcJourneyAdapter extends MmRecyclerDefaultAdapter<DriverJourneyListResult> {

    public BcJourneyAdapter(Context context, List<DriverJourneyListResult> data) {
        super(context, data);
    }

    @Override
    protected void bindItemViewData(ViewHolder holder, DriverJourneyListResult item) {
        String useDaysDes = item.sent_date_time;
        // A day count is added only when use_days is positive. For example, use_days 3 appends "
        // 包车3天" after the send time, while 0 or a negative value leaves the time alone.
        if (item.use_days > 0) {
             useDaysDes += " 包车" + item.use_days + "天";
        }
        holder.setText(R.id.tv_sent_date_time, useDaysDes);
        holder.setText(R.id.tv_status, getStatusShow(item.status));

        // A null or empty plate hides the plate view instead of showing blank text.
        if (!TextUtils.isEmpty(item.plate_num)) {
            holder.setText(R.id.tv_plate_num, item.plate_num);
            holder.setVisibility(R.id.tv_plate_num,true);
        }else {
            holder.setVisibility(R.id.tv_plate_num,false);
        }
        holder.setText(R.id.tv_start_address, item.get_on_address);
        holder.setText(R.id.endAddress, item.get_down_address);
    }

    @Override
    public int getAdapterLayoutId() {
        return R.layout.adpater_bc_journey;
    }

    /**
     * Maps the status codes -5, 0, 1, 2 and 3 to labels. Any other code yields an empty string, so
     * the status view shows nothing.
     */
    private String getStatusShow(int status) {
        String statusShow = "";
        switch (status) {
            case -5:
                statusShow = "待接收";
                break;
            case 0:
                statusShow = "已取消";
                break;
            case 1:
                statusShow = "待发车";
                break;
            case 2:
                statusShow = "已发车";
                break;
            case 3:
                statusShow = "已完成";
                break;
        }
        return statusShow;
    }
}
