/*
 * Push payload that adds a call_sn string and a double tip amount to BasePushMessage.
 */
package com.solraro.mifengtech.mmyueche.driver.model.pushmessage;

import com.solraro.mifengtech.mmyueche.driver.model.BasePushMessage;

public class AddTipMessage extends BasePushMessage {
    public String call_sn;
    public double tip;
}
