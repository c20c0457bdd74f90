/*
 * Fee breakdown and status for confirming an order: start, mileage, time, night mileage, overage,
 * waiting, toll and service amounts, with the pay, cancel and order status codes.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

public class OrderConfirmorderSelectResult {
    /**
     * Distance, total amount and exceeded mileage are strings, while most fees are doubles, so
     * combining them needs parsing.
     */
    public String kilometeers;
    public double road_brige_amount;
    public double time_amount;
    public String start_place;
    public double mileage_amount;
    public int cancel_status;
    public String amount;
    public double exceed_amount;
    public int pay_status;
    public double exceed_waite_amount;
    public double start_amount;
    public String exceed_mileage;
    public double night_mileage_amount;
    public double service_amount;
    public int journey_time;
    public int order_status;
    public int exceed_waite;
    //1 为已报备状态 0 为未报备
    public int is_send_affirm;
    public String end_place;
}
