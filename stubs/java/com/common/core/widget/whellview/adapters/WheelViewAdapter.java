// Replaces the maker's helper library com.common.core (not served): what a WheelView reads its rows from.
package com.common.core.widget.whellview.adapters;

import android.view.View;
import android.view.ViewGroup;

public interface WheelViewAdapter {

    int getItemsCount();

    /** The row view for index; currentItem is the wheel's current item; convertView may be reused. */
    View getItem(int index, int currentItem, View convertView, ViewGroup parent);
}
