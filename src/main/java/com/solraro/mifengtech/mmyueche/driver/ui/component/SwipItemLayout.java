/*
 * Row of exactly two children in which the second is revealed by scrolling the whole content
 * sideways. openSwipLayout scrolls the content left by the second child's width, and
 * closeSwipLayout scrolls back to the origin. Neither call animates, and isOpenSwip records only
 * these two calls.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class SwipItemLayout extends LinearLayout {

    private boolean isOpenSwip;

    public SwipItemLayout(Context context) {
        super(context);
    }

    public SwipItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Checked after measuring, so any child count other than two fails on the first measure
        // pass.
        if (getChildCount() != 2)
            throw new RuntimeException("childCount must 2");
    }

    public void openSwipLayout(){
        isOpenSwip = true;
        View btnLayout = getChildAt(1);
        int width = btnLayout.getLayoutParams().width;
        // A layout width of 0, wrap_content or match_parent falls back to the measured width of the second child.
        scrollTo(width <= 0 ? btnLayout.getMeasuredWidth(): width, 0);
    }

    public void closeSwipLayout(){
        isOpenSwip = false;
        scrollTo(0,0);
    }

    public boolean isOpenSwip() {
        return isOpenSwip;
    }
}
