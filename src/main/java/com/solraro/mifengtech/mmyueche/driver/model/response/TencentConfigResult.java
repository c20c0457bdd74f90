/*
 * Holds a key, a token and a secret key as plain strings, with no logic.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

import java.io.Serializable;

public class TencentConfigResult implements Serializable {
    public String key;
    public String token;
    public String secretKey;
}
