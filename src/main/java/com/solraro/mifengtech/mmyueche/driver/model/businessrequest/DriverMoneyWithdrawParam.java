/*
 * Withdrawal request: driver and account ids, the amount as a string, and the account number, bank
 * and holder names alongside account_id.
 */
package com.solraro.mifengtech.mmyueche.driver.model.businessrequest;

import com.solraro.mifengtech.mmyueche.driver.model.BaseRequest;

public class DriverMoneyWithdrawParam extends BaseRequest.BusinessParamBean {

    public String driver_id;
    public String account_id;
    public String withdraw_amount;//提现金额
    public String account;//账号
    public String open_bank;//开户行名称
    public String open_person;//开户人
}
