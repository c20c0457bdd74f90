/*
 * Push payload whose only added field is the order_id string.
 */
package com.solraro.mifengtech.mmyueche.driver.model.pushmessage;

import com.solraro.mifengtech.mmyueche.driver.model.BasePushMessage;

public class OrderIdMessage extends BasePushMessage {
    public String order_id;
}
