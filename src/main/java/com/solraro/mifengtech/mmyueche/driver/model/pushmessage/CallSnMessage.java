/*
 * Push payload whose only field on top of BasePushMessage is the call_sn string.
 */
package com.solraro.mifengtech.mmyueche.driver.model.pushmessage;

import com.solraro.mifengtech.mmyueche.driver.model.BasePushMessage;

/**
 * Driver有独有的push通知类型
 */
public class CallSnMessage extends BasePushMessage {
    public String call_sn;
}
