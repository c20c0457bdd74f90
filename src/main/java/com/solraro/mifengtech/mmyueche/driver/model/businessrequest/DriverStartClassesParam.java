/*
 * Parameters to start a class run: driver, class and dt ids, an address, and lon_lat as one
 * string.
 */
package com.solraro.mifengtech.mmyueche.driver.model.businessrequest;

import com.solraro.mifengtech.mmyueche.driver.model.BaseRequest;

public class DriverStartClassesParam extends BaseRequest.BusinessParamBean {

    public String driver_id;
    public String classes_id;
    public String dt_id;
    public String address;
    public String lon_lat;
}
