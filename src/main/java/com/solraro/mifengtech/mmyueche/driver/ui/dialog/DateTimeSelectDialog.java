/*
 * Shows three linked wheels for day, hour and minute, limited to the next three days, and reports
 * the confirmed moment as a Calendar to an OnDateTimeSelectListener. getDefaultDayBeans builds a
 * DayBean tree of three days, each with 24 hours of quarter-hour minutes. initDateTimeViews gives
 * each wheel an adapter and chains the wheels, so a day change reloads the hours and an hour
 * change reloads the minutes. On confirm, onClick builds the moment from a fresh calendar plus the
 * day index rather than from the stored DayBean.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.core.dialog.SimpleDialog;
import com.common.core.utils.DateUtils;
import com.common.core.utils.ResourceUtils;
import com.common.core.utils.ScreenUtils;
import com.common.core.widget.whellview.OnWheelChangedListener;
import com.common.core.widget.whellview.WheelView;
import com.common.core.widget.whellview.adapters.AbstractWheelTextListAdapter;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.common.utils.DisplayUtil;
import com.solraro.mifengtech.mmyueche.driver.model.DayBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DateTimeSelectDialog extends SimpleDialog {

    /**
     * Day labels in wheel order; their count of three sets how many days getDefaultDayBeans
     * builds, and index i is the day offset from today.
     */
    private static String[] dayStrs = new String[]{"今天", "明天", "后天"};
    private static final int SIZE_VISIBLE_ITEMS = 5;

    @BindView(R.id.wheelview_1)
    WheelView wheelview_day;
    @BindView(R.id.wheelview_2)
    WheelView wheelview_hour;
    @BindView(R.id.wheelview_3)
    WheelView wheelview_minute;
    private AbstractWheelTextListAdapter<DayBean> mDayAdapter;
    private AbstractWheelTextListAdapter<DayBean.HourBean> mHourAdapter;
    private AbstractWheelTextListAdapter<DayBean.MinuteBean> mMinuteAdapter;
    private DateTimeSelectDialog.OnDateTimeSelectListener mOnDateTimeSelectListener;

    public void setOnDateTimeSelectListener(DateTimeSelectDialog.OnDateTimeSelectListener onDateTimeSelectListener) {
        mOnDateTimeSelectListener = onDateTimeSelectListener;
    }

    public DateTimeSelectDialog(Context context) {
        // Sets the window to full width and content height after the themed constructor; the other
        // two constructors skip this step.
        this(context, R.style.AppDialog_Full);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public DateTimeSelectDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public DateTimeSelectDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_datetime_select;
    }

    @Override
    protected int getWindowAnimations() {
        return R.style.Animation_DialogFragmentTranslate;
    }

    @Override
    public void initView() {
        setCanceledOnTouchOutside(false);
        List<DayBean> dayBeanList = getDefaultDayBeans();
        initDateTimeViews(dayBeanList);
    }

    private void initDateTimeViews(List<DayBean> dayBeanList) {
        // Each adapter gets its own wheel so that getItem can compare rows against that wheel's
        // current item.
        mDayAdapter = new AbstractDateTimeListAdapter<DayBean>(getContext(), dayBeanList, wheelview_day) {
            @Override
            protected CharSequence getItemText(DayBean item) {
                return item.dayStr;
            }
        };
        mHourAdapter = new AbstractDateTimeListAdapter<DayBean.HourBean>(getContext(), new ArrayList<DayBean.HourBean>(), wheelview_hour) {

            @Override
            protected CharSequence getItemText(DayBean.HourBean item) {
                return item.hourStr;
            }
        };
        mMinuteAdapter = new AbstractDateTimeListAdapter<DayBean.MinuteBean>(getContext(), new ArrayList<DayBean.MinuteBean>(), wheelview_minute) {

            @Override
            protected CharSequence getItemText(DayBean.MinuteBean item) {
                return item.minuteStr;
            }
        };
        wheelview_day.setViewAdapter(mDayAdapter);
        wheelview_hour.setViewAdapter(mHourAdapter);
        wheelview_minute.setViewAdapter(mMinuteAdapter);
        setWheelAdapterItem(mDayAdapter);
        setWheelAdapterItem(mHourAdapter);
        setWheelAdapterItem(mMinuteAdapter);
        setWheelView(wheelview_day);
        setWheelView(wheelview_hour);
        setWheelView(wheelview_minute);

        // A day change loads that day's 24 hours and moves the hour wheel to index 0, the 00 hour.
        wheelview_day.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                DayBean dayBean = mDayAdapter.getList().get(newValue);
                mHourAdapter.replaceAllItems(dayBean.hourBeanList);
                wheelview_hour.invalidateWheel(true);
                wheelview_hour.setCurrentItem(0);
            }
        });
        // An hour change loads its four minute entries and returns the minute wheel to index 0,
        // minute 00.
        wheelview_hour.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                DayBean.HourBean hourBean = mHourAdapter.getList().get(newValue);
                mMinuteAdapter.replaceAllItems(hourBean.minuteBeanList);
                wheelview_minute.invalidateWheel(true);
                wheelview_minute.setCurrentItem(0);
            }
        });

        // Starts on the first day and fills hours and minutes directly, so confirm works before
        // any wheel is moved.
        wheelview_day.setCurrentItem(0);
        mHourAdapter.replaceAllItems(mDayAdapter.getList().get(wheelview_day.getCurrentItem()).hourBeanList);
        wheelview_hour.setCurrentItem(0);
        mMinuteAdapter.replaceAllItems(mHourAdapter.getList().get(wheelview_hour.getCurrentItem()).minuteBeanList);
        wheelview_minute.setCurrentItem(0);
    }

    private void setWheelAdapterItem(AbstractWheelTextListAdapter adapter) {
        adapter.setTextSize(18);
        adapter.setTextColor(ResourceUtils.getColor(getContext(), R.color.color_c9c9c9));
    }

    /**
     * Same styling as the date dialog except the wheels are not cyclic, so the three-day list
     * stops at its ends.
     */
    private void setWheelView(WheelView wheelView) {
        wheelView.setLineHeight(DisplayUtil.dip2px(getContext(), 1));
        wheelView.setLineColor(ResourceUtils.getColor(getContext(), R.color.color_f7f7f7));
        wheelView.setVisibleItems(SIZE_VISIBLE_ITEMS);
        wheelView.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Redraws so the highlight follows the new current item.
                wheel.invalidateWheel(false);
            }
        });
    }

    @Override
    protected void onUpdateWindowLayoutParams(WindowManager.LayoutParams windowLayoutParams) {
        windowLayoutParams.y = ScreenUtils.getScreenHeight(getContext());
    }

    @OnClick({R.id.btn_confirm, R.id.btn_cancel})
    public void onClick(View v) {
        dismiss();
        switch (v.getId()) {
            case R.id.btn_confirm:
                if (null != mOnDateTimeSelectListener) {
                    // A fresh calendar is read at confirm time. Adding the day index (0, 1 or 2)
                    // to DAY_OF_YEAR rolls over month and year ends, e.g. Dec 31 + 1 gives Jan 1.
                    Calendar calendar = DateUtils.getNetWorkCalendar();
                    calendar.add(Calendar.DAY_OF_YEAR, wheelview_day.getCurrentItem());
                    // Hour and minute come from the selected beans; seconds and milliseconds stay
                    // as the fetched calendar has them.
                    calendar.set(Calendar.HOUR_OF_DAY, mHourAdapter.getList().get(wheelview_hour.getCurrentItem()).hour);
                    calendar.set(Calendar.MINUTE, mMinuteAdapter.getList().get(wheelview_minute.getCurrentItem()).minute);

                    mOnDateTimeSelectListener.onDateTimeSelect(calendar);
                }
                break;
        }
    }

    public static List<DayBean> getDefaultDayBeans() {
        // The day of year is read once before the loop, because the loop moves calendar forward.
        Calendar calendar = DateUtils.getNetWorkCalendar();
        int currentDayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        int currentMinute = calendar.get(Calendar.MINUTE);

        List<DayBean> dayBeanList = new ArrayList<>();

        for (int i = 0; i < dayStrs.length; i++) {
            // Sets the date to today plus i; a lenient Calendar rolls a day of year past the
            // year's end into the next year.
            calendar.set(Calendar.DAY_OF_YEAR, currentDayOfYear + i);
            String time = DateUtils.formatMD(calendar.getTime());
            // The label is the DateUtils.formatMD text, a space, then the day label, e.g. the
            // formatted date followed by " 明天" for i = 1.
            String dayStr = time + " " + dayStrs[i];
            // The bean keeps the day of month, but onClick uses the wheel index instead.
            DayBean dayBean = new DayBean(calendar.get(Calendar.DAY_OF_MONTH), dayStr);

            //load hour
            for (int h = 0; h < 24; h++) {
                // Hours run from 0 to 23, two-digit with the 点 suffix, e.g. h = 7 gives "07点".
                String hourStr = String.format("%02d点", h);
                DayBean.HourBean hourBean = new DayBean.HourBean(h, hourStr);

                //load minute
                for (int m = 0; m < 60; m += 15) {
                    // Minutes step by 15, so each hour has four entries, 00, 15, 30 and 45, e.g.
                    // "30分".
                    String minuteStr = String.format("%02d分", m);
                    DayBean.MinuteBean minuteBean = new DayBean.MinuteBean(m, minuteStr);
                    // hourBeanList and minuteBeanList are not created here, so the DayBean and
                    // HourBean constructors must provide non-null lists.
                    hourBean.minuteBeanList.add(minuteBean);
                }

                dayBean.hourBeanList.add(hourBean);
            }

            dayBeanList.add(dayBean);
        }

        return dayBeanList;
    }

    /**
     * Receives the chosen moment as the Calendar built in onClick.
     */
    public interface OnDateTimeSelectListener {
        void onDateTimeSelect(Calendar calendar);
    }

    public abstract class AbstractDateTimeListAdapter<T> extends AbstractWheelTextListAdapter<T> {
        /**
         * The wheel whose current item decides which row is highlighted.
         */
        private WheelView mWheelView;

        protected AbstractDateTimeListAdapter(Context context, List<T> list, WheelView wheelview) {
            super(context, list);
            mWheelView = wheelview;
        }

        @Override
        public View getItem(int index, int currentItem, View convertView, ViewGroup parent) {
            View item = super.getItem(index, currentItem, convertView, parent);
            if (convertView == null) {
                int padding = DisplayUtil.dip2px(DateTimeSelectDialog.this.getContext() , 5);
                item.setPadding(0, padding, 0, padding);
            }
            // Compares against the wheel's current item rather than the currentItem argument; the
            // cast assumes the row view is a TextView.
            if (index == mWheelView.getCurrentItem()) {
                ((TextView) item).setTextColor(ResourceUtils.getColor(DateTimeSelectDialog.this.getContext(), R.color.color_f2699c));
            }
            return item;
        }
    }
}
