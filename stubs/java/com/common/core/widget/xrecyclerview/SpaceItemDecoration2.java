// Replaces the maker's helper library com.common.core (not served): the same spacing around every item of a list.
package com.common.core.widget.xrecyclerview;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration2 extends RecyclerView.ItemDecoration {

    private final Rect mSpace;

    /** space holds the left, top, right and bottom spacing in dp. */
    public SpaceItemDecoration2(Context context, Rect space) {
        float density = context.getResources().getDisplayMetrics().density;
        mSpace = new Rect(Math.round(space.left * density), Math.round(space.top * density),
                Math.round(space.right * density), Math.round(space.bottom * density));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.set(mSpace);
    }
}
