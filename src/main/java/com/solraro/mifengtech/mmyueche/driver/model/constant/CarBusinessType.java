/*
 * Car business type codes; only the special-car value, 1, is defined.
 */
package com.solraro.mifengtech.mmyueche.driver.model.constant;

public interface CarBusinessType {
    int SPECIAL_CAR = 1;//专车
}
