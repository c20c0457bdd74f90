/*
 * Form field name strings for the front and back images of an ID card, a driving licence and a
 * vehicle licence, six keys in all.
 */
package com.solraro.mifengtech.mmyueche.driver.model.constant;

public interface FormConstantField {

    String IDCARD_FRONT = "idcard_front";//身份证正面
    String IDCARD_BEHIND = "idcard_behind";//身份证反面
    String DRIVER_LICENCE_FRONT = "driver_licence_front";//驾驶证正面
    String DRIVER_LICENCE_BEHIND = "driver_licence_behind";//驾驶证反面
    String DRIVING_LICENCE_FRONT = "driving_licence_front";//行驶证正面
    String DRIVING_LICENCE_BEHIND = "driving_licence_behind";//行驶证反面


}
