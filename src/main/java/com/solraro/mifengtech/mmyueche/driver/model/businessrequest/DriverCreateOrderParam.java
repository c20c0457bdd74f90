/*
 * Serializable parameters for an order a driver creates: passenger phone, class and seat, and
 * boarding and alighting points. Each point has a site id, coordinates as strings, an address and
 * a scope id. Prices, head counts and the calling location follow.
 */
package com.solraro.mifengtech.mmyueche.driver.model.businessrequest;

import com.solraro.mifengtech.mmyueche.driver.model.BaseRequest;

import java.io.Serializable;
import java.util.List;

public class DriverCreateOrderParam extends BaseRequest.BusinessParamBean implements Serializable {

    public String driver_id;
    public String passenger_phone;
    public String classes_id;
    public String dt_id;
    public String seat_no;
    public String get_on_site_id;
    public String get_on_longitude;
    public String get_on_latitude;
    public String get_on_address;
    public String get_on_scope_id;
    public String get_down_site_id;
    public String get_down_longitude;
    public String get_down_latitude;
    public String get_down_address;
    public String get_down_scope_id;
    public String total_amount;
    public String adult_price;
    public String children_price;
    /**
     * Head counts are ints that default to 0, while the prices and total_amount are strings that
     * nothing here checks against them.
     */
    public int adult_num;
    public int children_num;
    public int baby_num;
    public String call_address;
    public String call_longitude;
    public String call_latitude;
    public List<PassengerResult> passenger_list;
}
