/*
 * Vehicle type with its picture and id, plus billing rule lines as strings.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

import java.util.List;

public class OrderChargingRuleResult {

    public String car_pic_url;
    public String car_type;
    public int car_type_id;

    public List<String> billing_rule;
}
