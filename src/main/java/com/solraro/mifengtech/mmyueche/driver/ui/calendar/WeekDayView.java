/*
 * Draws a row of weekday labels beginning at Attrs.firstDayOfWeek, with Saturday and Sunday in the
 * weekend color, under a 1dp line across the top edge. The height defaults to 36dp, resolved
 * against the parent's spec, and each color setter redraws.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.common.core.widget.ncalendar.utils.Attrs;
import com.solraro.mifengtech.mmyueche.driver.common.utils.DisplayUtil;

/**
 * 星期标题栏: 日 一 二 三 四 五 六, 周末另一种颜色, 顶部一条线
 */
public class WeekDayView extends View {

    /**
     * Indexed with Sunday = 0, matching the numbering used for Attrs.firstDayOfWeek.
     */
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private int mWeekdayColor = Color.parseColor("#555555");
    private int mWeekendColor = Color.parseColor("#3F9CF9");
    private int mTopLineColor = Color.parseColor("#EEEEEE");
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WeekDayView(Context context) {
        this(context, null);
    }

    public WeekDayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeekDayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setTextSize(DisplayUtil.sp2px(context, 14));
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setWeekdayColor(int color) {
        mWeekdayColor = color;
        invalidate();
    }

    public void setWeekendColor(int color) {
        mWeekendColor = color;
        invalidate();
    }

    public void setTopLineColor(int color) {
        mTopLineColor = color;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = DisplayUtil.dip2px(getContext(), 36);
        // resolveSize keeps 36dp unless the parent forces an exact height or caps it lower.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setColor(mTopLineColor);
        // The line is drawn in the top-line color before the same paint is reused for the text.
        canvas.drawRect(0, 0, getWidth(), DisplayUtil.dip2px(getContext(), 1), mPaint);
        float cellWidth = getWidth() / 7f;
        // Baseline that centers the text vertically within the whole view height.
        float y = getHeight() / 2f - (mPaint.descent() + mPaint.ascent()) / 2;
        for (int i = 0; i < 7; i++) {
            // Rotates the labels so that column i shows weekday (i + first) % 7; with
            // firstDayOfWeek 1, column 0 is Monday and column 6 wraps to index 0, Sunday.
            int weekday = (i + Attrs.firstDayOfWeek) % 7;
            mPaint.setColor(weekday == 0 || weekday == 6 ? mWeekendColor : mWeekdayColor);
            canvas.drawText(WEEK[weekday], cellWidth * i + cellWidth / 2, y, mPaint);
        }
    }
}
