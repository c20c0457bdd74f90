/*
 * Hosts one EnhancedMonthView that fills the layout and acts as that view's click listener. On
 * creation it reads styled attributes into static Attrs fields, using resource colors or dp/sp
 * sizes as defaults. Because those fields are static, every new instance overwrites values shared
 * by all instances. The month view is created only after they are written. Clicks on days of the
 * shown month set the selection and go to an optional OnMonthCalendarChangedListener. Clicks on
 * days of the neighboring months are ignored. The other public methods pass straight through to
 * the month view.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.calendar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.common.core.widget.ncalendar.listener.OnClickMonthViewListener;
import com.common.core.widget.ncalendar.utils.Attrs;
import com.common.core.widget.ncalendar.utils.MyLog;
import com.common.core.widget.ncalendar.utils.Utils;
import com.solraro.mifengtech.mmyueche.driver.R;

import org.joda.time.DateTime;

public class CalendarLayout extends RelativeLayout implements OnClickMonthViewListener {
    private EnhancedMonthView monthView;
    private OnMonthCalendarChangedListener mOnMonthCalendarChangedListener;

    public CalendarLayout(Context context) {
        super(context);
        init(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CalendarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * All three constructors end here. The attribute set may be null for code-built instances, and
     * then the defaults are used.
     */
    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NCalendar);
        Attrs.solarTextColor = a.getColor(18, getResources().getColor(R.color.solarTextColor));
        Attrs.lunarTextColor = a.getColor(12, getResources().getColor(R.color.lunarTextColor));
        Attrs.selectCircleColor = a.getColor(16, getResources().getColor(R.color.selectCircleColor));
        Attrs.hintColor = a.getColor(6, getResources().getColor(R.color.hintColor));
        Attrs.solarTextSize = a.getDimension(19, Utils.sp2px(context, 18));
        Attrs.lunarTextSize = a.getDimension(13, Utils.sp2px(context, 10));
        Attrs.selectCircleRadius = a.getDimension(17, Utils.dp2px(context, 20));
        MyLog.d("selectCircleRadius::" + Attrs.selectCircleRadius);
        Attrs.isShowLunar = a.getBoolean(11, true);
        Attrs.pointSize = a.getDimension(15, (int) Utils.dp2px(context, 2));
        Attrs.pointColor = a.getColor(14, getResources().getColor(R.color.pointColor));
        Attrs.hollowCircleColor = a.getColor(8, Color.WHITE);
        Attrs.hollowCircleStroke = a.getDimension(9, Utils.dp2px(context, 1));
        Attrs.monthCalendarHeight = (int) a.getDimension(1, Utils.dp2px(context, 300));
        Attrs.duration = a.getInt(3, 240);
        Attrs.isShowHoliday = a.getBoolean(10, true);
        Attrs.holidayColor = a.getColor(7, getResources().getColor(R.color.holidayColor));
        Attrs.workdayColor = a.getColor(21, getResources().getColor(R.color.workdayColor));
        Attrs.backgroundColor = a.getColor(0, getResources().getColor(R.color.white));

        String firstDayOfWeekValue = a.getString(5);
        String defaultCalendarValue = a.getString(2);
        a.getString(20);
        a.getString(4);

        // Any value other than exactly "Monday", including a missing attribute, gives 0.
        Attrs.firstDayOfWeek = "Monday".equals(firstDayOfWeekValue) ? 1 : 0;
        Attrs.defaultCalendar = "Week".equals(defaultCalendarValue) ? 200 : 100;
        // The TypedArray must not be read after recycle, so every value is pulled out above first.
        a.recycle();

        // Passing this as the listener routes the month view's clicks into the three onClick
        // methods below. The view starts on the current date until updateView is called.
        monthView = new EnhancedMonthView(getContext(), new DateTime(), this);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(monthView, params);
    }

    /**
     * Switches the month view to the month of the given date.
     */
    public void updateView(DateTime time) {
        monthView.updateView(time);
    }

    /**
     * Removes the selected-day highlight, as used by the adapter on recycled rows.
     */
    public void clear() {
        monthView.clear();
    }

    public DateTime getSelectDateTime() {
        return monthView.getSelectDateTime();
    }

    public void setDisabledBeforeDay(String day) {
        monthView.setDisabledBeforeDay(day);
    }

    @Override
    public void onClickCurrentMonth(DateTime dateTime) {
        // The selection is stored before the listener runs, so a listener reading
        // getSelectDateTime sees the new date.
        monthView.setSelectDateTime(dateTime);
        if (mOnMonthCalendarChangedListener != null)
            mOnMonthCalendarChangedListener.onMonthCalendarChanged(dateTime);
    }

    @Override
    public void onClickLastMonth(DateTime dateTime) {
        //do nothing
    }

    @Override
    public void onClickNextMonth(DateTime dateTime) {
        //do nothing
    }

    public void setOnMonthCalendarChangedListener(OnMonthCalendarChangedListener listener) {
        mOnMonthCalendarChangedListener = listener;
    }

    public interface OnMonthCalendarChangedListener {
        void onMonthCalendarChanged(DateTime time);
    }
}
