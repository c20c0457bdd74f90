/*
 * Lists finished orders and puts a day heading (今天, 明天, 后天 or M月D日) above the first order of each
 * distinct day. notifyOrderTitle walks the list and records which order opens each label, and
 * bindItemViewData shows the heading only on those orders. The record is built in the constructor
 * and rebuilt on full data changes. Status 3 orders are coloured red and get a reminder button
 * that reports to OnReminderOrderListener.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.common.core.utils.DateUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.model.response.HistoryOrdersResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.OrdersResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.MmRecyclerDefaultAdapter;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompleteOrderListAdapter extends MmRecyclerDefaultAdapter<HistoryOrdersResult> {
  private OnReminderOrderListener mOnReminderOrderListener;

  /**
   * Maps the first order of each day group to its heading; orders not in the map show no heading.
   */
  private Map<OrdersResult, String> mOrderTitleIndexs = new HashMap<>();

  /**
   * Reference date for today, read once at construction and reused by every later rebuild of the
   * headings.
   */
  private Calendar mCalendar = DateUtils.getNetWorkCalendar();
  public CompleteOrderListAdapter(Context context, List<HistoryOrdersResult> list) {
    super(context, list);

    // Only onChanged is handled, so range notifications such as notifyItemInserted leave the
    // headings as they were.
    registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
      @Override
      public void onChanged() {
        CompleteOrderListAdapter.this.notifyOrderTitle();
      }
    });

    // The observer fires only on later changes, so the initial list is labelled here.
    notifyOrderTitle();
  }


  public void setOnReminderOrderListener(OnReminderOrderListener onReminderOrderListener) {
    this.mOnReminderOrderListener = onReminderOrderListener;
  }

  private void notifyOrderTitle() {
    mOrderTitleIndexs.clear();
    for (int startIndex = 0, size = mList.size(); startIndex < size; startIndex++) {
      HistoryOrdersResult historyOrdersResult = mList.get(startIndex);
      String userTime = getUserTime(historyOrdersResult);
      // Walking from index 0 means the earliest order with a label becomes its key; three orders
      // labelled 明天 put only the first one in the map.
      if (!mOrderTitleIndexs.containsValue(userTime)) {
        mOrderTitleIndexs.put(historyOrdersResult, userTime);
      }
    }
  }

  /**
   * Same month and a day not yet passed gives the offset from today. A later month gives
   * getDayNumber(year, current 0-based month) - today + order day, e.g. 30 - 29 + 1 = 2, shown as
   * 后天. Anything else falls back to "M月D日".
   */
  private String getUserTime(HistoryOrdersResult mOrderResult) {
    int nowMonth = mCalendar.get(Calendar.MONTH) + 1;
    int nowDayNow = mCalendar.get(Calendar.DAY_OF_MONTH);
    if (mOrderResult.month == nowMonth) {
      // Example: today 5/10, an order on 5/12 gives offset 2 and 后天; an order on 5/9 goes to the
      // else branch and shows 5月9日.
      if (mOrderResult.day >= nowDayNow) {
        return getOffsetDayStr(mOrderResult, mOrderResult.day - nowDayNow);
      } else {
        return mOrderResult.month + "月" + mOrderResult.day + "日";
      }
    } else if (mOrderResult.month > nowMonth) {
      return getOffsetDayStr(mOrderResult, DateUtils.getDayNumber(mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH)) - nowDayNow + mOrderResult.day);
    }
    return mOrderResult.month + "月" + mOrderResult.day + "日";
  }

  private String getOffsetDayStr(OrdersResult ordersResult, int offset) {
    // Offsets above 2, such as 5 days ahead, fall through to the month-day text.
    switch (offset) {
      case 0:
        return "今天";
      case 1:
        return "明天";
      case 2:
        return "后天";
    }
    return ordersResult.month + "月" + ordersResult.day + "日";
  }

  @Override
  protected void bindItemViewData(MmRecyclerDefaultAdapter.ViewHolder holder, final HistoryOrdersResult item) {
      holder.setVisibility(R.id.tv_day, true);
    if (mOrderTitleIndexs.containsKey(item)) {
      holder.setVisibility(R.id.tv_day, true);
      holder.setText(R.id.tv_day, mOrderTitleIndexs.get(item));
    } else {
      holder.setVisibility(R.id.tv_day, false);
    }
      holder.setText(R.id.tv_order_time, item.timeStr);
      holder.setText(R.id.tv_startaddres, item.start_place);
    holder.setText(R.id.tv_endaddress, item.end_place);
    holder.setText(R.id.tv_money, "￥" + item.amount_money);
    holder.setVisibility(R.id.iv_arrange, item.type == 2);
      // Hidden by default so a holder recycled from a status 3 row drops its reminder.
      holder.setVisibility(R.id.tv_reminder, false);
    holder.setText(R.id.tv_status, item.status_zh);
      switch (item.status) {
        case 3:
              holder.setVisibility(R.id.tv_reminder, true);
          holder.setTextColorResId(R.id.tv_money, R.color.color_ff5454);
          holder.setTextColorResId(R.id.tv_status, R.color.color_ff5454);
          final ItemOnClickListener itemClickListener = holder.getItemClickListener(R.id.tv_reminder);
          // When the holder already has a reminder listener, setItem repoints it so a tap reports
          // the order now shown instead of one bound earlier.
          if (itemClickListener == null) {
            holder.setOnClickListener(R.id.tv_reminder, new ItemOnClickListener<HistoryOrdersResult>(item) {
              @Override
              public void onClick(View v, HistoryOrdersResult item) {
                if (mOnReminderOrderListener != null) {
                  mOnReminderOrderListener.onReminderOrder(item);
                }
              }
            });
          }else {
            itemClickListener.setItem(item);
          }
          break;
        // Setting both colours back to black undoes the red a recycled status 3 holder may carry.
        case 4:
        case 5:
              holder.setTextColorResId(R.id.tv_money, R.color.black);
          holder.setTextColorResId(R.id.tv_status, R.color.black);
          break;
        default:
              holder.setTextColorResId(R.id.tv_money, R.color.black);
          holder.setTextColorResId(R.id.tv_status, R.color.black);
      holder.setVisibility(R.id.tv_reminder, false);
          break;
      }
  }


  @Override
  public int getAdapterLayoutId() {
    return R.layout.adapter_complete_order_list;
  }

  public interface OnReminderOrderListener {
    void onReminderOrder(HistoryOrdersResult item);
  }
}
