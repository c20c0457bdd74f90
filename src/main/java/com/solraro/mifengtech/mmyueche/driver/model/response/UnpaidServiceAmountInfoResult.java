/*
 * Holds the unpaid service amount as a string, a compulsory-payment flag and the count of unpaid
 * orders.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

import java.io.Serializable;

public class UnpaidServiceAmountInfoResult implements Serializable {
    public String unpaid_service_amount;
    /**
     * 0：非强制，1：强制
     */
    public int is_compulsory_pay;

    public int unpaid_order_num;
}
