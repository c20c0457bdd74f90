package com.solraro.mifengtech.mmyueche.driver.model.response;

/**
 * pay_status and pay_type are Integer and null when absent. Check them before unboxing.
 */
public class OrderPayQrCodePayResult {

    /**
     * 支付金额
     */
    public String actual_amount;
    /**
     * 支付时间
     */
    public String pay_datetime;
    /**
     * 支付状态 1 未支付 2 已支付
     */
    public Integer pay_status;
    /**
     * 支付类型 1 网银支付 2 微信支付 3 支付宝 4乘客端 5乘客端微信支付 6 乘客端支付宝支付
     */
    public Integer pay_type;
    /**
     * 流水号
     */
    public String sn;
}
