/*
 * Shows one reward activity and the user's task progress in it. initLoad reads the activity and
 * job serial numbers and a reward_type from the intent, sets the title from reward_type, and
 * requests the details. The success callback stores the result in mActivityResult and calls
 * setData, which fills the header, the status views, the progress bar, one inflated row per reward
 * tier and the HTML rules. ll_root is made visible only after all of these are filled. A click on
 * the task detail row opens TaskListActivity with the serial numbers from the loaded result, and
 * is ignored until a result has arrived.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.register.reward;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.http.callback.ResponseCallback;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.http.task.KcActivityTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.response.ActivityResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.RewardsResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;

public class RewardDetailActivity extends DefaultActivity {


    @BindView(R.id.webView_rules)
    WebView webView_rules;

    @BindView(R.id.ll_root)
    LinearLayout ll_root;

    @BindView(R.id.tv_activity_name)
    TextView tv_activity_name;

    @BindView(R.id.tv_activity_type)
    TextView tv_activity_type;

    @BindView(R.id.tv_activity_start_date)
    TextView tv_activity_start_date;

    @BindView(R.id.tv_activity_start_time)
    TextView tv_activity_start_time;

    @BindView(R.id.tv_job_status)
    TextView tv_job_status;

    @BindView(R.id.tv_status_desc)
    TextView tv_status_desc;

    @BindView(R.id.iv_status_icon)
    ImageView iv_status_icon;

    @BindView(R.id.taskProgressBar)
    ProgressBar taskProgressBar;

    @BindView(R.id.ll_rewards_detail)
    LinearLayout ll_rewards_detail;


    @BindView(R.id.ll_task_detail)
    LinearLayout ll_task_detail;

    /**
     * Intent extras that are passed unchanged to getKcDriverAvtivityInfo.
     */
    String activity_sn;
    String job_sn;
    /**
     * Stays null until a successful response arrives; both setData and onClick check it first.
     */
    ActivityResult mActivityResult;
    /**
     * -1 means the extra was absent; it and any value other than 1, 2 or 3 get the fallback title.
     */
    private int reward_type = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reward_detail;
    }

    @Override
    public void initLoad() {
        activity_sn = getIntent().getStringExtra("activity_sn");
        job_sn = getIntent().getStringExtra("job_sn");
        reward_type = getIntent().getIntExtra("reward_type", -1);
        if (reward_type == 1) {
            showNavTitleDefault("待开始");
        } else if (reward_type == 2) {
            showNavTitleDefault("进行中");
        } else if (reward_type == 3) {
            showNavTitleDefault("已参加");
        } else {
            showNavTitleDefault("其他");
        }
        getKcDriverAvtivityInfo();
    }

    /**
     * Uses the serial numbers from the loaded result rather than the intent extras, so the next
     * screen gets what the server returned.
     */
    @OnClick({R.id.ll_task_detail})
    public void onClick(View view) {
        if (view.getId() == R.id.ll_task_detail) {
            if (mActivityResult == null) {
                return;
            }
            Intent intent = new Intent(getActivity(), TaskListActivity.class);
            intent.putExtra("activity_sn", mActivityResult.activity_sn);
            intent.putExtra("job_sn", mActivityResult.job_sn);
            startActivity(intent);
        }
    }

    /**
     * Fills every view from mActivityResult and does nothing while it is null.
     */
    private void setData() {
        if (mActivityResult == null) {
            return;
        }
        tv_activity_name.setText(mActivityResult.activity_name);
        // Types 8 and 13 share one label and type 9 has another; any other type leaves the text as
        // the layout set it.
        if (mActivityResult.activity_type == 8 || mActivityResult.activity_type == 13) {
            tv_activity_type.setText(" 邀请注册");
        } else if (mActivityResult.activity_type == 9) {
            tv_activity_type.setText(" 完单活动");
        }

        tv_activity_start_date.setText("活动时间：" + mActivityResult.activity_start_date + "-" + mActivityResult.activity_end_date);
        // Only the start time is checked; when it is present, the end time is concatenated as is.
        if (null != mActivityResult.activity_start_time) {
            tv_activity_start_time.setText("任务时段：" + mActivityResult.activity_start_time + "-" + mActivityResult.activity_end_time);
        } else {
            tv_activity_start_time.setVisibility(View.GONE);
        }
        tv_job_status.setText(getStatusStr(mActivityResult.job_status));
        // Statuses 1 and 2 hide the description and icon. Statuses 3 and 4 show them with their
        // own text, image and colours. Any other status changes none of these views, and
        // getStatusStr gives it an empty label.
        if (mActivityResult.job_status == 1 || mActivityResult.job_status == 2) {
            tv_status_desc.setVisibility(View.GONE);
            iv_status_icon.setVisibility(View.GONE);
            tv_job_status.setTextColor(getResources().getColor(R.color.new_theme_color));
        } else if (mActivityResult.job_status == 4) {
            tv_job_status.setTextColor(getResources().getColor(R.color.black));
            tv_status_desc.setText("很遗憾！获奖条件或获奖任务未完成， 无法获得奖励");
            tv_status_desc.setVisibility(View.VISIBLE);
            iv_status_icon.setImageResource(R.mipmap.icon_hdjl_hng);
            iv_status_icon.setVisibility(View.VISIBLE);
        } else if (mActivityResult.job_status == 3) {
            tv_status_desc.setText("恭喜你！达到获奖条件，获得奖励");
            tv_job_status.setTextColor(Color.parseColor("#01A928"));
            tv_status_desc.setTextColor(getResources().getColor(R.color.new_text_color));
            tv_status_desc.setVisibility(View.VISIBLE);
            iv_status_icon.setImageResource(R.mipmap.icon_hdjl_lng);
            iv_status_icon.setVisibility(View.VISIBLE);
        }

        // Status 1 hides the task detail row, the progress bar and the reward rows. Every other
        // status shows them.
        if (mActivityResult.job_status == 1) {
            ll_task_detail.setVisibility(View.GONE);
            taskProgressBar.setVisibility(View.GONE);
            ll_rewards_detail.setVisibility(View.GONE);
        } else {
            // The bar fills in proportion finish_num / job_target; for example job_target 10 and
            // finish_num 4 fills 40% of the bar.
            taskProgressBar.setMax(mActivityResult.job_target);
            taskProgressBar.setProgress(mActivityResult.finish_num);
            if ((null != mActivityResult.rewards_detail && mActivityResult.rewards_detail.size() > 0)) {
                // Inflates one row per reward tier and appends it to ll_rewards_detail in list
                // order. A null or empty list adds no rows, but the container is still made
                // visible below.
                for (RewardsResult item : mActivityResult.rewards_detail) {
                    View view = LayoutInflater.from(this).inflate(R.layout.include_reward_item1, null);
                    TextView tv_num = (TextView) view.findViewById(R.id.tv_num);
                    TextView tv_money = (TextView) view.findViewById(R.id.tv_money);
                    ImageView iv_is_finish = (ImageView) view.findViewById(R.id.iv_is_finish);
                    // The tier's condition count goes into an invite text for types 8 and 13, or a
                    // completed-orders text for type 9; other types leave tv_num as inflated.
                    if ((mActivityResult.activity_type == 8) || (mActivityResult.activity_type == 13)) {
                        tv_num.setText("邀请" + item.condition + "人");
                    } else if (mActivityResult.activity_type == 9) {
                        tv_num.setText("完成" + item.condition + "单");
                    }
                    tv_money.setText("奖励" + item.rewards + "元");
                    // is_finish 1 marks the tier reached: green text and a visible finish icon.
                    // Any other value gives grey text and hides the icon.
                    if (item.is_finish == 1) {
                        tv_num.setTextColor(Color.parseColor("#01A928"));
                        tv_money.setTextColor(Color.parseColor("#01A928"));
                        iv_is_finish.setVisibility(View.VISIBLE);
                    } else {
                        iv_is_finish.setVisibility(View.GONE);
                        tv_num.setTextColor(Color.parseColor("#6F747D"));
                        tv_money.setTextColor(Color.parseColor("#6F747D"));

                    }
                    ll_rewards_detail.addView(view);
                }
            }
            ll_task_detail.setVisibility(View.VISIBLE);
            taskProgressBar.setVisibility(View.VISIBLE);
            ll_rewards_detail.setVisibility(View.VISIBLE);
        }
        // rewards_rule is loaded as UTF-8 HTML with no base URL.
        webView_rules.loadDataWithBaseURL(null, mActivityResult.rewards_rule, "text/html", "utf-8", null);
        // Done last, so the whole screen appears at once after every field has been set.
        ll_root.setVisibility(View.VISIBLE);
    }

    /**
     * Requests the activity details by activity_sn and job_sn; only a success changes the screen,
     * through setData.
     */
    private void getKcDriverAvtivityInfo() {
        KcActivityTask driverTask = new KcActivityTask(RewardDetailActivity.this);
        driverTask.getKcDriverAvtivityInfo(activity_sn, job_sn, new ResponseCallback<BaseResponse<ActivityResult>>() {
            @Override
            public void onSuccess(BaseResponse<ActivityResult> response, int type) {
                // A response with a null result leaves the screen as it was, because setData
                // returns early.
                mActivityResult = response.getResult();
                setData();
            }

            @Override
            public void onError(ResponseException e, int type) {
            }

            @Override
            public void onStart(int type) {
            }

            @Override
            public void onFinish(int type) {

            }
        });
    }

    /**
     * Maps 1 to 4 to their status labels; any other value returns an empty string.
     */
    public String getStatusStr(int status) {
        String job_status_str = "";
        switch (status) {
            case 1:
                job_status_str = "待开始";
                break;
            case 2:
                job_status_str = "进行中";
                break;
            case 3:
                job_status_str = "已完成";
                break;
            case 4:
                job_status_str = "未完成";
                break;
            default:
                break;
        }
        return job_status_str;
    }
}
