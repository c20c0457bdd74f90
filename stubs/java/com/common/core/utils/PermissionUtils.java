// Replaces the maker's helper library com.common.core (not served): runtime permission checks and requests.
package com.common.core.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.common.core.activity.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PermissionUtils {

    public interface PermissionsCallback {
        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }

    private static final Map<Integer, PermissionsCallback> PENDING = new HashMap<>();

    public static List<String> findDeniedPermissions(Context context, String... permissions) {
        List<String> denied = new ArrayList<>();
        if (permissions == null) {
            return denied;
        }
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                denied.add(p);
            }
        }
        return denied;
    }

    /** An empty array calls back at once; otherwise the result arrives through {@link #onRequestPermissionsResult}. */
    public static void requestPermissions(BaseActivity activity, String[] permissions, int requestCode,
                                          PermissionsCallback callback) {
        if (permissions == null || permissions.length == 0) {
            if (callback != null) {
                callback.onRequestPermissionsResult(requestCode, new String[0], new int[0]);
            }
            return;
        }
        synchronized (PENDING) {
            PENDING.put(requestCode, callback);
        }
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /** Called by BaseActivity.onRequestPermissionsResult: hands the result to the callback pending for requestCode. */
    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                                  int[] grantResults) {
        PermissionsCallback callback;
        synchronized (PENDING) {
            callback = PENDING.remove(requestCode);
        }
        if (callback != null) {
            callback.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
