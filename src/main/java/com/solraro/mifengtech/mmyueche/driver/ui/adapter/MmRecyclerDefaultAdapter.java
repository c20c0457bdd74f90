/*
 * Single-layout RecyclerView adapter base: subclasses name one layout and fill rows through a
 * generic holder that reaches child views by id. onCreateViewHolder inflates getAdapterLayoutId
 * for every row and ignores viewType. Each setter on the holder looks up the view, casts it to the
 * expected widget and applies one property.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Recycler.Adapter的基类，重用ViewHolder
 *
 * @param <T> Adapter绑定的Data
 */
public abstract class MmRecyclerDefaultAdapter<T> extends RecyclerBaseAdapter<T, MmRecyclerDefaultAdapter.ViewHolder> {

    public MmRecyclerDefaultAdapter(Context context) {
        super(context);
    }

    public MmRecyclerDefaultAdapter(Context context, List<T> list) {
        super(context, list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot false keeps the parent's layout params without adding the view, since
        // RecyclerView attaches it.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(getAdapterLayoutId(), parent, false));
    }

    /**
     * ViewHolder
     */
    public static class ViewHolder extends RecyclerBaseAdapter.RecyclerBaseViewHolder {

        private SparseArray<View> mViews;

        public ViewHolder(View itemView) {
            super(itemView);
            mViews = new SparseArray<View>();
        }

        /**
         * 通过viewId获取控件
         *
         * @param viewId
         * @return
         */
        public <V> V getView(int viewId) {
            // mViews is checked first and findViewById is the fallback. The result is cast
            // unchecked to V, so asking for the wrong widget type throws ClassCastException where
            // the caller assigns it.
            View view = mViews.get(viewId);
            if (view == null) {
                view = findViewById(viewId);
            }
            return (V) view;
        }

        public void setTextSize(int viewId, int textSize) {
            TextView view = getView(viewId);
            // textSize is a dimension resource id, not a size; its resolved value is applied in
            // pixels.
            float dimension = view.getContext().getResources()
                    .getDimension(textSize);
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimension);
        }

        public void setText(int viewId, CharSequence value) {
            TextView view = getView(viewId);
            // A null value shows as empty rather than as the text null.
            if (null == value) {
                view.setText("");
            } else {
                // Non-null text is parsed as HTML, so tags render and entities decode. a&amp;b
                // shows as a&b, and a plain < in the data is read as markup.
                view.setText(Html.fromHtml(value.toString()));
            }
        }

        public void setText(int viewId, int textId) {
            TextView view = getView(viewId);
            view.setText(view.getContext().getString(textId));
        }

        /**
         * The int is handed to TextView.setTextColor as a packed color value; it is not resolved
         * as a color resource.
         */
        public void setTextColor(int viewId, int resId) {
            ((TextView) getView(viewId)).setTextColor(resId);
        }

        public void setImageResource(int viewId, int resId) {
            ((ImageView) getView(viewId)).setImageResource(resId);
        }

        public void setOnClickListener(int viewId, View.OnClickListener listener) {
            ((View) getView(viewId)).setOnClickListener(listener);
        }

        /**
         * false means GONE, so the view also stops taking layout space.
         */
        public void setVisibility(int viewId, boolean visiable) {
            ((View) getView(viewId)).setVisibility(visiable ? View.VISIBLE : View.GONE);
        }

        /**
         * Despite the parameter name, this sets the enabled state.
         */
        public void setIsEnabled(int viewId, boolean visiable) {
            ((View) getView(viewId)).setEnabled(visiable);
        }

        public void setChecked(int viewId, boolean checked) {
            CheckBox checkBox = getView(viewId);
            // If no view is found, this does nothing; isChecked likewise answers false in that
            // case.
            if (checkBox != null) {
                checkBox.setChecked(checked);
            }
        }

        public boolean getEnabled(int viewId) {
            return ((View) getView(viewId)).isEnabled();
        }

        public void setOnCheckedChangeListener(int viewId,
                                               CompoundButton.OnCheckedChangeListener listener) {
            CheckBox checkBox = getView(viewId);
            if (checkBox != null) {
                checkBox.setOnCheckedChangeListener(listener);
            }
        }

        public boolean isChecked(int viewId) {
            CheckBox checkBox = getView(viewId);
            if (checkBox != null) {
                return checkBox.isChecked();
            }

            return false;
        }

        /**
         * Uses the passed context's resources rather than the view's own.
         */
        public void setTextBackground(Context context, int viewId, int resId) {
            ((TextView) getView(viewId)).setBackgroundDrawable(
                    context.getResources().getDrawable(resId));
        }

        public void setLinearLayoutBg(int viewId, int resId) {
            ((LinearLayout) getView(viewId)).setBackgroundResource(resId);
        }
    }

    /**
     * Layout inflated for every row; each subclass returns one fixed id.
     */
    public abstract int getAdapterLayoutId();
}
