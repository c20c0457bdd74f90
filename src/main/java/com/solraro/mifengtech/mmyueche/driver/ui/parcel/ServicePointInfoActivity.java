/*
 * Shows one service point, either a send site or a receive site, taken from an intent extra. It
 * fills an image banner, the name, address, phone and business hours, and supports tap-to-dial and
 * navigation. service_point_type picks the send_* fields when it is 1 and the receive_* fields for
 * any other value, and every method follows that choice. Navigation first checks location
 * permission. It then starts location updates, and on the first non-zero fix it stops them and
 * hands the fix and the site's coordinates to MapUtils.startNav. onDestroy also stops updates, in
 * case the screen closes before a fix arrives.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.parcel;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.common.core.utils.ScreenUtils;
import com.common.core.utils.ToastUtils;
import com.common.core.widget.banner.Banner;
import com.common.core.widget.banner.loader.ImageLoader;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.common.utils.DisplayUtil;
import com.solraro.mifengtech.mmyueche.driver.common.utils.PermissionCheck;
import com.solraro.mifengtech.mmyueche.driver.common.utils.Utils;
import com.solraro.mifengtech.mmyueche.driver.map.model.Location;
import com.solraro.mifengtech.mmyueche.driver.map.utils.MapUtils;
import com.solraro.mifengtech.mmyueche.driver.model.ImageUnit;
import com.solraro.mifengtech.mmyueche.driver.model.response.SmallExpressAddressResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.image.ImageActivity;
import com.tencent.map.fusionlocation.model.TencentGeoLocation;
import com.tencent.navix.api.location.GeoLocationObserver;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ServicePointInfoActivity extends DefaultActivity {


    @BindView(R.id.banner)
    Banner mBannerV;

    @BindView(R.id.txt_point_name)
    TextView txt_point_name;

    @BindView(R.id.txt_point_address)
    TextView txt_point_address;

    @BindView(R.id.txt_point_phone)
    TextView txt_point_phone;

    @BindView(R.id.txt_point_business_hours)
    TextView txt_point_business_hours;


    @BindView(R.id.btn_navigate)
    LinearLayout btn_navigate;

    /**
     * Read from the intent in initLoad; if it is null the activity finishes at once, so the other
     * methods take it as non-null.
     */
    private SmallExpressAddressResult service_point_info;
    // 1发货点 2收货点
    private int service_point_type=1;



    @Override
    public int getLayoutId() {
        return R.layout.small_express_service_point_info;
    }

    @Override
    public void initLoad() {
        showNavTitle("服务点地址");
        service_point_info = (SmallExpressAddressResult) getIntent().getSerializableExtra("service_point_info");
        // Defaults to 1, the send site, when the caller passes no type.
        service_point_type = getIntent().getIntExtra("service_point_type", 1);
        if (service_point_info == null) {
            // Returning after finishing means the banner and text are never bound for a missing
            // point.
            finishActivity();
            return;
        }
        // 初始化
        initBanner();
        // Image paths are one comma-separated string; an empty or null string leaves the banner
        // without images.
        if (service_point_type == 1) {
            if (!TextUtils.isEmpty(service_point_info.send_site_image_path))
                setDataForBanner(service_point_info.send_site_image_path.split(","));
        } else {
            if (!TextUtils.isEmpty(service_point_info.receive_site_image_path))
                setDataForBanner(service_point_info.receive_site_image_path.split(","));
        }
        bindServicePointData();
    }


    private void bindServicePointData() {
        if (service_point_type == 1) {
            // Each empty or null field is shown as empty text.
            txt_point_name.setText(TextUtils.isEmpty(service_point_info.send_site_name)?"":service_point_info.send_site_name);
            txt_point_address.setText(TextUtils.isEmpty(service_point_info.send_site_address)?"":service_point_info.send_site_address);
            txt_point_phone.setText(TextUtils.isEmpty(service_point_info.send_site_phone)?"":service_point_info.send_site_phone);
            txt_point_business_hours.setText(TextUtils.isEmpty(service_point_info.send_site_business_hour)?"":service_point_info.send_site_business_hour);
        } else {
            txt_point_name.setText(TextUtils.isEmpty(service_point_info.receive_site_name)?"":service_point_info.receive_site_name);
            txt_point_address.setText(TextUtils.isEmpty(service_point_info.receive_site_address)?"":service_point_info.receive_site_address);
            txt_point_phone.setText(TextUtils.isEmpty(service_point_info.receive_site_phone)?"":service_point_info.receive_site_phone);
            txt_point_business_hours.setText(TextUtils.isEmpty(service_point_info.receive_site_business_hour)?"":service_point_info.receive_site_business_hour);
        }
        // 拨打电话
        txt_point_phone.setOnClickListener(v -> {
            // The number is read back from the TextView, so dialing uses whatever text
            // bindServicePointData set there; empty text does nothing.
            String phone = txt_point_phone.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                return;
            }
            // ACTION_DIAL only opens the dialer with the number filled in; it does not place the
            // call.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
        });
    }
    /**
     * Stores the chosen site's coordinates and address in fields, because the location observer
     * reads them later, on another callback.
     */
    @OnClick(R.id.btn_navigate)
    public void onNavigateClick(View view) {
        // 导航到服务点
        // 拿到服务点的经纬度
        if (service_point_type == 1) {
            navLonLat = service_point_info.send_site_lon_lat;
            navAddress = service_point_info.send_site_address;
        } else {
            navLonLat = service_point_info.receive_site_lon_lat;
            navAddress = service_point_info.receive_site_address;
        }
        if (TextUtils.isEmpty(navLonLat)) {
            ToastUtils.show(this,"暂无服务点位置信息");
            return;
        }
        // Request code 1 goes to PermissionCheck. When permission is granted, a progress dialog is
        // shown and location starts with a 1000 ms interval. The denial callback is empty, so
        // refusing does nothing.
        PermissionCheck.PermissionCheckCallback(1,
                this, "\"示例应用\"请求获取\"位置\"权限，是否同意？用于导航到服务点。", new PermissionCheck.CheckCallback() {
                    @Override
                    public void checkSuccessTodo() {
                        showProgressDialog("正在获取位置信息...");
                        MmApplication.getInstance().getLocationManager().startLocation(geoLocationObserver,1000*1);
                    }
                    public void checkErrorTodo() {}
                });
    }

    /**
     * Set in onNavigateClick before location starts, and read in the observer when a fix arrives.
     */
    String navLonLat;
    String navAddress;

    GeoLocationObserver geoLocationObserver = new GeoLocationObserver() {
        @Override
        public void onGeoLocationChanged(TencentGeoLocation tencentGeoLocation) {
            // Fixes with no location, or with latitude or longitude exactly 0, are ignored and the
            // progress dialog stays until a usable fix comes.
            if (null != tencentGeoLocation && null != tencentGeoLocation.getLocation()) {
                if (tencentGeoLocation.getLocation().getLatitude() != 0 && tencentGeoLocation.getLocation().getLongitude() != 0) {
                    dismissProgressDialog();
                    // Updates are stopped on the first usable fix, so navigation starts from that
                    // single fix.
                    MmApplication.getInstance().getLocationManager().stopLocation(geoLocationObserver);
                    try {
                        // The first comma-separated part is parsed into lat and the second into
                        // lot, and startNav receives them in the order (lot, lat). A non-numeric
                        // part or a missing second part throws, is caught, and ends in a toast.
                        String[] loc = navLonLat.split(",");
                        double lat = Double.parseDouble(loc[0]);
                        double lot = Double.parseDouble(loc[1]);
                        MapUtils.startNav(new Location(tencentGeoLocation.getLocation()), ServicePointInfoActivity.this, lot, lat,navAddress);
                    }catch (Exception e){
                        ToastUtils.show(ServicePointInfoActivity.this,"导航失败，请检查地图应用");
                    }
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Stops the updates that onNavigateClick may have started, so the observer gets no fixes
        // after the activity is destroyed.
        MmApplication.getInstance().getLocationManager().stopLocation(geoLocationObserver);
        super.onDestroy();
    }


    /**
     * Copies the split paths into a list for the banner; a null or empty array leaves the banner
     * unchanged.
     */
    private void setDataForBanner(String[] fileurl) {
        if (fileurl == null || fileurl.length == 0) {
            return;
        }
        List<String> list = new ArrayList<>();
        for (String s : fileurl) {
            list.add(s);
        }
        mBannerV.update(list);
    }

    private void initBanner() {
        // The banner width is the screen width minus 20 dp, and its height is a fixed 320 dp. For
        // example, a 1080 px screen at density 3 gives 1020 px by 960 px.
        int mScreenWidth = ScreenUtils.getScreenWidth(getActivity());
        int dip2px = DisplayUtil.dip2px(getActivity(), 320f);
        ViewGroup.LayoutParams params = mBannerV.getLayoutParams();
        params.width = mScreenWidth - DisplayUtil.dip2px(getActivity(), 20);
        params.height = dip2px;
        mBannerV.setLayoutParams(params);
        mBannerV.setBannerStyle(1);
        mBannerV.setIndicatorGravity(6);
        mBannerV.setIndicatorMargin(0, 0, 0, ScreenUtils.dip2px(getActivity(), 10));
        mBannerV.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Glide loads each path string from the split list into the banner's image view.
                Glide.with(context)
                        .load(path)
                        .into(imageView);
            }
        });
        mBannerV.setOnBannerListener(position -> {
            if (Utils.isFastClick()) {
                // The banner's click handler splits the same path string again, so the viewer gets
                // the images in the banner's order.
                String[] images = {};
                if (service_point_type == 1) {
                    if (!TextUtils.isEmpty(service_point_info.send_site_image_path))
                        images = service_point_info.send_site_image_path.split(",");
                } else {
                    if (!TextUtils.isEmpty(service_point_info.receive_site_image_path))
                        images = service_point_info.receive_site_image_path.split(",");
                }
                if (images == null || images.length == 0) {
                    return;
                }
                List<ImageUnit> list = new ArrayList<>();
                for (int i = 0; i < images.length; i++) {
                    list.add(new ImageUnit(images[i], true));
                }
                Intent mIntent = new Intent(getActivity(), ImageActivity.class);
                mIntent.putExtra("imageunits", (Serializable) list);
                mIntent.putExtra("hide_delete", true);
                mIntent.putExtra("hide_back", true);
                // The banner's position plus one is passed as the viewer's starting index.
                mIntent.putExtra("index", position + 1);
                startActivity(mIntent);
            }
        });
        // Started only after the loader and click listener are set, so every page it shows uses
        // them.
        mBannerV.start();
    }
}
