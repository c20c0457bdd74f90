/*
 * Push payload that pairs a message string with an order_id string.
 */
package com.solraro.mifengtech.mmyueche.driver.model.pushmessage;

import com.solraro.mifengtech.mmyueche.driver.model.BasePushMessage;

public class MegOrderMessage  extends BasePushMessage {
    public String message;
    public String order_id;
}
