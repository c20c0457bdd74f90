/*
 * Serializable row for one order inside a bill; service_amount stays a String.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

import java.io.Serializable;

public class    BillsOrderResult implements Serializable {
    public String order_time;
    public String get_on_address;
    public String get_down_address;
    public String service_amount;
}
