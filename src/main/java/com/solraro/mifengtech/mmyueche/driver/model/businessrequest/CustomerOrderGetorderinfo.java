/*
 * Order detail lookup keyed by the orderid string taken from a push message.
 */
package com.solraro.mifengtech.mmyueche.driver.model.businessrequest;

import com.solraro.mifengtech.mmyueche.driver.model.BaseRequest;

public class CustomerOrderGetorderinfo extends BaseRequest.BusinessParamBean {

    public String orderid;//从推送消息拿到的 orderid
}
