// Replaces the maker's helper library com.common.core (not served): wheel rows inflated from a layout and bound by the subclass.
package com.common.core.widget.whellview.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractWheelItemAdapter<T> implements WheelViewAdapter {

    protected Context mContext;
    private List<T> mList;

    public AbstractWheelItemAdapter(Context context, List<T> list) {
        mContext = context;
        mList = list != null ? list : new ArrayList<T>();
    }

    public abstract void onBindViewHolder(ViewHolder holder, T item);

    public abstract int getAdapterLayoutId();

    public List<T> getList() {
        return mList;
    }

    @Override
    public int getItemsCount() {
        return mList.size();
    }

    @Override
    public View getItem(int index, int currentItem, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null && convertView.getTag() instanceof ViewHolder) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            View view = LayoutInflater.from(mContext).inflate(getAdapterLayoutId(), parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        holder.mIndex = index;
        holder.mCurrentIndex = currentItem;
        if (index >= 0 && index < mList.size()) {
            onBindViewHolder(holder, mList.get(index));
        }
        return holder.itemView;
    }

    public static class ViewHolder {
        public final View itemView;
        public int mIndex;
        public int mCurrentIndex;
        private final SparseArray<View> mViews = new SparseArray<>();

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int id) {
            View view = mViews.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                mViews.put(id, view);
            }
            return (V) view;
        }

        public void setImageDrawable(int id, Drawable drawable) {
            ImageView imageView = getView(id);
            imageView.setImageDrawable(drawable);
        }

        public void setText(int id, CharSequence text) {
            TextView textView = getView(id);
            textView.setText(text);
        }

        public void setTextColor(int id, int color) {
            TextView textView = getView(id);
            textView.setTextColor(color);
        }
    }
}
