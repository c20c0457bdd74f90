/*
 * Shows one shuttle-bus task as a map plus a site list, and advances the task from an action
 * button. initLoad reads the task_id extra and prepares the map. Each onResume then calls
 * httpGetTaskInfo, whose callback stores taskDetailResult and rebuilds the header, site rows,
 * markers and trajectory from it. Markers carry their SiteResult as a tag, which the info-window
 * adapter, the marker and map click handlers and the site-row clicks read back. The button sends
 * driverStartClasses, then opens either BusSiteDetailsActivity or the main screen.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.shuttlebus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.core.utils.DeviceInfo;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.common.utils.DisplayUtil;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.http.task.BusServiceTask;
import com.solraro.mifengtech.mmyueche.driver.map.utils.MapUtils;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.ClassesParam;
import com.solraro.mifengtech.mmyueche.driver.model.response.SiteResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.TaskDetailResult;
import com.solraro.mifengtech.mmyueche.driver.ui.ShuttleBusMainActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.IntoOutStationDialog;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.MessageConfirmCancelDialogIc;
import com.tencent.map.geolocation.TencentGeofenceManager;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 班车任务详情页面
 */
public class BusTaskDetailsActivity extends DefaultActivity implements TencentMap.InfoWindowAdapter {

    /**
     * Hidden when a loaded task's status is not 1.
     */
    private  ImageView iv_right;

    /**
     * Null until the first task-info response arrives, then replaced on every reload; initSite,
     * OnClick, zoomMap and getSiteInfo all read it.
     */
    private TaskDetailResult taskDetailResult;

    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @BindView(R.id.fl_site_layout)
    FrameLayout fl_site_layout;

    @BindView(R.id.mapView)
    MapView mapView;

    @BindView(R.id.iv_fold_img)
    ImageView iv_fold_img;

    @BindView(R.id.ll_site_item)
    LinearLayout ll_site_item;

    @BindView(R.id.ll_car_locaiton)
    LinearLayout ll_car_locaiton;

    @BindView(R.id.btn_arrivedSite)
    TextView btn_arrivedSite;

    @BindView(R.id.tv_start_area_name)
    TextView tv_start_area_name;

    @BindView(R.id.tv_total_num)
    TextView tv_total_num;

    @BindView(R.id.tv_send_date)
    TextView tv_send_date;


    /**
     * Taken from mapView in setUpMap; every later map call goes through it, so setUpMap must run
     * before any task data is drawn.
     */
    private TencentMap mAMap;

    //sites mark list
    private List<Marker> siteMarkers = new ArrayList<>();
    /**
     * The marker whose info window was opened last, by a marker click or a site-row click; a map
     * click restores its icon and hides its window.
     */
    private Marker windowmarket;

    /**
     * Polyline 列表
     */
    protected List<Polyline> allPolyLines = new ArrayList<>();

    //polyline option
    private PolylineOptions mPolylineOptions;

    //是否折叠
    private boolean isFolding = false;

    //任务id
    public String task_id;
    //是否显示按钮
    private boolean isShowBtn = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bus_taskdetails;
    }


    @Override
    public void initLoad() {
        // Kept so the task-info callback can hide it when the status is not 1.
        iv_right = findViewById(R.id.iv_right);
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(GEOFENCE_BROADCAST_ACTION);
        // Registered before the task_id check, so the unregister in onDestroy has a matching
        // registration even when the activity finishes early.
        registerReceiver(mGeoFenceReceiver, filter);
        showNavTitleRight(
                "任务详情",
                R.mipmap.icon_site_dialog, v -> {
                   toActivity(ShuttleBusMainActivity.class);
                   finish();
                }, v -> {
                            showCountdownDialog();
                        }
        );
        // A missing or blank id ends the activity before the map is set up.
        task_id = getIntent().getStringExtra("task_id");
        if (task_id == null || "".equals(task_id.trim())) {
            finish();
            return;
        }
        // Lets the caller hide the action button entirely; it defaults to visible.
        isShowBtn = getIntent().getBooleanExtra("isShowBtn", true);
        setUpMap();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView needs the host's lifecycle calls forwarded; the same is done in onPause and
        // onDestroy.
        mapView.onResume();
        // Reloads on every resume, so returning from another screen redraws the task with fresh
        // data.
        httpGetTaskInfo();
    }

    /**
     * 初始化站点信息
     **/
    private void initSite() {
        // Rebuilds both containers from scratch on each call and expects taskDetailResult with a
        // non-null site_list.
        List<SiteResult> site_list = taskDetailResult.site_list;

        ll_site_item.removeAllViews();
        ll_car_locaiton.removeAllViews();

        for (int i = 0; i < site_list.size(); i++) {
            SiteResult siteResult = site_list.get(i);
            if (siteResult == null || siteResult.site_type == null) {
                // A null entry or one without site_type ends the whole method. The rows added so
                // far stay, and the scroll-height step below is skipped.
                return;
            }
            View site_view = LayoutInflater.from(this).inflate(R.layout.include_layout_bus_site, null);

            // Tapping a row sets isFolding to false and rebuilds the list, which leaves only the
            // first and last rows. It then finds the marker tagged with this site, opens its info
            // window and centres the camera near it.
            site_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    isFolding = false;
                    initSite();
                    if (siteMarkers == null || siteMarkers.size() <= 0) {
                        return;
                    }
                    for (Marker marker : siteMarkers) {
                        // The tag is the SiteResult attached when the markers were created in
                        // httpGetTaskInfo.
                        SiteResult siteResult2 = (SiteResult) marker.getTag();
                        if (siteResult2.site_id == siteResult.site_id) {


                            marker.showInfoWindow();
                            // The camera target is 0.003 degrees north of the site, so the marker
                            // sits below the screen centre.
                            moveLocation(new LatLng(new Double(siteResult2.site_latitude) + 0.003, new Double(siteResult2.site_longitude)));
                            windowmarket = marker;
                            break;
                        }
                    }


                }
            });


            ImageView iv_icon = site_view.findViewById(R.id.iv_icon);
            TextView tv_site_name = site_view.findViewById(R.id.tv_site_name);
            TextView tv_name = site_view.findViewById(R.id.tv_time);
            TextView tv_count = site_view.findViewById(R.id.tv_count);

            // Names longer than seven characters are cut, so a nine-character name shows its first
            // seven plus "...".
            if (siteResult.site_name != null && siteResult.site_name.length() > 7) {
                tv_site_name.setText(siteResult.site_name.substring(0, 7) + "...");
            } else {
                tv_site_name.setText(siteResult.site_name);
            }
            if (siteResult.site_type == 1) { //上车站
                tv_name.setText(siteResult.send_time);
            } else {
                tv_name.setText("预计" + siteResult.send_time);
            }

            // Car-location marks are drawn only when every row is shown, and only for sites with
            // is_car_parking 1 and a known parking_status.
            if (isFolding) {

                if (siteResult.is_car_parking == 1 && siteResult.parking_status != null) {
                    if (siteResult.parking_status == 1) {
                        View car_locaiton_view = LayoutInflater.from(this).inflate(R.layout.include_layout_bus_car_location, null);
                        LinearLayout ll_icon = car_locaiton_view.findViewById(R.id.ll_icon);
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ll_icon.getLayoutParams();
                        // Each site row is counted as 35dp, so the mark's height places it beside
                        // row i; for i = 2 it is 2 × 35 + 32 = 102dp, converted to pixels.
                        // parking_status 2 uses 52dp instead of 32, placing the mark 20dp lower.
                        lp.height = DisplayUtil.dip2px(this, 35) * i + DisplayUtil.dip2px(this, 32);
                        ll_icon.setLayoutParams(lp);
                        ll_car_locaiton.addView(car_locaiton_view);
                    } else if (siteResult.parking_status == 2) {
                        View car_locaiton_view = LayoutInflater.from(this).inflate(R.layout.include_layout_bus_car_location, null);
                        LinearLayout ll_icon = car_locaiton_view.findViewById(R.id.ll_icon);
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ll_icon.getLayoutParams();
                        lp.height = DisplayUtil.dip2px(this, 35) * i + DisplayUtil.dip2px(this, 52);
                        ll_icon.setLayoutParams(lp);
                        ll_car_locaiton.addView(car_locaiton_view);
                    }
                }
            }

            // Boarding sites show how many riders should get on. The first row gets the start icon
            // in 16sp black; other boarding rows get a smaller grey style.
            if (siteResult.site_type == 1) {
                tv_count.setText("应上" + siteResult.get_on_num + "人");
                if (i == 0) {
                    iv_icon.setImageResource(R.mipmap.icon_tq_start_d);
                    tv_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    tv_name.setTextColor(getResources().getColor(R.color.black));
                    tv_site_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    tv_site_name.setTextColor(getResources().getColor(R.color.black));
                } else {
                    tv_name.setTextColor(getResources().getColor(R.color.color_555555));
                    tv_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    tv_site_name.setTextColor(getResources().getColor(R.color.color_555555));
                    tv_site_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    iv_icon.setImageResource(R.mipmap.bus_inter_s);
                }

            } else {
                // Non-boarding sites hide the count. Only the last row gets the end icon and the
                // larger black text.
                tv_count.setVisibility(View.GONE);
                if (i == site_list.size() - 1) {
                    iv_icon.setImageResource(R.mipmap.icon_tq_end_d);
                    tv_name.setTextColor(getResources().getColor(R.color.black));
                    tv_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    tv_site_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    tv_site_name.setTextColor(getResources().getColor(R.color.black));
                } else {
                    tv_name.setTextColor(getResources().getColor(R.color.color_555555));
                    tv_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    tv_site_name.setTextColor(getResources().getColor(R.color.color_555555));
                    tv_site_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    iv_icon.setImageResource(R.mipmap.bus_inter_se);
                }

            }
            // With isFolding false only the first and last sites are added; with it true every
            // site is added.
            if (!isFolding) {
                if (i == 0 || i == site_list.size() - 1) {
                    ll_site_item.addView(site_view);
                }
            } else {
                ll_site_item.addView(site_view);
            }


        }
        // The scroll area is sized to its rows but never taller than half the screen.
        int screen_height = DeviceInfo.getScreenHeight(this);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) scrollView.getLayoutParams();

        //最多显示高度
        int maxHeight = (int) (screen_height * 0.5);

        // Two rows when collapsed: 2 × 35dp + 20dp = 90dp. Expanded with 10 sites: 10 × 35 + 20 =
        // 370dp, then capped at half the screen height.
        int listHeight = 2;
        if (isFolding) {

            listHeight = site_list.size();
        }

        listHeight = listHeight * DisplayUtil.dip2px(this, 35) + DisplayUtil.dip2px(this, 20);

        lp.height = listHeight > maxHeight ? maxHeight : listHeight;
        scrollView.setLayoutParams(lp);
    }


    @OnClick({R.id.ll_folding, R.id.btn_arrivedSite})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_folding:
                // The icon is chosen from the state before the toggle below.
                if (isFolding) {
                    iv_fold_img.setImageResource(R.mipmap.icon_byqh_x);
                } else {
                    iv_fold_img.setImageResource(R.mipmap.icon_byqh_s);
                }
                isFolding = !isFolding;
                initSite();
                break;
            case R.id.btn_arrivedSite: {
                // Ignores taps before the first task-info response has been stored.
                if (taskDetailResult == null) {
                    return;
                }
                SiteResult next_site_info = taskDetailResult.next_site_info;
                if (next_site_info == null) { // 结束
                    return;
                }
                // A btn_type of 3 asks for confirmation, then sends the request with isFinish true
                // so success returns to the main screen.
                if (next_site_info.btn_type == 3) { // finish task
                    MessageConfirmCancelDialogIc dialog = new MessageConfirmCancelDialogIc(this);
                    dialog.setMessage("确认完成任务？");
                    dialog.setAction(() -> {
                        ClassesParam classesParam = new ClassesParam();
                        classesParam.task_id = task_id;
                        httpDriverStartClasses(classesParam, true);
                    });
                    dialog.show();
                    return;
                }

                ClassesParam classesParam = new ClassesParam();
                classesParam.task_id = task_id;
                // Status 0 asks for confirmation before sending. Any other status sends straight
                // away, and success opens BusSiteDetailsActivity.
                if (taskDetailResult.status == 0) {// 出发到接人
                    MessageConfirmCancelDialogIc dialog = new MessageConfirmCancelDialogIc(this);
                    dialog.setMessage("是否要开始出发接人？");
                    dialog.setAction(new MessageConfirmCancelDialogIc.MessageConfirmDialogIcAction() {
                        @Override
                        public void btnConfirm() {
                            httpDriverStartClasses(classesParam, false);
                        }
                    });
                    dialog.show();
                    return;
                }
                httpDriverStartClasses(classesParam, false);

            }
            break;

        }
    }


    /**
     * Configures the map once and installs the handlers that switch a marker between its selected
     * and plain icons.
     */
    private void setUpMap() {
        mAMap = mapView.getMap();
        mAMap.getUiSettings().setMyLocationButtonEnabled(false);
        mAMap.setTrafficEnabled(true);
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_dingwei));//自定义图标
        myLocationStyle.strokeColor(Color.argb(45, 25, 160, 240));//设置边框的颜色
        myLocationStyle.strokeWidth(0);//设置边框的宽度
        myLocationStyle.myLocationType(1);
        mAMap.setMyLocationStyle(myLocationStyle);

        mAMap.getUiSettings().setZoomControlsEnabled(false);
        mAMap.setMyLocationEnabled(true);

        // Makes the map call getInfoWindow for a marker's popup.
        mAMap.setInfoWindowAdapter(this);
        //markers click
        mAMap.setOnMarkerClickListener(new TencentMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {


                // Only site markers carry a SiteResult tag; a marker without a tag still shows its
                // window but gets no icon change or camera move.
                if (marker.getTag() != null) {
                    SiteResult site_result = (SiteResult) marker.getTag();
                    if (site_result != null) {
                        if (site_result.site_type != null && site_result.site_type == 1) {
                            marker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_bus_intermap_s_selected)));
                        } else {
                            marker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_bus_intermap_e_selected)));
                        }

                    }
                    moveLocation(new LatLng(new Double(site_result.site_latitude) + 0.003, new Double(site_result.site_longitude)));
                }
                marker.showInfoWindow();
                windowmarket = marker;
                // Returning true consumes the click, so only the behaviour above runs.
                return true;
            }
        });
        // A tap on empty map restores the plain icon of the last opened marker and hides its
        // window. windowmarket keeps its value, so later taps repeat this on the same marker.
        mapView.getMap().setOnMapClickListener(new TencentMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                if (windowmarket != null) {
                    if (windowmarket.getTag() != null) {
                        SiteResult site_result = (SiteResult) windowmarket.getTag();
                        if (site_result != null) {

                            if (site_result.site_type != null && site_result.site_type == 1) {
                                windowmarket.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_bus_intermap_s)));
                            } else {
                                windowmarket.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_bus_intermap_e)));
                            }

                        }
                    }
                    windowmarket.hideInfoWindow();
                }
            }
        });
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
    }


    /**
     * Inflated once and reused for every marker; render refills it each time.
     */
    View infoWindow = null;

    @Override
    public View getInfoWindow(Marker marker) {
        // Every info window shares this one view, so its contents always reflect the marker
        // rendered last.
        if (infoWindow == null) {
            infoWindow = LayoutInflater.from(this).inflate(R.layout.map_bus_site_nav_infowindow, null);
        }
        render(marker);
        return infoWindow;
    }

    /**
     * Returns null because getInfoWindow supplies the whole window.
     */
    @Override
    public View getInfoContents(Marker marker) {

        return null;
    }


    /**
     * Fills the shared info-window view from the marker's SiteResult. The navigation listener is
     * replaced on each call, so it targets the site being shown.
     */
    private void render(Marker marker) {

        if (infoWindow == null || marker.getTag() == null) {
            return;
        }
        SiteResult siteResult = (SiteResult) marker.getTag();
        if (siteResult == null) {
            return;
        }

        LinearLayout ll_nav = (LinearLayout) infoWindow.findViewById(R.id.ll_nav);
        TextView tv_send_time = (TextView) infoWindow.findViewById(R.id.tv_send_time);
        TextView tv_site_name = (TextView) infoWindow.findViewById(R.id.tv_site_name);
        tv_site_name.setText(siteResult.site_name);

        ll_nav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mapNav(siteResult);
            }
        });

        ImageView iv_location = (ImageView) infoWindow.findViewById(R.id.iv_location);

        // Boarding sites show the time as is; other sites get the "预计" prefix, matching the list
        // rows.
        if (siteResult.site_type != null && siteResult.site_type == 1) {
            iv_location.setImageResource(R.mipmap.icon_site_geton);
            tv_send_time.setText(siteResult.send_time);
        } else {
            iv_location.setImageResource(R.mipmap.icon_site_getoff);
            tv_send_time.setText("预计" + siteResult.send_time);
        }
    }


    private void moveLocation(LatLng latLng) {
        if (latLng == null) {
            return;
        }
        // Zoom level 16 with no tilt or rotation, animated from the current view.
        CameraUpdate update = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 16, 0, 0));
        mAMap.animateCamera(update);

    }


    private void mapNav(SiteResult result) {
        // Starts navigation from the application's last known location to the site's coordinates.
        MapUtils.startNav(MmApplication.getInstance().getLocationManager().getLastLocation(), getActivity(), new Double(result.site_latitude), new Double(result.site_longitude), "");
    }

    /**
     * Loads the task by task_id and redraws the whole screen from the response. It draws the
     * header, site list, button, site markers and trajectory, then fits the camera to the sites.
     */
    public void httpGetTaskInfo() {
        ClassesParam classesParam = new ClassesParam();
        classesParam.task_id = task_id;

        BusServiceTask shuttleBusService = new BusServiceTask(this);
        shuttleBusService.getTaskInfo(classesParam, new SimpleDefaultCallBack<BaseResponse<TaskDetailResult>>() {
            @Override
            public void onSuccessBack(BaseResponse<TaskDetailResult> result, int code) {
                // An empty response leaves the previous task data and screen untouched.
                if (result == null || result.getResult() == null) {
                    return;
                }
                taskDetailResult = result.getResult();
                // Status 1 starts geofence setup; any other status hides the right title icon.
                if (taskDetailResult != null && taskDetailResult.status == 1) { // 到接人了
                    initGeoFence();
                } else {
                    if (iv_right != null) {
                        iv_right.setVisibility(View.GONE);
                    }
                }
                // Html.fromHtml makes the "&nbsp;" entities render as non-breaking spaces around
                // the separator.
                String area_name = taskDetailResult.start_area_name + "&nbsp;&nbsp;一&nbsp;&nbsp;" + taskDetailResult.arrive_area_name;
                tv_start_area_name.setText(Html.fromHtml(area_name));

                // Concatenating with "" turns the number into text, since an int passed to setText
                // is taken as a string resource id.
                tv_total_num.setText("" + taskDetailResult.total_num);
                tv_send_date.setText(taskDetailResult.send_date + " " + taskDetailResult.send_time + " (班次发车时间)");
                initSite();
                // The button shows the next site's label only when buttons are enabled and a next
                // site exists.
                if (isShowBtn) {
                    if (taskDetailResult.next_site_info != null) {
                        btn_arrivedSite.setText(taskDetailResult.next_site_info.btn_view_text);
                        btn_arrivedSite.setVisibility(View.VISIBLE);
                    } else {
                        btn_arrivedSite.setVisibility(View.GONE);
                    }
                } else {
                    btn_arrivedSite.setVisibility(View.GONE);
                }

                List<Marker> markers = mAMap.getScreenMarkers();
                if (markers != null && markers.size() > 0) {
                    for (Marker marker : markers) {
                        // Site markers from an earlier load are recognised by their SiteResult tag
                        // and removed; markers without a tag stay.
                        if (marker.getTag() != null) {
                            marker.remove();
                        }
                    }
                }

                // Cleared so the list holds only the markers created below, which the site-row
                // clicks search.
                siteMarkers.clear();

                for (SiteResult siteResult : taskDetailResult.site_list) {
                    MarkerOptions markerOptions = new MarkerOptions();
                    LatLng latLng = new LatLng(new Double(siteResult.site_latitude), new Double(siteResult.site_longitude));
                    if (siteResult.site_type != null && siteResult.site_type == 1) {
                        // New markers start with the selected icon; a map tap later switches the
                        // last opened one to the plain icon.
                        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_bus_intermap_s_selected)));

                    } else {
                        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_bus_intermap_e_selected)));
                    }
                    markerOptions.position(latLng);
                    Marker marker = mAMap.addMarker(markerOptions);
                    marker.setTag(siteResult);
                    siteMarkers.add(marker);

                }

                // Removes the previous trajectory before drawing the new one, so reloads do not
                // stack polylines.
                removeFromMap();
                try {
                    String polylines = taskDetailResult.trajectory;
                    mPolylineOptions = null;
                    mPolylineOptions = new PolylineOptions();
                    if (polylines != null && !"".equals(polylines)) {
                        // Spaces are removed so entries like "113.1, 22.5" parse.
                        polylines = polylines.replaceAll(" ", "");
                        // Points are separated by semicolons, so "113.1,22.5;113.2,22.6" gives two
                        // points.
                        String[] postions = polylines.split(";");
                        if (postions == null || postions.length == 0) {
                            // A trajectory made only of separators, such as ";;", splits into an
                            // empty array. Returning here also skips zoomMap.
                            return;
                        }
                        for (int i = 0; i < postions.length; i++) {
                            String pos = postions[i];
                            String[] lat_log = pos.split(",");
                            // Fragments with fewer than two comma-separated parts are skipped
                            // rather than parsed.
                            if (lat_log == null || lat_log.length <= 1) {
                                continue;
                            }

                            // 轨迹点格式为 "经度,纬度"
                            LatLng latLng = new LatLng(new Double(lat_log[1]), new Double(lat_log[0]));
                            mPolylineOptions.add(latLng);
                        }
                        showPolyline();
                    }
                    zoomMap();
                } catch (Exception e) {
                    e.printStackTrace();
                }



            }

            @Override
            public void onFinish(int code) {
                super.onFinish(code);
            }
        });
    }

    /**
     * Draws mPolylineOptions as one 48-wide line. It is kept in allPolyLines so removeFromMap can
     * clear it on the next load.
     */
    private void showPolyline() {
        if (mPolylineOptions == null) {
            return;
        }

        BitmapDescriptorFactory.fromResource(R.mipmap.icon_path_bg);

        mPolylineOptions.width(48);
        Polyline p = mAMap.addPolyline(mPolylineOptions);
        if (p != null) {
            allPolyLines.add(p);
        }

    }


    /**
     * 移除
     */
    public void removeFromMap() {
        try {
            for (Polyline markerOptions : allPolyLines) {
                markerOptions.remove();
            }
            allPolyLines.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 开始任务
     */
    private void httpDriverStartClasses(ClassesParam classesParam, boolean isFinish) {
        BusServiceTask busServiceTask = new BusServiceTask(this);
        busServiceTask.driverStartClasses(classesParam, new ProgressResponseCallback<BaseResponse<TaskDetailResult>>() {
            @Override
            public void onSuccess(BaseResponse<TaskDetailResult> result, int code) {
                if (isFinish) {
                    toActivityWithAnim(ShuttleBusMainActivity.class);
                } else {
                    Intent busSiteDetailsActivity = new Intent(BusTaskDetailsActivity.this, BusSiteDetailsActivity.class);
                    busSiteDetailsActivity.putExtra("task_id", task_id);
                    startActivityWithAnim(busSiteDetailsActivity, false);
                }

            }

            @Override
            public void onError(ResponseException e, int code) {
                super.onError(e, code);
            }
        });
    }

    /**
     * 缩放地图
     */
    private void zoomMap() {
        if (this.taskDetailResult == null) {

            return;
        }
        List<SiteResult> list = this.taskDetailResult.site_list;
        if (list == null || list.size() == 0) {
            return;
        }

        final LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (SiteResult siteResult : list) {
            builder.include(new LatLng(new Double(siteResult.site_latitude), new Double(siteResult.site_longitude)));
        }
        LatLngBounds latLngBounds = builder.build();
        // Bounds built from every site, with a padding of 10.
        mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 10), 1000, new TencentMap.CancelableCallback() {

            @Override
            public void onFinish() {
                final CameraPosition tencentMapCameraPosition = mAMap.getCameraPosition();
                mAMap.animateCamera(
                        CameraUpdateFactory.zoomTo(tencentMapCameraPosition.zoom -
                                0.6f));
            }

            @Override
            public void onCancel() {

            }
        });

    }


    /**
     * Back always opens the main shuttle screen and finishes this one, instead of returning to the
     * previous screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            toActivity(ShuttleBusMainActivity.class);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    public static final String GEOFENCE_BROADCAST_ACTION = "com.location.apis.geofencedemo.broadcast";
    TencentGeofenceManager mGeoFenceClient;
    private BroadcastReceiver mGeoFenceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(GEOFENCE_BROADCAST_ACTION)) {
                return;
            }
        }
    };

    /**
     * Called from the task-info callback only when the task status is 1.
     */
    private void initGeoFence() {
        mGeoFenceClient = TencentGeofenceManager.getInstance(getApplicationContext());

        if (taskDetailResult == null || taskDetailResult.site_list == null || taskDetailResult.site_list.size() <= 0) {
            return;
        }
        for (int i = 0; i < taskDetailResult.site_list.size(); i++) {
            String site_id = taskDetailResult.site_list.get(i).site_id;
        }


    }

    /**
     * 根据围栏ID 获取到站信息
     *
     * @param fenceId 围栏id=站id
     */
    private SiteResult getSiteInfo(String fenceId) {
        SiteResult siteResult = null;
        if (taskDetailResult.site_list != null && taskDetailResult.site_list.size() > 0) {
            for (SiteResult siteResult1 : taskDetailResult.site_list) {
                if (fenceId.equals(siteResult1.site_id)) {
                    siteResult = siteResult1;
                    break;
                }
            }
        }
        return siteResult;
    }


    /**
     * showCountdownDialog treats null or empty as having no current station.
     */
    private String currentFenceId = "";


    IntoOutStationDialog intoOutStationDialog = null;

    /**
     * Opens the station dialog for the site matching currentFenceId. Any dialog already open is
     * dismissed first, so only one is shown.
     */
    public void showCountdownDialog() {
        if (currentFenceId == null || "".equals(currentFenceId)) {
            return;
        }
        SiteResult siteResult = getSiteInfo(currentFenceId);
        if (siteResult == null) {
            return;
        }
        if (intoOutStationDialog != null) {
            intoOutStationDialog.dismiss();
            intoOutStationDialog = null;
        }
        intoOutStationDialog = new IntoOutStationDialog(this, siteResult);
        intoOutStationDialog.show();
    }

    /**
     * Reports the driver at a site, with type passed through unchanged. The response body is not
     * used.
     */
    public void httpDriverArriveSite(final String site_id, int type) {
        ClassesParam classesParam = new ClassesParam();
        classesParam.task_id = task_id;
        classesParam.driver_id = MmApplication.getInstance().getUserManager().getDriverId();
        classesParam.site_id = site_id;
        classesParam.type = type;
        BusServiceTask busServiceTask = new BusServiceTask(this);

        busServiceTask.driverArriveSite(classesParam, new SimpleDefaultCallBack<BaseResponse<TaskDetailResult>>() {
            @Override
            public void onSuccessBack(BaseResponse<TaskDetailResult> result, int code) {
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mGeoFenceReceiver != null) {
            unregisterReceiver(mGeoFenceReceiver);
        }
        mapView.onDestroy();
    }


    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    public boolean isFirst = true;
}
