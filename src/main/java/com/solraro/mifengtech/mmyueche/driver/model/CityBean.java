/*
 * Serializable tree node: name and code, with children holding the next level down.
 */
package com.solraro.mifengtech.mmyueche.driver.model;

import java.io.Serializable;
import java.util.List;

public class CityBean implements Serializable {

   // 名字，编码，下级
    public String name;
    public String code;
    public List<CityBean> children;

}
