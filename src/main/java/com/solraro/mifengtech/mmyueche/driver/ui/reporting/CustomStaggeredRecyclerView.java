/*
 * A RecyclerView that ignores the height limit from its parent and measures itself tall enough for
 * all of its items.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.reporting;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class CustomStaggeredRecyclerView extends RecyclerView {
    public CustomStaggeredRecyclerView(@NonNull Context context) {
        super(context);
    }

    public CustomStaggeredRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomStaggeredRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The incoming heightSpec is replaced by an AT_MOST spec with a huge size that still fits
        // the spec's size bits. As a result, the view's height becomes whatever its layout manager
        // needs for its content.
        heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, heightSpec);
    }
}
