/*
 * Describes a payment: order, driver, pay type, client ip and openid.
 */
package com.solraro.mifengtech.mmyueche.driver.model.businessrequest;

import com.solraro.mifengtech.mmyueche.driver.model.BaseRequest;

/**
 * 功能：用户支付
 */
public class OrderPayParam extends BaseRequest.BusinessParamBean {
    public String order_id;

    public String dt_id;

    /**
     * A boxed Integer, so it stays null until set, unlike the int fields below, which start at
     * preset values.
     */
    public Integer pay_type;

    public String driver_id;

    public String ip;

    public String openid;

    public int client_type = 2;

    public int pay_mode = 1;
}
