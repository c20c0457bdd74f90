/*
 * Order grab parameters that identify the driver, call and call order, with device ids, app
 * version and primitive coordinates that default to 0.0.
 */
package com.solraro.mifengtech.mmyueche.driver.model.businessrequest;

import com.solraro.mifengtech.mmyueche.driver.model.BaseRequest;

public class DriverSnatchOrderParam extends BaseRequest.BusinessParamBean {

    public String driver_id;
    public String driver_sn;
    public String call_sn;
    public String call_order_sn;
    public String mac;
    public String imei;
    public String imsi;
    public String app_version;
    public double longitude;
    public double latitude;
}
