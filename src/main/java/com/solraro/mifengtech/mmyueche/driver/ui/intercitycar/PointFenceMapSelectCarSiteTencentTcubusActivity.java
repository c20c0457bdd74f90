/*
 * Lets the user pick a pick-up or drop-off point for an intercity class on a Tencent map and
 * returns it to the caller as a SiteResult. initLoad reads the class, the direction and any
 * preselected site from the intent. It turns site_model 2 sites into fence scopes for
 * MapSelectCarScopeHelp. Once the map has loaded, site_model 1 sites become markers and list rows,
 * the fences for the current direction are drawn, and the camera is placed. Each time the camera
 * stops, the center is checked against those fences and reverse-geocoded into up to three POI
 * suggestions. Every way of choosing a point ends in ReturnSiteInfo, which checks the sale status
 * and finishes with RESULT_OK.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.core.utils.CmLog;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.common.utils.DisplayUtil;
import com.solraro.mifengtech.mmyueche.driver.model.SiteInfoModel;
import com.solraro.mifengtech.mmyueche.driver.model.response.AddressItemEntity;
import com.solraro.mifengtech.mmyueche.driver.model.response.ClassesInfoResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.InterCityCarLocation;
import com.solraro.mifengtech.mmyueche.driver.model.response.Scope;
import com.solraro.mifengtech.mmyueche.driver.model.response.SiteResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.intercitycar.fence.MapSelectCarScopeHelp;
import com.solraro.mifengtech.mmyueche.driver.ui.intercitycar.fence.SiteAddressSelectActivity;
import com.tencent.lbssearch.HttpResponseListener;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.Poi;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.Polygon;
import com.tencent.tencentmap.mapsdk.maps.model.PolygonOptions;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Views are bound by ButterKnife from getLayoutId's layout. The map, polygon maps and marker lists
 * live in fields shared by the map callbacks and the click handlers.
 */
public class PointFenceMapSelectCarSiteTencentTcubusActivity extends DefaultActivity {

    /**
     * Result extra key under which ReturnSiteInfo puts the chosen SiteResult.
     */
    public static final String LOCATION_KEY = "intercitycarlocation_key";
    /**
     * Carries an already chosen site. Once the map has loaded, the camera moves to it if its
     * latitude and longitude are set.
     */
    public static final String SELECTED_SITE = "selected_site";
    /**
     * Direction extra holding GET_ON or GET_OFF. initLoad defaults it to GET_ON when it is absent,
     * and it is forwarded unchanged to SiteAddressSelectActivity.
     */
    private static final String ONOROFFTYPE = "onoroff_type";
    private static final String DATA_KEY = "data.key";
    /**
     * Compared both with getOnOrOffType and with SiteResult.site_type when filtering pick-up
     * sites. Most branches treat any value other than GET_ON as drop-off.
     */
    private static final int GET_ON = 1;
    private static final int GET_OFF = 2;
    @BindView(R.id.mapView)
    MapView mMapView;
    @BindView(R.id.ll_search_layout)
    LinearLayout ll_search_layout;
    @BindView(R.id.tv_search_key)
    TextView tv_search_key;
    @BindView(R.id.layout_map_select_custom_icon_top)
    LinearLayout layout_map_select_custom_icon_top;
    @BindView(R.id.iv_arrow)
    ImageView iv_arrow;
    @BindView(R.id.tv_map_select_custom_icon_text)
    TextView tv_map_select_custom_icon_text;
    @BindView(R.id.iv_center_point)
    ImageView iv_center_point;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;
    @BindView(R.id.ll_site_tips_layout)
    LinearLayout ll_site_tips_layout;
    @BindView(R.id.ll_pointSelected_layout)
    LinearLayout ll_pointSelected_layout;
    @BindView(R.id.ll_address_info_layout)
    LinearLayout ll_address_info_layout;
    @BindView(R.id.tv_carsite_text)
    TextView tv_carsite_text;
    @BindView(R.id.ll_address_beyond_tips_layout)
    LinearLayout ll_address_beyond_tips_layout;
    private TencentMap mTencentMap;
    private final String GET_ON_TEXT_DEFAULT = "拖动地图选择上车点";
    private final String GET_OFF_TEXT__DEFAULT = "拖动地图选择下车点";
    private ClassesInfoResult mClassesInfoResult;
    /**
     * Stays 0 until initLoad reads the intent. Every map callback is registered after that, so
     * callbacks see the real direction.
     */
    private int getOnOrOffType = 0;
    /**
     * Request codes for the address search screen, matched in onActivityResult.
     */
    private final int REQUEST_CODE_GETON = 0;
    private final int REQUEST_CODE_GETOFF = 1;
    private MapSelectCarScopeHelp mScopeHelp;
    /**
     * Drawn fence polygons keyed by scope id, one map per direction. They are created only
     * together with mScopeHelp, so while they are null isInPolygon returns false and no point can
     * be chosen from the map.
     */
    private ArrayMap<String, Polygon> mGetOnPolygonMap;
    private ArrayMap<String, Polygon> mGetOffPolygonMap;
    /**
     * Placeholder only: initLoad always replaces it with a '#'-prefixed color before
     * Color.parseColor reads it.
     */
    private String selectedColor = "5DBCA8";
    private SiteResult siteResultSelected;
    private InterCityCarLocation mInterCityCarLocation;
    /**
     * POI suggestion markers from the latest reverse geocode. clearRecommendMarker removes them
     * from the map before new ones are drawn or when the center leaves the fences.
     */
    private List<Marker> recommendMarker = new ArrayList<>();
    /**
     * Fixed sites (site_model 1) for the current direction. It is rebuilt on each map load and
     * feeds both the camera bounds and the site list.
     */
    List<SiteResult> tempList = new ArrayList<>();
    /**
     * Apply mode: stopped-sale sites stay selectable, the send time is hidden and the pick-up tips
     * are not shown.
     */
    private boolean isApply = false;
    private final int what_duration = 2000;

    /**
     * Builds the launch intent for a normal selection. isApply is not set, so initLoad reads it as
     * false. The caller gets the chosen site back under LOCATION_KEY.
     */
    public static Intent jump2Me(Activity activity, ClassesInfoResult info, int onoroff_type, SiteResult siteResult) {
        Intent localIntent = new Intent(activity, PointFenceMapSelectCarSiteTencentTcubusActivity.class);
        localIntent.putExtra(DATA_KEY, info);
        localIntent.putExtra(ONOROFFTYPE, onoroff_type);
        localIntent.putExtra(SELECTED_SITE, siteResult);
        return localIntent;
    }

    /**
     * Same as the other overload, plus the apply flag that relaxes the sale-status checks in
     * addFixedSite and ReturnSiteInfo.
     */
    public static Intent jump2Me(Activity activity, ClassesInfoResult info, int onoroff_type, SiteResult siteResult,
                                 boolean isApply) {
        Intent localIntent = new Intent(activity, PointFenceMapSelectCarSiteTencentTcubusActivity.class);
        localIntent.putExtra(DATA_KEY, info);
        localIntent.putExtra(ONOROFFTYPE, onoroff_type);
        localIntent.putExtra(SELECTED_SITE, siteResult);
        localIntent.putExtra("isApply", isApply);
        return localIntent;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
    }

    @Override
    public void initLoad() {
        // Order matters here: the extras must be read before getScopeList, which reads
        // mClassesInfoResult, and the polygon maps must exist before mapViewListener registers
        // callbacks that use them.
        tempList.clear();
        this.isApply = getIntent().getBooleanExtra("isApply", false);
        mClassesInfoResult = (ClassesInfoResult) getIntent().getSerializableExtra(DATA_KEY);
        siteResultSelected = (SiteResult) getIntent().getSerializableExtra(SELECTED_SITE);
        getOnOrOffType = getIntent().getIntExtra(ONOROFFTYPE, GET_ON);
        // Returns null only when the class info is missing. With class info but no fences it
        // returns an empty list, so mScopeHelp is still created.
        List<Scope> tempScopes = this.getScopeList();
        if (tempScopes != null) {
            mGetOnPolygonMap = new ArrayMap<>();
            mGetOffPolygonMap = new ArrayMap<>();
            mScopeHelp = new MapSelectCarScopeHelp(tempScopes);
        }

        mTencentMap = mMapView.getMap();
        this.mapViewListener();

        // The tips bar shows only for pick-up, outside apply mode, and when at least one pick-up
        // fence exists.
        if (getOnOrOffType == GET_ON && !isApply && mScopeHelp != null && mScopeHelp.getOnMap().size() > 0) {
            ll_site_tips_layout.setVisibility(View.VISIBLE);
        } else {
            ll_site_tips_layout.setVisibility(View.GONE);
        }

        // Pick-up uses the blue scheme and the 's' fence arrow; everything else uses the pink
        // scheme and the 'x' arrow.
        if (getOnOrOffType == GET_ON) {
            selectedColor = "#5F67EC";
            iv_arrow.setImageResource(R.mipmap.icon_fence_s);
        } else {
            iv_arrow.setImageResource(R.mipmap.icon_fence_x);
            selectedColor = "#FF56B3";
        }
        tv_search_key.setTextColor(Color.parseColor(selectedColor));

        mInterCityCarLocation = new InterCityCarLocation();

        // The search bar and the selected-point panel appear only when the current direction has
        // at least one fence to select within. Otherwise they keep the layout's default
        // visibility.
        if (getOnOrOffType == GET_ON && mScopeHelp != null && mScopeHelp.getOnMap().size() > 0) {
            ll_search_layout.setVisibility(View.VISIBLE);
            ll_pointSelected_layout.setVisibility(View.VISIBLE);
        }

        if (getOnOrOffType == GET_OFF && mScopeHelp != null && mScopeHelp.getOffMap().size() > 0) {
            ll_search_layout.setVisibility(View.VISIBLE);
            ll_pointSelected_layout.setVisibility(View.VISIBLE);
        }

        // 设置文字
        this.setTextTips();
    }

    /**
     * 移动地图
     *
     * @param latLng
     */
    private void moveLocation(LatLng latLng) {
        // Does nothing without a target or a map.
        if (latLng == null || mTencentMap == null) {
            return;
        }
        // Zoom 17 with tilt 0 and bearing 0. The camera then animates over 800 ms and, on arrival,
        // triggers onCameraChangeFinished, which validates and geocodes the new center.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 17, 0, 0));
        mTencentMap.animateCamera(cameraUpdate, 800, null);
    }

    /**
     * 添加地图事件监听器
     */
    private void mapViewListener() {
        // Registers the load, camera-change and marker-click callbacks that drive the whole
        // selection flow.
        if (mTencentMap == null) {
            return;
        }

        // Pinch zoom stays anchored on the map center, so the fixed center pin keeps pointing at
        // the coordinate that onCameraChangeFinished checks.
        mTencentMap.getUiSettings().setGestureScaleByMapCenter(true);

        mTencentMap.setOnMapLoadedCallback(new TencentMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                // Cleared again so that a repeated load does not list or bound the same sites
                // twice.
                tempList.clear();

                if (mClassesInfoResult != null && mClassesInfoResult.site_list != null
                        && mClassesInfoResult.site_list.size() > 0) {
                    LatLngBounds.Builder latLngBuilder = new LatLngBounds.Builder();
                    LatLng oneLatLng = null;
                    // Pick-up keeps site_list entries whose site_type equals GET_ON and whose
                    // site_model is 1. Drop-off reads arrive_site_list and filters only on
                    // site_model 1.
                    if (getOnOrOffType == GET_ON) {
                        for (SiteResult site : mClassesInfoResult.site_list
                        ) {
                            if (site.site_type == getOnOrOffType && site.site_model == 1) {

                                tempList.add(site);

                                // site_lonlat is "longitude,latitude", so index 1 is the latitude.
                                // For example, "116.40,39.90" becomes LatLng(39.90, 116.40).
                                String[] points = site.site_lonlat.split(",");
                                LatLng point = new LatLng(Double.parseDouble(points[1]), Double.parseDouble(points[0]));
                                // Keeps the last included site as a fallback camera target for
                                // when no fence exists.
                                oneLatLng = point;
                                latLngBuilder.include(point);
                                addMarker(point, site.site_name, site.is_rest_site, site);
                            }
                        }
                    } else {
                        CmLog.e("日志", "便民快巴----重新查询的下车站点");
                        for (SiteResult site : mClassesInfoResult.arrive_site_list
                        ) {
                            if (site.site_model == 1) {

                                tempList.add(site);

                                String[] points = site.site_lonlat.split(",");
                                LatLng point = new LatLng(Double.parseDouble(points[1]), Double.parseDouble(points[0]));
                                oneLatLng = point;
                                latLngBuilder.include(point);
                                addMarker(point, site.site_name, site.is_rest_site, site);
                            }
                        }
                    }

                    // Bounds fitting (150 px padding, 1 s animation) runs only with two or more
                    // sites. A single site is reached through the oneLatLng fallback below
                    // instead.
                    if (tempList != null && tempList.size() > 1) {
                        LatLngBounds bounds = latLngBuilder.build();
                        CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, 150);
                        mTencentMap.animateCamera(cu, 1000, null);
                    }
                    //添加固定站点
                    addFixedSite(tempList);
                    // 调到地图中心
                    addFence();
                    // A preselected site with coordinates takes precedence over all fence-based
                    // positioning.
                    if (siteResultSelected != null && siteResultSelected.site_latitude != null
                            && siteResultSelected.site_longitude != null) {
                        moveLocation(new LatLng(new Double(siteResultSelected.site_latitude),
                                new Double(siteResultSelected.site_longitude)));
                    } else {
                        if (mScopeHelp == null) {
                            return;
                        }
                        ArrayMap<String, List<LatLng>> temp = null;
                        if (getOnOrOffType == GET_ON) {
                            temp = mScopeHelp.getOnMap();
                        } else {
                            temp = mScopeHelp.getOffMap();
                        }
                        // Only when the current direction has no fence does the camera fall back
                        // to the last fixed site.
                        if ((temp == null || temp.size() == 0) && oneLatLng != null) {
                            moveLocation(oneLatLng);
                        }
                    }
                }
            }
        });

        mTencentMap.setOnCameraChangeListener(new TencentMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinished(CameraPosition cameraPosition) {
                // The camera target is the point under the center pin.
                final LatLng center = cameraPosition.target;

                // Inside any fence of the current direction the point is geocoded. Outside, the
                // label shows an out-of-range warning, the suggestions are removed, and the tag is
                // cleared so the confirm button and the label do nothing.
                if (isInPolygon(center)) {
                    reGeocoder(center);
                } else {
                    if (getOnOrOffType == GET_ON) {
                        tv_map_select_custom_icon_text.setText("上车点已超出接送范围，请拖动到绿色区域内");
                    } else {
                        tv_map_select_custom_icon_text.setText("下车点已超出接送范围，请拖动到绿色区域内");
                    }
                    clearRecommendMarker();
                    tv_search_key.setText("");
                    iv_arrow.setVisibility(View.GONE);
                    layout_map_select_custom_icon_top.setTag(null);
                }
            }
        });

        mTencentMap.setOnMarkerClickListener(new TencentMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Dispatches on the tag type. A Scope (fence name label) zooms to its fence. A
                // SiteInfoModel (POI suggestion) goes through fenceToSite. A SiteResult (fixed
                // site) is returned as is. Returning false leaves the SDK's default marker
                // handling in place.
                if (marker.getTag() != null) {
                    Object obj = marker.getTag();
                    if (obj instanceof Scope) {
                        Scope scope = (Scope) obj;
                        // A scope without an id cannot be matched in zoomFenceMap, so the click is
                        // consumed with true.
                        if (scope == null || scope.scope_id == null) {
                            return true;
                        }
                        zoomFenceMap(scope.scope_id);
                    } else if (obj instanceof SiteInfoModel) {
                        SiteResult site = fenceToSite((SiteInfoModel) obj);
                        ReturnSiteInfo(site);
                    } else if (obj instanceof SiteResult) {
                        SiteResult site = (SiteResult) obj;
                        if (site == null) {
                            return false;
                        }
                        ReturnSiteInfo(site);
                    }
                }
                return false;
            }
        });
    }

    private void clearRecommendMarker() {
        // Removes the markers from the map, one after another.
        if (recommendMarker != null && recommendMarker.size() > 0) {
            for (Marker obj : recommendMarker
            ) {
                obj.remove();
            }
        }
    }

    /**
     * Resolves the center to an address and nearby POIs, and makes the address the pending choice
     * for the confirm button.
     */
    private void reGeocoder(LatLng center) {
        if (center == null) {
            return;
        }
        // A new search client is built for each call, with the application's SDK key and
        // signature.
        TencentSearch tencentSearch = new TencentSearch(this,
                MmApplication.getInstance().TencentSDKKey,
                MmApplication.getInstance().TencentSDKSignature);
        // Requests POIs within a 200 m radius using POI policy 3.
        Geo2AddressParam param
                = new Geo2AddressParam(center)
                .getPoi(true)
                .setPoiOptions(new Geo2AddressParam.PoiOptions()
                        .setRadius(200)
                        .setPolicy(3));
        tencentSearch.geo2address(param, new HttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, Object response) {
                // A null response or result leaves the previous label and tag as they were.
                if (response == null) {
                    return;
                }
                Geo2AddressResultObject obj = (Geo2AddressResultObject) response;
                // Old suggestions are removed before the new ones are drawn, so at most one set
                // shows at a time.
                clearRecommendMarker();

                Geo2AddressResultObject.ReverseAddressResult reverseResult = obj.result;
                if (reverseResult == null) {
                    return;
                }
                // 地址名称
                tv_map_select_custom_icon_text.setText(reverseResult.address);
                tv_search_key.setText(reverseResult.address);
                // Stores the geocoded address at the exact center coordinates. btn_confirm and the
                // label click turn this tag into a site.
                SiteInfoModel old = new SiteInfoModel(reverseResult.address, reverseResult.address, center.latitude, center.longitude);
                layout_map_select_custom_icon_top.setTag(old);
                iv_arrow.setVisibility(View.VISIBLE);
                // The result is already limited to POIs inside the fences, and to at most three.
                List<SiteInfoModel> recommendPoints = poiSort(reverseResult.pois);
                if (recommendPoints != null && recommendPoints.size() != 0) {
                    for (int i = 0; i < recommendPoints.size(); i++) {
                        SiteInfoModel siteResult = recommendPoints.get(i);
                        View markerViewLayout = null;
                        // Each of the three positions has its own tip layout. Because poiSort caps
                        // the list at three, one of these branches always inflates a view.
                        if (i == 0) {
                            // 加载自定义View
                            markerViewLayout = LayoutInflater.from(PointFenceMapSelectCarSiteTencentTcubusActivity.this)
                                    .inflate(R.layout.fence_site_name_tip, null);
                        } else if (i == 1) {
                            // 加载自定义View
                            markerViewLayout = LayoutInflater.from(PointFenceMapSelectCarSiteTencentTcubusActivity.this)
                                    .inflate(R.layout.fence_site_name_tip1, null);
                        } else if (i == 2) {
                            // 加载自定义View
                            markerViewLayout = LayoutInflater.from(PointFenceMapSelectCarSiteTencentTcubusActivity.this)
                                    .inflate(R.layout.fence_site_name_tip2, null);
                        }
                        // Measuring with 0 (unspecified) and laying out at the measured size gives
                        // the view its natural dimensions, which fromView needs to render the
                        // bitmap.
                        markerViewLayout.measure(0, 0);
                        markerViewLayout.layout(0, 0, markerViewLayout.getMeasuredWidth(),
                                markerViewLayout.getMeasuredHeight());
                        TextView name = markerViewLayout.findViewById(R.id.tv_site_name);
                        ImageView iv_site_tj = markerViewLayout.findViewById(R.id.iv_site_tj);
                        if (getOnOrOffType == GET_ON) {
                            iv_site_tj.setImageResource(R.mipmap.icon_site_tjzd_s);
                            name.setBackgroundResource(R.drawable.rounded_site_bg_geton);
                        } else {
                            iv_site_tj.setImageResource(R.mipmap.icon_site_tjzd_h);
                            name.setBackgroundResource(R.drawable.rounded_site_bg_getoff);
                        }
                        // Titles longer than 7 characters are cut. For example, a 10-character
                        // title shows its first 7 characters followed by "...".
                        if (siteResult.title.length() > 7) {
                            name.setText(siteResult.title.substring(0, 7) + "...");
                        } else {
                            name.setText(siteResult.title);
                        }
                        BitmapDescriptor custom = BitmapDescriptorFactory.fromView(markerViewLayout);

                        MarkerOptions oo = new MarkerOptions();
                        oo.position(new LatLng(siteResult.latitude, siteResult.longitude));
                        oo.icon(custom);
                        Marker marker = mTencentMap.addMarker(oo);

                        // The SiteInfoModel tag routes a click on this marker through fenceToSite,
                        // which re-checks the fence and derives the price.
                        SiteInfoModel tag = new SiteInfoModel(siteResult.title, siteResult.address,
                                siteResult.latitude, siteResult.longitude);
                        marker.setTag(tag);
                        recommendMarker.add(marker);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String responseString, Throwable throwable) {
                CmLog.e("逆地址解析异常", "error code:" + statusCode + ", msg:" + responseString);
            }
        });

    }

    /**
     * Returns null for no POIs. Otherwise it walks the POIs in the order the service returned
     * them, keeps the first three that lie inside the current fences, and may return an empty
     * list.
     */
    private List<SiteInfoModel> poiSort(List<Poi> pois) {
        if (pois == null || pois.size() == 0) {
            return null;
        }
        // 数据转换
        final int MAX_POINT_COUNT = 3;
        List<SiteInfoModel> result = new ArrayList<>();
        for (Poi poi : pois
        ) {
            // Stops once three POIs are kept, so no later POI is tested.
            if (result.size() >= MAX_POINT_COUNT) {
                break;
            }
            if (isInPolygon(poi.latLng)) {
                SiteInfoModel siteResult = new SiteInfoModel(poi.title, poi.address, poi.latLng.latitude, poi.latLng.longitude);
                result.add(siteResult);
            }
        }

        // 排序（按经度从西向东排序）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result.sort(Comparator.comparingDouble(SiteInfoModel::getLongitude));
        }
        return result;
    }

    private void addMarker(LatLng latLng, String name, Integer is_rest, SiteResult site) {

        MarkerOptions options = new MarkerOptions();
        options.position(latLng);
        // The icon depends on two things: whether the site is a rest stop (is_rest equals 1) and
        // whether this is the pick-up or drop-off direction.
        if (is_rest != null && is_rest == 1) {
            if (getOnOrOffType == GET_ON) {
                options.icon(BitmapDescriptorFactory
                        .fromResource(R.mipmap.new_icon_stage));
            } else {
                options.icon(BitmapDescriptorFactory
                        .fromResource(R.mipmap.new_icon_stage_en));
            }
        } else {
            if (getOnOrOffType == GET_ON) {
                options.icon(BitmapDescriptorFactory
                        .fromResource(R.mipmap.icon_site_geton_zd));
            } else {
                options.icon(BitmapDescriptorFactory
                        .fromResource(R.mipmap.icon_site_getdown_zd));
            }
        }
        Marker marker = mTencentMap.addMarker(options);
        // Tagging the SiteResult lets a marker click return this site directly.
        marker.setTag(site);
    }

    /**
     * Sets the title by direction and an initial search prompt. reGeocoder later replaces that
     * prompt with the address.
     */
    private void setTextTips() {
        if (getOnOrOffType == GET_ON) {
            showNavTitleDefault("出发地");
        } else {
            showNavTitleDefault("目的地");
        }
        tv_search_key.setText("部分区域支持上门接送，请搜索");
    }

    private void addFixedSite(List<SiteResult> siteResult_list) {
        // Empty input leaves the list layout hidden and untouched.
        if (siteResult_list == null || siteResult_list.size() == 0) {
            return;
        }

        ll_address_info_layout.removeAllViews();
        // More than three rows fix the scroll area at 175 dp so the list scrolls instead of
        // covering the map. With three or fewer rows the scroll area keeps its layout height.
        if (siteResult_list.size() > 3) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) scrollView.getLayoutParams();
            // 设置为固定高度
            layoutParams.height = DisplayUtil.dip2px(PointFenceMapSelectCarSiteTencentTcubusActivity.this, 175);
            scrollView.setLayoutParams(layoutParams);
        }
        int index = 0;
        // Divider parameters: full width, 1 px tall and a 26 px left inset, shared by every
        // divider in the loop.
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
        contentParams.leftMargin = 26;
        for (SiteResult siteResult : siteResult_list
        ) {
            View markerViewLayout = LayoutInflater
                    .from(PointFenceMapSelectCarSiteTencentTcubusActivity.this)
                    .inflate(R.layout.layout_map_site_item, null);
            TextView tv_site_name = markerViewLayout.findViewById(R.id.tv_site_name);
            tv_site_name.setText(siteResult.site_name);
            LinearLayout ll_price_info = markerViewLayout.findViewById(R.id.ll_price_info);
            TextView tv_sell_num = markerViewLayout.findViewById(R.id.tv_sell_num);
            TextView tv_adult_price = markerViewLayout.findViewById(R.id.tv_adult_price);
            TextView tv_sendTime = markerViewLayout.findViewById(R.id.tv_sendTime);
            tv_sendTime.setText(siteResult.site_time);
            TextView tv_site_address = markerViewLayout.findViewById(R.id.tv_site_address);
            tv_site_address.setText(siteResult.site_address);
            LinearLayout ll_address_info_item = markerViewLayout.findViewById(R.id.ll_address_info_item);
            // Only buy_status 0 is greyed out with a toast here. Other values that are not 1 stay
            // clickable, but ReturnSiteInfo refuses them.
            if (!this.isApply && siteResult.buy_status == 0) {
                tv_site_name.setTextColor(Color.parseColor("#DBDBE1"));
                tv_sendTime.setTextColor(Color.parseColor("#DBDBE1"));
                tv_site_address.setTextColor(Color.parseColor("#DBDBE1"));
                ll_address_info_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showToast("该站点当前班次已停售，请选择其他站点或班次!");
                    }
                });
            } else {
                ll_address_info_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ReturnSiteInfo(siteResult);
                    }
                });
            }

            // Send time is hidden in apply mode and for drop-off.
            if (this.isApply || getOnOrOffType == GET_OFF) {
                tv_sendTime.setVisibility(View.GONE);
            }

            // Seats left and the adult price show only for drop-off sites.
            if (getOnOrOffType == GET_OFF) {
                tv_sell_num.setText("余 " + siteResult.sell_num);
                tv_adult_price.setText("￥" + siteResult.adult_price + "/人");
                ll_price_info.setVisibility(View.VISIBLE);
            } else {
                ll_price_info.setVisibility(View.GONE);
            }
            ll_address_info_layout.addView(markerViewLayout);
            //利用分割线将布局分开
            if (index < siteResult_list.size() - 1) {
                View view = new View(getActivity());
                view.setBackgroundColor(getResources().getColor(R.color.color_e8e8e8));
                view.setLayoutParams(contentParams);
                ll_address_info_layout.addView(view);
            }
            index++;
        }
        ll_address_info_layout.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.btn_confirm, R.id.tv_search_key, R.id.iv_location, R.id.layout_map_select_custom_icon_top,
            R.id.iv_tips_close, 2131231600, 2131231649})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                // Without a tag (center outside the fences, or no geocode result yet) confirming
                // does nothing.
                if (layout_map_select_custom_icon_top.getTag() == null) {
                    return;
                }
                SiteInfoModel siteResult = (SiteInfoModel) layout_map_select_custom_icon_top.getTag();
                // fenceToSite returns null when no fence contains the point, and ReturnSiteInfo
                // ignores null.
                SiteResult site = fenceToSite(siteResult);
                ReturnSiteInfo(site);
                break;
            case R.id.tv_search_key:
                // Opens the address search with the site type (0 for pick-up, 1 for drop-off) and
                // the matching request code. The result only recenters the map.
                if (getOnOrOffType == GET_ON) { // 上车点
                    Intent intent = new Intent(PointFenceMapSelectCarSiteTencentTcubusActivity.this,
                            SiteAddressSelectActivity.class);
                    intent.putExtra(DATA_KEY, mClassesInfoResult);
                    intent.putExtra("REQUEST_CODE_SITE_TYPE", 0);
                    intent.putExtra(ONOROFFTYPE, getOnOrOffType);
                    startActivityForResultWithAnim(intent, REQUEST_CODE_GETON);
                } else if (getOnOrOffType == GET_OFF) { // 下车点
                    Intent intent = new Intent(PointFenceMapSelectCarSiteTencentTcubusActivity.this,
                            SiteAddressSelectActivity.class);
                    intent.putExtra(DATA_KEY, mClassesInfoResult);
                    intent.putExtra("REQUEST_CODE_SITE_TYPE", 1);
                    intent.putExtra(ONOROFFTYPE, getOnOrOffType);
                    startActivityForResultWithAnim(intent, REQUEST_CODE_GETOFF);
                }
                break;
            case R.id.iv_location:
                // Recenters on the last known device location, if there is one.
                if (MmApplication.getInstance().getLocationManager().getLastLocation() != null) {
                    moveLocation(MmApplication.getInstance().getLocationManager().getLastLocation().getPosition());
                }
                break;

            case R.id.iv_tips_close:
                ll_site_tips_layout.setVisibility(View.GONE);
                break;

            case R.id.layout_map_select_custom_icon_top:
                if (layout_map_select_custom_icon_top.getTag() == null) {
                    return;
                }
                SiteInfoModel siteResult1 = (SiteInfoModel) layout_map_select_custom_icon_top.getTag();
                SiteResult site1 = fenceToSite(siteResult1);
                ReturnSiteInfo(site1);
                break;

            case R.id.ll_address_beyond_tips_layout:
                // The service number is dialed with its dashes removed. ACTION_DIAL opens the
                // dialer with the number filled in and places no call.
                String num = getResources().getString(R.string.service_phone).replace("-", "");
                Intent intent0 = new Intent(Intent.ACTION_DIAL);
                Uri data0 = Uri.parse("tel:" + num);
                intent0.setData(data0);
                startActivity(intent0);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A searched address only moves the camera. The camera-change callback then decides
        // whether the point lies inside a fence and geocodes it, so a search cannot bypass the
        // fence check.
        if (requestCode == REQUEST_CODE_GETON && resultCode == Activity.RESULT_OK) {
            AddressItemEntity site = (AddressItemEntity) data.getSerializableExtra("result_site_data");
            if (site == null || site.latLonPoint == null) return;
            LatLng latLng = new LatLng(site.latLonPoint.getLatitude(),
                    site.latLonPoint.getLongitude());
            moveLocation(latLng);
        } else if (requestCode == REQUEST_CODE_GETOFF && resultCode == Activity.RESULT_OK) { //下车点
            AddressItemEntity site = (AddressItemEntity) data.getSerializableExtra("result_site_data");
            if (site == null || site.latLonPoint == null) return;
            LatLng latLng = new LatLng(site.latLonPoint.getLatitude(),
                    site.latLonPoint.getLongitude());
            moveLocation(latLng);
        }
    }

    /**
     * 获取LocationInfo
     *
     * @param addressItemEntity
     * @return
     */
    private InterCityCarLocation getLocationInfo(AddressItemEntity addressItemEntity) {
        InterCityCarLocation interCityCarLocation = new InterCityCarLocation();
        LatLng center = new LatLng(addressItemEntity.latLonPoint.getLatitude(),
                addressItemEntity.latLonPoint.getLongitude());
        LatLng otherPoint = new LatLng(center.latitude, center.longitude);
        if (getOnOrOffType == GET_ON) {
            interCityCarLocation.get_on_address = addressItemEntity.getTitle();
            interCityCarLocation.get_on_latitude = String.valueOf(center.latitude);
            interCityCarLocation.get_on_longitude = String.valueOf(center.longitude);
            Scope s = getAddPriceScopeForTransfer(otherPoint, GET_ON);
            if (s != null) {
                interCityCarLocation.get_on_scope_id = s.scope_id;
                interCityCarLocation.get_on_addprice = s.add_price;
            }
        } else {
            interCityCarLocation.get_down_address = addressItemEntity.getTitle();
            interCityCarLocation.get_down_latitude = String.valueOf(center.latitude);
            interCityCarLocation.get_down_longitude = String.valueOf(center.longitude);
            Scope s = getAddPriceScopeForTransfer(otherPoint, GET_OFF);
            if (s != null) {
                interCityCarLocation.get_down_scope_id = s.scope_id;
                interCityCarLocation.get_down_addprice = s.add_price;
            }
        }
        return interCityCarLocation;
    }

    /**
     * 获取多边形的中心点坐标
     *
     * @param latlings
     * @return
     */
    private LatLng getScopeCenter(List<LatLng> latlings) {
        // Returns null when there are no vertices.
        if (latlings == null || latlings.size() == 0) {
            return null;
        }

        double x, y, sumx, sumy, area;//多边形面积。
        x = y = sumx = sumy = area = 0.0;

        for (int i = 1; i <= latlings.size(); i++) {
            x = latlings.get(i % latlings.size()).latitude;
            y = latlings.get(i % latlings.size()).longitude;
            double partArea = (x * latlings.get(i - 1).longitude - y * latlings.get(i - 1).latitude) / 2.0;
            area += partArea;
            sumx += (x + latlings.get(i - 1).latitude) * partArea / 3.0;
            sumy += partArea * (y + latlings.get(i - 1).longitude) / 3.0;
        }

        LatLng centPoint = new LatLng(sumx / area, sumy / area);
        return centPoint;
    }

    /**
     * 聚焦地理围栏
     */
    private void zoomFenceMap(String id) {
        // mScopeHelp is set whenever a scope marker exists, since addFence returns before drawing
        // labels without it.
        List<Scope> list = mScopeHelp.getScopeList(getOnOrOffType);
        Scope scope = null;
        if (list == null || list.size() == 0) {
            return;
        }
        LatLngBounds.Builder latLngBuilder = new LatLngBounds.Builder();
        for (Scope s : list
        ) {
            // Finds the scope with this id among the current direction's scopes. An unknown id
            // leaves the camera unmoved.
            if (s.scope_id.equals(id)) {
                scope = s;
                break;
            }
        }
        if (scope == null) {
            return;
        }

        // The outline is "lon,lat;lon,lat;..". For example, "116.1,39.1;116.2,39.2" includes
        // LatLng(39.1,116.1) and LatLng(39.2,116.2).
        String pointText = scope.long_lati_tude;
        String[] points = pointText.split(";");

        for (String s : points
        ) {
            String[] xys = s.split(",");
            latLngBuilder.include(new LatLng(Double.valueOf(xys[1]), Double.valueOf(xys[0])));
        }
        LatLngBounds bounds = latLngBuilder.build();
        // Fits the fence with 250 px padding and no animation.
        mTencentMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 250));
    }

    /**
     * 获取围栏
     *
     * @param type
     * @return
     */
    private ArrayMap<String, Polygon> getCurrentMap(int type) {
        // Any type other than GET_ON selects the drop-off map.
        return type == GET_ON ? mGetOnPolygonMap : mGetOffPolygonMap;
    }

    /**
     * 清除另一类型（上车/下车）的地理围栏
     */
    private void clearFence() {
        // Removes the polygons of the opposite direction from the map. Their entries stay in that
        // direction's polygon map.
        int type = getOnOrOffType == GET_ON ? GET_OFF : GET_ON;
        ArrayMap<String, Polygon> map = getCurrentMap(type);
        if (map == null || map.size() == 0) {
            return;
        }
        for (Polygon polygon : map.values()
        ) {
            polygon.remove();
        }
    }

    /**
     * 判断是否位于围栏中
     *
     * @param center
     * @return
     */
    private boolean isInPolygon(LatLng center) {

        // Only the current direction's fences count. The point is inside if any polygon contains
        // it, so overlapping fences are fine.
        ArrayMap<String, Polygon> map = getCurrentMap(getOnOrOffType);
        if (map != null && map.size() > 0) {
            for (Polygon polyLayer : map.values()
            ) {
                if (polyLayer != null && polyLayer.contains(center)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 获取中转附加费用的最小围栏
     *
     * @param center
     * @param type
     */
    private Scope getAddPriceScopeForTransfer(LatLng center, int type) {
        // Joins the ids of every fence containing the point, for example "a,b" after the trailing
        // comma is dropped, and lets mScopeHelp.getMinScope choose the scope. When no fence
        // contains the point the string is empty.
        ArrayMap<String, Polygon> map = getCurrentMap(type);
        if (map == null || map.size() == 0) {
            return null;
        }
        StringBuffer ids = new StringBuffer();
        for (Map.Entry<String, Polygon> entry : map.entrySet()
        ) {
            Polygon polygon = entry.getValue();
            if (polygon != null && polygon.contains(center)) {
                ids.append(entry.getKey());
                ids.append(",");
            }
        }
        if (ids.length() > 0) {
            ids.deleteCharAt(ids.length() - 1);
        }

        Scope minScope = mScopeHelp.getMinScope(type, ids.toString());
        return minScope;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view needs the activity's resume, pause and destroy calls forwarded to it.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        removeMessages(2000);
    }

    private class MarkerInfo {
        String title;
        String price;
        LatLng latLng;
        int type;

        public MarkerInfo(int type, String title) {
            this(type, title, null);
        }

        public MarkerInfo(int type, String title, String price) {
            this(type, title, price, null);
        }

        public MarkerInfo(int type, String title, String price, LatLng latLng) {
            this.type = type;
            this.title = title;
            this.price = price;
            this.latLng = latLng;
        }
    }

    /**
     * 将围栏内选中的地址转换为站点，不在围栏内时返回null
     */
    private SiteResult fenceToSite(SiteInfoModel siteInfoModel) {
        // Turns a point inside a fence into a site. The scope chosen by
        // getAddPriceScopeForTransfer supplies the id, price, type, sale status and times. The POI
        // or address title supplies the name, and the point supplies the coordinates. A point
        // outside every fence yields null.
        LatLng otherPoint = new LatLng(siteInfoModel.latitude, siteInfoModel.longitude);
        Scope s = getAddPriceScopeForTransfer(otherPoint, getOnOrOffType);
        SiteResult site = null;
        if (s != null) {
            site = new SiteResult();
            site.site_id = s.scope_id;
            site.site_name = siteInfoModel.title;
            site.add_price = s.add_price;
            site.site_longitude = otherPoint.longitude + "";
            site.site_latitude = otherPoint.latitude + "";
            site.site_type = s.flag;
            site.buy_status = s.buy_status;
            site.site_time = s.site_time;
            site.site_time_suffix = s.site_time_suffix;
            site.site_model = s.site_model;
            // Written in "lon,lat" order because ReturnSiteInfo splits site_lonlat back into
            // longitude then latitude.
            site.site_lonlat = otherPoint.longitude + "," + otherPoint.latitude;
            site.site_tips = s.site_tips;
        }

        return site;
    }

    /**
     * Sites with site_model 2 are fences. Their site_lonlat holds the outline string that
     * zoomFenceMap parses, and site_type is copied into flag.
     */
    private List<Scope> getScopeList() {
        if (mClassesInfoResult == null) {
            return null;
        }

        List<Scope> scopes = new ArrayList<>();
        Scope scope = null;
        if (mClassesInfoResult.site_list != null && mClassesInfoResult.site_list.size() > 0) {
            for (SiteResult site : mClassesInfoResult.site_list
            ) {
                if (site.site_model == 2) {
                    scope = new Scope();
                    scope.scope_id = site.site_id;
                    scope.add_price = site.add_price;
                    scope.long_lati_tude = site.site_lonlat;
                    scope.scope_name = site.site_name;
                    scope.flag = site.site_type;
                    scope.buy_status = site.buy_status;
                    scope.site_time = site.site_time;
                    scope.site_model = site.site_model;
                    scope.site_time_suffix = site.site_time_suffix;
                    scope.site_tips = site.site_tips;
                    scope.site_name = site.site_name;
                    scope.default_lonlat = site.default_lonlat;
                    scope.default_address = site.default_address;
                    scopes.add(scope);
                }
            }
        }
        return scopes;
    }

    /**
     * 添加围栏
     */
    private void addFence() {
        // Removes the other direction's polygons first, then redraws this direction's fences from
        // scratch.
        clearFence();
        if (mScopeHelp == null) {
            return;
        }

        ArrayMap<String, List<LatLng>> map = null;
        if (getOnOrOffType == GET_ON) {
            map = mScopeHelp.getOnMap();

        } else {
            map = mScopeHelp.getOffMap();
        }

        if (map == null || map.size() == 0) {
            return;
        }

        ArrayMap<String, Polygon> targetMap = getCurrentMap(getOnOrOffType);

        // Polygons from an earlier load are removed from the map and from the map of entries, so
        // fences are never drawn twice.
        if (targetMap.size() > 0) {
            for (Polygon polygon : targetMap.values()
            ) {
                polygon.remove();
            }
            targetMap.clear();
        }

        LatLngBounds.Builder latLngBuilder = new LatLngBounds.Builder();
        // The first fence's outline is kept for the centroid fallback below.
        List<LatLng> first = null;

        for (Map.Entry<String, List<LatLng>> entry : map.entrySet()
        ) {

            List<LatLng> latLngList = entry.getValue();
            if (first == null) {
                first = latLngList;
            }

            PolygonOptions polygonOption = new PolygonOptions();

            polygonOption.strokeWidth(3);

            for (LatLng ll : latLngList
            ) {
                polygonOption.add(ll);
                latLngBuilder.include(ll);
            }

            polygonOption.strokeColor(getResources().getColor(R.color.new_theme_color));
            polygonOption.fillColor(getResources().getColor(R.color.color_fence_bg));

            // Keying by scope id lets getAddPriceScopeForTransfer map a containing polygon back to
            // its scope.
            targetMap.put(entry.getKey(), mTencentMap.addPolygon(polygonOption));
        }

        // The camera first fits all fences. It then moves to the device location if that lies in a
        // fence, or else to the first fence's centroid if the centroid itself is inside (the
        // centroid of a concave fence can fall outside).
        LatLngBounds bounds = latLngBuilder.build();
        mTencentMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 250));

        if (MmApplication.getInstance().getLocationManager().getLastLocation() != null
                && isInPolygon(MmApplication.getInstance().getLocationManager().getLastLocation().getPosition())) {
            moveLocation(getMmApplication().getLocationManager().getLastLocation().getPosition());
        } else {
            LatLng fenceCenter = getScopeCenter(first);
            if (fenceCenter != null && isInPolygon(fenceCenter)) {
                moveLocation(fenceCenter);
            }
        }

        List<Scope> scopeList = mScopeHelp.getScopeList(getOnOrOffType);
        if (scopeList != null && scopeList.size() > 0) {
            for (Scope scope : scopeList) {
                // A scope without default_lonlat gets no name label.
                if (scope.default_lonlat == null) {
                    continue;
                }
                String[] lonlat = scope.default_lonlat.split(",");
                if (lonlat == null || lonlat.length == 0) {
                    continue;
                }
                // default_lonlat is also "lon,lat", so index 1 is the latitude.
                LatLng centerPoint = new LatLng(new Double(lonlat[1]), new Double(lonlat[0]));
                // 加载自定义View
                LayoutInflater inflate = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View markerViewLayout = inflate.inflate(R.layout.fence_name_tip, null);
                TextView name = markerViewLayout.findViewById(R.id.tv_area_name);
                name.setText(scope.site_name);
                markerViewLayout.measure(0, 0);
                markerViewLayout.layout(0, 0, markerViewLayout.getMeasuredWidth(),
                        markerViewLayout.getMeasuredHeight());
                BitmapDescriptor custom = BitmapDescriptorFactory.fromView(markerViewLayout);

                MarkerOptions oo = new MarkerOptions();
                oo.position(centerPoint);
                oo.icon(custom);
                Marker marker = mTencentMap.addMarker(oo);
                // Tagging the Scope makes a click on the label zoom to its fence.
                marker.setTag(scope);
                marker.setClickable(true);
            }

        }
    }

    private void ReturnSiteInfo(SiteResult siteResult) {
        if (siteResult == null) {
            return;
        }

        // When site_lonlat is present, the longitude and latitude fields are rebuilt from it,
        // overwriting any earlier values.
        if (siteResult.site_lonlat != null) {
            String[] sites = siteResult.site_lonlat.split(",");
            siteResult.site_longitude = sites[0];
            siteResult.site_latitude = sites[1];
        }

        // Outside apply mode, only buy_status exactly 1 is accepted. Anything else shows a toast
        // and keeps the screen open.
        if (!this.isApply && siteResult.buy_status != 1) {
            showToast("该站点当前班次已停售，请选择其他站点或班次");
            return;
        }

        Intent intent = new Intent();
        Bundle extras = new Bundle();
        // The site is returned under LOCATION_KEY with RESULT_OK, and the screen finishes.
        extras.putSerializable(LOCATION_KEY, siteResult);
        intent.putExtras(extras);
        setResult(Activity.RESULT_OK, intent);
        finishActivity();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_map_select_carsite_point_fence_tencent;
    }
}
