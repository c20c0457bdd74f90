/*
 * One serializable shape reused for the outer order response, each order and each ticket. The
 * outer level fills operable_order_list and inoperable_order_list. An order carries trip, contact,
 * remark, seat and button flag fields plus ticket_list. A ticket carries its number, check code,
 * passenger name, ID number, type and seat. Fields unused at a level keep default zero or null,
 * and action_status is set on the client rather than read from the response.
 */
package com.solraro.mifengtech.mmyueche.driver.model.tcubus;

import com.solraro.mifengtech.mmyueche.driver.model.response.SeatInfoResult;

import java.io.Serializable;
import java.util.List;

/**
 * 便民快巴订单（列表外层、订单、车票共用）
 */
public class TaskOrderResult implements Serializable {

    /** 可操作订单 */
    public List<TaskOrderResult> operable_order_list;
    /** 不可操作订单 */
    public List<TaskOrderResult> inoperable_order_list;

    public String order_id;
    /** 1 可操作 0 不可操作（本地设置） */
    public int action_status;
    public int status;
    public int source;
    public String line_id;
    public String classes_sn;
    public String classes_send_date;
    public String classes_send_time;
    public String start_area_name;
    public String end_area_name;
    public String get_on_site_name;
    public String get_down_site_name;
    public String contacts_phone;
    public String pay_over_time;
    public int ticket_num;
    public int checked_ticket_num;
    public SeatInfoResult seat_info;
    public String customer_remark;
    public String dispather_remark;
    public String driver_remark;
    public int is_view_pay_btn;
    public int is_view_cancel_btn;
    public int is_view_not_aboard_btn;
    public int is_view_check_btn;
    public List<TaskOrderResult> ticket_list;

    public String ticket_sn;
    public String check_code;
    /** 1 已验票 */
    public int check_status;
    public String name;
    public String id_num;
    /** 1 成人 0 儿童 */
    public int type;
    public String seat_no;
    public int is_carry_baby;
}
