package com.solraro.mifengtech.mmyueche.driver.model.response;

/**
 * 针对未完成的订单进行处理
 */
public class DriverUnfinishOrderResult {



    public int driver_status;  //"driver_status": 1,//司机状态 (0:司机下班1:司机上班 ,2:寻客中 3当日取消  4用户取消）
    /**
     * These codes are not the InterCityCarOrdersBean status constants.
     */
    public int order_status;  //订单状态(1快车订单  0:实时智能订单 3:实时指定订单   11:预约智能订单 12:预约指定订单)
    public String order_id; // 订单id
}
