// Replaces the maker's helper library com.common.core (not served): a horizontal strip of the days from a minimum to
// a maximum date; tapping a day selects it and reports it.
package com.common.core.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CalendarNavView extends HorizontalScrollView {

    public interface CalendarNavViewAction {
        void onDateSelected(Date date);
    }

    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    private static final int SELECTED_COLOR = Color.parseColor("#F2699C");
    private static final int NORMAL_COLOR = Color.parseColor("#333333");

    private final LinearLayout mStrip;
    private final List<Date> mDays = new ArrayList<>();
    private int mSelected = -1;
    private CalendarNavViewAction mAction;

    public CalendarNavView(Context context) {
        this(context, null);
    }

    public CalendarNavView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        mStrip = new LinearLayout(context);
        mStrip.setOrientation(LinearLayout.HORIZONTAL);
        addView(mStrip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setCalendarNavViewAction(CalendarNavViewAction action) {
        mAction = action;
    }

    private static Date parseDay(String ymd) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(ymd);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    private static boolean sameDay(Date a, Date b) {
        Calendar ca = Calendar.getInstance();
        ca.setTime(a);
        Calendar cb = Calendar.getInstance();
        cb.setTime(b);
        return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR) && ca.get(Calendar.DAY_OF_YEAR) == cb.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Builds one cell per day from min to max ("yyyy-MM-dd") and selects the selected day. With
     * markToday, today's cell reads "今天" instead of its weekday.
     */
    public void initCalendarNav(String min, String max, String selected, boolean markToday) {
        mStrip.removeAllViews();
        mDays.clear();
        mSelected = -1;
        Date start = parseDay(min);
        Date end = parseDay(max);
        if (start == null || end == null) {
            return;
        }
        Date today = new Date();
        Calendar c = Calendar.getInstance();
        c.setTime(start);
        float density = getResources().getDisplayMetrics().density;
        SimpleDateFormat md = new SimpleDateFormat("MM-dd", Locale.CHINA);
        while (!c.getTime().after(end)) {
            final Date day = c.getTime();
            final int index = mDays.size();
            mDays.add(day);
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            String week = markToday && sameDay(day, today) ? "今天" : WEEK[c.get(Calendar.DAY_OF_WEEK) - 1];
            cell.setText(week + "\n" + md.format(day));
            int pad = (int) (10 * density);
            cell.setPadding(pad, pad / 2, pad, pad / 2);
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index);
                    if (mAction != null) {
                        mAction.onDateSelected(mDays.get(index));
                    }
                }
            });
            mStrip.addView(cell, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        Date sel = parseDay(selected);
        if (sel != null) {
            scrollXByDate(sel);
        }
    }

    /** Selects the date's cell and scrolls it into the middle, without reporting it. */
    public void scrollXByDate(Date date) {
        if (date == null) {
            return;
        }
        for (int i = 0; i < mDays.size(); i++) {
            if (sameDay(mDays.get(i), date)) {
                select(i);
                final View cell = mStrip.getChildAt(i);
                post(new Runnable() {
                    @Override
                    public void run() {
                        smoothScrollTo(Math.max(0, cell.getLeft() - (getWidth() - cell.getWidth()) / 2), 0);
                    }
                });
                return;
            }
        }
    }

    private void select(int index) {
        mSelected = index;
        for (int i = 0; i < mStrip.getChildCount(); i++) {
            TextView cell = (TextView) mStrip.getChildAt(i);
            boolean on = i == mSelected;
            cell.setTextColor(on ? SELECTED_COLOR : NORMAL_COLOR);
            cell.setTypeface(null, on ? Typeface.BOLD : Typeface.NORMAL);
            cell.setSelected(on);
        }
    }

    /** The selected day, or null. */
    public Date getSelectedDate() {
        return mSelected >= 0 ? mDays.get(mSelected) : null;
    }
}
