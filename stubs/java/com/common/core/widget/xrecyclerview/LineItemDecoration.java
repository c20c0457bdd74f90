// Replaces the maker's helper library com.common.core (not served): divider lines between the rows of a list,
// leaving out the header and footer rows that XRecyclerView adds.
package com.common.core.widget.xrecyclerview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LineItemDecoration extends RecyclerView.ItemDecoration {

    /** A line before the first row. */
    public static final int FLAG_FIRST_TOP = 0x001;
    /** Lines between rows. */
    public static final int FLAG_MIDDLE = 0x010;
    /** A line after the last row. */
    public static final int FLAG_LAST_BOTTOM = 0x100;

    public static class DecorationParam {
        int headerCount;
        int footerCount;
        int color;
        int height = 1;
        int flags = FLAG_MIDDLE | FLAG_LAST_BOTTOM;
        Rect middleMargin = new Rect();

        /** The rows the list adds before and after the adapter's items, which get no lines. */
        public DecorationParam(int headerCount, int footerCount) {
            this.headerCount = headerCount;
            this.footerCount = footerCount;
        }

        public void setDividerColorAndHeight(int color, int heightPx) {
            this.color = color;
            this.height = heightPx;
        }

        /** A mix of FLAG_FIRST_TOP, FLAG_MIDDLE and FLAG_LAST_BOTTOM. */
        public void setFlags(int flags) {
            this.flags = flags;
        }

        /** Insets in px of the lines between rows (left/right for a vertical list). */
        public void setMiddleMargin(Rect margin) {
            this.middleMargin = margin == null ? new Rect() : margin;
        }
    }

    private final DecorationParam mParam;
    private final Paint mPaint = new Paint();
    private final boolean mCountsFromList;

    /**
     * Lines of heightPx after every row. color may be a colour or an R.color id. The header and
     * footer rows are taken from the list when it is an XRecyclerView. The lines always run across
     * the list's own scroll direction, whatever orientation is passed.
     */
    public LineItemDecoration(Context context, int orientation, int heightPx, int color) {
        mParam = new DecorationParam(0, 0);
        mParam.setDividerColorAndHeight(resolveColor(context, color), heightPx);
        mCountsFromList = true;
        mPaint.setColor(mParam.color);
    }

    public LineItemDecoration(Context context, int orientation, DecorationParam param) {
        mParam = param;
        mCountsFromList = false;
        mPaint.setColor(resolveColor(context, param.color));
    }

    /** An R.color id (package byte 0x7f or 0x01, type "color") is resolved; anything else is a colour already. */
    private static int resolveColor(Context context, int color) {
        int pkg = color >>> 24;
        if (pkg != 0x7f && pkg != 0x01) {
            return color;
        }
        try {
            if ("color".equals(context.getResources().getResourceTypeName(color))) {
                return ContextCompat.getColor(context, color);
            }
        } catch (Resources.NotFoundException ignored) {
        }
        return color;
    }

    private int headerCount(RecyclerView parent) {
        if (mCountsFromList && parent instanceof XRecyclerView) {
            return ((XRecyclerView) parent).getHeaderViewCount();
        }
        return mParam.headerCount;
    }

    private int footerCount(RecyclerView parent) {
        if (mCountsFromList && parent instanceof XRecyclerView) {
            XRecyclerView x = (XRecyclerView) parent;
            return x.getFootViewCount() + x.getBottomCount();
        }
        return mParam.footerCount;
    }

    private static boolean isVertical(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        return !(lm instanceof LinearLayoutManager)
                || ((LinearLayoutManager) lm).getOrientation() == RecyclerView.VERTICAL;
    }

    /** The row's index among the adapter's own items, or -1 for a header, footer or unknown row. */
    private int contentIndex(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (position == RecyclerView.NO_POSITION || adapter == null) {
            return -1;
        }
        int index = position - headerCount(parent);
        int count = adapter.getItemCount() - headerCount(parent) - footerCount(parent);
        return index >= 0 && index < count ? index : -1;
    }

    private int contentCount(RecyclerView parent) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        return adapter == null ? 0 : adapter.getItemCount() - headerCount(parent) - footerCount(parent);
    }

    private boolean lineBefore(int index) {
        return index == 0 && (mParam.flags & FLAG_FIRST_TOP) != 0;
    }

    private boolean lineAfter(int index, int count) {
        if (index == count - 1) {
            return (mParam.flags & FLAG_LAST_BOTTOM) != 0;
        }
        return (mParam.flags & FLAG_MIDDLE) != 0;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, 0);
        int index = contentIndex(view, parent);
        if (index < 0) {
            return;
        }
        int count = contentCount(parent);
        int before = lineBefore(index) ? mParam.height : 0;
        int after = lineAfter(index, count) ? mParam.height : 0;
        if (isVertical(parent)) {
            outRect.set(0, before, 0, after);
        } else {
            outRect.set(before, 0, after, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int count = contentCount(parent);
        boolean vertical = isVertical(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int index = contentIndex(child, parent);
            if (index < 0) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            Rect m = index < count - 1 ? mParam.middleMargin : new Rect();
            if (vertical) {
                int left = parent.getPaddingLeft() + m.left;
                int right = parent.getWidth() - parent.getPaddingRight() - m.right;
                if (lineBefore(index)) {
                    int bottom = child.getTop() - lp.topMargin + Math.round(child.getTranslationY());
                    c.drawRect(parent.getPaddingLeft(), bottom - mParam.height,
                            parent.getWidth() - parent.getPaddingRight(), bottom, mPaint);
                }
                if (lineAfter(index, count)) {
                    int top = child.getBottom() + lp.bottomMargin + Math.round(child.getTranslationY());
                    c.drawRect(left, top, right, top + mParam.height, mPaint);
                }
            } else {
                int top = parent.getPaddingTop() + m.top;
                int bottom = parent.getHeight() - parent.getPaddingBottom() - m.bottom;
                if (lineBefore(index)) {
                    int right = child.getLeft() - lp.leftMargin + Math.round(child.getTranslationX());
                    c.drawRect(right - mParam.height, parent.getPaddingTop(), right,
                            parent.getHeight() - parent.getPaddingBottom(), mPaint);
                }
                if (lineAfter(index, count)) {
                    int left = child.getRight() + lp.rightMargin + Math.round(child.getTranslationX());
                    c.drawRect(left, top, left + mParam.height, bottom, mPaint);
                }
            }
        }
    }
}
