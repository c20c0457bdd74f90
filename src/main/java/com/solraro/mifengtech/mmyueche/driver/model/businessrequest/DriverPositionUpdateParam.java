/*
 * Track upload parameters: driver, vehicle, business type, customer and order, with upload_type
 * preset to "2" and a list of TrackParam points.
 */
package com.solraro.mifengtech.mmyueche.driver.model.businessrequest;

import com.solraro.mifengtech.mmyueche.driver.model.BaseRequest;

import java.util.List;

public class DriverPositionUpdateParam extends BaseRequest.BusinessParamBean {

    public String driver_id;
    public String vehicle_id;
    public int business_type;
    public String customer_id; /**乘客id**/
    public String order_id;/**订单id**/
    public String upload_type = "2";/**客户端类型为安卓**/
    public List<TrackParam> track_list;//轨迹列表
    /**
     * Nested point type with device ids, coordinates, position and an is_newest string that has no
     * default; track_list holds TrackParam, not this type.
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
        public String is_newest;
    }
}
