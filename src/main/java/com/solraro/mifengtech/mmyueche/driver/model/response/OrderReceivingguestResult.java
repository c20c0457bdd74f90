/*
 * Response holding only the order status code after this update.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

public class OrderReceivingguestResult {

    public int order_status;

}
