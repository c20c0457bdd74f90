/*
 * Asks for a driver's flow records between a begin and end time, both kept as unchecked strings.
 */
package com.solraro.mifengtech.mmyueche.driver.model.businessrequest;

import com.solraro.mifengtech.mmyueche.driver.model.BaseRequest;

/**
 * 功能：获取流水信息
 */
public class GetLiquidityInfoParam extends BaseRequest.BusinessParamBean {

    public String driver_id;

    public String time_begin;

    public String time_end;

}
