/*
 * Serializable area record of id, name, codes and pinyin, all plain strings.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

import java.io.Serializable;

public class AreaResult implements Serializable {
    public String area_id;
    public String area_name;
    public String short_car_code;
    public String area_code;
    public String pinyin;
}
