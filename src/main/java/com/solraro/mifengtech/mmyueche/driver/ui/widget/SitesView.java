/*
 * Draws a vertical track for a list of stops: mStartCount dots counted from the top and mEndCount
 * dots counted from the bottom, each centred in a row mItemHeight pixels tall, joined by one line
 * from the first dot to the last. initSites sets the counts and row height and requests a redraw.
 * Nothing is drawn until it has a positive row height and at least one stop.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.solraro.mifengtech.mmyueche.driver.common.utils.DisplayUtil;

/**
 * 上下车站点指示: 上车站点在上(绿点), 下车站点在下(红点), 中间连线
 */
public class SitesView extends View {

    private int mStartCount;
    private int mEndCount;
    private int mItemHeight;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SitesView(Context context) {
        this(context, null);
    }

    public SitesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SitesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void initSites(int startCount, int endCount, int itemHeight) {
        mStartCount = startCount;
        mEndCount = endCount;
        mItemHeight = itemHeight;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mItemHeight <= 0 || mStartCount + mEndCount == 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float radius = DisplayUtil.dip2px(getContext(), 4);
        // With start stops the line begins at the first row's centre; otherwise it begins at the
        // topmost end dot. For height 300, rows of 100, no starts and 2 ends: 300 - 200 + 50 =
        // 150.
        float firstY = mStartCount > 0 ? mItemHeight / 2f : getHeight() - mEndCount * mItemHeight + mItemHeight / 2f;
        // With end stops the line ends at the bottom row's centre; otherwise it ends at the last
        // start dot. For 2 starts of 100 that is 200 - 50 = 150.
        float lastY = mEndCount > 0 ? getHeight() - mItemHeight / 2f : mStartCount * mItemHeight - mItemHeight / 2f;
        mPaint.setColor(Color.parseColor("#DDDDDD"));
        mPaint.setStrokeWidth(DisplayUtil.dip2px(getContext(), 1));
        canvas.drawLine(cx, firstY, cx, lastY, mPaint);
        mPaint.setColor(Color.parseColor("#3CBCA3"));
        for (int i = 0; i < mStartCount; i++) {
            canvas.drawCircle(cx, mItemHeight * i + mItemHeight / 2f, radius, mPaint);
        }
        mPaint.setColor(Color.parseColor("#FF6A4D"));
        for (int i = 0; i < mEndCount; i++) {
            // End dots are placed up from the bottom edge, so the view's height sets the gap
            // between the two groups. For height 300 and rows of 100 they sit at 250 and 150.
            canvas.drawCircle(cx, getHeight() - mItemHeight * i - mItemHeight / 2f, radius, mPaint);
        }
    }
}
