/*
 * Draws one vertical grey dashed line, 1dp thick with 3dp dashes and 3dp gaps, down the horizontal
 * centre of the view; its only constructor takes attributes, so it is built through layout
 * inflation.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

public class DashedLine extends View {
    private Rect mRect;
    private Paint mDashPaint;
    private Context mContext;

    public DashedLine(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        mContext = context;
        init();
    }

    /**
     * From API 11 on the view renders into a software layer, so the dash path effect is drawn by
     * the software canvas; dp sizes become pixels, for example 3dp at density 2 gives 6px dashes.
     */
    private void init() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        float lineStroke = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                metrics);
        float gapLength = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
                metrics); // 虚线的间距
        float dashLength = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
                metrics); // 每个部分长度

        mDashPaint = new Paint();
        mDashPaint.setColor(Color.parseColor("#B6B6B6"));
        mDashPaint.setStyle(Paint.Style.STROKE);
        mDashPaint.setStrokeWidth(lineStroke);
        mDashPaint.setAntiAlias(true);
        mDashPaint.setPathEffect(new DashPathEffect(new float[]{
                dashLength, gapLength}, 0));

        mRect = new Rect();
    }

    /**
     * The stored bounds are in the parent's coordinates, but drawing uses only their differences,
     * right minus left and bottom minus top.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top,
                            int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        mRect.left = left;
        mRect.top = top;
        mRect.right = right;
        mRect.bottom = bottom;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For bounds left 20, right 40, top 0, bottom 300, the line runs at x 10 from y 0 to y 300
        // in the view's own coordinates.
        float centerX = ((mRect.right - mRect.left) / 2.0F);
        canvas.drawLine(centerX, 0, centerX,
                mRect.bottom + 0 - mRect.top, mDashPaint);
    }
}
