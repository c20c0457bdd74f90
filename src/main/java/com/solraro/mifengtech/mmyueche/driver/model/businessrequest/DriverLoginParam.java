/*
 * Login parameters with device identifiers and location; login_type is 1 for verification code and
 * 2 for password, per its comment.
 */
package com.solraro.mifengtech.mmyueche.driver.model.businessrequest;

import com.solraro.mifengtech.mmyueche.driver.model.BaseRequest;

public class DriverLoginParam extends BaseRequest.BusinessParamBean{

    public String phone;
    public String password;
    public String verification_code;
    public String mobile_phone_model;
    public String app_version;//版本号
    public String mac;
    public String imsi;
    public String imei;
    public String area_code;
    /**
     * Primitive doubles, so an unset location reads as 0.0 rather than null.
     */
    public double latitude;
    public double longitude;
    public int login_type; //登录方式 1--验证码 2--密码
}
