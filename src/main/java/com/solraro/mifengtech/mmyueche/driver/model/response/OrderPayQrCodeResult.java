/*
 * Two payment QR payloads, with the amount and an expiry time, all strings.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

public class OrderPayQrCodeResult {

    public String wx_order_pay;
    public String actual_amount;
    public String expire_time;
    public String ali_order_pay;

}
