/*
 * Fills each item_sq_task row from a ServiceQualityTaskResult: name, score, shift time and
 * description, then a status badge. The badge depends first on whether the task is inside its time
 * window and submittable, and only otherwise on task_status. Only the "去完成" badge is clickable;
 * its tap passes the row's item to the OnTaskActionListener registered by the activity.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.sq;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.model.response.ServiceQualityTaskResult;
import com.solraro.mifengtech.mmyueche.driver.ui.adapter.MmRecyclerDefaultAdapter;

import java.util.List;

/**
 * 服务质量分-任务列表适配器
 */
public class ServiceQualityTaskAdapter extends MmRecyclerDefaultAdapter<ServiceQualityTaskResult> {

    /**
     * When no listener is set, badge taps are ignored.
     */
    private OnTaskActionListener mActionListener;

    public ServiceQualityTaskAdapter(Context context) {
        super(context);
    }

    public ServiceQualityTaskAdapter(Context context, List<ServiceQualityTaskResult> beans) {
        super(context, beans);
    }

    @Override
    protected void bindItemViewData(ViewHolder holder, ServiceQualityTaskResult bean) {
        // Captured by the badge click listener below, so each tap reports the task bound to that
        // row.
        ServiceQualityTaskResult item = bean;

        holder.setText(R.id.tv_task_name, item.task_name);
        // A score_value of 5 displays as "5分".
        holder.setText(R.id.tv_task_score, item.score_value + "分");
        holder.setText(R.id.tv_shift_time, "班次时间：" + item.classes_time);
        holder.setText(R.id.tv_task_desc, item.task_desc);

        int status = item.task_status;
        LinearLayout llStatus = (LinearLayout) holder.getView(R.id.ll_task_status);
        ImageView ivStatus = (ImageView) holder.getView(R.id.iv_task_status);
        TextView tvStatus = (TextView) holder.getView(R.id.tv_task_status);

        // 默认为不显示左边的图标
        ivStatus.setVisibility(View.GONE);
        // 默认文字
        tvStatus.setText(item.getUiStatusText());
        // 默认隐藏状态区域
        llStatus.setVisibility(View.GONE);

        // This branch wins over task_status, so a task with status 3 that is inside its window
        // with can_submit equal to 1 still shows "去完成". Before either branch runs, the icon and
        // badge are hidden and the text is reset, because row views are reused.
        if (item.isInTaskTime() && item.can_submit == 1) {
            // 如果当前时间在任务中间 并且 任务可以提交  就显示为 去完成
            tvStatus.setText("去完成");
            tvStatus.setTextColor(Color.parseColor("#5F67EC"));
            llStatus.setBackgroundResource(R.drawable.border_5f67ec_5_t10);
            llStatus.setClickable(true);
            // A fresh listener is set on every bind in this branch, replacing any set when the
            // view showed another item.
            llStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mActionListener != null) {
                        mActionListener.onTaskAction(item);
                    }
                }
            });
            llStatus.setVisibility(View.VISIBLE);
        } else {
            // Statuses 0 and 1 share a grey badge showing getUiStatusText, 2 adds the complete
            // icon, and 3 adds the incomplete icon in red. Status 4 and any other value leave the
            // badge hidden.
            switch (status) {
                case 0:
                case 1:
                    tvStatus.setTextColor(Color.parseColor("#595959"));
                    // Removes any listener left from an earlier "去完成" bind of this reused view, so
                    // a non-actionable badge cannot trigger the action.
                    llStatus.setClickable(false);
                    llStatus.setOnClickListener(null);
                    llStatus.setBackgroundResource(R.drawable.border_e2e3e5_5_f2);
                    llStatus.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    // 已完成
                    ivStatus.setImageResource(R.mipmap.ic_status_complete);
                    ivStatus.setVisibility(View.VISIBLE);
                    llStatus.setBackgroundResource(R.drawable.border_e2e3e5_5_f2);
                    tvStatus.setTextColor(Color.parseColor("#C5C8CB"));
                    llStatus.setClickable(false);
                    llStatus.setOnClickListener(null);
                    llStatus.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    // 未完成
                    ivStatus.setImageResource(R.mipmap.ic_status_incomplete);
                    ivStatus.setVisibility(View.VISIBLE);
                    llStatus.setBackgroundResource(R.drawable.border_ff5250_5_t10);
                    tvStatus.setTextColor(Color.parseColor("#FF5250"));
                    llStatus.setClickable(false);
                    llStatus.setOnClickListener(null);
                    llStatus.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    // Status 4 keeps the badge hidden, the same state set before the branches.
                    llStatus.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * The activity sets this once in initRecyclerView; a later call replaces the listener for all
     * rows.
     */
    public void setOnTaskActionListener(OnTaskActionListener listener) {
        this.mActionListener = listener;
    }

    @Override
    public int getAdapterLayoutId() {
        return R.layout.item_sq_task;
    }

    /**
     * Receives the row's task when its "去完成" badge is tapped.
     */
    public interface OnTaskActionListener {
        void onTaskAction(ServiceQualityTaskResult task);
    }

}
