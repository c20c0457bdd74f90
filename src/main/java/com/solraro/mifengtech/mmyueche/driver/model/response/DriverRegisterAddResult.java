/*
 * Returns the success tip, the driver id and acct_pwd after an account is registered.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

/**
 * 注册添加账号接口
 */
public class DriverRegisterAddResult {

    public String successes_tip; //成功提示
    public String driver_id;     //司机编号
    public String acct_pwd;


}
