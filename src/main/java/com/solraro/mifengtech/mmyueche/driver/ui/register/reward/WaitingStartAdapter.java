/*
 * Binds one not-yet-started reward activity. It shows the name, an optional cycle tag, a date
 * range, and one inflated line per reward tier. Each tier line reads its condition as invitees for
 * activity types 8 and 13 and as completed orders for any other type, next to its reward amount.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.register.reward;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.core.utils.DateUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.model.response.ActivityResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.RewardsResult;
import com.solraro.mifengtech.mmyueche.driver.ui.adapter.MmRecyclerDefaultAdapter;

import java.util.List;

/**
 * 待开始活动／列表
 */
public class WaitingStartAdapter extends MmRecyclerDefaultAdapter<ActivityResult> {

    public WaitingStartAdapter(Context context) {
        super(context);
    }

    public WaitingStartAdapter(Context context, List<ActivityResult> datas) {
        super(context, datas);
    }

    @Override
    protected void bindItemViewData(ViewHolder holder, ActivityResult data) {
        holder.setText(R.id.tv_activity_name, data.activity_name);
        // Only cycles 1 to 3 have a label (hourly, daily, weekly); any other value hides the tag,
        // so getJoinCycle's empty default is never shown from here.
        if (data.join_cycle == 1 || data.join_cycle == 2 || data.join_cycle == 3) {
            holder.setText(R.id.tv_join_cycle, getJoinCycle(data.join_cycle));
            holder.setVisibility(R.id.tv_join_cycle, true);
        } else holder.setVisibility(R.id.tv_join_cycle, false);
        // A one-day activity shows a single formatted date; otherwise both ends are joined with
        // "-". The equality test needs activity_start_date to be non-null.
        if (data.activity_start_date.equals(data.activity_end_date)) {
            holder.setText(R.id.tv_activity_start_date, "活动时间：" + DateUtils.getMMddd(data.activity_start_date));
        } else {
            holder.setText(R.id.tv_activity_start_date, "活动时间：" + DateUtils.getMMddd(data.activity_start_date) + "-" + DateUtils.getMMddd(data.activity_end_date));
        }

        LinearLayout ll_rewards_detail = (LinearLayout) holder.getView(R.id.ll_rewards_detail);
        // Row holders are reused, so the tier lines added for an earlier item are removed first;
        // without this, lines from different activities would pile up in one row.
        ll_rewards_detail.removeAllViews();
        if (data.rewards_detail != null && data.rewards_detail.size() > 0) {
            for (RewardsResult item : data.rewards_detail) {
                LinearLayout ll = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.include_reward_item, null);
                TextView tv_num = ll.findViewById(R.id.tv_num);
                // For example a tier with condition 5 reads "邀请5人" for invite types and "完成5单" for
                // any other type.
                if (data.activity_type == 8 || data.activity_type == 13) {
                    tv_num.setText("邀请" + item.condition + "人");
                } else {
                    tv_num.setText("完成" + item.condition + "单");
                }

                TextView tv_money = ll.findViewById(R.id.tv_money);
                // Appending "" turns the reward into a String, so the amount itself is shown as
                // text.
                tv_money.setText(item.rewards + "");
                ll_rewards_detail.addView(ll);
            }
        }

    }

    /**
     * Maps 1, 2 and 3 to the hourly, daily and weekly labels and any other value to an empty
     * string.
     */
    private String getJoinCycle(int join_cycle) {
        switch (join_cycle) {
            case 1:
                return "每时";
            case 2:
                return "每日";
            case 3:
                return "每周";
            default:
                return "";
        }
    }

    @Override
    public int getAdapterLayoutId() {
        return R.layout.adpater_waitingstart_item;
    }
}
