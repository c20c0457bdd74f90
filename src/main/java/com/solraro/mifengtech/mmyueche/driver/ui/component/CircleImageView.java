/*
 * Clips the image drawn by AppCompatImageView to a circle centered in the view, or to a rounded
 * rectangle over the full bounds once a non-negative corner radius is set. The clip path is
 * rebuilt from the current size on every draw, so size changes need no extra handling.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆形图片; 设置了 setRectAdius 后为圆角矩形
 */
public class CircleImageView extends AppCompatImageView {

    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    /**
     * Negative selects circle mode; any value of 0 or more selects the rounded rectangle, and 0
     * gives square corners.
     */
    private float mRectRadius = -1;

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 圆角矩形的圆角半径(px)
     */
    public void setRectAdius(float radius) {
        mRectRadius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPath.reset();
        if (mRectRadius >= 0) {
            mRect.set(0, 0, getWidth(), getHeight());
            mPath.addRoundRect(mRect, mRectRadius, mRectRadius, Path.Direction.CW);
        } else {
            // The circle's diameter is the shorter side, so a non-square view leaves blank strips
            // along the longer axis.
            float radius = Math.min(getWidth(), getHeight()) / 2f;
            mPath.addCircle(getWidth() / 2f, getHeight() / 2f, radius, Path.Direction.CW);
        }
        // save and restore confine the clip to the image drawing and undo it afterwards.
        canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
