/*
 * Locations for an order: start and end area codes, planned mileage, the call point, and the
 * pickup and drop-off addresses. Call coordinates are strings, while pickup and drop-off
 * coordinates are doubles.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

import java.io.Serializable;

public class KcLocationInfoResult implements Serializable {

    public String start_area_code;
    public String start_area_search_name;

    public String end_area_code;

    public String plan_mileage;
    public String call_address;
    public String call_latitude;
    public String call_longitude;
    public String call_area_code;

    public String get_on_address;
    public double get_on_latitude;
    public double get_on_longitude;

    public String get_down_address;
    public double get_down_latitude;
    public double get_down_longitude;
}
