/*
 * One bank option for withdrawals, with id, logo and name.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

/**
 * 提现中，银行卡选择实体类
 */
public class GetWithdrwaBankResult {

    public String id;
    public String logo;
    public String bank_name;


}
