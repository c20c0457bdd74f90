/*
 * Parameters for binding a bank card to a driver: bank name, account number and reserved phone,
 * all strings.
 */
package com.solraro.mifengtech.mmyueche.driver.model.businessrequest;

import com.solraro.mifengtech.mmyueche.driver.model.BaseRequest;

/**
 * 司机绑定银行卡
 */
public class BindDriverBankParam extends BaseRequest.BusinessParamBean {

    public String driver_id;
    public String bank_name;
    public String bank_account;
    public String reserved_phone;
}
