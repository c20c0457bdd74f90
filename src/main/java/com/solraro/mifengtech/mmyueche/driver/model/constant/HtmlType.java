package com.solraro.mifengtech.mmyueche.driver.model.constant;

/**
 * Page ids run without gaps from 1 to 12.
 */
public interface HtmlType {
    int RIDING_PROTOCAL = 1;//报名乘车协议
    int BILLING_RULE = 2;//计费规则
    int RECHARGE_PROTOCAL = 3;//充值协议
    int DISCOUNT_COUPON_USE_RULE = 4;//优惠券使用规则
    int COMMON_PROBLEAM = 5;//司机端常见问题
    int PASSENGER_COMMON_PROBLEAM = 6;//乘客端常见问题
    int PROTOCAL_RULE = 7;//司机端服务协议
    int PASSENGER_PROTOCAL_RULE = 8;//乘客端服务协议
    int INVOICE_RULE = 9;//发票规则
    int WITHDRAW_RULE = 10;//提现规则
    int REGISTER_RULE = 11;//注册协议
    int ACCOUNTING_RULES = 12;//账户资金规则
}
