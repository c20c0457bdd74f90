// Replaces the maker's helper library com.common.core (not served): an ImageView that can be pinched to zoom and
// reports taps through a click listener that ignores repeats within a short interval.
package com.common.core.widget.photoview;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    private static final long CLICK_INTERVAL_MS = 500;
    private static final float MAX_SCALE = 3f;

    private OnClickListener mIntervalClickListener;
    private long mLastClickTime;
    private boolean mScaled = true;
    private float mScale = 1f;
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                setZoom(mScale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                long now = SystemClock.elapsedRealtime();
                if (mIntervalClickListener != null && now - mLastClickTime >= CLICK_INTERVAL_MS) {
                    mLastClickTime = now;
                    mIntervalClickListener.onClick(PhotoView.this);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (mScaled) {
                    setZoom(mScale > 1f ? 1f : 2f, e.getX(), e.getY());
                }
                return true;
            }
        });
    }

    /** Taps call listener, but not more than once per half second. */
    public void setIntervalClickListener(OnClickListener listener) {
        mIntervalClickListener = listener;
    }

    /** Whether pinch and double tap zoom the picture. */
    public void setScaled(boolean scaled) {
        mScaled = scaled;
        if (!scaled) {
            setZoom(1f, getWidth() / 2f, getHeight() / 2f);
        }
    }

    private void setZoom(float scale, float focusX, float focusY) {
        mScale = Math.max(1f, Math.min(MAX_SCALE, scale));
        setPivotX(focusX);
        setPivotY(focusY);
        setScaleX(mScale);
        setScaleY(mScale);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mScaled) {
            mScaleDetector.onTouchEvent(event);
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(mScale > 1f || event.getPointerCount() > 1);
            }
        }
        mGestureDetector.onTouchEvent(event);
        return true;
    }
}
