/*
 * Carries customer and driver ids for the unfinished order query; it has the same shape as NonPay.
 */
package com.solraro.mifengtech.mmyueche.driver.model.businessrequest;

import com.solraro.mifengtech.mmyueche.driver.model.BaseRequest;

/**
 * 功能：未完成
 */
public class UnfinishedOrders extends BaseRequest.BusinessParamBean {
    public String customer_id;

    public String driver_id;
}
