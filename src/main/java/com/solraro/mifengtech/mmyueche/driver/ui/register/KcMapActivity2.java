/*
 * Runs the driver's map screen for a single ride order from heading to the pick-up point through
 * to ending the trip, and keeps the server and the on-screen navigation in step with the order's
 * status. driverOrderInfo loads the order into currentOrder and sets the labels and the slider
 * text from order_status. resetCalculateDriveRoute then either plans an in-app route to the
 * pick-up or drop-off point or just shows a car marker. The slider's current text decides which
 * server call a swipe makes, and each successful call reloads the order, so status changes return
 * through driverOrderInfo. Timers upload the remaining route every 5 s, poll for passenger
 * cancellation every 2 s while resumed, and tick the waiting clock every second after arrival.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.register;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.core.utils.CmLog;
import com.common.core.utils.PermissionUtils;
import com.common.core.utils.ToastUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.common.callback.OnOperationClickListener;
import com.solraro.mifengtech.mmyueche.driver.common.utils.AudioPlayer;
import com.solraro.mifengtech.mmyueche.driver.common.utils.GlobalData;
import com.solraro.mifengtech.mmyueche.driver.common.utils.PermissionsUtil;
import com.solraro.mifengtech.mmyueche.driver.common.utils.Utils;
import com.solraro.mifengtech.mmyueche.driver.http.callback.ResponseCallback;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.http.task.CarTask;
import com.solraro.mifengtech.mmyueche.driver.http.task.KcActivityTask;
import com.solraro.mifengtech.mmyueche.driver.manager.LocationManager;
import com.solraro.mifengtech.mmyueche.driver.manager.MediaPlayManager;
import com.solraro.mifengtech.mmyueche.driver.map.model.Location;
import com.solraro.mifengtech.mmyueche.driver.map.utils.DriverSyncUtils;
import com.solraro.mifengtech.mmyueche.driver.map.utils.MapUtils;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.PushModel;
import com.solraro.mifengtech.mmyueche.driver.model.response.ActivityResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.KcLocationInfoResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.KcOrderInfoResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.NavBaseActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.DialogPermissionPromptConfirm;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.KcStartTravelConfirmDialog;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.NavMenusDialog;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.NavigationChooseDialog;
import com.tencent.map.lsdriver.lsd.listener.DriDataListener;
import com.tencent.navix.api.model.NavDriveDataInfo;
import com.tencent.navix.api.model.NavDriveRoute;
import com.tencent.navix.api.model.NavDriveRouteData;
import com.tencent.navix.api.model.NavDriveRoutePlan;
import com.tencent.navix.api.model.NavError;
import com.tencent.navix.api.model.NavMode;
import com.tencent.navix.api.model.NavRoutePlan;
import com.tencent.navix.api.model.NavSearchPoint;
import com.tencent.navix.api.observer.SimpleNavigatorDriveObserver;
import com.tencent.navix.api.plan.DriveRoutePlanOptions;
import com.tencent.navix.api.tts.NavigatorTTSPlayer;
import com.tencent.navix.tts.api.TTSPlayer;
import com.tencent.navix.ui.api.NavigatorLayerViewDriveApi;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Is also the location listener, so onLocationChanged feeds longitude, latitude, area_code and
 * address, which the arrive and finish calls send to the server. navigatorDrive, layerRootDrive,
 * layerViewDrive and mHandler are inherited from NavBaseActivity and are used here once onCreate
 * has run.
 */
public class KcMapActivity2 extends NavBaseActivity implements LocationManager.LocationListener {
    private MediaPlayManager mMediaPlayManager;
    /**
     * Last order loaded by driverOrderInfo, and null until the first load. order_status drives the
     * screen: 1 or 2 going to the pick-up point, 3 arrived, 4 trip started, 8 cancelled by the
     * passenger; other values close the screen.
     */
    private KcOrderInfoResult currentOrder;
    private ImageView iv_back;
    private TextView tv_status_str,tv_slide_txt,tv_localtion_no,tv_localtion,tv_waitingtime,tv_toTip;
    private SlideLockView slide_rail ;
    /**
     * Identifies the order in every request. It is replaced by onNewIntent and by the drop-off
     * change broadcast, so requests sent afterwards target the new order.
     */
    private String order_sn = "";
    /**
     * Latest fix from onLocationChanged, seeded in initMap from the last known location. A value
     * of exactly 0 is treated as "no position yet" by moveCameraCurrentLocation.
     */
    private double longitude = 0, latitude = 0;
    /**
     * Both come from the latest location fix. driver_finish_order waits for them, and
     * driverArriveGetOnAddress refuses to run while address is empty.
     */
    private String area_code = null;
    private String address = null;
    /**
     * Fires once a second only while the order is in status 3, so the waiting-time label can
     * update. stopTimer cancels it on every order reload.
     */
    private Timer mTimer = null;
    private ImageView iv_callphone,iv_menus;
    /**
     * Passenger number from driverGetContactsPhone; the call button does nothing while it is null.
     */
    private String phone;
    private NavigationChooseDialog mNavigationSelectDialog;
    private ImageView iv_nav_btn;
    /**
     * Cancel quota for this order from getCancelPrefixInfo; the menu's cancel action is ignored
     * until it arrives.
     */
    private ActivityResult mActivityResult;
    /**
     * Car marker drawn only while no in-app navigation is running. startNav removes it, and
     * updateLocation moves it only while it exists.
     */
    private Marker currentMarker;
    private AudioPlayer mAudioPlayer;
    private ImageView iv_voice;
    private IntentFilter intentFilter;
    private CustomerEditGetDownInfoBroadcastReceiver mCustomerEditGetDownInfoBroadcastReceiver;
    private TextView tv_distance_time;
    private ImageView iv_NextIntersectionBitmap;
    private TextView tv_NextIntersectionRemainingDistance,tv_NextIntersectionRemainingDistanceUnit,tv_NextRoadName;
    private LinearLayout ll_nav_info,ll_next_road_info;
    /**
     * Drop-off point the driver chose in SelectedAddressActivity (request 1001), sent to the
     * server by addOrderGetDownInfo.
     */
    private KcLocationInfoResult endLocationResult;
    /**
     * Repeating 5 s task that uploads the unvisited part of the current route; it is cancelled in
     * onDestroy.
     */
    private TimerTask mTimerTaskUploadPath;
    private Timer mTimerUploadPath;
    //定时查询订单状态
    private Timer mTimerOrderStatus;
    private TimerTask mTimerTaskOrderStatus;
    private ImageView iv_fullView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Setup order matters here. initMap binds the views and reads order_sn before
        // LocationPermission can schedule message 1010, which loads the order. The navigation
        // observer and view callback are registered before any route can start, so the first
        // navigation events reach the UI.
        super.onCreate(savedInstanceState);
        CmLog.e("日志","=======KcMapActivity2==onCreate===========");
        // The player listener only logs state changes. Playback itself is started by the voice
        // button and by driverOrderInfo for call_type 3 orders.
        mAudioPlayer = AudioPlayer.getInstance();
        mAudioPlayer.setOnAudioPlayListener(new AudioPlayer.OnAudioPlayListener() {
            @Override
            public void onPrepared() {
                CmLog.e("日志","缓冲完成");
            }

            @Override
            public void onPlaying() {
                CmLog.e("日志","播放中");
            }

            @Override
            public void onPaused() {
                CmLog.e("日志","暂停");
            }

            @Override
            public void onCompleted() {
                CmLog.e("日志","完成");
            }

            @Override
            public void onReplaying() {
                CmLog.e("日志","重新开始播放");
            }

            @Override
            public void onError(String error) {
                CmLog.e("日志","播放器错误"+error);
            }
        });
        //设置全屏
        setFullscreen();
        initMap();
        LocationPermission();
        navigatorDrive.registerObserver(simpleNavigatorDriveObserver);
        layerViewDrive.addViewCallback(navigatorLayerViewDriveApiViewCallback);
        // Runs on a Timer thread every 5000 ms starting at once. It uploads only while navigation
        // is active, so during the wait at the pick-up point nothing is sent.
        mTimerUploadPath = new Timer();
        mTimerTaskUploadPath = new TimerTask(){
            @Override
            public void run() {
                if (navigatorDrive.isNavigating()){
                    NavDriveRouteData navDriveRouteData = navigatorDrive.getNavRouteDataInfo().getMainRouteData();
                    List<LatLng> routePoints = navigatorDrive.getNavRouteDataInfo().getMainRoute().getRoutePoints();
                    // With no route points, an empty route with zero time and distance is uploaded
                    // instead of skipping the tick.
                    if (routePoints == null || routePoints.size() == 0){
                        uploadOrderPlanRouteTrace("",0,0);
                    }else {
                        //当前路线索引，数组下标
                        int currPointIdx = navigatorDrive.getNavRouteDataInfo().getMainRouteData().getCurrPointIdx();
                        // currPointIdx is the route point the car has reached. If it is not below
                        // the point count, nothing is uploaded this tick.
                        if (routePoints.size() > currPointIdx){
                            //当前剩余总里程（米）
                            int remainingDist = navDriveRouteData.getRemainingDist();
                            //当前剩余总时间（分）
                            int remainingTime = navDriveRouteData.getRemainingTime();
                            String route = "";
                            // Builds "lng,lat;lng,lat..." from the current point to the end. For
                            // points p0..p3 with currPointIdx 2 the result is
                            // "p2.lng,p2.lat;p3.lng,p3.lat", and the first pair is written without
                            // a leading separator.
                            for (int i=currPointIdx;i<routePoints.size();i++){
                                if (route == ""){
                                    route = routePoints.get(i).longitude + "," + routePoints.get(i).latitude;
                                }else {
                                    route = route + ";" + routePoints.get(i).longitude + "," + routePoints.get(i).latitude;
                                }
                            }
                            //当前剩余总时间（秒）
                            int i = remainingTime * 60;
                            uploadOrderPlanRouteTrace(route,i,remainingDist);
                        }
                    }
                }
            }
        };
        //定时上传司机该订单的剩余路段
        mTimerUploadPath.scheduleAtFixedRate(mTimerTaskUploadPath, 0, 5000);
        // Sets the sync status to 2 for the lifetime of this screen. driver_finish_order sets it
        // back to 1 after the trip ends.
        DriverSyncUtils.getInstance().setDriverStatus(2);
        intentFilter = new IntentFilter();
        intentFilter.addAction("customer_edit_get_down_info");
        mCustomerEditGetDownInfoBroadcastReceiver = new CustomerEditGetDownInfoBroadcastReceiver();
        // From API 33 a runtime-registered receiver must declare whether other apps may send to
        // it; here it is registered as not exported. It is unregistered in onDestroy.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mCustomerEditGetDownInfoBroadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mCustomerEditGetDownInfoBroadcastReceiver, intentFilter);
        }
    }
    /**
     * Fills the summary line from the chosen route and then starts SDK navigation on that route's
     * id. Example: distance 1234 m and time 90 min give "Utils.getDoubleOne(1.234)公里
     * Utils.getDoubleOne(1.5)小时  预计HH:mm到达", where HH:mm is the clock time 90 minutes from now.
     * 500 m or less stays in metres and 60 min or less stays in minutes.
     */
    private void startNav(NavDriveRoute route){
        int distance = route.getDistance();
        String distanceStr = distance <= 500 ? distance+"米":Utils.getDoubleOne(distance/1000.00)+"公里";
        int time = route.getTime();
        String timeStr = time <= 60 ? time+"分钟":Utils.getDoubleOne(time/60.00)+"小时";
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MINUTE, time);
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
        String endTimeStr = dateFormat.format(calendar.getTime());
        tv_distance_time.setText(distanceStr + "  "+timeStr+"  "+"预计" + endTimeStr + "到达");
        // While navigating, the SDK's own location dot replaces the custom car marker, so the
        // marker is removed and the dot enabled. addCurrentMarker does the reverse.
        if (currentMarker != null){
            currentMarker.remove();
            currentMarker = null;
        }
        layerRootDrive.getMapApi().setMyLocationEnable(true);
        navigatorDrive.startNavigation(route.getRouteId());
        iv_fullView.setVisibility(View.VISIBLE);
    }
    //添加当前位置标记点
    private void addCurrentMarker(){
        // Uses the stored latitude and longitude rather than the location manager, so before the
        // first fix this is wherever initMap seeded them, or 0,0.
        LatLng latLng = new LatLng(this.latitude,this.longitude);
        if (currentMarker == null){
            MarkerOptions markerOptions = new MarkerOptions();
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),R.mipmap.icon_kc_car));
            markerOptions.icon(bitmapDescriptor);
            markerOptions.position(latLng);
            currentMarker = layerRootDrive.getMapApi().addMarker(markerOptions);
        }else {
            currentMarker.setPosition(latLng);
        }
        layerRootDrive.getMapApi().setMyLocationEnable(false);
    }
    //更新当前位置信息
    private void updateLocation(final Location location){
        // With no marker (that is, during navigation) the SDK draws the position itself, so
        // location updates are ignored here.
        if (currentMarker == null || location == null){
            return;
        }
        LatLng latLng = new LatLng(location.getLatitude(),location.getLongitude());
        currentMarker.setPosition(latLng);
        // Rotating the marker by the fix's direction makes the car icon face its heading. The
        // logged camera bearing only aids debugging.
        float direction = (float)location.getDirection();
        CmLog.e("导航","旋转"+layerRootDrive.getMapApi().getCameraPosition().bearing);
        currentMarker.setRotation(direction);
        moveCameraCurrentLocation();
    }
    /**
     * 启动定位服务
     */
    public void startLocation() {
        // Registers this activity as a location listener and adds it to the application's
        // grab-order list. finishAddGrabOrderActivity uses that list when the order is cancelled.
        MmApplication.getInstance().getLocationManager().startNavigationService();
        MmApplication.getInstance().getLocationManager().addLocationListener(this);
        MmApplication.getInstance().addGrabOrderActivity(this);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Message 1010 is the full reload: order details, passenger phone and cancel quota. It is
        // sent after location permission is granted, on onNewIntent, and when the start-journey
        // audio finishes.
        if (msg.what == 1010){
            dismissProgressDialog();
            driverOrderInfo();
            driverGetContactsPhone();
            getCancelPrefixInfo();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        CmLog.e("日志","=========onNewIntent==========="+intent.getStringExtra("order_sn"));
        // A new order number replaces the current one only when the intent carries one; otherwise
        // the screen keeps its order.
        if (intent.getStringExtra("order_sn") != null){
            order_sn = intent.getStringExtra("order_sn");
            mHandler.sendEmptyMessage(1010);
        }
    }

    /**
     * Rebuilds the map state for currentOrder's status. It first stops any running navigation and
     * voice prompts so an old route does not keep guiding. It then either plans a route or falls
     * back to a static marker centred on the driver.
     */
    private void resetCalculateDriveRoute() {
        stopCurrentNav();
        stopCurrentTTS();

        if (currentOrder == null || currentOrder.localtion_info == null){
            ToastUtils.show(this,"订单信息异常!");
            return;
        }
        // Starts driver sync with the mapped status. getOrderCurrentStatus maps order status 4 to
        // 3, statuses 2 and 3 to 2, and everything else to 0.
        DriverSyncUtils.getInstance().startDriverSync(currentOrder.order_sn,getOrderCurrentStatus(),null);
        dismissProgressDialog();
        // Routing goes to the pick-up point only if its coordinates are both non-zero, the order
        // is not call_type 3 and a last location exists. Otherwise only the marker is shown.
        if (currentOrder.order_status == 1 || currentOrder.order_status == 2){
            //前往预约点（司机还未开始接乘客）
            if (currentOrder.localtion_info.get_on_latitude == 0 || currentOrder.localtion_info.get_on_longitude == 0 || this.currentOrder.call_type == 3
                    || MmApplication.getInstance().getLocationManager().getLastLocation() == null) {
                addCurrentMarker();
                moveCameraCurrentLocation();
                return;
            }
            // 获取当前位置
            NavSearchPoint src = new NavSearchPoint(MmApplication.getInstance().getLocationManager().getLastLocation().getLatitude(),MmApplication.getInstance().getLocationManager().getLastLocation().getLongitude());
            // 设置目的地
            NavSearchPoint des = new NavSearchPoint(currentOrder.localtion_info.get_on_latitude,currentOrder.localtion_info.get_on_longitude);

            // The route is requested asynchronously; navigation starts later in the callback, not
            // here.
            tencentCalculateDriveRoute(currentOrder.order_sn,src, des);
        }else if (currentOrder.order_status == 3){
            //已到达预约点
            addCurrentMarker();
            // At the pick-up point there is nothing to navigate to, so only the car marker is
            // shown while the driver waits.
            moveCameraCurrentLocation();
        }else if (currentOrder.order_status == 4){
            // 司机开始行程(接到乘客，以开始行程)
            if (currentOrder.localtion_info.get_down_latitude == 0 || currentOrder.localtion_info.get_down_longitude == 0
                    || MmApplication.getInstance().getLocationManager().getLastLocation() == null){
                addCurrentMarker();
                moveCameraCurrentLocation();
                return;
            }
            // 获取当前位置
            NavSearchPoint src = new NavSearchPoint(MmApplication.getInstance().getLocationManager().getLastLocation().getLatitude(),MmApplication.getInstance().getLocationManager().getLastLocation().getLongitude());
            // 设置目的地
            NavSearchPoint des = new NavSearchPoint(currentOrder.localtion_info.get_down_latitude,currentOrder.localtion_info.get_down_longitude);

            // Status 4 routes from the current position to the drop-off point. A drop-off with a
            // zero coordinate, for example one not yet chosen, leaves only the marker.
            tencentCalculateDriveRoute(currentOrder.order_sn,src, des);
        }
    }
    //移动地图
    private void moveCameraCurrentLocation(){
        // A coordinate of exactly 0 is read as "no fix yet", so the camera is not moved to 0,0.
        if (layerRootDrive != null && longitude != 0 && latitude != 0){
            LatLng latLng = new LatLng(latitude,longitude);
            // Centres on the driver at zoom level 16, with the remaining two camera angles set to
            // 0.
            CameraPosition cameraPosition = new CameraPosition(latLng, 16, 0, 0);
            CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
            layerRootDrive.getMapApi().moveCamera(cameraUpdate);
        }
    }
    // 车辆路径规划
    private void tencentCalculateDriveRoute(final String orderSn,NavSearchPoint src, NavSearchPoint des){
        // The waypoint list is empty, so the route runs straight from src to des using the default
        // plan options.
        List<NavSearchPoint> mds = new ArrayList<>() ;
        // 默认路线规划参数
        DriveRoutePlanOptions options = DriveRoutePlanOptions.Companion.newBuilder().build();
        DriverSyncUtils.getInstance().getDriverSyn().searchCarRoutes(orderSn,src, des,mds,options, new DriDataListener.ISearchCallBack() {
            @Override
            public void onInternalError(int i, String s) {
                CmLog.e("日志","路径规划错误=="+s);
            }

            @Override
            public void onResultCallback(NavRoutePlan navRoutePlan, NavError navError) {
                // When no plan or no routes come back, nothing changes, so the screen keeps
                // whatever marker or state it had.
                if (navRoutePlan != null){
                    List<NavDriveRoute> routes = navRoutePlan.getRoutes();
                    if (routes != null && !routes.isEmpty()){

                        // Sync is restarted with the same order before the route is chosen. Index
                        // 0 is then selected and uploaded, and that same first route is the one
                        // navigated, so the synced and navigated routes match.
                        DriverSyncUtils.getInstance().startDriverSync(orderSn,getOrderCurrentStatus(),null);
                        DriverSyncUtils.getInstance().getDriverSyn().getRouteManager().useRouteIndex(0);

                        DriverSyncUtils.getInstance().getDriverSyn().uploadUsingRoute();
                        startNav(routes.get(0));
                    }
                }
            }
        });

    }
    //0 默认状态 1 前往预约点 2 司机已到达预约点 3 司机开始行程
    private int getOrderCurrentStatus(){
        // Examples: order_status 1 gives 0, 2 or 3 gives 2, 4 gives 3, and a null order gives 0.
        int status = 0;
        if (currentOrder!=null && (currentOrder.order_status == 2 || currentOrder.order_status==3)){
            status = 2;
        }else if (currentOrder!=null && currentOrder.order_status==4){
            status = 3;
        }
        return status;
    }
    //上传订单规划路段
    public void uploadOrderPlanRouteTrace(String plan_route,int residue_time,int residue_distance){
        // The upload result is ignored, as every callback is empty; the next 5 s tick sends fresh
        // data anyway.
        CarTask carTask = new CarTask(this);
        carTask.submitOrderPlanRoute(MmApplication.getInstance().getUserManager().getSn(), order_sn,plan_route,residue_time,residue_distance, new ResponseCallback<BaseResponse<KcOrderInfoResult>>() {
            @Override
            public void onSuccess(BaseResponse<KcOrderInfoResult> response, int requestCode) {

            }

            @Override
            public void onStart(int requestCode) {

            }

            @Override
            public void onFinish(int requestCode) {

            }

            @Override
            public void onError(ResponseException e, int requestCode) {

            }
        });
    }
    //司机订单信息
    private void driverOrderInfo() {
        // Loads the order and redraws the whole bottom panel for its status. Every status-changing
        // action ends here, so it is the one place where the slider text, labels and route are set
        // together.
        CarTask carTask = new CarTask(this);
        carTask.driverOrderInfo(order_sn, new ResponseCallback<BaseResponse<KcOrderInfoResult>>() {
            @Override
            public void onSuccess(BaseResponse<KcOrderInfoResult> response, int requestCode) {
                // Before branching, the screen is reset: message 106 stops navigation, the tip and
                // waiting labels are hidden, and the waiting timer is stopped. Each status branch
                // then turns on only what it needs.
                iv_voice.setVisibility(View.GONE);
                mmHandler.sendEmptyMessage(106);
                KcOrderInfoResult result = response.getResult();
                currentOrder = result;
                tv_toTip.setVisibility(View.GONE);
                tv_waitingtime.setVisibility(View.GONE);
                tv_localtion_no.setVisibility(View.GONE);
                stopTimer();
                // The slider text set in this branch ("到达上车点") makes the next swipe call
                // driverArriveGetOnAddress.
                if (currentOrder.order_status == 1 || currentOrder.order_status == 2){
                    //前往预约点（司机还未开始接乘客）
                    resetCalculateDriveRoute();
                    // For call_type 3 the order carries an audio url instead of a pick-up address.
                    // The player is stopped and loaded with that url, and the voice button
                    // replaces the address label.
                    if (currentOrder.call_type == 3){
                        if (mAudioPlayer == null){
                            mAudioPlayer = AudioPlayer.getInstance();
                        }
                        mAudioPlayer.stop();
                        mAudioPlayer.initOnlineAudio(KcMapActivity2.this,currentOrder.url);
                        moveCameraCurrentLocation();
                        tv_localtion.setVisibility(View.GONE);
                        iv_voice.setVisibility(View.VISIBLE);
                    }else {
                        //前往预约点（司机还未开始接乘客）
                        iv_voice.setVisibility(View.GONE);
                        tv_localtion.setText(currentOrder.localtion_info.get_on_address);
                        tv_localtion.setTextColor(getResources().getColor(R.color.new_theme_color));
                        tv_localtion.setVisibility(View.VISIBLE);
                    }
                    tv_toTip.setText("接乘客");
                    tv_toTip.setVisibility(View.VISIBLE);
                    tv_status_str.setText("接乘客");
                    tv_status_str.setVisibility(View.VISIBLE);
                    tv_slide_txt.setText("到达上车点");


                } else if (currentOrder.order_status == 3){
                    //已到达预约点
                    tv_status_str.setVisibility(View.GONE);
                    tv_toTip.setText("已到达约定地点，请等候乘客上车");
                    tv_toTip.setVisibility(View.VISIBLE);
                    // The waiting clock ticks every 1000 ms through message 101. mmHandler redraws
                    // it there from arrive_datetime, on the main thread.
                    mTimer = new Timer();
                    mTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            mmHandler.sendEmptyMessage(101);
                        }
                    }, 0,1000);
                    tv_slide_txt.setText("接到乘客");
                    resetCalculateDriveRoute();
                } else if (currentOrder.order_status == 4){
                    // 司机开始行程
                    tv_toTip.setText("行程中");
                    tv_toTip.setVisibility(View.VISIBLE);
                    tv_status_str.setText("送乘客");
                    tv_status_str.setVisibility(View.VISIBLE);
                    if (currentOrder.localtion_info.get_down_address!=null && !"".equals(currentOrder.localtion_info.get_down_address)){
                        tv_localtion_no.setVisibility(View.GONE);
                        tv_localtion.setText(currentOrder.localtion_info.get_down_address);
                        tv_localtion.setTextColor(getResources().getColor(R.color.new_text_color));
                        tv_localtion.setVisibility(View.VISIBLE);
                    }else {
                        tv_localtion.setText("");
                        tv_localtion_no.setVisibility(View.VISIBLE);
                    }
                    tv_slide_txt.setText("结束行程");
                    resetCalculateDriveRoute();
                } else {
                    // Any status other than 1 to 4 means this screen has nothing more to show. The
                    // "httpDriver_mainpage_info_select" broadcast is sent and the screen closes.
                    Intent intent = new Intent();
                    intent.setAction("httpDriver_mainpage_info_select");
                    sendBroadcast(intent);
                    finish();
                }

            }

            @Override
            public void onError(ResponseException e, int requestCode) {
                ToastUtils.show(KcMapActivity2.this, e.getResult_msg());
            }

            @Override
            public void onStart(int requestCode) {
                showProgressDialog("请稍后...");
            }

            @Override
            public void onFinish(int requestCode) {
                dismissProgressDialog();
            }
        });
    }
    //到达上车点(司机点击到达上车点，输入上车地址)
    private void driverArriveGetOnAddress() {
        // Reports arrival at the pick-up point with the driver's current coordinates and address.
        // On success the slider reads "接到乘客" and the order is reloaded, which moves the screen
        // into the waiting state.
        CarTask carTask = new CarTask(this);
        // A missing location manager, no last fix or an empty address stops the request before it
        // is sent. The slider is reset so the driver can swipe again.
        if (MmApplication.getInstance().getLocationManager() == null || MmApplication.getInstance().getLocationManager().getLastLocation() == null || TextUtils.isEmpty(address)) {
            ToastUtils.show(this,"获取当前位置信息失败，请稍后再试。");
            slide_rail.setReset();
            return;
        }
        carTask.driver_arrive_get_on_address(MmApplication.getInstance().getUserManager().getSn(), order_sn,longitude,latitude,address, new ResponseCallback<BaseResponse<KcOrderInfoResult>>() {
            @Override
            public void onSuccess(BaseResponse<KcOrderInfoResult> response, int requestCode) {
                tv_slide_txt.setText("接到乘客");
                driverOrderInfo();
            }

            @Override
            public void onError(ResponseException e, int requestCode) {
            }

            @Override
            public void onStart(int requestCode) {
                showProgressDialog("请稍后...");
            }

            @Override
            public void onFinish(int requestCode) {
                slide_rail.setReset();
                dismissProgressDialog();
            }
        });
    }
    //司机开始行程
    private void driverStartOrder(String end_item) {
        // Starts the trip. end_item is the text passed from KcStartTravelConfirmDialog's confirm
        // button.
        CarTask carTask = new CarTask(this);
        carTask.driver_start_order(MmApplication.getInstance().getUserManager().getSn(), order_sn,longitude,latitude,end_item, new ResponseCallback<BaseResponse<KcOrderInfoResult>>() {
            @Override
            public void onSuccess(BaseResponse<KcOrderInfoResult> response, int requestCode) {
                // On success, navigation to the pick-up point and the waiting timer stop at once.
                // The order is not reloaded here; that happens through message 1010 after the
                // start-journey audio completes.
                stopTimer();
                navigatorDrive.stopNavigation();
                tv_status_str.setText("送乘客");
                tv_status_str.setVisibility(View.VISIBLE);
                if (currentOrder.localtion_info.get_down_address != null && !"".equals(currentOrder.localtion_info.get_down_address)){
                    tv_localtion_no.setVisibility(View.GONE);
                    tv_localtion.setText(currentOrder.localtion_info.get_down_address);
                    tv_localtion.setTextColor(getResources().getColor(R.color.new_text_color));
                    tv_localtion.setVisibility(View.VISIBLE);
                }else {
                    tv_localtion.setText("");
                    tv_localtion_no.setVisibility(View.VISIBLE);
                }

                playAudio(4, new PlayAudioListener() {
                    @Override
                    public void onCompletion() {
                        mHandler.sendEmptyMessage(1010);
                    }
                });
                if (kcStartTravelConfirmDialog != null){
                    kcStartTravelConfirmDialog.dismiss();
                }

                tv_slide_txt.setText("结束行程");
            }

            @Override
            public void onError(ResponseException e, int requestCode) {
                // On failure the dialog's input is cleared and it stays open, so the driver can
                // retry.
                if (kcStartTravelConfirmDialog != null){
                    kcStartTravelConfirmDialog.resetInput();
                }
                ToastUtils.show(KcMapActivity2.this, e.getResult_msg());
            }

            @Override
            public void onStart(int requestCode) {
                showProgressDialog("请稍后...");
            }

            @Override
            public void onFinish(int requestCode) {
                slide_rail.setReset();
                dismissProgressDialog();
            }
        });
    }
    //司机结束行程
    private void driver_finish_order() {
        // Ends the trip. It needs both area_code and address from a location fix; without them it
        // shows a progress dialog and asks mmHandler to retry through message 10001 one second
        // later.
        CarTask carTask = new CarTask(this);
        if (area_code == null || address == null || "".equals(area_code)) {
            showProgressDialog("获取定位中...");
            mmHandler.sendEmptyMessageDelayed(10001,1000);
            return;
        }
        dismissProgressDialog();

        // Sends the final coordinates, area code and address to the server. On success the screen
        // leaves for a bill page.
        carTask.driver_finish_order(MmApplication.getInstance().getUserManager().getSn(), order_sn,longitude,latitude,area_code,address, new ResponseCallback<BaseResponse<KcOrderInfoResult>>() {
            @Override
            public void onSuccess(BaseResponse<KcOrderInfoResult> response, int requestCode) {
                //停止同步地图信息
                DriverSyncUtils.getInstance().stopDriverSync(order_sn,getOrderCurrentStatus(),null);

                //设置订单同步状态
                DriverSyncUtils.getInstance().setDriverStatus(1);
                stopCurrentNav();
                playAudio(5);
                // pricing_mode picks the bill screen: 1 opens KcConfirmBillActivity and 2 opens
                // TaxiConfirmBillActivity. Any other mode, or a missing cost_info, opens nothing,
                // but the screen still finishes.
                Intent intent = null;
                if (currentOrder == null){
                    finish();
                    return;
                }else if (currentOrder.cost_info!=null && currentOrder.cost_info.pricing_mode == 1) {
                    intent = new Intent(KcMapActivity2.this, KcConfirmBillActivity.class);
                } else if (currentOrder.cost_info!=null && currentOrder.cost_info.pricing_mode == 2) {
                    intent = new Intent(KcMapActivity2.this, TaxiConfirmBillActivity.class);
                }
                if (intent != null) {
                    intent.putExtra("order_sn",order_sn);
                    startActivity(intent);
                }
                finish();
            }

            @Override
            public void onError(ResponseException e, int requestCode) {
                ToastUtils.show(KcMapActivity2.this, e.getResult_msg());
            }

            @Override
            public void onStart(int requestCode) {
                showProgressDialog("请稍后...");
            }

            @Override
            public void onFinish(int requestCode) {
                // Clearing the counter after each finish attempt lets a later swipe get its full
                // 10 retries again.
                locationCountdown = 0;
                slide_rail.setReset();
                dismissProgressDialog();
            }
        });
    }
    //获取乘客电话
    private void driverGetContactsPhone() {
        // Fetches the passenger's phone into phone. Failures are ignored, so the call button stays
        // inactive.
        CarTask carTask = new CarTask(this);
        carTask.driverGetContactsPhone(MmApplication.getInstance().getUserManager().getSn(), order_sn, new ResponseCallback<BaseResponse<KcOrderInfoResult>>() {
            @Override
            public void onSuccess(BaseResponse<KcOrderInfoResult> response, int requestCode) {
                if (response.getResult() != null) {
                    KcOrderInfoResult result = response.getResult();
                    phone = result.phone;
                }
            }

            @Override
            public void onError(ResponseException e, int requestCode) {
            }

            @Override
            public void onStart(int requestCode) {
            }

            @Override
            public void onFinish(int requestCode) {
            }
        });
    }
    /**
     * Runs on the main thread, created with the activity's looper, so it is where timer-driven and
     * delayed work touches the views. Returning false lets the message continue to default
     * handling.
     */
    private Handler mmHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(final Message msg) {
            switch (msg.what) {
                // Retry loop for driver_finish_order while no location is known. Each retry counts
                // up; on the 10th, about 10 s after the swipe, it gives up, shows a toast and
                // resets the slider.
                case 10001:
                    locationCountdown ++;
                    if (locationCountdown >= 10){
                        dismissProgressDialog();
                        ToastUtils.show(KcMapActivity2.this,"获取位置信息失败,请确认是否开启位置权限");
                        slide_rail.setReset();
                        return false;
                    }
                    driver_finish_order();
                    break;
                // Re-attaches location updates, sent 600 ms after a drop-off point is chosen.
                case 105://重新开始定位
                    MmApplication.getInstance().getLocationManager().startNavigationService(); // 启动定位服务
                    MmApplication.getInstance().getLocationManager().addLocationListener(KcMapActivity2.this);
                    break;
                case 103://取消订单
                    ToastUtils.show(MmApplication.getInstance(), "该订单已取消");
                    MmApplication.getInstance().finishAddGrabOrderActivity();
                    break;
                // Sent by driverOrderInfo on every successful load, so an old route is stopped
                // before the new status is drawn.
                case 106:
                    stopCurrentNav();
                    break;
                case 107:
                    resetCalculateDriveRoute();
                    break;
                // Redraws the waiting time with dateDiff, for example "已等待时长：00:03:15" with the
                // value in pink. The address and status labels are hidden so the clock owns the
                // panel.
                case 101:
                    tv_waitingtime.setText(Html.fromHtml("已等待时长："+"<font color=\'#FF56B3\'>"+ dateDiff(currentOrder.arrive_datetime)+"</font>"));
                    tv_waitingtime.setVisibility(View.VISIBLE);
                    tv_status_str.setVisibility(View.GONE);
                    tv_localtion.setVisibility(View.GONE);
                    break;
            }
            return false;
        }
    });
    /**
     * Counts 10001 retries for one finish attempt; it is reset by the slider swipe and by
     * driver_finish_order's onFinish.
     */
    private int locationCountdown = 0;
    /**
     * Polled every 2 s while the activity is resumed, and reacts only to status 8.
     */
    private void getOrderStatus() {
        CarTask carTask = new CarTask(KcMapActivity2.this);
        carTask.getOrderStatus(MmApplication.getInstance().getUserManager().getSn(), order_sn, new ResponseCallback<BaseResponse<KcOrderInfoResult>>() {
            @Override
            public void onSuccess(BaseResponse<KcOrderInfoResult> response, int requestCode) {
                KcOrderInfoResult result = response.getResult();
                if (result != null) {
                    if (result.order_status == 8){//乘客取消订单
                        // When the server asks for the notice (flag 1), the grab-order screens are
                        // closed and CancelOrderActivity opens with a PushModel carrying this
                        // order_sn. Otherwise message 103 shows a short toast and closes the same
                        // screens.
                        if (result.is_show_comfirm_order_cancel == 1){//是否显示乘客取消提示 0：不显示 1：显示
                            MmApplication.getInstance().finishAddGrabOrderActivity();
                            Intent intent = new Intent(KcMapActivity2.this, CancelOrderActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            PushModel pushModel = new PushModel();
                            pushModel.order_sn = order_sn;
                            intent.putExtra("PushModel", pushModel);
                            startActivity(intent);
                        }else {
                            if (mmHandler != null){
                                mmHandler.sendEmptyMessage(103);
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(ResponseException e, int requestCode) {
            }

            @Override
            public void onStart(int requestCode) {
            }

            @Override
            public void onFinish(int requestCode) {
            }
        });
    }
    private void getCancelPrefixInfo() {
        // Loads the remaining cancel count for the order, which the menu's cancel action checks
        // before opening KcCancelOrderActivity.
        KcActivityTask carTask = new KcActivityTask(this);
        carTask.getCancelPrefixInfo(MmApplication.getInstance().getUserManager().getSn(), order_sn, new ResponseCallback<BaseResponse<ActivityResult>>() {
            @Override
            public void onSuccess(BaseResponse<ActivityResult> response, int requestCode) {
                mActivityResult = response.getResult();
            }

            @Override
            public void onError(ResponseException e, int requestCode) {
            }

            @Override
            public void onStart(int requestCode) {
            }

            @Override
            public void onFinish(int requestCode) {
            }
        });
    }
    /**
     * 提交司机选择的下车点信息
     */
    private void addOrderGetDownInfo() {
        // Sends the driver-chosen drop-off point and reloads the order on success. That reload
        // replans the route to the new destination when the status is 4.
        CarTask carTask = new CarTask(KcMapActivity2.this);
        if (endLocationResult == null){
            return;
        }
        carTask.addOrderGetDownInfo(MmApplication.getInstance().getUserManager().getSn(), order_sn,endLocationResult.end_area_code, endLocationResult.get_down_longitude, endLocationResult.get_down_latitude,endLocationResult.get_down_address, new ResponseCallback<BaseResponse<KcOrderInfoResult>>() {
            @Override
            public void onSuccess(BaseResponse<KcOrderInfoResult> response, int requestCode) {
                driverOrderInfo();
            }

            @Override
            public void onStart(int requestCode) {
                showProgressDialog("请稍后...");
            }

            @Override
            public void onFinish(int requestCode) {
                dismissProgressDialog();
            }

            @Override
            public void onError(ResponseException e, int requestCode) {
            }
        });
    }
    /**
     * Also hides the waiting label, so leaving status 3 always clears the clock even if no timer
     * was running.
     */
    private void stopTimer(){
        if (mTimer != null){
            mTimer.cancel();
            mTimer = null;
        }
        tv_waitingtime.setVisibility(View.GONE);
    }
    /**
     * <p>
     * Description:取时间差
     * <p>
     */
    public String dateDiff(String startTime) {
        // Returns the time since startTime, which must use the "yyyy-MM-dd HH:mm:ss" form. An
        // empty or null start gives "", and a parse failure also returns "" after printing the
        // stack trace.
        if (startTime == null || "".equals(startTime)) {
            return "";
        }
        // The current time is formatted and parsed again, so both sides are cut to whole seconds
        // before subtracting.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // 获得当前时间
        Date now = new Date(System.currentTimeMillis());
        // 将当前时间转换成字符串
        String endTime = sdf.format(now);
        String diff = "";
        try {
            // 格式化时间
            long millisecond = sdf.parse(endTime).getTime()
                    - sdf.parse(startTime).getTime();
            // The difference is split into days, hours, minutes and seconds by successive
            // remainders. Example: 7,507,000 ms gives 0 days, 2 h, 5 min and 7 s.
            long day = (millisecond / (1000 * 60 * 60 * 24));
            long hour = (millisecond % (1000 * 60 * 60 * 24) / (1000 * 60 * 60));
            long minute = (millisecond % (1000 * 60 * 60 * 24)
                    % (1000 * 60 * 60) / (1000 * 60));
            long second = (millisecond % (1000 * 60 * 60 * 24)
                    % (1000 * 60 * 60) % (1000 * 60) / 1000);
            if (second < 0) {
                second = 0;
            }
            // One day or more gives "D天H时", for example "1天3时". Under 10 hours gives a zero-padded
            // "02:05:07". Ten or more hours gives "12:03:09"; minutes and seconds are always two
            // digits.
            if (day >= 1) {
                diff = day + "天" + hour + "时";
            } else if (hour < 10) {
                diff = "0" + hour + ":";
                if (minute < 10) {
                    diff += "0" + minute + ":";
                } else {
                    diff += "" + minute + ":";
                }
                if (second < 10) {
                    diff += "0" + second;
                } else {
                    diff += "" + second;
                }
            } else {
                diff = hour + "";
                if (minute < 10) {
                    diff += ":0" + minute + ":";
                } else {
                    diff += ":" + minute + ":";
                }
                if (second < 10) {
                    diff += "0" + second;
                } else {
                    diff += "" + second;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return diff;
    }

    //播放音频
    private void playAudio(int type) {
        // Plays the start-journey clip for type 4 and the end-journey clip for type 5; other types
        // play nothing. The player is created on first use and reused after that.
        if (mMediaPlayManager == null) {
            mMediaPlayManager = new MediaPlayManager(this);
        }
        if (type == 4) {
            mMediaPlayManager.play("kc_start_journey.mp3");
        } else if (type == 5) {
            mMediaPlayManager.play("kc_end_journey.mp3");
        }
    }
    /**
     * Created on the first "接到乘客" swipe and reused; the start-trip callbacks dismiss it or clear
     * its input.
     */
    KcStartTravelConfirmDialog kcStartTravelConfirmDialog;
    /**
     * Same clips as the one-argument form, but for type 4 it also registers a completion listener
     * that forwards to playAudioListener. driverStartOrder uses this to reload the order once the
     * start clip ends.
     */
    private void playAudio(int type, final KcMapActivity2.PlayAudioListener playAudioListener) {
        if (mMediaPlayManager == null) {
            mMediaPlayManager = new MediaPlayManager(this);
        }
        if (type == 4) {
            mMediaPlayManager.play("kc_start_journey.mp3");
            mMediaPlayManager.setmPlayListener(new MediaPlayManager.PlayListener() {
                @Override
                public void onCompletion(String mp3String) {
                    if (playAudioListener != null) {
                        playAudioListener.onCompletion();
                    }
                }
            });
        } else if (type == 5) {
            mMediaPlayManager.play("kc_end_journey.mp3");
        }
    }
    public interface PlayAudioListener {
        void onCompletion();
    }
    //显示导航选择弹框
    private void showNavigationSelectDialog() {
        if (currentOrder==null || currentOrder.localtion_info == null) {
            return;
        }
        // The dialog and its listener are built once and reused. The listener reads currentOrder
        // when it is clicked, so it always targets the latest order.
        if (mNavigationSelectDialog == null){
            mNavigationSelectDialog = new NavigationChooseDialog(this);
            // An empty choice is ignored. Otherwise the choice is saved as the preferred
            // navigation option, the in-app route is stopped, and guidance is handed to
            // MapUtils.startNav: toward the pick-up point for status 1 or 2, toward the drop-off
            // for status 4. Status 3 only saves the choice.
            mNavigationSelectDialog.setOnOperationClickListener(new OnOperationClickListener<String>() {
                @Override
                public void onOperationItemClick(String data) {
                    if (TextUtils.isEmpty(data)){
                        return;
                    }
                    MmApplication.getInstance().getUserManager().setNavigationSelect(data);
                    if (currentOrder.order_status == 1 || currentOrder.order_status == 2){
                        stopCurrentNav();
                        Location location = MmApplication.getInstance().getLocationManager().getLastLocation();
                        //前往预约点（司机还未开始接乘客）
                        MapUtils.startNav(location,KcMapActivity2.this,Utils.toDouble(currentOrder.localtion_info.get_on_latitude),Utils.toDouble(currentOrder.localtion_info.get_on_longitude),currentOrder.localtion_info.get_on_address);
                    }else if (currentOrder.order_status == 4){
                        // 司机开始行程
                        stopCurrentNav();
                        Location location = MmApplication.getInstance().getLocationManager().getLastLocation();
                        MapUtils.startNav(location,KcMapActivity2.this,Utils.toDouble(currentOrder.localtion_info.get_down_latitude),Utils.toDouble(currentOrder.localtion_info.get_down_longitude),currentOrder.localtion_info.get_down_address);
                    }
                }
            });
        }
        if (!mNavigationSelectDialog.isShowing()){
            mNavigationSelectDialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1001 returns from SelectedAddressActivity with a KcLocationInfoResult. The
        // chosen address is shown at once, then sent to the server, and location updates are
        // re-attached 600 ms later.
        if (requestCode == 1001 && data != null){
            if (data.getSerializableExtra("kcLocationInfoResult") != null){
                endLocationResult = (KcLocationInfoResult) data.getSerializableExtra("kcLocationInfoResult");
                tv_localtion_no.setVisibility(View.GONE);
                tv_localtion.setText(endLocationResult.get_down_address);
                tv_localtion.setTextColor(getResources().getColor(R.color.new_text_color));
                tv_localtion.setVisibility(View.VISIBLE);
                addOrderGetDownInfo();
                if (mmHandler != null){
                    mmHandler.sendEmptyMessageDelayed(105,600);
                }
            }
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Location updates and the cancellation poll run only while the screen is in the
        // foreground; onResume restarts both.
        MmApplication.getInstance().getLocationManager().removeLocationListener(this);
        stopOrderStatusCheck();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // startOrderStatusCheck cancels any existing poll first, so repeated resumes never stack
        // timers.
        startOrderStatusCheck();
        MmApplication.getInstance().getLocationManager().startNavigationService(); // 启动定位服务
        MmApplication.getInstance().getLocationManager().addLocationListener(this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown runs in order: audio is released, SDK observers are detached, overlays and the
        // marker are cleared, and navigation is stopped. Only after that is the view layer removed
        // and unbound. Location, the poll, the waiting timer, the upload timer and the broadcast
        // receiver are then stopped.
        if (mAudioPlayer != null){
            mAudioPlayer.stop();
            mAudioPlayer.release();
        }
        if (navigatorDrive != null){
            navigatorDrive.unregisterObserver(simpleNavigatorDriveObserver);
        }
        if (layerViewDrive != null){
            layerViewDrive.removeViewCallback(navigatorLayerViewDriveApiViewCallback);
        }
        layerRootDrive.getMapApi().clearAllOverlays();
        if (currentMarker != null) {
            currentMarker.remove();
            currentMarker = null;
        }
        navigatorDrive.stopNavigation();
        layerRootDrive.removeViewLayer(layerViewDrive);
        navigatorDrive.unbindView(layerRootDrive);
        stopCurrentTTS();
        MmApplication.getInstance().getLocationManager().removeLocationListener(this);
        // Beyond removing this listener, the shared location manager's own onDestroy is also
        // called.
        MmApplication.getInstance().getLocationManager().onDestroy();
        stopOrderStatusCheck();
        stopTimer();
        if (mTimerUploadPath != null){
            mTimerUploadPath.cancel();
        }
        if (mTimerTaskUploadPath != null){
            mTimerTaskUploadPath.cancel();
        }
        if (mCustomerEditGetDownInfoBroadcastReceiver != null) {
            unregisterReceiver(mCustomerEditGetDownInfoBroadcastReceiver);
        }
    }
    // 停止当前导航
    private void stopCurrentNav() {
        // The SDK location dot is turned off only when navigation was actually running, so a
        // screen showing just the marker is left as it is.
        if (navigatorDrive != null  && navigatorDrive.isNavigating()) {
            layerRootDrive.getMapApi().setMyLocationEnable(false);
            navigatorDrive.stopNavigation();
        }
    }
    //停止语音合成
    private void stopCurrentTTS() {
        if (this.navigatorDrive == null) {
            return;
        }
        NavigatorTTSPlayer ttsPlayer = navigatorDrive.getTTSPlayer();
        // Only a TTSPlayer can be stopped here; any other NavigatorTTSPlayer implementation is
        // left playing.
        if (ttsPlayer instanceof TTSPlayer) {
            ((TTSPlayer)ttsPlayer).stop();
        }
    }

    @Override
    public void onLocationChanged(Location mLocation) {
        // Stores the fix for the arrive and finish requests, then moves the car marker if one is
        // shown. A null fix is ignored and keeps the previous values.
        if (mLocation != null){
            longitude = mLocation.getLongitude();
            latitude = mLocation.getLatitude();
            area_code = mLocation.getAdCode();
            address = mLocation.getAddress();
            CmLog.e("日志","=====当前位置信息========longitude="+longitude+"，latitude= " + latitude + "address="+address);
            updateLocation(mLocation);
        }
    }
    public void LocationPermission(){
        // A past refusal recorded by PermissionsUtil closes the screen with a toast, without
        // asking again.
        if (PermissionsUtil.hasRefused(new String[]{Manifest.permission.ACCESS_FINE_LOCATION})) {
            //已拒绝过定位权限，提示后退出页面
            ToastUtils.show(this, getResources().getString(R.string.permissions_location_tips));
            finishActivity();
        } else {
            //第一次打开
            if (!PermissionsUtil.hasOpen(Manifest.permission.ACCESS_FINE_LOCATION)){
                // Before the system prompt, an in-app dialog explains the request. Both declining
                // it and denying the system prompt record a refusal and close the screen.
                final DialogPermissionPromptConfirm dialog = new DialogPermissionPromptConfirm(this);
                dialog.setContent("\"快途\""+"请求获取\"位置\"权限，是否同意？"+"用于获取当前位置信息。","不同意","同意");
                dialog.setDialogConfirmCallback(new DialogPermissionPromptConfirm.DialogConfirmCallback() {
                    @Override
                    public void confirm() {
                        PermissionUtils.requestPermissions(KcMapActivity2.this, new String[]{
                                Manifest.permission.ACCESS_FINE_LOCATION}, 1, new PermissionUtils.PermissionsCallback() {
                            @Override
                            public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
                                // On grant, location starts and message 1010 loads the order 500
                                // ms later, while a blank progress dialog is shown. handleMessage
                                // dismisses it.
                                if (permissions != null && permissions.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                                    startLocation();
                                    showProgressDialog("");
                                    mHandler.sendEmptyMessageDelayed(1010, 500);
                                } else {
                                    ToastUtils.show(KcMapActivity2.this, getResources().getString(R.string.permissions_location_tips));
                                    GlobalData.getInstance().saveRefusedNum(Manifest.permission.ACCESS_FINE_LOCATION);
                                    finishActivity();
                                }
                            }
                        });
                    }
                    @Override
                    public void cancel() {
                        GlobalData.getInstance().saveRefusedNum(Manifest.permission.ACCESS_FINE_LOCATION);
                        ToastUtils.show(KcMapActivity2.this, getResources().getString(R.string.permissions_location_tips));
                        finishActivity();
                    }
                });
                dialog.show();
            }else {
                // Permission is already held, so location starts and the order loads without any
                // prompt.
                startLocation();
                showProgressDialog("");
                mHandler.sendEmptyMessageDelayed(1010, 500);
            }
        }
    }
    private void initMap(){
        // Binds the views and wires their clicks, then reads order_sn from the launching intent.
        // It seeds latitude and longitude from the last known location so the camera has a
        // position before the first update.
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_status_str = (TextView) findViewById(R.id.tv_status_str);
        tv_slide_txt = (TextView) findViewById(R.id.tv_slide_txt);
        tv_localtion = (TextView) findViewById(R.id.tv_localtion);
        slide_rail = (SlideLockView) findViewById(R.id.slide_rail);
        tv_waitingtime = (TextView) findViewById(R.id.tv_waitingtime);
        tv_toTip = (TextView) findViewById(R.id.tv_toTip);
        iv_callphone = (ImageView) findViewById(R.id.iv_callphone);
        iv_fullView = (ImageView) findViewById(R.id.iv_fullView);
        tv_localtion_no = (TextView) findViewById(R.id.tv_localtion_no);
        iv_nav_btn = (ImageView) findViewById(R.id.iv_nav_btn);
        iv_voice = (ImageView) findViewById(R.id.iv_voice);
        iv_voice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the player is IDLE, the order's audio url is loaded before toggling.
                // Otherwise the same stream is paused or resumed.
                if (mAudioPlayer != null){
                    if (mAudioPlayer.getPlayState() == AudioPlayer.PlayState.IDLE){
                        mAudioPlayer.initOnlineAudio(KcMapActivity2.this,currentOrder.url);
                        mAudioPlayer.togglePlayPause(KcMapActivity2.this);
                    }else {
                        mAudioPlayer.togglePlayPause(KcMapActivity2.this);
                    }
                }
            }
        });
        ll_nav_info = (LinearLayout) findViewById(R.id.ll_nav_info);
        iv_NextIntersectionBitmap = (ImageView) findViewById(R.id.iv_NextIntersectionBitmap);
        tv_NextIntersectionRemainingDistance = (TextView) findViewById(R.id.tv_NextIntersectionRemainingDistance);
        tv_NextIntersectionRemainingDistanceUnit = (TextView) findViewById(R.id.tv_NextIntersectionRemainingDistanceUnit);
        tv_NextRoadName = (TextView) findViewById(R.id.tv_NextRoadName);
        tv_distance_time = (TextView) findViewById(R.id.tv_distance_time);
        ll_next_road_info = (LinearLayout) findViewById(R.id.ll_next_road_info);
        // Refreshing the order also replans the in-app route through resetCalculateDriveRoute.
        iv_nav_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                driverOrderInfo();
            }
        });
        tv_localtion_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "no drop-off" label opens the address picker only for call_type 2 or 3
                // orders in status 3 or 4, and only while no drop-off address is set.
                if (currentOrder != null && (currentOrder.call_type == 2 || currentOrder.call_type == 3) && (currentOrder.order_status == 3 || currentOrder.order_status == 4)){
                    //下车地址为空时选择目的地
                    if (currentOrder.localtion_info.get_down_address == null) {
                        Intent intent = new Intent(KcMapActivity2.this, SelectedAddressActivity.class);
                        if (currentOrder!=null && currentOrder.localtion_info!=null && currentOrder.localtion_info.start_area_search_name!="") {
                            intent.putExtra("start_area_search_name", currentOrder.localtion_info.start_area_search_name);
                        }
                        startActivityForResult(intent, 1001);
                    }
                }

            }
        });
        // Same gate as the label above, but without the empty-address check, so an existing
        // drop-off can be changed.
        tv_localtion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentOrder != null && (currentOrder.call_type == 2 || currentOrder.call_type == 3) && (currentOrder.order_status == 3 || currentOrder.order_status == 4)){
                    Intent intent = new Intent(KcMapActivity2.this, SelectedAddressActivity.class);
                    if (currentOrder!=null && currentOrder.localtion_info!=null && currentOrder.localtion_info.start_area_search_name!="") {
                        intent.putExtra("start_area_search_name", currentOrder.localtion_info.start_area_search_name);
                    }
                    startActivityForResult(intent, 1001);
                }

            }
        });
        //回到全览，5秒后恢复跟随视角
        iv_fullView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches to the route overview, then back to 3D heading-up after 5000 ms through
                // mHandler.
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
                // Nothing happens until driverGetContactsPhone has filled phone. ACTION_DIAL only
                // opens the dialer with the number, so the driver still has to place the call.
                if (phone == null){
                    return;
                }
                Intent dialIntent =  new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+phone));
                startActivity(dialIntent);
            }
        });
        iv_menus = (ImageView) findViewById(R.id.iv_menus);
        iv_menus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavMenusDialog navMenusDialog = new NavMenusDialog(KcMapActivity2.this,currentOrder);
                navMenusDialog.setNavMensCallback(new NavMenusDialog.NavMensCallback() {
                    @Override
                    public void cancelOrder() {
                        // Cancelling needs the cancel quota loaded and at least one cancellation
                        // left today.
                        if (mActivityResult == null){
                            return;
                        }
                        if (mActivityResult.surplus_cancel_num < 1) {
                            ToastUtils.show(KcMapActivity2.this, "您今日取消次数已经用完!");
                            return;
                        }
                        Intent intent = new Intent(KcMapActivity2.this, KcCancelOrderActivity.class);
                        intent.putExtra("order_sn", order_sn);
                        startActivity(intent);
                    }
                    @Override
                    public void otherNav() {
                        showNavigationSelectDialog();
                    }
                });
                navMenusDialog.show();
            }
        });
        //设置滑动回调
        slide_rail.setCallback(new SlideLockView.Callback() {
            // The slider's label decides the action, so labels set in driverOrderInfo and the
            // callbacks must match these strings exactly. "到达上车点" first uploads an empty route and
            // then reports arrival.
            @Override
            public void onUnlock() {
                if ("到达上车点".equals(tv_slide_txt.getText().toString())) {
                    uploadOrderPlanRouteTrace("",0,0);
                    driverArriveGetOnAddress();
                }else if ("接到乘客".equals(tv_slide_txt.getText().toString())) {
                    //开始行程
                    if (kcStartTravelConfirmDialog == null){
                        // "接到乘客" opens the start-trip confirmation filled from currentOrder.
                        // Confirming calls driverStartOrder with the entered text; cancelling
                        // resets the slider.
                        kcStartTravelConfirmDialog = new KcStartTravelConfirmDialog(KcMapActivity2.this);
                        kcStartTravelConfirmDialog.setAction(new KcStartTravelConfirmDialog.CancelAccountDialogAction() {
                            @Override
                            public void btnConfirm(String endTarget) {
                                driverStartOrder(endTarget);
                            }
                            @Override
                            public void btnCancel() {
                                slide_rail.setReset();
                            }
                        });
                    }
                    kcStartTravelConfirmDialog.setCheckData(currentOrder);
                    if (!kcStartTravelConfirmDialog.isShowing()) {
                        kcStartTravelConfirmDialog.show();
                    }
                }else if ("结束行程".equals(tv_slide_txt.getText().toString())) {
                    // "结束行程" starts a fresh finish attempt with the retry counter at 0.
                    locationCountdown = 0;
                    driver_finish_order();
                }
            }
        });
        order_sn = getIntent().getStringExtra("order_sn");
        if (MmApplication.getInstance().getLocationManager().getLastLocation()!=null){
            this.longitude = MmApplication.getInstance().getLocationManager().getLastLocation().getLongitude();
            this.latitude = MmApplication.getInstance().getLocationManager().getLastLocation().getLatitude();
        }
        // Shows the SDK location dot until an order state decides between the dot and the car
        // marker.
        if (layerRootDrive != null){
            layerRootDrive.getMapApi().setMyLocationEnable(true);
        }
    }
    private void startOrderStatusCheck(){
        // Cancelling first keeps at most one 2 s poll alive. The task calls getOrderStatus from
        // the Timer thread, and its results come back through the request callback.
        stopOrderStatusCheck();

        mTimerOrderStatus = new Timer();
        mTimerTaskOrderStatus = new TimerTask(){
            @Override
            public void run() {
                getOrderStatus();
            }
        };
        //定时查询订单状态
        mTimerOrderStatus.scheduleAtFixedRate(mTimerTaskOrderStatus, 0, 2000);
    }
    /**
     * Both the timer and its task are cancelled and cleared, so a later start builds new ones.
     */
    private void stopOrderStatusCheck() {
        if (mTimerOrderStatus != null) {
            mTimerOrderStatus.cancel();
            mTimerOrderStatus = null;
        }
        if (mTimerTaskOrderStatus != null) {
            mTimerTaskOrderStatus.cancel();
            mTimerTaskOrderStatus = null;
        }

    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_kc_map2;
    }
    /**
     * 接收乘客修改下车点信息的广播
     */
    public class CustomerEditGetDownInfoBroadcastReceiver extends BroadcastReceiver {
        /**
         * Receives the "customer_edit_get_down_info" broadcast registered in onCreate. It clears
         * MmApplication.new_callSn, and if a PushModel is attached it adopts that order number and
         * reloads the order, which replans the route to the new drop-off.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            MmApplication.new_callSn = null;
            PushModel pushModel = (PushModel) intent.getSerializableExtra("PushModel");
            if (pushModel != null) {
                order_sn = pushModel.order_sn;
                driverOrderInfo();
            }
        }
    }
    /**
     * Receives navigation events from navigatorDrive once it is registered in onCreate, and
     * unregisters in onDestroy. It keeps the summary line and the next-turn panel in step with the
     * SDK.
     */
    private SimpleNavigatorDriveObserver simpleNavigatorDriveObserver = new SimpleNavigatorDriveObserver(){
        @Override
        public void onNavDataInfoUpdate(NavDriveDataInfo info) {
            super.onNavDataInfoUpdate(info);
            NavDriveRouteData navDriveRouteData = info.getMainRouteData();
            // Uses the same distance, time and arrival formatting as startNav, but with the
            // remaining values of the active route.
            int distance = navDriveRouteData.getRemainingDist();
            String distanceStr = distance <= 500 ? distance+"米":Utils.getDoubleOne(distance/1000.00)+"公里";
            int time = navDriveRouteData.getRemainingTime();
            String timeStr = time <= 60 ? time+"分钟":Utils.getDoubleOne(time/60.00)+"小时";
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.MINUTE, time);
            SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
            String endTimeStr = dateFormat.format(calendar.getTime());
            tv_distance_time.setText(distanceStr + "  "+timeStr+"  "+"预计" + endTimeStr + "到达");
            if (navDriveRouteData.getNextIntersectionBitmap() != null){
                iv_NextIntersectionBitmap.setImageBitmap(navDriveRouteData.getNextIntersectionBitmap());
            }
            // The next-turn distance switches unit at 1000 m. For example 2500 becomes
            // Utils.getDoubleOne(2.5) with "公里", while 800 stays "800" with "米".
            if (navDriveRouteData.getNextIntersectionRemainingDistance() >= 1000){
                tv_NextIntersectionRemainingDistance.setText(Utils.getDoubleOne(navDriveRouteData.getNextIntersectionRemainingDistance()/1000.00) + "");
                tv_NextIntersectionRemainingDistanceUnit.setText("公里");
            }else {
                tv_NextIntersectionRemainingDistance.setText(navDriveRouteData.getNextIntersectionRemainingDistance() + "");
                tv_NextIntersectionRemainingDistanceUnit.setText("米");
            }
            ll_next_road_info.setVisibility(View.VISIBLE);
            tv_NextRoadName.setText(navDriveRouteData.getNextRoadName());
        }
        @Override
        public void onRerouteDidSucceed(int i, NavDriveRoutePlan navDriveRoutePlan) {
            super.onRerouteDidSucceed(i, navDriveRoutePlan);
            CmLog.e("导航","重新算路");
        }

        @Override
        public void onDidStartNavigation() {
            super.onDidStartNavigation();
            CmLog.e("导航","开始导航");
            // Once navigation starts, the camera follows in 3D heading-up mode and the navigation
            // panel is shown.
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
            // When navigation stops, any enlarged junction view is closed and the panel and
            // overview button are hidden. An empty route with zero time and distance is uploaded
            // so the server stops showing the old path.
            layerViewDrive.closeEnlargedMap();
            iv_fullView.setVisibility(View.GONE);
            ll_nav_info.setVisibility(View.GONE);
            uploadOrderPlanRouteTrace("",0,0);
        }
    };
    /**
     * The SDK's enlarged junction map covers the same area, so the navigation panel is hidden
     * while it shows and restored when it hides.
     */
    private NavigatorLayerViewDriveApi.ViewCallback navigatorLayerViewDriveApiViewCallback = new NavigatorLayerViewDriveApi.ViewCallback() {
        @Override
        public void onEnlargedMapUIShow(Rect rect) {
            ll_nav_info.setVisibility(View.GONE);
        }

        @Override
        public void onEnlargedMapUIHide() {
            ll_nav_info.setVisibility(View.VISIBLE);
        }
    };
}
