/*
 * Adds single-finger tap timing and a touch filter to a ViewPager. Each ACTION_DOWN schedules
 * WHAT_CLICK for 1000 ms later and WHAT_REMOVE_CLICK for 500 ms later on mHandler. If the down
 * comes less than 1000 ms after the previous one, it drops the pending WHAT_CLICK instead. Moving
 * past the paging slop, a cancel, or the 500 ms message firing while the finger is still down also
 * drops WHAT_CLICK. Moves smaller than the slop are swallowed before the pager sees them, and
 * events with more than one pointer pass straight through.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.component;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.view.ViewConfigurationCompat;
import androidx.viewpager.widget.ViewPager;

public class ImageViewPager extends ViewPager {


    private static final int WHAT_CLICK=210;
    private static final int WHAT_REMOVE_CLICK=211;
    private long mPreviousClickTime;
    private float mLastX;
    private float mLastY;
    /**
     * Paging touch slop in pixels for this device, set once in the constructor; move steps shorter
     * than this are consumed.
     */
    private int mMinTouchSlop;

    private Handler mHandler=new Handler(){

        //覆写接收消息的方法
        @Override
        public void handleMessage(Message msg) {
            // WHAT_CLICK needs no work when it fires; WHAT_REMOVE_CLICK, due 500 ms after a down,
            // drops the WHAT_CLICK due at 1000 ms unless a lift already removed it.
            switch (msg.what){
                case WHAT_CLICK:
                    break;
                case WHAT_REMOVE_CLICK:
                    removeMessages(WHAT_CLICK);
                    break;
            }
        }
    };


    public void setIntervalCallback(IntervalCallback intervalCallback) {
        mIntervalCallback = intervalCallback;
    }

    private IntervalCallback mIntervalCallback;

    public ImageViewPager(Context context) {
        this(context,null);
    }

    public ImageViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        //设置滑动边界
        mMinTouchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(ViewConfiguration.get(getContext()));

    }

    /**
     * 分发事件
     * @param ev
     * @return
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int pointerCount = ev.getPointerCount();//只处理单点触摸
        if (pointerCount == 1){
            switch (ev.getAction()){
                case MotionEvent.ACTION_DOWN:
                    mLastX=ev.getX();
                    mLastY=ev.getY();
                    //按下 按键移除
                    mHandler.removeMessages(WHAT_REMOVE_CLICK);
                    //间隔
                    long time=SystemClock.uptimeMillis()-mPreviousClickTime;
                    // Example: a down 600 ms after the last one cancels the pending WHAT_CLICK,
                    // while a down 1500 ms after it schedules a new pair.
                    if (time<1000){
                        mHandler.removeMessages(WHAT_CLICK);
                    }else {
                        mHandler.sendEmptyMessageDelayed(WHAT_CLICK,1000);
                        mHandler.sendEmptyMessageDelayed(WHAT_REMOVE_CLICK,500);
                    }
                    // Stamped on every down, so the 1000 ms window counts from the latest down,
                    // not the first one.
                    mPreviousClickTime=SystemClock.uptimeMillis();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Deltas are measured from the previous event, not from the down point, so a
                    // slow drag whose every step stays under the slop is never passed to the
                    // pager.
                    float v = Math.abs(ev.getX() - mLastX);
                    float v1 = Math.abs(ev.getY() - mLastY);
                    mLastX=ev.getX();
                    mLastY=ev.getY();
                    if(  v>=mMinTouchSlop || v1>=mMinTouchSlop){
                        mHandler.removeMessages(WHAT_CLICK);
                    }else {
                        //移动距离未超过滑动边界时消费事件
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    mHandler.removeMessages(WHAT_CLICK);
                    break;
                case MotionEvent.ACTION_UP:
                    // Removing the 500 ms message on lift keeps WHAT_CLICK pending until its 1000
                    // ms deadline.
                    mHandler.removeMessages(WHAT_REMOVE_CLICK);
                    break;
            }

            return super.dispatchTouchEvent(ev);
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(ev);
    }

    public interface  IntervalCallback{
        void onIntervalClick();
    }
}
