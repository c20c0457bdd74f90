package com.solraro.mifengtech.mmyueche.driver.model.response;

/**
 * Unpaid order summary. status 1 means waiting for payment, while pay_status 1 means already paid.
 */
public class NonPayResult {
    /**
     * 起点
     */
    public String start_place;
    /**
     * 终点
     */
    public String end_place;
    /**
     * 待付款总额
     */
    public double amount_money;
    /**
     * 是否支付  0未支付 1已支付
     */
    public int pay_status;
    /**
     * 0：进行中 1 待支付 2 已支付
     */
    public int status;
    /**
     * 用车  1 专车  2 拼车 3 商务车
     */
    public int type;
    /**
     * 用车时间
     */
    public String use_time;
    /**
     * 订单ID
     */
    public String id;
}
