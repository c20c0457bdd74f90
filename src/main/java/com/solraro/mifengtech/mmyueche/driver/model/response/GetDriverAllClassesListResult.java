package com.solraro.mifengtech.mmyueche.driver.model.response;

import java.util.List;

/**
 *  司机班次列表
 *  获取司机所有班次信息
 */
public class GetDriverAllClassesListResult {

    public String dt_id;  //id 班次ID
    /**
     * Integer here, while dt_id beside it and DriverJourneyListResult's classes_id are strings.
     */
    public Integer classes_id;  //班次ID


    /**
     * 班次类型（2:拼班，3:贴班）
     */
    public Integer category;

    public String arrive_time;
    public String send_time;
    public String send_time_suffix;

    /**
     * Ticket counts are strings here, while total_num below is an int.
     */
    public String sell_ticket_num;
    public String sold_ticket_num;
    /**
     * A separate key from total_ticket_num further down; both are kept.
     */
    public int total_num;

    /**
     * 婴儿数
     */
    public int baby_num;

    /**
     * 班次类型
     */
    public Integer classes_type;

    /**
     * 出发站名
     */
    public String start_area_name;

    /**
     * 终点站名
     */
    public String arrive_area_name;

    /**
     * 终点站点名
     */
    public String arrive_site_name;

    /**
     * 车牌号
     */
    public String plate_num;

    /**
     * 班次类型0 途经班 1 直达班
     */
    public int line_type;

    /**
     * 班次排序
     */
    public String classes_sort;

    /**
     * 乘务站名
     */
    public String send_site_name;

    /**
     * 总票数
     */
    public int total_ticket_num;

    public String send_date;

    /**
     * 站点列表
     */
    public List<SiteResult> site_list;

    /**
     * 订单列表
     */
    public List<OrderResult> order_list;

    /**
     * 快递订单数量
     */
    public int express_order_num;

    /**
     * 快递订单列表
     */
    public List<OrderResult> express_order_list;

    /**
     * 经营方式
     *
     * 1-普通加盟, 2-商务约租, 3-商务招租, 4-商务加盟, 5-平台直营
     */
    public int business_mode;
}
