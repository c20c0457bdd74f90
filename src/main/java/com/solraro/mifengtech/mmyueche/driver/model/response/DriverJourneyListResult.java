/*
 * Describes one scheduled trip in the driver's journey list: route endpoints, departure date and
 * time, vehicle, ticket and goods counts with their prices, and status values for display. It only
 * holds data. Status texts such as classes_status_show arrive ready-made, and nothing here maps
 * the numeric codes to text.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

/**
 * 今日行程
 */
public class DriverJourneyListResult {


    public String arrive_time;
    public String get_on_address;   //上车地点
    public String get_down_address; //下车地点
    public String plate_num;
    public String send_date;
    public String send_time;
    public int use_days;
    public String vehicle_id;

    public String task_id;
    /**
     * 班次类型（1 定时班  2拼车班）
     */
    public Integer classes_type;

    public String header_tag;//头部标签

    public  String dt_id;
    public  String sent_date_time;
    public  String real_send_datetime;
    public  String real_finished_datetime;
    public  String classes_id;
    public  String income_amount;
    /**
     * total_num is a primitive int, while classes_type, line_type and category are Integer, so
     * only those three can be null when the server leaves them out.
     */
    public  int total_num;
    /**
     * Passenger and goods figures come in outer and inner pairs, each with its own price and count
     * as ints that default to 0 when absent.
     */
    public int outer_passenger_price;
    public int outer_passenger_num;
    public int inner_passenger_price;
    public int inner_passenger_num;
    public int outer_goods_price;
    public int outer_goods_num;
    public int inner_goods_price;
    public int inner_goods_num;
    public String classes_sort;//班次编号

    /**
     * 班次状态 0未检票 1正在检票 2已检完
     */
    public int status;
    /**
     * 已检票人数+订单数
     */
    public int checked_ticket_num;
    /**
     * 未检票人数+订单数
     */
    public int unpay_num;
    /**
     * check_ticket_num sits beside checked_ticket_num and unpay_num, and no code here relates the
     * three.
     */
    public int check_ticket_num;

    /**
     * 出发状态（12解除绑定,11正在派单,10开始检票,9班次结束,8行政停班,7甩站,6终点待发,5接新途中,4待接新乘客,3继续途中,2司机中途出发,1司机返程出发,0司机正常出发，-1出发中,-2已进站,-3待检票,-4正在检票,-5已检票）
     * 班次列表状态文字显示
     */
    public String classes_status_show;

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
     * 乘务站名
     */
    public String send_site_name;

    /**
     * 经营方式
     * <p/>
     * 1-普通加盟, 2-商务约租, 3-商务招租, 4-商务加盟, 5-平台直营
     */
    public int business_mode;

    /**
     * 经营产品
     * <p/>
     * 1-城际拼车, 2-城际包车, 3-城内出租
     */
    public int product_type;

    /**
     * 产品名称
     */
    public String product_name;

    /**
     * 是否显示人脸识别
     */
    public boolean is_show_face_recn;

    /**
     * 班次类型（0:途经班, 1:直达班）
     */
    public Integer line_type;

    /**
     * 班次类型 (2:拼班, 3:贴班)
     */
    public Integer category;
}
