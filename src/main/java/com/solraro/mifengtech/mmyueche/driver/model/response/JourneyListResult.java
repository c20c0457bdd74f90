/*
 * A serializable row for one journey in a list. It holds the order ids and status, five money
 * amounts kept as strings, and the pickup and drop-off addresses. It also has a cancel rule link,
 * the use time, int codes for audit, button visibility, price editing, pay, pricing and business
 * type, and customer_phone_number_four_digits.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

import java.io.Serializable;

public class JourneyListResult implements Serializable {
    public String order_id;
    public String order_sn;
    public int order_status;

    public String total_amount;
    public String pay_amount;
    public String income_amount;
    public String order_amount;
    public String refund_amount;


    public String get_on_address;
    public String get_down_address;

    public String cancel_rule_url;

    public String use_time;

    public int audit_status;

    public int is_view_remind_btn;
    public int is_view_cancel_btn;

    public int can_edit_price;

    public int pay_mode;

    public int join_resources;

    public int matching_type;

    public int commercial_type;

    public String operating_vehicle_type_name;

    public int pricing_mode;

    public String customer_phone_number_four_digits;

}
