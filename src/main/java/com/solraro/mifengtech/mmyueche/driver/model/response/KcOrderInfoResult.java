/*
 * Serializable order detail: serial numbers, status, contact phone, timing, receive and cancel
 * flags, pay and commercial modes, an estimated amount, and the current latitude and longitude.
 * The location and cost data sit in the two nested result objects.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

import java.io.Serializable;

public class KcOrderInfoResult implements Serializable {

    public String call_order_sn;
    public String order_id;
    public String driver_sn;

    public String order_sn;
    public int order_status;

    public int charging_mode;

    public String contacts_phone_splicing_two;
    public String phone;

    public String use_time;
    public String arrive_datetime;

    public int is_show_comfirm_order_cancel;
    public String snatch_start_datetime;
    public int can_receive;


    public int is_prepaid;
    public int auto_cancel_time;
    public int pay_mode;

    public double latitude;
    public double longitude;

    public int commercial_type;
    public int instant_order_receive_type;

    public String taxi_amount;//预计金额

    public String url;
    public String pay_types;

    public int call_type;

    public String attach_amount;

    /**
     * Both nested types implement Serializable, which Java serialization of this class needs
     * whenever these fields are non-null.
     */
    public KcLocationInfoResult localtion_info;
    public KcCostInfoResult cost_info;

    public String cancel_rule_url;

}
