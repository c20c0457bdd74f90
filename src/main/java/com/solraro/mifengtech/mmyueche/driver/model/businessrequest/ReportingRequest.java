/*
 * Reports where a vehicle and driver are: their ids and numbers, area, line, a combined lon_lat
 * string, address and operating city. It extends no request base and only implements Serializable.
 */
package com.solraro.mifengtech.mmyueche.driver.model.businessrequest;

import java.io.Serializable;

/**
 * 功能：上报信息
 */
public class ReportingRequest  implements Serializable {

    public String vehicle_id;

    public String vehicle_sn;

    public String driver_id;

    public String driver_sn;

    public String area_id;

    public String line_id;

    public String line_sn;

    //经纬度
    public String lon_lat;

    //地址
    public String address;

    //运营城市
    public String tag_key;

}
