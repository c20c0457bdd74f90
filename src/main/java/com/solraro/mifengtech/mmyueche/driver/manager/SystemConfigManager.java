/*
 * Keeps the server-side system configuration, fetched over HTTP and mirrored as JSON in a
 * SharedPreferences file so that it outlives restarts and network failures. loadSystemConfig
 * fetches the config, stores it in memory and on disk, and forwards the request lifecycle to the
 * caller's callback. If the fetch fails, it answers from the disk copy when one exists.
 * getSystemConfig serves the in-memory copy, or parses the disk copy until a fetch has succeeded
 * in this process. The typed getters read through getSystemConfig and fall back to fixed defaults
 * when there is no config or the value is not positive.
 */
package com.solraro.mifengtech.mmyueche.driver.manager;

import android.text.TextUtils;

import com.common.core.utils.JsonUtils;
import com.common.core.utils.SharedPreferencesUtils;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.http.callback.ResponseCallback;
import com.solraro.mifengtech.mmyueche.driver.http.callback.SimpleCallback;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.http.task.CommonServiceTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.response.SystemConfig;

/**
 * 系统配置管理器
 */
public class SystemConfigManager {

    private static final String KEY_SYSCONFIG = "key_sysconfig";
    /**
     * SharedPreferences名称
     */
    private static final String FILE_NAME = "sysconfig";

    /**
     * Single instance, created lazily on the first getInstance call and holding the
     * application-wide preferences file.
     */
    private static SystemConfigManager mSystemConfigManager;

    private SystemConfig mSystemConfig;

    private SharedPreferencesUtils mSharedPreferencesUtils;

    private SystemConfigManager() {
        mSharedPreferencesUtils = SharedPreferencesUtils.get(MmApplication.getInstance(), FILE_NAME);
    }

    public static SystemConfigManager getInstance() {
        if (mSystemConfigManager == null) {
            mSystemConfigManager = new SystemConfigManager();
        }
        return mSystemConfigManager;
    }

    /**
     * 轨迹采集间隔 毫秒
     */
    public long getTrackTime() {
        SystemConfig systemConfig = getSystemConfig();
        // The server value is in seconds, so 5 becomes 5000 ms; a missing config, 0 or a negative
        // value falls back to 2000 ms.
        if (systemConfig != null && systemConfig.client_gather_track_time_interval > 0) {
            return systemConfig.client_gather_track_time_interval * 1000L;
        }
        return 2000;
    }

    /**
     * 轨迹上传间隔 毫秒
     */
    public long getUploadTrackTime() {
        SystemConfig systemConfig = getSystemConfig();
        // Same seconds-to-milliseconds rule as getTrackTime: 10 gives 10000 ms, otherwise the
        // result is 2000 ms.
        if (systemConfig != null && systemConfig.client_upload_track_time_interval > 0) {
            return systemConfig.client_upload_track_time_interval * 1000L;
        }
        return 2000;
    }

    /**
     * 抢单界面停留时间
     * close_snatch_order_frame_time
     */

    public long getClose_snatch_order_frame_time() {
        SystemConfig systemConfig = getSystemConfig();
        // Seconds are converted to milliseconds, so 30 gives 30000; without a positive value,
        // callers get Integer.MAX_VALUE instead of a short duration.
        if (systemConfig != null && systemConfig.close_snatch_order_frame_time > 0) {
            return systemConfig.close_snatch_order_frame_time * 1000;
        }
        return Integer.MAX_VALUE;//如果没有 为最大值
    }

    /**
     * 加载系统配置
     */
    public void loadSystemConfig(ResponseCallback<SystemConfig> callback) {
        httpGet_system_config(callback);
    }

    /**
     * 获取系统配置，内存中没有时从本地缓存读取
     */
    public SystemConfig getSystemConfig() {
        // mSystemConfig is set only by a successful fetch. Until then, every call reads and parses
        // the cached JSON again and returns it without keeping it in the field; if nothing was
        // ever cached, the result is null.
        if (mSystemConfig == null) {
            SystemConfig temp = null;
            String strJson = mSharedPreferencesUtils.getString(KEY_SYSCONFIG, "");
            if (!TextUtils.isEmpty(strJson)) {
                temp = JsonUtils.jsonToObject(strJson, SystemConfig.class);
            }
            if (mSystemConfig == null) {
                return temp;
            }
        }
        return mSystemConfig;
    }

    public String getCustomer_service_phone() {
        SystemConfig systemConfig = getSystemConfig();
        // Returns "" rather than null only when there is no config at all; a config whose field is
        // unset can still yield null.
        return systemConfig != null ? systemConfig.customer_service_phone : "";
    }


    public String getExtract_money_tips() {
        SystemConfig systemConfig = getSystemConfig();
        return systemConfig != null ? systemConfig.extract_money_tips : "";
    }

    public String getDriver_extract_tips() {
        SystemConfig systemConfig = getSystemConfig();
        return systemConfig != null ? systemConfig.driver_extract_tips : "";
    }


    /**
     * 获取系统配置
     */
    private void httpGet_system_config(final ResponseCallback<SystemConfig> callback) {
        // Request code -1 is sent with the request and comes back unchanged in every callback
        // method below.
        new CommonServiceTask(this).get_system_config(-1, new SimpleCallback<BaseResponse<SystemConfig>>() {
            @Override
            public void onSuccess(BaseResponse<SystemConfig> response, int requestCode) {
                // The in-memory copy is replaced before the caller is notified, so getSystemConfig
                // called inside the caller's onSuccess already sees the new value; the disk copy
                // is written afterwards.
                mSystemConfig = response.getResult();
                if (callback != null) {
                    callback.onSuccess(mSystemConfig, requestCode);
                }
                mSharedPreferencesUtils.putString(KEY_SYSCONFIG, JsonUtils.objectToStr(mSystemConfig));
            }

            @Override
            public void onStart(int requestCode) {
                if (callback != null) {
                    callback.onStart(requestCode);
                }
            }

            @Override
            public void onFinish(int requestCode) {
                if (callback != null) {
                    callback.onFinish(requestCode);
                }
            }

            @Override
            public void onError(ResponseException e, int requestCode) {
                // The disk fallback runs only when a callback was supplied; with a null callback
                // the error is dropped and mSystemConfig keeps its old value. A cached copy is
                // delivered through onSuccess, so the caller can't tell it apart from fresh data.
                if (callback != null) {//如果服务器获取系统配置失败，则从本地获取
                    SystemConfig sysConfig = null;
                    String strJson = mSharedPreferencesUtils.getString(KEY_SYSCONFIG, "");
                    if (!TextUtils.isEmpty(strJson)) {
                        sysConfig = JsonUtils.jsonToObject(strJson, SystemConfig.class);
                    }
                    if (sysConfig != null) {
                        callback.onSuccess(sysConfig, requestCode);
                    } else {
                        callback.onError(e, requestCode);
                    }
                }
            }
        });
    }

}
