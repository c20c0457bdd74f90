/*
 * Adapter base whose view holder runs ButterKnife binding in its constructor, so annotated fields
 * in holder subclasses are filled from the item view. The holder is an inner class, so it can only
 * be created through an adapter instance.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.base;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

import com.common.core.adapter.RecyclerBaseAdapter;

import java.util.List;

/**
 * 绑定控件的Adapter
 */

public abstract class MmRecyclerBaseAdapter<T, VH extends RecyclerBaseAdapter.RecyclerBaseViewHolder> extends RecyclerBaseAdapter<T, VH> {

    public MmRecyclerBaseAdapter(Context context) {
        super(context);
    }

    public MmRecyclerBaseAdapter(Context context, List<T> list) {
        super(context, list);
    }

    public class MmRecyclerBindViewHolder extends RecyclerBaseAdapter.RecyclerBaseViewHolder {
        public MmRecyclerBindViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
