/*
 * Lets the user pick a pickup or drop-off point for a trip on a map and returns the chosen
 * SiteResult to the caller under LOCATION_KEY. initLoad reads the trip, the direction and any
 * earlier pick from the intent, and turns the trip's fenced sites (site_model 2) into Scope
 * objects. The map-loaded callback then draws the fixed stops (site_model 1) as markers and a
 * tappable list, and draws the fences as polygons. Each time the camera stops, its centre is
 * tested against the current direction's polygons; inside, it is reverse-geocoded into an address
 * plus up to three recommendation markers. Taps on fixed stops, recommendation markers and the
 * address bubble all end in ReturnSiteInfo.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * 围栏上下车点选择页面
 *
 */
public class PointFenceMapSelectCarSiteTencentActivity extends DefaultActivity{
    /**
     * Intent extra keys. DATA_KEY and ONOROFFTYPE are private, so callers build the launch intent
     * through jump2Me; SELECTED_SITE carries an earlier pick, and LOCATION_KEY carries the result
     * back.
     */
    private static final String DATA_KEY = "data.key";
    private static final String ONOROFFTYPE = "onoroff_type";
    public final static String LOCATION_KEY = "intercitycarlocation_key";
    public final static String SELECTED_SITE = "selected_site";

    private final String GET_ON_TEXT_DEFAULT = "拖动地图选择上车点";
    private final String GET_OFF_TEXT__DEFAULT = "拖动地图选择下车点";

    /**
     * Direction codes. They are compared with the ONOROFFTYPE extra, and GET_ON is also compared
     * with a site's site_type.
     */
    private final static int GET_ON = 1;
    private final static int GET_OFF = 2;

    /**
     * Set in initLoad from the intent, defaulting to GET_ON. Every branch below reads it to choose
     * lists, icons, colours and polygon maps; any value other than GET_ON is handled as drop-off.
     */
    private int getOnOrOffType = 0;// 上下车标识 1-上车点   2-下车点

    /**
     * Sent to SiteAddressSelectActivity and matched in onActivityResult to tell the two searches
     * apart.
     */
    private final int REQUEST_CODE_GETON = 0; // 上车点搜索请求码
    private final int REQUEST_CODE_GETOFF = 1; // 下车点搜索请求码

    /**
     * Both branches of initLoad overwrite this with a "#"-prefixed value before Color.parseColor
     * reads it.
     */
    private String selectedColor = "5DBCA8"; // 页面主题色

    private InterCityCarLocation mInterCityCarLocation; // 上下车地址选择结果
    private ClassesInfoResult mClassesInfoResult;//班次信息
    /**
     * Map polygons keyed by scope id, filled by addFence. isInPolygon and
     * getAddPriceScopeForTransfer read them. They exist only when initLoad found trip info.
     */
    private ArrayMap<String,Polygon> mGetOnPolygonMap;//上车多边形围栏地图
    private ArrayMap<String,Polygon> mGetOffPolygonMap;//下车多边形围栏地图

    private TencentMap mTencentMap;

    /**
     * Nearby-recommendation markers added by reGeocoder. Each is tagged with a SiteInfoModel so
     * the marker click handler can turn it into a site.
     */
    private List<Marker> recommendMarker = new ArrayList<>();//推荐点坐标
    /**
     * Fixed stops (site_model 1) for the current direction. The map-loaded callback rebuilds it
     * and passes it to addFixedSite.
     */
    List<SiteResult> tempList = new ArrayList<>();//定点展示

    /**
     * True when launched through the five-argument jump2Me. It lets any fixed stop be clicked and
     * returned whatever its buy_status, and hides departure times.
     */
    private boolean isApply = false;//是否为申请乘车

    /**
     * Passed to removeMessages in onDestroy as the message code.
     */
    private final int what_duration = 2000;
    @BindView(R.id.mapView)
    MapView mMapView;
    @BindView(R.id.layout_map_select_custom_icon_top)
    LinearLayout layout_map_select_custom_icon_top; // 中间浮窗
    @BindView(R.id.btn_confirm)
    Button btn_confirm;//确认按钮
    @BindView(R.id.iv_center_point)
    ImageView iv_center_point;//中心点坐标
    @BindView(R.id.tv_search_key)
    TextView tv_search_key; // 添加具体地址
    @BindView(R.id.tv_carsite_text)
    TextView tv_carsite_text; //文本提示
    @BindView(R.id.tv_map_select_custom_icon_text)
    TextView tv_map_select_custom_icon_text;
    @BindView(R.id.iv_arrow)
    ImageView iv_arrow; // 搜索框箭头图标
    @BindView(R.id.ll_site_tips_layout)
    LinearLayout ll_site_tips_layout;//提示布局
    @BindView(R.id.ll_address_info_layout)
    LinearLayout ll_address_info_layout;//定点地址列表
    @BindView(R.id.ll_address_beyond_tips_layout)
    LinearLayout ll_address_beyond_tips_layout;//可申请乘车布局
    @BindView(R.id.ll_pointSelected_layout)
    LinearLayout ll_pointSelected_layout;//上下车点选择
    @BindView(R.id.ll_search_layout)
    LinearLayout ll_search_layout;//输入框搜索布局
    @BindView(R.id.scrollView)
    ScrollView scrollView;//出发点地址scrollView

    /**
     * Built in initLoad from the Scope list; supplies per-direction vertex maps, scope lists and
     * getMinScope.
     */
    private MapSelectCarScopeHelp mScopeHelp; // 围栏帮助类
    /**
     * Earlier pick from the caller; if it has coordinates, the map-loaded callback centres the
     * camera on it.
     */
    private SiteResult siteResultSelected ; // 之前设置的站点

    /**
     * Builds the launch intent without the "isApply" extra, so initLoad reads false.
     */
    public static Intent jump2Me(Activity mActivity, ClassesInfoResult classesInfoResult, int getOnOrOffType, SiteResult siteResult) {
        Intent intent = new Intent(mActivity, PointFenceMapSelectCarSiteTencentActivity.class);
        intent.putExtra(DATA_KEY,classesInfoResult);
        intent.putExtra(ONOROFFTYPE,getOnOrOffType);
        intent.putExtra(SELECTED_SITE,siteResult);
        return intent;
    }
    /**
     * Same as the four-argument overload, plus the "isApply" extra that relaxes the buy_status
     * checks and hides departure times.
     */
    public static Intent jump2Me(Activity mActivity, ClassesInfoResult classesInfoResult, int getOnOrOffType, SiteResult siteResult,boolean isApply) {
        Intent intent = new Intent(mActivity, PointFenceMapSelectCarSiteTencentActivity.class);
        intent.putExtra(DATA_KEY,classesInfoResult);
        intent.putExtra(ONOROFFTYPE,getOnOrOffType);
        intent.putExtra(SELECTED_SITE,siteResult);
        intent.putExtra("isApply",isApply);
        return intent;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
    }

    /**
     * Reads the extras first, because getScopeList needs mClassesInfoResult and getOnOrOffType.
     * The polygon maps and mScopeHelp are created only when trip info was present. The map
     * listeners are attached here, but markers and fences wait for the map-loaded callback.
     */
    @Override
    public void initLoad() {
        tempList.clear();
        // The key is a literal that must match the one written by the five-argument jump2Me.
        isApply = getIntent().getBooleanExtra("isApply",false);
        mClassesInfoResult = (ClassesInfoResult) getIntent().getSerializableExtra(DATA_KEY);
        siteResultSelected = (SiteResult)getIntent().getSerializableExtra(SELECTED_SITE);
        getOnOrOffType = getIntent().getIntExtra(ONOROFFTYPE, 1);
        // Returns null only when the trip extra is missing; otherwise a possibly empty list of
        // fenced sites for this direction.
        List<Scope> scopeList = getScopeList();
        if (scopeList != null) {
            mGetOnPolygonMap = new ArrayMap<>();
            mGetOffPolygonMap  = new ArrayMap<>();
            mScopeHelp = new MapSelectCarScopeHelp(scopeList);
        }
        // 地图初始化
        mTencentMap = mMapView.getMap();
        mapViewListener();

        // The fence tips banner shows only for pickup, outside an application, and only when
        // pickup fences exist.
        if(getOnOrOffType == GET_ON && !isApply){
            if(mScopeHelp.getOnMap().size() > 0)
                ll_site_tips_layout.setVisibility(View.VISIBLE);
            else
                ll_site_tips_layout.setVisibility(View.GONE);
        }else{
            ll_site_tips_layout.setVisibility(View.GONE);
        }

        // Pickup uses the first colour and the "s" fence arrow; drop-off uses the second colour
        // and the "x" arrow.
        if (getOnOrOffType == GET_ON) {
            selectedColor = "#5F67EC";
            iv_arrow.setImageResource(R.mipmap.icon_fence_s);
        } else {
            iv_arrow.setImageResource(R.mipmap.icon_fence_x);
            selectedColor = "#FF56B3";
        }
        tv_search_key.setTextColor(Color.parseColor(selectedColor));

        // Stays empty here; results are sent back as SiteResult through ReturnSiteInfo, not
        // through this object.
        mInterCityCarLocation = new InterCityCarLocation();
        // The search bar and the point-selection panel appear only when the current direction has
        // at least one fence; otherwise they keep their layout default.
        if (getOnOrOffType == GET_ON && mScopeHelp.getOnMap().size() > 0) {
            ll_search_layout.setVisibility(View.VISIBLE);
            ll_pointSelected_layout.setVisibility(View.VISIBLE);
        }
        if(getOnOrOffType == GET_OFF && mScopeHelp.getOffMap().size() > 0 ){
            ll_search_layout.setVisibility(View.VISIBLE);
            ll_pointSelected_layout.setVisibility(View.VISIBLE);
        }
        setTextTips();
    }


    /**
     * 地图滑动到中心
     */
    private void moveLocation(LatLng latLng){
        // A null target or a map not yet obtained leaves the camera unchanged.
        if(latLng == null|| mTencentMap == null){
            return;
        }
        // Zoom 17 with tilt and rotation 0, animated over 800 ms with no completion callback.
        CameraPosition cameraPosition = new CameraPosition(latLng, 17f, 0, 0);
        CameraUpdate cameraUpdate= CameraUpdateFactory.newCameraPosition(cameraPosition);
        mTencentMap.animateCamera(cameraUpdate, 800, null);
    }

    /**
     * 地图事件监听
     */
    private void mapViewListener() {
        if(mTencentMap == null){
            return;
        }
        // Pinch zoom keeps the map centre fixed, so the centre pin stays on the same point while
        // zooming.
        mTencentMap.getUiSettings().setGestureScaleByMapCenter(true);
        // Drawing waits for this callback, and every step below depends on mClassesInfoResult and
        // a non-empty site_list.
        mTencentMap.setOnMapLoadedCallback(new TencentMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                //地图加载完成后添加定点站点marker及围栏
                tempList.clear();
                if (mClassesInfoResult != null) {
                    if (mClassesInfoResult.site_list != null
                            && mClassesInfoResult.site_list.size() > 0) {
                        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
                        LatLng latLng = null;
                        // Pickup keeps site_list entries whose site_type equals GET_ON and whose
                        // site_model is 1. Drop-off keeps every site_model 1 entry of
                        // arrive_site_list, with no site_type check.
                        if (getOnOrOffType == GET_ON) {
                            for (SiteResult siteResult: mClassesInfoResult.site_list) {
                                if ((siteResult.site_type).intValue() == getOnOrOffType && siteResult.site_model == 1) {
                                    tempList.add(siteResult);
                                    // site_lonlat is "longitude,latitude", so index 1 is latitude:
                                    // "120.5,30.2" gives LatLng(30.2, 120.5).
                                    String[] point = siteResult.site_lonlat.split(",");
                                    latLng = new LatLng(Double.parseDouble(point[1]), Double.parseDouble(point[0]));
                                    boundsBuilder.include(latLng);
                                    addMarker(latLng, siteResult.site_name, siteResult.is_rest_site,siteResult);
                                }
                            }
                        }else {
                            CmLog.e("日志","便民快巴----重新查询的下车站点");
                            for (SiteResult siteResult : mClassesInfoResult.arrive_site_list) {
                                if (siteResult.site_model == 1) {
                                    tempList.add(siteResult);
                                    String[] point = siteResult.site_lonlat.split(",");
                                    latLng = new LatLng(Double.parseDouble(point[1]), Double.parseDouble(point[0]));
                                    boundsBuilder.include(latLng);
                                    addMarker(latLng, siteResult.site_name, siteResult.is_rest_site,siteResult);
                                }
                            }
                        }

                        // With a single stop the bounds would be one point, so the camera is
                        // fitted only when there are two or more stops, with 150 px padding.
                        if(tempList != null && tempList.size() > 1){
                            mTencentMap.animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 150), 1000, null);
                        }
                        // The list panel and the fences are drawn after the markers. addFence
                        // moves the camera again, so the moves below decide the final view.
                        addFixedSite(tempList);
                        addFence();

                        // An earlier pick with coordinates wins. Otherwise, when this direction
                        // has no fences, the camera goes to the last fixed stop in the loop, which
                        // latLng still holds.
                        if(siteResultSelected != null && siteResultSelected.site_latitude != null && siteResultSelected.site_longitude != null  ){
                            moveLocation(new LatLng(new Double(siteResultSelected.site_latitude),new Double(siteResultSelected.site_longitude)));
                        }else{
                            if(mScopeHelp == null){
                                return;
                            }
                            ArrayMap<String, List<LatLng>> currentMap = null;
                            if(getOnOrOffType == GET_ON){
                                currentMap = mScopeHelp.getOnMap();
                            }else{
                                currentMap = mScopeHelp.getOffMap();
                            }
                            if((currentMap == null || currentMap.size() == 0 ) && latLng != null){
                                moveLocation(latLng);
                            }
                        }

                    }
                }
            }
        });

        mTencentMap.setOnCameraChangeListener(new TencentMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            // Runs only when the camera has stopped, so a drag triggers one geocode request rather
            // than one per frame.
            @Override
            public void onCameraChangeFinished(CameraPosition cameraPosition) {
                // 地图停止移动后逆地址解析
                LatLng latLng = cameraPosition.target;
                // isInPolygon returns false when no polygons are drawn, so with no fences, or
                // before addFence runs, every stop shows the out-of-range text.
                if (isInPolygon(latLng)) {
                    reGeocoder(latLng);
                } else {
                    if (getOnOrOffType == GET_ON)
                        tv_map_select_custom_icon_text.setText("上车点已超出接送范围，请拖动到绿色区域内");
                    else
                        tv_map_select_custom_icon_text.setText("下车点已超出接送范围，请拖动到绿色区域内");

                    // Clears the recommendations, the address text, the arrow and the bubble tag,
                    // so the confirm button and the bubble do nothing until the centre returns
                    // inside a fence.
                    clearRecommendMarker();
                    tv_search_key.setText("");
                    iv_arrow.setVisibility(View.GONE);
                    layout_map_select_custom_icon_top.setTag(null);
                }
            }
        });

        //围栏点击
        mTencentMap.setOnMarkerClickListener(new TencentMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                if(marker.getTag() != null){
                    Object object = marker.getTag();
                    if(object instanceof Scope){
                        Scope scope = (Scope) object;
                        // A Scope without an id returns true at once; every other path returns
                        // false.
                        if(scope == null || scope.scope_id == null){
                            return true;
                        }
                        zoomFenceMap(scope.scope_id);
                    }else if( object instanceof SiteInfoModel){ //围栏推荐点

                        SiteInfoModel siteInfoModel = (SiteInfoModel)object;
                        // fenceToSite gives null when the point lies in no polygon, and
                        // ReturnSiteInfo then does nothing.
                        SiteResult siteResult = fenceToSite(siteInfoModel);
                        ReturnSiteInfo(siteResult);
                    }else if(object instanceof SiteResult){//定点定线站点
                        SiteResult siteResult = (SiteResult)object;

                        if(siteResult == null){
                            return false;
                        }

                        ReturnSiteInfo(siteResult);
                    }
                }
                return false;
            }
        });

    }

    /**
     * 清空附近推荐点marker
     */
    private void clearRecommendMarker(){
        if(recommendMarker != null && recommendMarker.size() > 0){
            for(Marker marker:recommendMarker){
                marker.remove();
            }
        }
    }


    /**
     * 逆地址解析，并添加marker
     * @param latLng
     */
    private void reGeocoder(final LatLng latLng) {
       if(latLng == null){
           return;
       }

        // Built with the application's SDK key and signature on every camera stop.
        TencentSearch tencentSearch = new TencentSearch(this, MmApplication.getInstance().TencentSDKKey, MmApplication.getInstance().TencentSDKSignature); //官方api接口

        Geo2AddressParam geo2AddressParam = new Geo2AddressParam(latLng).getPoi(true);
        geo2AddressParam.setPoiOptions(new Geo2AddressParam.PoiOptions().setRadius(200).setPolicy(3));

        tencentSearch.geo2address(geo2AddressParam, new HttpResponseListener() {
            @Override
            public void onSuccess(int arg0, Object arg1) {
                if(arg1 == null){
                    return;
                }
                // Old recommendations are cleared only once a non-null response arrives; a failed
                // request leaves the previous ones on the map.
                clearRecommendMarker();
                Geo2AddressResultObject obj = (Geo2AddressResultObject) arg1;
                Geo2AddressResultObject.ReverseAddressResult result = obj.result;
                if(result == null ){
                    return;
                }

                tv_map_select_custom_icon_text.setText(result.address);
                tv_search_key.setText(result.address);
                // Title and address both take the formatted address. The coordinates are the
                // camera centre, not a POI, so confirming returns the point under the pin.
                SiteInfoModel itemInfoModel = new SiteInfoModel(result.address,result.address,latLng.latitude,latLng.longitude);
                layout_map_select_custom_icon_top.setTag(itemInfoModel);
                iv_arrow.setVisibility(View.VISIBLE);

                List<Poi> pois = result.pois;
                // poiSort keeps at most three POIs and only those inside the current fences,
                // returning null for an empty POI list and an empty list when none lie inside.
                List<SiteInfoModel> listPois = poiSort(pois);

                if(listPois == null || listPois.size() == 0){
                    return;
                }

                for(int i= 0;i<listPois.size();i++){
                    SiteInfoModel siteInfoModel = listPois.get(i);
                    View view = null;
                    // Each position gets its own tip layout. Because poiSort caps the list at
                    // three, one of these three branches always assigns view.
                    if(i == 0){
                        view = LayoutInflater.from(PointFenceMapSelectCarSiteTencentActivity.this).inflate(R.layout.fence_site_name_tip, null);
                    }else if(i == 1){
                        view = LayoutInflater.from(PointFenceMapSelectCarSiteTencentActivity.this).inflate(R.layout.fence_site_name_tip1, null);
                    }else if(i == 2){
                        view = LayoutInflater.from(PointFenceMapSelectCarSiteTencentActivity.this).inflate(R.layout.fence_site_name_tip2, null);
                    }
                    // A measure spec of 0 is unspecified mode, so the detached view takes its
                    // natural size; the layout call then sizes it before fromView renders it as a
                    // marker icon.
                    view.measure(0,0);
                    view.layout(0,0,view.getMeasuredWidth(),view.getMeasuredHeight());
                    TextView tv_area_name = (TextView) view.findViewById(R.id.tv_site_name);
                    ImageView imageView = (ImageView)view.findViewById(R.id.iv_site_tj);

                    if(getOnOrOffType == GET_ON){
                        imageView.setImageResource(R.mipmap.icon_site_tjzd_s);
                        tv_area_name.setBackgroundResource(R.drawable.rounded_site_bg_geton);
                    }else{
                        imageView.setImageResource(R.mipmap.icon_site_tjzd_h);
                        tv_area_name.setBackgroundResource(R.drawable.rounded_site_bg_getoff);
                    }

                    // Titles longer than seven characters are cut to seven plus "...": a
                    // ten-character title shows its first seven characters and the ellipsis.
                    if(siteInfoModel.title.length() > 7 ){//大于七个字显示省略号
                        tv_area_name.setText(siteInfoModel.title.substring(0,7) + "...");
                    }else{
                        tv_area_name.setText(siteInfoModel.title);
                    }

                    //创建 BitmapDescriptor 对象
                    BitmapDescriptor mCustomMarker = BitmapDescriptorFactory
                            .fromView(view);

                    MarkerOptions option = new MarkerOptions();
                    option.position(new LatLng(siteInfoModel.latitude, siteInfoModel.longitude));
                    option.icon(mCustomMarker);
                    Marker marker = mTencentMap.addMarker(option);
                    // The tag is a new SiteInfoModel copy; onMarkerClick reads it to build the
                    // returned site.
                    marker.setTag(new SiteInfoModel(siteInfoModel.title, siteInfoModel.address, siteInfoModel.latitude, siteInfoModel.longitude));
                    recommendMarker.add(marker);
                }

            }

            @Override
            public void onFailure(int arg0, String arg1, Throwable arg2) {
                CmLog.e("逆地址解析异常","error code:"+arg0+", msg:"+arg1);
            }
        });

    }

    /**
     * 筛选围栏内的附近推荐点并排序（最多3个）
     * @param pois
     * @return
     */
    private List<SiteInfoModel> poiSort(List<Poi> pois){
        if(pois == null || pois.size() == 0){
            return null;
        }

        List<SiteInfoModel> listPois = new ArrayList<>();

        for(Poi poi:pois){
            if(listPois.size() >= 3)
                break;

            if(isInPolygon(poi.latLng)){
                listPois.add(new SiteInfoModel(poi.title, poi.address, poi.latLng.latitude, poi.latLng.longitude));
            }
        }

        // List.sort and Comparator.comparingDouble need API 24. On older devices the list keeps
        // response order and position 0 still gets the first tip layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //推荐点按照经度排序
            listPois.sort(Comparator.comparingDouble(SiteInfoModel::getLongitude));
        }

        return listPois;
    }

    /**
     * isNewSite is the site's is_rest_site. A value of 1 picks the "stage" icons, anything else,
     * null included, picks the normal stop icons, each split by direction. The tag lets the click
     * handler return this exact SiteResult.
     */
    private void addMarker(LatLng latLng,String title,Integer isNewSite,SiteResult siteResult) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        if(isNewSite != null && isNewSite == 1){
            if(getOnOrOffType == GET_ON){
                markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.new_icon_stage));
            }else{
                markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.new_icon_stage_en));
            }
        }else{
            if(getOnOrOffType == GET_ON){
                markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_site_geton_zd));
            }else{
                markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_site_getdown_zd));
            }
        }

        Marker marker = mTencentMap.addMarker(markerOptions);
        marker.setTag(siteResult);
    }

    /**
     * 页面设置上下车显示
     */
    private void setTextTips() {
        if (getOnOrOffType == GET_ON) {
            showNavTitleDefault("出发地");
        } else {
            showNavTitleDefault("目的地");
        }
        tv_search_key.setText("部分区域支持上门接送，请搜索");
    }

    /**
     * 固定上车点
     */
    private void addFixedSite(List<SiteResult> dataList){
        if(dataList == null || dataList.size() == 0){
            return;
        }

        ll_address_info_layout.removeAllViews();
        // With more than three stops the scroll view is capped at 175 dp so the list scrolls; with
        // three or fewer the layout height is kept.
        if(dataList.size() > 3){
            LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) scrollView.getLayoutParams();
            layoutParams.height= DisplayUtil.dip2px(PointFenceMapSelectCarSiteTencentActivity.this,175f);
            scrollView.setLayoutParams(layoutParams);
        }
        // One-pixel divider with a left margin of 26 px, reused for every separator.
        LinearLayout.LayoutParams params_ = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,1);
        params_.leftMargin = 26;

        for (int i = 0; i < dataList.size(); i++) {
            final SiteResult siteResult = dataList.get(i);

            View view = LayoutInflater.from(PointFenceMapSelectCarSiteTencentActivity.this).inflate(R.layout.layout_map_site_item, null);
            LinearLayout ll_price_info = (LinearLayout) view.findViewById(R.id.ll_price_info);//价钱详情

            TextView tv_sell_num = (TextView)view.findViewById(R.id.tv_sell_num);
            TextView tv_adult_price = (TextView)view.findViewById(R.id.tv_adult_price);
            //站点信息
            TextView tv_site_name = (TextView) view.findViewById(R.id.tv_site_name);
            tv_site_name.setText(siteResult.site_name);
            //发车时间
            TextView tv_sendTime = (TextView)view.findViewById(R.id.tv_sendTime);
            // Drop-off rows show remaining seats and adult price; pickup rows show departure time
            // instead.
            if(getOnOrOffType == GET_OFF){
                tv_sell_num.setText("余 " + siteResult.sell_num);
                tv_adult_price.setText("¥" + siteResult.adult_price + "/人");
                tv_sendTime.setVisibility(View.GONE);
                ll_price_info.setVisibility(View.VISIBLE);
            }else{
                tv_sendTime.setText(siteResult.site_time);
                tv_sendTime.setVisibility(View.VISIBLE);
                ll_price_info.setVisibility(View.GONE);
            }

            //站点详情
            TextView tv_site_address = (TextView) view.findViewById(R.id.tv_site_address);
            tv_site_address.setText(siteResult.site_address);

            LinearLayout ll_address_info_item = (LinearLayout)view.findViewById(R.id.ll_address_info_item);//item点击
            // A row is clickable when applying or when buy_status is not 0. ReturnSiteInfo still
            // requires buy_status 1 outside an application, so only those rows finish the screen.
            if(isApply || siteResult.buy_status != 0){
                ll_address_info_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ReturnSiteInfo(siteResult);
                    }
                });
            }else{
                // Sold-out rows are greyed and only show a toast.
                tv_site_name.setTextColor(Color.parseColor("#DBDBE1"));
                tv_sendTime.setTextColor(Color.parseColor("#DBDBE1"));
                tv_site_address.setTextColor(Color.parseColor("#DBDBE1"));

                ll_address_info_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showToast("该站点当前班次已停售，请选择其他站点或班次!");
                    }
                });
            }

            // Runs after the branch above, so the time is hidden for applications even on pickup
            // rows.
            if (isApply || getOnOrOffType == GET_OFF) {//申请乘车或下车时不显示发车时间
                tv_sendTime.setVisibility(View.GONE);
            }

            ll_address_info_layout.addView(view);

            //分割线
            if(i < dataList.size() - 1){
                View viewSeparateLine = new View(getActivity());
                viewSeparateLine.setBackgroundColor(getResources().getColor(R.color.color_e8e8e8));
                viewSeparateLine.setLayoutParams(params_);
                ll_address_info_layout.addView(viewSeparateLine);
            }
        }

        ll_address_info_layout.setVisibility(View.VISIBLE);
    }

    @OnClick({2131231464, 2131231537, 2131233022, 2131231649, 2131231224, 2131230880, 2131231600})
    public void onClick(View view) {
        // Both confirm paths, the bubble and the button, read the bubble tag that reGeocoder sets.
        // The tag is null after an out-of-range stop, so they do nothing there.
        switch (view.getId()) {
            case R.id.iv_tips_close:
                ll_site_tips_layout.setVisibility(View.GONE);
                break;
            case R.id.layout_map_select_custom_icon_top: { // 上车点确认按钮选中

                if (layout_map_select_custom_icon_top.getTag() == null) {
                    return;
                }

                SiteInfoModel itemInfoModel = (SiteInfoModel)layout_map_select_custom_icon_top.getTag();
                SiteResult siteResult = fenceToSite(itemInfoModel);

                ReturnSiteInfo(siteResult);

                break;
            }
            case R.id.btn_confirm: { // 上车点确认按钮选中
                if (layout_map_select_custom_icon_top.getTag() == null) {
                    return;
                }

                SiteInfoModel itemInfoModel = (SiteInfoModel)layout_map_select_custom_icon_top.getTag();
                SiteResult siteResult = fenceToSite(itemInfoModel);

                ReturnSiteInfo(siteResult);

                break;
            }
            //客服电话
            case R.id.ll_address_beyond_tips_layout:
                // Hyphens are stripped before dialing: "12-34" becomes "tel:1234". ACTION_DIAL
                // opens the dialer without placing the call.
                String str = getResources().getString(R.string.service_phone).replace("-", "");
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + str);
                intent.setData(data);
                startActivity(intent);
                break;
            // Opens the address search for the current direction with the trip info; the result
            // comes back to onActivityResult under the matching request code.
            case R.id.tv_search_key:
                if (getOnOrOffType == GET_ON) {
                    Intent intent2 = new Intent(this, SiteAddressSelectActivity.class);
                    intent2.putExtra(DATA_KEY, mClassesInfoResult);
                    intent2.putExtra("REQUEST_CODE_SITE_TYPE", REQUEST_CODE_GETON);
                    intent2.putExtra("onoroff_type", getOnOrOffType);
                    startActivityForResultWithAnim(intent2, REQUEST_CODE_GETON);
                } else if (getOnOrOffType == GET_OFF) {
                    Intent intent2 = new Intent(this, SiteAddressSelectActivity.class);
                    intent2.putExtra(DATA_KEY, mClassesInfoResult);
                    intent2.putExtra("REQUEST_CODE_SITE_TYPE", REQUEST_CODE_GETOFF);
                    intent2.putExtra("onoroff_type", getOnOrOffType);
                    startActivityForResultWithAnim(intent2, REQUEST_CODE_GETOFF);
                }
                break;
            case R.id.iv_location: { //回到当前位置
                // Uses the location manager's last fix; with no fix yet, the tap does nothing.
                if (MmApplication.getInstance().getLocationManager().getLastLocation() != null) {
                    moveLocation(MmApplication.getInstance().getLocationManager().getLastLocation().getPosition());
                }
                break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both searches only move the camera to the chosen point. The camera-stop listener then
        // checks the fences and geocodes, so a point outside every fence shows the out-of-range
        // text.
        if (requestCode == REQUEST_CODE_GETON && resultCode == RESULT_OK) {

            AddressItemEntity addressItemEntity = (AddressItemEntity) data.getSerializableExtra("result_site_data");
            if (addressItemEntity == null || addressItemEntity.latLonPoint == null) {
                return;
            }

            LatLng latLng = new LatLng(addressItemEntity.latLonPoint.getLatitude(), addressItemEntity.latLonPoint.getLongitude());
            moveLocation(latLng);

        } else if (requestCode == REQUEST_CODE_GETOFF && resultCode == RESULT_OK) {

            AddressItemEntity addressItemEntity = (AddressItemEntity) data.getSerializableExtra("result_site_data");
            if (addressItemEntity == null || addressItemEntity.latLonPoint == null) {
                return;
            }

            LatLng latLng = new LatLng(addressItemEntity.latLonPoint.getLatitude(), addressItemEntity.latLonPoint.getLongitude());
            moveLocation(latLng);
        }
    }

    /**
     * 封装上下车信息
     *
     * @param addressItemEntity
     * @return
     */
    private InterCityCarLocation getLocationInfo(AddressItemEntity addressItemEntity) {
        InterCityCarLocation location = new InterCityCarLocation();
        LatLng latLng = new LatLng(addressItemEntity.latLonPoint.getLatitude(), addressItemEntity.latLonPoint.getLongitude());
        // A copy of latLng, used as the point looked up in the polygons.
        LatLng center = new LatLng(latLng.latitude, latLng.longitude);

        if (getOnOrOffType == GET_ON) {
            location.get_on_address = addressItemEntity.getTitle();
            location.get_on_latitude = String.valueOf(latLng.latitude);
            location.get_on_longitude = String.valueOf(latLng.longitude);

            Scope minScope = getAddPriceScopeForTransfer(center, GET_ON);
            if (minScope != null) {
                location.get_on_scope_id = minScope.scope_id;
                location.get_on_addprice = minScope.add_price;
            }

        } else {
            location.get_down_address = addressItemEntity.getTitle();
            location.get_down_latitude = String.valueOf(latLng.latitude);
            location.get_down_longitude = String.valueOf(latLng.longitude);

            Scope minScope = getAddPriceScopeForTransfer(center, GET_OFF);
            if (minScope != null) {
                location.get_down_scope_id = minScope.scope_id;
                location.get_down_addprice = minScope.add_price;
            }
        }
        return location;
    }

    /**
     * 计算围栏多边形的中心点
     *
     * @param latLngList
     * @return
     */
    private LatLng getScopeCenter(List<LatLng> latLngList) {
        if (latLngList == null || latLngList.size() == 0)
            return null;
        double glats = 0, glows = 0, area = 0;
        for (int i = 1; i <= latLngList.size(); i++) {
            double clat = latLngList.get(i % latLngList.size()).latitude;
            double clow = latLngList.get(i % latLngList.size()).longitude;
            double nlat = latLngList.get(i - 1).latitude;
            double nlow = latLngList.get(i - 1).longitude;
            double d = (clat * nlow - clow * nlat) / 2d;
            area += d;
            glats += (clat + nlat) * d / 3d;
            glows += (clow + nlow) * d / 3d;
        }
        return new LatLng(glats / area, glows / area);
    }

    /**
     * 围栏点击
     * @param scopeId
     */
    private void zoomFenceMap(String scopeId){

        List<Scope> scopeList = mScopeHelp.getScopeList(getOnOrOffType);
        if (scopeList == null || scopeList.size() == 0) {
            return;
        }

        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();

        Scope clickScope = null;
        for(Scope scope:scopeList){
            if(scope.scope_id .equals( scopeId)){
                clickScope = scope;
                break;
            }
        }

        if(clickScope == null){
            return;
        }

        // long_lati_tude holds vertices as "lon,lat" pairs joined by ";", the same site_lonlat
        // string getScopeList copied for fenced sites.
        String[] points = clickScope.long_lati_tude.split(";");
        for (String point : points) {
            String[] xy = point.split(",");
            LatLng latLng = new LatLng(Double.valueOf(xy[1]), Double.valueOf(xy[0]));
            boundsBuilder.include(latLng);
        }

        LatLngBounds bounds = boundsBuilder.build(); //确定缩放范围
        mTencentMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 250));
    }

    /**
     * Any value other than GET_ON selects the drop-off map.
     */
    private ArrayMap<String,Polygon> getCurrentMap(int getOnOrOffType){
        ArrayMap<String,Polygon> currentMap = null;
        if(getOnOrOffType == GET_ON){
            currentMap = mGetOnPolygonMap;
        }else{
            currentMap = mGetOffPolygonMap;
        }
        return currentMap;
    }
    /**
     * 清空围栏
     */
    private void clearFence() {
        int otherType = 0;

        if(getOnOrOffType == GET_ON){
            otherType = GET_OFF;
        }else{
            otherType = GET_ON;
        }
        ArrayMap<String,Polygon> currentMap = getCurrentMap(otherType);

        if (currentMap == null || currentMap.size() == 0) return;

        for(Polygon polygon:currentMap.values()){
            polygon.remove();
        }
    }

    /**
     * 判断位置
     * @param latLng
     * @return
     */
    private boolean isInPolygon(LatLng latLng){
        ArrayMap<String,Polygon> currentMap = getCurrentMap(getOnOrOffType);
        if(currentMap != null && currentMap.size() > 0){

            for(Polygon polygon:currentMap.values()){
                if(polygon != null && polygon.contains(latLng)){
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * 获取坐标所在的最小加价围栏
     * @param latLng
     * @param type  上下车类型
     * @return
     */
    private Scope getAddPriceScopeForTransfer(LatLng latLng, int type) {
        ArrayMap<String,Polygon> currentMap = getCurrentMap(type);

        if (currentMap == null || currentMap.size() == 0) return null;
        StringBuffer scopeIds = new StringBuffer();

        for(Map.Entry<String,Polygon> entry:currentMap.entrySet()){
            Polygon polygon = entry.getValue();
            if(polygon != null && polygon.contains(latLng) ){
                scopeIds.append(entry.getKey());
                scopeIds.append(",");
            }
        }

        if(scopeIds.length() > 0){
            scopeIds = scopeIds.deleteCharAt(scopeIds.length() - 1);
        }
        return mScopeHelp.getMinScope(type,scopeIds.toString());
    }
    /**
     * The map view is forwarded the activity lifecycle here and in onPause and onDestroy.
     */
    @Override
    protected void onResume() {
        super.onResume();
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
        removeMessages(what_duration);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_map_select_carsite_point_fence_tencent;
    }

    /**
     * Turns a picked point into a SiteResult from the cheapest containing fence. Its site_lonlat
     * is rebuilt as "lon,lat" so that ReturnSiteInfo parses it back into the same coordinates.
     * Returns null when the point lies in no fence.
     */
    private SiteResult fenceToSite(SiteInfoModel siteInfoModel){
        LatLng latLng = new LatLng(siteInfoModel.latitude, siteInfoModel.longitude);
        Scope scope = getAddPriceScopeForTransfer(latLng,getOnOrOffType);
        SiteResult siteResult = null;

        if(scope != null ){

            siteResult = new SiteResult();
            // The site id is the fence's scope id, while the name is the picked place's title.
            siteResult.site_id = scope.scope_id;
            siteResult.site_name =siteInfoModel.title ;
            siteResult.add_price = scope.add_price;
            siteResult.site_longitude = latLng.longitude+"";
            siteResult.site_latitude = latLng.latitude+"";
            siteResult.site_type = scope.flag;
            siteResult.buy_status = scope.buy_status;
            siteResult.site_time = scope.site_time;
            siteResult.site_time_suffix = scope.site_time_suffix;
            siteResult.site_model = scope.site_model;
            siteResult.site_lonlat = latLng.longitude+","+latLng.latitude;
            siteResult.site_tips = scope.site_tips;
            siteResult.sell_num = scope.sell_num;
            siteResult.adult_price = scope.adult_price;
            siteResult.baby_price = scope.baby_price;
            siteResult.baby_sell_num = scope.baby_sell_num;
        }

        return siteResult;
    }

    /**
     * 获取围栏列表
     * @return
     */
    private List<Scope> getScopeList() {
        if (mClassesInfoResult == null) {
            return null;
        }
        List<Scope> scopeList = new ArrayList<>();

        if(getOnOrOffType == GET_OFF){
            if(mClassesInfoResult.arrive_site_list != null && mClassesInfoResult.arrive_site_list.size() > 0){
                for(SiteResult siteResult:mClassesInfoResult.arrive_site_list){

                    if(siteResult.site_model == 2){
                        Scope scope = new Scope();
                        scope.scope_id = siteResult.site_id ;
                        scope.add_price = siteResult.add_price;
                        scope.long_lati_tude = siteResult.site_lonlat;
                        scope.scope_name = siteResult.site_name;
                        scope.flag = GET_OFF;
                        scope.buy_status = siteResult.buy_status;
                        scope.site_time = siteResult.site_time;
                        scope.site_model = siteResult.site_model;
                        scope.site_time_suffix = siteResult.site_time_suffix;
                        scope.site_tips = siteResult.site_tips;
                        scope.site_name = siteResult.site_name;

                        scope.default_lonlat = siteResult.default_lonlat;
                        scope.default_address = siteResult.default_address;
                        scope.sell_num = siteResult.sell_num;
                        scope.adult_price = siteResult.adult_price;
                        scope.baby_price = siteResult.baby_price;
                        scope.baby_sell_num = siteResult.baby_sell_num;

                        scopeList.add(scope);
                    }
                }
            }
        }else{
            if(mClassesInfoResult.site_list != null && mClassesInfoResult.site_list.size() > 0){
                for(SiteResult siteResult:mClassesInfoResult.site_list){
                    if(siteResult.site_model == 2){
                        Scope scope = new Scope();
                        scope.scope_id = siteResult.site_id ;
                        scope.add_price = siteResult.add_price;
                        scope.long_lati_tude = siteResult.site_lonlat;
                        scope.scope_name = siteResult.site_name;
                        scope.flag = siteResult.site_type;
                        scope.buy_status = siteResult.buy_status;
                        scope.site_time = siteResult.site_time;
                        scope.site_model = siteResult.site_model;
                        scope.site_time_suffix = siteResult.site_time_suffix;
                        scope.site_tips = siteResult.site_tips;
                        scope.site_name = siteResult.site_name;

                        scope.default_lonlat = siteResult.default_lonlat;
                        scope.default_address = siteResult.default_address;
                        scope.sell_num = siteResult.sell_num;
                        scope.baby_sell_num = siteResult.baby_sell_num;
                        scope.adult_price = siteResult.adult_price;
                        scope.baby_price = siteResult.baby_price;
                        scopeList.add(scope);
                    }
                }
            }
        }
        return scopeList;
    }

    /**
     * 添加围栏
     */
    private void addFence() {
        clearFence();
        if(mScopeHelp == null){
            return;
        }

        ArrayMap<String, List<LatLng>> currentMap = null;
        if(getOnOrOffType == GET_ON){
            currentMap = mScopeHelp.getOnMap();
        }else{
            currentMap = mScopeHelp.getOffMap();
        }

        if(currentMap == null || currentMap.size() == 0){
            return;
        }

        ArrayMap<String,Polygon> waitAddMap = getCurrentMap(getOnOrOffType);
        // Removing the polygons and clearing the map together keeps the ids in sync with what is
        // drawn.
        if(waitAddMap.size() > 0){
            for(Polygon polygon:waitAddMap.values()){
                polygon.remove();
            }
            waitAddMap.clear();
        }

        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        List<LatLng> firstLatLngList = null;

        for(Map.Entry<String,List<LatLng>> entry:currentMap.entrySet()){
            List<LatLng> latLngList = entry.getValue();

            // The first entry in map iteration order supplies the fallback centre further down.
            if(firstLatLngList == null){
                firstLatLngList = latLngList;
            }

            PolygonOptions polyOption = new PolygonOptions();
            polyOption.strokeWidth(3);


            //多边形围栏绑定坐标
            for(LatLng latLng:latLngList){
                polyOption.add(latLng);
                boundsBuilder.include(latLng);
            }

            polyOption.strokeColor(getResources().getColor(R.color.new_theme_color))
                    .fillColor(getResources().getColor(R.color.color_fence_bg));

            // Keyed by the same scope id that getMinScope and zoomFenceMap use.
            waitAddMap.put(entry.getKey(),mTencentMap.addPolygon(polyOption));
        }

        LatLngBounds bounds = boundsBuilder.build(); //确定缩放范围
        // The fit happens before the start-point choice; moveLocation then animates from it to
        // zoom 17.
        mTencentMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 250));

        // 地图移动位置选择
        if (MmApplication.getInstance().getLocationManager().getLastLocation() != null  && isInPolygon(MmApplication.getInstance().getLocationManager().getLastLocation().getPosition())) {
            moveLocation(getMmApplication().getLocationManager().getLastLocation().getPosition());
        } else {
            LatLng center = getScopeCenter(firstLatLngList);
            if (center != null && isInPolygon(center)) {
                moveLocation(center);
            }
        }

        //围栏名称marker
        List<Scope> scopeList = mScopeHelp.getScopeList(getOnOrOffType);
        if(scopeList != null && scopeList.size() > 0){
            for(Scope scope:scopeList){
                // A fence-name marker needs default_lonlat, in "lon,lat" order. Scopes without it
                // get no marker, so their fences can't be zoomed by tapping.
                if(scope.default_lonlat == null){
                    continue;
                }

                String[] points = scope.default_lonlat.split(",");

                if(points == null || points.length == 0){
                    continue;
                }

                LatLng latLng = new LatLng(new Double(points[1]), new Double(points[0]));

                LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                View view = inflater.inflate(R.layout.fence_name_tip, null);

                TextView tv_area_name = (TextView) view.findViewById(R.id.tv_area_name);
                tv_area_name.setText(scope.site_name);

                view.measure(0,0);
                view.layout(0,0,view.getMeasuredWidth(),view.getMeasuredHeight());

                //创建 BitmapDescriptor 对象
                BitmapDescriptor mCustomMarker = BitmapDescriptorFactory.fromView(view);

                MarkerOptions option = new MarkerOptions();
                option.position(latLng);
                option.icon(mCustomMarker);

                Marker marker = mTencentMap.addMarker(option);
                // A Scope tag sends a tap on this marker to zoomFenceMap.
                marker.setTag(scope);
                marker.setClickable(true);
            }
        }
    }

    /**
     * 传递站点信息
     * @param siteResult
     */
    private void ReturnSiteInfo(SiteResult siteResult){
        if(siteResult == null){
            return;
        }
        if(siteResult.site_lonlat != null){
            String[] point = siteResult.site_lonlat.split(",");
            siteResult.site_longitude = point[0];
            siteResult.site_latitude = point[1];
        }

        if(isApply || siteResult.buy_status == 1){
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable(LOCATION_KEY, siteResult);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finishActivity();
        }else{
            showToast("该站点当前班次已停售，请选择其他站点或班次");
        }

    }

    /**
     * 内部marker信息实体
     */
    private class MarkerInfo {
        int type;
        String title;
        String price;
        LatLng latLng;

        public  MarkerInfo(int type, String title) {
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

}
