/*
 * Runs the settings screen: initLoad fills the version and navigation-app labels, starts an
 * asynchronous fetch of protocol links into mUserInfoResult, and for login type 1 wires a
 * floating-window toggle whose state is changed by code rather than by the button itself. The
 * toggle's state is kept in GlobalData and reconciled with the system overlay permission in
 * onResume and when the permission screen returns with request code 2. OnClick routes row taps to
 * other screens, the navigation picker or logout; for login type 1, logout first sends a
 * vehicle-return request and logs out from its finish callback.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.setting;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.core.manager.AppManager;
import com.common.core.utils.DeviceInfo;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.common.utils.GlobalData;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.http.task.CommonServiceTask;
import com.solraro.mifengtech.mmyueche.driver.http.task.MainFlowServiceTask;
import com.solraro.mifengtech.mmyueche.driver.map.model.Location;
import com.solraro.mifengtech.mmyueche.driver.map.utils.DriverSyncUtils;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.WheelSingleBean;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.DriverDispatchVehicleParam;
import com.solraro.mifengtech.mmyueche.driver.model.response.UserInfoResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.FloatingOpenConfirmDialog;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.NavigationChooseDialog;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.WheelViewSingleDialog;
import com.solraro.mifengtech.mmyueche.driver.ui.login.LoginOrRegisterWebViewActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.register.AccountSecurityActivity;

import java.util.ArrayList;
import java.util.List;

public class SetttingActivity extends DefaultActivity {

    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.tv_map_select)
    TextView tv_map_select;
    @BindView(R.id.ll_version)
    LinearLayout ll_version;
    @BindView(R.id.v_version)
    View v_version;
    @BindView(R.id.tb_floating)
    ToggleButton tb_floating;
    @BindView(R.id.v_line_floating)
    View v_line_floating;
    @BindView(R.id.ll_floating_layout)
    LinearLayout ll_floating_layout;


    /**
     * Raw screen X and Y recorded on ACTION_DOWN; only lastX is compared on release to decide
     * whether the touch was a tap.
     */
    private float lastX, lastY;
    private NavigationChooseDialog mNavigationSelectDialog;
    /**
     * Null until getPrivacyProtocol's request succeeds; the agreement and privacy rows check it,
     * so taps before then do nothing.
     */
    private UserInfoResult mUserInfoResult;

    @Override
    public void initLoad() {
        showNavTitleDefault("设置");
        tv_version.setText(DeviceInfo.getVersion(this));
        tv_map_select.setText(getUserManager().getNavigationSelectStr());
        getMmApplication().getAdvertisementManager().getHtmlToLocal(7);

        // Fired asynchronously; initLoad continues without waiting, so mUserInfoResult may still
        // be null when the screen first shows.
        getPrivacyProtocol();

        ll_version.setVisibility(View.VISIBLE);
        v_version.setVisibility(View.VISIBLE);

        // Only login type 1 gets the floating-window row; for other types the divider and toggle
        // are hidden and no touch listener is set.
        if(getUserManager().getLoginType() == 1){
            v_line_floating.setVisibility(View.VISIBLE);
            ll_floating_layout.setVisibility(View.VISIBLE);
            // The listener returns true for down, move, up and cancel, consuming those touches so
            // the ToggleButton's own click handling never flips it; the checked state changes only
            // through the setChecked calls below.
            tb_floating.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    int action = event.getAction();
                    //获取触屏的坐标
                    switch (action) {
                        case MotionEvent.ACTION_DOWN:
                            lastX = event.getRawX();
                            lastY = event.getRawY();
                            return true;
                        case MotionEvent.ACTION_MOVE:
                            return true;
                        case MotionEvent.ACTION_UP:
                            // A release at exactly the press X counts as a tap; any horizontal
                            // drift, even a fraction of a pixel, makes the touch do nothing. Y is
                            // not compared.
                            if (lastX==event.getRawX()) {
                                // Without overlay permission the toggle is left unchanged and a
                                // confirm dialog offers the system permission screen, whose result
                                // comes back to onActivityResult.
                                if (!Settings.canDrawOverlays(getApplicationContext())) {
                                    FloatingOpenConfirmDialog mFloatingOpenConfirmDialog= new FloatingOpenConfirmDialog(getActivity());
                                    mFloatingOpenConfirmDialog.setAction(new FloatingOpenConfirmDialog.FloatingOpenConfirmDialogAction() {
                                        @Override
                                        public void btnConfirm() {
                                            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                                    Uri.parse("package:" + getPackageName()));
                                            // Request code 2 must match the check in
                                            // onActivityResult.
                                            startActivityForResult(intent, 2);
                                        }
                                    });
                                    mFloatingOpenConfirmDialog.show();
                                }else {
                                    // Turning off saves false and broadcasts the hide action;
                                    // turning on only saves true and sends nothing.
                                    if(tb_floating.isChecked()){
                                        tb_floating.setChecked(false);
                                        GlobalData.getInstance().saveFloatingAuthority(false);
                                        Intent intent = new Intent("BROADCASTRECEIVER_KC_FLOATINGSERVICE_HIDDEN");
                                        sendBroadcast(intent);
                                    }else {
                                        tb_floating.setChecked(true);
                                        GlobalData.getInstance().saveFloatingAuthority(true);
                                    }
                                }
                            }
                            return true;
                        case MotionEvent.ACTION_CANCEL:
                            return true;
                    }
                    return false;
                }});
        }else{
            v_line_floating.setVisibility(View.GONE);
            tb_floating.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is ignored; the permission itself is re-checked, and only if it is now
        // granted is the toggle turned on and true saved.
        if (requestCode == 2) {
            if (Settings.canDrawOverlays(getApplicationContext())) {
                tb_floating.setChecked(true);
                GlobalData.getInstance().saveFloatingAuthority(true);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The checked state follows the saved flag only while the overlay permission is held; if
        // it is not held the toggle is cleared and the hide broadcast sent, while the saved flag
        // is left as it was.
        if(Settings.canDrawOverlays(getApplicationContext())){
            if(GlobalData.getInstance().getFloatingAuthority()){
                tb_floating.setChecked(true);
            }else{
                tb_floating.setChecked(false);
            }
        }else{
            tb_floating.setChecked(false);
            Intent intent2 = new Intent("BROADCASTRECEIVER_KC_FLOATINGSERVICE_HIDDEN");
            sendBroadcast(intent2);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    /**
     * ll_version is listed here but has no case in the switch, so its taps reach this method and
     * do nothing.
     */
    @OnClick({R.id.btn_login_out, R.id.ll_version, R.id.ll_remmenber_route, R.id.ll_about, R.id.ll_agreement_rule, R.id.ll_tfxing_privacy_protocol,
            R.id.ll_account, R.id.ll_message_list, R.id.ll_sdk_list})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login_out:    //退出登录
                // Type 1 returns the vehicle first; loginOut then runs from that request's finish
                // callback, not here.
                if(getUserManager().getLoginType() == 1){
                    httpDriver_allback_vehicle();
                }else{
                    loginOut();
                }

                break;
            case R.id.ll_remmenber_route:  //记住路线
                showNavigationSelectDialog();
                break;
            case R.id.ll_about:
                toActivityWithAnim(AboutActivity.class);
                break;
            case R.id.ll_agreement_rule://司机服务协议
                // Both protocol rows need the fetched result and its link; until they arrive the
                // tap is ignored silently.
                if (mUserInfoResult != null && mUserInfoResult.tfxing_driver_service_protocol != null) {
                    toWebActivityWithAnim("云途司机服务协议", mUserInfoResult.tfxing_driver_service_protocol);
                }
                break;
            case R.id.ll_account:
                toActivityWithAnim(AccountSecurityActivity.class);
                break;
            case R.id.ll_tfxing_privacy_protocol://隐私协议
                if (mUserInfoResult != null && mUserInfoResult.tfxing_driver_privacy_protocol != null) {
                    toWebActivityWithAnim("隐私协议", mUserInfoResult.tfxing_driver_privacy_protocol);
                }
                break;
            case R.id.ll_message_list://个人清单
                toWebActivityWithAnim("已收集个人信息清单", "https://wx.rides.example/rules/picl/android-driver.html");
                break;
            case R.id.ll_sdk_list://第三方个人清单
                toWebActivityWithAnim("第三方共享个人信息清单", "https://wx.rides.example/rules/picl/android-sdk-driver.html");
                break;
        }
    }

    /**
     * Stops the navigation service first, then clears the user session, asks AppManager to finish
     * all activities and opens the login screen.
     */
    private void loginOut(){
        MmApplication.getInstance().getLocationManager().stopNavigationService();
        // The login type is read before getUserManager().loginOut() and written back after it, so
        // the value held before logout is the one left set afterwards.
        int loginType = getUserManager().getLoginType();

        getUserManager().loginOut();
        getUserManager().setLoginType(loginType);
        AppManager.getAppManager().finishAllActivity();
        toActivity(LoginOrRegisterWebViewActivity.class);
    }

    private WheelViewSingleDialog wheelViewSingleDialog;
    private List<WheelSingleBean> navResults = new ArrayList<>();

    private void showNavigationSelectDialog() {
        // The list is cleared and rebuilt on every call, so repeated openings don't pile up copies
        // of the two entries.
        navResults.clear();
        WheelSingleBean mWheelSingleBean = new WheelSingleBean();
        mWheelSingleBean.setName("高德地图");
        mWheelSingleBean.setObj("com.autonavi.minimap");
        navResults.add(mWheelSingleBean);

        mWheelSingleBean = new WheelSingleBean();
        mWheelSingleBean.setName("百度地图");
        mWheelSingleBean.setObj("com.baidu.BaiduMap");
        navResults.add(mWheelSingleBean);

        if (wheelViewSingleDialog==null) {
            wheelViewSingleDialog = new WheelViewSingleDialog(this);
            // The listener is attached only when the dialog is first built and the dialog is
            // reused after that; it saves the chosen entry's package-name object via toString()
            // and refreshes the label from the user manager's display string.
            wheelViewSingleDialog.setmOnWheelViewSelectListener(new WheelViewSingleDialog.OnWheelViewSelectListener() {
                @Override
                public void onWheelViewSelect(WheelSingleBean mWheelSingleBean) {
                    getUserManager().setNavigationSelect(mWheelSingleBean.getObj().toString());
                    tv_map_select.setText(getUserManager().getNavigationSelectStr());
                }
            });
        }
        wheelViewSingleDialog.addListData(navResults);
        wheelViewSingleDialog.show();
    }

    /**
     * 获取html网页协议数据
     */
    private void getPrivacyProtocol() {
        CommonServiceTask mCommonServiceTask = new CommonServiceTask(getClass().getSimpleName());
        // Only success is handled; on failure mUserInfoResult stays as it was, and a success whose
        // result is null leaves it null, which the click checks allow for.
        mCommonServiceTask.getCommonPage(null, 1, new SimpleDefaultCallBack<BaseResponse<UserInfoResult>>() {
            @Override
            public void onSuccessBack(BaseResponse<UserInfoResult> response, int flag) {
                mUserInfoResult = response.getResult();
            }
        });
    }


    private void httpDriver_allback_vehicle() {
        DriverDispatchVehicleParam param = new DriverDispatchVehicleParam();
        param.driver_sn = MmApplication.getInstance().getUserManager().getSn();
        Location location = getLastLocation();
        // With no last location, latitude and longitude are left unset in the request.
        if(location != null){
            param.latitude = String.valueOf(location.getLatitude());
            param.longitude = String.valueOf(location.getLongitude());
        }
        MainFlowServiceTask mMainFlowServiceTask = new MainFlowServiceTask(this);
        String sn = MmApplication.getInstance().getUserManager().getSn();
        // onSuccess only resets the driver status to 0, onError does nothing, and loginOut sits in
        // onFinish rather than onSuccess, so logging out is not tied to the request succeeding.
        mMainFlowServiceTask.driver_allback_vehicle(param, new ProgressResponseCallback<BaseResponse>() {
            @Override
            public void onStart(int flag) {
                super.onStart(flag);
            }

            @Override
            public void onSuccess(BaseResponse response, int flag) {
                DriverSyncUtils.getInstance().setDriverStatus(0);
            }

            @Override
            public void onError(ResponseException e, int flag) {

            }

            @Override
            public void onFinish(int flag) {
                super.onFinish(flag);
                loginOut();
            }
        });
    }

}
