/*
 * Holds the wallet balance, totals, the bound bank account and a list of Wallet entries. The money
 * totals are strings in yuan, while each Wallet entry holds its amount as a double.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

import java.util.List;

public class WalletInfoResult {

    /**
     * can_withdraw and bind_card_status are Integer, so they may be null and need a check before
     * unboxing.
     */
    public Integer can_withdraw;

    /**
     * 可提现余额(单位:元)
     */
    public String balance;

    /**
     * 总收入(单位:元)
     */
    public String income;
    /**
     * 总支出(单位:元)
     */
    public String expend;

    /**
     * 绑定银行名称
     */
    public String bank_name;
    /**
     * 绑定银行账户
     */
    public String bank_account;

    public Integer bind_card_status;

    /**
     * 提现状态和说明
     */
    public String withdraw_balance;
    public String withdraw_date_view;

    public String withdraw_rule_url;

    public List<Wallet> wallets;

    public static class Wallet{
        public double money;
        public String title;
        public String date;
    }
}
