/*
 * Same track upload shape as DriverPositionUpdateParam, except that track_list holds the nested
 * AddressTrack defined here.
 */
package com.solraro.mifengtech.mmyueche.driver.model.businessrequest;

import com.solraro.mifengtech.mmyueche.driver.model.BaseRequest;

import java.util.List;

public class DriverPositionUpdateParam2 extends BaseRequest.BusinessParamBean {

    public String driver_id;
    public String vehicle_id;
    public int business_type;
    public String customer_id; /**乘客id**/
    public String order_id;/**订单id**/
    public String upload_type = "2";/**客户端类型为安卓**/
    public List<AddressTrack> track_list;//轨迹列表
    /**
     * Each point starts with is_newest "0", which means not the latest per its comment. It adds a
     * float speed and a double direction, both 0 until set.
     */
    public static class AddressTrack{
        public String mac;
        public String imei;
        public String geo_position;
        public String location_time;
        public String ip;
        public double longitude;
        public double latitude;
        public String position;
        public String is_newest = "0";//是否最新位置 0 否 1 是
        public float speed;//速度
        public double direction;// 方向
    }
}
