/*
 * Turns each TaskListResult into a task card (adpater_tasklist_item_tcubus layout): a business
 * tag, passenger counts, an HTML route line, plate, send time, stop names and ticket counts. The
 * action area depends on status. Status 0 shows a report button, status 1 replaces the button with
 * a SlideLockView2 slide rail whose unlock completes the task, status 3 shows a start-off button,
 * and any other status hides the button. Actions go to the TaskListAdapterListener set through
 * setListAdapterListener, which is read at the moment each click or unlock happens.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.adapter.tcubus;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.model.tcubus.TaskListResult;
import com.solraro.mifengtech.mmyueche.driver.ui.adapter.MmRecyclerDefaultAdapter;
import com.solraro.mifengtech.mmyueche.driver.ui.register.SlideLockView2;

import java.util.List;

public class TaskListAdapter extends MmRecyclerDefaultAdapter<TaskListResult> {
    public TaskListAdapter(Context context) {
        super(context);
    }

    public TaskListAdapter(Context context, List<TaskListResult> data) {
        super(context, data);
    }

    @Override
    public int getAdapterLayoutId() {
        return R.layout.adpater_tasklist_item_tcubus;
    }

    @Override
    protected void bindItemViewData(ViewHolder holder, final TaskListResult item) {
        // business_type 20 tags the card 通勤车. Every other value gets 便民快巴.
        if (item.business_type == 20) {
            holder.setText(R.id.tv_tags, "通勤车");
        } else {
            holder.setText(R.id.tv_tags, "便民快巴");
        }
        // A total of zero or less clears the text but leaves the view visible.
        if (item.total_ticket_num > 0) {
            holder.setText(R.id.tv_total_number, "总人数 " + item.total_ticket_num);
        } else {
            holder.setText(R.id.tv_total_number, "");
        }
        // The breakdown is built from positive counts only, each with a leading space. For
        // example, 2 adults and 1 baby give " 成人*2 携童*1", shown as "( 成人*2 携童*1)". With no
        // positive count the text is cleared.
        String passengers_str = "";
        if (item.adult_num > 0) {
            passengers_str = " 成人*" + item.adult_num;
        }
        if (item.children_num > 0) {
            passengers_str = passengers_str + " 儿童*" + item.children_num;
        }
        if (item.baby_num > 0) {
            passengers_str = passengers_str + " 携童*" + item.baby_num;
        }
        if (!TextUtils.isEmpty(passengers_str)) {
            holder.setText(R.id.tv_number_detail, "(" + passengers_str + ")");
        } else {
            holder.setText(R.id.tv_number_detail, "");
        }

        // Area names are HTML-encoded before being placed in the font markup, so characters such
        // as < or & in a name are escaped. A null or empty name leaves its side blank.
        holder.setText(R.id.tv_route,
                "<font color='#5F67EC'>" +
                        (TextUtils.isEmpty(item.start_area_name) ? "" : TextUtils.htmlEncode(item.start_area_name))
                        + "</font> " + "一 " +
                        (TextUtils.isEmpty(item.arrive_area_name) ? "" : TextUtils.htmlEncode(item.arrive_area_name)));
        holder.setText(R.id.tv_platenumber, item.plate_num);

        // Date and time are joined with a space. A time with no date, such as "08:00", gives "
        // 08:00" with a leading space. When both are empty the send-time view is hidden.
        String sendTime = "";
        if (!TextUtils.isEmpty(item.send_date)) {
            sendTime = item.send_date;
        }

        if (!TextUtils.isEmpty(item.send_time)) {
            sendTime = sendTime + " " + item.send_time;
        }

        if (!TextUtils.isEmpty(sendTime)) {
            holder.setText(R.id.tv_send_time, "发车时间：" + sendTime);
            holder.setVisibility(R.id.tv_send_time, true);
        } else {
            holder.setVisibility(R.id.tv_send_time, false);
        }

        // The slide rail is hidden for every row and shown again only in the status 1 branch.
        holder.setVisibility(R.id.slide_rail, false);

        holder.setText(R.id.tv_start_site_name, item.start_site_name);
        holder.setText(R.id.tv_arrive_site_name, item.arrive_site_name);

        holder.setText(R.id.tv_ticket, "待验票 " + item.uncheck_ticket_num + " 已验票 " + item.check_ticket_num + " 余位 " + item.sell_num);

        // Status 0 shows the button with the green selector background, and a click calls
        // reportingTask.
        if(item.status==0){
            holder.setText(R.id.btn_task_status,"报班");
            holder.setVisibility(R.id.btn_task_status,true);
            holder.setOnClickListener(R.id.btn_task_status, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listAdapterListener != null) {
                        listAdapterListener.reportingTask(item);
                    }
                }
            });
            holder.setTextBackground(mContext, R.id.btn_task_status, R.drawable.selector_3fbb74_btn_bg);
        }else if (item.status == 1) {
            // Status 1 sets up the button text, click handler and background, then hides the
            // button. Completion is therefore reached only through the slide rail.
            holder.setText(R.id.btn_task_status,"完成任务");
            holder.setOnClickListener(R.id.btn_task_status, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listAdapterListener != null) {
                        listAdapterListener.completeTask(item);
                    }
                }
            });
            holder.setVisibility(R.id.btn_task_status,true);
            holder.setTextBackground(mContext, R.id.btn_task_status, R.drawable.selector_01bcbc_btn_bg);

            holder.setVisibility(R.id.btn_task_status,false);
            //显示滑轨
            holder.setVisibility(R.id.slide_rail,true);
            //滑轨监听
            final SlideLockView2 slideLockView = (SlideLockView2) holder.getView(R.id.slide_rail);
            //复位
            slideLockView.setReset();
            //滑轨回调
            slideLockView.setCallback(new SlideLockView2.Callback() {
                @Override
                public void onUnlock() {
                    //完成任务
                    if (listAdapterListener != null) {
                        // setReset is called again after completeTask, and only when a listener is
                        // set. The rail is also reset at bind time, before the callback is
                        // attached.
                        listAdapterListener.completeTask(item);
                        slideLockView.setReset();

                    }

                }
            });
        }else if(item.status==3) {
            // Status 3 shows the start-off button with its own selector background, and a click
            // calls startOff.
            holder.setText(R.id.btn_task_status,"出发接人");
            holder.setOnClickListener(R.id.btn_task_status, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listAdapterListener != null) {
                        listAdapterListener.startOff(item);
                    }
                }
            });
            holder.setTextBackground(mContext, R.id.btn_task_status, R.drawable.selector_startof_btn_bg);

            holder.setVisibility(R.id.btn_task_status,true);
        }else {
            // Any other status hides the action button, and the rail stays hidden from the earlier
            // step.
            holder.setVisibility(R.id.btn_task_status,false);
        }
    }

    /**
     * Null until setListAdapterListener is called. Each handler checks it when it fires, so
     * actions taken before then are dropped.
     */
    private TaskListAdapterListener listAdapterListener;


    public void setListAdapterListener(TaskListAdapterListener listAdapterListener) {
        this.listAdapterListener = listAdapterListener;
    }

    /**
     * Card actions. Each method receives the whole bound item.
     */
    public interface TaskListAdapterListener {
        void completeTask(TaskListResult result);

        void reportingTask(TaskListResult result);

        void startOff(TaskListResult result);
    }
}
