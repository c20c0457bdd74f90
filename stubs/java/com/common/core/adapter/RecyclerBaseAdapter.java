// Replacement for the maker's helper library com.common.core (not served): list adapter base that keeps the
// data list, binds each row through bindItemViewData and reports row clicks.
package com.common.core.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a list that is never null after construction or setList, and binds each row by storing its
 * position in the holder and handing its item to bindItemViewData. A click listener is attached
 * only to rows bound after it was set, and each handler keeps the item of its row at bind time.
 */
public abstract class RecyclerBaseAdapter<T, VH extends RecyclerBaseAdapter.RecyclerBaseViewHolder> extends RecyclerView.Adapter<VH> {

    protected Context mContext;
    protected List<T> mList;

    private OnItemClickListener<T> mItemClickListener;

    public RecyclerBaseAdapter(Context context) {
        this(context, new ArrayList<T>());
    }

    public RecyclerBaseAdapter(Context context, List<T> list) {
        mContext = context;
        mList = list != null ? list : new ArrayList<T>();
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    protected T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.mWrapAdapterPosition = position;
        final T item = getItem(position);
        bindItemViewData(holder, item);
        if (mItemClickListener != null) {
            final OnItemClickListener<T> listener = mItemClickListener;
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(v, item);
                }
            });
        }
    }

    protected abstract void bindItemViewData(VH holder, T item);

    public List<T> getList() {
        return mList;
    }

    /** Replaces the list; the caller notifies. */
    public void setList(List<T> list) {
        mList = list != null ? list : new ArrayList<T>();
    }

    /** Appends to the list; the caller notifies. */
    public void addList(List<T> list) {
        if (list != null) {
            mList.addAll(list);
        }
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        mItemClickListener = listener;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View v, T item);
    }

    public static abstract class RecyclerBaseViewHolder extends RecyclerView.ViewHolder {

        /** Index of the bound item in the adapter's data list. */
        int mWrapAdapterPosition;

        public RecyclerBaseViewHolder(View itemView) {
            super(itemView);
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V findViewById(int id) {
            return (V) itemView.findViewById(id);
        }

        public int getWrapAdapterPosition() {
            return mWrapAdapterPosition;
        }
    }
}
