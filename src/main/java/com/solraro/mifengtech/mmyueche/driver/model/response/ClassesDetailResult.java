/*
 * Serializable detail of one class: ticket counts, status, stops in site_info, and order lists.
 * The order lists come as operable, inoperable and full lists, kept separately for passenger and
 * express orders, plus ticket_list of TaskOrderResult. status, is_replace_customer and
 * is_stop_classes are Integer, so null is distinct from 0; the other flags are int and read 0 when
 * unset.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

import com.solraro.mifengtech.mmyueche.driver.model.tcubus.TaskOrderResult;

import java.io.Serializable;
import java.util.List;

public class ClassesDetailResult implements Serializable {
    public int line_type;
    public int sold_num;
    public int check_ticket_num;
    public int uncheck_ticket_num;// 未验票数
    public int is_onekey_check;
    /**
     * 0 未发车
     * 1 已发车
     * 2 已到达
     * 3 停运
     * 5 已删除
     * 9 已改签
     */
    public Integer status;
    public int is_face_recn;
    public int express_status;
    public int express_order_num;
    public int is_seat_preview;
    public List<SiteResult> site_info;

    public Integer is_replace_customer;
    public int is_affirm_btn_show;
    public Integer is_stop_classes;
    public List<OrderResult> operable_order_list;
    public List<OrderResult> inoperable_order_list;
    public List<OrderResult> order_list;
    public List<OrderResult> operable_express_order_list;
    public List<OrderResult> inoperable_express_order_list;
    public List<OrderResult> express_order_list;
    public List<TaskOrderResult> ticket_list;
    public int has_order_remark;

    public String sell_num;
    public int affirm_status;
}
