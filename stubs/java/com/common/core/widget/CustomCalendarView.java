// Replaces the maker's helper library com.common.core (not served): month grids of dates from a minimum to a
// maximum date; tapping a day inside the range reports it.
package com.common.core.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CustomCalendarView extends LinearLayout {

    public interface CalendarViewAction {
        void itemOnClick(Date date);

        /** Called once the view is on screen and ready for initCalendar. */
        void loadComplete();
    }

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int SELECTED_COLOR = Color.parseColor("#F2699C");
    private static final int NORMAL_COLOR = Color.parseColor("#333333");
    private static final int DISABLED_COLOR = Color.parseColor("#C9C9C9");

    private CalendarViewAction mAction;
    private boolean mLoaded = false;

    public CustomCalendarView(Context context) {
        this(context, null);
    }

    public CustomCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        Calendar c = Calendar.getInstance();
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(c.getTime());
        build(null, null, today);
    }

    public void setCalendarViewAction(CalendarViewAction action) {
        mAction = action;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!mLoaded) {
            mLoaded = true;
            post(new Runnable() {
                @Override
                public void run() {
                    if (mAction != null) {
                        mAction.loadComplete();
                    }
                }
            });
        }
    }

    private static Date parseDay(String ymd) {
        try {
            return ymd == null ? null : new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(ymd);
        } catch (ParseException e) {
            return null;
        }
    }

    /** Shows every month from min to max ("yyyy-MM-dd"); only days in the range can be tapped; cur is marked. */
    public void initCalendar(String min, String max, String cur) {
        build(parseDay(min), parseDay(max), cur);
    }

    private void build(Date min, Date max, String cur) {
        removeAllViews();
        Date current = parseDay(cur);
        Calendar month = Calendar.getInstance();
        month.setTime(min != null ? min : current != null ? current : new Date());
        month.set(Calendar.DAY_OF_MONTH, 1);
        Calendar last = Calendar.getInstance();
        last.setTime(max != null ? max : month.getTime());
        last.set(Calendar.DAY_OF_MONTH, 1);
        while (!month.after(last)) {
            addMonth((Calendar) month.clone(), min, max, current);
            month.add(Calendar.MONTH, 1);
        }
    }

    private static int dayKey(Calendar c) {
        return c.get(Calendar.YEAR) * 10000 + c.get(Calendar.MONTH) * 100 + c.get(Calendar.DAY_OF_MONTH);
    }

    private static int dayKey(Date d) {
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        return dayKey(c);
    }

    private TextView cell(String text, int color) {
        TextView tv = new TextView(getContext());
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setTextColor(color);
        tv.setText(text);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        tv.setPadding(0, pad, 0, pad);
        return tv;
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private void addMonth(Calendar month, Date min, Date max, Date current) {
        TextView title = cell(new SimpleDateFormat("yyyy年MM月", Locale.CHINA).format(month.getTime()), NORMAL_COLOR);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LinearLayout header = row();
        for (String w : WEEK) {
            header.addView(cell(w, DISABLED_COLOR), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        int minKey = min == null ? Integer.MIN_VALUE : dayKey(min);
        int maxKey = max == null ? Integer.MAX_VALUE : dayKey(max);
        int curKey = current == null ? -1 : dayKey(current);
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        int lead = month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        LinearLayout row = null;
        for (int slot = 0; slot < lead + days; slot++) {
            if (slot % 7 == 0) {
                row = row();
            }
            if (slot < lead) {
                row.addView(cell("", NORMAL_COLOR), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
                continue;
            }
            Calendar day = (Calendar) month.clone();
            day.set(Calendar.DAY_OF_MONTH, slot - lead + 1);
            final Date date = day.getTime();
            int key = dayKey(day);
            boolean enabled = key >= minKey && key <= maxKey;
            TextView tv = cell(String.valueOf(slot - lead + 1), enabled ? NORMAL_COLOR : DISABLED_COLOR);
            if (key == curKey) {
                GradientDrawable circle = new GradientDrawable();
                circle.setShape(GradientDrawable.OVAL);
                circle.setColor(SELECTED_COLOR);
                tv.setBackground(circle);
                tv.setTextColor(Color.WHITE);
            }
            if (enabled) {
                tv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mAction != null) {
                            mAction.itemOnClick(date);
                        }
                    }
                });
            }
            row.addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        if (row != null) {
            while (row.getChildCount() < 7) {
                row.addView(cell("", NORMAL_COLOR), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
        }
    }
}
