/*
 * Generic RecyclerView adapter base that holds a context and a list of items. Each bind runs in
 * two steps: the subclass's bindItemViewData fills the row, then the shared click and long-click
 * listeners are attached with that row's item. The list is held by reference, so add, remove,
 * clear and setList change the data without notifying the RecyclerView, and callers must call a
 * notify method themselves. Any exception thrown during a bind is caught and printed, which leaves
 * that row partly bound.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class RecyclerBaseAdapter<T, VH extends RecyclerBaseAdapter.RecyclerBaseViewHolder>
        extends RecyclerView.Adapter<VH> {

    protected Context mContext;
    protected List<T> mList;

    protected OnItemClickListener mOnItemClickListener;
    protected OnItemLongClickListener mOnItemLongClickListener;

    /**
     * Starts with an empty ArrayList, so add and remove work right away.
     */
    public RecyclerBaseAdapter(Context context) {
        this(context, new ArrayList<T>());
    }

    public RecyclerBaseAdapter(Context context, List<T> list) {
        if(list == null) {

            new IllegalArgumentException("not allows null paramater");
        }
        // The list is stored by reference, not copied, so later changes by the caller appear once
        // the adapter is notified.
        this.mContext = context;
        this.mList = list;
    }

    public int getItemCount() {
        // A null list counts as zero items, so a list set to null through setList shows as empty.
        return mList != null && mList.size() > 0 ? mList.size() : 0;
    }

    protected T getItem(int position) {
        // There is no bounds check here. An out-of-range position throws
        // IndexOutOfBoundsException, which onBindViewHolder catches.
        return mList.get(position);
    }

    public void setList(List<T> list) {
        // Replaces the reference only. Call a notify method afterwards for the RecyclerView to
        // redraw.
        this.mList = list;

    }

    public void addList(List<T> list) {
        this.mList.addAll(list);
    }

    public void addItem(T list) {
        this.mList.add(list);
    }


    public List<T> getList() {
        return mList;
    }


    public boolean removeItem(int position) {
        // Returns true only when the removed element was non-null, so removing a null entry gives
        // false even though the list shrank.
        return mList.remove(position) != null;
    }

    public boolean removeItem(T t) {
        // An int argument selects removeItem(int) instead of this overload, so for an Integer
        // list, removeItem(5) removes index 5, not the value 5.
        return mList.remove(t);
    }

    public void clear() {
        if (mList != null && mList.size() > 0) {
            mList.clear();
        }
    }

    @Override
    public final void onBindViewHolder(VH holder, int position) {
        // Any exception from getItem or the subclass is caught here, so a failing row only prints
        // a stack trace.
        try {
            T data = getItem(position);
            bindItemViewData(holder, data);
            // Runs after bindItemViewData, so when a shared listener is set it replaces any
            // itemView click listener the subclass set.
            bindItemViewClickListener(holder, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected abstract void bindItemViewData(VH holder, T item);

    /**
     * Listeners are attached only when set. Nothing here removes them, so rows bound earlier keep
     * their old listeners if a field is later set to null.
     */
    protected final void bindItemViewClickListener(VH holder, final T item) {
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v, item);
                }
            });
        }

        if (mOnItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mOnItemLongClickListener.onItemLongClick(v, item);
                    // Returning true consumes the long press, so no ordinary click follows it.
                    return true;
                }
            });
        }
    }


    public interface OnItemClickListener<T> {

        void onItemClick(View v, T t);
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        mOnItemClickListener = listener;
    }


    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }


    public interface OnItemLongClickListener<T> {

        void onItemLongClick(View v, T t);
    }


    public static abstract class RecyclerBaseViewHolder extends RecyclerView.ViewHolder {
        /**
         * Changed only through its setter, because nothing in this class updates it on bind.
         */
        protected int mWrapAdapterPosition;

        public RecyclerBaseViewHolder(View itemView) {
            super(itemView);
        }

        protected <T extends View> T findViewById(int id) {
            return (T) itemView.findViewById(id);
        }

        public int getWrapAdapterPosition() {
            return mWrapAdapterPosition;
        }

        public void setWrapAdapterPosition(int position) {
            mWrapAdapterPosition = position;
        }
    }
}
