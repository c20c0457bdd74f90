/*
 * Carries the customer id and driver id that scope a history order query.
 */
package com.solraro.mifengtech.mmyueche.driver.model.businessrequest;

import com.solraro.mifengtech.mmyueche.driver.model.BaseRequest;

public class HistoryOrders extends BaseRequest.BusinessParamBean {
    public String customer_id;

    public String driver_id;
}
