// Replaces the maker's helper library com.common.core (not served): the calendar's debug log.
package com.common.core.widget.ncalendar.utils;

import android.util.Log;

public class MyLog {

    public static void d(String msg) {
        Log.d("NCalendar", msg == null ? "null" : msg);
    }
}
