/*
 * Renders shuttle-bus tasks as cards in adpater_shuttlebus_main: a styled route title, the date,
 * the passenger total, tag chips, and the send and arrive stops with their times. The status
 * button drives the task through ClassListenerCallback. Status 0 offers a start action, and status
 * 1 offers a finish action that stays inert while a countdown to can_finish_datetime runs. Each
 * countdown is a CountDownTimer kept in the tag of tv_countdown, keyed by that view's own id, so a
 * rebind or recycle of the same holder can find and cancel it.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.common.core.utils.DateUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.model.response.TaskDetailResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.MmRecyclerDefaultAdapter;
import com.solraro.mifengtech.mmyueche.driver.ui.component.WarpLinearLayout;

import java.util.List;

public class ShuttleBusMainAdapter extends MmRecyclerDefaultAdapter<TaskDetailResult> {
    /**
     * Receives start and finish taps. When it is null, those taps do nothing.
     */
    private ClassListenerCallback mClassListenerCallback;

    public ShuttleBusMainAdapter(Context context, List<TaskDetailResult> items) {
        super(context, items);
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        super.onViewRecycled(holder);
        Object timer = ((View) holder.getView(R.id.tv_countdown)).getTag(R.id.tv_countdown);
        if (timer instanceof CountDownTimer) {
            ((CountDownTimer) timer).cancel();
        }
    }

    @Override
    protected void bindItemViewData(final ViewHolder viewHolder, final TaskDetailResult item) {
        // Hidden first on every bind. Only the path where a finish is pending shows it again.
        viewHolder.setVisibility(R.id.tv_countdown, false);
        // fromHtml renders the start and arrival names in bold, in two colours, separated by
        // spaces. A null name is concatenated as the text "null".
        CharSequence text = Html.fromHtml("<font color='#5F67EC'><b>" + item.start_area_name + "</b></font>&nbsp;&nbsp;一&nbsp;&nbsp;<font color='#000000'><b>" + item.arrive_area_name + "</b></font>");
        viewHolder.setText(R.id.tv_start_area_name, text);
        viewHolder.setText(R.id.tv_send_date, item.send_date);
        viewHolder.setText(R.id.tv_total_num, "" + item.total_num);


        WarpLinearLayout warpLinearLayout = (WarpLinearLayout) viewHolder.findViewById(R.id.ll_tags);
        // Chips are rebuilt from scratch on each bind. Without removeAllViews, a recycled row
        // would keep the previous task's tags.
        warpLinearLayout.removeAllViews();
        if (item.tags != null && item.tags.size() > 0) {
            for (TaskDetailResult.Tags tags : item.tags) {
                TextView textView = new TextView(mContext);
                textView.setTextColor(mContext.getResources().getColor(R.color.white));
                textView.setTextSize(12);
                textView.setText(tags.tag_name);
                textView.setBackgroundResource(R.drawable.rounded_tag_bg);
                // setPadding takes raw pixels, not dp, so the chip spacing varies with screen
                // density.
                textView.setPadding(25, 5, 25, 5);
                warpLinearLayout.addView(textView);
            }
            warpLinearLayout.setVisibility(View.VISIBLE);
        } else {
            warpLinearLayout.setVisibility(View.GONE);
        }

        // Stop names longer than 13 characters are cut to 13 plus "...", so a 20-character name
        // shows its first 13 and the ellipsis.
        if (item.send_site_name != null && item.send_site_name.length() > 13) {
            viewHolder.setText(R.id.tv_send_site_name, item.send_site_name.substring(0, 13) + "...");
        } else {
            viewHolder.setText(R.id.tv_send_site_name, item.send_site_name);
        }
        if (item.send_time != null) {
            viewHolder.setText(R.id.tv_send_time, "(" + item.send_time + ")");
            viewHolder.setVisibility(R.id.tv_send_time, true);
        } else {
            viewHolder.setVisibility(R.id.tv_send_time, false);
        }
        if (item.arrive_site_name != null && item.arrive_site_name.length() > 13) {
            viewHolder.setText(R.id.tv_arrive_site_name, item.arrive_site_name.substring(0, 13) + "...");
        } else {
            viewHolder.setText(R.id.tv_arrive_site_name, item.arrive_site_name);
        }
        if (item.arrive_time != null) {
            viewHolder.setText(R.id.tv_arrive_time, "(" + "预计" + item.arrive_time + ")");
            viewHolder.setVisibility(R.id.tv_arrive_time, true);
        } else {
            viewHolder.setVisibility(R.id.tv_arrive_time, false);
        }

        // Made visible again because an earlier bind with another status may have hidden it.
        viewHolder.setVisibility(R.id.btn_driver_status, true);

        if (item.status == 0) {
            viewHolder.setText(R.id.btn_driver_status, "出发接人");
            viewHolder.setTextBackground(mContext, R.id.btn_driver_status, R.drawable.selector_startof_btn_bg);
            viewHolder.setOnClickListener(R.id.btn_driver_status, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClassListenerCallback != null) {
                        mClassListenerCallback.driverStatus(item);
                    }
                }
            });
        } else if (item.status == 1) {
            viewHolder.setText(R.id.btn_driver_status, "完成任务");
            viewHolder.setTextBackground(mContext, R.id.btn_driver_status, R.drawable.rounded_btn_bg_01);
            // The countdown runs only when both timestamps are positive and the finish time is
            // still ahead. Otherwise the button can be tapped to finish at once.
            if (DateUtils.getTimeStamp(item.can_finish_datetime) > 0 && DateUtils.getCurrentTimeStamp() > 0 && DateUtils.getTimeStamp(item.can_finish_datetime) > DateUtils.getCurrentTimeStamp()) {
                viewHolder.setTextBackground(mContext, R.id.btn_driver_status, R.drawable.rounded_btn_bg_02);
                // CountDownTimer uses this difference as milliseconds, so a gap of 300000 counts
                // down five minutes.
                long times = DateUtils.getTimeStamp(item.can_finish_datetime) - DateUtils.getCurrentTimeStamp();
                setCountDownTimer((TextView) viewHolder.getView(R.id.tv_countdown),
                        (TextView) viewHolder.getView(R.id.btn_driver_status), times, item);
                viewHolder.setVisibility(R.id.tv_countdown, true);
                // The empty listener replaces any earlier one from a recycled row, so taps do
                // nothing until onFinish installs the real listener.
                viewHolder.setOnClickListener(R.id.btn_driver_status, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            } else {
                viewHolder.setTextBackground(mContext, R.id.btn_driver_status, R.drawable.rounded_btn_bg_01);
                viewHolder.setOnClickListener(R.id.btn_driver_status, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mClassListenerCallback != null) {
                            mClassListenerCallback.driverStatus(item);
                        }
                    }
                });
            }
        } else {
            // Any status other than 0 or 1 hides the button.
            viewHolder.setVisibility(R.id.btn_driver_status, false);
        }
    }

    public void setmClassListenerCallback(ClassListenerCallback mClassListenerCallback) {
        this.mClassListenerCallback = mClassListenerCallback;
    }

    /**
     * Each row runs its own countdown, kept in the tag of its countdown text; starting a new one
     * cancels the one left there by an earlier bind of the same holder.
     */
    private void setCountDownTimer(final TextView tvCountDown, final TextView btnDriverStatus, long time, final TaskDetailResult item) {
        // Covers a holder rebound without being recycled first, for example after
        // notifyItemChanged, where onViewRecycled does not run.
        Object previous = tvCountDown.getTag(R.id.tv_countdown);
        if (previous instanceof CountDownTimer) {
            ((CountDownTimer) previous).cancel();
        }

        // Ticks once per second. onTick gets the remaining milliseconds, and
        // DateUtils.formatDuring turns them into the displayed text.
        CountDownTimer timer = new CountDownTimer(time, 1000) {
            public void onTick(long millisUntilFinished) {
                tvCountDown.setText(DateUtils.formatDuring(millisUntilFinished));
            }

            // Switches the row to the finishable state by changing its views directly, without a
            // rebind. This matches the else branch of bindItemViewData, and it uses the item that
            // was bound when the timer started.
            public void onFinish() {
                tvCountDown.setVisibility(View.GONE);
                btnDriverStatus.setBackgroundResource(R.drawable.rounded_btn_bg_01);
                btnDriverStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mClassListenerCallback != null) {
                            mClassListenerCallback.driverStatus(item);
                        }
                    }
                });
            }
        };
        // The timer is stored before it starts, so a later bind or recycle can always find and
        // cancel it.
        tvCountDown.setTag(R.id.tv_countdown, timer);
        timer.start();
    }

    @Override
    public int getAdapterLayoutId() {
        return R.layout.adpater_shuttlebus_main;
    }

    /**
     * driverStatus is called for both the start action at status 0 and the finish action at status
     * 1. The receiver tells them apart by the task's status.
     */
    public interface ClassListenerCallback {
        void driverStatus(TaskDetailResult vo);
    }
}
