/*
 * Cancellation codes: 0 means not cancelled, and 1 to 3 name who cancelled.
 */
package com.solraro.mifengtech.mmyueche.driver.model.constant;

public interface CancelStatus {

    int NOT_CANCEL = 0;
    int CANCELL_BY_PASSENGER = 1;
    int CANCELL_BY_DRIVER = 2;
    int CANCELL_BY_SERVER = 3;

}
