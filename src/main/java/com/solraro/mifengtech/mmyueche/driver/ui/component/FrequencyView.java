/*
 * Custom view that draws a row of red rounded bars with random heights, each symmetric about the
 * vertical middle, and redraws itself about every 100 ms with new heights.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

public class FrequencyView extends View {

    private final int mUnitWidth = 10;

    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private int mFrequencyCount;

    private RectF mRect = new RectF();

    private Random mRandom = new Random();

    private int mOffsetX;

    public FrequencyView(Context context) {
        this(context, null);
    }

    public FrequencyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FrequencyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        mPaint.setColor(Color.RED);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Each bar takes one 10 px unit followed by an equal gap, and half the leftover width
        // centres the row. For example, w = 205 gives 205 / 10 / 2 = 10 bars and offset (205 % 10)
        // / 2 = 2, so bars start at x = 2, 22, ..., 182.
        mFrequencyCount = w / mUnitWidth / 2;
        mOffsetX = w % mUnitWidth / 2;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < mFrequencyCount; i++) {
            int x = i * 2 *mUnitWidth + mOffsetX;
            int height = getMeasuredHeight();
            int h = height / 2;
            // y falls in 20..h-1, and each bar spans y to height - y around the middle. Below a
            // height of 42 px, y is h and the bars collapse to the middle line.
            int y = h > 20 ? mRandom.nextInt(height) % (h - 20) + 20 : h;

            mRect.left = x;
            mRect.bottom = height - y;
            mRect.right = x + mUnitWidth;
            mRect.top = y;

            canvas.drawRoundRect(mRect, 20, 20, mPaint);
        }

        // Scheduling the next frame from onDraw keeps the bars changing for as long as the view
        // keeps being drawn.
        postInvalidateDelayed(100);
    }
}
