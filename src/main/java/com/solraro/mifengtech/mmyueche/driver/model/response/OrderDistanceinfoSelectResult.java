/*
 * Order places, amount and status codes. isCancel is true only when cancel_status equals 1.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

public class OrderDistanceinfoSelectResult {
    public String end_place;
    public int pay_status;
    public String start_place;
    public String amount;
    public int cancel_status;
    public String is_appreciate;
    public int is_send_affirm;

    public boolean isCancel() {
        return cancel_status == 1;
    }
}
