/*
 * Push payload whose only added field holds amount as a String.
 */
package com.solraro.mifengtech.mmyueche.driver.model.pushmessage;

import com.solraro.mifengtech.mmyueche.driver.model.BasePushMessage;

public class OrderAmountMessage extends BasePushMessage {
    public String amount;
}
