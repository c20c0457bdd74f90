/*
 * Fills one row of the joined-activity list. It draws the join-date header, name, cycle label,
 * activity time range and reward outcome. The header appears only on the row that owns its date.
 * The first entity bound for a join_date records its uuid in map, and later rows with that date
 * hide the header. The map must be emptied whenever the list is rebuilt, which StartedFragment
 * does through clearMap, and each entity needs a distinct uuid.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.register.reward;

import android.content.Context;
import android.graphics.Color;

import com.common.core.utils.DateUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.model.response.ActivityResult;
import com.solraro.mifengtech.mmyueche.driver.ui.adapter.MmRecyclerDefaultAdapter;

import java.util.HashMap;
import java.util.List;

public class StartedAdapter extends MmRecyclerDefaultAdapter<ActivityResult> {
    /**
     * Maps a join_date to the uuid of the row that shows that date's header.
     */
    public HashMap<String, String> map = new HashMap<>();

    public StartedAdapter(Context context) {
        super(context);
    }

    public StartedAdapter(Context context, List<ActivityResult> list) {
        super(context, list);
    }

    public void clearMap() {
        if (map != null) {
            map.clear();
        }
    }

    @Override
    protected void bindItemViewData(ViewHolder viewHolder, ActivityResult entity) {
        // The first entity bound for a date claims the header; for rows A then B sharing date d,
        // the map becomes {d: A.uuid}.
        if (entity.join_date != null && map.get(entity.join_date) == null) {
            map.put(entity.join_date, entity.uuid);
        }
        // Rebinding A later still shows the header because the stored uuid equals its own; B finds
        // A's uuid and shows the spacer instead.
        if (entity.join_date != null && map.get(entity.join_date) != null && map.get(entity.join_date).equals(entity.uuid)) {
            viewHolder.setText(R.id.tv_join_date, DateUtils.getMMdddd(entity.join_date));
            viewHolder.setVisibility(R.id.ll_join, true);
            viewHolder.setVisibility(R.id.ll_space, false);
        } else {
            viewHolder.setVisibility(R.id.ll_join, false);
            viewHolder.setVisibility(R.id.ll_space, true);
        }
        viewHolder.setText(R.id.tv_activity_name, entity.activity_name);
        // Only cycle values 1, 2 and 3 have a label; any other value hides the cycle text.
        if (entity.join_cycle == 1 || entity.join_cycle == 2 || entity.join_cycle == 3) {
            viewHolder.setText(R.id.tv_join_cycle, getJoinCycle(entity.join_cycle));
            viewHolder.setVisibility(R.id.tv_join_cycle, true);
        } else {
            viewHolder.setVisibility(R.id.tv_join_cycle, false);
        }

        // When a start time exists, the start and end times are appended; the date part is one
        // date or a start-end range.
        if (entity.activity_start_time != null) {
            // job_start_date is dereferenced here, so every bound entity must carry a non-null
            // start date.
            if (entity.job_start_date.equals(entity.job_end_date)) {
                viewHolder.setText(R.id.tv_join_start_date, "活动时间：" + DateUtils.getMMddd(entity.job_start_date) + " " + entity.activity_start_time + "-" + entity.activity_end_time);
            } else {
                viewHolder.setText(R.id.tv_join_start_date, "活动时间：" + DateUtils.getMMddd(entity.job_start_date) + "-" + DateUtils.getMMddd(entity.job_end_date) + " " + entity.activity_start_time + "-" + entity.activity_end_time);
            }
        } else {
            if (entity.job_start_date.equals(entity.job_end_date)) {
                viewHolder.setText(R.id.tv_join_start_date, "活动时间：" + DateUtils.getMMddd(entity.job_start_date));
            } else {
                viewHolder.setText(R.id.tv_join_start_date, "活动时间：" + DateUtils.getMMddd(entity.job_start_date) + "-" + DateUtils.getMMddd(entity.job_end_date));
            }
        }

        // Status 3 shows the earned amount, for example "奖20元" for 20, in the highlight colour;
        // any other status shows grey "未完成".
        if (entity.status == 3) {
            viewHolder.setText(R.id.tv_rewards_amount, "奖" + entity.rewards_amount + "元");
            viewHolder.setTextColor(R.id.tv_rewards_amount, Color.parseColor("#01A928"));
        } else {
            viewHolder.setTextColor(R.id.tv_rewards_amount, Color.parseColor("#AAB1B8"));
            viewHolder.setText(R.id.tv_rewards_amount, "未完成");
        }

    }

    /**
     * Returns the label for cycle 1, 2 or 3 and an empty string for any other value.
     */
    private String getJoinCycle(int type) {
        String activity_type = "";
        switch (type) {
            case 1:
                activity_type = "每时";
                break;
            case 2:
                activity_type = "每日";
                break;
            case 3:
                activity_type = "每周";
                break;
        }
        return activity_type;
    }

    @Override
    public int getAdapterLayoutId() {
        return R.layout.adpater_started_item;
    }
}
