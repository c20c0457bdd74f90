/*
 * Holds one day's transaction details for a driver: money totals as strings, counts, payment mode,
 * trade status, and three lists of OrderResult entries for orders, tasks and days. No arithmetic
 * happens here; the server supplies every total.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

import java.util.List;

/**
 * 日交易明细
 */
public class DriverPerformanceDayResult {

    public String order_amount;//订单金额
    public String total_amount;//总金额
    public String total_income_amount;//总计收入
    public String performance_amount;//绩效金额
    /**
     * Net income arrives already computed; nothing in this class subtracts performance_amount from
     * order_amount.
     */
    public String income_amount;      //净收益 =订单金额-绩效金额
    public String trade_content;//交易说明
    public String total_order_amount;
    public String total_ticket_num;   //总票数
    public String total_express_order_num; //总快递件数
    public String total_task_num;   //总任务数
    public int pay_mode;   //付款方式（1司机内部结算，2车队端结算，3支付宝转账，4微信钱包，5银行卡转账，6自动转账到绑定的银行卡）
    public String trade_amount;  //到账金额
    public String amount;  //总金额
    public int order_num;   //总订单量
    public int trade_status;  //1成功,0失败
    public String trade_status_desc;  //交易状态说明
    public String trade_datetime;  //成功时间
    public String trade_title;
    public String interval_date;
    public String use_time;
    public int settle_status;
    public String get_on_address;
    public String get_down_address;
    public List<OrderResult> order_list;
    public List<OrderResult> task_list;
    public List<OrderResult> day_list;
}
