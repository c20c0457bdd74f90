/*
 * Entry point for requesting permissions by type. Permissions already granted call success at
 * once, and ones refused earlier show a toast and call error. Otherwise an optional explanation
 * dialog runs before the system request. Refusals, whether in the dialog or at the system prompt,
 * are counted in GlobalData, which hasRefused reads on later calls. After one refusal this path
 * shows the toast instead of prompting again.
 */
package com.solraro.mifengtech.mmyueche.driver.common.utils;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import com.common.core.activity.BaseActivity;
import com.common.core.utils.PermissionUtils;
import com.common.core.utils.ToastUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.DialogPermissionPromptConfirm;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限检查：先说明用途，同意后再申请
 * type 1 定位，3 相册/相机，5 设备信息，6 相机
 */
public class PermissionCheck {

    public static void PermissionCheckCallback(final int type, final BaseActivity activity, String tip, final CheckCallback callback) {
        final String[] permissions = getPermissions(type);
        // A type with no case yields an empty array, which hasOpenAll treats as all granted, so
        // success is called straight away.
        if (PermissionsUtil.hasOpenAll(permissions)) {
            callback.checkSuccessTodo();
            return;
        }
        // Any permission in the set that is still missing and was refused before blocks the
        // request; location uses its own toast text.
        if (PermissionsUtil.hasRefused(permissions)) {
            ToastUtils.show(activity, activity.getResources().getString(type == 1 ? R.string.permissions_location_tips : R.string.permissions_tips));
            callback.checkErrorTodo();
            return;
        }
        // A null or empty tip skips the explanation dialog.
        if (tip == null || "".equals(tip)) {
            request(type, activity, permissions, callback);
            return;
        }
        DialogPermissionPromptConfirm dialog = new DialogPermissionPromptConfirm(activity);
        dialog.setContent(tip, "不同意", "同意");
        dialog.setDialogConfirmCallback(new DialogPermissionPromptConfirm.DialogConfirmCallback() {
            @Override
            public void confirm() {
                request(type, activity, permissions, callback);
            }

            @Override
            public void cancel() {
                // Declining the explanation counts as a refusal of every permission in the set.
                for (String permission : permissions) {
                    GlobalData.getInstance().saveRefusedNum(permission);
                }
                callback.checkErrorTodo();
            }
        });
        dialog.show();
    }

    private static void request(int type, BaseActivity activity, final String[] permissions, final CheckCallback callback) {
        // The request code is 3000 plus the type, for example 3001 for location.
        PermissionUtils.requestPermissions(activity, permissions, 3000 + type, new PermissionUtils.PermissionsCallback() {
            @Override
            public void onRequestPermissionsResult(int requestCode, String[] result, int[] grantResults) {
                boolean granted = true;
                // Every entry not granted is counted, and a single one makes the whole check fail.
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        granted = false;
                        GlobalData.getInstance().saveRefusedNum(result[i]);
                    }
                }
                if (granted) {
                    callback.checkSuccessTodo();
                } else {
                    callback.checkErrorTodo();
                }
            }
        });
    }

    private static String[] getPermissions(int type) {
        List<String> list = new ArrayList<>();
        switch (type) {
            case 1:
                list.add(Manifest.permission.ACCESS_FINE_LOCATION);
                list.add(Manifest.permission.ACCESS_COARSE_LOCATION);
                break;
            case 3:
                list.add(Manifest.permission.CAMERA);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                break;
            case 5:
                list.add(Manifest.permission.READ_PHONE_STATE);
                break;
            case 6:
                list.add(Manifest.permission.CAMERA);
                break;
        }
        return list.toArray(new String[0]);
    }

    public interface CheckCallback {
        void checkSuccessTodo();

        void checkErrorTodo();
    }
}
