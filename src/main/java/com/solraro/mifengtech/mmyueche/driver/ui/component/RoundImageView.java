/*
 * Clips the image drawn by AppCompatImageView to a rounded rectangle covering the whole view. The
 * corner radius is 5dp until setBorderRadius sets another value in dp, and the path is rebuilt
 * from the current size on every draw.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.solraro.mifengtech.mmyueche.driver.common.utils.DisplayUtil;

/**
 * 圆角图片
 */
public class RoundImageView extends AppCompatImageView {

    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    /**
     * Stored in pixels; both the constructor and setBorderRadius convert from dp.
     */
    private float mRadius;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRadius = DisplayUtil.dip2px(context, 5);
    }

    /**
     * 设置圆角(dp)
     */
    public void setBorderRadius(int radius) {
        mRadius = DisplayUtil.dip2px(getContext(), radius);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPath.reset();
        mRect.set(0, 0, getWidth(), getHeight());
        mPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
        // save and restore confine the clip to this image's drawing.
        canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
