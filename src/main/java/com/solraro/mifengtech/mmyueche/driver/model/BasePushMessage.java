/*
 * Base for push messages: holds a business_type string and casts itself, unchecked, to whatever
 * subtype the caller infers.
 */
package com.solraro.mifengtech.mmyueche.driver.model;

/**
 * Description  推送通知的基类
 */

public class BasePushMessage {
    public String business_type;

    public <T extends BasePushMessage> T getMessage() {
        return (T) this;
    }
}
