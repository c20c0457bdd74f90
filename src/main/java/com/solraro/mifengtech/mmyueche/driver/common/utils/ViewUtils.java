/*
 * Builds the placeholder view shown for an empty list: a CommonRemindView with the given text,
 * switched to its text-only display.
 */
package com.solraro.mifengtech.mmyueche.driver.common.utils;

import android.content.Context;
import android.view.View;

/**
 * 列表空布局
 */
public class ViewUtils {

    public static View getEmptyView(Context context, String text) {
        CommonRemindView remindView = new CommonRemindView(context);
        remindView.setText(text);
        remindView.showOnlyTextView();
        return remindView;
    }
}
