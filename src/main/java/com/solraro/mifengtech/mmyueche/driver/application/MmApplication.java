/*
 * Application singleton that holds app-wide state for the driver client: server-provided SDK
 * settings, order flags and lists, and the managers other code reaches through getInstance.
 * onCreate must run first, because it publishes the instance and builds the user, location and
 * location-pool managers. The advertisement, geofence and database objects are created lazily on
 * first request. A lifecycle callback counts started activities to detect switches between
 * foreground and background, broadcasting so the floating window is shown or hidden. The same
 * callback prunes the two tracked activity lists as activities are destroyed.
 */
package com.solraro.mifengtech.mmyueche.driver.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.common.core.manager.AppManager;
import com.common.core.utils.CmLog;
import com.solraro.mifengtech.mmyueche.driver.common.utils.GlobalData;
import com.solraro.mifengtech.mmyueche.driver.greendao.DaoSession;
import com.solraro.mifengtech.mmyueche.driver.manager.AdvertisementManager;
import com.solraro.mifengtech.mmyueche.driver.manager.DaoMasterManager;
import com.solraro.mifengtech.mmyueche.driver.manager.LocationManager;
import com.solraro.mifengtech.mmyueche.driver.manager.LocationPoolManager;
import com.solraro.mifengtech.mmyueche.driver.manager.UserManager;
import com.solraro.mifengtech.mmyueche.driver.model.response.DriverWaitReadOrderListResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.OssConfigResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.UmKeySecretResult;
import com.solraro.mifengtech.mmyueche.driver.ui.login.LoginOrRegisterWebViewActivity;
import com.solraro.mifengtech.mmyueche.driver.umeng.helper.PushConstants;
import com.solraro.mifengtech.mmyueche.driver.umeng.helper.PushHelper;
import com.tencent.map.geolocation.TencentGeofenceManager;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.message.api.UPushRegisterCallback;

import java.util.ArrayList;
import java.util.List;

public class MmApplication extends Application {

    /**
     * Set in onCreate; getInstance returns null before the application has been created.
     */
    private static MmApplication instance;

    public static String new_callSn;

    /**
     * Must hold a non-empty umeng_app_key before initSDK is called, otherwise initSDK only logs
     * and returns.
     */
    public UmKeySecretResult mUmKeySecretResult;
    public OssConfigResult mOssConfigResult;
    public String TencentSDKKey;
    public String TencentSDKSignature;
    public String weixin_appid;

    /**
     * Set to true by resetLogin just before the login screen is started.
     */
    public boolean isShowTokenTips = false;
    public boolean isSnatchOrdering = false;
    /**
     * Read and reset by the lifecycle callback on the next switch to the foreground, which then
     * broadcasts so the orders can be fetched.
     */
    public boolean isNewOrder = false;
    public int is_compulsory_pay;
    public int isWithdraw;
    public int driving_status;
    public int lastX;
    public int lastY;

    public List<DriverWaitReadOrderListResult> WaitReadOrderList = new ArrayList<>();
    /**
     * Public, but managed through addNewOrderMsgActivitys and finishNewOrderMsgActivitys;
     * destroyed activities are removed automatically.
     */
    public List<Activity> newOrderMsgActivitys = new ArrayList<>();
    private List<Activity> grabOrderActivitys = new ArrayList<>();

    private UserManager mUserManager;
    private LocationManager mLocationManager;
    private LocationPoolManager mLocationPoolManager;
    private AdvertisementManager mAdvertisementManager;
    private TencentGeofenceManager mTencentGeofenceManager;
    private DaoSession mDaoSession;

    /**
     * Number of activities between onActivityStarted and onActivityStopped; a value above zero
     * means the app is in the foreground.
     */
    private int mStartedActivityCount = 0;
    /**
     * Guards the one-time SDK setup in initSDK.
     */
    private boolean isUmengInit = false;

    public static MmApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mUserManager = new UserManager(this);
        mLocationManager = new LocationManager(this);
        //位置池含Handler，须在主线程创建
        mLocationPoolManager = new LocationPoolManager(this);
        // Without this registration isAppInForeground always reports false and the tracked
        // activity lists are never pruned.
        registerActivityLifecycleCallbacks(new AppLifecycleCallbacks());
    }

    public UserManager getUserManager() {
        return mUserManager;
    }

    public LocationManager getLocationManager() {
        return mLocationManager;
    }

    public LocationPoolManager getLocationPoolManager() {
        return mLocationPoolManager;
    }

    public AdvertisementManager getAdvertisementManager() {
        if (mAdvertisementManager == null) {
            mAdvertisementManager = new AdvertisementManager(this);
        }
        return mAdvertisementManager;
    }

    /**
     * Only the first caller's context matters; its application context is used, so the cached
     * manager never holds on to an activity.
     */
    public TencentGeofenceManager getTencentGeofenceManager(Context context) {
        if (mTencentGeofenceManager == null) {
            mTencentGeofenceManager = TencentGeofenceManager.getInstance(context.getApplicationContext());
        }
        return mTencentGeofenceManager;
    }

    public DaoSession getDaoSession() {
        if (mDaoSession == null) {
            // Created on the first call and reused afterwards.
            mDaoSession = DaoMasterManager.newDevSession(this);
        }
        return mDaoSession;
    }

    /**
     * 友盟推送初始化（umeng_config 返回后调用）
     */
    public void initSDK() {
        // Nothing can start without the key, so the method returns and a later call can retry once
        // the config has arrived.
        if (mUmKeySecretResult == null || TextUtils.isEmpty(mUmKeySecretResult.umeng_app_key)) {
            CmLog.e(PushHelper.TAG, "未获取到友盟配置");
            return;
        }
        // On repeat calls the SDK is already running, so only the alias is bound again.
        if (isUmengInit) {
            PushHelper.getInstance().bindPushAlias();
            return;
        }
        // Set before the SDK calls, so any later call takes the rebind path instead of
        // initialising twice.
        isUmengInit = true;
        UMConfigure.init(this, mUmKeySecretResult.umeng_app_key, PushConstants.CHANNEL,
                UMConfigure.DEVICE_TYPE_PHONE, mUmKeySecretResult.umeng_message_secret);
        PushAgent pushAgent = PushAgent.getInstance(this);
        PushHelper.setting(pushAgent);
        // The alias can only be bound once a device token exists, so binding happens in onSuccess;
        // on failure nothing is bound until the next initSDK call.
        pushAgent.register(new UPushRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                CmLog.e(PushHelper.TAG, "注册成功 deviceToken:" + deviceToken);
                PushHelper.getInstance().bindPushAlias();
            }

            @Override
            public void onFailure(String errCode, String errDesc) {
                CmLog.e(PushHelper.TAG, "注册失败 code:" + errCode + " desc:" + errDesc);
            }
        });
        PushHelper.registerDevicePush(this);
    }

    /**
     * 登录失效，重新登录
     */
    public void resetLogin() {
        getLocationManager().stopNavigationService();
        // The login type is read before loginOut and written back after it, so it survives the
        // logout.
        int loginType = getUserManager().getLoginType();
        getUserManager().loginOut();
        getUserManager().setLoginType(loginType);
        GlobalData.getInstance().setToken("");
        isShowTokenTips = true;
        // All screens are closed first. NEW_TASK is needed because the intent is launched from the
        // application context, and CLEAR_TASK leaves the login screen as the only activity in its
        // task.
        AppManager.getAppManager().finishAllActivity();
        Intent intent = new Intent(this, LoginOrRegisterWebViewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    public boolean isAppInForeground() {
        return mStartedActivityCount > 0;
    }

    public void addGrabOrderActivity(Activity activity) {
        // Duplicates are ignored, so each activity is finished at most once per list.
        if (!grabOrderActivitys.contains(activity)) {
            grabOrderActivitys.add(activity);
        }
    }

    public void finishAddGrabOrderActivity() {
        // A copy is iterated and the list is cleared first, so removals from onActivityDestroyed
        // cannot change the list during the loop; activities already finishing are skipped.
        List<Activity> list = new ArrayList<>(grabOrderActivitys);
        grabOrderActivitys.clear();
        for (Activity activity : list) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public void addNewOrderMsgActivitys(Activity activity) {
        if (!newOrderMsgActivitys.contains(activity)) {
            newOrderMsgActivitys.add(activity);
        }
    }

    public void finishNewOrderMsgActivitys() {
        // Same copy-then-clear pattern as finishAddGrabOrderActivity.
        List<Activity> list = new ArrayList<>(newOrderMsgActivitys);
        newOrderMsgActivitys.clear();
        for (Activity activity : list) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 前后台切换：进入后台显示悬浮窗，回到前台隐藏悬浮窗并拉取后台收到的新订单
     */
    private class AppLifecycleCallbacks implements ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            mStartedActivityCount++;
            // Only the change from 0 to 1 counts as returning to the foreground. Moving from
            // screen A to screen B starts B (1 to 2) before A stops (2 to 1), so the count never
            // touches zero.
            if (mStartedActivityCount == 1) {
                sendBroadcast(new Intent("BROADCASTRECEIVER_KC_FLOATINGSERVICE_HIDDEN"));
                //后台收到的新订单推送，回到前台后再拉取
                if (isNewOrder) {
                    // The flag is cleared before broadcasting, so the fetch is requested only once
                    // per stay in the background.
                    isNewOrder = false;
                    sendBroadcast(new Intent("push.new.order.root.action"));
                }
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            mStartedActivityCount--;
            // Reaching zero means no activity is visible. The count is clamped at zero so an
            // unmatched stop cannot push it negative and delay the next foreground detection.
            if (mStartedActivityCount <= 0) {
                mStartedActivityCount = 0;
                sendBroadcast(new Intent("BROADCASTRECEIVER_KC_FLOATINGSERVICE_DISPLAY"));
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Removing destroyed activities keeps both lists from holding on to finished screens.
            grabOrderActivitys.remove(activity);
            newOrderMsgActivitys.remove(activity);
        }
    }
}
