/*
 * Answers a cancel request on one order, with isidentical telling whether the cancellation is
 * agreed.
 */
package com.solraro.mifengtech.mmyueche.driver.model.businessrequest;

import com.solraro.mifengtech.mmyueche.driver.model.BaseRequest;

public class OrderCancelaffirmUpdate extends BaseRequest.BusinessParamBean {

    public String type = "2";

    public String order_id;

    //是否同意取消
    public String isidentical;
}
