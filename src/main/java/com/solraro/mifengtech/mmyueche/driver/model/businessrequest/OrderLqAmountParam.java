/*
 * Sends a road and bridge toll amount for one order as an unchecked string.
 */
package com.solraro.mifengtech.mmyueche.driver.model.businessrequest;

import com.solraro.mifengtech.mmyueche.driver.model.BaseRequest;

public class OrderLqAmountParam extends BaseRequest.BusinessParamBean {
    public String order_id;

    public String road_brige_amount;
}
