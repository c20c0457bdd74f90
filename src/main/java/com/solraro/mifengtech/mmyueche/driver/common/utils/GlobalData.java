/*
 * Key-value store for data that must outlive the process: login token, privacy consent, floating
 * window switch, per-permission refusal counts and last task selections, all kept in one private
 * SharedPreferences file. It is a lazily created singleton built on the application instance, so
 * MmApplication must exist first. Writes use apply, which updates the in-memory values at once and
 * saves to disk in the background. Refusal counts are stored as one JSON array of PermissionsModel
 * that is read, changed and rewritten as a whole on each save.
 */
package com.solraro.mifengtech.mmyueche.driver.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.model.PermissionsModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 全局数据（本地保存）
 */
public class GlobalData {

    private static final String FILE_NAME = "global_data";
    private static final String KEY_TOKEN = "key_token";
    private static final String KEY_PROTOCOL_STATUS = "key_protocol_status";
    private static final String KEY_FLOATING_AUTHORITY = "key_floating_authority";
    private static final String KEY_REFUSED_PERMISSIONS = "key_refused_permissions";
    private static final String KEY_HISTORY_TASK_IDS = "key_history_task_ids";
    private static final String KEY_HISTORY_TASK_IDS_TCUBUS = "key_history_task_ids_tcubus";

    private static GlobalData instance;
    private SharedPreferences mSharedPreferences;

    private GlobalData(Context context) {
        mSharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized GlobalData getInstance() {
        if (instance == null) {
            instance = new GlobalData(MmApplication.getInstance());
        }
        return instance;
    }

    public void setToken(String token) {
        mSharedPreferences.edit().putString(KEY_TOKEN, token).apply();
    }

    public String getToken() {
        // An empty string, not null, means no token; resetLogin clears the token by writing an
        // empty string.
        return mSharedPreferences.getString(KEY_TOKEN, "");
    }

    /**
     * 已同意隐私协议
     */
    public void saveProtocolStatus() {
        mSharedPreferences.edit().putBoolean(KEY_PROTOCOL_STATUS, true).apply();
    }

    public boolean getProtocolStatus() {
        return mSharedPreferences.getBoolean(KEY_PROTOCOL_STATUS, false);
    }

    /**
     * 悬浮窗开关
     */
    public void saveFloatingAuthority(boolean isOpen) {
        mSharedPreferences.edit().putBoolean(KEY_FLOATING_AUTHORITY, isOpen).apply();
    }

    public boolean getFloatingAuthority() {
        return mSharedPreferences.getBoolean(KEY_FLOATING_AUTHORITY, false);
    }

    /**
     * 记录一次权限被拒绝
     */
    public void saveRefusedNum(String permissions) {
        // Read-modify-write of the whole list: find the entry for this permission name or append a
        // new one, increment its count, then store the entire list again.
        List<PermissionsModel> list = getRefusedList();
        PermissionsModel model = null;
        for (PermissionsModel item : list) {
            if (permissions.equals(item.permissions)) {
                model = item;
                break;
            }
        }
        if (model == null) {
            model = new PermissionsModel();
            model.permissions = permissions;
            list.add(model);
        }
        model.number++;
        mSharedPreferences.edit().putString(KEY_REFUSED_PERMISSIONS, JSON.toJSONString(list)).apply();
    }

    /**
     * 权限被拒绝的次数
     */
    public int getRefusedNum(String permissions) {
        for (PermissionsModel item : getRefusedList()) {
            if (permissions.equals(item.permissions)) {
                // The first match wins; a permission that was never refused returns 0.
                return item.number;
            }
        }
        return 0;
    }

    private List<PermissionsModel> getRefusedList() {
        // A missing key, unparsable JSON or a null parse result all become an empty mutable list,
        // so callers can add to it and the next save replaces any broken value.
        String json = mSharedPreferences.getString(KEY_REFUSED_PERMISSIONS, null);
        List<PermissionsModel> list = null;
        if (json != null) {
            try {
                list = JSON.parseArray(json, PermissionsModel.class);
            } catch (Exception e) {
                list = null;
            }
        }
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * 城际新建任务：上次选择（司机id,车辆id,线路id,子线路id）
     */
    public void saveHistoryTaskIds(String ids) {
        mSharedPreferences.edit().putString(KEY_HISTORY_TASK_IDS, ids).apply();
    }

    public String getHistoryTaskIds() {
        // Empty string when nothing has been saved yet; the same holds for the bus variant below.
        return mSharedPreferences.getString(KEY_HISTORY_TASK_IDS, "");
    }

    /**
     * 便民快巴新建任务：上次选择
     */
    public void saveHistoryTaskIdsTcuBus(String ids) {
        mSharedPreferences.edit().putString(KEY_HISTORY_TASK_IDS_TCUBUS, ids).apply();
    }

    public String getHistoryTaskIdsTcuBus() {
        return mSharedPreferences.getString(KEY_HISTORY_TASK_IDS_TCUBUS, "");
    }
}
