/*
 * Push payload with message text, order_id and road_brige_amount; the amount is a String, not a
 * number.
 */
package com.solraro.mifengtech.mmyueche.driver.model.pushmessage;

import com.solraro.mifengtech.mmyueche.driver.model.BasePushMessage;

public class ConfirmOrderPushMessage extends BasePushMessage {
    public String message;
    public String order_id;
    public String road_brige_amount;
}
