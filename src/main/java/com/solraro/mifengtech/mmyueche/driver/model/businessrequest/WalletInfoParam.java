/*
 * Holds a driver id and time range; unlike GetLiquidityInfoParam, it extends no request base.
 */
package com.solraro.mifengtech.mmyueche.driver.model.businessrequest;

/**
 * 功能：获取日钱包详情
 */
public class WalletInfoParam {

    public String driver_id;

    public String time_begin;

    public String time_end;

}
