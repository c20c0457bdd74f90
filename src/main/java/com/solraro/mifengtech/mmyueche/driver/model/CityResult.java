/*
 * Serializable province and city record whose citys list nests further CityResult entries for the
 * counties below.
 */
package com.solraro.mifengtech.mmyueche.driver.model;

import java.io.Serializable;
import java.util.List;

public class CityResult implements Serializable {

    public String province;
    public String city;
    public String code;
    public List<CityResult> citys;//市下面的县

}
