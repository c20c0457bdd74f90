package com.solraro.mifengtech.mmyueche.driver.model.response;

public class CustomerOrderGetorderinfoResult {

    /**
     * Status codes arrive as strings, so compare against "0", "1" and so on, not numbers.
     */
    public String calltype; //0 实时 1 预约
    public String orderstatus; //orderstatus       string 订单状态
    public String apt_times; //        string 预约时间
    public String cancelstatus;   // 0 未取消 1 取消
    public String paystatus;  //1 已支付 2 未支付
    public String headimage;
    public String sex;
    public String cardescription;
    public String platenumber;
    public String driverphone;
    public String name;
    public String customer_id;
    public String driver_id;

}
