/*
 * Serializable summary of one class or task as shown in lists. It holds ids, plate and vehicle,
 * route names, send and arrival times, and passenger, goods and express counts. Their prices are
 * ints, while income_amount and offline_amount are strings. Status and button flags are nullable
 * Integers. The tasks list nests further ClassesResult objects of the same shape. getSendDate is
 * the only logic.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

import java.io.Serializable;
import java.util.List;

public class ClassesResult implements Serializable {
    public int can_add_task;
    public int check_ticket_num;
    public int outer_goods_num;
    public int total_num;
    public Integer affirm_status;
    public String plate_num;
    public List<ClassesResult> tasks;
    public String income_amount;
    public String arrive_site_name;
    public String vehicle_id;
    public String qr_code_url;
    public String real_send_datetime;
    public int inner_passenger_num;
    public int express_order_num;
    public String classes_id;
    public int inner_goods_num;
    public String start_area_name;
    public String arrive_area_name;
    public String arrive_time;
    public int adult_num;

    public Integer is_start_btn_show;
    public String task_id;
    public String classes_sort;
    public String send_date;
    public int is_first_classes;
    public int inner_goods_price;
    public int inner_passenger_price;
    public String send_time;// 最初出发时间

    /**
     * 0 未发车
     * 1 已发车
     * 2 已到达
     * 3 停运
     * 4 延误停运
     * 5 已删除
     * 9 已改签
     */
    public Integer status;

    public int express_status;
    public String dt_id;
    public Integer is_affirm_btn_show;
    public String header_tag;
    public int children_num;
    public String offline_amount;
    public int baby_num;
    public int business_mode; // business_mode 0 专线运营；1 随心约，随到随发

    public int uncheck_ticket_num;
    public int outer_passenger_price;
    public int offline_people_num;
    public int is_instant_order;
    public int has_order_remark;
    public int outer_goods_price;

    public int total_ticket_num;
    public int collection_express_order_num;

    public int outer_passenger_num;

    /**
     * Joins the two parts with one space when send_time is set: send_date "D" and send_time "T"
     * give "D T". A null send_time returns send_date alone. A null send_date with a time gives
     * "null T", because string concatenation prints null.
     */
    public String getSendDate() {
        return send_time != null ? send_date + " " + send_time : send_date;
    }

    public Integer start_area_type;
    public Integer line_type;
    public String sell_num;// 任务的售票总数

    public Integer end_area_type;
    public String send_site_name;

    public Integer category;
    public Integer classes_type;
    public Integer is_replace_customer;

    /**
     * 被替换成别人后的标签
     */
    public class Tags implements Serializable {
        /**
         * Tags is a non-static inner class, so each instance keeps a hidden link to an enclosing
         * ClassesResult and cannot be created without one.
         */
        public String tag_name;
    }
}
