/*
 * Starts CustomerServiceActivity from the given activity as the entry point to online support.
 */
package com.solraro.mifengtech.mmyueche.driver.common.utils;

import android.app.Activity;
import android.content.Intent;

import com.solraro.mifengtech.mmyueche.driver.ui.customer.CustomerServiceActivity;

/**
 * 在线客服
 */
public class ImUtils {

    public static void OpenIm(Activity activity) {
        activity.startActivity(new Intent(activity, CustomerServiceActivity.class));
    }
}
