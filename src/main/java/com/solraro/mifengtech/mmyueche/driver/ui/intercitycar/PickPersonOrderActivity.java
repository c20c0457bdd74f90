/*
 * Shows the pickup sites of one intercity trip as numbered markers on a Tencent map and lets the
 * driver set a new pickup order by tapping the markers. initLoad reads the trip from the intent,
 * sets up the map, centres it on the last known position and requests the current site order. The
 * response callback passes the site list to initMarker, which draws one marker per site and fits
 * the camera around them. The reset button clears sortList and relabels every marker, and each tap
 * then appends that site to sortList. The confirm button turns sortList into an order string,
 * sends it, and on success clears local pickup records and reloads the sites.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.core.utils.ImageLoaderUtils;
import com.common.core.utils.ResourceUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.common.callback.OnOperationClickListener;
import com.solraro.mifengtech.mmyueche.driver.common.utils.PermissionCheck;
import com.solraro.mifengtech.mmyueche.driver.db.PassengersStateUtil;
import com.solraro.mifengtech.mmyueche.driver.greendao.entity.SitePickupEntity;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.http.task.InterCityCarServiceTask;
import com.solraro.mifengtech.mmyueche.driver.manager.LocationManager;
import com.solraro.mifengtech.mmyueche.driver.map.model.Location;
import com.solraro.mifengtech.mmyueche.driver.map.utils.MapUtils;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.ClassesParam;
import com.solraro.mifengtech.mmyueche.driver.model.response.ClassesResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.ClassesSiteSortResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.NavigationChooseDialog;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 接人顺序列表
 */
public class PickPersonOrderActivity extends DefaultActivity implements LocationManager.LocationListener{

    /**
     * Intent extra key for the Serializable ClassesResult trip; if the extra is missing, initLoad
     * closes the activity before touching the map.
     */
    public static final String INTENT_CLASSES = "intent_classes";
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.iv_location)
    ImageView iv_location;
    @BindView(R.id.ll_sort)
    LinearLayout ll_sort;
    @BindView(R.id.tv_confirmSort)
    TextView tv_confirmSort;
    @BindView(R.id.tv_sequence)
    TextView tv_sequence;
    @BindView(R.id.tv_resetSort)
    TextView tv_resetSort;
    @BindView(R.id.ll_passengers)
    LinearLayout ll_passengers;

    //地图类
    private TencentMap mAMap;
    /**
     * Built by initPolylineOptions and drawn by showPolyline; stays null until initPolylineOptions
     * runs.
     */
    private PolylineOptions mPolylineOptions;
    /**
     * The trip being ordered; its classes_id and dt_id go into both requests, and classes_id is
     * also the key for every received-passenger lookup.
     */
    private ClassesResult mClassesResult;
    private NavigationChooseDialog mNavigationSelectDialog;

    /**
     * This builder is never replaced, so each initMarker call adds its sites to the same builder,
     * and the camera fit covers every site included since the activity started.
     */
    private LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
    /**
     * Copy of the last non-empty site list from the server; confirm requires sortList to be at
     * least this long.
     */
    List<ClassesSiteSortResult.SiteSort> siteList = new ArrayList<>();
    /**
     * Markers in the same order as siteList, each tagged with its SiteSort; reset relabels these.
     */
    List<Marker> siteMarkerList = new ArrayList<>();

    /**
     * Sites tapped in reset mode, in tap order; index i becomes sort position i + 1. Entries are
     * unique by order_id because the click listener rejects repeats.
     */
    private List<ClassesSiteSortResult.SiteSort> sortList = new ArrayList<>();
    /**
     * The map click listener hides this marker's info window when it is shown.
     */
    private Marker currentMak;

    protected boolean nodeIconVisible = true;
    /**
     * stationMarkers and allPolyLines are the overlays that removeFromMap removes; addPolyLine
     * appends to allPolyLines.
     */
    protected List<Marker> stationMarkers = new ArrayList<Marker>();
    protected List<Polyline> allPolyLines = new ArrayList<Polyline>();
    private float mWidth = 25;

    @Override
    public void initLoad() {
        showNavTitleDefault("接人顺序");
        // A null extra finishes the activity and returns before setUpMap, so the rest of the class
        // can assume mClassesResult is set.
        mClassesResult = (ClassesResult) getIntent().getSerializableExtra(INTENT_CLASSES);
        if (mClassesResult == null) {
            finishActivity();
            return;
        }
        // Must run before moveLocation and the site request, because both use mAMap.
        setUpMap();
        // 添加定位回调
        MmApplication.getInstance().getLocationManager().addLocationListener(this);
        // 启动定位服务
        MmApplication.getInstance().getLocationManager().startNavigationService();
        if (mClassesResult.affirm_status != null && mClassesResult.affirm_status == 1) {
            tv_confirmSort.setVisibility(View.VISIBLE);//是否显示确定站点
            tv_resetSort.setVisibility(View.VISIBLE);//是否显示重置站点
        } else {
            tv_confirmSort.setVisibility(View.VISIBLE);//是否显示确定站点
            tv_resetSort.setVisibility(View.VISIBLE);//是否显示重置站点
        }
        // Centres on the last fix at zoom 16 when one exists; the site response later moves the
        // camera again to frame the sites.
        if (MmApplication.getInstance().getLocationManager().getLastLocation() != null) {
            moveLocation(MmApplication.getInstance().getLocationManager().getLastLocation().getPosition());
        }
        // Asynchronous; markers are drawn only in this request's success callback.
        httpGetClassesSiteSort();
        //设置点击地图空白页，隐藏MarkWindow
        mapView.getMap().setOnMapClickListener(new TencentMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                if (currentMak != null && currentMak.isInfoWindowShown()) {
                    currentMak.hideInfoWindow();
                }
            }
        });
    }


    @Override
    public void initViews(Bundle savedInstanceState) {
        // Only delegates to the base class; views are bound through the BindView fields.
        super.initViews(savedInstanceState);
    }

    /**
     * 实例化地图
     */
    private void setUpMap() {
        //获取地图对象
        mAMap = mapView.getMap();
        mAMap.getUiSettings().setMyLocationButtonEnabled(false); //设置默认定位按钮是否显示
        com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle myLocationStyle = new com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_dingwei)); // 设置小蓝点的图标
        // Alpha 45 of 255 gives a border roughly 18% opaque.
        myLocationStyle.strokeColor(Color.argb(45, 25, 160, 240)); // 设置圆形的边框颜色
        myLocationStyle.strokeWidth(0);// 设置圆形的边框粗细
        myLocationStyle.myLocationType(1);
        mAMap.setMyLocationStyle(myLocationStyle);
        mAMap.getUiSettings().setZoomControlsEnabled(false);//隐藏缩放功能
        // Turns on the location layer that draws the icon and style set above.
        mAMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
    }

    /**
     * 地图上添加marker
     */
    private void initMarker(List<ClassesSiteSortResult.SiteSort> list, Integer affirm_status) {
        // A null or empty list returns at once, leaving the previous markers, siteList and
        // listener unchanged.
        if (list == null || list.size() == 0) {
            return;
        }
        siteList.clear();
        siteList.addAll(list);
        // Drops any reset-mode click listener, so after a reload markers cannot be reordered until
        // reset is pressed again.
        mAMap.setOnMarkerClickListener(null);
        siteMarkerList.clear();
        // Removes every overlay on the map; siteMarkerList was emptied above so it matches the new
        // markers only.
        mAMap.clear();
        for (int i = 0; i < list.size(); i++) {
            ClassesSiteSortResult.SiteSort siteSort = list.get(i);
            MarkerOptions markerOprion = new MarkerOptions();
            markerOprion.position(new LatLng(siteSort.site_latitude, siteSort.site_longitude));
            //把所有点都include进去（行程范围）
            boundsBuilder.include(new LatLng(siteSort.site_latitude, siteSort.site_longitude));
            // The marker icon is a layout inflated off-screen and rendered to a bitmap by
            // getViewBitmap.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.marker_showwindow_pick, null);
            LinearLayout ll_sort_bg = view.findViewById(R.id.ll_sort_bg);
            ImageView iv_sanjiao = view.findViewById(R.id.iv_sanjiao);
            // Sites whose order is stored locally as received for this trip get the gray
            // background and triangle; the rest get the normal ones.
            if (PassengersStateUtil.getInstance().IsReceived(mClassesResult.classes_id, siteSort.order_id)) {
                ll_sort_bg.setBackgroundResource(R.drawable.rounded_marker_gray);
                iv_sanjiao.setImageResource(R.mipmap.icon_sanjiao_gray);
            } else {
                iv_sanjiao.setImageResource(R.mipmap.sanjiao);
                ll_sort_bg.setBackgroundResource(R.drawable.rounded_marker);
            }
            TextView tv_pick = view.findViewById(R.id.tv_pick);
            // Shows the sort number from the server on the marker.
            tv_pick.setText(siteSort.sort + "");
            markerOprion.icon(BitmapDescriptorFactory.fromBitmap(getViewBitmap(view)));
            Marker marker = mAMap.addMarker(markerOprion);
            // The tag lets the click listener and render read the SiteSort back from a tapped
            // marker.
            marker.setTag(siteSort);// 关联数据
            siteMarkerList.add(marker);
        }
        // Second pass: for each site with a head_img, a fresh layout is inflated and the avatar
        // loaded asynchronously into it, and the marker icon is redrawn once the image arrives.
        if (siteMarkerList != null && siteMarkerList.size() > 0) {
            for (Marker mk : siteMarkerList) {
                ClassesSiteSortResult.SiteSort siteSort = (ClassesSiteSortResult.SiteSort) mk.getTag();
                // Sites without a head_img keep the icon from the first pass.
                if (siteSort == null || siteSort.head_img == null) {
                    continue;
                }
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.marker_showwindow_pick, null);
                TextView tv_pick = view.findViewById(R.id.tv_pick);
                // The new layout repeats the sort number and gray state, since the redrawn icon
                // replaces the first one entirely.
                tv_pick.setText(siteSort.sort + "");
                if (PassengersStateUtil.getInstance().IsReceived(mClassesResult.classes_id, siteSort.order_id)) {
                    ((LinearLayout) view.findViewById(R.id.ll_sort_bg)).setBackgroundResource(R.drawable.rounded_marker_gray);
                    ((ImageView) view.findViewById(R.id.iv_sanjiao)).setImageResource(R.mipmap.icon_sanjiao_gray);
                }
                ImageView iv_headportrait = view.findViewById(R.id.iv_headportrait);
                // The load finishes later; mk and view are captured so the callback updates the
                // right marker.
                ImageLoaderUtils.displayImage(siteSort.head_img, iv_headportrait, new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {

                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View loadedView, android.graphics.Bitmap loadedImage) {
                        // 头像加载完成后用整个marker布局重新生成图标
                        mk.setIcon(BitmapDescriptorFactory.fromBitmap(getViewBitmap(view)));
                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {

                    }
                });
            }
        }
        if (affirm_status != null && affirm_status == 1) {
        }
        // With two or more sites the camera fits the bounds with 10 px padding over 1000 ms, then
        // zooms out 0.6 more; for example a fitted zoom of 12.0 ends at 11.4, giving edge markers
        // extra margin.
        if (list != null && list.size() > 1) {
            //地图自适应
            mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 10), 1000, new TencentMap.CancelableCallback() {
                @Override
                public void onFinish() {
                    final CameraPosition cameraPosition = mAMap.getCameraPosition();
                    float zoom = cameraPosition.zoom;
                    mAMap.animateCamera(CameraUpdateFactory.zoomTo(zoom - 0.6f));
                }

                @Override
                public void onCancel() {

                }
            });
        } else {
            // A single site is centred at zoom 16 instead, since bounds of one point give no
            // useful zoom.
            moveLocation(new LatLng(list.get(0).site_latitude, list.get(0).site_longitude));
        }
        // The sort buttons panel appears only after markers are drawn, because the early return
        // above skips it for an empty list.
        ll_sort.setVisibility(View.VISIBLE);//列表顺序是否显示
    }


    /**
     * 地图重置Marker
     */
    private void resetMarker() {
        // With no markers loaded nothing happens and no click listener is installed.
        if (siteMarkerList == null || siteMarkerList.size() == 0) {
            return;
        }
        // Each marker is redrawn from a fresh layout labelled "设置". No background is set, so the
        // gray received state is not shown during reordering.
        for (Marker marker : siteMarkerList) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.marker_showwindow_pick, null);
            TextView tv_pick = view.findViewById(R.id.tv_pick);
            tv_pick.setText("设置");
            marker.setIcon(BitmapDescriptorFactory.fromBitmap(getViewBitmap(view)));
        }
        // From now on a tap appends that site to sortList and labels the marker with its new
        // 1-based position; tapping A, then C, then B labels them 1, 2, 3.
        mAMap.setOnMarkerClickListener(new TencentMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                ClassesSiteSortResult.SiteSort siteSort = (ClassesSiteSortResult.SiteSort) marker.getTag();
                // An untagged marker is consumed with no effect.
                if (siteSort == null) {
                    return true;
                }
                boolean isHaveOrder = false;
                // Matching by order_id means tapping an already numbered marker changes nothing,
                // so no position is assigned twice.
                if (sortList != null && sortList.size() > 0) {
                    for (ClassesSiteSortResult.SiteSort order : sortList) {
                        if (order.order_id.equals(siteSort.order_id)) {
                            isHaveOrder = true;
                            break;
                        }
                    }
                }
                if (isHaveOrder) {
                    return true;
                }
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.marker_showwindow_pick, null);
                TextView tv_pick = view.findViewById(R.id.tv_pick);
                sortList.add(siteSort);
                tv_pick.setText(sortList.size() + "");
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(getViewBitmap(view)));
                return true;//返回true  表示拦截点击事件，不再弹出点击标签。
            }
        });
    }
    /**
     * 画面移动定位点中央
     *
     * @param latLng 中心移动坐标
     */
    private void moveLocation(LatLng latLng) {
        if (latLng == null) {
            return;
        }
        // Target zoom 16 with tilt and rotation both 0, regardless of the current camera.
        CameraUpdate mUpdata =
                CameraUpdateFactory.newCameraPosition(
                        new CameraPosition(latLng, 16, 0, 0));
        mAMap.animateCamera(mUpdata);
    }
    /**
     * ButterKnife routes clicks from these three views here.
     */
    @OnClick({R.id.iv_location, R.id.tv_confirmSort, R.id.tv_resetSort})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_location://定位当前位置
                // Without a location fix the button does nothing.
                if (MmApplication.getInstance().getLocationManager().getLastLocation() != null) {
                    moveLocation(MmApplication.getInstance().getLocationManager().getLastLocation().getPosition());
                }
                break;
            case R.id.tv_confirmSort://确认排序
                // Before any sites are loaded, confirm does nothing and shows no message.
                if (siteList == null || siteList.size() == 0) {
                    return;
                }
                // Confirm requires sortList to hold at least as many entries as siteList, so every
                // loaded site must have been tapped in reset mode first.
                if (sortList == null || sortList.size() == 0 || sortList.size() < siteList.size()) {
                    showToast("请先设置接人顺序");
                    return;
                }
                // Builds "order_id,position;" for each entry in tap order; orders 11 then 7 give
                // "11,1;7,2;".
                String str = "";
                for (int i = 0; i < sortList.size(); i++) {
                    str += sortList.get(i).order_id + "," + (i + 1) + ";";
                }
                if (str == null) {
                    showToast("请先设置接人顺序");
                    return;
                }
                httpEditClassesSiteSort(str);
                break;
            case R.id.tv_resetSort://重置
                // Clears the info window adapter and the previous selection before relabelling, so
                // numbering restarts at 1.
                mAMap.setInfoWindowAdapter(null);
                sortList.clear();
                resetMarker();
                break;
        }
    }


    private Bitmap getViewBitmap(View addViewContent) {
        // An inflated view is never attached, so it must be measured and laid out here, otherwise
        // its size stays zero and nothing is drawn. UNSPECIFIED lets it take its natural size.
        addViewContent.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        addViewContent.layout(0, 0,
                addViewContent.getMeasuredWidth(),
                addViewContent.getMeasuredHeight());

        // The returned bitmap is the view's drawing cache, so each icon needs its own view, which
        // is why callers inflate a new layout each time.
        addViewContent.buildDrawingCache();
        Bitmap bitmap = addViewContent.getDrawingCache();
        return bitmap;
    }

    /************ 接口请求 ***********/
    private void httpGetClassesSiteSort() {
        // The request is keyed by the trip's classes_id and dt_id.
        ClassesParam param = new ClassesParam();
        param.classes_id = mClassesResult.classes_id;
        param.dt_id = mClassesResult.dt_id;
        InterCityCarServiceTask task = new InterCityCarServiceTask(this);
        task.getClassesSiteSort(param, new DefaultActivity.ProgressResponseCallback<BaseResponse<ClassesSiteSortResult>>() {
            @Override
            public void onSuccess(BaseResponse<ClassesSiteSortResult> t, int id) {
                // A missing or empty result returns without touching the current markers.
                if (t == null || t.result == null || t.result.size() == 0 || t.getResult() == null) {
                    return;
                }
                ClassesSiteSortResult mClassesSiteSort = t.getResult();
                if (mClassesSiteSort.affirm_status != null && mClassesSiteSort.affirm_status == 1) {
                    tv_confirmSort.setVisibility(View.VISIBLE);//是否显示确定站点
                    tv_resetSort.setVisibility(View.VISIBLE);//是否显示重置站点
                    // The order text view is hidden in both branches; the map markers carry the
                    // order instead.
                    tv_sequence.setVisibility(View.GONE);//是否显示接人顺序
                } else {
                    tv_confirmSort.setVisibility(View.VISIBLE);//是否显示确定站点
                    tv_resetSort.setVisibility(View.VISIBLE);//是否显示重置站点
                    tv_sequence.setVisibility(View.GONE);//是否显示接人顺序
                }
                // order_list holds the sites in server order; initMarker draws them and fits the
                // camera.
                initMarker(t.getResult().order_list, mClassesSiteSort.affirm_status);
            }

            @Override
            public void onError(ResponseException e, int id) {
                // After the base error handling the activity closes; this also applies to reloads
                // triggered by confirm or by marking a passenger received.
                super.onError(e, id);
                finishActivity();
            }
        });
    }

    //显示乘客列表
    private void initPassengers(List<ClassesSiteSortResult.SiteSort> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        Bundle b = new Bundle();
        // The cast throws ClassCastException at runtime if the given list type is not
        // Serializable.
        b.putSerializable("order_list", (Serializable) list);
        b.putString("classes_id", mClassesResult.classes_id);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        PickPersonOrderFragment mPickPersonOrderFragment = new PickPersonOrderFragment();
        ft.replace(R.id.ll_passengers, mPickPersonOrderFragment);
        // Arguments are set before commit, so the fragment has them when it is attached.
        mPickPersonOrderFragment.setArguments(b);  //并且传值
        ft.commit();
    }

    /**
     * 编辑接人顺序
     */
    private void httpEditClassesSiteSort(String site_sort) {
        InterCityCarServiceTask task = new InterCityCarServiceTask(this);
        // Sends the "order_id,position;" string built in onClick for this trip.
        task.editClassesSiteSort(mClassesResult.classes_id, mClassesResult.dt_id, site_sort, new DefaultActivity.ProgressResponseCallback<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> t, int id) {
                showToast("修改成功!");
                if (sortList != null) {
                    // Clears the selection so a new reset starts numbering at 1.
                    sortList.clear();
                }
                //清空表中的数据
                MmApplication.getInstance().getDaoSession().deleteAll(SitePickupEntity.class);
                httpGetClassesSiteSort();
            }
        });
    }

    /*** 　InfoWindow渲染 　***/
    private void render(final Marker marker, View view) {
        // Fills an info window view for a marker from its SiteSort tag; an untagged marker leaves
        // the view as it is.
        final ClassesSiteSortResult.SiteSort siteSort = (ClassesSiteSortResult.SiteSort) marker.getTag();
        if (siteSort == null) {
            return;
        }
        TextView tv_phone = view.findViewById(R.id.tv_phone);
        tv_phone.setText(siteSort.phone);
        TextView tv_count = view.findViewById(R.id.tv_count);
        tv_count.setText(siteSort.num + "人");
        TextView tv_address = view.findViewById(R.id.tv_address);
        tv_address.setText(siteSort.site_address);
        //乘客----接到
        TextView tv_passengers_state = view.findViewById(R.id.tv_passengers_state);
        TextView tv_received = view.findViewById(R.id.tv_received);
        // The received state comes from the local database, not the server.
        if (PassengersStateUtil.getInstance().IsReceived(mClassesResult.classes_id, siteSort.order_id)) {
            tv_passengers_state.setText("已接到乘客");
            tv_received.setVisibility(View.GONE);
        } else {
            tv_passengers_state.setText("乘客待接驾");
            tv_received.setVisibility(View.VISIBLE);
            tv_received.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Records this order as received for the trip, then reloads so the marker is
                    // redrawn gray.
                    PassengersStateUtil.getInstance().insertDB(mClassesResult.classes_id, siteSort);
                    httpGetClassesSiteSort();
                }
            });
        }
        //打电话
        ImageView iv_call = view.findViewById(R.id.iv_call);
        iv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank or null phone does nothing. ACTION_DIAL only opens the dialer with the
                // number filled in and places no call.
                if (siteSort.phone != null && !"".equals(siteSort.phone.trim())) {
                    String inputPhone = siteSort.phone;
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + inputPhone));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        });
        //导航
        ImageView iv_navigation = view.findViewById(R.id.iv_navigation);
        iv_navigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If a navigation app was chosen earlier, navigation starts from the last fix to
                // the site; otherwise the chooser opens, and choosing only stores the app, so
                // navigation starts on the next tap.
                if (getUserManager().getNavigationSelect() != null && !"".equals(getUserManager().getNavigationSelect())) {
                    MapUtils.startNav(MmApplication.getInstance().getLocationManager().getLastLocation(), PickPersonOrderActivity.this, siteSort.site_latitude, siteSort.site_longitude, siteSort.site_address);
                } else {
                    showNavigationSelectDialog(siteSort);
                }
            }
        });
    }

    private void showNavigationSelectDialog(final ClassesSiteSortResult.SiteSort siteSort) {
        // Created once per activity; its listener is bound at creation and stores the chosen item.
        if (mNavigationSelectDialog == null) {
            mNavigationSelectDialog = new NavigationChooseDialog(this);
            mNavigationSelectDialog.setOnOperationClickListener(new OnOperationClickListener<String>() {
                @Override
                public void onOperationItemClick(final String item) {
                    PermissionCheck.PermissionCheckCallback(1, PickPersonOrderActivity.this, "\"天府行\"请求获取\"位置\"权限，是否同意？用于导航。", new PermissionCheck.CheckCallback() {
                        @Override
                        public void checkSuccessTodo() {
                            // The choice is saved only after the permission check succeeds and the
                            // item is non-empty; a refusal leaves no stored choice, so the chooser
                            // opens again next time.
                            if (!TextUtils.isEmpty(item)) {
                                getUserManager().setNavigationSelect(item);
                            }
                        }

                        @Override
                        public void checkErrorTodo() {

                        }
                    });
                }
            });
        }
        // Prevents calling show on a dialog that is already visible.
        if (!mNavigationSelectDialog.isShowing()) {
            mNavigationSelectDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The MapView lifecycle is forwarded by hand here, in onResume and in onPause.
        mapView.onDestroy();
        recycleMyLocation(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Location updates are attached on resume and detached in onPause, pairing with the
        // registration in initLoad.
        mapView.onResume();
        // 添加定位回调
        MmApplication.getInstance().getLocationManager().addLocationListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        // 移除定位回调
        MmApplication.getInstance().getLocationManager().removeLocationListener(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pickperson_order;
    }

    /**
     * Nothing reacts to fixes here; positions are read from getLastLocation when needed.
     */
    @Override
    public void onLocationChanged(Location location) {

    }

    public void removeFromMap() {
        // Any Throwable is printed and swallowed, so a failure stops the remaining removals
        // without crashing; the lists keep their entries afterwards.
        try {
            for (Marker m : stationMarkers) {
                m.remove();
            }
            for (Polyline p : allPolyLines) {
                p.remove();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    private void showPolyline() {
        // Does nothing until initPolylineOptions has run, because addPolyLine ignores null
        // options.
        addPolyLine(mPolylineOptions);
    }

    /**
     * 初始化线段属性
     */
    private void initPolylineOptions() {
        // Each call starts from new options with the path colour and width 20, discarding any
        // points added before.
        mPolylineOptions = null;
        mPolylineOptions = new PolylineOptions();
        mPolylineOptions.color(getDriveColor()).width(20);
    }

    protected int getDriveColor() {
        return ResourceUtils.getColor(this, R.color.color_path);
    }

    protected void addPolyLine(PolylineOptions options) {
        // Null options are ignored; each polyline drawn is tracked in allPolyLines so
        // removeFromMap can remove it.
        if (options == null) {
            return;
        }
        Polyline polyline = mAMap.addPolyline(options);
        if (polyline != null) {
            allPolyLines.add(polyline);
        }
    }
}
