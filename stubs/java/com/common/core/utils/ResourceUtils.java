// Replaces the maker's helper library com.common.core (not served): resource colour and dp helpers.
package com.common.core.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class ResourceUtils {

    public static int getColor(Context context, int res) {
        return ContextCompat.getColor(context, res);
    }

    public static int dipToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
