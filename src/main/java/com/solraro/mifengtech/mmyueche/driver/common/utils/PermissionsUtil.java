/*
 * Permission state helpers that combine live checks against the application context with the
 * refusal counts kept in GlobalData. They also provide a shortcut to the app's system settings
 * page and a request helper that asks only for missing permissions.
 */
package com.solraro.mifengtech.mmyueche.driver.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限状态
 */
public class PermissionsUtil {

    /**
     * 是否有未授予且被拒绝过的权限
     */
    public static boolean hasRefused(String[] permissions) {
        for (String permission : permissions) {
            // A permission counts as refused only while it is still not granted and its stored
            // count is above zero, so granting it later ends this without resetting the count.
            if (!hasOpen(permission) && GlobalData.getInstance().getRefusedNum(permission) > 0) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasOpen(String permission) {
        return ContextCompat.checkSelfPermission(MmApplication.getInstance(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    static boolean hasOpenAll(String[] permissions) {
        for (String permission : permissions) {
            if (!hasOpen(permission)) {
                return false;
            }
        }
        // Also true for an empty array.
        return true;
    }

    /**
     * 打开应用设置页
     */
    public static void toSetPermissions() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", MmApplication.getInstance().getPackageName(), null));
        // NEW_TASK is needed because the activity is started from the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MmApplication.getInstance().startActivity(intent);
    }

    /**
     * 申请未授予的权限，全部已授予时直接回调
     */
    public static void requestPermissions(Activity activity, int requestCode, String[] permissions, ResultCallback callback) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (!hasOpen(permission)) {
                denied.add(permission);
            }
        }
        // The callback is invoked only here, when nothing is missing; otherwise the outcome
        // arrives through the activity's onRequestPermissionsResult with this requestCode.
        if (denied.isEmpty()) {
            if (callback != null) {
                callback.doExecuteSuccess();
            }
            return;
        }
        ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), requestCode);
    }

    public interface ResultCallback {
        void doExecuteSuccess();
    }
}
