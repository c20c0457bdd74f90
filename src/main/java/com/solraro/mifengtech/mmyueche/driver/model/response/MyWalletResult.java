/*
 * Wallet state: the balance, the withdrawable balance and a rule link, the payout account binding,
 * a prompt flag and tip text.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

public class MyWalletResult {

    public String balance;
    public String withdraw_rule_url;
    public String can_withdraw_balance;

    public int is_bind_alipay;
    /**
     * 用户绑定的支付宝账号
     */
    public String alipay_nickname;

    /**
     * 支付宝二维码内容
     */
    public String alipay_appid;

    /**
     * 是否需要弹框(1-是,2-否)
     */
    public int is_withdraw;

    /**
     * 提示信息
     */
    public String tips;

    /**
     * Any value other than 1 reads as no prompt, including 0 when the field was absent.
     */
    public boolean isWithdraw() {
        return is_withdraw == 1;
    }

}
