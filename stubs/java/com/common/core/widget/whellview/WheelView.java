// Replaces the maker's helper library com.common.core (not served): a vertical picker that draws its adapter's rows,
// scrolls on drag and fling, and snaps to the row in the middle.
package com.common.core.widget.whellview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.common.core.widget.whellview.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class WheelView extends View {

    private WheelViewAdapter mAdapter;
    private int mCurrentItem = 0;
    private int mVisibleItems = 5;
    private boolean mCyclic = false;
    private int mLineColor = Color.parseColor("#DDDDDD");
    private float mLineHeight = 1f;
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final List<OnWheelChangedListener> mChangingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> mScrollingListeners = new ArrayList<>();

    /** Row views no longer on screen, handed back to the adapter as convertView. */
    private final LinkedList<View> mRecycled = new LinkedList<>();
    private int mItemHeight = 0;

    /** Pixels the rows are moved down from their rest position; kept within half a row. */
    private int mOffset = 0;
    private boolean mScrolling = false;
    private float mLastY;
    private int mLastScrollerY;
    private boolean mJustifying = false;
    private final Scroller mScroller;
    private VelocityTracker mVelocityTracker;
    private final int mMinFling;
    private final int mMaxFling;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mMinFling = configuration.getScaledMinimumFlingVelocity();
        mMaxFling = configuration.getScaledMaximumFlingVelocity();
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        mAdapter = adapter;
        invalidateWheel(true);
    }

    public WheelViewAdapter getViewAdapter() {
        return mAdapter;
    }

    private int getItemsCount() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    /** Moves to index (wrapped when cyclic, ignored when out of range) and tells the changing listeners. */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!mCyclic) {
                return;
            }
            index = ((index % count) + count) % count;
        }
        if (index != mCurrentItem) {
            int old = mCurrentItem;
            mCurrentItem = index;
            for (OnWheelChangedListener listener : new ArrayList<>(mChangingListeners)) {
                listener.onChanged(this, old, mCurrentItem);
            }
        }
        invalidate();
    }

    public void setVisibleItems(int count) {
        mVisibleItems = Math.max(1, count);
        requestLayout();
        invalidate();
    }

    public void setLineColor(int color) {
        mLineColor = color;
        invalidate();
    }

    public void setLineHeight(float height) {
        mLineHeight = height;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        invalidate();
    }

    public boolean isCyclic() {
        return mCyclic;
    }

    /** Redraws the rows; clearCaches also drops the reusable row views and measures again. */
    public void invalidateWheel(boolean clearCaches) {
        if (clearCaches) {
            mRecycled.clear();
            mItemHeight = 0;
            mOffset = 0;
            requestLayout();
        }
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        mChangingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        mChangingListeners.remove(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        mScrollingListeners.add(listener);
    }

    public void removeScrollingListener(OnWheelScrollListener listener) {
        mScrollingListeners.remove(listener);
    }

    // ---- rows ----

    private View rowView(int index, int width) {
        View convert = mRecycled.isEmpty() ? null : mRecycled.removeFirst();
        View view = mAdapter.getItem(index, mCurrentItem, convert, null);
        view.measure(MeasureSpec.makeMeasureSpec(Math.max(width, 0), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return view;
    }

    private int itemHeight(int width) {
        if (mItemHeight > 0) {
            return mItemHeight;
        }
        int count = getItemsCount();
        if (count > 0) {
            View view = rowView(Math.min(mCurrentItem, count - 1), width);
            mItemHeight = view.getMeasuredHeight();
            mRecycled.add(view);
        }
        if (mItemHeight <= 0) {
            return (int) (40 * getResources().getDisplayMetrics().density);
        }
        return mItemHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (widthMode == MeasureSpec.UNSPECIFIED) {
            width = (int) (100 * getResources().getDisplayMetrics().density);
        }
        int wanted = itemHeight(width) * mVisibleItems + getPaddingTop() + getPaddingBottom();
        int height = resolveSize(wanted, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            mItemHeight = 0;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getItemsCount();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int itemHeight = itemHeight(width);
        int top = getPaddingTop();
        int centerTop = top + (getHeight() - top - getPaddingBottom() - itemHeight) / 2;
        if (count > 0) {
            int half = (getHeight() / itemHeight) / 2 + 2;
            List<View> drawn = new ArrayList<>();
            for (int i = -half; i <= half; i++) {
                int index = mCurrentItem + i;
                if (index < 0 || index >= count) {
                    if (!mCyclic) {
                        continue;
                    }
                    index = ((index % count) + count) % count;
                }
                View view = rowView(index, width);
                canvas.save();
                canvas.translate(getPaddingLeft(), centerTop + i * itemHeight + mOffset);
                view.draw(canvas);
                canvas.restore();
                drawn.add(view);
            }
            mRecycled.addAll(drawn);
        }
        if (mLineHeight > 0) {
            mLinePaint.setColor(mLineColor);
            canvas.drawRect(0, centerTop, getWidth(), centerTop + mLineHeight, mLinePaint);
            canvas.drawRect(0, centerTop + itemHeight - mLineHeight, getWidth(), centerTop + itemHeight, mLinePaint);
        }
    }

    // ---- scrolling ----

    /** Moves the rows by dy pixels, stepping the current item each time a whole row has passed the middle. */
    private void scrollBy(int dy) {
        int count = getItemsCount();
        int itemHeight = itemHeight(getWidth());
        if (count == 0 || itemHeight <= 0) {
            return;
        }
        mOffset += dy;
        int steps = 0;
        while (mOffset > itemHeight / 2) {
            mOffset -= itemHeight;
            steps--;
        }
        while (mOffset < -itemHeight / 2) {
            mOffset += itemHeight;
            steps++;
        }
        int target = mCurrentItem + steps;
        if (!mCyclic) {
            if (target < 0) {
                target = 0;
                mOffset = Math.min(mOffset, 0);
                mScroller.forceFinished(true);
            } else if (target >= count) {
                target = count - 1;
                mOffset = Math.max(mOffset, 0);
                mScroller.forceFinished(true);
            }
        }
        if (steps != 0) {
            setCurrentItem(target);
        }
        invalidate();
    }

    private void startScrolling() {
        if (!mScrolling) {
            mScrolling = true;
            for (OnWheelScrollListener listener : new ArrayList<>(mScrollingListeners)) {
                listener.onScrollingStarted(this);
            }
        }
    }

    private void finishScrolling() {
        if (mScrolling) {
            mScrolling = false;
            for (OnWheelScrollListener listener : new ArrayList<>(mScrollingListeners)) {
                listener.onScrollingFinished(this);
            }
        }
        invalidate();
    }

    /** Slides the rows back so the middle row rests in the centre, then ends the scroll. */
    private void justify() {
        if (mOffset != 0) {
            mJustifying = true;
            mLastScrollerY = 0;
            mScroller.startScroll(0, 0, 0, -mOffset, 200);
            invalidate();
        } else {
            finishScrolling();
        }
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            int y = mScroller.getCurrY();
            int dy = y - mLastScrollerY;
            mLastScrollerY = y;
            if (dy != 0) {
                scrollBy(dy);
            }
            if (mScroller.isFinished()) {
                onScrollerDone();
            } else {
                postInvalidateOnAnimation();
            }
        }
    }

    private void onScrollerDone() {
        if (mJustifying) {
            mJustifying = false;
            mOffset = 0;
            finishScrolling();
        } else {
            justify();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0) {
            return super.onTouchEvent(event);
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mScroller.forceFinished(true);
                mJustifying = false;
                mLastY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int dy = (int) (event.getY() - mLastY);
                if (dy != 0) {
                    startScrolling();
                    scrollBy(dy);
                    mLastY = event.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mVelocityTracker.computeCurrentVelocity(1000, mMaxFling);
                int velocity = (int) mVelocityTracker.getYVelocity();
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                if (Math.abs(velocity) > mMinFling) {
                    startScrolling();
                    mLastScrollerY = 0;
                    mScroller.fling(0, 0, 0, velocity, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                    invalidate();
                } else if (mScrolling || mOffset != 0) {
                    startScrolling();
                    justify();
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    tapAt(event.getY());
                }
                break;
        }
        return true;
    }

    /** A tap above or below the middle row moves to the row tapped. */
    private void tapAt(float y) {
        int itemHeight = itemHeight(getWidth());
        int centerTop = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - itemHeight) / 2;
        int rows = (int) Math.floor((y - centerTop) / (float) itemHeight);
        if (rows != 0) {
            int target = mCurrentItem + rows;
            if (mCyclic || (target >= 0 && target < getItemsCount())) {
                startScrolling();
                setCurrentItem(target);
                finishScrolling();
            }
        }
        performClick();
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
