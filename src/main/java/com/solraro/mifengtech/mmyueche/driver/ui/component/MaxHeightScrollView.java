/*
 * ScrollView whose measured height is capped at maxHeight pixels. The attribute constructors read
 * the cap from the first entry of the MaxHeightScrollView styleable, falling back to 300dp. The
 * one-argument constructor skips init and leaves the cap at 0, which turns the cap off until
 * setMaxHeight is called. onMeasure rewrites the height spec before the normal ScrollView measure
 * runs.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.solraro.mifengtech.mmyueche.driver.R;

public class MaxHeightScrollView extends ScrollView {
    private int maxHeight;
 
    public MaxHeightScrollView(Context context) {
        super(context);
    }
 
    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }
 
    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }
 
    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView);
            // At density 2.0 the 300dp default is 600 px.
            maxHeight = a.getDimensionPixelSize(0, (int) (300 * context.getResources().getDisplayMetrics().density)); // 默认最大高度为300dp
            a.recycle();
        } else {
            maxHeight = (int) (300 * context.getResources().getDisplayMetrics().density); // 默认最大高度为300dp
        }
    }
 
    /**
     * 设置最大高度（像素）并重新布局
     * @param maxHeight
     */
    public void setMaxHeight(int maxHeight) {
        // A value of zero or less turns the cap off in onMeasure.
        this.maxHeight = maxHeight;
        requestLayout();
    }
 
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Calculate the maximum height the ScrollView can have
        int maxHeightSpec = 0;
        int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        // If the measured height is less than the maximum height, use the measured height
        // for this layout
        if (this.maxHeight > 0) {
            // Example with a 600 px cap: a parent offering 800 px gives AT_MOST 600, one offering
            // 400 gives AT_MOST 400, and a size of 0 gives AT_MOST 600; the mode becomes AT_MOST
            // even when the parent asked for EXACTLY.
            maxHeightSpec = MeasureSpec.makeMeasureSpec((measuredHeight > 0) ? Math.min(measuredHeight, this.maxHeight) : maxHeight, MeasureSpec.AT_MOST);
        } else {
            maxHeightSpec = heightMeasureSpec;
        }
 
        // Re-measure the scrollview with the new dimensions
        super.onMeasure(widthMeasureSpec, maxHeightSpec);
    }
}
