/*
 * Withdrawal status codes; the values jump from 1 to 8, so they do not form a contiguous range.
 */
package com.solraro.mifengtech.mmyueche.driver.model.constant;

public interface WithdrawStatus {
    int WAIT_HAND = 0;
    int SUCCESS = 1;
    int WAIT_BACK_MONEY = 8;
    int ALREADY_BACK_MONEY = 9;
}
