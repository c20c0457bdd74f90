/*
 * Integer codes for the three car service grades, 1 to 3.
 */
package com.solraro.mifengtech.mmyueche.driver.model.constant;

public interface CarType {
    int COMFORT = 1;//舒适型
    int LUXURY = 2;//奢华型
    int ECONOMY = 3;//经济型
}
