/*
 * Parameters for adding a withdrawal account: holder, bank id and name, card number, plus a
 * verification code and a reserved phone.
 */
package com.solraro.mifengtech.mmyueche.driver.model.businessrequest;

import com.solraro.mifengtech.mmyueche.driver.model.BaseRequest;

/**
 * 添加提现账号
 */
public class AddWithdrwaAccountParam extends BaseRequest.BusinessParamBean {

    public String driver_id;
    public String account_holder;
    public String bank_id;
    public String bank_name;
    public String card_number;
    public String verification_code; //验证码
    public String reserve_phone;  //预留手机号
}
