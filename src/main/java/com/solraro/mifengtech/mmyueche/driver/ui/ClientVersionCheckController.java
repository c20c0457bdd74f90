/*
 * Checks the server for a newer client version and walks the user through upgrading.
 * checkClientVersionAndProgress shows a progress dialog and sends the check, and the response goes
 * to handClient_version_check, which compares the installed version with last_version and either
 * reports isLastVersion or shows an upgrade prompt. Accepting the prompt requires permission to
 * install unknown apps before downloadApkInstall runs. That method picks one of three routes from
 * is_must_upgrade and isUseDownloadManager: an in-app download with a progress dialog, the system
 * DownloadManager, or the browser. Outcomes reach the caller only through the optional
 * VersionCheckCallback, which must be set before the response arrives.
 */
package com.solraro.mifengtech.mmyueche.driver.ui;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import com.common.core.dialog.CommonProgressDialog;
import com.common.core.http.bean.DownFileParam;
import com.common.core.http.callback.DownProgressCallBack;
import com.common.core.utils.ApkUtils;
import com.common.core.utils.DeviceInfo;
import com.common.core.utils.ToastUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.common.utils.Utils;
import com.solraro.mifengtech.mmyueche.driver.http.HttpClientUtils;
import com.solraro.mifengtech.mmyueche.driver.http.callback.SimpleCallback;
import com.solraro.mifengtech.mmyueche.driver.http.task.BaseTask;
import com.solraro.mifengtech.mmyueche.driver.http.task.CommonServiceTask;
import com.solraro.mifengtech.mmyueche.driver.manager.FileManager;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.ClientVersionCheckParam;
import com.solraro.mifengtech.mmyueche.driver.model.response.ClientVersionCheckResult;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.DialogPermissionPromptConfirm;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.OnlineUpgradeDialog;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.PromptedToUpgradeDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 版本升级检测控制器
 */

public class ClientVersionCheckController {
    private Activity mActivity;
    /**
     * Created lazily by showProgressDialog and then reused for every later check.
     */
    private CommonProgressDialog mCommonProgressDialog;
    /**
     * Created on the first in-app download and reused after that; httpDownApk updates its progress
     * and dismisses it when the download ends or fails.
     */
    public OnlineUpgradeDialog mOnlineUpgradeDialog;
    /**
     * Overwritten by every check with the response's result, and set to null when the server sent
     * none.
     */
    public ClientVersionCheckResult mClientVersionCheckResult;
    /**
     * Becomes true once an in-app download finishes and installation is attempted, whether or not
     * the install succeeds; nothing in this class resets it.
     */
    public boolean isInstall = false;

    public ClientVersionCheckController(Activity activity) {
        mActivity = activity;
    }

    /**
     * Dismissing before showing means that a second call while the dialog is visible reshows the
     * same instance instead of stacking a new one.
     */
    protected void showProgressDialog() {
        if (mCommonProgressDialog == null) {
            synchronized (this) {
                if (mCommonProgressDialog == null) {
                    mCommonProgressDialog = new CommonProgressDialog(mActivity);
                }
            }
        }
        if (mCommonProgressDialog.isShowing()) {
            mCommonProgressDialog.dismiss();
        }
        mCommonProgressDialog.show();
    }

    /**
     * Does nothing if no progress dialog was ever created, so the request's onFinish can call it
     * even after checkClientVersion, which shows none.
     */
    protected void dismissProgressDialog() {
        if (mCommonProgressDialog != null) {
            mCommonProgressDialog.dismiss();
        }
    }

    /**
     * 检测司机端最新版本，并提示升级
     */
    public void checkClientVersionAndProgress() {
        // The request's onFinish dismisses this dialog, so closing it is tied to the end of the
        // request.
        showProgressDialog();

        checkClientVersion();
    }

    /**
     * This listener is optional and every call site checks it for null, so with none set the
     * outcomes are simply dropped.
     */
    private VersionCheckCallback versionCheckCallback;

    public void checkClientVersion() {
        // Unlike checkClientVersionAndProgress, this sends the check without showing the progress
        // dialog.
        httpClient_version_check();
    }

    /**
     * 显示在线更新
     */
    private void showOnlineUpgradeDialog() {
        // The dialog is created once and kept, so the same instance serves every download.
        if (mOnlineUpgradeDialog == null) {
            mOnlineUpgradeDialog = new OnlineUpgradeDialog(mActivity);
        }
        if (!mOnlineUpgradeDialog.isShowing()) {
            mOnlineUpgradeDialog.show();
        }
    }


    /**
     * 处理版本检测
     *
     * @param baseResponse <ClientVersionCheckResult>
     */
    private void handClient_version_check(BaseResponse<ClientVersionCheckResult> baseResponse) {
        final ClientVersionCheckResult result = baseResponse.getResult();
        mClientVersionCheckResult = result;
        // A missing result or an empty update_url counts as already up to date, so no prompt
        // appears even if last_version is newer.
        if (result == null || TextUtils.isEmpty(result.update_url)) {
            if (versionCheckCallback != null) {
                versionCheckCallback.isLastVersion();
            }
            return;
        }

        // Only a compareVersion result of -1 leads to the prompt; any other value, such as 0 or 1,
        // goes to isLastVersion.
        if (Utils.compareVersion(DeviceInfo.getVersion(mActivity), result.last_version) == -1) {
            final PromptedToUpgradeDialog promptedToUpgradeDialog = new PromptedToUpgradeDialog(mActivity);
            promptedToUpgradeDialog.setTitle("升级提示" + result.last_version);
            promptedToUpgradeDialog.setContent(result.upgrade_content);
            // For a mandatory upgrade the close button is hidden and no cancel listener is set, so
            // undoUpgrade cannot come from a cancel.
            if (result.is_must_upgrade()) {
                promptedToUpgradeDialog.setCloseBtnVisible(false);
            } else {
                promptedToUpgradeDialog.setCancelable(true);
                promptedToUpgradeDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (versionCheckCallback != null) {
                            versionCheckCallback.undoUpgrade();
                        }
                        // Cancelling also aborts any HTTP request registered under this
                        // controller, which pairs with passing this to CommonServiceTask.
                        HttpClientUtils.cancelHttpRequest(ClientVersionCheckController.this);
                    }
                });
            }
            promptedToUpgradeDialog.setOnUpgradeListener(new PromptedToUpgradeDialog.OnUpgradeListener() {
                @Override
                public void onUpgrade() {
                    // Without permission to install unknown apps, no download starts. The user is
                    // sent to the system settings instead, and the result comes back to the
                    // activity's onActivityResult under request code 20002; nothing in this class
                    // resumes the download.
                    if (!ApkUtils.canInstallUnknownApps(mActivity)) {
                        final DialogPermissionPromptConfirm dialogPermissionPromptConfirm = new DialogPermissionPromptConfirm(mActivity);
                        String tips = mActivity.getString(R.string.app_name) + "请求获取应用安装权限用于应用内升级，是否同意？";
                        dialogPermissionPromptConfirm.setContent(tips, "不同意","同意");
                        dialogPermissionPromptConfirm.setDialogConfirmCallback(new DialogPermissionPromptConfirm.DialogConfirmCallback() {
                            @Override
                            public void cancel() {
                                if (versionCheckCallback != null) {
                                    versionCheckCallback.undoUpgrade();
                                }
                            }

                            @Override
                            public void confirm() {
                                // Opens the unknown-app-sources settings for this app's own
                                // package.
                                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + mActivity.getPackageName()));
                                mActivity.startActivityForResult(intent, 20002);
                            }
                        });
                        dialogPermissionPromptConfirm.show();
                        return;
                    }
                    // With permission already granted, the download route is chosen by
                    // downloadApkInstall.
                    downloadApkInstall(result);
                }

                @Override
                public void onClose() {
                    if (versionCheckCallback != null) {
                        versionCheckCallback.undoUpgrade();
                    }
                }
            });
            promptedToUpgradeDialog.show();
        } else {
            if (versionCheckCallback != null) {
                versionCheckCallback.isLastVersion();
            }
        }
    }

    /**
     * 使用浏览器启动下载
     *
     * @param context
     * @param downloadUrl
     */
    private void openBrowser(Context context, String downloadUrl) {
        // Serves as a fallback route. The chooser shows the picker every time, and the
        // resolveActivity check avoids starting an activity when nothing handles the URL, showing
        // a toast instead.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(downloadUrl);
        intent.setData(content_url);
        if (intent.resolveActivity(context.getPackageManager()) != null) {//可以接收
            Intent intent_title = Intent.createChooser(intent, "请选择浏览器");
            context.startActivity(intent_title);
        } else {
            Toast.makeText(context.getApplicationContext(), "请下载浏览器", Toast.LENGTH_SHORT).show();

        }

    }

    /**
     * 检测司机端版本version_check
     */
    private void httpClient_version_check() {
        // Passing this as the task owner is what lets cancelHttpRequest(this) in the prompt's
        // cancel listener find the request.
        CommonServiceTask commonServiceTask = new CommonServiceTask(this);
        ClientVersionCheckParam param = new ClientVersionCheckParam();
        // The installed app version from DeviceInfo is sent in system_version.
        param.system_version = DeviceInfo.getVersion(mActivity);
        commonServiceTask.client_version_check(param, new SimpleCallback<BaseResponse<ClientVersionCheckResult>>() {
            @Override
            public void onSuccess(BaseResponse<ClientVersionCheckResult> response, int id) {
                handClient_version_check(response);
            }

            @Override
            public void onFinish(int id) {
                super.onFinish(id);
                // Dismissing here rather than in onSuccess ties closing the dialog to the end of
                // the request, not to a successful response.
                dismissProgressDialog();
            }
        });
    }

    /**
     * 下载
     */
    private void httpDownApk(final String downloadUrl, String apkPath) {
        // The download goes straight to apkPath. mOnlineUpgradeDialog must exist before this runs,
        // because onProgress uses it without a check; downloadApkInstall shows it first.
        new BaseTask(mActivity).downFile(downloadUrl, apkPath, null, -1, new DownProgressCallBack() {
            @Override
            public void onProgress(DownFileParam downFileModel, long current, long total, int code) {
                mOnlineUpgradeDialog.setUpgradeProgress(current, total);
            }

            @Override
            public void onStart(DownFileParam downFileModel, int code) {
            }

            @Override
            public void onFinish(DownFileParam downFileModel, int code) {
                if (mOnlineUpgradeDialog != null) {
                    mOnlineUpgradeDialog.dismiss();
                }
                isInstall = true;
                // If installation returns false, the same URL is opened in the browser as a second
                // route.
                boolean isSu = ApkUtils.installApk(MmApplication.getInstance(), downFileModel.getSavePath(), "com.solraro.mifengtech.mmyueche.driver");
                if (!isSu) {//如果安装失败，打开浏览器进行下载
                    openBrowser(mActivity, downloadUrl);
                }
            }

            @Override
            public void onStart(int id) {
            }

            @Override
            public void onFinish(int id) {
            }

            @Override
            public void onError(Exception e, int id) {
                ToastUtils.show(mActivity, "下载失败");
                if (mOnlineUpgradeDialog != null) {
                    mOnlineUpgradeDialog.dismiss();
                }
                if (versionCheckCallback != null) {
                    versionCheckCallback.undoUpgrade();
                }
            }
        });
    }

    /**
     * 下载安装apk
     */
    public void downloadApkInstall(ClientVersionCheckResult result) {
        String apkName = "tfxdriver.apk";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        // A timestamp prefix gives each download its own name, in the form
        // yyyyMMddHHmmss_tfxdriver.apk, so the delete below only matters when two downloads start
        // within the same second.
        File file = new File(FileManager.getInstance().getApkDownPath(sdf.format(new Date()) + "_" + apkName));
        if (file.exists()) {
            file.delete();
        }
        // An is_must_upgrade of "0" or "1" selects the in-app download with its progress dialog;
        // any other value, including null, goes to DownloadManager or the browser depending on
        // isUseDownloadManager.
        if ("0".equals(result.is_must_upgrade) || "1".equals(result.is_must_upgrade)) {
            showOnlineUpgradeDialog();
            httpDownApk(result.update_url, file.getPath());
        } else {
            if (result.isUseDownloadManager()) {
                File parent = file.getParentFile();
                // Without a parent directory there is nowhere to save the file, so the method
                // returns silently and no callback fires.
                if (parent == null)
                    return;
                if (!parent.exists()) {
                    parent.mkdirs();
                }
                Uri uri = Uri.parse(result.update_url);
                // 获取系统DownloadManager
                DownloadManager downManager = (DownloadManager) mActivity.getSystemService(Context.DOWNLOAD_SERVICE);
                if (Build.VERSION.SDK_INT >= 24) {
                    StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
                }
                DownloadManager.Request request = new DownloadManager.Request(uri);
                // 设置下载文件的类型
                request.setMimeType("application/vnd.android.package-archive");
                // 设置文件保存路径
                request.setDestinationUri(Uri.fromFile(file));
                // 设置通知，在通知栏的显示状态
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                // 设置通知栏的标题
                request.setTitle(file.getName());
                // 设置通知栏的描述
                request.setDescription(mActivity.getResources().getString(R.string.app_name) + "更新下载");
                if (Build.VERSION.SDK_INT >= 24) {
                    // 设置在设备空闲时可执行下载，注意：该标记为API24（7.0）及以上版本才有
                    request.setRequiresDeviceIdle(false);
                    // 设置设备充电时可执行下载，注意：该标记为API24（7.0）及以上版本才有
                    request.setRequiresCharging(false);
                }
                // 将该下载请求放入队列, 就会自动开始下载
                downManager.enqueue(request);
            } else {
                openBrowser(mActivity, result.update_url);
            }
        }
    }

    /**
     * Each outcome reads this field when it happens, so the listener must be set before the
     * response or the user's choice arrives.
     */
    public void setVersionCheckCallback(VersionCheckCallback versionCheckCallback) {
        this.versionCheckCallback = versionCheckCallback;
    }

    /**
     * isLastVersion means no upgrade is offered. undoUpgrade means the user cancelled or closed
     * the prompt, refused the install permission, or the download failed.
     */
    public interface VersionCheckCallback {
        void isLastVersion();

        void undoUpgrade();
    }
}
