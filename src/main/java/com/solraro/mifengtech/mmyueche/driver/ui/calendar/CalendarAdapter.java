/*
 * Backs a scrolling list of month calendars, one row per month, running from a fixed starting
 * month to 120 months after the current one. The month list and the index of the current month are
 * built once in the constructor. Each row wraps a CalendarLayout; clicks on a day in any row are
 * recorded in one shared field and passed on to a single outside listener. Rows are recycled
 * through a ViewHolder, and a recycled row loses its selection highlight when that selection
 * differs from the last clicked date.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.calendar;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solraro.mifengtech.mmyueche.driver.R;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class CalendarAdapter extends BaseAdapter {
    /**
     * Count of months appended after the current month, so the current month plus these gives 121
     * entries from the current month onward.
     */
    private final static int MAX_MONTH_COUNT = 120;
    private Context mContext;
    /**
     * Rows get the forwarding listener only when they are inflated, so this must be set before the
     * list first asks for views.
     */
    private CalendarLayout.OnMonthCalendarChangedListener mListener;
    private List<DateTime> mList = new ArrayList<>();
    /**
     * Last date clicked in any row, shared by all rows and compared against each recycled row's
     * own selection.
     */
    private DateTime mCurrentDateTime;
    /**
     * Index in mList of the entry whose year and month match the current month.
     */
    private int initPosition;

    public CalendarAdapter(Context context) {
        mContext = context;
        init();
    }

    private void init() {
        DateTime tempDate = new DateTime();
        // The current moment goes in first, then each later month is appended in order.
        mList.add(tempDate);
        //这个日期包含当前月
        for (int i = 0; i < MAX_MONTH_COUNT; i++) {
            tempDate = tempDate.plusMonths(1);
            mList.add(tempDate);
        }

        // Steps back one month at a time and inserts each at the front. The stop check runs after
        // the step, so at least one earlier month is added and the stop month ends up at index 0.
        tempDate = new DateTime();
        while (true) {
            tempDate = tempDate.plusMonths(-1);
            mList.add(0, tempDate);
            if (tempDate.toLocalDate().toString("yyyy-MM").equals("2010-01"))
                break;
        }

        //计算初始化位置
        DateTime initDateTime = new DateTime();
        // Compares only year and month. If the current month is two months after the stop month,
        // two entries were prepended, so initPosition is 2 and the list holds 2 + 1 + 120 = 123
        // entries.
        for (int i = 0; i < mList.size(); i++) {
            if (initDateTime.toLocalDate().toString("yyyy-MM").equals(mList.get(i).toLocalDate().toString("yyyy-MM"))) {
                initPosition = i;
                break;
            }
        }
    }

    public void setOnMonthCalendarChangedListener(CalendarLayout.OnMonthCalendarChangedListener listener) {
        mListener = listener;
    }

    public int getInitPosition() {
        return initPosition;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Layout, colors, the click listener and the disabled-before day are set up only here,
        // when a new row is created. Recycled rows keep them.
        if (convertView == null) {
            holder = new ViewHolder();

            // The disabled-before day is today as "yyyy-MM-dd", taken when the row is created, not
            // when it is rebound.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_calendar_item, null);
            WeekDayView weekDayView = convertView.findViewById(R.id.wdv_calendar_item_weekday);
            weekDayView.setWeekdayColor(Color.parseColor("#555555"));
            weekDayView.setWeekendColor(Color.parseColor("#3f9cf9"));
            weekDayView.setTopLineColor(Color.WHITE);

            holder.mYearTv = convertView.findViewById(R.id.wdv_calendar_year);
            holder.mCalendarLayout = convertView.findViewById(R.id.layout_calendar_item_content);
            if (mListener != null) {
                holder.mCalendarLayout.setOnMonthCalendarChangedListener(new CalendarLayout.OnMonthCalendarChangedListener() {
                    @Override
                    public void onMonthCalendarChanged(DateTime time) {
                        // Stored first so that later rebinds can compare other rows' selections
                        // against this click.
                        mCurrentDateTime = time;
                        if (mListener != null)
                            mListener.onMonthCalendarChanged(time);
                    }
                });
            }
            //当前日期以前无效
            holder.mCalendarLayout.setDisabledBeforeDay(new DateTime().toLocalDate().toString("yyyy-MM-dd"));
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();

        // A recycled row may still hold a selection from the month it showed before. It is cleared
        // only when both dates exist and differ.
        DateTime selectDate = holder.mCalendarLayout.getSelectDateTime();
        //清除选中的日期背景
        if (mCurrentDateTime != null && selectDate != null && mCurrentDateTime.compareTo(selectDate) != 0)
            holder.mCalendarLayout.clear();

        // Rebinds the row to this position's month, whatever month it showed before.
        DateTime tempDate = mList.get(position);
        holder.mCalendarLayout.updateView(tempDate);
        // Formats the header as "yyyy年MM月" by replacing the dash with 年 and appending 月.
        holder.mYearTv.setText(tempDate.toLocalDate().toString("yyyy-MM").replace("-", "年") + "月");
        return convertView;
    }

    class ViewHolder {
        public TextView mYearTv;
        public CalendarLayout mCalendarLayout;
    }
}
