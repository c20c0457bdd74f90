/*
 * Comment parameters that link a driver, customer, order and tag; client_type is private, has no
 * accessor, and is fixed at "2".
 */
package com.solraro.mifengtech.mmyueche.driver.model.businessrequest;

import com.solraro.mifengtech.mmyueche.driver.model.BaseRequest;

public class AddCommentParam extends BaseRequest.BusinessParamBean {

    public String driver_id;
    public String customer_id;
    public String order_id;//订单id
    public String tag_id;
    private String client_type = "2";

}
