// Replaces the maker's helper library com.common.core (not served): null-safe logging over android.util.Log.
package com.common.core.utils;

import android.util.Log;

public class CmLog {

    private static String s(String msg) {
        return msg == null ? "null" : msg;
    }

    public static void e(String tag, String msg) {
        Log.e(s(tag), s(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(s(tag), s(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(s(tag), s(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(s(tag), s(msg));
    }

    public static void printStackTrace(Throwable t) {
        if (t != null) {
            Log.e("CmLog", s(t.getMessage()), t);
        }
    }
}
