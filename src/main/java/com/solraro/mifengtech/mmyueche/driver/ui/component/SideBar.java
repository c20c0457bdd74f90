/*
 * Draws a vertical index of strings, each taking an equal slice of the view's height, and reports
 * the item under the finger while it is touched or dragged. The touched item stays highlighted
 * until the finger lifts or the gesture is cancelled, and setItems replaces the items and clears
 * the highlight.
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

/**
 * 字母索引条
 */
public class SideBar extends View {

    /**
     * Never null, because setItems substitutes an empty array; when it is empty, nothing is drawn
     * and touches go to View.
     */
    private String[] mItems = new String[0];
    /**
     * Index of the highlighted item, or -1 for none.
     */
    private int mChoose = -1;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setTextSize(DisplayUtil.sp2px(context, 12));
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setItems(String[] items) {
        mItems = items == null ? new String[0] : items;
        mChoose = -1;
        invalidate();
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mItems.length == 0) {
            return;
        }
        // Each item gets height / count; 26 items in 520px give 20px slices.
        float itemHeight = (float) getHeight() / mItems.length;
        for (int i = 0; i < mItems.length; i++) {
            mPaint.setColor(i == mChoose ? Color.parseColor("#2A7BF6") : Color.parseColor("#666666"));
            // Centers the text vertically within its slice.
            float y = itemHeight * i + itemHeight / 2 - (mPaint.descent() + mPaint.ascent()) / 2;
            canvas.drawText(mItems[i], getWidth() / 2f, y, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mItems.length == 0) {
            return super.onTouchEvent(event);
        }
        // Maps the touch Y to a slice; y = 250 in a 520px view with 26 items gives index 12. The
        // int cast truncates toward zero, so a point slightly above the top still maps to 0.
        int index = (int) (event.getY() / getHeight() * mItems.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mChoose = -1;
                invalidate();
                break;
            default:
                // DOWN and MOVE both land here, and the listener fires only when the finger enters
                // a different item, so dragging within one slice reports once.
                if (index != mChoose && index >= 0 && index < mItems.length) {
                    mChoose = index;
                    if (onTouchingLetterChangedListener != null) {
                        onTouchingLetterChangedListener.onTouchingLetterChanged(mItems[index]);
                    }
                    invalidate();
                }
                break;
        }
        // Always consumes the event so that MOVE and UP events keep arriving.
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
