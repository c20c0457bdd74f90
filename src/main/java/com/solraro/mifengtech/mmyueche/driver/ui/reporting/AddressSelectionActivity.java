/*
 * Lets the user pick a location by moving the map. Each time the camera stops, the map centre is
 * reverse-geocoded; if an address comes back it is shown and kept as the current SiteResult, which
 * the confirm controls return as JSON under "siteResult". The map starts at the selectedAddress
 * extra when that parses, or else at the first non-zero device location. The location button and
 * the search screen's result also move the camera, and every move ends in a new lookup.
 * mSiteResult is cleared when each lookup starts, so confirming while a lookup runs, or after one
 * failed, only shows a prompt.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.reporting;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.core.utils.JsonUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.model.response.KcLocationInfoResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.SiteResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.register.SelectedAddressActivity;
import com.tencent.lbssearch.HttpResponseListener;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.map.fusionlocation.model.TencentGeoLocation;
import com.tencent.navix.api.location.GeoLocationObserver;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

/**
 * 地图选点: 拖动地图, 以地图中心点作为事故地点, 返回 "siteResult"(SiteResult json: name, lon_lat)
 */
public class AddressSelectionActivity extends DefaultActivity {

    /**
     * Tells the search screen's result apart in onActivityResult.
     */
    private static final int REQUEST_CODE_SEARCH = 1001;

    @BindView(R.id.mapView)
    MapView mMapView;
    @BindView(R.id.ll_pointSelected_layout)
    LinearLayout ll_pointSelected_layout;
    @BindView(R.id.ll_site_layout)
    LinearLayout ll_site_layout;
    @BindView(R.id.tv_site_name)
    TextView tv_site_name;
    @BindView(R.id.tv_search_key)
    TextView tv_search_key;
    @BindView(R.id.tv_operation_prompt)
    TextView tv_operation_prompt;

    private TencentMap mTencentMap;
    /**
     * The last geocoded site. It is null while a lookup is in flight or when the latest one gave
     * no address.
     */
    private SiteResult mSiteResult;
    /**
     * True once the camera has been aimed at a starting point, so a location fix that arrives
     * later does not move the map again.
     */
    private boolean isLocated = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_selection;
    }

    @Override
    public void initLoad() {
        mTencentMap = mMapView.getMap();
        tv_operation_prompt.setText("拖动地图选择事故地点");
        ll_site_layout.setVisibility(View.GONE);
        mTencentMap.setOnCameraChangeListener(new TencentMap.OnCameraChangeListener() {
            // Only the finished change is used, so a drag triggers one lookup when it ends rather
            // than one per frame.
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinished(CameraPosition cameraPosition) {
                reGeocoder(cameraPosition.target);
            }
        });

        SiteResult selectedAddress = (SiteResult) getIntent().getSerializableExtra("selectedAddress");
        LatLng latLng = toLatLng(selectedAddress);
        if (latLng != null) {
            isLocated = true;
            moveLocation(latLng);
        } else {
            // No usable selected address, so location updates are started, and the observer below
            // aims the camera at the first usable fix.
            MmApplication.getInstance().getLocationManager().startLocation(geoLocationObserver, 1000);
        }
    }

    GeoLocationObserver geoLocationObserver = new GeoLocationObserver() {
        @Override
        public void onGeoLocationChanged(TencentGeoLocation tencentGeoLocation) {
            if (null != tencentGeoLocation && null != tencentGeoLocation.getLocation()) {
                // A fix with latitude or longitude exactly zero is treated as no fix, and updates
                // continue.
                if (tencentGeoLocation.getLocation().getLatitude() != 0 && tencentGeoLocation.getLocation().getLongitude() != 0) {
                    // Updates stop at the first usable fix, and isLocated lets only one fix move
                    // the camera even if another arrives before they stop.
                    MmApplication.getInstance().getLocationManager().stopLocation(geoLocationObserver);
                    if (!isLocated) {
                        isLocated = true;
                        moveLocation(new LatLng(tencentGeoLocation.getLocation().getLatitude(), tencentGeoLocation.getLocation().getLongitude()));
                    }
                }
            }
        }
    };

    /**
     * lon_lat holds "longitude,latitude", the reverse of LatLng's argument order: "113.3,23.1"
     * gives LatLng(23.1, 113.3). A missing comma or a non-number gives null, so the caller falls
     * back to locating.
     */
    private LatLng toLatLng(SiteResult siteResult) {
        if (siteResult == null || TextUtils.isEmpty(siteResult.lon_lat)) {
            return null;
        }
        try {
            String[] lonLat = siteResult.lon_lat.split(",");
            return new LatLng(Double.parseDouble(lonLat[1]), Double.parseDouble(lonLat[0]));
        } catch (Exception e) {
            return null;
        }
    }

    private void moveLocation(LatLng latLng) {
        if (latLng == null || mTencentMap == null) {
            return;
        }
        // Zoom 17 with no tilt or rotation, animated over 800 ms. The move ends in
        // onCameraChangeFinished and so in a new lookup.
        mTencentMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 17f, 0, 0)), 800, null);
    }

    /**
     * 逆地址解析地图中心点
     */
    private void reGeocoder(final LatLng latLng) {
        if (latLng == null) {
            return;
        }
        // Cleared before the request, so a site geocoded for the previous centre cannot be
        // confirmed for the new one.
        mSiteResult = null;
        ll_site_layout.setVisibility(View.GONE);
        // A new search client is built for every lookup, using the application's key and
        // signature.
        TencentSearch tencentSearch = new TencentSearch(this, MmApplication.getInstance().TencentSDKKey, MmApplication.getInstance().TencentSDKSignature);
        Geo2AddressParam geo2AddressParam = new Geo2AddressParam(latLng);
        tencentSearch.geo2address(geo2AddressParam, new HttpResponseListener() {
            @Override
            public void onSuccess(int arg0, Object arg1) {
                // An empty or address-less answer leaves mSiteResult null and the site row hidden,
                // so confirming only shows a prompt.
                if (arg1 == null) {
                    return;
                }
                Geo2AddressResultObject obj = (Geo2AddressResultObject) arg1;
                if (obj.result == null || TextUtils.isEmpty(obj.result.address)) {
                    return;
                }
                SiteResult siteResult = new SiteResult();
                siteResult.name = obj.result.address;
                // Stored longitude first, in the same order toLatLng reads.
                siteResult.lon_lat = latLng.longitude + "," + latLng.latitude;
                mSiteResult = siteResult;
                tv_site_name.setText(siteResult.name);
                // The address also replaces the search field's text.
                tv_search_key.setText(siteResult.name);
                ll_site_layout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(int arg0, String arg1, Throwable arg2) {
                showToast("获取地址失败，请重新选择");
            }
        });
    }

    @OnClick({R.id.ll_site_layout, R.id.tv_search_key, R.id.iv_location, R.id.btn_confirm, R.id.iv_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finishActivity();
                break;
            case R.id.tv_search_key:
                startActivityForResult(new Intent(this, SelectedAddressActivity.class), REQUEST_CODE_SEARCH);
                break;
            case R.id.iv_location:
                // Uses the last known position when there is one. Otherwise isLocated is reset so
                // the next usable fix may move the camera.
                if (MmApplication.getInstance().getLocationManager().getLastLocation() != null) {
                    moveLocation(MmApplication.getInstance().getLocationManager().getLastLocation().getPosition());
                } else {
                    isLocated = false;
                    MmApplication.getInstance().getLocationManager().startLocation(geoLocationObserver, 1000);
                }
                break;
            case R.id.ll_site_layout:
            case R.id.btn_confirm:
                // Both the site row and the confirm button return the result, and without a
                // geocoded site the screen stays open.
                if (mSiteResult == null) {
                    showToast("请先选择事故地点");
                    return;
                }
                Intent intent = new Intent();
                // Returned as a JSON string, whereas the incoming selectedAddress arrives as a
                // Serializable extra.
                intent.putExtra("siteResult", JsonUtils.objectToStr(mSiteResult));
                setResult(RESULT_OK, intent);
                finishActivity();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any answer carrying kcLocationInfoResult counts, whatever its result code. The map moves
        // to its get_down coordinates and the usual lookup follows.
        if (requestCode == REQUEST_CODE_SEARCH && data != null && data.getSerializableExtra("kcLocationInfoResult") != null) {
            KcLocationInfoResult result = (KcLocationInfoResult) data.getSerializableExtra("kcLocationInfoResult");
            moveLocation(new LatLng(result.get_down_latitude, result.get_down_longitude));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view gets the screen's resume, pause and destroy calls forwarded so it follows
        // the activity's lifecycle.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // Updates are stopped first so the location manager no longer calls into this screen once
        // it is gone.
        MmApplication.getInstance().getLocationManager().stopLocation(geoLocationObserver);
        super.onDestroy();
        mMapView.onDestroy();
    }
}
