/*
 * Lets the user resize this layout's height by dragging vertically, then snaps it to one of two
 * bounds on release. Every touch first passes through a gesture detector whose callbacks are this
 * class. onScroll adds each vertical delta to mCurrentHeight, keeps it within
 * mMinHeight..mMaxHeight and writes it into the layout params. An up, a cancel or a tap calls
 * startScrollAnimator, which animates over 500 ms to the nearer bound. Each height change, dragged
 * or animated, goes to the optional OnSwapScrollListener; until setScrollRegion runs,
 * mCurrentHeight is 0, below the default minimum, so small drags are rejected.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.component;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.view.GestureDetectorCompat;

import com.common.core.utils.CmLog;

public class SwapLinearLayout extends LinearLayout implements GestureDetector.OnGestureListener {

    /**
     * Default bounds in pixels, used until setScrollRegion replaces them; heights are kept inside
     * these two values inclusive.
     */
    private int mMaxHeight = 500;
    private int mMinHeight = 100;
    private GestureDetectorCompat mGestureDetectorCompat;
    /**
     * True once onScroll has fired in the current gesture and cleared by onDown;
     * dispatchTouchEvent reads it to decide whether children still get events.
     */
    private boolean mIsScroll;
    /**
     * Previous onScroll delta, added to the current delta for the slop test.
     */
    private float mLastDistanceY;
    /**
     * Rebuilt by initAnimator before every snap so that they start from the current height.
     */
    private ValueAnimator mMinAnimator;
    private ValueAnimator mMaxAnimator;
    private int mCurrentHeight;
    private int mScaledTouchSlop;
    private OnSwapScrollListener mOnSwapScrollListener;

    public SwapLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setOnSwapScrollListener(OnSwapScrollListener onSwapScrollListener) {
        this.mOnSwapScrollListener = onSwapScrollListener;
    }

    /**
     * Stores the bounds and assumes the view is already at maxHeight; it does not resize the view
     * itself, and minHeight is expected not to exceed maxHeight.
     */
    public void setScrollRegion(int minHeight,int maxHeight){
        this.mMinHeight = minHeight;
        this.mMaxHeight = maxHeight;
        mCurrentHeight = maxHeight;
    }

    public SwapLinearLayout(Context context) {
        this(context, null);
    }

    public SwapLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        mGestureDetectorCompat = new GestureDetectorCompat(getContext(), this);
        mScaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        initAnimator();

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning true always claims the whole gesture. Children get an event only while the
        // detector has not consumed it and no drag is running. Once onScroll fires they get a
        // cancel and then nothing more until the next down.
        boolean wasScroll = mIsScroll;
        // onDown returns false, so the down event is not consumed and reaches the children, while
        // scrolls and flings are consumed.
        boolean conSumed = mGestureDetectorCompat.onTouchEvent(ev);
        // Snapping after the detector has seen the up makes a drag that ends between the bounds
        // finish at one of them.
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            startScrollAnimator();
        }
        if (!conSumed && !mIsScroll) {
            super.dispatchTouchEvent(ev);
        } else if (!wasScroll) {
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.dispatchTouchEvent(cancel);
            cancel.recycle();
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGestureDetectorCompat.onTouchEvent(event);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Resets the drag flag at the start of each gesture; returning false leaves the down for the
     * children.
     */
    @Override
    public boolean onDown(MotionEvent e) {
        mIsScroll = false;
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
        CmLog.i("swap", "onShowPress");
        if (e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL)
            startScrollAnimator();
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // A tap also snaps, which changes something only if the height was left between the
        // bounds.
        startScrollAnimator();
        return false;
    }

    /**
     * distanceY is the previous Y minus the current Y, so dragging up is positive and grows the
     * height. With slop 8, deltas of 5 then 4 sum to 9 and move the view, while 3 then 4 sum to 7
     * and do not. A step that would leave the range is dropped whole and returns before
     * mLastDistanceY is updated, so the view stays at its last in-range height instead of clamping
     * to the bound.
     */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        mIsScroll = true;
        if (Math.abs(mLastDistanceY + distanceY) > mScaledTouchSlop) {
            synchronized (this) {
                int tempHeight = (int) (mCurrentHeight + distanceY);
                if (tempHeight >= mMinHeight && tempHeight <= mMaxHeight) {
                    mCurrentHeight = tempHeight;
                    requestSwapLayout(distanceX, distanceY);
                } else {
                    return true;
                }
            }
        }
        mLastDistanceY = distanceY;
        if (e2.getAction() == MotionEvent.ACTION_UP || e2.getAction() == MotionEvent.ACTION_CANCEL)
            startScrollAnimator();
        return true;
    }

    /**
     * Requires the view to already have layout params from its parent; it pushes mCurrentHeight
     * into them and passes the step's deltas to the listener.
     */
    private void requestSwapLayout(float distanceX, float distanceY) {
        CmLog.i("swap", distanceX + " " + distanceY + "  " + mCurrentHeight);
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.height = mCurrentHeight;
        setLayoutParams(layoutParams);
        requestLayout();
        if (mOnSwapScrollListener != null)
            mOnSwapScrollListener.onSwapScroll(distanceX, distanceY, mCurrentHeight, mMaxHeight, mMinHeight);
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    /**
     * Only a height strictly between the bounds animates, and the midpoint uses integer division:
     * with bounds 100 and 500 the midpoint is 300, so 250 goes down to 100 and 300 goes up to 500.
     */
    private void startScrollAnimator() {
        if (mCurrentHeight > mMinHeight && mCurrentHeight < mMaxHeight) {
            int aimHeight = (mMaxHeight + mMinHeight) / 2;
            initAnimator();
            if (mCurrentHeight < aimHeight) {
                mMinAnimator.start();
            } else {
                mMaxAnimator.start();
            }
        }
    }

    /**
     * Both animators share one update listener, which copies each animated value into
     * mCurrentHeight and relays it with zero deltas.
     */
    private void initAnimator() {
        mMinAnimator = ValueAnimator.ofInt(mCurrentHeight, mMinHeight);
        mMaxAnimator = ValueAnimator.ofInt(mCurrentHeight, mMaxHeight);
        ValueAnimator.AnimatorUpdateListener updateListener = new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mCurrentHeight = (int) animation.getAnimatedValue();
                requestSwapLayout(0, 0);
                if (mOnSwapScrollListener != null)
                    mOnSwapScrollListener.onSwapScroll(0, 0, mCurrentHeight, mMaxHeight, mMinHeight);
            }
        };
        mMinAnimator.addUpdateListener(updateListener);
        mMaxAnimator.addUpdateListener(updateListener);
        mMinAnimator.setDuration(500L);
        mMaxAnimator.setDuration(500L);
    }

    /**
     * Consumes flings without using their velocity; the snap comes from the up event handled in
     * dispatchTouchEvent.
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return true;
    }

    /**
     * Receives the step deltas, which are 0 during animation, along with the new height and the
     * current bounds.
     */
    public interface OnSwapScrollListener {
        void onSwapScroll(float distanceX, float distanceY, int currentHeight, int maxHeight, int minHeight);
    }


}
