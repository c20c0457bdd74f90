/*
 * Runs the driver app's startup sequence. Once the network is connected, it asks for
 * privacy-protocol consent if none is saved, checks the client version, then loads remote
 * configuration and sends the driver to a screen. Control moves through callbacks: onNetworkChange
 * calls httpGetCommonPage, and saved or newly given consent leads to clientVersionCheck, whose
 * callbacks post message 20003. handleMessage then starts the Umeng, Tencent and system config
 * requests, and the system config callback, on success or error, calls enterNextActivity. That
 * method either opens the login page or runs an automatic login and picks the next activity from
 * the stored login type, keeping results in UserManager, GlobalData and MmApplication.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.welcome;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.common.core.manager.AppManager;
import com.common.core.utils.ApkUtils;
import com.common.core.utils.CmLog;
import com.common.core.utils.JsonUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.common.utils.GlobalData;
import com.solraro.mifengtech.mmyueche.driver.common.utils.NetworkChangeReceiver;
import com.solraro.mifengtech.mmyueche.driver.http.callback.ResponseCallback;
import com.solraro.mifengtech.mmyueche.driver.http.callback.SimpleCallback;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.http.task.CommonServiceTask;
import com.solraro.mifengtech.mmyueche.driver.manager.SystemConfigManager;
import com.solraro.mifengtech.mmyueche.driver.manager.UserManager;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.response.DriverLoginResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.SystemConfig;
import com.solraro.mifengtech.mmyueche.driver.model.response.TencentConfigResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.UmKeySecretResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.UserInfoResult;
import com.solraro.mifengtech.mmyueche.driver.tcubus.TaskItemActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.ClientVersionCheckController;
import com.solraro.mifengtech.mmyueche.driver.ui.IntercityCarMainActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.NewMainActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.ShuttleBusMainActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.bc.BcMainActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.DialogProtocolConfirm;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.DialogProtocolReminder;
import com.solraro.mifengtech.mmyueche.driver.ui.intercitycar.ElectronicAccountOpeningActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.login.LoginOrRegisterWebViewActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.register.ApplyJoinNoCarActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.register.DataCheckActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.web.WebPageActivity;

/**
 * Splash screen that listens for connectivity changes; startup only advances from onNetworkChange,
 * not from onCreate or initLoad directly.
 */
public class SplashActivity extends DefaultActivity implements NetworkChangeReceiver.OnNetworkChangeListener {

    /**
     * Created anew by each clientVersionCheck call; onActivityResult reads its pending version
     * result to resume an APK install.
     */
    private ClientVersionCheckController clientVersionCheckController;
    private NetworkChangeReceiver networkChangeReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Lets the splash content extend over the whole screen beyond the usual window limits; the
        // flags are added before super.onCreate runs.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        super.onCreate(savedInstanceState);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public boolean initData() {
        return super.initData();
    }

    @Override
    public void initLoad() {
        // Registers this activity as the listener of the shared receiver, so startup begins when
        // the receiver reports a connected state.
        NetworkChangeReceiver.getInstance().register(this, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered here so the singleton receiver stops calling back into a destroyed
        // activity.
        NetworkChangeReceiver.getInstance().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {//捕获返回键
        // Key code 4 is the back key; it closes the splash instead of the default handling, and
        // returning true marks the event as consumed.
        if (4 == keyCode) {
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // 20003 is posted when the version check ends without an upgrade, or when an install
        // cannot go ahead. The three config requests are then started one after another without
        // waiting, and only the system config result moves startup on.
        if (msg.what == 20003) {
            httpUm_key_secret();
            getTencentLbsConfig();//获取腾讯导航sdk配置
            SystemConfigManager.getInstance().loadSystemConfig(mSystemConfigCallback);
        }
    }

    /**
     * 读取系统配置回调
     */
    private SimpleCallback<SystemConfig> mSystemConfigCallback = new SimpleCallback<SystemConfig>() {

        // Navigation goes ahead whether or not the system config loaded, so a failed config
        // request does not block startup.
        @Override
        public void onSuccess(SystemConfig result,int requestCode) {
            enterNextActivity();
        }

        @Override
        public void onError(ResponseException e,int requestCode) {
            enterNextActivity();
        }
    };

    /**
     * 登录跳转页面
     */
    private void enterNextActivity() {
        // 如果未登录则进入登录页面
        if (!getUserManager().isLogin()) {
            toActivity(LoginOrRegisterWebViewActivity.class, true, true);
            return;
        }
        // Auto login refreshes the session with the server. On success the branch taken depends on
        // the login type saved in UserManager, values 1 to 5. Any other type leaves the splash
        // open with nothing started.
        getUserManager().loginAsAuto(new SimpleCallback<BaseResponse<DriverLoginResult>>() {
            @Override
            public void onSuccess(BaseResponse<DriverLoginResult> response, int requestCode) {
                // A missing response or result only shows a toast and stays on the splash, with no
                // retry.
                if (response != null && response.getResult() != null) {
                    // 如果是快出的用户
                    if (getUserManager().getLoginType() == 1) {
                        DriverLoginResult result = response.getResult();
                        //司机存在
                        boolean isExist = result.isExist();
                        // For type 1, a driver the server does not know is sent back to login. A
                        // known driver has id, sn, password and token stored before being routed
                        // by audit status.
                        if (isExist) {
                            UserManager userManager = getUserManager();
                            userManager.setDriverId(result.driver_id);
                            userManager.setSn(result.driver_sn);
                            userManager.setPassword(result.password);
                            GlobalData.getInstance().setToken(result.token);
                            int auditStatus = result.audit_status;

                            // Audit status 2 goes straight to the main screen. Audit 0 with
                            // is_exist 1 means data is still to be submitted, so
                            // ApplyJoinNoCarActivity opens with phone and register_type 2. Any
                            // other mix, for example audit 1, shows DataCheckActivity with the
                            // login result.
                            if (auditStatus == 2) {
                                toActivity(NewMainActivity.class, true, true);
                            } else {
                                int isCheck = result.is_exist;//是否已经提交审核资料0 已经提交 1未提交
                                if (isCheck == 1 && auditStatus == 0) {
                                    Intent intent = new Intent(SplashActivity.this, ApplyJoinNoCarActivity.class);
                                    intent.putExtra("phone", result.phone);
                                    intent.putExtra("register_type", 2);
                                    intent.putExtra("is_exist", true);//是否已存在
                                    intent.putExtra("driverLoginResult", result);
                                    startActivityWithAnim(intent, true);
                                } else {
                                    Intent intent = new Intent(SplashActivity.this, DataCheckActivity.class);
                                    intent.putExtra("kcLoginResult", result);
                                    startActivityWithAnim(intent, true);
                                }
                            }

                        } else {
                            toActivity(LoginOrRegisterWebViewActivity.class, true, true);
                        }
                        //如果是跨城的用户
                    } else if (getUserManager().getLoginType() == 2) {
                        final UserManager userManager = getUserManager();
                        // Types 2, 4 and 5 store the result through setInterCityUser, while type 3
                        // uses setBusUser; all of them take id and sn from the result.
                        userManager.setInterCityUser(response.getResult());
                        userManager.setDriverId(response.getResult().id);
                        userManager.setSn(response.getResult().sn);
                        GlobalData.getInstance().setToken(response.getResult().token);
                        DriverLoginResult result = response.getResult();
                        // The checks run in order: an unbound phone (is_bind_phone set and not 1)
                        // opens account opening first, then an unsigned agreement opens the web
                        // page, and otherwise the intercity main screen. A null flag counts as
                        // done; for example, a null is_bind_phone with is_sign_agreement 0 opens
                        // the agreement page.
                        if (result.is_bind_phone != null && result.is_bind_phone != 1) {
                            toActivityWithAnim(ElectronicAccountOpeningActivity.class);
                        } else if (result.is_sign_agreement != null && result.is_sign_agreement != 1) {
                            Intent intent = new Intent(SplashActivity.this, WebPageActivity.class);
                            // The url extra is the fixed key get_agreement_url, not a full
                            // address.
                            intent.putExtra("url", "get_agreement_url");
                            startActivityWithAnim(intent,true);
                        } else {
                            toActivityWithAnim(IntercityCarMainActivity.class);
                        }
                        // Finishing after the next screen is started removes the splash from the
                        // back stack, whichever of the three targets was chosen.
                        finish();
                    }
                    //如果是班车用户
                    else if (getUserManager().getLoginType() == 3) {
                        UserManager userManager = getUserManager();
                        DriverLoginResult result = response.getResult();
                        GlobalData.getInstance().setToken(result.token);
                        userManager.setBusUser(result);
                        userManager.setDriverId(response.getResult().id);
                        userManager.setSn(result.sn);
                        // Shuttle-bus drivers go straight to their main screen; the bind-phone and
                        // agreement checks of type 2 do not apply here.
                        toActivityWithAnim(ShuttleBusMainActivity.class);
                        finish();
                    }
                    //如果是司机接单用户
                    else if (getUserManager().getLoginType() == 4) {
                        UserManager userManager = getUserManager();
                        DriverLoginResult result = response.getResult();
                        GlobalData.getInstance().setToken(result.token);
                        userManager.setInterCityUser(result);
                        userManager.setDriverId(response.getResult().id);
                        userManager.setSn(response.getResult().sn);
                        // Types 4 and 5 share the same storage steps and differ only in the screen
                        // that opens.
                        toActivityWithAnim(TaskItemActivity.class);
                        finish();
                    }
                    //如果是包车用户
                    else if (getUserManager().getLoginType() == 5) {
                        UserManager userManager = getUserManager();
                        DriverLoginResult result = response.getResult();
                        GlobalData.getInstance().setToken(result.token);
                        userManager.setInterCityUser(result);
                        userManager.setDriverId(response.getResult().id);
                        userManager.setSn(response.getResult().sn);
                        toActivityWithAnim(BcMainActivity.class);
                        finish();
                    }
                } else {
                    showToast("登录异常，请稍后再试");
                }
            }

            @Override
            public void onError(ResponseException e, int requestCode) {
                //登录失败进入登录页
                CmLog.e("日志", "自动登录失败");
                try {
                    // Logout and finishing every activity are wrapped together, so an exception in
                    // either one still lets the login page open afterwards.
                    getUserManager().loginOut();
                    AppManager.getAppManager().finishAllActivity();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                toActivity(LoginOrRegisterWebViewActivity.class, true, true);
            }

            @Override
            public void onFinish(int requestCode) {
                // Runs after both success and error and writes back the login type already stored.
                getUserManager().setLoginType(getUserManager().getLoginType());//设置登录类型
            }
        });
    }

    public void httpGetCommonPage() {
        // Saved consent skips the protocol request and goes directly to the version check.
        boolean isProtocol = GlobalData.getInstance().getProtocolStatus();
        if (isProtocol) {//已经同意过
            clientVersionCheck();
        } else {
            CommonServiceTask commonServiceTask = new CommonServiceTask(getClass().getSimpleName());
            // Requests the common page data, which carries the protocol text; the progress dialog
            // shown in onStart is closed in onFinish after success or error.
            commonServiceTask.getCommonPage(null, 1, new ResponseCallback<BaseResponse<UserInfoResult>>() {

                @Override
                public void onStart(int requestCode) {
                    showProgressDialog();
                }

                @Override
                public void onSuccess(BaseResponse<UserInfoResult> response, int requestCode) {

                    // A null response stops startup here until the next network change calls this
                    // method again.
                    if (response == null) {
                        return;
                    }

                    final UserInfoResult customerInfoLoginResult = response.getResult();

                    //显示协议
                    if (customerInfoLoginResult != null && customerInfoLoginResult.tfxing_driver_privacy_service_protocol != null) {
                        DialogProtocolConfirm dialog = new DialogProtocolConfirm(SplashActivity.this, customerInfoLoginResult.tfxing_driver_privacy_service_protocol);
                        dialog.setDialogConfirmCallback(new DialogProtocolConfirm.DialogConfirmCallback() {
                            @Override
                            public void cancel() {
                                // Declining the first dialog shows a reminder; declining that one
                                // too closes the activity, so startup does not continue without
                                // consent.
                                DialogProtocolReminder dialog = new DialogProtocolReminder(SplashActivity.this, customerInfoLoginResult);
                                dialog.setDialogConfirmCallback(new DialogProtocolReminder.DialogConfirmCallback() {
                                    @Override
                                    public void cancel() {
                                        finishActivity();
                                    }

                                    @Override
                                    public void confirm() {
                                        // Accepting from either dialog starts the version check
                                        // and saves consent, so later launches skip the protocol
                                        // request.
                                        clientVersionCheck();
                                        GlobalData.getInstance().saveProtocolStatus();
                                    }
                                });

                                dialog.show();
                            }

                            @Override
                            public void confirm() {
                                clientVersionCheck();
                                GlobalData.getInstance().saveProtocolStatus();
                            }
                        });
                        dialog.show();
                    } else {//无协议的情况
                        clientVersionCheck();
                    }
                }

                @Override
                public void onError(ResponseException e, int requestCode) {
                    CmLog.e("日志", "获取协议页面失败");
                    // After an error, startup waits; only a later connected network event calls
                    // httpGetCommonPage again.
                    showToast("加载失败，请检查网络后重试");
                }

                @Override
                public void onFinish(int requestCode) {
                    dismissProgressDialog();
                }

            });
        }
    }

    /**
     * 获取友盟配置
     */
    private void httpUm_key_secret() {
        // A non-null result is kept on MmApplication. Errors are only logged, and startup does not
        // wait for this request before navigating.
        new CommonServiceTask(this).um_key_secret(-1, new SimpleCallback<BaseResponse<UmKeySecretResult>>() {

            @Override
            public void onSuccess(BaseResponse<UmKeySecretResult> response,int requestCode) {
                if (response.getResult() != null) {
                    MmApplication.getInstance().mUmKeySecretResult = response.getResult();
                }
            }

            @Override
            public void onError(ResponseException e,int requestCode) {
                super.onError(e,requestCode);
                CmLog.e("友盟","获取友盟配置错误"+e.getResult_msg());
            }

            @Override
            public void onFinish(int requestCode) {
                super.onFinish(requestCode);
            }

        });
    }

    /**
     * 检查版本
     */
    private void clientVersionCheck() {
        // A new controller replaces any earlier one on each call, for example after a reconnect.
        // Both callbacks post the same 20003 message, so declining an upgrade and already being up
        // to date continue the same way.
        clientVersionCheckController = new ClientVersionCheckController(this);
        clientVersionCheckController.checkClientVersionAndProgress();
        clientVersionCheckController.setVersionCheckCallback(new ClientVersionCheckController.VersionCheckCallback() {
            @Override
            public void undoUpgrade() {
                mHandler.sendEmptyMessage(20003);
            }

            @Override
            public void isLastVersion() {
                mHandler.sendEmptyMessage(20003);
            }
        });
    }

    //获取腾讯导航sdk密钥
    private void getTencentLbsConfig() {
        CommonServiceTask commonServiceTask = new CommonServiceTask(ApplyJoinNoCarActivity.class.getSimpleName());
        // Stores the Tencent navigation key and secret on MmApplication when the result has them.
        // Only onSuccessBack is overridden here, and startup does not wait for this request.
        commonServiceTask.getTencentLbsConfig(new SimpleDefaultCallBack<BaseResponse<TencentConfigResult>>() {
            @Override
            public void onSuccessBack(BaseResponse<TencentConfigResult> response, int requestCode) {
                TencentConfigResult config_result = response.getResult();
                if (config_result != null) {
                    CmLog.e("导航", "=配置=" + JsonUtils.objectToStr(config_result));
                    MmApplication.getInstance().TencentSDKKey = config_result.key;
                    MmApplication.getInstance().TencentSDKSignature = config_result.secretKey;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts on request code 20002 only when a version result is pending. If installing unknown
        // apps is allowed, the APK install resumes; otherwise startup moves on through message
        // 20003 without the upgrade.
        if (requestCode == 20002) {
            if (clientVersionCheckController != null && clientVersionCheckController.mClientVersionCheckResult != null) {
                if (ApkUtils.canInstallUnknownApps(this)) { // 开启安装未知来源处理
                    clientVersionCheckController.downloadApkInstall(clientVersionCheckController.mClientVersionCheckResult);
                } else {
                    mHandler.sendEmptyMessage(20003);
                }
            }
        }
    }

    @Override //当前网络发生改变的回调
    public void onNetworkChange(boolean isConnected) {
        // Each connected event calls httpGetCommonPage again, so a reconnect after an earlier
        // failure restarts the sequence from the protocol step. A disconnect only shows a toast.
        if (isConnected) {
            CmLog.e("日志", "网络连接成功");
            httpGetCommonPage();
        } else {
            showToast("网络断开,请检查网络");
        }
    }
}
