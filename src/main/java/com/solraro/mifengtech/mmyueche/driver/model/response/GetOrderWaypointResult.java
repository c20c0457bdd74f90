/*
 * One recorded point on an order's track: its coordinates and the time it was logged.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

/**
 * 订单轨迹点
 */
public class GetOrderWaypointResult {

    public double latitude;

    public double longitude;

    public String location_time;
}
