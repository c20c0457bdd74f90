/*
 * Runs a chartered-trip map screen that guides a driver with in-app turn-by-turn navigation and
 * moves the task through its stages. onCreate binds the views, wires the listeners and asks for
 * location permission; once it is granted the location manager delivers fixes, and the first fix
 * with non-zero coordinates centres the camera and loads the task. The task's status sets the
 * labels, the slide text and the point to route to, and resetCalculateDriveRoute plans a route
 * from the last fix and hands it to startNav. Sliding the lock posts a trip operation, after which
 * the task is reloaded or the screen closes. The location fields, currentTaskResult and
 * currentPassPoint are shared by all of these callbacks, and the navigator observer keeps the
 * distance and time panel current.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.bc;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.core.utils.CmLog;
import com.common.core.utils.PermissionUtils;
import com.common.core.utils.ToastUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.common.callback.OnOperationClickListener;
import com.solraro.mifengtech.mmyueche.driver.common.utils.GlobalData;
import com.solraro.mifengtech.mmyueche.driver.common.utils.PermissionsUtil;
import com.solraro.mifengtech.mmyueche.driver.common.utils.Utils;
import com.solraro.mifengtech.mmyueche.driver.http.callback.ResponseCallback;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.http.task.BcTask;
import com.solraro.mifengtech.mmyueche.driver.manager.LocationManager;
import com.solraro.mifengtech.mmyueche.driver.map.model.Location;
import com.solraro.mifengtech.mmyueche.driver.map.utils.MapUtils;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.WheelSingleBean;
import com.solraro.mifengtech.mmyueche.driver.model.bc.BcTaskListResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.NavBaseActivity2;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.BcPassPointListWheelViewSingleDialog;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.DialogPermissionPromptConfirm;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.NavigationChooseDialog;
import com.solraro.mifengtech.mmyueche.driver.ui.register.SlideLockView;
import com.tencent.navix.api.model.NavDriveDataInfo;
import com.tencent.navix.api.model.NavDriveRoute;
import com.tencent.navix.api.model.NavDriveRouteData;
import com.tencent.navix.api.model.NavDriveRoutePlan;
import com.tencent.navix.api.model.NavMode;
import com.tencent.navix.api.model.NavRouteReqParam;
import com.tencent.navix.api.model.NavSearchPoint;
import com.tencent.navix.api.observer.SimpleNavigatorDriveObserver;
import com.tencent.navix.api.plan.DriveRoutePlanRequestCallback;
import com.tencent.navix.api.plan.RoutePlanRequester;
import com.tencent.navix.api.tts.NavigatorTTSPlayer;
import com.tencent.navix.tts.api.TTSPlayer;
import com.tencent.navix.ui.api.NavigatorLayerViewDriveApi;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 网约车(包车)地图
 */
public class BcMapActivity extends NavBaseActivity2 implements LocationManager.LocationListener {
    @BindView(R.id.iv_fullView)
    ImageView iv_fullView;
    @BindView(R.id.iv_callphone)
    ImageView iv_callphone;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_menus)
    ImageView iv_menus;

    @BindView(R.id.tv_distance_time)
    TextView tv_distance_time;
    @BindView(R.id.tv_site_type)
    TextView tv_site_type;
    @BindView(R.id.tv_site_address)
    TextView tv_site_address;

    @BindView(R.id.tv_pass_point)
    TextView tv_pass_point;
    @BindView(R.id.ll_bottom_content)
    LinearLayout ll_bottom_content;

    /**
     * Set only for status 4 with trip_type 2, either to the first pass point or to the one picked
     * in the wheel dialog. It is cleared on every task reload, and its id is the only pass point
     * value sent on the "开始行程" unlock.
     */
    private BcTaskListResult currentPassPoint;//当前途径点
    /**
     * Last task returned by getTaskInfo; it stays null until the first fetch succeeds, so the
     * phone button, the pass point dialog and the navigation menu do nothing before then.
     */
    private BcTaskListResult currentTaskResult;//当前任务
    @BindView(R.id.slide_rail)
    SlideLockView slide_rail;

    @BindView(R.id.lock_btn)
    ImageView lock_btn;
    @BindView(R.id.tv_slide_txt)
    TextView tv_slide_txt;

    @BindView(R.id.ll_nav_info)
    LinearLayout ll_nav_info;

    @BindView(R.id.ll_next_road_info)
    LinearLayout ll_next_road_info;
    @BindView(R.id.iv_NextIntersectionBitmap)
    ImageView iv_NextIntersectionBitmap;
    @BindView(R.id.tv_NextIntersectionRemainingDistance)
    TextView tv_NextIntersectionRemainingDistance;
    @BindView(R.id.tv_NextRoadName)
    TextView tv_NextRoadName;
    @BindView(R.id.tv_NextIntersectionRemainingDistanceUnit)
    TextView tv_NextIntersectionRemainingDistanceUnit;

    /**
     * A value of 0 means no fix has arrived yet; the camera move, the navigation menu and the
     * first-fix check all test for it. The value is also the start point of every planned route
     * and is sent as the driver's position on each trip operation.
     */
    private double longitude = 0;
    private double latitude = 0;
    private String area_code = null;
    /**
     * Address of the last fix, passed to the external navigation app as the start address.
     */
    private String address = null;
    private String driver_task_sn = null;
    /**
     * Lets only the first non-zero fix move the camera and load the task; later fixes just refresh
     * the coordinates.
     */
    public boolean isFirstLocationSuccess = false;
    /**
     * Created on first use in showNavigationSelectDialog and reused after that.
     */
    private NavigationChooseDialog mNavigationSelectDialog;//导航选择Dialog

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullscreen();
        driver_task_sn = getIntent().getStringExtra("driver_task_sn");
        // Must come before initMap, which calls setOnClickListener on the views bound here.
        ButterKnife.bind(getActivity());
        initMap();
        LocationPermission();

        // navigatorDrive and layerViewDrive come from the base class; both registrations are
        // undone in onDestroy.
        navigatorDrive.registerObserver(simpleNavigatorDriveObserver);
        layerViewDrive.addViewCallback(navigatorLayerViewDriveApiViewCallback);
    }

    /**
     * initMap later replaces the click listeners of iv_callphone and iv_menus with its own, so in
     * practice only the back and pass point cases reach this switch.
     */
    @OnClick({R.id.iv_callphone,R.id.iv_back,R.id.iv_menus,R.id.tv_pass_point})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.tv_pass_point:
                // Without a loaded task that has pass points there is nothing to choose from, so
                // no dialog is shown.
                if(currentTaskResult == null || currentTaskResult.pass_point_list == null || currentTaskResult.pass_point_list.size() == 0){
                    return;
                }
                BcPassPointListWheelViewSingleDialog mWheelViewSingleDialog = new BcPassPointListWheelViewSingleDialog(getActivity());//选择途径点
                List<WheelSingleBean> mListWheelviewBeanLst = new ArrayList<>();
                // Each wheel item shows the pass point's address and carries the pass point
                // object, which the select callback reads back.
                for(BcTaskListResult mBcTaskListResult : currentTaskResult.pass_point_list){
                    WheelSingleBean mWheelSingleBean = new WheelSingleBean();
                    mWheelSingleBean.setName(mBcTaskListResult.address);
                    mWheelSingleBean.setObj(mBcTaskListResult);
                    mListWheelviewBeanLst.add(mWheelSingleBean);
                }
                String pass_point = tv_pass_point.getText().toString();
                mWheelViewSingleDialog.addListData(mListWheelviewBeanLst);
                mWheelViewSingleDialog.show();
                // Preselects the entry matching the shown address; the selection is made after
                // show() and only when the text is not empty.
                if(!TextUtils.isEmpty(pass_point)){
                    mWheelViewSingleDialog.setCurrentItem(pass_point);
                }
                mWheelViewSingleDialog.setmOnWheelViewSelectListener(new BcPassPointListWheelViewSingleDialog.OnWheelViewSelectListener() {
                    @Override
                    public void onWheelViewSelect(WheelSingleBean bean) {
                        // Items without an attached object are ignored, so the shown pass point
                        // and the current route stay unchanged.
                        if(bean.getObj() == null){
                            return;
                        }
                        BcTaskListResult passPoint = (BcTaskListResult)bean.getObj();
                        currentPassPoint = passPoint;
                        tv_pass_point.setText(bean.getName());
                        // Re-plans from the last fix to the chosen point, stopping the running
                        // navigation first.
                        resetCalculateDriveRoute(currentPassPoint.lon_lat);
                    }

                });
                break;


        }
    }


    private void initMap() {
        iv_fullView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the whole route, and 5000 ms later switches back to the 3D heading-up
                // mode. Each tap posts its own delayed reset.
                layerRootDrive.setNavMode(NavMode.MODE_OVERVIEW);

                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        layerRootDrive.setNavMode(NavMode.MODE_3D_TOWARDS_UP);
                    }
                },5000);

            }
        });
        iv_callphone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in; nothing is dialled
                // until the driver confirms there.
                if(currentTaskResult != null && currentTaskResult.contacts_phone != null) {
                    String phone = currentTaskResult.contacts_phone;
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    startActivity(intent);
                }

            }
        });

        iv_menus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNavigationSelectDialog();
            }
        });

        slide_rail.setCallback(new SlideLockView.Callback() {
            @Override
            public void onUnlock() {
                // Position in "longitude,latitude" order, for example "120.5,30.2"; it is 0,0 when
                // no fix has arrived yet.
                String loc_lon_lat = longitude+","+latitude;
                // The branch is chosen by the label that getTaskInfo put on the slider. Every
                // branch sends op_type 2, and only "开始行程" sends the pass point id and needs a
                // loaded task. The slider is reset only by the request's onFinish, so a label with
                // no match, or "开始行程" with no task, leaves it unlocked.
                String txt = tv_slide_txt.getText().toString();
                if("已接到乘客".equals(txt)){
                    driverTravelOpt(driver_task_sn, 2,null,loc_lon_lat);
                } else if("到达途径点".equals(txt)){
                    driverTravelOpt(driver_task_sn, 2,null,loc_lon_lat);
                } else if("开始行程".equals(txt)){
                    if(currentTaskResult == null){
                        return;
                    }
                    driverTravelOpt(driver_task_sn, 2, currentPassPoint == null ? null : currentPassPoint.id, loc_lon_lat);
                } else if("结束行程".equals(txt)){
                    driverTravelOpt(driver_task_sn, 2,null,loc_lon_lat);
                } else if("到达目的地".equals(txt)){
                    driverTravelOpt(driver_task_sn, 2,null,loc_lon_lat);
                }
            }
        });


        // Shows the driver's own position marker before any route exists.
        if (layerRootDrive != null) {
            layerRootDrive.getMapApi().setMyLocationEnable(true);
        }
    }

    /**
     * 权限
     */
    public void LocationPermission() {
        // A location permission refused earlier closes the screen at once without asking again.
        if (PermissionsUtil.hasRefused(new String [] {"android.permission.ACCESS_FINE_LOCATION"})) {
            ToastUtils.show(this,getResources().getString(R.string.permissions_location_tips));
            finishActivity();
        } else if (!PermissionsUtil.hasOpen("android.permission.ACCESS_FINE_LOCATION")) {
            //没有授权时执行的方法
            DialogPermissionPromptConfirm mDialog = new DialogPermissionPromptConfirm(this);
            // Explains the permission in the app's own dialog before the system prompt appears.
            // Declining records a refusal, which sends later visits through the branch above.
            mDialog.setContent("\"天府行\"请求获取\"位置\"权限，是否同意？用于获取当前位置信息。",
                    "不同意","同意");
            mDialog.setDialogConfirmCallback(new DialogPermissionPromptConfirm.DialogConfirmCallback(){

                @Override
                public void cancel() {
                    GlobalData.getInstance().saveRefusedNum("android.permission.ACCESS_FINE_LOCATION");
                    ToastUtils.show(BcMapActivity.this,getResources().getString(R.string.permissions_location_tips));
                    finishActivity();
                }

                @Override
                public void confirm() {
                    PermissionUtils.requestPermissions(
                            BcMapActivity.this,
                            new String [] {"android.permission.ACCESS_FINE_LOCATION"}, 1,
                            new PermissionUtils.PermissionsCallback() {
                                @Override
                                public void onRequestPermissionsResult(int requestCode,
                                                                       String[] permissions,
                                                                       int[] grantResults) {
                                    // A grantResults value of 0 is
                                    // PackageManager.PERMISSION_GRANTED. On a grant, location
                                    // updates start; an empty result or a denial records the
                                    // refusal and closes the screen.
                                    if(permissions != null && permissions.length > 0 && grantResults[0] == 0){
                                        startForegroundService(); //开启服务
                                    } else {
                                        ToastUtils.show(BcMapActivity.this,getResources().getString(R.string.permissions_location_tips));
                                        GlobalData.getInstance().saveRefusedNum("android.permission.ACCESS_FINE_LOCATION");
                                        finishActivity();
                                    }
                                }
                            });
                }
            });
            mDialog.show();

        } else{
            //已经授权时执行的方法
            startForegroundService(); //开启服务
        }
    }

    private void moveCameraCurrentLocation() {
        if (layerRootDrive != null && longitude != 0 && latitude != 0) {
            // Centres on the last fix at zoom 16 with the other two camera values at 0. It is
            // skipped until a non-zero fix exists.
            CameraUpdate update = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(latitude, longitude), 16, 0, 0));
            layerRootDrive.getMapApi().moveCamera(update);
        }
    }



    @Override
    protected void onPause() {
        super.onPause();
        // Stops fixes from reaching this screen while it is paused; onResume adds the listener
        // back.
        MmApplication.getInstance().getLocationManager().removeLocationListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the service start and the listener
        // registration happen on the first resume as well as through the permission flow.
        MmApplication.getInstance().getLocationManager().startNavigationService();
        //添加监听器
        MmApplication.getInstance().getLocationManager().addLocationListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (navigatorDrive != null) {
            navigatorDrive.unregisterObserver(simpleNavigatorDriveObserver);
        }
        if (layerViewDrive != null) {
            layerViewDrive.removeViewCallback(navigatorLayerViewDriveApiViewCallback);
        }
        // Clears the map, stops the navigation and detaches the layers before the speech player
        // and the location listener are released.
        layerRootDrive.getMapApi().clearAllOverlays();
        navigatorDrive.stopNavigation();
        layerRootDrive.removeViewLayer(layerViewDrive);
        navigatorDrive.unbindView(layerRootDrive);

        stopCurrentTTS();
        MmApplication.getInstance().getLocationManager().removeLocationListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bc_map;
    }

    private void stopCurrentNav(){
        if (navigatorDrive != null && navigatorDrive.isNavigating()) {
            // Hides the my-location marker while stopping; startNav turns it back on when a new
            // route begins. Nothing happens if no navigation is running.
            layerRootDrive.getMapApi().setMyLocationEnable(false);
            navigatorDrive.stopNavigation();
        }
    }

    private void stopCurrentTTS() {
        if (navigatorDrive == null) {
            return;
        }
        NavigatorTTSPlayer NavigatorTTSPlayer = navigatorDrive.getTTSPlayer();
        // Only a TTSPlayer instance can be stopped here; any other player implementation keeps
        // speaking.
        if (NavigatorTTSPlayer instanceof TTSPlayer) {
            TTSPlayer TTSPlayer = (TTSPlayer) NavigatorTTSPlayer;
            TTSPlayer.stop();
        }
    }

    //更新导航路线
    private void resetCalculateDriveRoute(String will_goto_point) {
        // The running navigation and speech are stopped first, so a new route replaces the old one
        // instead of running beside it. An empty point only stops them.
        stopCurrentNav();
        stopCurrentTTS();
        if(!TextUtils.isEmpty(will_goto_point)) {
            String[] split = will_goto_point.split(",");

            NavSearchPoint startPoint = new NavSearchPoint(latitude, longitude);

            // lon_lat holds "longitude,latitude" while NavSearchPoint takes the latitude first.
            // For example "104.1,30.6" gives the latitude 30.6 and the longitude 104.1.
            NavSearchPoint destPoint = new NavSearchPoint(new Double(split[1]), new Double(split[0]));

            RoutePlanRequester.Builder builder = RoutePlanRequester.Companion.newBuilder(NavRouteReqParam.TravelMode.TravelModeDriving);

            final RoutePlanRequester routePlanRequester = builder.start(startPoint).end(destPoint)
                    .build();

            // A planning error is only logged and leaves the navigation stopped; on success the
            // first route of the plan is started.
            navigatorDrive.searchRoute(
                    routePlanRequester, (DriveRoutePlanRequestCallback) (navDriveRoutePlan, navError) -> {
                        if (navError != null) {
                            CmLog.e("日志", "路径规划错误" + navError.message);
                        } else {
                            if (navDriveRoutePlan != null) {
                                startNav(navDriveRoutePlan.getRouteDatas().get(0));
                            }
                        }
                    });
        }

    }

    private void getTaskInfo(String task_sn){
        // Clears the pass point and stops the navigation before the request, so the old route is
        // not kept for a task in a new state.
        currentPassPoint = null;
        stopNav();
        BcTask bcTask = new BcTask(this);
        bcTask.getTaskInfo(task_sn,MmApplication.getInstance().getUserManager().getSn(),new ResponseCallback<BaseResponse<BcTaskListResult>>(){
            @Override
            public void onSuccess(BaseResponse<BcTaskListResult> response, int requestId) {
                currentTaskResult = response.getResult();
                BcTaskListResult will_goto_point = currentTaskResult.will_goto_point;
                // For status 2 or 3 the route goes to will_goto_point. Status 2 uses the pick-up
                // labels, and status 3 picks its labels by the point's type, 2 or 3. Any other
                // type keeps the labels already shown.
                if(currentTaskResult.status == 2 || currentTaskResult.status == 3){
                    if(currentTaskResult.status == 2){
                        tv_slide_txt.setText("已接到乘客");
                        tv_site_type.setText("上车点");
                    } else if(will_goto_point != null && will_goto_point.type == 2){
                        tv_site_type.setText("途径点");
                        tv_slide_txt.setText("到达途径点");
                    } else if(will_goto_point != null && will_goto_point.type == 3){
                        tv_slide_txt.setText("到达目的地");
                        tv_site_type.setText("目的地");
                    }
                    tv_site_type.setVisibility(View.VISIBLE);
                    if(will_goto_point != null) {
                        resetCalculateDriveRoute(will_goto_point.lon_lat);
                        tv_site_address.setText(will_goto_point.address);
                    }
                    iv_callphone.setVisibility(View.VISIBLE);
                } else if(currentTaskResult.status == 4 && currentTaskResult.trip_type == 2){
                    if(currentTaskResult.pass_point_list != null && currentTaskResult.pass_point_list.size()>0) {
                        iv_callphone.setVisibility(View.GONE);
                        tv_site_type.setText("当前订单包含返程，您可选择途径点 /目的地进行导航:");
                        tv_site_address.setText("");
                        int i = 0;
                        for (BcTaskListResult bean : currentTaskResult.pass_point_list) {
                            if (i == 0) {
                                currentPassPoint = bean;
                                resetCalculateDriveRoute(currentPassPoint.lon_lat);
                                tv_pass_point.setText(bean.address);
                            }
                            i++;
                        }
                        tv_pass_point.setVisibility(View.VISIBLE);
                    }
                    tv_slide_txt.setText("开始行程");
                } else if(currentTaskResult.status == 5 && currentTaskResult.trip_type == 2){
                    iv_callphone.setVisibility(View.VISIBLE);
                    tv_site_type.setText("目的地");
                    if(will_goto_point != null) {
                        resetCalculateDriveRoute(will_goto_point.lon_lat);
                        tv_site_address.setText(will_goto_point.address);
                    } else {
                        tv_site_type.setText("");
                        tv_site_address.setText("");
                    }
                    iv_callphone.setVisibility(View.GONE);
                    tv_pass_point.setVisibility(View.GONE);
                    tv_slide_txt.setText("结束行程");
                } else {
                    // Any other status closes the screen; the line after this chain still runs.
                    finishActivity();
                }
                ll_bottom_content.setVisibility(View.VISIBLE);
            }

            @Override
            public void onStart(int requestId) {
                showProgressDialog("");
            }

            @Override
            public void onFinish(int requestId) {
                dismissProgressDialog();
                // Puts the slider back to its locked position so the next stage can be slid.
                slide_rail.setReset();
            }

            @Override
            public void onError(ResponseException error, int requestId) {
                // Shows the server's message; the current labels and route are kept.
                ToastUtils.show(getActivity(),error.getResult_msg());
            }
        });
    }


    private void stopNav(){
        stopCurrentNav();
        stopCurrentTTS();
    }


    /**
     * 开始导航
     *
     * @param route
     */
    private void startNav(NavDriveRoute route) {
        // Distances up to 500 are shown in metres. Larger ones are divided by 1000.0 and passed to
        // Utils.getDoubleOne, so 1234 is passed as 1.234 with "公里" added.
        int distance = route.getDistance();
        String distanceStr = "";
        if(distance <= 500){
            distanceStr = distance+"米";
        } else {
            String distanceKm = Utils.getDoubleOne(distance/1000.0)+"公里";
            distanceStr = distanceKm;
        }
        int time = route.getTime();
        String timeStr = "";
        // Times up to 60 are shown in minutes. Larger ones are divided by 60.0, so 90 is passed to
        // Utils.getDoubleOne as 1.5 with "小时" added.
        if(time <= 60){
            timeStr = time+"分钟";
        } else {
            String timeH = Utils.getDoubleOne(time/60.0)+"小时";
            timeStr = timeH;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MINUTE, time); // 当前时间加上预计用时(分钟)

        // Arrival is shown as HH:mm; at 14:20 with a time of 90 it shows 15:50.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        tv_distance_time.setText(distanceStr+"  "+timeStr+"  预计"+sdf.format(calendar.getTime())+"到达");
        // Turns the marker back on after stopCurrentNav hid it. onDidStartNavigation then sets the
        // map mode.
        layerRootDrive.getMapApi().setMyLocationEnable(true);
        navigatorDrive.startNavigation(route.getRouteId());
        iv_fullView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLocationChanged(Location newLocation) {
        // Every fix refreshes the coordinates and closes the progress dialog opened in
        // startForegroundService. Only the first non-zero fix centres the camera and loads the
        // task.
        if(newLocation != null) {
            longitude = newLocation.getLongitude();
            latitude = newLocation.getLatitude();
            area_code = newLocation.getAdCode();
            address = newLocation.getAddress();
            dismissProgressDialog();
            if (longitude != 0 && longitude != 0 && latitude != 0 && latitude != 0 && !isFirstLocationSuccess) {
                isFirstLocationSuccess = true;
                moveCameraCurrentLocation();
                getTaskInfo(getIntent().getStringExtra("driver_task_sn"));
            }
        }

    }

    public void startForegroundService() {
        // The progress dialog stays up until the first fix reaches onLocationChanged.
        showProgressDialog("");
        MmApplication.getInstance().getLocationManager().startNavigationService();
        //添加监听器
        MmApplication.getInstance().getLocationManager().addLocationListener(this);
    }

    /**
     * 行程操作
     * @param task_sn
     * @param op_type
     * @param pass_point_no
     * @param loc_lon_lat
     */
    private void driverTravelOpt(String task_sn,int op_type,String pass_point_no,String loc_lon_lat){
        BcTask bcTask = new BcTask(this);
        // After a successful operation the screen closes when the result is missing, when
        // trip_type 1 reaches status 4, or when trip_type 2 reaches status 6. Otherwise the task
        // is reloaded, so the labels and the route follow the new status.
        bcTask.driverTravelOpt(MmApplication.getInstance().getUserManager().getSn(),task_sn, op_type, pass_point_no,loc_lon_lat,new ResponseCallback<BaseResponse<BcTaskListResult>>(){
            @Override
            public void onSuccess(BaseResponse<BcTaskListResult> response, int requestId) {
                BcTaskListResult taskListResult = response.getResult();
                if(taskListResult != null) {
                    if (taskListResult.trip_type == 1 && taskListResult.status == 4) {
                        finishActivity();
                    } else if (taskListResult.trip_type == 2 && taskListResult.status == 6) {
                        finishActivity();
                    } else {
                        getTaskInfo(task_sn);
                    }
                } else {
                    finishActivity();
                }

            }

            @Override
            public void onStart(int requestId) {
                showProgressDialog("");
            }

            @Override
            public void onFinish(int requestId) {
                dismissProgressDialog();
                // The slider is reset here just as after a task load, so a driver can retry after
                // an error.
                slide_rail.setReset();
            }

            @Override
            public void onError(ResponseException error, int requestId) {
                ToastUtils.show(getActivity(),error.getResult_msg());
            }
        });
    }

    /**
     * Hides this screen's turn panel while the SDK shows its enlarged junction view and shows the
     * panel again once that view closes.
     */
    private NavigatorLayerViewDriveApi.ViewCallback navigatorLayerViewDriveApiViewCallback = new NavigatorLayerViewDriveApi.ViewCallback() {
        @Override
        public void onEnlargedMapUIShow(Rect iconRect) {
            ll_nav_info.setVisibility(View.GONE);
        }

        @Override
        public void onEnlargedMapUIHide() {
            ll_nav_info.setVisibility(View.VISIBLE);
        }

    };

    private SimpleNavigatorDriveObserver simpleNavigatorDriveObserver = new SimpleNavigatorDriveObserver() {
        //导航数据更新的回调，包括剩余时间、剩余距离
        @Override
        public void onNavDataInfoUpdate(NavDriveDataInfo dataInfo) {
            super.onNavDataInfoUpdate(dataInfo);
            NavDriveRouteData routeData = dataInfo.getMainRouteData();
            int distance = routeData.getRemainingDist();
            String distanceStr = "";
            if(distance <= 500){
                distanceStr = distance+"米";
            } else {
                String distanceKm = Utils.getDoubleOne(distance/1000.0)+"公里";
                distanceStr = distanceKm;
            }

            int time = routeData.getRemainingTime();
            String timeStr = "";
            if(time <= 60){
                timeStr = time+"分钟";
            } else {
                String timeH = Utils.getDoubleOne(time/60.0)+"小时";
                timeStr = timeH;
            }

            Calendar calendar = Calendar.getInstance();

            calendar.add(Calendar.MINUTE, time); // 当前时间加上剩余时间(分钟)

            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            tv_distance_time.setText(distanceStr+"  "+timeStr+"  预计"+sdf.format(calendar.getTime())+"到达");

            // The junction image is replaced only when a new bitmap is given, so the last one
            // stays otherwise.
            if (routeData.getNextIntersectionBitmap() != null) {
                iv_NextIntersectionBitmap.setImageBitmap(routeData.getNextIntersectionBitmap());

            }
            // This panel switches to kilometres at 1000 rather than 500, so 1500 shows as 1.5 "公里"
            // and 800 as 800 "米".
            if(routeData.getNextIntersectionRemainingDistance()>=1000){
                tv_NextIntersectionRemainingDistance.setText(Utils.getDoubleOne(routeData.getNextIntersectionRemainingDistance()/1000.0)+"");
                tv_NextIntersectionRemainingDistanceUnit.setText("公里");
            } else {
                tv_NextIntersectionRemainingDistance.setText(routeData.getNextIntersectionRemainingDistance()+"");
                tv_NextIntersectionRemainingDistanceUnit.setText("米");
            }
            ll_next_road_info.setVisibility(View.VISIBLE);
            tv_NextRoadName.setText(routeData.getNextRoadName());
        }

        @Override
        public void onRerouteDidSucceed(int requestId, final NavDriveRoutePlan navDriveRoutePlan) {
            super.onRerouteDidSucceed(requestId, navDriveRoutePlan);
            CmLog.e("导航","重新算路");
        }

        @Override
        public void onDidStartNavigation() {
            super.onDidStartNavigation();
            CmLog.e("导航","开始导航");
            // Each navigation start returns the map to the 3D heading-up mode and shows the turn
            // panel.
            layerRootDrive.setNavMode(NavMode.MODE_3D_TOWARDS_UP);
            ll_nav_info.setVisibility(View.VISIBLE);
        }

        @Override
        public void onWillArriveDestination() {
            super.onWillArriveDestination();
        }

        @Override
        public void onDidStopNavigation() {
            super.onDidStopNavigation();
            CmLog.e("导航","结束导航");
            // When navigation stops, the enlarged view, the full-view button and the turn panel
            // are all removed, for example before a re-plan.
            layerViewDrive.closeEnlargedMap();
            iv_fullView.setVisibility(View.GONE);
            ll_nav_info.setVisibility(View.GONE);

        }
    };

    private void showNavigationSelectDialog() {
        // Without a loaded task, or with a longitude of 0, the menu does nothing.
        if(longitude == 0 || longitude == 0 || currentTaskResult == null) {
            return;
        }

        if (mNavigationSelectDialog == null) {
            mNavigationSelectDialog = new NavigationChooseDialog(BcMapActivity.this);
            // The listener is created once but reads the fields at click time, so it always uses
            // the latest fix and task.
            mNavigationSelectDialog.setOnOperationClickListener(new OnOperationClickListener<String>() {
                @Override
                public void onOperationItemClick(String obj) {
                    if(!TextUtils.isEmpty(obj)) {
                        try {
                            // Stores the chosen navigation app before the external navigation is
                            // launched.
                            MmApplication.getInstance().getUserManager().setNavigationSelect(obj);
                            Location mLocation = new Location();
                            mLocation.setLatitude(latitude);
                            mLocation.setLongitude(longitude);
                            mLocation.setAddress(address);
                            String point_name = "";
                            String[] split = null;
                            // The chosen pass point is the target for status 4 with trip_type 2;
                            // every other case uses will_goto_point.
                            if(currentTaskResult.status == 4 && currentTaskResult.trip_type == 2 && currentPassPoint != null){
                                split = currentPassPoint.lon_lat.split(",");
                                point_name=currentPassPoint.address;
                            } else if(currentTaskResult != null){
                                split = currentTaskResult.will_goto_point.lon_lat.split(",");
                                point_name=currentTaskResult.will_goto_point.address;
                            }
                            // lon_lat must split into exactly two parts, and the latitude
                            // (split[1]) is passed first. Any exception raised while building the
                            // request is caught, and then nothing is launched.
                            if(split != null && split.length == 2) {
                                MapUtils.startNav(mLocation, BcMapActivity.this, new Double(split[1]), new Double(split[0]), point_name);
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            });
        }
        // Stops a second show() call while the reused dialog is already on screen.
        if (!mNavigationSelectDialog.isShowing()) {
            mNavigationSelectDialog.show();
        }
    }
}
