/*
 * Draws one month as a seven-column grid of day numbers and turns a tap on a day into an
 * onClickCurrentMonth callback carrying that day at the start of the day. Column order follows the
 * shared Attrs.firstDayOfWeek, and colors, text size, circle radius and row height also come from
 * Attrs, with fallbacks. Days before the date given to setDisabledBeforeDay are drawn in the hint
 * color and ignore taps, and the date set through setSelectDateTime gets a filled circle. The
 * measured height is the number of week rows the month needs times the row height.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.common.core.widget.ncalendar.listener.OnClickMonthViewListener;
import com.common.core.widget.ncalendar.utils.Attrs;
import com.solraro.mifengtech.mmyueche.driver.common.utils.DisplayUtil;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

/**
 * 一个月的日期格子; 点击当月日期回调 onClickCurrentMonth, 早于 setDisabledBeforeDay 的日期不可选
 */
public class EnhancedMonthView extends View {

    /**
     * Always the first day of the displayed month; every cell date is derived from it with
     * withDayOfMonth.
     */
    private LocalDate mMonth;
    private DateTime mSelectDateTime;
    /**
     * Exclusive bound: dates strictly before it are disabled, and the date itself stays
     * selectable.
     */
    private LocalDate mDisabledBefore;
    private final OnClickMonthViewListener mOnClickMonthViewListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public EnhancedMonthView(Context context, DateTime dateTime, OnClickMonthViewListener onClickMonthViewListener) {
        super(context);
        mMonth = dateTime.toLocalDate().withDayOfMonth(1);
        mOnClickMonthViewListener = onClickMonthViewListener;
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void updateView(DateTime time) {
        mMonth = time.toLocalDate().withDayOfMonth(1);
        // requestLayout is needed because a new month can need a different number of rows, which
        // changes the measured height.
        requestLayout();
        invalidate();
    }

    public void clear() {
        mSelectDateTime = null;
        invalidate();
    }

    public DateTime getSelectDateTime() {
        return mSelectDateTime;
    }

    public void setSelectDateTime(DateTime dateTime) {
        mSelectDateTime = dateTime;
        invalidate();
    }

    public void setDisabledBeforeDay(String day) {
        // LocalDate.parse expects ISO yyyy-MM-dd text and throws on anything else.
        mDisabledBefore = LocalDate.parse(day);
        invalidate();
    }

    /**
     * 当月1号在第一行的列
     */
    private int getFirstColumn() {
        int weekday = mMonth.getDayOfWeek() % 7;// joda: 周一=1..周日=7, 转为 周日=0
        // Shifts by firstDayOfWeek (on the same Sunday = 0 scale) to get the column; for example,
        // a 1st that falls on Wednesday is weekday 3, and with firstDayOfWeek 1 it lands in column
        // 2.
        return (weekday - Attrs.firstDayOfWeek + 7) % 7;
    }

    private int getRows() {
        // Ceiling of (leading blank cells + days) / 7; for example, 31 days starting in column 5
        // gives (5+31+6)/7 = 6 rows.
        return (getFirstColumn() + mMonth.dayOfMonth().getMaximumValue() + 6) / 7;
    }

    private int getRowHeight() {
        // With a configured month height, each row is one sixth of it, six being the most rows a
        // month can need; otherwise rows are 50dp.
        return Attrs.monthCalendarHeight > 0 ? Attrs.monthCalendarHeight / 6 : DisplayUtil.dip2px(getContext(), 50);
    }

    private boolean isDisabled(LocalDate date) {
        return mDisabledBefore != null && date.isBefore(mDisabledBefore);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), getRows() * getRowHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (Attrs.backgroundColor != 0) {
            canvas.drawColor(Attrs.backgroundColor);
        }
        float cellWidth = getWidth() / 7f;
        int rowHeight = getRowHeight();
        float textSize = Attrs.solarTextSize > 0 ? Attrs.solarTextSize : DisplayUtil.sp2px(getContext(), 16);
        float radius = Attrs.selectCircleRadius > 0 ? Attrs.selectCircleRadius : rowHeight * 0.4f;
        mPaint.setTextSize(textSize);
        // Moves the baseline so that the text is vertically centered on cy.
        float textOffset = -(mPaint.descent() + mPaint.ascent()) / 2;
        int firstColumn = getFirstColumn();
        int days = mMonth.dayOfMonth().getMaximumValue();
        LocalDate selected = mSelectDateTime == null ? null : mSelectDateTime.toLocalDate();
        for (int day = 1; day <= days; day++) {
            LocalDate date = mMonth.withDayOfMonth(day);
            // index numbers cells row by row, counting the leading blanks; the column is index % 7
            // and the row is index / 7.
            int index = firstColumn + day - 1;
            float cx = cellWidth * (index % 7) + cellWidth / 2;
            float cy = rowHeight * (index / 7) + rowHeight / 2f;
            int textColor = Attrs.solarTextColor != 0 ? Attrs.solarTextColor : Color.parseColor("#333333");
            // Disabled takes precedence over selected, so a selected date before the bound is
            // drawn in the hint color without a circle.
            if (isDisabled(date)) {
                textColor = Attrs.hintColor != 0 ? Attrs.hintColor : Color.parseColor("#CCCCCC");
            } else if (date.equals(selected)) {
                mPaint.setColor(Attrs.selectCircleColor != 0 ? Attrs.selectCircleColor : Color.parseColor("#3F9CF9"));
                canvas.drawCircle(cx, cy, radius, mPaint);
                textColor = Color.WHITE;
            }
            mPaint.setColor(textColor);
            canvas.drawText(String.valueOf(day), cx, cy + textOffset, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true on DOWN is required to receive the UP event that follows.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        int column = (int) (event.getX() / (getWidth() / 7f));
        int row = (int) (event.getY() / getRowHeight());
        // Inverse of the drawing index: with firstColumn 3, a tap in row 0, column 3 gives day 1,
        // while blank cells give values outside 1..days and are ignored.
        int day = row * 7 + column - getFirstColumn() + 1;
        if (column < 0 || column > 6 || day < 1 || day > mMonth.dayOfMonth().getMaximumValue()) {
            return true;
        }
        LocalDate date = mMonth.withDayOfMonth(day);
        // A tap does not change the selection here; the listener decides, for example by calling
        // setSelectDateTime.
        if (!isDisabled(date) && mOnClickMonthViewListener != null) {
            mOnClickMonthViewListener.onClickCurrentMonth(date.toDateTimeAtStartOfDay());
        }
        return true;
    }
}
