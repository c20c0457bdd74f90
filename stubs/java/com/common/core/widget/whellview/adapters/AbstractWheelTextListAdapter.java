// Replaces the maker's helper library com.common.core (not served): wheel rows as centred TextViews from a list.
package com.common.core.widget.whellview.adapters;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractWheelTextListAdapter<T> implements WheelViewAdapter {

    protected Context mContext;
    private List<T> mList;
    private int mTextSize = 16;
    private int mTextColor = Color.parseColor("#666666");

    public AbstractWheelTextListAdapter(Context context, List<T> list) {
        mContext = context;
        mList = list != null ? list : new ArrayList<T>();
    }

    protected abstract CharSequence getItemText(T item);

    /** Text size in sp. */
    public void setTextSize(int textSize) {
        mTextSize = textSize;
    }

    public void setTextColor(int textColor) {
        mTextColor = textColor;
    }

    public List<T> getList() {
        return mList;
    }

    public void replaceAllItems(List<T> list) {
        mList = list != null ? list : new ArrayList<T>();
    }

    @Override
    public int getItemsCount() {
        return mList.size();
    }

    /** A TextView holding the item's text, in the adapter's size and colour. */
    @Override
    public View getItem(int index, int currentItem, View convertView, ViewGroup parent) {
        TextView textView;
        if (convertView instanceof TextView) {
            textView = (TextView) convertView;
        } else {
            textView = new TextView(mContext);
            textView.setGravity(Gravity.CENTER);
            textView.setLines(1);
            textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
        textView.setTextColor(mTextColor);
        textView.setText(index >= 0 && index < mList.size() ? getItemText(mList.get(index)) : "");
        return textView;
    }
}
