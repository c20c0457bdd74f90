/*
 * Order lifecycle codes, from 1 (in progress) through the payment steps to 5 (cancelled).
 */
package com.solraro.mifengtech.mmyueche.driver.model.constant;

public interface OrderStatus {
    int GOING = 1;
    int WAIT_COMPLETE = 2;
    int WAIT_PAY = 3;
    int ALREADY_PAY = 4;
    int CANCEL = 5;
}
