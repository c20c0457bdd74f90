/*
 * Push payload of three ints: message, status and extract_id. Here message is a number, not text.
 */
package com.solraro.mifengtech.mmyueche.driver.model.pushmessage;

import com.solraro.mifengtech.mmyueche.driver.model.BasePushMessage;

public class ExtractMoneyDriverPushMessage extends BasePushMessage{
    public int message;
    public int status;
    public int extract_id;
}
