/*
 * Holds the driver's login session and related preferences in a SharedPreferences file, and wraps
 * the driver login, info and registration requests. A login type stored under LOGIN_TYPE decides
 * which stored identity counts: the plain driver id for types 1, 4 and 5, or a JSON-serialized
 * DriverLoginResult under the intercity or bus key for types 2 and 3. isLogin and loginAsAuto both
 * branch on this type, though not identically. Driver details are cached in memory and as JSON on
 * disk, and loadDriverInfo refreshes them from the server using the stored driver_sn. loginOut
 * clears the whole file except the phone number.
 */
package com.solraro.mifengtech.mmyueche.driver.manager;

import android.content.Context;
import android.text.TextUtils;

import com.common.core.utils.CmLog;
import com.common.core.utils.DeviceInfo;
import com.common.core.utils.JsonUtils;
import com.common.core.utils.SharedPreferencesUtils;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.common.utils.Utils;
import com.solraro.mifengtech.mmyueche.driver.http.callback.ResponseCallback;
import com.solraro.mifengtech.mmyueche.driver.http.callback.SimpleCallback;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.http.task.DriverServiceTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.DriverInfoSelectParam;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.DriverLoginParam;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.DriverRegisterAddParam;
import com.solraro.mifengtech.mmyueche.driver.model.response.DriverInfoSelectResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.DriverLoginResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.DriverRegisterAddResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.GetWithdrwaBankResult;
import com.solraro.mifengtech.mmyueche.driver.umeng.helper.PushHelper;

import java.util.List;

/**
 * 用户管理器
 */
public class UserManager {

    /**
     * 登录类型
     */
    public static final String LOGIN_TYPE = "login_type";

    private static final String NAME_USER = "name_user";
    private static final String KEY_DRIVER_ID = "key_driver_id";
    /**
     * 缓存在本地的key(密码)
     */
    private static final String KEY_PASSWORD = "key_password";

    private static final String KEY_PHONE = "key_phone";
    private static final String KEY_DRIVER_SN = "key_driver_sn";
    /**
     * 缓存司机信息
     */
    private static final String KEY_USER = "key_user";
    /**
     * 缓存所选导航App的包名
     */
    private static final String KEY_NAVIGATION_SELECT = "key_navigation_select";
    /**
     * 缓存在本地的key(司机登录信息)
     */
    private static final String KEY_INTERCITY_USER = "key_intercity_user";
    /**
     * 缓存在本地的key(公交车司机登录信息)
     */
    private static final String KEY_BUS_USER = "key_bus_user";
    /**
     * 银行列表
     */
    private static final String KEY_BANK = "key_bank";
    /**
     * Context used to open the preferences file and to collect device details for auto-login.
     */
    private Context mContext;
    /**
     * In-memory copy of the driver details; it is filled by setDriverInfoSelectResult or lazily
     * from KEY_USER, and nulled by loginOut.
     */
    private DriverInfoSelectResult mDriverInfoSelectResult;

    public DriverInfoSelectResult getDriverInfoForm() {
        return mDriverInfoForm;
    }

    public void setDriverInfoForm(DriverInfoSelectResult driverInfoForm) {
        mDriverInfoForm = driverInfoForm;
    }

    /**
     * Separate from mDriverInfoSelectResult: it is held only in memory through its getter and
     * setter, is never written to preferences and is not cleared by loginOut.
     */
    private DriverInfoSelectResult mDriverInfoForm;
    private SharedPreferencesUtils mSharedPreferencesUtils;

    /**
     * The preferences file is opened in the constructor, so every getter and setter works right
     * after construction.
     */
    public UserManager(Context context) {
        this.mContext = context;
        init();
    }

    private void init() {
        mSharedPreferencesUtils = SharedPreferencesUtils.get(mContext, NAME_USER);
    }

    public void setDriverId(String driverId) {
        mSharedPreferencesUtils.putString(KEY_DRIVER_ID, driverId);
    }

    public String getDriverId() {
        return mSharedPreferencesUtils.getString(KEY_DRIVER_ID, "");
    }

    public void setPassword(String password) {
        mSharedPreferencesUtils.putString(KEY_PASSWORD, password);
    }

    public String getPassword() {
        return mSharedPreferencesUtils.getString(KEY_PASSWORD, "");
    }

    /*是否可以触发自动登录*/
    public boolean isAutoLogin() {
        // Auto-login needs both cached driver details and a password under KEY_PASSWORD; the
        // intercity or bus user's password is not considered here.
        return getDriverInfoSelectResult() != null && !TextUtils.isEmpty(getPassword());
    }

    public String getPhone() {
        return mSharedPreferencesUtils.getString(KEY_PHONE, "");
    }

    public void setPhone(String phone) {
        mSharedPreferencesUtils.putString(KEY_PHONE, phone);
    }

    public void setSn(String sn) {
        mSharedPreferencesUtils.putString(KEY_DRIVER_SN, sn);
    }

    public String getSn() {

        return mSharedPreferencesUtils.getString(KEY_DRIVER_SN, "");
    }

    public void setNavigationSelect(String packageName) {
        mSharedPreferencesUtils.putString(KEY_NAVIGATION_SELECT, packageName);
    }

    /**
     * 根据登录类型判断是否已登录
     */
    public boolean isLogin() {
        // An unknown type such as 0 or 6 falls through every branch and counts as logged out.
        if (getLoginType() == 1) {//非支线司机
            String loginid = getDriverId();
            CmLog.e("日志", loginid);
            return !TextUtils.isEmpty(loginid);//司机编号
        } else if (getLoginType() == 2)//支线司机
        {
            // getInterCityUser never hands back null, so .id can be read without a check; an empty
            // stored user gives an empty id and therefore false.
            return !TextUtils.isEmpty(getInterCityUser().id);
        } else if (getLoginType() == 3)//公交车司机
        {
            // Same rule as type 2, using the bus user stored under KEY_BUS_USER.
            return !TextUtils.isEmpty(getBusUser().id);
        } else if (getLoginType() == 4)//定制班车
        {
            // Types 4 and 5 check the plain driver id, while loginAsAuto takes their credentials
            // from the intercity user.
            return !TextUtils.isEmpty(getDriverId());
        } else if (getLoginType() == 5) // 包车
        {
            return !TextUtils.isEmpty(getDriverId());
        }

        return false;
    }

    /**
     * 退出登录
     */
    public void loginOut() {
        //删除别名
        new PushHelper().unBindPushAlias();

        // The phone is read before clear() and written back afterwards, so it is the only value
        // kept. Login type, password, cached users and the navigation choice are all wiped, and
        // getLoginType returns its default 2 afterwards.
        String phone = getPhone();
        mSharedPreferencesUtils.clear();
        mDriverInfoSelectResult = null;
        setPhone(phone);
    }

    public void setDriverInfoSelectResult(DriverInfoSelectResult driverInfoSelectResult) {
        // A null result is ignored, which leaves the earlier cache in place rather than clearing
        // it.
        if (driverInfoSelectResult == null) {
            return;
        }
        // driver_sn is saved as well because driverInfoSelect sends it on the next refresh.
        setSn(driverInfoSelectResult.driver_sn);
        this.mDriverInfoSelectResult = driverInfoSelectResult;
        mSharedPreferencesUtils.putString(KEY_USER, JsonUtils.objectToStr(this.mDriverInfoSelectResult));
    }

    public DriverInfoSelectResult getDriverInfoSelectResult() {
        if (mDriverInfoSelectResult != null) {
            return mDriverInfoSelectResult;
        }
        // On a memory miss, the JSON under KEY_USER is parsed once and kept in the field, so later
        // calls skip parsing; an empty string gives null.
        String json = mSharedPreferencesUtils.getString(KEY_USER, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        mDriverInfoSelectResult = JsonUtils.jsonToObject(json, DriverInfoSelectResult.class);

        return mDriverInfoSelectResult;
    }

    public String getNavigationSelect() {
        // With no stored choice, the default package is com.autonavi.minimap, which
        // getNavigationSelectStr shows as 高德地图.
        return mSharedPreferencesUtils.getString(KEY_NAVIGATION_SELECT, "com.autonavi.minimap");
    }

    public String getNavigationSelectStr() {
        String select = getNavigationSelect();
        if ("com.baidu.BaiduMap".equals(select)) {
            return "百度地图";
        } else if ("com.autonavi.minimap".equals(select)) {
            return "高德地图";
        } else if ("com.tencent.map".equals(select)) {
            return "腾讯地图";
        }
        // Any package other than the three listed maps to an empty label.
        return "";
    }

    /*设置登录接口的类型*/
    public void setLoginType(int loginType) {
        mSharedPreferencesUtils.putInt(LOGIN_TYPE, loginType);
    }

    /*获取登录接口的类型*/
    public int getLoginType() {
        // The default 2 applies when nothing was ever stored and after loginOut has cleared the
        // file.
        return mSharedPreferencesUtils.getInt(LOGIN_TYPE, 2);
    }

    //支线司机  区间司机
    public void setInterCityUser(DriverLoginResult user) {
        // Null stores an empty string, which getInterCityUser turns into an empty
        // DriverLoginResult; a non-null user also overwrites KEY_PHONE with its own phone.
        if (user == null) {
            mSharedPreferencesUtils.putString(KEY_INTERCITY_USER, "");
            return;
        } else {
            setPhone(user.phone);
            mSharedPreferencesUtils.putString(KEY_INTERCITY_USER, JsonUtils.objectToStr(user));
        }
    }

    public DriverLoginResult getInterCityUser() {
        String json = mSharedPreferencesUtils.getString(KEY_INTERCITY_USER, "");
        // The JSON is parsed up to twice; when parsing yields null, a new empty DriverLoginResult
        // is returned, so callers get an object rather than null when nothing usable is stored.
        if (JsonUtils.jsonToObject(json, DriverLoginResult.class) == null) {
            return new DriverLoginResult();
        } else {
            return JsonUtils.jsonToObject(json, DriverLoginResult.class);
        }
    }

    public void setBusUser(DriverLoginResult user) {
        if (user == null) {
            // Same storage rules as setInterCityUser, under KEY_BUS_USER; a non-null user likewise
            // overwrites KEY_PHONE.
            mSharedPreferencesUtils.putString(KEY_BUS_USER, "");
            return;
        } else {
            setPhone(user.phone);
            mSharedPreferencesUtils.putString(KEY_BUS_USER, JsonUtils.objectToStr(user));
        }
    }

    public DriverLoginResult getBusUser() {
        String json = mSharedPreferencesUtils.getString(KEY_BUS_USER, "");
        if (JsonUtils.jsonToObject(json, DriverLoginResult.class) == null) {
            return new DriverLoginResult();
        } else {
            return JsonUtils.jsonToObject(json, DriverLoginResult.class);
        }
    }

    public void loadDriverInfo() {
        // Without a stored driver id, no request is made and the cached details stay as they are.
        if (TextUtils.isEmpty(getDriverId())) {
            return;
        }
        httpDriver_info_select();
    }

    public void setBankList(List<GetWithdrwaBankResult> list) {
        mSharedPreferencesUtils.putString(KEY_BANK, JsonUtils.objectToStr(list));
    }

    public List<GetWithdrwaBankResult> getBankList() {
        String json = mSharedPreferencesUtils.getString(KEY_BANK, "");
        // Returns null, not an empty list, when no bank list was stored.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return JsonUtils.jsonToList(json, GetWithdrwaBankResult.class);
    }

    private void httpDriver_info_select() {
        driverInfoSelect(this, new SimpleCallback<BaseResponse<DriverInfoSelectResult>>() {

            @Override
            public void onSuccess(BaseResponse<DriverInfoSelectResult> response, int requestCode) {
                // Only a non-null result replaces the cache; this callback handles nothing but
                // onSuccess.
                if (response != null && response.getResult() != null) {
                    DriverInfoSelectResult result = response.getResult();
                    setDriverInfoSelectResult(result);
                }
            }
        });
    }

    /**
     * 自动登录
     */
    public void loginAsAuto(ResponseCallback<BaseResponse<DriverLoginResult>> callback) {
        String username = null;
        String password = null;

        // Stored credentials are chosen by login type: type 1 uses KEY_PHONE and KEY_PASSWORD,
        // type 3 the bus user, and types 2, 4 and 5 the intercity user; an unknown type leaves
        // username null.
        if (getLoginType() == 1) {
            username = getPhone();
            password = getPassword();
        } else if (getLoginType() == 2) {
            username = getInterCityUser().phone;
            password = getInterCityUser().password;
        } else if (getLoginType() == 3) {
            username = getBusUser().phone;
            password = getBusUser().password;
        } else if (getLoginType() == 4) {
            username = getInterCityUser().phone;
            password = getInterCityUser().password;
        } else if (getLoginType() == 5) {
            username = getInterCityUser().phone;
            password = getInterCityUser().password;
        }
        // With no username, the caller gets onError with code -2 and request code -1, and no
        // request is sent; an empty password is not checked.
        if (TextUtils.isEmpty(username)) {
            if (callback != null) {
                callback.onError(new ResponseException(-2, "没有登录信息"), -1);
            }
            return;
        }
        DriverLoginParam driverLoginParam = new DriverLoginParam();
        // login_type in the request body is always 2; the stored login type is passed to
        // driver_login as a separate argument instead.
        driverLoginParam.login_type = 2;
        driverLoginParam.phone = username;
        driverLoginParam.password = password;
        driverLoginParam.imei = DeviceInfo.getIMEI(mContext);
        driverLoginParam.imsi = DeviceInfo.getIMSI(mContext);
        driverLoginParam.mac = DeviceInfo.getLocalMacAddressFromIp(mContext);
        driverLoginParam.app_version = Utils.getVersionName(mContext);
        driverLoginParam.mobile_phone_model = DeviceInfo.getMobilePhoneModel();
        // The location fields are filled only when both the location pool and its last fix exist;
        // otherwise they keep DriverLoginParam's defaults.
        if (MmApplication.getInstance().getLocationPoolManager() != null &&
                MmApplication.getInstance().getLocationPoolManager().getLastLocation() != null) {
            driverLoginParam.latitude = MmApplication.getInstance().getLocationPoolManager().getLastLocation().getLatitude();
            driverLoginParam.longitude = MmApplication.getInstance().getLocationPoolManager().getLastLocation().getLongitude();
            driverLoginParam.area_code = MmApplication.getInstance().getLocationPoolManager().getLastLocation().getAdCode();
        }
        new DriverServiceTask(this).driver_login(driverLoginParam, -1, callback, getLoginType());
    }

    /**
     * 获取司机信息
     *
     * @param caller
     * @param callback
     */
    public void driverInfoSelect(final Object caller, final ResponseCallback<BaseResponse<DriverInfoSelectResult>> callback) {
        DriverInfoSelectParam driverInfoSelectParam = new DriverInfoSelectParam();
        // driver_sn is read through the application's UserManager rather than through this
        // instance.
        driverInfoSelectParam.driver_sn = MmApplication.getInstance().getUserManager().getSn();
        new DriverServiceTask(caller).driver_info_select(driverInfoSelectParam, -1, callback);
    }

    /**
     * 注册
     *
     * @param caller
     * @param param
     * @param callback
     */
    public void driverRegisterAdd(final Object caller, final DriverRegisterAddParam param, final ResponseCallback<BaseResponse<DriverRegisterAddResult>> callback) {
        // Unlike the login and info calls, registration passes no request code.
        new DriverServiceTask(caller).driver_register_add(param, callback);
    }

}
