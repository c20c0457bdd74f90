/*
 * Pairs an order id with one longitude and latitude, stored as strings rather than numbers.
 */
package com.solraro.mifengtech.mmyueche.driver.model.businessrequest;

import com.solraro.mifengtech.mmyueche.driver.model.BaseRequest;

/**
 * 功能：订单经纬度信息
 */
public class GetOrderWaypointRequest extends BaseRequest.BusinessParamBean {
    public String order_id;
    public String longitude;
    public String latitude;
}
