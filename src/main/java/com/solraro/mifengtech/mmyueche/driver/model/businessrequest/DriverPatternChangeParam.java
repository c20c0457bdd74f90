/*
 * Plain driver mode holder, not a BusinessParamBean subclass; type is a string code 0, 1 or 2.
 */
package com.solraro.mifengtech.mmyueche.driver.model.businessrequest;

public class DriverPatternChangeParam {

    public String driver_id;
    public String type; // 0 为单独出车，1 为拼车，2 为区线
}
