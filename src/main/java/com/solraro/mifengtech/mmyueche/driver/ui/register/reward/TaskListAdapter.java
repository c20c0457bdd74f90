/*
 * Binds one task detail row, choosing the layout by the activity type that the owning screen sets
 * before filling the list. Types 8 and 13 show an invite record, type 9 shows an order record, and
 * any other type hides both row styles and both separator lines.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.register.reward;

import android.content.Context;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.common.utils.Utils;
import com.solraro.mifengtech.mmyueche.driver.model.response.ActivityResult;
import com.solraro.mifengtech.mmyueche.driver.ui.adapter.MmRecyclerDefaultAdapter;

import java.util.List;

/**
 * 活动/明细
 */
public class TaskListAdapter extends MmRecyclerDefaultAdapter<ActivityResult> {
    /**
     * Starts at 0, so rows bound before setActivity_type is called fall into the branch that hides
     * everything.
     */
    private int activity_type = 0;

    public TaskListAdapter(Context context) {
        super(context);
    }

    public TaskListAdapter(Context context, List<ActivityResult> datas) {
        super(context, datas);
    }

    public void setActivity_type(int activity_type) {
        this.activity_type = activity_type;
    }

    @Override
    protected void bindItemViewData(ViewHolder holder, ActivityResult data) {
        // Invite types share one layout (ll_style2) and differ only in which phone is shown: type
        // 13 shows the customer's number and type 8 the driver's, both passed through
        // Utils.getPhone.
        if (activity_type == 8 || activity_type == 13) {
            if (activity_type == 13) {
                holder.setText(R.id.tv_driver_phone, Utils.getPhone(data.customer_phone));
            } else {
                holder.setText(R.id.tv_driver_phone, Utils.getPhone(data.driver_phone));
            }
            holder.setText(R.id.tv_register_datetime, data.register_datetime);
            // The label is shown only when is_success is exactly 1; otherwise the text is emptied
            // and hidden, so a recycled row never keeps an earlier item's label.
            if (data.is_success == 1) {
                holder.setText(R.id.tv_is_success, "成功推荐");
                holder.setVisibility(R.id.tv_is_success, true);
            } else {
                holder.setText(R.id.tv_is_success, "");
                holder.setVisibility(R.id.tv_is_success, false);
            }
            holder.setVisibility(R.id.ll_style1, false);
            holder.setVisibility(R.id.ll_style2, true);
        } else if (activity_type == 9) {
            // A travel_mode of 1 prefixes the use time with "预约 ", marking the order as booked
            // ahead.
            if (data.travel_mode == 1) {
                holder.setText(R.id.tv_use_time, "预约 " + data.use_time);
            } else holder.setText(R.id.tv_use_time, data.use_time);

            holder.setText(R.id.tv_get_on_address, data.get_on_address);
            holder.setText(R.id.tv_get_down_address, data.get_down_address);
            holder.setText(R.id.tv_contacts_phone_last_four, data.contacts_phone_last_four);
            holder.setVisibility(R.id.ll_style1, true);
            holder.setVisibility(R.id.ll_style2, false);
        } else {
            // An unknown type leaves the row blank by hiding both styles and both separators.
            holder.setVisibility(R.id.ll_style1, false);
            holder.setVisibility(R.id.ll_style2, false);
            holder.setVisibility(R.id.line1, false);
            holder.setVisibility(R.id.line2, false);
        }
    }

    @Override
    public int getAdapterLayoutId() {
        return R.layout.adpater_task_list_item;
    }
}
