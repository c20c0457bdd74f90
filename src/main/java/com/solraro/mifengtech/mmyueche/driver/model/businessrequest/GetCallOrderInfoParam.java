/*
 * Names one call order and driver; unlike most request types here, it does not extend
 * BusinessParamBean.
 */
package com.solraro.mifengtech.mmyueche.driver.model.businessrequest;

/**
 * 功能：获取订单详情
 */
public class GetCallOrderInfoParam {
    public String call_sn;

    public String driver_id;
}
