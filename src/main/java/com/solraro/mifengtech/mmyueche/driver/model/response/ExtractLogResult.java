/*
 * Holds one withdrawal log entry: id, date, amount, display type text and numeric type code.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

public class ExtractLogResult {

    public String id;
    public String date; //时间
    public double money; //金额
    public String type_view;  //类型
    public int type; //1提现申请，2提现通过，3提现拒绝，4系统转出
}
