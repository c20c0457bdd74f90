// Stand-in for 7moor's LogUtils (not served): writes the tagged message to the Android log.
package com.moor.imkf.utils;

import android.util.Log;

public class LogUtils {

    public static void aTag(String tag, Object... msg) {
        StringBuilder builder = new StringBuilder();
        if (msg != null) {
            for (Object item : msg) {
                builder.append(item);
            }
        }
        Log.d(tag, builder.toString());
    }
}
