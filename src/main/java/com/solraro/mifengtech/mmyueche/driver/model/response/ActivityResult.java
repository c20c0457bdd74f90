/*
 * Serializable record that serves for activity entries and the items inside them. order_list and
 * invite_list hold further ActivityResult objects, so one tree of this class can describe an
 * activity together with its orders and invitations. It also carries rewards_detail, cancel counts
 * and job progress. Every field is public and there is no logic, so unset fields keep Java
 * defaults: null for strings and lists, 0 for ints.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

import java.io.Serializable;
import java.util.List;

public class ActivityResult implements Serializable {
    public String activity_id;
    public String activity_sn;
    public String activity_name;
    public int activity_type;
    public String activity_start_date;
    public String activity_end_date;
    public String activity_start_time;
    public String activity_end_time;
    public String use_time;
    public String get_on_address;
    public String get_down_address;
    public String activity_span_time;
    public List<ActivityResult> order_list;
    public int status;//0:失败 1:成功
    public int surplus_cancel_num;
    public int finish_num;
    public int travel_mode;
    public List<ActivityResult> invite_list;
    public List<RewardsResult> rewards_detail;//奖励详情
    /**
     * A primitive int, so a missing value reads 0, which the code table above treats as view-only
     * rather than as absent.
     */
    public int is_success;//0 : 不可提现,只可查看 1 : 可提现  -1:不可用,也不可查看
    /**
     * Amounts such as this one and total_rewards_amount are strings, so they must be parsed before
     * any arithmetic.
     */
    public String rewards_amount;//单个活动返现总额
    public String rewards_rule;//奖励规则
    public int job_status;
    public String job_end_date;
    public int job_target;
    public String job_sn;
    public int canceled_num;
    public String job_span_time;
    public String job_start_date;
    public String total_rewards_amount;//累计赚取直接

    public String register_datetime;

    public int is_deduct_cancel_num;
    public int register_type;//司机注册的类型  1: 代表司机可以报名取消+3活动  2：代表只可以报名普通取消+3活动
    public String cancel_case;
    public String cancel_amount;
    public int join_cycle;//距离参与的天数
    public String customer_phone;
    public String register_materials_url;
    public String contacts_phone_last_four;
    public String join_date;
    public String driver_phone;
    public String uuid;
    public String customer_head_img_url;
    public int is_exceed_overplan_pickup;
}
