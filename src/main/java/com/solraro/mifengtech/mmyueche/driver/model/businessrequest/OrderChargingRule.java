/*
 * Requests the charging rule of one order, identified only by order id.
 */
package com.solraro.mifengtech.mmyueche.driver.model.businessrequest;

import com.solraro.mifengtech.mmyueche.driver.model.BaseRequest;

public class OrderChargingRule extends BaseRequest.BusinessParamBean {
    public String order_id;
}
