package com.solraro.mifengtech.mmyueche.driver.model.constant;

/**
 * These are strings, not ints, so compare them with equals.
 */
public interface TerTminalType {
    String PASSENGER = "1"; //乘客端
    String DRIVER = "2";    //小巴司机
    String INTECITY_DEIVER = "4";   //洲际巴士 (沿用司机字段)
}
