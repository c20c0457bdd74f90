/*
 * Seven strings for service agreements and rules: driver, general and intercity service, the
 * charter contract, coupons, invoices and refunds.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

public class ServiceProtocolResult {

    public String tfxing_driver_service_protocol;
    public String tfxing_service_protocol;
    public String open_invoice_rule;
    public String tfxing_intercity_service_protocol;
    public String chartered_bus_contract;
    public String discount_coupon_rule;
    public String refund_protocol;
}
