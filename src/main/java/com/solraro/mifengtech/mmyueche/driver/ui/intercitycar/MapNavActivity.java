/*
 * Shows one order's target point on a map and keeps a driving route drawn to it from the driver's
 * live position. initLoad reads the order, places the target marker and starts location updates.
 * The first usable fix posts message 10001, and handleMessage then re-plans the route from the
 * latest fix every 10 seconds until onDestroy removes the message. The two toggle buttons switch
 * DEFAULT_TYPE between the boarding point (1) and the drop-off point (2), and isCJSS swaps these
 * for the sender's collection and receiver's delivery points; markers, the info-window text and
 * the route all read these two flags. The info window's navigation icon hands the trip to
 * MapUtils.startNav after a permission check.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.core.utils.ResourceUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.common.utils.PermissionCheck;
import com.solraro.mifengtech.mmyueche.driver.common.utils.Utils;
import com.solraro.mifengtech.mmyueche.driver.map.model.Location;
import com.solraro.mifengtech.mmyueche.driver.map.utils.MapUtils;
import com.solraro.mifengtech.mmyueche.driver.model.response.OrderResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.NavigationChooseDialog;
import com.tencent.map.fusionlocation.model.TencentGeoLocation;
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
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;

import java.util.List;

public class MapNavActivity extends DefaultActivity implements
        TencentMap.InfoWindowAdapter {

    private TencentMap mAMap;

    private NavigationChooseDialog mNavigationSelectDialog;

    /**
     * 腾讯地图马克点
     */
    private Marker startMarket, endMarker;

    /**
     * 腾讯地图路线
     */
    private Polyline mPolyline;

    /**
     * 地图容器视图。
     */
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.tv_down)
    TextView tv_down;
    @BindView(R.id.tv_on)
    TextView tv_on;

    /**
     * 单订单
     */
    OrderResult orderResult = null;
    // 1上车，2下车
    public int DEFAULT_TYPE = 1;
    private boolean isDrawRoutePlan = false;
    private boolean isCJSS = false; // 是否为取件/送件订单
    /**
     * Latest fix with non-zero latitude; stays null until the first one arrives, and is read by
     * the periodic re-plan, the toggle buttons and the navigation icon.
     */
    private TencentLocation mTencentLocation;



    /**
     * Ensures only the first usable fix starts the 10001 loop; later fixes just replace
     * mTencentLocation.
     */
    private boolean initRoutePlan = false;
    /**
     * Registered in initLoad with a 2000 ms interval and unregistered in onDestroy.
     */
    GeoLocationObserver geoLocationObserver = new GeoLocationObserver() {
        @Override
        public void onGeoLocationChanged(TencentGeoLocation tencentGeoLocation) {
            // A latitude of exactly 0 counts as no fix, so such updates are dropped entirely.
            if(tencentGeoLocation!=null && tencentGeoLocation.getLocation()!=null && tencentGeoLocation.getLocation().getLatitude()!=0 ){
                // The "locating" progress dialog opened in initLoad is closed on the first usable
                // fix only.
                if (mTencentLocation == null){
                    dismissProgressDialog();
                }
                mTencentLocation = tencentGeoLocation.getLocation();
                if (!initRoutePlan){
                    initRoutePlan = true;
                    mHandler.sendEmptyMessage(10001);
                }
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_intercity_nav;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);


    }

    @Override
    public void initLoad() {
        showNavTitleDefault("导航");
        // The order must arrive as a Serializable under exit_orderresult; without it the screen
        // closes before any map setup, so later code relies on orderResult being non-null.
        orderResult = (OrderResult) getIntent().getSerializableExtra(exit_orderresult);
        if (orderResult == null) {
            showToast("订单数据异常");
            finishActivity();
            return;
        }
        // isCJSS relabels the buttons here and, everywhere else, makes coordinates and addresses
        // come from sender_info and receiver_info instead of the order's own get_on and get_down
        // fields.
        isCJSS = getIntent().getBooleanExtra("isCJSS", false);
        if (isCJSS) {
            tv_on.setText("取件");
            tv_down.setText("送件");
        }
        mAMap = mapView.getMap();
        mAMap.setInfoWindowAdapter(this);

        mAMap.setMapStyle(2);

        // Only markers tagged "99", which addMarket gives the target marker, reopen their info
        // window on tap; the handler returns true for every other marker.
        mAMap.setOnMarkerClickListener(new TencentMap.OnMarkerClickListener() {

            @Override
            public boolean onMarkerClick(Marker marker) {
                if (marker.getTag() != null) {
                    if (marker.getTag().toString().equals("99")) {//针对跟随移动的自定义的view
                        marker.showInfoWindow();
                        return false;
                    }
                }
                return true;
            }
        });
        // The target marker and camera appear before any location is known; the route and the
        // driver marker wait for the first fix.
        addMarket();
        MmApplication.getInstance().getLocationManager().startLocation(geoLocationObserver,2000);
        showProgressDialog("定位中...");
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Each run reschedules itself 10000 ms later, so the route refreshes every 10 seconds from
        // whatever fix is current; if mTencentLocation is null or has zero latitude, drawRoutePlan
        // returns and the loop still continues.
        if (msg.what == 10001 ){
            drawRoutePlan(mTencentLocation);
            mHandler.sendEmptyMessageDelayed(10001,10000);
        }
    }

    /**
     * Chooses the end point from DEFAULT_TYPE and isCJSS, then moves the driver marker and
     * requests a new route. For a parcel order whose matching sender_info or receiver_info is null
     * there is no end point, and nothing is redrawn.
     */
    private void drawRoutePlan(TencentLocation location){
        if (location == null || location.getLatitude() == 0){
            return;
        }
        NavSearchPoint myStartPoint = new NavSearchPoint(location.getLatitude(),location.getLongitude());
        NavSearchPoint endPoint = null;
        if (isCJSS) {
            if (DEFAULT_TYPE == 1 && orderResult.sender_info != null) {
                endPoint = new NavSearchPoint(new Double(orderResult.sender_info.collection_latitude), new Double(orderResult.sender_info.collection_longitude));
            } else if (DEFAULT_TYPE == 2 && orderResult.receiver_info != null) {
                endPoint = new NavSearchPoint(new Double(orderResult.receiver_info.receive_latitude), new Double(orderResult.receiver_info.receive_longitude));
            }
        } else {
            if (DEFAULT_TYPE == 1) {
                endPoint = new NavSearchPoint(new Double(orderResult.get_on_latitude), new Double(orderResult.get_on_longitude));
            } else {
                endPoint = new NavSearchPoint(new Double(orderResult.get_down_latitude), new Double(orderResult.get_down_longitude));
            }
        }
        if (endPoint == null) {
            return;
        }
        addStartMarket(new LatLng(location.getLatitude(),location.getLongitude()));
        calculateDriveRoute(myStartPoint, endPoint);

    }
    /**
     * 驾车路线规划，失败时由定时刷新重新规划。
     */
    private void calculateDriveRoute(NavSearchPoint startPoint, NavSearchPoint endPoint) {
        // The plan arrives in a callback; a non-null info is treated as failure and ignored,
        // leaving the next 10-second tick to retry.
        NavigatorZygote.with(this).navigator(NavigatorDrive.class)
                .searchRoute(RoutePlanRequester.Companion.newBuilder(NavRouteReqParam.TravelMode.TravelModeDriving)
                                .start(startPoint)
                                .end(endPoint)
                                .build(),
                        (DriveRoutePlanRequestCallback) (plan, info) -> {
                            if (info != null) {
                                // 失败时等待下一次定时刷新（10001）重新规划
                                return;
                            }
                            //路线规划完成回调
                            if (plan != null && plan.getRouteDatas() != null && plan.getRouteDatas().size() > 0) {
                                List<NavDriveRoute> calcResultDatas = plan.getRouteDatas();
                                if (calcResultDatas != null && calcResultDatas.size() > 0) {
                                    // Only the first returned route is drawn.
                                    NavDriveRoute calcResultdata = calcResultDatas.get(0);
                                    drawRoutePlan(calcResultdata.getRoutePoints());
                                }
                            }
                        });
    }

    /**
     * 显示线路数据。
     */
    private void drawRoutePlan(List<LatLng> list) {
        // The previous polyline is removed before the new one is added, so the map shows one route
        // at a time.
        PolylineOptions options = new PolylineOptions()
                .addAll(list)
                //设置线段是否为圆形交叉样式
                .lineCap(true)
                .color(0xFF00FF00)
                .width(20f);
        //清楚之前的路线
        if (mPolyline != null) {
            mPolyline.remove();
        }
        //添加线路到地图上
        mPolyline = mAMap.addPolyline(options);
    }


    /**
     * Places the target marker for the current DEFAULT_TYPE: the boarding or collection point with
     * the boarding icon for 1, the drop-off or delivery point with the drop-off icon for 2. It
     * replaces any previous target marker, opens its info window and animates the camera to zoom
     * 18 on the point.
     */
    private void addMarket() {
        MarkerOptions markerOptions = new MarkerOptions();
        LatLng latLng = null;

        if (DEFAULT_TYPE == 1) {
            if (isCJSS) {
                if (orderResult.sender_info != null) {
                    latLng = new LatLng(Utils.toDouble(orderResult.sender_info.collection_latitude), Utils.toDouble(orderResult.sender_info.collection_longitude));
                }
            } else {
                latLng = new LatLng(Utils.toDouble(orderResult.get_on_latitude), Utils.toDouble(orderResult.get_on_longitude));
            }
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(
                    getResources(),
                    R.mipmap.icon_site_geton)));
        } else if (DEFAULT_TYPE == 2) {
            if (isCJSS) {
                if (orderResult.receiver_info != null) {
                    latLng = new LatLng(Utils.toDouble(orderResult.receiver_info.receive_latitude), Utils.toDouble(orderResult.receiver_info.receive_longitude));
                }
            } else {
                latLng = new LatLng(Utils.toDouble(orderResult.get_down_latitude), Utils.toDouble(orderResult.get_down_longitude));
            }
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(
                    getResources(),
                    R.mipmap.icon_site_getoff)));
        }
        // latLng stays null when DEFAULT_TYPE is neither 1 nor 2, or an isCJSS order lacks the matching info.
        if (latLng == null) {
            return;
        }
        markerOptions.position(latLng);
        markerOptions.viewInfoWindow(true);//默认显示info窗口

        if (endMarker != null) {
            endMarker.remove();
        }
        endMarker = mAMap.addMarker(markerOptions);
        endMarker.setClickable(true);
        endMarker.setInfoWindowEnable(true);
        endMarker.showInfoWindow();
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(
                new CameraPosition(latLng, 18f, 0f, 0f)
        );
        mAMap.animateCamera(cameraUpdate);
        // This tag is what the marker-click listener checks before reopening the info window.
        endMarker.setTag("99");

    }

    /**
     * Replaces the driver-position marker; each re-plan calls it, so the marker follows the latest
     * fix.
     */
    private void addStartMarket(LatLng latLng) {
        if (startMarket != null) {
            startMarket.remove();
        }
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(
                getResources(),
                R.mipmap.icon_dingwei)));
        markerOptions.position(latLng);
        startMarket = mAMap.addMarker(markerOptions);

    }


    /**
     * Both buttons run the same steps. They set DEFAULT_TYPE, restyle the toggle pair, move the
     * target marker and refresh the info text, and centre the camera on the new target. If a fix
     * exists, they also redraw the driver marker and request a route at once instead of waiting
     * for the next 10-second tick.
     */
    @OnClick({R.id.tv_down, R.id.tv_on})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_down:
                // 2：下车点
                DEFAULT_TYPE = 2;
                tv_down.setBackgroundResource(R.drawable.round_button_bg_s_3);
                tv_on.setBackgroundResource(0);
                tv_down.setTextColor(getResources().getColor(R.color.color_white));
                tv_on.setTextColor(getResources().getColor(R.color.color_new_5f67ec));

                addMarket();
                render();
                LatLng xiaLatLng = null;
                if (isCJSS) {
                    if (orderResult.receiver_info != null) {
                        xiaLatLng = new LatLng(new Double(orderResult.receiver_info.receive_latitude), new Double(orderResult.receiver_info.receive_longitude));
                    }

                } else {
                    xiaLatLng = new LatLng(new Double(orderResult.get_down_latitude), new Double(orderResult.get_down_longitude));

                }
                moveLocation(xiaLatLng);
                // For a parcel order without receiver_info, xiaLatLng is null and this returns, so
                // the receiver_info reads below run only when it is present.
                if (mTencentLocation == null || xiaLatLng == null){
                    return;
                }
                addStartMarket(new LatLng(mTencentLocation.getLatitude(), mTencentLocation.getLongitude()));
                calculateDriveRoute(new NavSearchPoint(mTencentLocation.getLatitude(), mTencentLocation.getLongitude()),
                        isCJSS ? new NavSearchPoint(new Double(orderResult.receiver_info.receive_latitude), new Double(orderResult.receiver_info.receive_longitude)) : new NavSearchPoint(new Double(orderResult.get_down_latitude), new Double(orderResult.get_down_longitude)));

                break;
            case R.id.tv_on:
                // 1.上车点
                DEFAULT_TYPE = 1;
                tv_on.setBackgroundResource(R.drawable.round_button_bg_s_3);
                tv_down.setBackgroundResource(0);
                tv_down.setTextColor(getResources().getColor(R.color.color_new_5f67ec));
                tv_on.setTextColor(getResources().getColor(R.color.color_white));

                addMarket();
                render();
                LatLng shangLatLng = null;
                if (isCJSS) {
                    if (orderResult.sender_info != null) {
                        shangLatLng = new LatLng(new Double(orderResult.sender_info.collection_latitude), new Double(orderResult.sender_info.collection_longitude));
                    }

                } else {
                    shangLatLng = new LatLng(new Double(orderResult.get_on_latitude), new Double(orderResult.get_on_longitude));

                }

                moveLocation(shangLatLng);
                // The same check protects the sender_info reads below when a parcel order lacks
                // sender details.
                if (mTencentLocation == null || shangLatLng == null){
                    return;
                }
                addStartMarket(new LatLng(mTencentLocation.getLatitude(), mTencentLocation.getLongitude()));
                drawRoutePlan(mTencentLocation);
                calculateDriveRoute(new NavSearchPoint(mTencentLocation.getLatitude(), mTencentLocation.getLongitude()),
                        isCJSS ? new NavSearchPoint(new Double(orderResult.sender_info.collection_latitude), new Double(orderResult.sender_info.collection_longitude)) : new NavSearchPoint(new Double(orderResult.get_on_latitude), new Double(orderResult.get_on_longitude)));

                break;
        }
    }

    /**
     * Centres the camera at zoom 18 on the point; a null point is ignored.
     */
    private void moveLocation(LatLng latLng) {
        if (latLng == null) {
            return;
        }
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(
                new CameraPosition(latLng, 18f, 0f, 0f)
        );
        mAMap.animateCamera(cameraUpdate);
    }


    @Override
    public View getInfoWindow(Marker marker) {
        // The info-window view is inflated once and reused for every marker; render refreshes its
        // contents each time the map asks for it.
        if (infoWindow == null) {
            infoWindow = LayoutInflater.from(MapNavActivity.this).inflate(R.layout.map_infowindow_nav, null);
        }

        render();
        return infoWindow;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    View infoWindow = null;

    /**
     * Fills the shared info window for the current DEFAULT_TYPE and isCJSS and sets a new click
     * listener on its navigation icon. Until getInfoWindow has inflated the view it does nothing,
     * so calls from the toggle buttons only take effect after that.
     */
    private void render() {
        if (infoWindow == null) {
            return;
        }
        TextView tv_address = ((TextView) infoWindow.findViewById(R.id.tv_address));
        if (DEFAULT_TYPE == 1) {
            if (isCJSS) {
                if (orderResult.sender_info != null) {
                    tv_address.setText("取件点：" + orderResult.sender_info.collection_address);

                }
            } else {
                tv_address.setText("上车点：" + orderResult.get_on_address);
            }
        } else if (DEFAULT_TYPE == 2) {
            if (isCJSS) {
                if (orderResult.receiver_info != null) {
                    tv_address.setText("送件点：" + orderResult.receiver_info.receive_address);

                }
            } else {
                tv_address.setText("下车点：" + orderResult.get_down_address);
            }
        }
        ((ImageView) infoWindow.findViewById(R.id.iv_navigation)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Navigation starts only when the location-permission check with request code 1
                // succeeds; a refusal does nothing.
                PermissionCheck.PermissionCheckCallback(1, MapNavActivity.this
                        , "\"天府行\"请求获取\"位置\"权限，是否同意？用于位置导航。"
                        , new PermissionCheck.CheckCallback() {
                            @Override
                            public void checkSuccessTodo() {
                                // The parcel branches are tested first so that isCJSS orders never
                                // reach the passenger branches below; each one starts navigation
                                // from the fix held in mTencentLocation.
                                if (DEFAULT_TYPE == 1 && isCJSS) {
                                    if (orderResult.sender_info != null) {
                                        MapUtils.startNav(new Location(mTencentLocation), MapNavActivity.this,
                                                Utils.toDouble(orderResult.sender_info.collection_latitude), Utils.toDouble(orderResult.sender_info.collection_longitude),
                                                orderResult.sender_info.collection_address);
                                    }
                                } else if (DEFAULT_TYPE == 2 && isCJSS) {
                                    if (orderResult.receiver_info != null) {
                                        MapUtils.startNav(new Location(mTencentLocation), MapNavActivity.this,
                                                Utils.toDouble(orderResult.receiver_info.receive_latitude), Utils.toDouble(orderResult.receiver_info.receive_longitude),
                                                orderResult.receiver_info.receive_address);
                                    }
                                } else if (DEFAULT_TYPE == 1) {
                                    MapUtils.startNav(new Location(mTencentLocation), MapNavActivity.this,
                                            Utils.toDouble(orderResult.get_on_latitude), Utils.toDouble(orderResult.get_on_longitude),
                                            orderResult.get_on_address);

                                } else if (DEFAULT_TYPE == 2) {
                                    MapUtils.startNav(new Location(mTencentLocation), MapNavActivity.this,
                                            Utils.toDouble(orderResult.get_down_latitude), Utils.toDouble(orderResult.get_down_longitude),
                                            orderResult.get_down_address);
                                }
                            }
                            @Override
                            public void checkErrorTodo() { }
                        });
            }
        });
    }

    /**
     * Intent key under which callers must put the OrderResult extra.
     */
    public static final String exit_orderresult = "OrderResult";

     @Override
     protected void onDestroy() {
         super.onDestroy();
         mapView.onDestroy();
         // Removing pending 10001 messages and stopping location updates ends the 10-second
         // re-plan loop, so no further route requests are started after destruction.
         removeMessages(10001);
         if (geoLocationObserver != null){
             MmApplication.getInstance().getLocationManager().stopLocation(geoLocationObserver);
         }
     }

     @Override
     protected void onResume() {
         super.onResume();
         // The MapView needs its host's resume, pause and destroy calls forwarded, as done in
         // these three callbacks.
         mapView.onResume();
     }

     @Override
     protected void onPause() {
         super.onPause();
         mapView.onPause();
     }
     // 获取绘制路径颜色
     protected int getDriveColor() {
         return ResourceUtils.getColor(this, R.color.color_path);
     }
 }
