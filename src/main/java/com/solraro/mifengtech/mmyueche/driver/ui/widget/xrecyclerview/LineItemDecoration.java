/*
 * Puts a divider drawable after every item of a RecyclerView. getItemOffsets reserves the
 * drawable's intrinsic height below each item for orientation 0, or its intrinsic width to the
 * right for any other value, and onDraw paints the drawable into that strip. If the drawable fails
 * to load, both methods do nothing.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.widget.xrecyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分割线, 用drawable绘制; orientation 0 为竖直列表(横线), 1 为水平列表(竖线)
 */
public class LineItemDecoration extends RecyclerView.ItemDecoration {

    private final int mOrientation;
    private final Drawable mDivider;

    public LineItemDecoration(Context context, int orientation, int drawableRes) {
        mOrientation = orientation;
        mDivider = ContextCompat.getDrawable(context, drawableRes);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        if (mOrientation == 0) {
            // A drawable with no intrinsic size reports -1, and max with 0 reserves nothing rather
            // than a negative offset.
            outRect.set(0, 0, 0, Math.max(mDivider.getIntrinsicHeight(), 0));
        } else {
            outRect.set(0, 0, Math.max(mDivider.getIntrinsicWidth(), 0), 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        // Every attached child gets a divider, the last one included, matching the space
        // getItemOffsets reserved for it.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == 0) {
                // The strip starts below the child's bottom margin, where the reserved offset
                // lies, and spans the parent's width inside its padding.
                int top = child.getBottom() + params.bottomMargin;
                mDivider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                        top + Math.max(mDivider.getIntrinsicHeight(), 0));
            } else {
                // The same for horizontal lists: a vertical strip right of the child's right
                // margin, spanning the parent's height inside its padding.
                int left = child.getRight() + params.rightMargin;
                mDivider.setBounds(left, parent.getPaddingTop(), left + Math.max(mDivider.getIntrinsicWidth(), 0),
                        parent.getHeight() - parent.getPaddingBottom());
            }
            mDivider.draw(c);
        }
    }
}
