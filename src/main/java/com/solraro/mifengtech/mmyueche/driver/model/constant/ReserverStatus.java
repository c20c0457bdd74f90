/*
 * Reservation timing codes; MORE_TWELVE_HOUR and MORE_ARRANGE_TIME both equal 1.
 */
package com.solraro.mifengtech.mmyueche.driver.model.constant;

public interface ReserverStatus {
    int MORE_TWELVE_HOUR = 1;
    int LESS_TWELVE_HOUR = 2;
    int MORE_ARRANGE_TIME = 1;
}
