/*
 * Outcome of a ticket check: passenger identity, route and site names, ticket counts and whether
 * it passed. Counts and flags are primitive ints that read 0 when absent. product_type,
 * classes_type and line_type are Integer, so they can stay null. Seat numbers come as a String
 * array.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

public class CheckTicketResult {
    public int type;
    public String name;
    public String id_num;
    public Integer product_type;
    public int passenger_type;
    public String send_time;
    public String start_area_name;
    public String arrive_area_name;
    public String get_on_site_name;
    public String get_down_address;
    public String get_down_site_name;
    public String pay_amount;
    public String enterprise_name;
    public String sell_num;
    public Integer classes_type;
    public int is_pass;
    public int check_ticket_num;
    public int total_ticket_num;
    public int is_repeat_check;
    public String[] seat_nos;
    public String unpass_msg;
    public int is_sell_baby_ticket;
    public int is_sell_children_ticket;
    public int is_get_baby;
    public int children_num;
    public int adult_num;
    public int baby_num;
    public int child_num;
    public int is_carry_baby;
    public int is_rebook_order;
    public String contacts_phone;
    public String ori_classes_time;
    public String ori_classes_date;
    public Integer line_type;
}
