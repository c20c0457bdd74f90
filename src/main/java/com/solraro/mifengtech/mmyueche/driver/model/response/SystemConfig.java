/*
 * Holds system-wide settings as public fields: contact numbers, tip texts, time intervals and
 * feature switches. Unlike most classes here, it does not implement Serializable.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

public class SystemConfig {

    public String customer_service_phone;

    public String get_lost_goods_tips;

    public int close_snatch_order_frame_time;

    public long snatch_order_wait_time;

    public String driver_extract_tips;

    public String contacts_phone;

    /**
     * 系统提现说明信息
     */
    public String extract_money_tips;
    public int security_center;
    public int sync_task_order_time_interval;
    public int is_view_woman_driver;
    public String platform_name;
    public String weixin_privatekey;
    public String weixin_appid;
    /**
     * The two track intervals are long, while sync_task_order_time_interval is int.
     */
    public long client_gather_track_time_interval;
    public long client_upload_track_time_interval;
}
