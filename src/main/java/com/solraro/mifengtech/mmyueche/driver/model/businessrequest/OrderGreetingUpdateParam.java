/*
 * Marks the passenger as picked up for one order, with the current position given as string
 * coordinates.
 */
package com.solraro.mifengtech.mmyueche.driver.model.businessrequest;

import com.solraro.mifengtech.mmyueche.driver.model.BaseRequest;

/**
 * 功能：接到乘客参数
 */
public class OrderGreetingUpdateParam extends BaseRequest.BusinessParamBean {
    public String order_id;
    //经纬度
    public String longitude;

    public String latitude;
}
