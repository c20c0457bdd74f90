/*
 * Payment parameters for an order. When pay_type is 9, the JSON in detail is parsed into a nested
 * Package of signing fields. Both setters re-run that parse, so it happens whichever field is set
 * second. Assigning the fields directly skips the parse.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.common.core.utils.JsonUtils;

public class OrderPayResult {
    /**
     * 订单号 订单号
     */
    public String order_sn;
    /**
     * 支付类型 8银联 9微信支付 10支付宝
     */
    public int pay_type;
    /**
     * 需要支付的金额
     */
    public String pay_amount;
    /**
     * 详细 微信参数/支付宝参数
     */
    public String detail;

    /**
     * 银联支付时后台返回字段
     */
    public String back_url;

    public Package packageBag;

    /**
     * If detail came first while pay_type was still 0, nothing was parsed then, so this call does
     * the parsing.
     */
    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
        resoveDetail();
    }

    public void setDetail(String detail) {
        this.detail = detail;
        resoveDetail();
    }

    /**
     * Does nothing until detail is set. Type 8 keeps detail as its raw string, and types other
     * than 9 leave packageBag as it is.
     */
    private void resoveDetail() {
        if (detail == null) {
            return;
        }
        if (8 == pay_type) {
            this.detail = detail;
        } else if (9 == pay_type) {
            this.packageBag = JsonUtils.jsonToObject(detail, Package.class);
        }
    }


    public static class Package {

        public String sign;
        public String appid;
        public String partnerid;
        public String noncestr;
        public String prepayid;
        public String timestamp;
        /**
         * Maps the JSON key package, a reserved word in Java, onto packageStr.
         */
        @JSONField(name = "package")
        public String packageStr;
        public String app_key;
    }

}
