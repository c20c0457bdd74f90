/*
 * Shows one order on an embedded Tencent navigation map and lets the driver switch between the
 * pickup point and the drop-off point, then hand off navigation to an app chosen in a dialog.
 * initViews must run first, because it inflates the navigator stub and sets mAMap for every later
 * map call. initLoad reads the OrderResult extra, closes the screen if it is missing, and starts
 * on the drop-off side when status is 3. The buttons set DEFAULT_TYPE, which the marker, the info
 * window text and the navigation target all read.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.core.utils.ResourceUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.common.callback.OnOperationClickListener;
import com.solraro.mifengtech.mmyueche.driver.common.utils.Utils;
import com.solraro.mifengtech.mmyueche.driver.map.model.Location;
import com.solraro.mifengtech.mmyueche.driver.map.utils.MapUtils;
import com.solraro.mifengtech.mmyueche.driver.model.response.OrderResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.NavigationChooseDialog;
import com.tencent.navix.api.layer.NavigatorLayerRootDrive;
import com.tencent.navix.api.layer.NavigatorViewStub;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the map's info window adapter, so every marker's window is the one shared view built in
 * getInfoWindow.
 */
public class MapNavCJSSActivity extends DefaultActivity implements TencentMap.InfoWindowAdapter {

    @BindView(R.id.navigator_view_stub)
    NavigatorViewStub mapView;
    @BindView(R.id.tv_on)
    TextView tv_on;
    @BindView(R.id.tv_down)
    TextView tv_down;
    private TencentMap mAMap;

    private Marker endMarker;
    private NavigationChooseDialog mNavigationSelectDialog;
    private float mWidth = 25.0f;
    private PolylineOptions mPolylineOptions;
    private LatLng mLatLng;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cjss_nav;
    }

    /**
     * Callers must put a serializable OrderResult under this intent extra key; initLoad reads it
     * back and closes the screen if it is absent.
     */
    public static final String exit_orderresult = "OrderResult";
    /**
     * Collects each polyline that showPolyline adds, so removeFromMap can take them all off the
     * map.
     */
    protected List<Polyline> allPolyLines = new ArrayList<Polyline>();
    OrderResult orderResult = null;
    // 1：取件位置  2远行目的地
    public int DEFAULT_TYPE = 1;
    /**
     * Built on the first getInfoWindow call and reused afterwards; render does nothing until it
     * exists.
     */
    View infoWindow = null;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mapView.inflate();
        // The cast expects the inflated stub to hold a drive-layer root, and the map API taken
        // from it backs every map call in this class.
        mAMap = ((NavigatorLayerRootDrive) mapView.getNavigatorView()).getMapApi();
        mAMap.setInfoWindowAdapter(this);
    }

    @Override
    public void initLoad() {
        showNavTitleDefault("导航");

        orderResult = (OrderResult) getIntent().getSerializableExtra(exit_orderresult);
        if (orderResult == null) {
            showToast("订单数据异常");
            finishActivity();
            return;
        }
        if(orderResult.status==3){
            DEFAULT_TYPE=2;
        }


    }


    private void searchPath() {
        MarkerOptions markOptions = new MarkerOptions();
        LatLng endPoint = null;
        if (DEFAULT_TYPE == 1) {
            if (orderResult.sender_info == null) return;
            endPoint = new LatLng(Utils.toDouble(orderResult.sender_info.collection_latitude), Utils.toDouble(orderResult.sender_info.collection_longitude));
            markOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_site_geton)));
        } else if (DEFAULT_TYPE == 2) {
            if (orderResult.receiver_info == null) return;
            endPoint = new LatLng(Utils.toDouble(orderResult.receiver_info.receive_latitude), Utils.toDouble(orderResult.receiver_info.receive_longitude));
            markOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_site_getoff)));
        }
        if (endPoint == null) return;
        mLatLng = endPoint;
        markOptions.position(endPoint);
        // Removing the previous marker first keeps at most one end marker on the map when the
        // driver toggles between the two points.
        if (endMarker != null) {
            endMarker.remove();
        }
        endMarker = mAMap.addMarker(markOptions);
        endMarker.setTag(99);

    }


    /**
     * Each branch returns early when its info block is null, so DEFAULT_TYPE and the button styles
     * change only when that point exists. The steps run in order: searchPath replaces the marker,
     * render refreshes the info window for the new type, and moveLocation centres the camera.
     */
    @OnClick({R.id.tv_down, R.id.tv_on})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_on:
                // 取件地点
                if (orderResult.sender_info == null) {
                    return;
                }
                DEFAULT_TYPE = 1;
                // The selected button gets the filled background and white text, and the other
                // button loses its background and takes the accent colour.
                tv_on.setBackgroundResource(R.drawable.round_button_bg_s_3);
                tv_down.setBackgroundResource(0);
                tv_down.setTextColor(getResources().getColor(R.color.color_new_5f67ec));
                tv_on.setTextColor(getResources().getColor(R.color.color_white));
                searchPath();
                render();
                // Centres on the same point that searchPath just marked, parsing it again from the
                // order's coordinate strings.
                moveLocation(new LatLng(new Double(orderResult.sender_info.collection_latitude), new Double(orderResult.sender_info.collection_longitude)));
                break;
            case R.id.tv_down:
                // 送件地点
                if (orderResult.receiver_info == null) {
                    return;
                }
                DEFAULT_TYPE = 2;
                tv_down.setBackgroundResource(R.drawable.round_button_bg_s_3);
                tv_on.setBackgroundResource(0);
                tv_down.setTextColor(getResources().getColor(R.color.color_white));
                tv_on.setTextColor(getResources().getColor(R.color.color_new_5f67ec));
                searchPath();
                render();

                moveLocation(new LatLng(new Double(orderResult.receiver_info.receive_latitude), new Double(orderResult.receiver_info.receive_longitude)));
                break;

        }

    }

    /**
     * Animates to the point at zoom 16 with tilt 0 and bearing 0, the argument order
     * CameraPosition takes after the target.
     */
    private void moveLocation(LatLng latLng) {
        if (latLng == null) return;
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 16, 0, 0));
        mAMap.animateCamera(cameraUpdate);

    }


    /**
     * Returns the same view whatever the marker is, so its text depends only on DEFAULT_TYPE at
     * the time render last ran.
     */
    @Override
    public View getInfoWindow(Marker marker) {

        if (infoWindow == null) {
            infoWindow = LayoutInflater.from(MapNavCJSSActivity.this).inflate(
                    R.layout.map_infowindow_nav, null);
        }

        render();
        return infoWindow;
    }

    /**
     * Fills the address label with a pickup or drop-off prefix followed by the address. Each call
     * attaches a new listener to the navigation icon, replacing the one set before.
     */
    private void render() {
        if (infoWindow == null) return;

        TextView tv_title = (TextView) infoWindow.findViewById(R.id.tv_address);
        if (DEFAULT_TYPE == 1) {
            tv_title.setText("取件点：" + orderResult.sender_info.collection_address);
        } else if (DEFAULT_TYPE == 2) {
            tv_title.setText("送件点：" + orderResult.receiver_info.receive_address);
        }
        ImageView iv_navigation = (ImageView) infoWindow.findViewById(R.id.iv_navigation);

        iv_navigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null last location and a latitude of exactly 0 both count as having no fix, so
                // navigation is refused with a toast.
                if (MmApplication.getInstance().getLocationManager().getLastLocation() == null || MmApplication.getInstance().getLocationManager().getLastLocation().getLatitude() == 0) {
                    showToast("定位失败,请开启定位再导航。");
                    return;
                }

                showNavigationSelectDialog();
            }
        });
    }

    /**
     * The dialog and its listener are built once and reused; the isShowing check stops a second
     * tap from showing it again while it is open.
     */
    private void showNavigationSelectDialog() {
        if (mNavigationSelectDialog == null) {
            mNavigationSelectDialog = new NavigationChooseDialog(this);
            mNavigationSelectDialog.setOnOperationClickListener(new OnOperationClickListener<String>() {
                @Override
                public void onOperationItemClick(String s) {
                    // An empty choice is ignored. Otherwise the choice is saved as the user's
                    // navigation preference, and startNav gets the last location plus the current
                    // target's parsed coordinates and address.
                    if (!TextUtils.isEmpty(s)) {
                        getUserManager().setNavigationSelect(s);
                        if (DEFAULT_TYPE == 1) {
                            Location location = MmApplication.getInstance().getLocationManager().getLastLocation();
                            MapUtils.startNav(location,MapNavCJSSActivity.this, Utils.toDouble(orderResult.sender_info.collection_latitude),
                                    Utils.toDouble(orderResult.sender_info.collection_longitude), orderResult.sender_info.collection_address);
                        } else if (DEFAULT_TYPE == 2) {
                            Location location = MmApplication.getInstance().getLocationManager().getLastLocation();
                            MapUtils.startNav(location,MapNavCJSSActivity.this, Utils.toDouble(orderResult.receiver_info.receive_latitude),
                                    Utils.toDouble(orderResult.receiver_info.receive_longitude), orderResult.receiver_info.receive_address);
                        }
                    }
                }
            });
        }
        if (!mNavigationSelectDialog.isShowing()) {
            mNavigationSelectDialog.show();
        }
    }

    /**
     * Returns null; the window's content comes from getInfoWindow.
     */
    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Builds a fresh options object with the route colour and width 20; showPolyline returns
     * without drawing until this has run.
     */
    private void initPolylineOptions() {
        mPolylineOptions = null;
        mPolylineOptions = new PolylineOptions();
        mPolylineOptions.color(getDriveColor()).width(20);
    }

    private void showPolyline() {
        if (mPolylineOptions == null) return;
        // Only non-null results are stored, so removeFromMap never meets a null entry in the list.
        Polyline polylineAdd = mAMap.addPolyline(mPolylineOptions);
        if (polylineAdd != null) {
            allPolyLines.add(polylineAdd);
        }
    }

    protected int getDriveColor() {
        return ResourceUtils.getColor(this, R.color.color_path);
    }


    /**
     * 清空地图上已有的路线
     */
    public void removeFromMap() {
        // The first failure while removing ends the loop and is only logged. The list is not
        // cleared, so removed lines stay in it.
        try {
            for (Polyline pl : allPolyLines) {
                pl.remove();
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        recycleMyLocation(null);
    }


}
