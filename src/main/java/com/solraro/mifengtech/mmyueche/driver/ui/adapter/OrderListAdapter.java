/*
 * Lists orders under day headers. Each order's month and day are turned into a label relative to a
 * calendar taken when the adapter is built. Only the first order in the list with each label is
 * stored in mOrderTitleIndexs, and binding shows the header only on those orders. The map is
 * rebuilt in the constructor and on each full data-change notification.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.common.core.utils.DateUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.model.response.OrdersResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.MmRecyclerDefaultAdapter;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderListAdapter extends MmRecyclerDefaultAdapter<OrdersResult> {

    //记录标题下标
    private Map<OrdersResult, String> mOrderTitleIndexs = new HashMap<>();
    /**
     * The calendar is read once at construction, so labels stay relative to that date until the
     * adapter is recreated.
     */
    private Calendar mCalendar = DateUtils.getNetWorkCalendar();

    public OrderListAdapter(Context context, List<OrdersResult> list) {
        super(context, list);
        // Only onChanged is overridden, so notifyDataSetChanged rebuilds the headers, while range
        // notifications keep the old map.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {

            @Override
            public void onChanged() {
                notifyOrderTitle();
            }
        });
        notifyOrderTitle();
    }

    private void notifyOrderTitle() {
        mOrderTitleIndexs.clear();
        String userTime;
        for (OrdersResult ordersResult : mList) {
            userTime = getUserTime(ordersResult);
            // A label already present means an earlier order owns that header, so later orders
            // with the same label get none.
            if (!mOrderTitleIndexs.containsValue(userTime)) {
                mOrderTitleIndexs.put(ordersResult, userTime);
            }
        }
    }

    private String getUserTime(OrdersResult ordersResult) {
        // Calendar.MONTH counts from zero, so 1 is added before comparing with the order's month.
        int currentMonth = mCalendar.get(Calendar.MONTH) + 1;
        int currentDay = mCalendar.get(Calendar.DAY_OF_MONTH);
        if(ordersResult.month == currentMonth){
            // In the same month, a day from today onward uses the day difference and an earlier
            // day shows "M月D日". For example, today the 10th and an order on the 11th give offset
            // 1, "明天".
            if(ordersResult.day >= currentDay){
                return getOffsetDayStr(ordersResult, ordersResult.day - currentDay);
            }else{
                return ordersResult.month + "月" + ordersResult.day + "日";
            }
        }else if(ordersResult.month > currentMonth){
            // For a later month, the offset is the days left this month plus the order's day, with
            // the month length from DateUtils.getDayNumber. If that returns 31 and today is the
            // 30th, an order on the 1st gets 31 - 30 + 1 = 2, "后天". An earlier month shows the
            // plain date.
            int dayNumber = DateUtils.getDayNumber(mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH));
            return getOffsetDayStr(ordersResult, dayNumber - currentDay + ordersResult.day);
        }else{
            return ordersResult.month + "月" + ordersResult.day + "日";
        }
    }

    private String getOffsetDayStr(OrdersResult ordersResult, int offsetDay) {
        // Offsets 0, 1 and 2 become 今天, 明天 and 后天. Any other offset shows the month and day.
        switch (offsetDay) {
            case 0:
                return "今天";
            case 1:
                return "明天";
            case 2:
                return "后天";
            default:
                return ordersResult.month + "月" + ordersResult.day + "日";
        }
    }

    @Override
    public int getAdapterLayoutId() {
        return R.layout.adapter_order_list;
    }

    @Override
    protected void bindItemViewData(ViewHolder viewHolder, OrdersResult item) {

        viewHolder.setVisibility(R.id.tv_day, true);
        // Only the first order of each label gets the tv_day header; every other order hides it.
        if(mOrderTitleIndexs.containsKey(item)){
            viewHolder.setVisibility(R.id.tv_day, true);
            viewHolder.setText(R.id.tv_day, mOrderTitleIndexs.get(item));
        }else{
            viewHolder.setVisibility(R.id.tv_day, false);
        }
        viewHolder.setText(R.id.tv_order_time, item.timeStr);

        viewHolder.setText(R.id.tv_startaddres, item.start_place);
        viewHolder.setText(R.id.tv_endaddress, item.end_place);

        viewHolder.setVisibility(R.id.iv_arrange, item.type == 2);

        viewHolder.setText(R.id.tv_status, item.status_zh);

        // Status 2 colours the status text color_ff5454, while 1 and any other value use black.
        switch (item.status){
            case 1:
                viewHolder.setTextColorResId(R.id.tv_status, R.color.black);
                break;
            case 2:
                viewHolder.setTextColorResId(R.id.tv_status, R.color.color_ff5454);
                break;
            default:
                viewHolder.setTextColorResId(R.id.tv_status, R.color.black);
                break;
        }
    }
}
