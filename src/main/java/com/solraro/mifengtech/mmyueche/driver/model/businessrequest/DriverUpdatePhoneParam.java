/*
 * Holds the driver id, the new phone number and the verification code for a phone change request.
 */
package com.solraro.mifengtech.mmyueche.driver.model.businessrequest;

import com.solraro.mifengtech.mmyueche.driver.model.BaseRequest;

/**
 * 功能：修改手机号参数
 */
public class DriverUpdatePhoneParam extends BaseRequest.BusinessParamBean {
    public String driver_id;

    public String phone;

    public String verification_code;
}
