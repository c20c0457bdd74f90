/*
 * Payment flag codes: 0 while unpaid, 1 once paid.
 */
package com.solraro.mifengtech.mmyueche.driver.model.constant;

public interface PayStatus {
    int WAIT_PAY = 0;
    int ALREADY_PAY = 1;
}
