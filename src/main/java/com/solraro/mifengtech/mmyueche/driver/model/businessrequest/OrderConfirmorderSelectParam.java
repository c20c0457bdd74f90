/*
 * Looks up an order to confirm by order id, driver id and order number.
 */
package com.solraro.mifengtech.mmyueche.driver.model.businessrequest;

import com.solraro.mifengtech.mmyueche.driver.model.BaseRequest;

public class OrderConfirmorderSelectParam extends BaseRequest.BusinessParamBean {
    public String order_id;

    public String driver_id;

    public String order_sn;
}
