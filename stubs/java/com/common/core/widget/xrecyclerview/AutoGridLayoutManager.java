// Replaces the maker's helper library com.common.core (not served): a grid layout manager that sizes itself to its
// rows, so a grid can sit inside a scrolling parent.
package com.common.core.widget.xrecyclerview;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public class AutoGridLayoutManager extends GridLayoutManager {

    public AutoGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
        setAutoMeasureEnabled(true);
    }
}
