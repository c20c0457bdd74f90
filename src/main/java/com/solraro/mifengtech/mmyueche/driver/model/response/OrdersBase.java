/*
 * Serializable order summary: ids, area ids and names, amounts and the creation time as strings,
 * and a boxed status that stays null when absent.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

import java.io.Serializable;

public class OrdersBase implements Serializable {

    public String order_sn;
    public String actual_amount;
    public String create_time;
    public String amount;
    public String arrive_area_id;
    public String arrive_area_name;
    public String order_id;
    public String start_area_id;
    public String start_area_name;
    public Integer status;


}
