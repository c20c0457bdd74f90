/*
 * Returns the single tip message shown after a withdrawal request.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

/**
 * 提现返回结果
 */
public class DriverMoneyWithdrawResult {
    public  String tips; //提示
}
