/*
 * Cost breakdown for an order. It has starting, mileage, duration, long-distance, waiting,
 * attached, base and other amounts, plus the gratuity, all as strings. Int codes give the prepaid,
 * pay, pricing, charging and commercial modes.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

import java.io.Serializable;

public class KcCostInfoResult implements Serializable {

    /**
     * Every amount here is text as received, so sums or comparisons need each value parsed first.
     */
    public String order_amount;
    public String pay_amount;

    public String cancel_service_amount;
    public String starting_amount;
    public String mileage_amount;
    public String duration_amount;
    public String long_distance_amount;

    public String attach_amount;
    public String base_amount;

    public String other_amount;
    public String other_amount_name;

    /**
     * 0:免费接单  1:按配置 2:一口价
     */
    public int is_prepaid;
    public int pay_amount_type;

    public int pricing_mode;
    public int commercial_type;
    public String gratuity;

    /**
     * 1:按里程计费
     */
    public int charging_mode;

    public String charging_rule_url;
    public int pay_mode;

    public String waiting_amount;
}
