/*
 * Carries customer and driver ids for the unpaid order query; it has the same shape as
 * HistoryOrders.
 */
package com.solraro.mifengtech.mmyueche.driver.model.businessrequest;

import com.solraro.mifengtech.mmyueche.driver.model.BaseRequest;

/**
 * 功能：未支付
 */
public class NonPay extends BaseRequest.BusinessParamBean {
    public String customer_id;

    public String driver_id;
}
