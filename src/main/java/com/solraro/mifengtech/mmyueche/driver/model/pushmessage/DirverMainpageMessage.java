/*
 * Push payload with message_type, message_time and message, all held as strings, including the
 * time.
 */
package com.solraro.mifengtech.mmyueche.driver.model.pushmessage;

import com.solraro.mifengtech.mmyueche.driver.model.BasePushMessage;

public class DirverMainpageMessage extends BasePushMessage {
    public String message_type;
    public String message_time;
    public String message;
}
