/*
 * Push payload with a message text, an order_id string and an int isidentical, which reads 0 when
 * unset.
 */
package com.solraro.mifengtech.mmyueche.driver.model.pushmessage;

import com.solraro.mifengtech.mmyueche.driver.model.BasePushMessage;

public class ConfirmCancelOrderPushMessage extends BasePushMessage {
    public String message;
    public int isidentical;
    public String order_id;
}
