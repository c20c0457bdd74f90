/*
 * One serializable shape reused at three nesting levels of the task response. The outer object
 * uses can_add_task and tasks. Each task uses the trip, ticket and passenger count fields plus
 * site_list. Each site uses site_id, site_name and site_type. Fields not sent at a level keep
 * their default zero or null, so readers should use only the fields of the level they are reading.
 */
package com.solraro.mifengtech.mmyueche.driver.model.tcubus;

import java.io.Serializable;
import java.util.List;

/**
 * 便民快巴任务（列表外层、任务、站点共用）
 */
public class TaskListResult implements Serializable {

    /** 是否可新建任务 1 可以 */
    public int can_add_task;
    public List<TaskListResult> tasks;

    public String dt_id;
    public String classes_id;
    public int business_type;
    public String send_date;
    public String send_time;
    /** 0 待出发 1 进行中 2 已完成 3 已取消 */
    public int status;
    /** 是否需要人脸识别 1 需要 */
    public int is_face_recn;
    /** 是否可代客下单 1 可以 */
    public int is_replace_customer;
    public String start_area_name;
    public String arrive_area_name;
    public String start_site_name;
    public String arrive_site_name;
    public String plate_num;
    public String qr_code_url;
    public String sell_ticket_num;
    public int sell_num;
    public int ticket_num;
    public int total_ticket_num;
    public int checked_ticket_num;
    public int check_ticket_num;
    public int uncheck_ticket_num;
    public int adult_num;
    public int children_num;
    public int baby_num;
    public List<TaskListResult> site_list;

    public String site_id;
    public String site_name;
    /** 2 目的站 */
    public int site_type;
}
