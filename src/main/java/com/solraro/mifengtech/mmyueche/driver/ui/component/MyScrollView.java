/*
 * Lets a host decide through DispatchEvent whether this ScrollView scrolls. While isScroll()
 * returns false, or no callback is set, move and up events are returned unhandled instead of
 * reaching ScrollView. In that state, an up event ending more than 20 px above the down point
 * calls spread(). When isScroll() returns true, move and up events take the normal ScrollView
 * path.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

//上滑超过一定距离时通知外部
public class MyScrollView extends ScrollView {
    float startY = 0;
    float lastY = 0;
    Context mContext;

    public MyScrollView(Context context) {
        super(context);
        this.mContext = context;
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
    }

    private DispatchEvent dispatchEvent;

    public void setDispatchEvent(DispatchEvent dispatchEvent) {
        this.dispatchEvent = dispatchEvent;
    }

    public interface DispatchEvent {
        void spread();

        boolean isScroll();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
                if (dispatchEvent != null && dispatchEvent.isScroll()) {
                    return super.onTouchEvent(ev);
                }
                lastY = ev.getRawY();
                // Raw screen coordinates: a down at y 900 and an up at y 860 give 40 and trigger
                // spread(); downward or shorter swipes do nothing.
                if (startY - lastY > 20 && dispatchEvent != null) {
                    //向上滑动超过20 认为滑动了
                    dispatchEvent.spread();
                }
                // Reset so the next gesture is measured from its own down.
                startY = 0;
                lastY = 0;
                return false;
            case MotionEvent.ACTION_DOWN:
                startY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (dispatchEvent != null && dispatchEvent.isScroll()) {
                    return super.onTouchEvent(ev);
                }
                return false;
            case MotionEvent.ACTION_CANCEL:
                break;
        }
        return super.onTouchEvent(ev);
    }


}
