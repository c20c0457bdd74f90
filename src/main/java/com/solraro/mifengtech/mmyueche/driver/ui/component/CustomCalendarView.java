/*
 * Draws a month calendar: a weekday header row followed by week rows of day numbers, Sunday first,
 * for the year and month held in the view. It starts on today's date and moves with setYearMonth,
 * previousMonth and nextMonth, keeping one selected day that it circles and marking dates from the
 * absent list with a small dot. toggleExpand collapses the view to the header plus the week that
 * contains the selected day. Taps select a day and report it through OnCalendarListener; month
 * steps report onMonthChanged, and expansion changes go to OnExpandCollapseListener.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.solraro.mifengtech.mmyueche.driver.common.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 月历: 星期标题 + 当月日期, 可收起为选中日期所在的一周; 缺勤日期下方标红点
 */
public class CustomCalendarView extends View {

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private int mYear;
    private int mMonth;// 1-12
    /**
     * Day of month within the displayed month; it is clamped to 1..days whenever the month
     * changes.
     */
    private int mSelectedDay = 1;
    private boolean mExpanded = true;
    /**
     * Holds "yyyy-MM-dd" strings with zero-padded month and day, matched exactly against the key
     * built for each drawn day.
     */
    private final List<String> mAbsentDates = new ArrayList<>();

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Height of the header row and of each week row.
     */
    private final int mRowHeight;

    private OnCalendarListener onCalendarListener;
    private OnExpandCollapseListener onExpandCollapseListener;

    public CustomCalendarView(Context context) {
        this(context, null);
    }

    public CustomCalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRowHeight = DisplayUtil.dip2px(context, 40);
        mTextPaint.setTextSize(DisplayUtil.sp2px(context, 14));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH) + 1;
        mSelectedDay = calendar.get(Calendar.DAY_OF_MONTH);
    }

    public void setYearMonth(int year, int month) {
        mYear = year;
        mMonth = month;
        Calendar today = Calendar.getInstance();
        // The selection jumps to today only when the target is the current month; otherwise the
        // day number carries over.
        if (today.get(Calendar.YEAR) == year && today.get(Calendar.MONTH) + 1 == month) {
            mSelectedDay = today.get(Calendar.DAY_OF_MONTH);
        }
        // Clamps a carried-over day; 31 becomes 30 in a 30-day month.
        mSelectedDay = Math.min(mSelectedDay, getDaysInMonth());
        requestLayout();
        invalidate();
    }

    public int getSelectedDay() {
        return mSelectedDay;
    }

    public void previousMonth() {
        changeMonth(-1);
    }

    public void nextMonth() {
        changeMonth(1);
    }

    private void changeMonth(int offset) {
        Calendar calendar = Calendar.getInstance();
        // clear() resets all fields so that set() starts from a clean date; add then rolls the
        // year, so December plus one gives January of the next year.
        calendar.clear();
        calendar.set(mYear, mMonth - 1, 1);
        calendar.add(Calendar.MONTH, offset);
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH) + 1;
        // Same clamp as in setYearMonth (March 31 stepping back becomes February 28 or 29), but
        // this path never jumps to today and is the only one that fires onMonthChanged.
        mSelectedDay = Math.min(mSelectedDay, getDaysInMonth());
        requestLayout();
        invalidate();
        if (onCalendarListener != null) {
            onCalendarListener.onMonthChanged(mYear, mMonth);
        }
    }

    public void toggleExpand() {
        mExpanded = !mExpanded;
        requestLayout();
        invalidate();
        if (onExpandCollapseListener != null) {
            onExpandCollapseListener.onExpandStateChanged(mExpanded);
        }
    }

    /**
     * Appends to the existing list, so dates from earlier calls stay until clearAbsentDates; null
     * only triggers a redraw.
     */
    public void setAbsentDates(List<String> dates) {
        if (dates != null) {
            mAbsentDates.addAll(dates);
        }
        invalidate();
    }

    public void clearAbsentDates() {
        mAbsentDates.clear();
        invalidate();
    }

    public void setOnCalendarListener(OnCalendarListener onCalendarListener) {
        this.onCalendarListener = onCalendarListener;
    }

    public void setOnExpandCollapseListener(OnExpandCollapseListener onExpandCollapseListener) {
        this.onExpandCollapseListener = onExpandCollapseListener;
    }

    private int getDaysInMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mYear, mMonth - 1, 1);
        // getActualMaximum gives 28 to 31, depending on the month and leap year.
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * 当月1号是星期几(0=周日)
     */
    private int getFirstWeekday() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mYear, mMonth - 1, 1);
        // Calendar.DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so subtracting 1 gives the
        // column of the 1st in this Sunday-first grid.
        return calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }

    private int getWeekRows() {
        // Ceiling of cells / 7; a 30-day month starting on Saturday (6) needs (6+30+6)/7 = 6 rows.
        return (getFirstWeekday() + getDaysInMonth() + 6) / 7;
    }

    private int getSelectedRow() {
        // Row of the selected day in the full grid; first weekday 3 and day 10 give (3+9)/7 = row
        // 1.
        return (getFirstWeekday() + mSelectedDay - 1) / 7;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int rows = mExpanded ? getWeekRows() : 1;
        // The extra row is the weekday header, so the collapsed height is the header plus one
        // week.
        int height = mRowHeight * (rows + 1) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = getWidth() / 7f;
        float textOffset = -(mTextPaint.descent() + mTextPaint.ascent()) / 2;
        int top = getPaddingTop();
        mTextPaint.setColor(Color.parseColor("#999999"));
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], cellWidth * i + cellWidth / 2, top + mRowHeight / 2f + textOffset, mTextPaint);
        }
        int firstWeekday = getFirstWeekday();
        int selectedRow = getSelectedRow();
        for (int day = 1; day <= getDaysInMonth(); day++) {
            int index = firstWeekday + day - 1;
            int row = index / 7;
            // When collapsed, only the selected day's row is drawn, and it is moved up to the
            // first row under the header.
            if (!mExpanded && row != selectedRow) {
                continue;
            }
            int drawRow = mExpanded ? row : 0;
            float cx = cellWidth * (index % 7) + cellWidth / 2;
            // drawRow + 1 skips past the header row.
            float cy = top + mRowHeight * (drawRow + 1) + mRowHeight / 2f;
            if (day == mSelectedDay) {
                mCirclePaint.setColor(Color.parseColor("#5F67EC"));
                canvas.drawCircle(cx, cy, mRowHeight * 0.4f, mCirclePaint);
                mTextPaint.setColor(Color.WHITE);
            } else {
                mTextPaint.setColor(Color.parseColor("#333333"));
            }
            canvas.drawText(String.valueOf(day), cx, cy + textOffset, mTextPaint);
            // Builds the key in the same form as the absent-list entries; the fixed locale keeps
            // the formatting independent of the device setting.
            if (mAbsentDates.contains(String.format(Locale.CHINA, "%d-%02d-%02d", mYear, mMonth, day))) {
                mCirclePaint.setColor(Color.parseColor("#FF4D4F"));
                // The dot sits below the number inside the cell and is drawn after the text so it
                // is not covered.
                canvas.drawCircle(cx, cy + mRowHeight * 0.32f, mRowHeight * 0.06f, mCirclePaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        // Subtracting one skips the header, so a tap on the header gives -1 and is rejected below.
        int row = (int) ((event.getY() - getPaddingTop()) / mRowHeight) - 1;
        int column = (int) (event.getX() / (getWidth() / 7f));
        if (row < 0 || column < 0 || column > 6) {
            return true;
        }
        // When collapsed, the single visible row maps back to the selected day's week.
        int weekRow = mExpanded ? row : getSelectedRow();
        if (!mExpanded && row != 0) {
            return true;
        }
        // Inverse of the drawing index: with firstWeekday 3, row 0, column 3 gives day 1, and
        // blank cells fall outside the month and are ignored.
        int day = weekRow * 7 + column - getFirstWeekday() + 1;
        if (day >= 1 && day <= getDaysInMonth()) {
            // A tap updates the selection itself before notifying, unlike a month step, which only
            // calls onMonthChanged.
            mSelectedDay = day;
            invalidate();
            if (onCalendarListener != null) {
                onCalendarListener.onDateSelected(mYear, mMonth, day);
            }
        }
        return true;
    }

    public interface OnCalendarListener {
        void onDateSelected(int year, int month, int day);

        void onMonthChanged(int year, int month);
    }

    public interface OnExpandCollapseListener {
        void onExpandStateChanged(boolean isExpanded);
    }
}
