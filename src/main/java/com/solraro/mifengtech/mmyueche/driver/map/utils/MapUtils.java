/*
 * Launches navigation to a destination in the map app chosen in the user's settings, and formats
 * distance and duration strings for display. For Baidu, startNav converts both points from GCJ-02
 * to BD-09 and passes them to startBaiduNavigation. For Amap, it passes only the raw destination
 * to startLbsNavigation, and for any other choice it opens the in-app Tencent navigation screen. A
 * failed launch ends in a toast, not a thrown exception.
 */
package com.solraro.mifengtech.mmyueche.driver.map.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.common.core.utils.ToastUtils;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.common.utils.Utils;
import com.solraro.mifengtech.mmyueche.driver.map.model.BaiduNavigationParam;
import com.solraro.mifengtech.mmyueche.driver.map.model.Location;
import com.solraro.mifengtech.mmyueche.driver.map.model.MapType;
import com.solraro.mifengtech.mmyueche.driver.tencent.TencentCustomNav;

public class MapUtils {

    public static void startNav(Location location, Context context, double dLatitude, double dLongitude, String dAddress) {
        String appName = "";
        try {
            double lat = location.getLatitude();
            double log = location.getLongitude();
            // Any value other than the two package names, including null, falls through to the
            // Tencent branch.
            String mapType = MmApplication.getInstance().getUserManager().getNavigationSelect();
            if (MapType.BAIDU_MAP.equals(mapType)) {
                appName = "百度";
                // Both points are converted, and each result is [lat, lon], which matches the
                // latlng:lat,lng order below.
                double[] elat = gaodeToBaidu(lat, log);
                double[] dLatlong = gaodeToBaidu(dLatitude,dLongitude);
                //baiduMap +百度坐标
                BaiduNavigationParam baiduNavigationParam = new BaiduNavigationParam();
                baiduNavigationParam.origin = "latlng:" + elat[0] + "," + elat[1] + "|name:" + location.getAddress();
                baiduNavigationParam.coord_type = "bd09";
                baiduNavigationParam.destination = "latlng:" + dLatlong[0] + "," + dLatlong[1] + "|name:" + dAddress;
                // The region is the city of the location manager's last fix, not of the location
                // argument.
                baiduNavigationParam.region = MmApplication.getInstance().getLocationManager().getLastLocation().getCity();
                baiduNavigationParam.mode = "driving";
                MapUtils.startBaiduNavigation(context, baiduNavigationParam);
            } else if (MapType.LBS_MAP.equals(mapType)) {
                appName = "高德";
                //Lbs的需要我们自己传高德的坐标
                MapUtils.startLbsNavigation(context, dLatitude, dLongitude);
            }  else {
                // 腾讯地图
                Intent intent=new Intent(context, TencentCustomNav.class);
                intent.putExtra("lat",dLatitude+"");
                intent.putExtra("lon",dLongitude+"");
                context.startActivity(intent);
            }
        }catch (Exception e){
            ToastUtils.show(MmApplication.getInstance(), "启动外部导航失败,请确认是否安装了"+appName+"导航!");
        }
    }


    /**
     * 启动百度导航
     *
     * @param context
     * @param param   两种表述方式，第一种： 位置名称+经纬度； 第二种： 仅经纬度；
     *                第一种：(内容https encode)origin=name:北京市海淀区上地十街10号|latlng:40.056878,116.308141&destination=name:天安门|latlng:39.915291,116.403857&mode=driving&src=appName
     *                第二种：(内容https encode)origin=40.03,116.37&destination=39.91,116.35&mode=driving&src=appName
     */
    public static void startBaiduNavigation(Context context, BaiduNavigationParam param) {
        StringBuilder builder = new StringBuilder();
        builder.append("intent://");
        builder.append("map/direction?");
        builder.append("origin=");
        builder.append(param.origin);
        builder.append("&destination=");
        builder.append(param.destination);
        builder.append("&mode=");
        builder.append(param.mode);
        // Optional region parameters are appended only when non-empty, so a null or "" city simply
        // leaves region out.
        if (!TextUtils.isEmpty(param.region)) {
            builder.append("&region=");
            builder.append(param.region);
        }
        if (!TextUtils.isEmpty(param.origin_region)) {
            builder.append("&origin_region=");
            builder.append(param.origin_region);
        }
        if (!TextUtils.isEmpty(param.destination_region)) {
            builder.append("&destination_region=");
            builder.append(param.destination_region);
        }
        builder.append("&src=");
        // 下面这种方式传入的appName参数可能不正确，需要自己定义
        builder.append(context.getApplicationInfo().loadLabel(context.getPackageManager()));
        builder.append("#Intent;" +
                "scheme=bdapp;" +
                "package=com.baidu.BaiduMap;" +
                "end");
        try {
            // Parse and launch failures, such as the app not being installed, are caught here, so
            // startNav's catch never sees them.
            Intent intent = Intent.getIntent(builder.toString());
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(context, "启动外部导航失败,请确认是否安装了百度导航。");
        }
    }

    /**
     * 启动高德导航
     */
    public static void startLbsNavigation(Context context, double destination_lat, double destination_lng) {
        try {
            String lbsUri = "androidamap://navi?sourceApplication=amap&lat=" + destination_lat + "&lon=" + destination_lng + "&dev=0&stype=0";
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(lbsUri));
            intent.setPackage("com.autonavi.minimap");
            // NEW_TASK allows this launch from a non-Activity context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.show(context, "启动外部导航失败,请确认是否安装了高德导航。");
        }
    }

    /**
     * 高德火星坐标系(GCJ-02)与百度坐标系(BD-09)的转换算法 将 高德 转换成 百度
     */
    public static double[] gaodeToBaidu(double gd_lat, double gd_lon) {
        // The point (lon, lat) is handled in polar form: its radius z and angle theta get small
        // sine and cosine corrections, and then fixed offsets shift it. For example, (0, 0) gives
        // z = 0 and theta = 0.000003, so lon = 0.0065 and lat = 0.006.
        double x = gd_lon, y = gd_lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * Math.PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * Math.PI);
        double bd_lon = z * Math.cos(theta) + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;
        return new double[]{bd_lat, bd_lon};
    }
    public static String getDistanceStr(int distance){
        // Up to 500, the value stays in meters, so 500 gives "500米". Above that it switches to
        // kilometers, so 1500 gives getDoubleOne(1.5) followed by "公里".
        if(distance<=500){
            return distance+"米";
        }else{
            return  Utils.getDoubleOne(distance/1000.0) +"公里";
        }
    }
    public static String getTimeStr(int time){
        // The input is taken as minutes, so 45 gives "45分钟" and 90 gives getDoubleOne(1.5)
        // followed by "小时".
        if(time<=60){
            return time+"分钟";
        }else{
            return  Utils.getDoubleOne(time/60.0) +"小时";
        }
    }
}
