/*
 * Shows the driver the pickup route for one intercity trip, driven by a single server fetch of
 * pending passengers. The fetch starts once the first valid position arrives, and each later order
 * action fetches again. Each response is stored in waitforRideOrderListResult and rendered in a
 * fixed order: initContent sizes the bottom panel, initSite builds one card per order with its
 * buttons and wait timers, and initNavSite redraws the station markers. initNavSite also starts a
 * handler loop (message 10001) that plans a driving route through the navigation points every 10
 * seconds. When orders remain, each order's pickup area becomes a geofence whose enter and exit
 * broadcasts are reported to the server through mGeoFenceReceiver. The latest position
 * (mTencentLocation), the selected station (selectedOr) and the per-view timers
 * (countDownCounters) are shared by these paths, and onDestroy tears them down.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.core.manager.AppManager;
import com.common.core.utils.CmLog;
import com.common.core.utils.DateUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.common.utils.DisplayUtil;
import com.solraro.mifengtech.mmyueche.driver.common.utils.PermissionCheck;
import com.solraro.mifengtech.mmyueche.driver.common.utils.Utils;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.http.task.InterCityCarServiceTask;
import com.solraro.mifengtech.mmyueche.driver.manager.FileManager;
import com.solraro.mifengtech.mmyueche.driver.manager.LocationManager;
import com.solraro.mifengtech.mmyueche.driver.map.model.Location;
import com.solraro.mifengtech.mmyueche.driver.map.utils.MapUtils;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.CheckTicketParam;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.ClassesParam;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.DriverStartClassesParam;
import com.solraro.mifengtech.mmyueche.driver.model.response.CheckTicketResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.ClassesDetailResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.OrderResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.TaskDetailResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.WaitforRideOrderListResult;
import com.solraro.mifengtech.mmyueche.driver.ui.IntercityCarMainActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.component.MyScrollView;
import com.solraro.mifengtech.mmyueche.driver.ui.component.WarpLinearLayout;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.MessageConfirmCancelDialogIc;
import com.solraro.mifengtech.mmyueche.driver.ui.endorse.CarSeatSelectedDialog;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.tencent.map.fusionlocation.model.TencentGeoLocation;
import com.tencent.map.geolocation.TencentGeofence;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.navix.api.NavigatorZygote;
import com.tencent.navix.api.location.GeoLocationObserver;
import com.tencent.navix.api.model.NavDriveRoute;
import com.tencent.navix.api.model.NavRouteReqParam;
import com.tencent.navix.api.model.NavSearchPoint;
import com.tencent.navix.api.navigator.NavigatorDrive;
import com.tencent.navix.api.plan.DriveRoutePlanRequestCallback;
import com.tencent.navix.api.plan.RoutePlanRequester;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 接乘客线路页
 */

public class RoutePlanningGetOnActivity extends DefaultActivity implements TencentMap.InfoWindowAdapter, LocationManager.LocationListener{

    /**
     * Keys read from the launching Intent. A missing or empty trip id makes initViews close the
     * screen, and the sort value is only forwarded to the valet-order and payment screens opened
     * from here.
     */
    public static final String INTENT_KEY_CLASSES_ID = "classes_id";
    public static final String INTENT_KEY_CLASSES_TYPE = "classes_type";
    public static final String INTENT_KEY_CLASSES_SORT = "classes_sort";
    public static final String INTENT_KEY_DT_ID = "dt_id";
    /**
     * Latest pending-passenger result from the server. It is null until the first successful fetch
     * and is replaced as a whole on every fetch; the renderers, the click handler and the route
     * loop all read it.
     */
    private WaitforRideOrderListResult         waitforRideOrderListResult;
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.rl_nav)
    RelativeLayout actionBar;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.tv_arrive)
    TextView tv_arrive;
    @BindView(R.id.tv_site_name)
    TextView tv_site_name;
    /**
     * Second trip identifier from the Intent. It may be null and is copied into every request made
     * here.
     */
    String dt_id;
    @BindView(R.id.scrollView)
    MyScrollView scrollView;
    @BindView(R.id.menu_layout)
    LinearLayout root_layout;
    @BindView(R.id.ll_item_layout)
    LinearLayout ll_item_layout;
    @BindView(R.id.iv_fold)
    ImageView iv_fold;
    @BindView(R.id.iv_location)
    ImageView iv_location;
    @BindView(R.id.iv_nav)
    ImageView iv_nav;
    @BindView(R.id.ll_arrive_layout)
    LinearLayout ll_arrive_layout;
    /**
     * Collapsed panel height in dp: 190 when there is exactly one order, otherwise 230. The map
     * buttons sit 10 dp lower than this, and folding() animates back to it.
     */
    private float contentInitHeight=230;
    /**
     * Length in milliseconds of the fold and spread animations.
     */
    private int duration=300;
    String classes_id;
    private TencentMap mAMap;
    /**
     * Station targeted by the navigation button. Each marker rebuild resets it to the first
     * navigation entry, and tapping a station marker replaces it.
     */
    private OrderResult               selectedOr;
    /**
     * Limits onLocationChanged to one list fetch. onPause clears it, so a location callback after
     * the screen returns fetches once more.
     */
    private boolean                   isPlanningompleted = false;
    /**
     * Running wait or payment timers, keyed by the hashCode of the TextView each one updates.
     * Created lazily and nulled in onDestroy.
     */
    private SparseArray<CountDownTimer> countDownCounters;
    @BindView(R.id.ll_map_opt)
    LinearLayout ll_map_opt;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // finishActivity does not leave this method, so dt_id below is still read when the id is
        // missing.
        classes_id = getIntent().getStringExtra(INTENT_KEY_CLASSES_ID);
        if (classes_id == null || "".equals(classes_id)) {
            finishActivity();
        }
        dt_id = getIntent().getStringExtra(INTENT_KEY_DT_ID);

    }


    @Override
    public void initLoad() {
        // A value of 1 adds a title button that opens the valet-order screen with this trip's
        // identifiers; any other value shows a plain title.
        int is_replace_customer = getIntent().getIntExtra("is_replace_customer", 0);

        // The navigation service is started here unconditionally and again after the location
        // permission check succeeds.
        MmApplication.getInstance().getLocationManager().startNavigationService();

        if (is_replace_customer == 1) {
            showNavTitleRight("线路规划", R.mipmap.icon_valetorder, v -> {
                Intent intent = new Intent(this, ValetOrderActivity.class);
                intent.putExtra("classes_id", classes_id);
                intent.putExtra("dt_id", dt_id);
                intent.putExtra("classes_sort",getIntent().getStringExtra(INTENT_KEY_CLASSES_SORT));
                startActivityWithAnim(intent, false);
            });

        } else {
            showNavTitleDefault("线路规划");
        }

        // One receiver listens for both connectivity changes and geofence broadcasts; its
        // onReceive only acts on the geofence action.
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(GEOFENCE_BROADCAST_ACTION);
        // From API 33 a runtime receiver must state whether it is exported. Not exported still
        // receives the geofence broadcasts because doAddFence addresses them to this package.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mGeoFenceReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mGeoFenceReceiver, filter);
        }

        // The map must exist before the first position arrives, because that position leads to a
        // fetch whose rendering adds markers to mAMap.
        initMap();

        PermissionCheck.PermissionCheckCallback(1, this, "\"天府行\"请求获取\"位置\"权限，是否同意？用于规划接送乘客线路。", new PermissionCheck.CheckCallback() {
            @Override
            public void checkSuccessTodo() {
                MmApplication.getInstance().getLocationManager().startNavigationService();
            }

            @Override
            public void checkErrorTodo() {
            }
        });

        // Position updates go to geoLocationObserver, with 2000 as the interval argument. The
        // progress dialog shown next stays up until that observer gets its first valid position.
        MmApplication.getInstance().getLocationManager().startLocation(geoLocationObserver, 2000);
        showProgressDialog("定位中...");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view's lifecycle calls are forwarded from the matching activity callbacks.
        mapView.onResume();

    }

    @Override
    protected void onStart() {
        mapView.onStart();
        super.onStart();
    }

    @Override
    protected void onStop() {
        mapView.onStop();
        super.onStop();
    }

    /**
     * Click dispatch for the fold icon, recenter button, navigation button and the arrive/finish
     * button.
     */
    @OnClick({R.id.iv_fold,R.id.iv_location,R.id.iv_nav,R.id.tv_arrive})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.iv_fold:
                folding();
                break;
            case R.id.iv_location:
                // Recenters on the last known position at the current zoom; nothing happens before
                // a position exists.
                Location lastLocation = MmApplication.getInstance().getLocationManager().getLastLocation();
                if (lastLocation != null) {
                    moveLocation(lastLocation.getPosition());
                }
                break;
            case R.id.iv_nav:
                // Navigation needs a target station, which initNavSite or a marker tap sets.
                if(selectedOr==null){
                    showToast("请选中要导航的站点");
                    return;
                }
                PermissionCheck.PermissionCheckCallback(1, RoutePlanningGetOnActivity.this, "\"天府行\"请求获取\"位置\"权限，是否同意？用于导航站点。", new PermissionCheck.CheckCallback() {
                    @Override
                    public void checkSuccessTodo() {
                        Location location=MmApplication.getInstance().getLocationManager().getLastLocation();
                        MapUtils.startNav(location, RoutePlanningGetOnActivity.this, Utils.toDouble(selectedOr.latitude), Utils.toDouble(selectedOr.longitude), selectedOr.address);
                    }

                    @Override
                    public void checkErrorTodo() {

                    }
                });

                break;
            case R.id.tv_arrive:
                // The bottom button acts only while navigation points remain, and it always uses
                // the first one.
                if(waitforRideOrderListResult==null||waitforRideOrderListResult.navigations==null||waitforRideOrderListResult.navigations.size()==0){
                    return;
                }
                // The button's label chooses the action. The fetch callback sets "完成任务" only when
                // there are no orders and exactly one navigation point is left, so that press
                // finishes the whole trip; otherwise the first point's passenger is marked
                // delivered.
                if("完成任务".equals(tv_arrive.getText().toString())) {
                    httpDriverFinishClasses();
                }else{
                    httpAffirmPassengerDeliver(waitforRideOrderListResult.navigations.get(0).order_id);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results from the screens opened here are not handled; state refreshes come from the list
        // fetches instead.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 初始化页面
     */
    private void initContent() {
        // Hides the passenger panel when there are no orders. Cards left from an earlier response
        // stay inside it because initSite returns before clearing.
        if (waitforRideOrderListResult == null || waitforRideOrderListResult.orders == null || waitforRideOrderListResult.orders.size() == 0) {
            ll_content.setVisibility(View.GONE);
            return;
        }
        LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams)ll_content.getLayoutParams();
        FrameLayout.LayoutParams layoutParams1=(FrameLayout.LayoutParams)ll_map_opt.getLayoutParams();
        // Visibility 0 is View.VISIBLE. When the panel is already shown, its height is reset only
        // while collapsed (the fold icon is gone), so a spread panel keeps its height. The
        // map-button margin is still updated, and the early return skips registering the scroll
        // callback again.
        if(ll_content.getVisibility()==0){
            if(iv_fold.getVisibility()==View.GONE){
                if(waitforRideOrderListResult.orders.size()==1){
                    contentInitHeight=190;
                }else {
                    contentInitHeight=230;
                }
                layoutParams.height=DisplayUtil.dip2px(getActivity(),contentInitHeight);
                ll_content.setLayoutParams(layoutParams);
            }
            // Keeps the map buttons just above the panel: for 230 dp the bottom margin is 220 dp,
            // and for 190 dp it is 180 dp.
            layoutParams1.setMargins(0,0,0,DisplayUtil.dip2px(getActivity(), contentInitHeight-10));
            ll_map_opt.setLayoutParams(layoutParams1);
            return;
        }
        if(waitforRideOrderListResult.orders.size()==1){
            contentInitHeight=190;
        }else {
            contentInitHeight=230;
        }
        layoutParams.height=DisplayUtil.dip2px(getActivity(),contentInitHeight);
        ll_content.setLayoutParams(layoutParams);
        layoutParams1.setMargins(0,0,0,DisplayUtil.dip2px(getActivity(), contentInitHeight-10));
        ll_map_opt.setLayoutParams(layoutParams1);
        //判断scrollview是否滑动到底部
        scrollView.setDispatchEvent(new MyScrollView.DispatchEvent() {
            @Override
            public void spread() {
                spreadLayout(root_layout.getHeight());
            }

            @Override
            public boolean isScroll() {
                if(root_layout.getHeight()==ll_content.getHeight()){
                    return true;
                }
                return false;
            }
        });
        ll_content.setVisibility(View.VISIBLE);
    }

    /**
     * 重置站点
     */
    private void initNavSite(){
        // Removes only markers that carry a tag, which here are the station markers. The map's own
        // location marker is left in place.
        List<Marker> markers = mAMap.getScreenMarkers();
        if(markers != null && markers.size() > 0) {
            for (Marker marker : markers) {
                if (marker.getTag() != null) {
                    marker.remove();
                }
            }
        }
        if (waitforRideOrderListResult == null){
            return;
        }
        if (waitforRideOrderListResult.navigations == null || waitforRideOrderListResult.navigations.size() == 0) {
            return;
        }

        // The first navigation entry becomes selectedOr before its null checks, so a null first
        // entry leaves selectedOr null. The camera moves only to an entry that has coordinates.
        for (int i = 0; i < waitforRideOrderListResult.navigations.size(); i++) {
            OrderResult orderResult = waitforRideOrderListResult.navigations.get(i);
            if (i == 0) {
                selectedOr = orderResult;
            }

            if (orderResult == null || orderResult.latitude == null || orderResult.longitude == null) {
                continue;
            }

            MarkerOptions markerOptions = new MarkerOptions();
            LatLng latLng = new LatLng(Utils.toDouble(orderResult.latitude), Utils.toDouble(orderResult.longitude));
            if (i == 0) {
                moveLocation(latLng);
            }
            // Type 1 entries get one station icon and every other type gets the second icon.
            if (orderResult.type == 1) {
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_bus_intermap_s_1)));
            } else {
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_bus_intermap_e_1)));
            }
            markerOptions.position(latLng);
            Marker marker = mAMap.addMarker(markerOptions);
            // The tag links the marker back to its order for marker clicks, the info window and
            // the next cleanup pass.
            marker.setTag(orderResult);
        }
        // Starts the route-planning loop in handleMessage, which plans at once and then repeats
        // every 10 seconds.
        mHandler.sendEmptyMessage(10001);
    }

    /**
     * 重置乘客列表
     */
    private void initSite(){
        // With no result or no orders the old cards and timers are left as they are; initContent
        // has already hidden the panel in that case.
        if(waitforRideOrderListResult==null){
            return;
        }
        if(waitforRideOrderListResult.orders==null||waitforRideOrderListResult.orders.size()==0){
            return;
        }
        ll_item_layout.removeAllViews();
        // Every old timer is cancelled before the rebuild. The new card views have new hash keys,
        // so an old timer would otherwise keep updating a detached view.
        if (countDownCounters != null) {
            for (int j = 0; j < countDownCounters.size(); j++) {
                CountDownTimer oldTimer = countDownCounters.valueAt(j);
                if (oldTimer != null) {
                    oldTimer.cancel();
                }
            }
            countDownCounters.clear();
        }
        for (int i=0;i<waitforRideOrderListResult.orders.size();i++) {
            final OrderResult item = waitforRideOrderListResult.orders.get(i);
            // Each order gets a freshly inflated card, filled field by field and appended to
            // ll_item_layout.
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.adpater_intercitycar_checkinmessage_route, null);

            WarpLinearLayout ll_seat_layout = (WarpLinearLayout) inflate.findViewById(R.id.ll_seat_Layout);
            // Line type 2 hides the seat badges and, further down, the price.
            if(waitforRideOrderListResult!=null&&waitforRideOrderListResult.line_type==2){
                ll_seat_layout.setVisibility(View.GONE);
            }else{
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DisplayUtil.dip2px(getApplication(),25), DisplayUtil.dip2px(getApplication(), 25));
                ll_seat_layout.removeAllViews();
                if (item.seat_no != null && !item.seat_no.equals("")) {
                    // Seat numbers arrive comma-separated: "3,4" yields two 25 dp badges labelled
                    // 3 and 4.
                    String[] seatNoArray = item.seat_no.split(",");
                    if (seatNoArray == null || seatNoArray.length == 0) {
                        ll_seat_layout.setVisibility(View.GONE);
                    } else {
                        for (int j = 0; j < seatNoArray.length; j++) {
                            TextView seat_view = new TextView(getApplication());

                            seat_view.setText("" + seatNoArray[j]);
                            seat_view.setGravity(Gravity.CENTER);
                            seat_view.setLayoutParams(lp);
                            seat_view.setTextColor(getApplication().getResources().getColor(R.color.color_new_5f67ec));
                            seat_view.setBackgroundResource(R.mipmap.icon_car_seat_wxz_s);
                            ll_seat_layout.addView(seat_view);
                        }
                    }
                    ll_seat_layout.setVisibility(View.VISIBLE);
                    // Tapping the seat row opens the seat dialog, but only when seat_info exists
                    // and seat_no is not empty.
                    ll_seat_layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (item.seat_info != null && !TextUtils.isEmpty(item.seat_no)) {
                                CarSeatSelectedDialog dialog = new CarSeatSelectedDialog(getActivity(), item.seat_info, item.seat_no);
                                dialog.show();
                            }
                        }
                    });
                } else {
                    ll_seat_layout.setVisibility(View.GONE);
                }
            }

            TextView tv_count=(TextView)inflate.findViewById(R.id.tv_count);
            // Passenger counts with value 0 are skipped. For 2 adults and 1 child the text is " 成人
            // * 2 儿童 * 1", and with no passengers it is empty.
            StringBuffer sb=new StringBuffer();
            if (item.adult_num > 0) sb.append(" 成人 * " + item.adult_num);
            if (item.children_num > 0) sb.append(" 儿童 * " + item.children_num);
            if (item.baby_num > 0) sb.append(" 携童 * " + item.baby_num);
            tv_count.setText(sb.toString());

            TextView tv_price=(TextView)inflate.findViewById(R.id.tv_price);
            if(waitforRideOrderListResult!=null&&waitforRideOrderListResult.line_type==2){
                tv_price.setVisibility(View.GONE);
            }else{
                tv_price.setText("￥" + item.amount);
                tv_price.setVisibility(View.VISIBLE);
            }

            ImageView iv_phone_switch=(ImageView)inflate.findViewById(R.id.iv_phone_switch);
            TextView tv_phone=(TextView)inflate.findViewById(R.id.tv_phone);
            // The switch icon appears only when the customer's phone exists and differs from the
            // contact phone, so there are two distinct numbers to toggle between.
            if(item.customer_phone!=null&&!"".equals(item.customer_phone)&&!item.customer_phone.equals(item.contacts_phone)){
                iv_phone_switch.setVisibility(View.VISIBLE);
                iv_phone_switch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tag holds the raw number currently shown, and the TextView displays
                        // Utils.getPhone of it. Each tap swaps between the customer number and the
                        // contact number.
                        if (tv_phone.getTag() == null) {
                            return;
                        }
                        if(tv_phone.getTag().toString()==item.customer_phone){
                            tv_phone.setText(Utils.getPhone(item.contacts_phone));
                            tv_phone.setTag(item.contacts_phone);
                        }else{
                            tv_phone.setText(Utils.getPhone(item.customer_phone));
                            tv_phone.setTag(item.customer_phone);
                        }

                    }
                });
            }else{
                iv_phone_switch.setVisibility(View.GONE);
            }
            // Every card starts by showing the contact phone; findViewById on tv_phone returns
            // tv_phone itself.
            tv_phone.setText(Utils.getPhone(item.contacts_phone));
            tv_phone.findViewById(R.id.tv_phone).setTag(item.contacts_phone);
            tv_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (tv_phone.getTag() == null) {
                        return;
                    }
                    String phone=tv_phone.getTag().toString();
                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + phone));
                    startActivity(intent);
                }
            });

            TextView tv_on=(TextView)inflate.findViewById(R.id.tv_on);
            tv_on.setText(item.get_on_address);

            TextView tv_time=(TextView)inflate.findViewById(R.id.tv_time);
            String time = "";
            if (item.send_time != null) {
                time = item.send_time;
            }
            if (item.send_time_suffix != null) {
                time = time + " " + item.send_time_suffix;
            }
            tv_time.setText(time);

            TextView tv_up=(TextView)inflate.findViewById(R.id.tv_up);
            tv_up.setText(item.get_down_address);

            TextView tv_status=(TextView)inflate.findViewById(R.id.tv_status);
            // Every card in this list is labelled as waiting for ticket check.
            tv_status.setText("待验票");
            tv_status.setVisibility(View.VISIBLE);

            Button btn_pay=(Button)inflate.findViewById(R.id.btn_pay);
            Button btn_confirm=(Button)inflate.findViewById(R.id.btn_confirm);
            // pay_type 1 shows the ticket-confirm button, and only when check_status is 1. Type 2
            // shows a pay button that opens the payment screen, type 3 shows a confirm-boarding
            // button that calls the server, and any other type shows neither.
            if (item.pay_type == 1) {
                btn_pay.setVisibility(View.GONE);
                if (item.check_status != null && item.check_status == 1) {
                    btn_confirm.setVisibility(View.VISIBLE);
                    btn_confirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Asks the driver to confirm before httpCheckTicket runs; nothing is
                            // sent if the dialog is dismissed.
                            MessageConfirmCancelDialogIc messageConfirmCancelDialogIc = new MessageConfirmCancelDialogIc(RoutePlanningGetOnActivity.this);
                            messageConfirmCancelDialogIc.setMessage("确认验票后，乘客将自动验票成功,是否确认？");
                            messageConfirmCancelDialogIc.setAction(new MessageConfirmCancelDialogIc.MessageConfirmDialogIcAction() {
                                @Override
                                public void btnConfirm() {
                                    httpCheckTicket(item);
                                }
                            });
                            messageConfirmCancelDialogIc.show();

                        }
                    });
                } else {
                    btn_confirm.setVisibility(View.GONE);
                }
            } else if (item.pay_type == 2 || item.pay_type == 3) {
                btn_confirm.setVisibility(View.GONE);
                if (item.pay_type == 2) {
                    btn_pay.setText("支付");
                } else {
                    btn_pay.setText("确认上车");
                }
                btn_pay.setVisibility(View.VISIBLE);
                btn_pay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (item.pay_type == 2) {
                            Intent intent = new Intent(RoutePlanningGetOnActivity.this, ValetOrderPayActivity.class);
                            intent.putExtra("order_id_key", item.order_id);
                            intent.putExtra("order_send_time",getIntent().getStringExtra(INTENT_KEY_CLASSES_SORT));
                            startActivityWithAnim(intent, false);
                        } else {
                            httpAffirmPassengerGetOn(item.order_id);
                        }
                    }
                });
            } else {
                btn_pay.setVisibility(View.GONE);
                btn_confirm.setVisibility(View.GONE);
            }

            Button btn_cancel=(Button)inflate.findViewById(R.id.btn_cancel);
            // The cancel button appears only when the server sets view_cancel to 1, and it cancels
            // this card's order.
            if (item.view_cancel != null && item.view_cancel == 1) {

                btn_cancel.setVisibility(View.VISIBLE);
                btn_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        httpCancleOrder(item.order_id);
                    }
                });
            } else {
                btn_cancel.setVisibility(View.GONE);
            }

            LinearLayout ll_nooncar=(LinearLayout)inflate.findViewById(R.id.ll_nooncar);
            ll_nooncar.setVisibility(View.GONE);

            TextView tv_wsc=(TextView)inflate.findViewById(R.id.tv_wsc);
            // The "not aboard" link is wired only for orders not yet riding. It is then hidden
            // again for source 3 orders whose pay_type is not 1 and for all source 1 orders; for
            // other riding states the layout's own visibility stays.
            if (item.riding_status == 0) {
                tv_wsc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        httpNotAboard(item.order_id);
                    }
                });
                tv_wsc.setVisibility(View.VISIBLE);

                if (item.source != null && item.source.intValue() == 3 && item.pay_type != 1) {
                    tv_wsc.setVisibility(View.GONE);
                }

                if (item.source != null && item.source.intValue() == 1) {
                    tv_wsc.setVisibility(View.GONE);
                }
            }

            ImageView iv_source=(ImageView)inflate.findViewById(R.id.iv_source);
            ImageView iv_dz_sign=(ImageView)inflate.findViewById(R.id.iv_dz_sign);
            iv_dz_sign.setVisibility(View.GONE);
            // Source 1 shows one icon in iv_source. Source 2 hides iv_source and shows iv_dz_sign
            // instead, and every other source shows neither.
            if (item.source == null || !(item.source.intValue() == 1 ||
                    item.source.intValue() == 2)) {
                iv_source.setVisibility(View.GONE);
            } else {
                iv_source.setVisibility(View.VISIBLE);
                if (item.source.intValue() == 1) {
                    iv_source.setImageResource(R.mipmap.icon_daixia_new);
                } else {
                    iv_source.setImageResource(R.mipmap.icon_dianzhao_new);
                    iv_source.setVisibility(View.GONE);
                    iv_dz_sign.setVisibility(View.VISIBLE);
                }
            }

            TextView tv_wait_time=(TextView)inflate.findViewById(R.id.tv_wait_time);
            //待支付
            if (item.pay_over_time != null) {
                startTimerPay(tv_wait_time, item);
                tv_wait_time.setVisibility(View.VISIBLE);
            } else if (item.source != null) {
                if(item.source.intValue() != 1){
                    // Without any known position, the stored waiting_times is preferred. It is in
                    // seconds, so "90" is shown as formatDuring(90000).
                    if(MmApplication.getInstance().getLocationManager()==null||MmApplication.getInstance().getLocationManager().getLastLocation()==null){//无定位
                        if (item.waiting_times != null && !"".equals(item.waiting_times)) {
                            tv_wait_time.setText(" 等待时长" + DateUtils.formatDuring(Utils.toLong(item.waiting_times) * 1000));
                            tv_wait_time.setVisibility(View.VISIBLE);
                        } else if (item.get_on_site_enter_datetime != null && !"".equals(item.get_on_site_enter_datetime)) {
                            startTimer(tv_wait_time, item);
                            tv_wait_time.setVisibility(View.VISIBLE);
                        } else {
                            tv_wait_time.setVisibility(View.GONE);
                        }
                    }else {
                        // With a known position, the live timer takes priority only when the
                        // arrival time exists, the ticket is checked, the passenger is not riding
                        // and the driver is inside the pickup fence now. Otherwise the same
                        // fallbacks as above apply.
                        if ((item.get_on_site_enter_datetime != null)&&(item.check_status != null && item.check_status.intValue() == 1
                        ) && (item.riding_status == 0)&&isInFence(item)) {
                            startTimer(tv_wait_time, item);
                            tv_wait_time.setVisibility(View.VISIBLE);
                        } else if (item.waiting_times != null && !"".equals(item.waiting_times)) {
                            tv_wait_time.setText(" 等待时长" + DateUtils.formatDuring(Utils.toLong(item.waiting_times) * 1000));
                            tv_wait_time.setVisibility(View.VISIBLE);
                        } else if (item.get_on_site_enter_datetime != null && !"".equals(item.get_on_site_enter_datetime)) {
                            startTimer(tv_wait_time, item);
                            tv_wait_time.setVisibility(View.VISIBLE);
                        } else {
                            tv_wait_time.setVisibility(View.GONE);
                        }
                    }
                }else{
                    tv_wait_time.setVisibility(View.GONE);
                }
            } else {
                tv_wait_time.setVisibility(View.GONE);
            }
            ll_item_layout.addView(inflate);
        }
    }

    /**
     * 开始计时
     */
    private void startTimer(final TextView tv_time, final OrderResult orderResult) {
        // Counts up from the order's arrival time at the pickup site. Arrival five minutes ago
        // gives 300000 ms, so the first tick shows 301000 ms and each later tick adds 1000.
        if (countDownCounters == null) {
            countDownCounters = new SparseArray<CountDownTimer>();
        }

        // Any timer already driving this TextView is cancelled, so one view never has two timers
        // writing to it.
        CountDownTimer timer = countDownCounters.get(tv_time.hashCode());
        if (timer != null) {
            timer.cancel();
        }

        if (orderResult.get_on_site_enter_datetime != null) {
            // A one-element array lets the anonymous timer change the running total.
            final long[] duration = {0L};
            duration[0] = DateUtils.getCurrentTimeStamp() - DateUtils.getTimeStamp(orderResult.get_on_site_enter_datetime);
            // Integer.MAX_VALUE milliseconds is about 24.8 days, so the timer in practice runs
            // until it is cancelled.
            timer = new CountDownTimer(Integer.MAX_VALUE, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    duration[0] = duration[0] + 1000;
                    //每一秒进行的操作
                    tv_time.setText(" 等待时长" + DateUtils.formatDuring(duration[0]));
                }

                @Override
                public void onFinish() {
                }
            }.start();

            countDownCounters.put(tv_time.hashCode(), timer);
        }

    }

    /**
     * 开始支付倒计时
     */
    private void startTimerPay(final TextView tv_time, final OrderResult orderResult) {
        // Counts down to the payment deadline. With 120000 ms left the ticks show 119000, 118000
        // and so on down to 0, and the tick after 0 calls onFinish.
        if (countDownCounters == null) {
            countDownCounters = new SparseArray<CountDownTimer>();
        }

        CountDownTimer timer = countDownCounters.get(tv_time.hashCode());
        if (timer != null) {
            timer.cancel();
        }

        if (orderResult.pay_over_time != null) {
            final long[] duration = {0L};
            duration[0] = DateUtils.getTimeStamp(orderResult.pay_over_time) - DateUtils.getCurrentTimeStamp();
            timer = new CountDownTimer(Integer.MAX_VALUE, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Below one second the countdown ends early and refreshes the list instead of
                    // showing negative time.
                    if (duration[0] < 1000) {
                        onFinish();
                        return;
                    }
                    duration[0] = duration[0] - 1000;
                    //每一秒进行的操作
                    tv_time.setText(" 支付倒计时：" + DateUtils.formatDuring(duration[0]));
                }

                @Override
                public void onFinish() {
                    // Payment expiry refetches from page 1 so the order's new state replaces its
                    // card.
                    mCommonParamBean.page_index=1;
                    httpGetWaitforRideOrderList();
                    // Stops this timer so the refetch happens once; onFinish is reached from
                    // onTick here, not by the timer's own end.
                    cancel();
                }
            }.start();

            countDownCounters.put(tv_time.hashCode(), timer);
        }

    }

    /**
     * 初始化地图
     */
    private void initMap() {
        mAMap = mapView.getMap();
        // The screen's own recenter icon replaces the map's location button.
        mAMap.getUiSettings().setMyLocationButtonEnabled(false);
        mAMap.setTrafficEnabled(true);

        // Configures the location dot with a custom icon and a semi-transparent blue outline
        // colour.
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_dingwei));
        myLocationStyle.strokeColor(Color.argb(45, 25, 160, 240));
        myLocationStyle.strokeWidth(0);
        myLocationStyle.strokeColor(Color.argb(45, 25, 160, 240));
        myLocationStyle.myLocationType(1);
        mAMap.setMyLocationStyle(myLocationStyle);

        // 隐藏缩放按钮
        mAMap.getUiSettings().setZoomControlsEnabled(false);
        // 是否可触发定位并显示定位层
        mAMap.setMyLocationEnabled(true);
        mAMap.setInfoWindowAdapter(this);//设置自定义弹窗处理
        // Zoom 15 is the starting level. moveLocation keeps whatever zoom is current, so later
        // camera moves preserve the driver's zoom.
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(15));
        mAMap.setOnMarkerClickListener(new TencentMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // A station marker becomes the navigation target. The camera centres 0.003 degrees
                // of latitude north of it, which places the station below the centre of the
                // screen.
                if (marker.getTag() != null) {
                    if (marker.getTag() instanceof OrderResult) {
                        OrderResult orderResult = (OrderResult) marker.getTag();
                        if(orderResult!=null){
                            selectedOr=orderResult;
                            moveLocation(new LatLng(Utils.toDouble(orderResult.latitude)+0.003,Utils.toDouble(orderResult.longitude)));
                        }
                    }
                }
                // Only one info window is open at a time. windowmarket remembers the open one, and
                // returning true stops the map's default click handling.
                if (windowmarket != null) windowmarket.hideInfoWindow();
                marker.showInfoWindow();
                windowmarket = marker;
                return true;
            }
        });
        // Copies the map style files to local storage if they are missing.
        initMapStyle();
    }

    /**
     * 折叠
     */
    private void folding() {
        // Reverses spreadLayout: the action bar slides from 50 dp above back to 0 while the panel
        // shrinks to contentInitHeight. The fold icon hides and the background clears at the
        // start, and the bar is shown at the end.
        ObjectAnimator mAnimatorTranslateY=new ObjectAnimator();
        mAnimatorTranslateY = ObjectAnimator.ofFloat(actionBar,"translationY", -DisplayUtil.dip2px(getActivity(), 50), 0);
        ViewWrapper viewWrapper = new ViewWrapper(ll_content);
        ObjectAnimator mBackAnimator=new ObjectAnimator();
        mBackAnimator=ObjectAnimator.ofInt(viewWrapper, "height", DisplayUtil.dip2px(getActivity(), contentInitHeight));

        AnimatorSet mAs = new AnimatorSet();
        mAs.playTogether(mAnimatorTranslateY);
        mAs.playTogether(mBackAnimator);
        mAs.setDuration(duration);
        mAs.setInterpolator(new AccelerateDecelerateInterpolator());
        mAs.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                actionBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                iv_fold.setVisibility(View.GONE);
                ll_content.setBackgroundColor(getResources().getColor(R.color.transparent));
            }
        });
        mAs.start();
    }

    /**
     * Exposes a view's layout-param width and height as getters and setters so ObjectAnimator can
     * animate the "height" property. Each set calls requestLayout so the new size is applied.
     */
    private class ViewWrapper {
        private View rView;
        public ViewWrapper(View v){
            this.rView=v;
        }
        public int getWidth(){
            return rView.getLayoutParams().width;
        }
        public void setWidth(int width){
            rView.getLayoutParams().width=width;
            rView.requestLayout();
        }
        public int getHeight(){
            return rView.getLayoutParams().height;
        }
        public void setHeight(int height){
            rView.getLayoutParams().height=height;
            rView.requestLayout();
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Fetches the list once per resume cycle when a LocationManager position arrives. onPause
        // clears the flag and removes this listener.
        if(location!=null&&isPlanningompleted==false){
            CmLog.e("日志","规划路径");
            isPlanningompleted=true;
            httpGetWaitforRideOrderList();
        }
    }
    /**
     * 展开
     */
    private void spreadLayout(int toHeight){
        // Grows the panel to toHeight and slides the action bar up 50 dp. At the end the bar is
        // hidden, the fold icon is shown and the panel gets a semi-transparent dark background.
        ObjectAnimator ob=new ObjectAnimator();
        ViewWrapper viewWrapper = new ViewWrapper(ll_content);

        ob=ObjectAnimator.ofInt(viewWrapper, "height", toHeight);
        ob.setDuration(duration).
                start();

        ObjectAnimator mAnimatorTranslateY=new ObjectAnimator();
        mAnimatorTranslateY = ObjectAnimator.ofFloat(actionBar,"translationY", 0, -DisplayUtil.dip2px(getActivity(), 50));

        AnimatorSet mAs = new AnimatorSet();
        mAs.playTogether(mAnimatorTranslateY);
        mAs.setDuration(duration);
        mAs.setInterpolator(new AccelerateDecelerateInterpolator());
        mAs.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                actionBar.setVisibility(View.GONE);
                iv_fold.setVisibility(View.VISIBLE);
                ll_content.setBackgroundColor(Color.parseColor("#CC2D2E33"));
            }
        });
        mAs.start();
    }

    /**
     * 将地图中心移动到该位置
     *
     */
    private void moveLocation(LatLng latLng) {
        // Null targets are ignored. The camera keeps the current zoom and resets tilt and bearing
        // to 0 while it animates.
        if(latLng==null){
            return;
        }
        CameraPosition targetCameraPosition = new CameraPosition(latLng, mAMap.getCameraPosition().zoom, 0, 0);
        CameraUpdate cu = CameraUpdateFactory.newCameraPosition(targetCameraPosition);
        mAMap.animateCamera(cu);
    }

    /**
     * One info-window view is inflated on first use and reused for every marker; render refills it
     * for the marker being shown.
     */
    View infoWindow = null;
    @Override
    public View getInfoWindow(Marker marker) {
        if (infoWindow == null) {
            infoWindow = LayoutInflater.from(this).inflate(
                    R.layout.map_routeplanning_geton, null);
        }
        render(marker);
        return infoWindow;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // getInfoWindow always returns a full view, so no separate contents view is supplied.
        return null;
    }

    /**
     * 自定义infowinfow窗口
     */
    private void render(Marker marker) {
        // Only tagged markers get their address filled in, and every tag set in this file is an
        // OrderResult. Untagged markers get the view with its previous text.
        if(infoWindow!=null&&marker.getTag()!=null){
            OrderResult orderResult = (OrderResult) marker.getTag();
            if(orderResult==null){
                return;
            }
            TextView tv_address = infoWindow.findViewById(R.id.tv_address);
            ImageView iv_location=infoWindow.findViewById(R.id.iv_location);
            tv_address.setText(orderResult.address);
        }
    }

    /**
     * Latest valid position from geoLocationObserver. It is null until the first reading with a
     * non-zero latitude, and it supplies the route start and the coordinates sent to the server.
     */
    private TencentLocation mTencentLocation = null;
    private void createPathRule(List<OrderResult> orderResultList) {
        if (orderResultList == null || orderResultList.size() == 0)
            return;

        // A missing position or a latitude of 0 counts as no position, and no route is planned.
        if(mTencentLocation == null || mTencentLocation.getLatitude() == 0)
            return;

        List<NavSearchPoint> wayPointList = new ArrayList<>();
        for (OrderResult orderResult : orderResultList) {
            if (orderResult.latitude != null && orderResult.longitude != null)
                wayPointList.add(new NavSearchPoint(Double.valueOf(orderResult.latitude),
                                                    Double.valueOf(orderResult.longitude)));
        }
        if (wayPointList.isEmpty())
            return;

        NavigatorDrive navigator = null;
        try {
            // The drive navigator is obtained from NavigatorZygote for the application context; a
            // failure is only printed.
            navigator = NavigatorZygote.with(getApplicationContext())
                                             .navigator(NavigatorDrive.class);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        NavSearchPoint startPoint = new NavSearchPoint(mTencentLocation.getLatitude(),
                                                       mTencentLocation.getLongitude());

        // The end point is the last waypoint itself, so the route finishes at the final station.
        NavSearchPoint endPoint = wayPointList.get(wayPointList.size() - 1);

        NavigatorDrive finalNavigator = navigator;
        finalNavigator.searchRoute(RoutePlanRequester.Companion.newBuilder(NavRouteReqParam.TravelMode.TravelModeDriving)
                .start(startPoint)
                .wayPoints(wayPointList)
                .end(endPoint)
                .build(), (DriveRoutePlanRequestCallback) (plan, error) -> {

            // A failed plan returns without touching the map, so the previous route line stays
            // visible.
            if (error != null){
                return;
            }

            if (plan != null) {
                List<NavDriveRoute> driveRouteDatas = plan.getRouteDatas();

                if (driveRouteDatas != null && driveRouteDatas.size() > 0) {

                    NavDriveRoute driveRouteData = driveRouteDatas.get(0);
                    List<LatLng> routePointList = driveRouteData.routePoints;
                    mPolylineOptions = null;
                    mPolylineOptions = new PolylineOptions();
                    mPolylineOptions.color(0xff00ff00);
                    mPolylineOptions.arrow(true);
                    BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(com.solraro.mifengtech.mmyueche.driver.R.mipmap.custtexture);
                    mPolylineOptions.arrowTexture(bitmapDescriptor);
                    mPolylineOptions.width(20);
                    mPolylineOptions.lineCap(true);
                    mPolylineOptions.addAll(routePointList);
                    // Removing the old line first keeps a single route on the map across the
                    // 10-second refreshes.
                    if (tempPolyline != null) tempPolyline.remove();
                    tempPolyline = mAMap.addPolyline(mPolylineOptions);
                }
            }
        });
    }
    private PolylineOptions mPolylineOptions;
    private Marker windowmarket;
    private Polyline tempPolyline = null;

    /**
     * 获取待接乘客列表
     */
    public void httpGetWaitforRideOrderList() {
        // Requests every pending order for this trip and its navigation points. A
        // "longitude,latitude" string is added when a position is known.
        ClassesParam classesParam = new ClassesParam();
        classesParam.classes_id = classes_id;
        classesParam.dt_id = dt_id;
        if (mTencentLocation != null) {
            classesParam.long_lat = mTencentLocation.getLongitude() + "," + mTencentLocation.getLatitude();
        }
        // Page size Integer.MAX_VALUE asks for all orders in one page. riding_status 0 limits the
        // list to passengers not yet on board.
        mCommonParamBean.page_size = Integer.MAX_VALUE;//一次加载所有页面
        classesParam.riding_status = 0;//未乘车
        InterCityCarServiceTask interCityCarServiceTask = new InterCityCarServiceTask(this);
        interCityCarServiceTask.getWaitforRideOrderList(classesParam, mCommonParamBean, new SimpleDefaultCallBack<BaseResponse<WaitforRideOrderListResult>>() {
            @Override
            public void onSuccessBack(BaseResponse<WaitforRideOrderListResult> response, int requestCode) {
                // An empty response closes the screen.
                if (response == null || response.getResult() == null) {
                    finishActivity();
                    return;
                }
                waitforRideOrderListResult = response.getResult();

                // With no orders left, the camera recenters on the driver. If the action bar is
                // exactly 50 dp above its place, as spreadLayout leaves it, it slides back and the
                // panel background clears.
                if (waitforRideOrderListResult == null || waitforRideOrderListResult.orders == null || waitforRideOrderListResult.orders.size() == 0) {
                    Location lastLocation = MmApplication.getInstance().getLocationManager().getLastLocation();
                    if (lastLocation != null) {
                        moveLocation(lastLocation.getPosition());
                    }
                    if(actionBar.getY() == -DisplayUtil.dip2px(getActivity(), 50)){
                        ObjectAnimator mAnimatorTranslateY=new ObjectAnimator();
                        mAnimatorTranslateY = ObjectAnimator.ofFloat(actionBar,"translationY", -DisplayUtil.dip2px(getActivity(), 50), 0);
                        mAnimatorTranslateY .addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                actionBar.setVisibility(View.VISIBLE);
                                iv_fold.setVisibility(View.GONE);
                                ll_content.setBackgroundColor(getResources().getColor(R.color.transparent));
                            }
                        });
                        mAnimatorTranslateY.setDuration(duration);
                        mAnimatorTranslateY.start();
                    }
                }

                // With no orders but navigation points left, the arrive bar shows the first
                // point's address. One point gives the finish-trip button, and more give the
                // arrive-at-station button. With orders present, geofences are rebuilt and the bar
                // is hidden.
                if (waitforRideOrderListResult.orders == null || waitforRideOrderListResult.orders.size() == 0) {
                    if (waitforRideOrderListResult.navigations != null && waitforRideOrderListResult.navigations.size() > 0) {
                        ll_arrive_layout.setVisibility(View.VISIBLE);
                        if(waitforRideOrderListResult.navigations.size() == 1){
                            tv_site_name.setText(waitforRideOrderListResult.navigations.get(0).address);
                            tv_site_name.setBackgroundResource(R.drawable.rounded_white_bg);
                            tv_site_name.setVisibility(View.VISIBLE);
                            tv_arrive.setText("完成任务");
                            tv_arrive.setBackgroundResource(R.drawable.rounded_blue_btnbg);
                        } else {
                            tv_arrive.setText("到达该站点");
                            tv_arrive.setBackgroundResource(R.drawable.selector_endof_btn_bg);
                            tv_site_name.setText(waitforRideOrderListResult.navigations.get(0).address);
                            tv_site_name.setBackgroundResource(R.drawable.rounded_white_bg);
                            tv_site_name.setVisibility(View.VISIBLE);
                        }
                    } else {
                        ll_arrive_layout.setVisibility(View.GONE);
                    }
                } else {
                    initGeoFence();
                    ll_arrive_layout.setVisibility(View.GONE);
                }

                // The order matters: the panel is sized first, then the cards are built, then the
                // markers are redrawn and the route loop starts.
                initContent();
                initSite();
                initNavSite();
            }
        });
    }




    /**
     * Confirms boarding for a pay_type 3 order behind a progress dialog. On success the list is
     * refetched from page 1 so the card drops out.
     */
    public void httpAffirmPassengerGetOn(final String order_id) {
        ClassesParam classesParam = new ClassesParam();
        classesParam.classes_id = classes_id;
        classesParam.dt_id = dt_id;
        classesParam.order_id = order_id;
        InterCityCarServiceTask interCityCarServiceTask = new InterCityCarServiceTask(this);
        interCityCarServiceTask.affirmPassengerGetOn(classesParam, mCommonParamBean, new SimpleDefaultCallBack<BaseResponse<WaitforRideOrderListResult>>() {
            @Override
            public void onSuccessBack(BaseResponse<WaitforRideOrderListResult> response, int requestCode) {

                mCommonParamBean.page_index=1;
                httpGetWaitforRideOrderList();
            }

            @Override
            public void onStart(int requestCode) {
                super.onStart(requestCode);
                showProgressDialog();
            }

            @Override
            public void onFinish(int requestCode) {
                super.onFinish(requestCode);
                dismissProgressDialog();
            }
        });
    }

    /**
     * Marks the first navigation point's passenger as delivered, then refetches so the next point
     * moves to the front.
     */
    public void httpAffirmPassengerDeliver(String order_id){
        ClassesParam classesParam=new ClassesParam();
        classesParam.classes_id=classes_id;
        classesParam.dt_id=dt_id;
        classesParam.order_id=order_id;
        InterCityCarServiceTask interCityCarServiceTask=new InterCityCarServiceTask(this);
        interCityCarServiceTask.affirmPassengerDeliver(classesParam, mCommonParamBean, new SimpleDefaultCallBack<BaseResponse<WaitforRideOrderListResult>>() {
            @Override
            public void onSuccessBack(BaseResponse<WaitforRideOrderListResult> response, int requestCode) {

                mCommonParamBean.page_index=1;
                httpGetWaitforRideOrderList();
            }

        });
    }

    /**
     * Finishes the trip and sends the last position and its address when one is known. On success
     * AppManager.finishOtherAllActivity is called with the main screen's class; the dialog is
     * dismissed here only on error.
     */
    public void httpDriverFinishClasses() {
        DriverStartClassesParam driverStartClassesParam = new DriverStartClassesParam();
        driverStartClassesParam.classes_id = classes_id;
        driverStartClassesParam.dt_id = dt_id;
        driverStartClassesParam.driver_id = MmApplication.getInstance().getUserManager().getDriverId();
        if (mTencentLocation != null) {
            driverStartClassesParam.lon_lat = mTencentLocation.getLongitude() + "," + mTencentLocation.getLatitude();
            driverStartClassesParam.address = mTencentLocation.getAddress();
        }
        showProgressDialog();
        InterCityCarServiceTask interCityCarServiceTask = new InterCityCarServiceTask(this);
        interCityCarServiceTask.driverFinishClasses(driverStartClassesParam, new SimpleDefaultCallBack<BaseResponse<String>>() {
            @Override
            public void onSuccessBack(BaseResponse<String> response, int requestCode) {
                AppManager.getAppManager().finishOtherAllActivity(IntercityCarMainActivity.class);
            }

            @Override
            public void onError(ResponseException responseException, int errorCode) {
                super.onError(responseException, errorCode);
                dismissProgressDialog();
            }
        });
    }


    /**
     * Reports the passenger as not aboard, keeps a progress dialog up until the request finishes,
     * and refetches on success.
     */
    public void httpNotAboard(final String order_id) {
        showProgressDialog();
        ClassesParam classesParam = new ClassesParam();
        classesParam.order_id = order_id;
        InterCityCarServiceTask interCityCarServiceTask = new InterCityCarServiceTask(this);
        interCityCarServiceTask.notAboard(classesParam, mCommonParamBean, new SimpleDefaultCallBack<BaseResponse<ClassesDetailResult>>() {
            @Override
            public void onSuccessBack(BaseResponse<ClassesDetailResult> response, int requestCode) {

                mCommonParamBean.page_index=1;
                httpGetWaitforRideOrderList();
            }
            @Override
            public void onFinish(int requestCode) {
                super.onFinish(requestCode);
                dismissProgressDialog();
            }
        });
    }

    /**
     * 取消订单
     */
    public void httpCancleOrder(String order_id) {
        // Cancels the order through a progress-showing callback, then shows a toast and refetches.
        new InterCityCarServiceTask(this).cancleOrder(order_id, new ProgressResponseCallback<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> response, int requestCode) {
                showToast("取消成功!");
                mCommonParamBean.page_index=1;
                httpGetWaitforRideOrderList();
            }
        });
    }

    /**
     * 验票
     */
    public void httpCheckTicket(final OrderResult orderResultChild) {

        // The ticket check sends the driver's id and the order's check code, then refetches on
        // success.
        CheckTicketParam checkTicketParam = new CheckTicketParam();
        checkTicketParam.driver_id = getUserManager().getInterCityUser().id;
        checkTicketParam.check_code = orderResultChild.check_code;
        InterCityCarServiceTask interCityCarServiceTask = new InterCityCarServiceTask(this);
        interCityCarServiceTask.checkTicket(checkTicketParam, new ProgressResponseCallback<BaseResponse<CheckTicketResult>>() {
            @Override
            public void onSuccess(BaseResponse<CheckTicketResult> response, int requestCode) {
                showToast("验票成功!");
                mCommonParamBean.page_index=1;
                httpGetWaitforRideOrderList();
            }
        });
    }
    /**
     * Receives positions from startLocation. Null readings and readings with latitude 0 are
     * dropped. The first valid one closes the progress dialog, each valid one updates
     * mTencentLocation, and only the first starts a list fetch.
     */
    GeoLocationObserver geoLocationObserver = new GeoLocationObserver() {
        @Override
        public void onGeoLocationChanged(TencentGeoLocation location) {
            if (location == null || location.getLocation() == null || location.getLocation().getLatitude() == 0)
                return;

            if(mTencentLocation == null){
                dismissProgressDialog();
            }
            mTencentLocation = location.getLocation();

            if (!isCreatePathRule) {
                isCreatePathRule = true;
                httpGetWaitforRideOrderList();
            }
        }
    };

    /**
     * 是否创建过规划路径
     */
    private boolean isCreatePathRule = false;


    /**
     * Registers one fence whose broadcast goes to this package with GEOFENCE_BROADCAST_ACTION,
     * carrying the fence tag (the order id) and its centre. PendingIntents that differ only in
     * extras count as the same, so a random request code from 0 to 9,999,999 gives each fence its
     * own intent instead of FLAG_UPDATE_CURRENT overwriting one shared intent's extras.
     */
    private void doAddFence(TencentGeofence  fence){
        Intent intent = new Intent(GEOFENCE_BROADCAST_ACTION);
        // 设置接收广播的包名
        intent.setPackage(getPackageName());
        intent.putExtra("KEY_GEOFENCE_ID", fence.getTag());
        intent.putExtra("KEY_GEOFENCE_LAT", fence.getLatitude());
        intent.putExtra("KEY_GEOFENCE_LNG", fence.getLongitude());
        int pendingIntentId = (int) (Math.random() * 10000000);

        // 创建PendingIntent
        PendingIntent pendingIntent;
        // From API 31 a mutability flag is required. The receiver reads an "entering" extra that
        // this intent does not set, and a mutable PendingIntent lets its sender add such extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // 获取广播
            pendingIntent = PendingIntent.getBroadcast(this,
                    pendingIntentId, intent, PendingIntent.FLAG_UPDATE_CURRENT
                            | PendingIntent.FLAG_MUTABLE);

        } else {
            pendingIntent = PendingIntent.getBroadcast(this, pendingIntentId, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }
        MmApplication.getInstance().getTencentGeofenceManager(this).addFence(fence, pendingIntent);
    }

    /**
     * 初始化围栏
     */
    private void initGeoFence(){
        // Rebuilds all fences from the current orders after removing the old ones. Shape 1 is a
        // circle of get_on_fence_radius around the pickup point and expires after 10800000 ms (3
        // hours). Shape 2 is a polygon and expires after 18000000 ms (5 hours). Other shapes get
        // no fence.
        clearGeoFence();
        TencentGeofence fence = null;
        if(waitforRideOrderListResult != null && (waitforRideOrderListResult.orders != null && waitforRideOrderListResult.orders.size() > 0)) {
            for (int i = 0; i < waitforRideOrderListResult.orders.size(); i++) {
                OrderResult order = waitforRideOrderListResult.orders.get(i);
                String fenceId = order.order_id;
                if (order.get_on_fence_shape == 1) {
                    float	 fenceRadius = Utils.toFloat(order.get_on_fence_radius);
                    fence = new TencentGeofence.Builder()
                            .setTag(fenceId)
                            .setCircularRegion(Utils.toDouble(order.get_on_latitude),Utils.toDouble(order.get_on_longitude), fenceRadius)
                            .setExpirationDuration(10800000L)
                            .build();
                    doAddFence(fence);
                }else if(order.get_on_fence_shape == 2){
                    if(order.get_on_fence_lon_lat != null){
                        // Polygon vertices arrive as "lon,lat" pairs joined by ";". For example
                        // "1,2;3,2;3,4" gives the points (lat 2, lon 1), (lat 2, lon 3) and (lat
                        // 4, lon 3). Pairs without a comma are skipped.
                        String[] lon_lat_array = order.get_on_fence_lon_lat.split(";");
                        if(lon_lat_array != null && lon_lat_array.length > 0){
                            List<TencentGeofence.FencePoint> fencePoints= new ArrayList<>();
                            for (int j = 0; j <lon_lat_array.length ; j++) {
                                String lon_lat = lon_lat_array[j];
                                String[] lon_lat_temp = lon_lat.split(",");
                                if(lon_lat_temp != null && lon_lat_temp.length > 1){
                                    double lat = Utils.toDouble(lon_lat_temp[1]);
                                    double lon = Utils.toDouble(lon_lat_temp[0]);
                                    fencePoints.add(new TencentGeofence.FencePoint(lat,lon));
                                }
                            }
                            fence = new TencentGeofence.Builder()
                                    .setTag(fenceId)
                                    .setPolygonRegion(fencePoints)
                                    .setExpirationDuration(18000000L)
                                    .build();
                            doAddFence(fence);
                        }
                    }
                }
            }
        }
    }
    private BroadcastReceiver mGeoFenceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only geofence broadcasts are handled; the connectivity broadcasts this receiver also
            // gets fall through.
            if (intent.getAction().equals(GEOFENCE_BROADCAST_ACTION)) {
                // 解析广播内容

                // 获取围栏行为：进入/离开
                boolean enterFence = intent.getBooleanExtra("entering", true);

                // 获取围栏ID:
                String fenceId_Enter = intent.getStringExtra("KEY_GEOFENCE_ID");

                //进入围栏
                if(enterFence){
                    // Entering a fence makes it the current one and ends the initial state, so
                    // exits are ignored until the first entry.
                    currentFenceId = fenceId_Enter;
                    isFirst = false;
                }

                // An entry reports arrival (type 1). An exit reports departure (type 2) only for
                // the current fence, then clears it. Trace: enter A reports (A,1); exit B while A
                // is current is ignored; exit A reports (A,2) and clears A.
                if(!isFirst && currentFenceId.equals(fenceId_Enter)) {
                    if (enterFence) {
                        httpDriverArriveSite(dt_id, fenceId_Enter, 1, 1);
                    } else {
                        if (currentFenceId.equals(fenceId_Enter)) {
                            currentFenceId = "";
                            httpDriverArriveSite(dt_id, fenceId_Enter, 1, 2);
                        }
                    }
                }
            }
        }
    };

    /**
     * True until the first fence entry; while true, exit broadcasts are not reported.
     */
    public boolean isFirst = true;
    public static final String GEOFENCE_BROADCAST_ACTION = "com.location.apis.geofencedemo.broadcast";
    /**
     * Order id of the fence the driver most recently entered, or "" after leaving it.
     */
    private String currentFenceId = "";
    /**
     * Reports an arrival or departure for one order. The receiver always passes site_type 1, with
     * type 1 for entering and 2 for leaving. The response is ignored.
     */
    public void httpDriverArriveSite(String dt_id , String order_id , int site_type , int type){
        ClassesParam classesParam = new ClassesParam();
        classesParam.dt_id = dt_id;
        classesParam.driver_id = MmApplication.getInstance().getUserManager().getDriverId();
        classesParam.order_id = order_id;
        classesParam.site_type = site_type ;
        classesParam.type = type;
        InterCityCarServiceTask interCityCarServiceTask = new InterCityCarServiceTask(this);
        interCityCarServiceTask.driverArriveSite(classesParam, new SimpleDefaultCallBack<BaseResponse<TaskDetailResult>>() {
            @Override
            public void onSuccessBack(BaseResponse<TaskDetailResult> response, int requestCode) {
            }
        });
    }

    private void clearGeoFence(){
        // Removes all fences only when the manager reports valid ones, so a first run with no
        // fences does nothing.
        if(MmApplication.getInstance().getTencentGeofenceManager(this) != null && (MmApplication.getInstance().getTencentGeofenceManager(this).getValidFences() != null && MmApplication.getInstance().getTencentGeofenceManager(this).getValidFences().size() > 0)){
            MmApplication.getInstance().getTencentGeofenceManager(this).removeAllFences();
        }
    }

    @Override
    protected void onDestroy() {
        // Teardown releases everything this screen started: the map view, the receiver, every
        // timer, pending 10001 messages (which ends the route loop), the location observer and the
        // navigation service.
        super.onDestroy();
        mapView.onDestroy();
        if(mGeoFenceReceiver != null){
            unregisterReceiver(mGeoFenceReceiver);
        }

        if (countDownCounters != null) {
            int size = countDownCounters.size();
            for (int i = 0; i < size; i++) {
                CountDownTimer timer = countDownCounters.get(countDownCounters.keyAt(i));
                if (timer != null) {
                    timer.cancel();
                }
            }
            countDownCounters = null;
        }
        removeMessages(10001);
        if(geoLocationObserver!=null){
            MmApplication.getInstance().getLocationManager().stopLocation(geoLocationObserver);
        }
        MmApplication.getInstance().getLocationManager().stopNavigationService();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        // Cleared so a location callback after the screen resumes fetches the list once more.
        isPlanningompleted=false;
        MmApplication.getInstance().getLocationManager().removeLocationListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_routeplanning_geton;
    }

    /**
     * 是否在围栏里
     */
    private boolean isInFence(OrderResult item){
        boolean isInFence = false;
        Location location = MmApplication.getInstance().getLocationManager().getLastLocation();
        if(location == null){
            return isInFence;
        }
        if(item.get_on_fence_shape == 1){
            float[] results= new float[1];
            android.location.Location.distanceBetween(location.getLatitude(),location.getLongitude(),Double.parseDouble(item.get_on_latitude),Double.parseDouble(item.get_on_longitude),results);

            if(results[0] <= Utils.toInt(item.get_on_fence_radius)){
                isInFence = true;
                CmLog.e("围栏","在围栏里");
            }else{
                CmLog.e("围栏","不在围栏里");
            }
        }else{
            if(item.get_on_fence_lon_lat != null){
                String[] lon_lat_array = item.get_on_fence_lon_lat.split(";");
                if(lon_lat_array != null && lon_lat_array.length > 0){
                    List<LatLng> latLngs = new ArrayList<>();
                    for (int i = 0; i < lon_lat_array.length; i++) {
                        String lon_lat = lon_lat_array[i];
                        String[] temp_lat_lon = lon_lat.split(",");
                        if(temp_lat_lon != null && temp_lat_lon.length > 1){
                            // Polygon vertices here are parsed through Utils.toFloat and are
                            // stored latitude first, longitude second.
                            LatLng latLng = new LatLng(Utils.toFloat(temp_lat_lon[1]),Utils.toFloat(temp_lat_lon[0]));
                            latLngs.add(latLng);
                        }
                    }
                    isInFence = PtInPolygon(location.getPosition(),latLngs);
                    if(isInFence){
                        CmLog.e("围栏","在围栏里---");
                    }else{
                        CmLog.e("围栏","不在围栏里----");
                    }
                }
            }

        }
        return isInFence;
    }

    /**
     * Ray-casting test: counts the polygon edges met by a ray from p along its longitude toward
     * larger latitude, and an odd count means inside. Edges with equal endpoint longitudes are
     * skipped, and the half-open range [min, max) counts a vertex shared by two edges once. An
     * empty list gives false.
     */
    public static boolean PtInPolygon(LatLng p, List<LatLng> p_vertices) {
        int nCross = 0;
        int nCount = p_vertices.size();
        for (int i = 0; i < nCount; i++) {
            LatLng p1 = p_vertices.get(i);
            LatLng p2 = p_vertices.get((i + 1) % nCount);
                if (p1.longitude == p2.longitude)
                    continue;
                if (p.longitude < Math.min(p1.longitude, p2.longitude))
                    continue;
                if (p.longitude >= Math.max(p1.longitude, p2.longitude))
                    continue;

                // Latitude at which the edge crosses p's longitude. For the square with corners at
                // latitude 0 to 2 and longitude 0 to 2, and p at (1,1), the bottom edge gives 0
                // and the top edge gives 2. Only 2 is greater than 1, so the count is 1 and p is
                // inside.
                double x = (p.longitude - p1.longitude) * (p2.latitude - p1.latitude)
                        / (p2.longitude - p1.longitude) + p1.latitude;

                if (x > p.latitude)
                    nCross++;
        }
        return (nCross % 2 == 1);
    }

    private void initMapStyle() {
        // Copies the two map style files from assets to the download path, each only when it is
        // not already there. Errors are printed, and the files are not loaded by this method.
        String path = FileManager.getInstance().getMapDownPath("style.data");
        String path_extra = FileManager.getInstance().getMapDownPath("style_extra.data");
        try {
            File file = new File(path);
            if(!file.exists()){
                InputStream inputStream = getResources().getAssets().open("style.data");
                fileWrite(file,inputStream);
            }
            File file_extra = new File(path_extra);
            if(!file_extra.exists()){
                InputStream inputStream = getResources().getAssets().open("style_extra.data");
                fileWrite(file_extra,inputStream);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the stream into the file in 1024-byte chunks until read returns -1, then flushes and
     * closes the output. Errors are only printed.
     */
    private void fileWrite(File file, InputStream inputStream) {
        try {
            file.createNewFile();
            FileOutputStream fileoutputstream = new FileOutputStream(file);

            byte[] buffer = new byte[1024];
            int byteCount = 0;
            while ((byteCount = inputStream.read(buffer)) != -1) {
                fileoutputstream.write(buffer, 0, byteCount);
            }
            fileoutputstream.flush();
            fileoutputstream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Route loop: plans from the latest navigation points and schedules the next run in 10000
        // ms. The loop stops when the result or its navigation list is null, or when onDestroy
        // removes the pending message.
        if(msg.what==10001){
            CmLog.e("=日志=====","--------------");
            if(waitforRideOrderListResult==null||waitforRideOrderListResult.navigations==null){
                return;
            }
            createPathRule(waitforRideOrderListResult.navigations);
            mHandler.sendEmptyMessageDelayed(10001,10000);
        }
    }
}
