/*
 * Serializable dictionary entry of id, display name and key strings.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

import java.io.Serializable;

public class CommonDictResult implements Serializable {
    public String dict_id;
    public String dict_name;
    public String dict_key;
}
