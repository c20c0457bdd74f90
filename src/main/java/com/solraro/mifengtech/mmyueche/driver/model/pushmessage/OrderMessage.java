/*
 * Push payload with string ids dt_id, driver_id and classes_id, text content, new_order and
 * cancel_order strings, and an int ticket_num that reads 0 when unset.
 */
package com.solraro.mifengtech.mmyueche.driver.model.pushmessage;

import com.solraro.mifengtech.mmyueche.driver.model.BasePushMessage;

public class OrderMessage extends BasePushMessage {
    public String dt_id;
    public String driver_id;
    public String classes_id;
    public String content;
    public String new_order;
    public int ticket_num;
    public String cancel_order;
}
