/*
 * Fills one row of the ongoing-activity list: name, cycle label, activity dates, a progress bar
 * and a list of reward tiers. The tier list is rebuilt from entity.rewards_detail on every bind.
 * Each tier is inflated from include_reward_item1 and styled by whether that tier is finished. Its
 * wording depends on activity_type.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.register.reward;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.common.core.utils.DateUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.model.response.ActivityResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.RewardsResult;
import com.solraro.mifengtech.mmyueche.driver.ui.adapter.MmRecyclerDefaultAdapter;

import java.util.List;

public class StartingAdapter extends MmRecyclerDefaultAdapter<ActivityResult> {

    public StartingAdapter(Context context) {
        super(context);
    }

    public StartingAdapter(Context context, List<ActivityResult> list) {
        super(context, list);
    }

    @Override
    protected void bindItemViewData(ViewHolder viewHolder, ActivityResult entity) {
        viewHolder.setText(R.id.tv_activity_name, entity.activity_name);
        // Only cycle values 1, 2 and 3 get a label; other values hide it.
        if (entity.join_cycle == 1 || entity.join_cycle == 2 || entity.join_cycle == 3) {
            viewHolder.setText(R.id.tv_join_cycle, getJoinCycle(entity.join_cycle));
            viewHolder.setVisibility(R.id.tv_join_cycle, true);
        } else {
            viewHolder.setVisibility(R.id.tv_join_cycle, false);
        }
        // The span time is appended only when the job covers several dates; a single-day job shows
        // only its date either way.
        if (entity.job_span_time != null) {
            // job_start_date is dereferenced here, so it must not be null.
            if (entity.job_start_date.equals(entity.job_end_date)) {
                viewHolder.setText(R.id.tv_join_start_date, "活动时间：" + DateUtils.getMMddd(entity.job_start_date));
            } else {
                viewHolder.setText(R.id.tv_join_start_date, "活动时间：" + DateUtils.getMMddd(entity.job_start_date) + "-" + DateUtils.getMMddd(entity.job_end_date) + " " + entity.job_span_time);
            }
        } else {
            if (entity.job_start_date.equals(entity.job_end_date)) {
                viewHolder.setText(R.id.tv_join_start_date, "活动时间：" + DateUtils.getMMddd(entity.job_start_date));
            } else {
                viewHolder.setText(R.id.tv_join_start_date, "活动时间：" + DateUtils.getMMddd(entity.job_start_date) + "-" + DateUtils.getMMddd(entity.job_end_date));
            }
        }

        // Progress is finish_num out of job_target; for example, target 10 with 4 finished fills
        // the bar 40%.
        ProgressBar progressBar = (ProgressBar) viewHolder.getView(R.id.progressBar);
        progressBar.setMax(entity.job_target);
        progressBar.setProgress(entity.finish_num);

        LinearLayout lineralayout = (LinearLayout) viewHolder.getView(R.id.ll_rewards_detail);
        // Recycled holders still hold the previous row's tiers, so they are removed first;
        // otherwise tiers would pile up.
        lineralayout.removeAllViews();
        if (entity.rewards_detail != null && entity.rewards_detail.size() > 0) {
            for (RewardsResult e : entity.rewards_detail) {
                LinearLayout v = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.include_reward_item1, null);
                TextView tv_num = (TextView) v.findViewById(R.id.tv_num);
                // Activity types 8 and 13 count invited people ("邀请5人" for condition 5); every
                // other type counts completed orders ("完成5单").
                if (entity.activity_type != 8 && entity.activity_type != 13) {
                    tv_num.setText("完成" + e.condition + "单");
                } else {
                    tv_num.setText("邀请" + e.condition + "人");
                }
                TextView tv_money = (TextView) v.findViewById(R.id.tv_money);
                tv_money.setText("奖" + e.rewards + "元");
                ImageView imageView = (ImageView) v.findViewById(R.id.iv_is_finish);
                // A finished tier shows the check icon with bold highlighted text; an unfinished
                // one hides the icon and uses plain grey text.
                if (e.is_finish == 1) {
                    imageView.setVisibility(View.VISIBLE);

                    tv_num.setTextColor(Color.parseColor("#01A928"));
                    tv_num.getPaint().setFakeBoldText(true);

                    tv_money.setTextColor(Color.parseColor("#01A928"));
                    tv_money.getPaint().setFakeBoldText(true);

                } else {
                    imageView.setVisibility(View.GONE);
                    tv_num.getPaint().setFakeBoldText(false);
                    tv_num.setTextColor(Color.parseColor("#6F747D"));

                    tv_money.getPaint().setFakeBoldText(false);
                    tv_money.setTextColor(Color.parseColor("#6F747D"));
                }
                lineralayout.addView(v);
            }
        }
    }

    /**
     * Maps cycle 1, 2 or 3 to its label; any other value yields an empty string.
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
        return R.layout.adpater_starting_item;
    }

}
