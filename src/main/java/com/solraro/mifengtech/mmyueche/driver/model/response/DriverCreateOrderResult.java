package com.solraro.mifengtech.mmyueche.driver.model.response;

/**
 * 创建加价订单返回参数类
 */

public class DriverCreateOrderResult {
    /**
     * 结果数据data的参数说明如下：
     * 字段名称 类型 说明
     order_id    string    订单id
     order_sn    string    订单编号
     need_pay    integer 是否需要调用支付
     pay_over_time    string    支付超时时间(按此时间点重新加载订单详情)
     */
    public String order_id;
    public String order_sn;
    /**
     * need_pay is an int flag; an absent value reads as 0.
     */
    public int need_pay;
    public String pay_over_time;

}
