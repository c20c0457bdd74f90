/*
 * Holds one unfinished order for the order list; amount_money is a double, unlike the string
 * amounts in other classes here.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

/**
 * 我的订单未完成订单
 */

public class UnfinishedOrdersResult {

    public String id;
    public int type;
    public String use_time;
    public String start_place;
    public String end_place;
    public double amount_money;
    public int status;

}
