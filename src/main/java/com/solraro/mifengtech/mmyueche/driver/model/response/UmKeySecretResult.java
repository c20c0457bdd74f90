/*
 * Holds an app key, a master secret, an alias type and a message secret as plain strings.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

import java.io.Serializable;

/**
 * 友盟配置实体
 */

public class UmKeySecretResult implements Serializable {

    public String umeng_app_key;

    public String umeng_master_secret;

    public String umeng_alias_type;

    public String umeng_message_secret;
}
