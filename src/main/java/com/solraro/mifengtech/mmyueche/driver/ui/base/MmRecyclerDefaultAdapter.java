/*
 * Generic RecyclerView adapter in which every row inflates the one layout from getAdapterLayoutId
 * and is filled through ViewHolder helpers addressed by view id. Subclasses supply the layout and
 * bind data with the holder's setters, each of which gets the view, casts it and sets one
 * property. ItemOnClickListener carries the item a click belongs to, and the holder records such
 * listeners per view id so getItemClickListener can return them later.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.base;

import android.content.Context;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.core.adapter.RecyclerBaseAdapter;
import com.common.core.utils.ResourceUtils;

import java.util.List;

/**
 * 通用Adapter
 */

public abstract class MmRecyclerDefaultAdapter<T> extends RecyclerBaseAdapter<T, MmRecyclerDefaultAdapter.ViewHolder> {

    public MmRecyclerDefaultAdapter(Context context) {
        super(context);
    }

    public MmRecyclerDefaultAdapter(Context context, List<T> list) {
        super(context, list);
    }

    @Override
    public MmRecyclerDefaultAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row inflates the same layout; attachToRoot is false
        // because the RecyclerView attaches the view itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(getAdapterLayoutId(), parent, false));
    }

    /**
     * 获得对应的布局ID
     *
     * @return 布局ID
     */
    public abstract int getAdapterLayoutId();

    /**
     * 点击事件
     *
     * @param <T> 项
     */
    public static abstract class ItemOnClickListener<T> implements View.OnClickListener {

        /**
         * 对象
         */
        private T mItem;

        /**
         * The item stays fixed in the listener, so a reused listener needs setItem when its row
         * shows a different item.
         */
        public ItemOnClickListener(T item) {
            mItem = item;
        }

        public T getItem() {
            return mItem;
        }

        public void setItem(T item) {
            mItem = item;
        }

        @Override
        public void onClick(View v) {
            // Forwards to the two-argument onClick with the item held at the moment of the click.
            onClick(v, mItem);
        }

        public abstract void onClick(View v, T item);
    }

    public static class ViewHolder extends RecyclerBaseAdapter.RecyclerBaseViewHolder {

        private SparseArray<View> mViews;

        /**
         * Holds ItemOnClickListener instances by view id; only the ItemOnClickListener overload of
         * setOnClickListener adds entries.
         */
        private SparseArray mObjects;

        public ViewHolder(View itemView) {
            super(itemView);
            mViews = new SparseArray<>();
            mObjects = new SparseArray<>();
        }

        /**
         * 通过控件的Id获取对应的控件，同时会强制转换
         *
         * @param viewId 控件ID
         * @return 控件
         */
        public <V extends View> V getView(int viewId) {
            // A view stored in mViews is returned directly, otherwise findViewById supplies it.
            // The cast to V is unchecked, so asking for the wrong type fails with
            // ClassCastException where the result is assigned.
            View view = mViews.get(viewId);
            if (view == null) {
                view = findViewById(viewId);
            } else {
                return (V) view;
            }
            return (V) view;
        }

        /**
         * 为TextView设置字体大小
         *
         * @param viewId      控件ID
         * @param textSizeRes 文字大小资源ID
         */
        public void setTextSize(int viewId, int textSizeRes) {
            TextView view = getView(viewId);
            // getDimension already returns pixels, so the size is applied in PX units; the default
            // SP unit would scale it a second time.
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, view.getContext().getResources().getDimension(textSizeRes));
        }

        /**
         * 为TextView设置文本
         *
         * @param viewId 控件ID
         * @param text   文字
         */
        public void setText(int viewId, CharSequence text) {
            TextView view = getView(viewId);
            view.setText(text);
        }

        /**
         * 为TextView通过资源ID设置文本
         *
         * @param viewId  控件ID
         * @param textRes 文字资源ID
         */
        public void setText(int viewId, int textRes) {
            TextView view = getView(viewId);
            view.setText(view.getContext().getString(textRes));
        }

        /**
         * 为TextView通过资源ID设置背景
         *
         * @param viewId     控件ID
         * @param drawableId 背景资源ID
         */
        public void setTextBackground(Context context, int viewId, int drawableId) {
            TextView view = getView(viewId);
            // The drawable is loaded through the context passed in, not through the item view's
            // context.
            view.setBackground(context.getResources().getDrawable(drawableId));
        }

        /**
         * 为TextView设置文字颜色
         *
         * @param viewId 控件ID
         * @param color  颜色
         */
        public void setTextColor(int viewId, int color) {
            TextView view = getView(viewId);
            // color is an ARGB value, not a resource id; setTextColorResId resolves ids first.
            view.setTextColor(color);
        }


        /**
         * 为TextView通过颜色资源设置文字颜色
         *
         * @param viewId   控件ID
         * @param colorRes 颜色资源ID
         */
        public void setTextColorResId(int viewId, int colorRes) {
            setTextColor(viewId, ResourceUtils.getColor(itemView.getContext(), colorRes));
        }

        /**
         * 为View通过ID设置任意的图形
         *
         * @param ViewId     控件ID
         * @param drawableId 图片资源ID
         */
        public void setImageResource(int ViewId, int drawableId) {
            ImageView view = getView(ViewId);
            view.setImageResource(drawableId);
        }

        /**
         * 为View通过ID设置任意的背景
         *
         * @param ViewId     控件ID
         * @param drawableId 图片资源ID
         */
        public void setBackgroundResource(int ViewId, int drawableId) {
            View view = getView(ViewId);
            view.setBackgroundResource(drawableId);
        }

        /**
         * 设置控件的可见状态
         *
         * @param viewId 控件ID
         * @param isShow 是否显示
         */
        public void setVisibility(int viewId, boolean isShow) {
            View view = getView(viewId);
            // false maps to GONE, so a hidden view also gives up its layout space.
            view.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }

        public void setOnClickListener(int viewId, View.OnClickListener clickListener) {
            View view = getView(viewId);
            view.setOnClickListener(clickListener);
        }

        /**
         * 设置View的item点击事件及其对应的点击对象
         *
         * @param viewId         控件ID
         * @param clickListener  点击事件
         */
        public void setOnClickListener(int viewId, ItemOnClickListener clickListener) {
            View view = getView(viewId);
            // Stored in mObjects so getItemClickListener can return it later. The plain
            // View.OnClickListener overload stores nothing, and which overload runs depends on the
            // argument's declared type at compile time.
            view.setOnClickListener(clickListener);
            mObjects.put(viewId, clickListener);
        }

        /**
         * 获取控件对应的点击对象(设置为带点击对象的点击事件之后能获取点击对象)
         *
         * @param viewId 控件ID
         * @return 点击事件, 未设置时为null
         */
        public <T> ItemOnClickListener<T> getItemClickListener(int viewId) {
            // Returns null when no ItemOnClickListener was stored for this id; the cast to the
            // caller's T is unchecked.
            Object object = mObjects.get(viewId);
            if (object == null) {
                return null;
            }
            return (ItemOnClickListener<T>) object;
        }

    }
}
