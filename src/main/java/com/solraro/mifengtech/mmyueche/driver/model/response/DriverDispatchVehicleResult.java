package com.solraro.mifengtech.mmyueche.driver.model.response;

public class DriverDispatchVehicleResult {

    /**
     * As an int, a type that is not sent reads as 0, which by the codes below means no further
     * auto dispatch.
     */
    public int type; //        integer 判断接口是否再次自动派车，
    // 默认都为1 ：返回0：不再自动派车， 1：允许自动派车
    public String vehicle_id;
    public int is_perfect_info;

}
