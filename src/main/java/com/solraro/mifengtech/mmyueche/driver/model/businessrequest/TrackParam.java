package com.solraro.mifengtech.mmyueche.driver.model.businessrequest;

/**
 * The element type of DriverUploadTrackParam.track_list. Unlike most params here, it extends
 * nothing.
 */
public class TrackParam {
    //imei
    public String imei;

    //mac
    public String mac;

    //ip
    public String ip;

    //geo_position
    public String geo_position;

    //坐标
    public String latitude; //纬度
    public String longitude; //经度

    //速度
    public String speed;

    //定位时间
    public String location_time;

    //海拔
    public String elevation;

    //方向角
    public String direction;

    //是否新位置
    public int is_newest;
}
