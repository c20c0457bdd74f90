/*
 * Static helpers that recolour the status bar and switch status and navigation bar icons between
 * light and dark, skipping any change the running API level cannot make.
 */
package com.solraro.mifengtech.mmyueche.driver.common.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * 状态栏、导航栏
 */
public class StatusBarUtil {

    public static void setStatusBarColor(Activity activity, int colorRes) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // The translucent flag must be cleared and system bar drawing enabled, otherwise
            // setStatusBarColor has no effect; colorRes is a color resource id that is resolved
            // here.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        }
    }

    /**
     * @param isLightStatusBar 状态栏深色文字
     * @param isLightNavigationBar 导航栏深色图标
     */
    public static void setLightStatusBar(Activity activity, boolean isLightStatusBar, boolean isLightNavigationBar) {
        View decorView = activity.getWindow().getDecorView();
        // Starts from the current flags so other system UI bits are kept, and only the two
        // light-bar bits are set or cleared.
        int flags = decorView.getSystemUiVisibility();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // A light status bar draws dark icons and text; this flag needs API 23.
            if (isLightStatusBar) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A light navigation bar needs API 26; on older versions the flag is left as it was.
            if (isLightNavigationBar) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            }
        }
        decorView.setSystemUiVisibility(flags);
    }
}
