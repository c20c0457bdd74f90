package com.solraro.mifengtech.mmyueche.driver.model.response;

/**
 *  司机主页的信息
 */
public class DriverMainpageInfoSelectResult {

    /**
     * 司机上下班状态 (1上班、0下班)
     */
    public int drivind_status;
    /**
     * 营运状态（1发起 0可以禁止）
     */
    public int driving_status;
    /**
     * online is a string, while driving_status above is an int.
     */
    public String online;//营运状态
    public String sn;//车辆编号

    /** 今日进账 */
    public double stream;
    /** 今日订单数 */
    public String orders;
    /** 成单率 */
    public double completion_rate;
    /** 全部订单数 */
    public String total_order_num;
    /** 全部订单金额 */
    public Double total_order_amount;
    /** 营运时间 */
    public String online_time;
    /** 今日订单状态 (0空闲, 1进行中) */
    public int order_status;
    /** 今日订单上车地点 */
    public String get_on_address;
    /** 今日订单下车地点 */
    public String get_down_address;
    /** 今日接单号码 */
    public String order_sn;

    /** 车辆运行状态提示语 */
    public String tips;
    /** 车辆编号 */
    public String vehicle_id;
    /** 车辆编号 */
    public String vehicle_sn;
    /** 车辆车牌号 */
    public String plate_number;
    /** 车辆营运带的种类名称 */
    public String operating_vehicle_type_name;

    /**
     * 经营方式
     * <p/>
     * 1-普通加盟, 2-商务约租, 3-商务招租, 4-商务加盟, 5-平台直营
     */
    public int commercial_type;

    /**
     * 计价模式
     * <p/>
     * 1-平台计价, 2-车队计价, 3-司机计价
     */
    public int order_pricing_mode;

    /** 类型 (1 预约 2 即时) */
    public int type;

    /**
     * 应缴费用
     */
    public UnpaidServiceAmountInfoResult unpaid_service_amount_info;

    /**
     * Reads drivind_status (on or off shift), not driving_status (operation). Only 1 is true.
     */
    public boolean isDriverStatus() {
        return drivind_status == 1;
    }
}
