// Replaces the maker's helper library com.common.core (not served): unit conversions for the calendar.
package com.common.core.widget.ncalendar.utils;

import android.content.Context;
import android.util.TypedValue;

public class Utils {

    public static float dp2px(Context context, int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static float sp2px(Context context, int sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }
}
