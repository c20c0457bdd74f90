/*
 * Shows a map for one parcel order passed in the intent. The driver can switch between the pickup
 * point and the drop-off point, and the map draws a driving route to that point from the driver's
 * current location. initLoad reads the order, places the target marker and starts location
 * updates. The first usable fix posts message 10001, whose handler replans the route and reposts
 * itself, so the route keeps following the driver until onDestroy removes those messages.
 * DEFAULT_TYPE (1 pickup, 2 drop-off) is the shared switch read by marker placement, route
 * planning, the info window text and its navigation button; the two tabs change it.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar;

import android.graphics.BitmapFactory;
import android.graphics.Color;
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
import com.solraro.mifengtech.mmyueche.driver.model.response.SmallExpressResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;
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

public class MapNavSmallExpressActivity extends DefaultActivity implements TencentMap.InfoWindowAdapter {
    /**
     * Intent extra key under which the caller must put a serializable SmallExpressResult; initLoad
     * closes the activity when it is missing.
     */
    public static final String exit_orderresult = "OrderResult";
    @BindView(R.id.mapView)
    MapView mapView;

    @BindView(R.id.tv_on)
    TextView tv_on;

    @BindView(R.id.tv_down)
    TextView tv_down;


    /**
     * Marker on the currently selected target point. Each addMarket call replaces it, and it is
     * tagged "99" so a tap on it opens its info window.
     */
    private Marker endMarker;

    /**
     * Marker on the driver's position, replaced each time a route is planned from a new fix.
     */
    private Marker startMarket;

    /**
     * The single drawn route; the previous line is removed before a new one is added, so routes
     * never pile up.
     */
    private Polyline mPolyline;
    private TencentMap mAMap;
    /**
     * Latest fix with a nonzero latitude. It stays null until the first fix, and route planning
     * and the tab handlers skip planning while it is null.
     */
    private TencentLocation mTencentLocation;

    SmallExpressResult orderResult = null;
    /**
     * 1 selects the pickup point, 2 the drop-off point; any other value leaves the marker, the
     * route and the info window text unchanged.
     */
    public int DEFAULT_TYPE = 1;
    private boolean isDrawRoutePlan = false;
    /**
     * Makes sure that only the first valid fix starts the 10001 refresh loop; later fixes only
     * update mTencentLocation.
     */
    private boolean initRoutePlan = false;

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

        orderResult = (SmallExpressResult) getIntent().getSerializableExtra(exit_orderresult);
        if (orderResult == null) {
            showToast("订单数据异常");
            finishActivity();
            return;
        }
        tv_on.setText("取件");
        tv_down.setText("送件");
        // The map must be set up before addMarket, which adds the marker and moves the camera
        // through mAMap.
        mAMap = mapView.getMap();
        mAMap.setInfoWindowAdapter(this);
        mAMap.setMapStyle(2);
        // Only the target marker carries tag "99": tapping it opens its info window and returns
        // false. Any other marker, such as the start marker, returns true.
        mAMap.setOnMarkerClickListener(new TencentMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                Object tag = marker.getTag();
                if (tag != null && tag.toString().equals("99")) {
                    marker.showInfoWindow();
                    return false;
                }
                return true;
            }
        });
        addMarket();
        // The progress dialog shown below is dismissed by the observer when it receives its first
        // valid fix.
        MmApplication.getInstance().getLocationManager().startLocation(geoLocationObserver, 2000);

        showProgressDialog("定位中...");
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        int what = msg.what;
        // Refresh loop: replan from the latest fix, then post the same message again with a 10000
        // delay; onDestroy removes these messages to end the loop.
        if (what == 10001) {
            drawRoutePlan(mTencentLocation);
            mHandler.sendEmptyMessageDelayed(10001, 10000);
        }
    }

    private void drawRoutePlan(TencentLocation mLocation) {
        // A missing fix or a latitude of exactly 0 counts as having no location yet, so nothing is
        // planned.
        if (mLocation == null || mLocation.getLatitude() == 0) {
            return;
        }
        NavSearchPoint start = new NavSearchPoint(mLocation.getLatitude(),
                mLocation.getLongitude());

        LatLng latLng = null;
        NavSearchPoint end = null;
        if (DEFAULT_TYPE == 1) {
            //取件
            latLng = getCustomerInfoLatLng(1);
            if (latLng == null) {
                return;
            }
            end = new NavSearchPoint(latLng.getLatitude(),
                    latLng.getLongitude());
        } else if (DEFAULT_TYPE == 2) {
            //送件
            latLng = getCustomerInfoLatLng(2);
            if (latLng == null) {
                return;
            }
            end = new NavSearchPoint(latLng.getLatitude(),
                    latLng.getLongitude());
        }

        if (end == null) {
            return;
        }

        LatLng starttLatLng = new LatLng(mLocation.getLatitude(),
                mLocation.getLongitude());
        // The start marker moves right away, while the route itself appears later when the
        // asynchronous planning callback returns.
        addStartMarket(starttLatLng);
        calculateDriveRoute(start, end);

    }


    /**
     * 规划路径并配置路线样式
     *
     * @param start
     * @param end
     */
    private void calculateDriveRoute(NavSearchPoint start, NavSearchPoint end) {
        // Route plan callback. On error nothing is drawn and the next 10001 refresh plans again.
        // Only the first returned route is drawn.
        NavigatorZygote.with(this)
                .navigator(NavigatorDrive.class)
                .searchRoute(RoutePlanRequester.Companion.newBuilder(NavRouteReqParam.TravelMode.TravelModeDriving)
                        .start(start)
                        .end(end)
                        .build(), (DriveRoutePlanRequestCallback) (routePlan, error) -> {
                    if (error != null) {
                        return;
                    }
                    if (routePlan != null) {
                        if (routePlan.getRouteDatas() != null && routePlan.getRouteDatas().size() > 0) {
                            List<NavDriveRoute> navDriveRoutes = routePlan.getRouteDatas();
                            if (navDriveRoutes != null && navDriveRoutes.size() > 0) {
                                List<LatLng> plan_polyline = navDriveRoutes.get(0).getRoutePoints();
                                drawRoutePlan(plan_polyline);
                            }
                        }
                    }
                });

    }

    /**
     * 在地图上覆盖路线
     *
     * @param plan_polyline
     */
    private void drawRoutePlan(List<LatLng> plan_polyline) {
        PolylineOptions polylineOptions = new PolylineOptions().
                addAll(plan_polyline).
                lineCap(true).
                color(Color.GREEN).
                width(20);
        // Keeps exactly one route on the map; without this removal every 10001 refresh would add
        // another green line.
        if (mPolyline != null) {
            mPolyline.remove();
        }
        mPolyline = mAMap.addPolyline(polylineOptions);
    }

    /**
     * Reads the target coordinate for DEFAULT_TYPE and swaps endMarker to the matching pickup or
     * drop-off icon. It then opens the info window and zooms the camera to level 18 on the point.
     * If the order has no parsable coordinate, it returns before changing anything.
     */
    private void addMarket() {
        MarkerOptions markerOptions = new MarkerOptions();
        LatLng latLng = null;
        if (DEFAULT_TYPE == 1) {
            //取件
            latLng = getCustomerInfoLatLng(1);
            if (latLng == null) {
                return;
            }
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_site_geton)));
        } else if (DEFAULT_TYPE == 2) {
            //送件
            latLng = getCustomerInfoLatLng(2);
            if (latLng == null) {
                return;
            }
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_site_getoff)));
        }
        if (latLng == null) {
            return;
        }

        markerOptions.position(latLng);
        markerOptions.viewInfoWindow(true);
        if (endMarker != null) {
            endMarker.remove();
        }
        endMarker = mAMap.addMarker(markerOptions);
        endMarker.setClickable(true);
        endMarker.setInfoWindowEnable(true);
        // Showing the info window goes through getInfoWindow, which inflates the layout on first
        // use and fills it through render.
        endMarker.showInfoWindow();
        //更改可视范围
        CameraPosition position = new CameraPosition(latLng,
                18,
                0, 0);
        CameraUpdate cu = CameraUpdateFactory.newCameraPosition(position);
        mAMap.animateCamera(cu);

        endMarker.setTag("99");
    }

    private void addStartMarket(LatLng latLng) {
        if (startMarket != null) {
            startMarket.remove();
        }
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_dingwei)));
        markerOptions.position(latLng);
        startMarket = mAMap.addMarker(markerOptions);
    }

    @OnClick({R.id.tv_on, R.id.tv_down})
    public void onClick(View view) {
        // Both tabs switch the mode, restyle the two tabs, replace the target marker and refresh
        // the reused info window text, then move the camera to the target. Once a fix exists, they
        // also plan a route at once instead of waiting for the next 10001 refresh.
        switch (view.getId()) {
            case R.id.tv_on:
                DEFAULT_TYPE = 1;
                tv_on.setBackgroundResource(R.drawable.round_button_bg_s_3);
                tv_down.setBackgroundResource(0);
                tv_down.setTextColor(getResources().getColor(R.color.color_new_5f67ec));
                tv_on.setTextColor(getResources().getColor(R.color.color_white));
                addMarket();
                // The info window view is reused, so its address text must be refreshed here for
                // the new mode.
                render();

                LatLng latLng = getCustomerInfoLatLng(1);
                if (latLng == null) {
                    return;
                }
                moveLocation(latLng);
                if (mTencentLocation == null) {
                    return;
                }
                addStartMarket(new LatLng(mTencentLocation.getLatitude(), mTencentLocation.getLongitude()));
                drawRoutePlan(mTencentLocation);

                calculateDriveRoute(new NavSearchPoint(mTencentLocation.getLatitude(), mTencentLocation.getLongitude()),
                        new NavSearchPoint(latLng.getLatitude(), latLng.getLongitude()));

                break;
            case R.id.tv_down:
                DEFAULT_TYPE = 2;
                tv_down.setBackgroundResource(R.drawable.round_button_bg_s_3);
                tv_on.setBackgroundResource(0);
                tv_down.setTextColor(getResources().getColor(R.color.color_white));
                tv_on.setTextColor(getResources().getColor(R.color.color_new_5f67ec));
                addMarket();
                render();

                // Reuses the latLng variable declared in the tv_on case, because both cases share
                // the switch block's scope.
                latLng = getCustomerInfoLatLng(2);
                if (latLng == null) {
                    return;
                }
                moveLocation(latLng);
                if (mTencentLocation == null) {
                    return;
                }
                addStartMarket(new LatLng(mTencentLocation.getLatitude(), mTencentLocation.getLongitude()));
                calculateDriveRoute(new NavSearchPoint(mTencentLocation.getLatitude(), mTencentLocation.getLongitude()),
                        new NavSearchPoint(latLng.getLatitude(), latLng.getLongitude()));

                break;
        }
    }

    /**
     * Animates the camera to the point at zoom 18 with no tilt or rotation; null points are
     * ignored.
     */
    private void moveLocation(LatLng latLng) {
        if (latLng == null) {
            return;
        }
        //更改可视范围
        CameraPosition position = new CameraPosition(latLng,
                18,
                0, 0);
        CameraUpdate cu = CameraUpdateFactory.newCameraPosition(position);
        mAMap.animateCamera(cu);

    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Inflated once and reused for every marker; render refills it for the current
        // DEFAULT_TYPE each time.
        if (infoWindow == null) {
            infoWindow = LayoutInflater.from(this).inflate(
                    R.layout.map_infowindow_nav, null);
        }
        render();
        return infoWindow;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    /**
     * 自定义infowinfow窗口
     */
    private void render() {
        // Does nothing until the info window has been inflated by getInfoWindow.
        if (infoWindow == null) {
            return;
        }
        TextView mAddress = ((TextView) infoWindow.findViewById(R.id.tv_address));
        if (DEFAULT_TYPE == 1) {
            mAddress.setText("取件点：" + (orderResult == null || orderResult.customer_info == null ||
                    orderResult.customer_info.send_customer_info == null ||
                    orderResult.customer_info.send_customer_info.send_address == null ? "" : orderResult.customer_info.send_customer_info.send_address));

        } else if (DEFAULT_TYPE == 2) {
            mAddress.setText("送件点：" + (orderResult == null || orderResult.customer_info == null || orderResult.customer_info.receive_customer_info == null ||
                    orderResult.customer_info.receive_customer_info.receive_address == null ? "" : orderResult.customer_info.receive_customer_info.receive_address));
        }

        ((ImageView) infoWindow.findViewById(R.id.iv_navigation)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After the location permission is granted, MapUtils.startNav gets the current
                // fix, the target coordinate and the address as its label; the address is an empty
                // string when any part of the order is missing.
                PermissionCheck.PermissionCheckCallback(1, MapNavSmallExpressActivity.this, "\"天府行\"请求获取\"位置\"权限，是否同意？用于位置导航。",
                        new PermissionCheck.CheckCallback() {
                            @Override
                            public void checkSuccessTodo() {
                                //导航
                                if (DEFAULT_TYPE == 1) {
                                    //取件
                                    LatLng latLng = getCustomerInfoLatLng(1);
                                    String tofloor = orderResult == null || orderResult.customer_info == null ||
                                            orderResult.customer_info.send_customer_info == null ||
                                            orderResult.customer_info.send_customer_info.send_address == null ? "" : orderResult.customer_info.send_customer_info.send_address;
                                    MapUtils.startNav(new Location(mTencentLocation), MapNavSmallExpressActivity.this, latLng.getLatitude(), latLng.getLongitude(), tofloor);
                                } else if (DEFAULT_TYPE == 2) {
                                    //送件
                                    LatLng latLng = getCustomerInfoLatLng(2);
                                    String tofloor = orderResult == null || orderResult.customer_info == null || orderResult.customer_info.receive_customer_info == null ||
                                            orderResult.customer_info.receive_customer_info.receive_address == null ? "" : orderResult.customer_info.receive_customer_info.receive_address;
                                    MapUtils.startNav(new Location(mTencentLocation), MapNavSmallExpressActivity.this, latLng.getLatitude(), latLng.getLongitude(), tofloor);
                                }
                            }

                            @Override
                            public void checkErrorTodo() {
                            }
                        });
            }
        });
    }

    /**
     * @category 生命周期方法
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // Stops the self-reposting 10001 refresh loop, so it cannot run after the map has been
        // destroyed.
        removeMessages(10001);
        if (geoLocationObserver != null) {
            // Detaches this observer so location updates stop with the activity.
            MmApplication.getInstance().getLocationManager().stopLocation(geoLocationObserver);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    protected int getDriveColor() {
        return ResourceUtils.getColor(this, R.color.color_path);
    }

    /**
     * 按类型取坐标：1取件点，2送件点；lon_lat 格式为"经度,纬度"
     *
     * @return 解析失败时为 null
     */
    protected LatLng getCustomerInfoLatLng(int type) {
        LatLng latLng = null;
        try {
            if (orderResult == null || orderResult.customer_info == null) {
                return latLng;
            }
            if (type == 1) {
                String[] sp = orderResult.customer_info.send_customer_info.lon_lat.split(",");
                if (sp.length == 2) {
                    latLng = new LatLng(Utils.toDouble(sp[1]), Utils.toDouble(sp[0]));
                }
            } else if (type == 2) {
                String[] sp = orderResult.customer_info.receive_customer_info.lon_lat.split(",");
                if (sp.length == 2) {
                    latLng = new LatLng(Utils.toDouble(sp[1]), Utils.toDouble(sp[0]));
                }
            }
        } catch (Exception e) {
        }
        return latLng;
    }

    /**
     * Receives the fixes requested in initLoad. Fixes that are null or have a zero latitude are
     * ignored.
     */
    GeoLocationObserver geoLocationObserver = new GeoLocationObserver() {
        @Override
        public void onGeoLocationChanged(TencentGeoLocation tencentLocation) {
            if (tencentLocation != null && tencentLocation.getLocation() != null &&
                    tencentLocation.getLocation().getLatitude() != 0) {
                // Only the first valid fix dismisses the progress dialog shown in initLoad.
                if (mTencentLocation == null) {
                    dismissProgressDialog();
                }
                mTencentLocation = tencentLocation.getLocation();
                if (!initRoutePlan) {
                    initRoutePlan = true;
                    mHandler.sendEmptyMessage(10001);
                }

            }
        }
    };

    /**
     * Lazily inflated by getInfoWindow; render returns early while it is still null.
     */
    View infoWindow = null;
}
