/*
 * Starts picking up a passenger for one order, recording the start position as strings.
 */
package com.solraro.mifengtech.mmyueche.driver.model.businessrequest;

import com.solraro.mifengtech.mmyueche.driver.model.BaseRequest;

/**
 * 功能：开始接客
 */
public class OrderStartUpdateParam extends BaseRequest.BusinessParamBean {
    public String order_id;

    public String longitude;

    public String latitude;
}
