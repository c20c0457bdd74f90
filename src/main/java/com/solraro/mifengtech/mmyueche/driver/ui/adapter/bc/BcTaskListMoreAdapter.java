/*
 * Binds a simpler task row: departure time, a status label from getStatusStr, boarding and
 * drop-off addresses and the plate number after the 车牌号 label. Unlike BcTaskListAdapter it has no
 * listener, popup or action button.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.adapter.bc;

import android.content.Context;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.model.bc.BcTaskListResult;
import com.solraro.mifengtech.mmyueche.driver.ui.adapter.MmRecyclerDefaultAdapter;

import java.util.List;

public class BcTaskListMoreAdapter extends MmRecyclerDefaultAdapter<BcTaskListResult> {

    public BcTaskListMoreAdapter(Context context) {
        super(context);
    }

    public BcTaskListMoreAdapter(Context context, List<BcTaskListResult> datas) {
        super(context, datas);
    }


    @Override
    protected void bindItemViewData(MmRecyclerDefaultAdapter.ViewHolder holder, BcTaskListResult item) {
        // The time is shown exactly as received, without relative-day formatting.
        holder.setText(R.id.tv_send_date, item.sent_date_time);
        holder.setText(R.id.tv_status, getStatusStr(item.status));

        holder.setText(R.id.tv_get_on_address, item.get_on_address);
        holder.setText(R.id.tv_get_down_address, item.get_down_address);
        holder.setText(R.id.tv_remark, "车牌号" + item.plate_num);

    }

    @Override
    public int getAdapterLayoutId() {
        return R.layout.adpater_bc_tasklist_item_more;
    }

    /**
     * Statuses 2 to 6 share one label; any status not listed, including every negative value other
     * than -5, returns an empty string.
     */
    public String getStatusStr(int status) {
        String str = "";
        switch (status) {
            case 1:
                str = "待发车";
                break;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                str = "已发车";
                break;
            case 7:
                str = "已完成";
                break;
            case 0:
                str = "已取消";
                break;
            case -5:
                str = "待接收";
                break;
        }
        return str;
    }
}
