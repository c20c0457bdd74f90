/*
 * A FrameLayout that lets the user drag one child handle sideways along a rail and reports an
 * unlock once the handle comes to rest at the far end. The constructor reads the handle and hint
 * view ids from XML, and onFinishInflate finds those views. init builds a ViewDragHelper whose
 * callbacks clamp the handle, fade the hint by position and settle the handle at either end on
 * release. The two touch methods feed events to the helper and stop ancestors, including any
 * SwipeRefreshLayout, from taking the gesture. computeScroll drives the settle animation, and
 * after an unlock the handle cannot be dragged again until setReset.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.register;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.customview.widget.ViewDragHelper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solraro.mifengtech.mmyueche.driver.R;

/**
 * 拖拽滑块解锁控件
 */
public class SlideLockView2 extends FrameLayout {

    /**
     * Hint view that fades as the handle moves; it is optional, so every use checks it for null.
     */
    private View slideTxt;
    /**
     * The draggable handle; onFinishInflate throws if it is missing, so later code uses it without
     * null checks.
     */
    private View mLockBtn;
    private ViewDragHelper mViewDragHelper;
    /**
     * Top of the handle, recorded when it is captured; clampViewPositionVertical returns it so the
     * handle never moves vertically.
     */
    private int mTop;

    /**
     * Receives onUnlock at most once per unlock, because isUnlock guards the call; it may be null.
     */
    private Callback mCallback;
    //是否完成解锁
    private boolean isUnlock = false;
    //拖动状态标志
    private boolean mIsDragging = false;
    //触摸事件处理标志
    private boolean mIsHandlingTouch = false;
    //滑动取消标志
    private boolean mIsCancelledOutside = false;
    //自定义的拖动锁id
    private int dragHandleId = -1;
    //自定义的提示文字
    private int slideTextId = -1;

    public SlideLockView2(@NonNull Context context) {
        this(context, null);
    }

    public SlideLockView2(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SlideLockView2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 读取 XML 属性
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs,
                    R.styleable.SlideLockView2,
                    defStyleAttr, 0);
            // Indices 0 and 1 are positions in the SlideLockView2 styleable array, so the order of
            // its entries decides which id is the handle and which is the hint; -1 marks an absent
            // attribute.
            dragHandleId = typedArray.getResourceId(0, -1);
            slideTextId = typedArray.getResourceId(1, -1);
            typedArray.recycle(); // 释放资源
        }
        // Only the drag helper is built here, because the children do not exist yet; they are
        // found in onFinishInflate.
        init(context,attrs,defStyleAttr);
    }

    public interface Callback {
        void onUnlock();
    }

    private void setAlphaView(float alpha) {
        if (slideTxt != null) {
            // Clamps to the 0..1 range, so a computed -0.2 becomes 0.
            if (alpha < 0) alpha = 0;
            if (alpha > 1) alpha = 1;
            slideTxt.setAlpha(alpha);
        }
    }

    // 根据滑块位置计算提示文字透明度
    private void updateAlphaByPosition(int leftPosition) {
        // The distance does not subtract the handle width, so dragging alone never reaches 0:
        // width 600, no padding and a 100-wide handle give a max left of 500 and alpha 1 - 500/600
        // ≈ 0.17. The unlock path sets 0 itself.
        int totalDistance = getWidth() - getPaddingEnd();
        // Skips the update before layout, when width is 0, to avoid dividing by zero.
        if (totalDistance > 0) {
            float alpha = 1 - (float) leftPosition / totalDistance;
            setAlphaView(alpha);
        }
    }

    // 增强父容器拦截控制
    private void disallowParentChain() {
        // Walks up every ViewGroup ancestor and asks each one not to intercept, so scrolling
        // parents cannot take a horizontal drag; any exception is swallowed.
        try {
            ViewParent parent = getParent();
            while (parent instanceof ViewGroup) {
                ((ViewGroup) parent).requestDisallowInterceptTouchEvent(true);
                parent = parent.getParent();
            }
        } catch (Exception e) {}


        // 特别处理SwipeRefreshLayout
        disableSwipeRefresh();
    }

    /**
     * Undoes disallowParentChain and sets any SwipeRefreshLayout ancestor back to enabled.
     */
    private void restoreParentChain() {
        try {
            ViewParent parent = getParent();
            while (parent instanceof ViewGroup) {
                ((ViewGroup) parent).requestDisallowInterceptTouchEvent(false);
                parent = parent.getParent();
            }
        } catch (Exception e) {}

        // 特别处理SwipeRefreshLayout
        enableSwipeRefresh();
    }

    // 特别处理SwipeRefreshLayout
    private SwipeRefreshLayout findSwipeRefreshLayout() {
        // Returns the nearest SwipeRefreshLayout ancestor, or null if there is none.
        ViewParent parent = getParent();
        while (parent != null) {
            if (parent instanceof SwipeRefreshLayout) {
                return (SwipeRefreshLayout) parent;
            }
            parent = parent.getParent();
        }
        return null;
    }

    private void disableSwipeRefresh() {
        SwipeRefreshLayout swipeRefreshLayout = findSwipeRefreshLayout();
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(false);
        }
    }

    private void enableSwipeRefresh() {
        SwipeRefreshLayout swipeRefreshLayout = findSwipeRefreshLayout();
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(true);
        }
    }




    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        final SlideLockView2 slideRail = this;
        // A sensitivity of 0.8 scales the helper's touch slop by 1/0.8, so a drag must move
        // slightly farther before capture.
        mViewDragHelper = ViewDragHelper.create(
                this,
                0.8f,
                new ViewDragHelper.Callback() {
                    @Override
                    public boolean tryCaptureView(@NonNull View child, int pointerId) {
                        // Only the handle can be captured, and only while the view is still
                        // locked.
                        return child == mLockBtn && !isUnlock;
                    }

                    @Override
                    public int getViewHorizontalDragRange(@NonNull View child) {
                        if (mLockBtn != null && slideRail.getWidth() > 0) {
                            // A non-zero range lets the helper treat the handle as draggable
                            // sideways when checking slop; the method returns 0 before layout.
                            return slideRail.getWidth() - getPaddingEnd() - mLockBtn.getWidth();
                        }
                        return 0;
                    }

                    @Override
                    public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
                        final int leftBound = 0;
                        // Width 600, end padding 20 and a 100-wide handle give a right bound of
                        // 480; a left of 520 clamps to 480 and -10 clamps to 0.
                        final int rightBound = slideRail.getWidth() - getPaddingEnd() - mLockBtn.getWidth();
                        return Math.max(leftBound, Math.min(left, rightBound));
                    }

                    @Override
                    public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
                        return mTop;
                    }

                    @Override
                    public void onViewCaptured(@NonNull View capturedChild, int activePointerId) {
                        super.onViewCaptured(capturedChild, activePointerId);
                        // Saves the top at capture so the vertical clamp keeps the handle on its
                        // row.
                        mTop = capturedChild.getTop();
                        mIsDragging = true;
                    }

                    @Override
                    public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
                        super.onViewPositionChanged(changedView, left, top, dx, dy);
                        // 使用透明度计算方法
                        updateAlphaByPosition(left);
                    }

                    @Override
                    public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
                        super.onViewReleased(releasedChild, xvel, yvel);
                        int currentLeft = releasedChild.getLeft();
                        int lockBtnWidth = mLockBtn.getWidth();
                        // Same far-end position as the clamp, which onViewDragStateChanged
                        // compares against after settling.
                        int maxLeft = slideRail.getWidth() - getPaddingEnd() - lockBtnWidth;

                        // 没有可滑动距离时不处理
                        if (maxLeft <= 0) return;

                        // A release after an outside cancel always springs back; e.g. with maxLeft
                        // 480, a release at 200 at 500 px/s returns to 0, at 900 px/s or at 300 it
                        // goes to 480.
                        if (mIsCancelledOutside) {
                            // 如果是在区域外抬手，回弹到初始位置
                            mViewDragHelper.settleCapturedViewAt(0, mTop);
                            mIsCancelledOutside = false;
                        } else if (currentLeft < (int)(maxLeft * 0.5f) && !(xvel > 800)) {
                            mViewDragHelper.settleCapturedViewAt(0, mTop);
                        } else {
                            mViewDragHelper.settleCapturedViewAt(maxLeft, mTop);
                        }
                        // Starts the computeScroll loop that animates the settle.
                        invalidate();

                        // 恢复父容器控制
                        restoreParentChain();
                    }

                    @Override
                    public void onViewDragStateChanged(int state) {
                        super.onViewDragStateChanged(state);
                        // IDLE comes after the settle ends, so the handle's left here is its final
                        // position; reaching maxLeft unlocks, and all three gesture flags clear.
                        if (state == ViewDragHelper.STATE_IDLE) {
                            if (mLockBtn != null) {
                                int maxLeft = slideRail.getWidth() - getPaddingEnd() - mLockBtn.getWidth();
                                if (mLockBtn.getLeft() >= maxLeft) {
                                    if (!isUnlock) {
                                        isUnlock = true;
                                        setAlphaView(0);
                                        if (mCallback != null) {
                                            mCallback.onUnlock();
                                        }
                                    }
                                }
                            }
                            mIsDragging = false;
                            mIsHandlingTouch = false;
                            mIsCancelledOutside = false;
                        }
                    }
                });
    }

    private boolean isInTouchArea(float x, float y) {
        // Bounds are in this view's own coordinates, with both edges included.
        return x >= 0 && x <= getWidth() && y >= 0 && y <= getHeight();
    }

    public void setReset() {
        // A gesture still in progress left the parents blocked, so they are released first.
        if (mIsHandlingTouch || mIsDragging) {
            restoreParentChain();
        }

        mIsDragging = false;
        mIsHandlingTouch = false;
        // Zeroing the margins and setting the params again requests a layout, which puts the
        // handle back at its laid-out start and drops the helper's offset.
        FrameLayout.LayoutParams layoutParams = (LayoutParams) mLockBtn.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0); // 设置左上right下的偏移量
        mLockBtn.setLayoutParams(layoutParams);
        isUnlock = false;
        setAlphaView(1.0f);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (dragHandleId != -1) {
            mLockBtn = findViewById(dragHandleId);
        }
        if (slideTextId != -1) {
            slideTxt = findViewById(slideTextId);
        }
        // The handle is required.
        if (mLockBtn == null) throw new NullPointerException("必须要有一个滑动滑块");
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            // Once unlocked, events are never intercepted and pass on to the children.
            if (isUnlock) return false;

            final int action = event.getActionMasked();

            // After a gesture has started, every later event is intercepted so it reaches
            // onTouchEvent and the helper.
            if (mIsHandlingTouch || mIsDragging) {
                // 强制拦截所有事件
                disallowParentChain();
                return true;
            }

            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // A DOWN inside the bounds marks the gesture and blocks parents before the
                    // helper decides whether to intercept.
                    if (isInTouchArea(event.getX(), event.getY())) {
                        mIsHandlingTouch = true;
                        disallowParentChain();
                        return mViewDragHelper.shouldInterceptTouchEvent(event);
                    }
                    return false;
                default:
                    // Other actions still go to the helper so it can track slop and capture the
                    // handle.
                    return mViewDragHelper.shouldInterceptTouchEvent(event);
            }
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            // An unlocked view consumes touches without moving the handle.
            if (isUnlock) return true;

            final int action = event.getActionMasked();
            final float x = event.getX();
            final float y = event.getY();

            // 按下点不在控件区域内则不处理
            if (action == MotionEvent.ACTION_DOWN) {
                // Returning false on DOWN means the rest of this gesture is not delivered here.
                if (!isInTouchArea(x, y)) {
                    return false;
                }
            }

            // 确保父容器不拦截
            if (mIsHandlingTouch || mIsDragging) {
                disallowParentChain();
            }

            // 处理取消事件
            if ((mIsHandlingTouch || mIsDragging) && action == MotionEvent.ACTION_CANCEL) {
                restoreParentChain();

                if (isInTouchArea(x, y)) {
                    // 转换为UP事件处理
                    MotionEvent upEvent = MotionEvent.obtain(
                            event.getDownTime(),
                            event.getEventTime(),
                            MotionEvent.ACTION_UP,
                            x, y,
                            event.getMetaState());
                    mViewDragHelper.processTouchEvent(upEvent);
                    // The obtained event is recycled once the helper has used it.
                    upEvent.recycle();
                } else {
                    // 区域外事件
                    mIsCancelledOutside = true;
                    mViewDragHelper.processTouchEvent(event);
                }

                // Only the handling flag clears here; mIsDragging clears when the helper returns
                // to IDLE.
                mIsHandlingTouch = false;
                return true;
            }

            // 处理UP事件
            if (action == MotionEvent.ACTION_UP) {
                // Parents are restored before the helper handles the UP, which also triggers
                // onViewReleased.
                restoreParentChain();
            }

            mViewDragHelper.processTouchEvent(event);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // Each frame advances the settle by one step and redraws until it finishes, when the
        // helper goes idle.
        if (mViewDragHelper != null && mViewDragHelper.continueSettling(true)) {
            invalidate();
        }
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }
}
