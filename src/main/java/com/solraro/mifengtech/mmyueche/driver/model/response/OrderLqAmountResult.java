/*
 * Holds a single road-and-bridge toll amount, as text.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

public class OrderLqAmountResult {
    public String road_brige_amount;//路桥费
}
