/*
 * Holds one unpaid order with its route, time, passenger counts, amount and passenger list.
 * Several flags are Integer rather than int, so they may be null and must be checked before
 * unboxing.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

import java.io.Serializable;
import java.util.List;

public class UnPayOrderResult implements Serializable {
    public String contacts_phone;
    public String start_area_name;
    public String arrive_area_name;
    public String day;
    public Integer line_type;
    public String order_id;
    public String send_time;
    public int adult_num;
    public int children_num;
    public int baby_num;
    public String amount;
    public Integer view_pay;
    public Integer view_cancel;
    public Integer source;
    public Integer category;
    public List<PassengerResult> passenger_list;
    public Integer status;
    public Integer check_status;
}
