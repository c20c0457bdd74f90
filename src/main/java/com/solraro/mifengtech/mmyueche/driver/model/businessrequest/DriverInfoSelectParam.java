/*
 * Driver lookup by driver_sn or driver_id; the no-argument constructor leaves both null, and the
 * other sets only driver_id.
 */
package com.solraro.mifengtech.mmyueche.driver.model.businessrequest;

import com.solraro.mifengtech.mmyueche.driver.model.BaseRequest;

public class DriverInfoSelectParam extends BaseRequest.BusinessParamBean {

    public String driver_sn;
    public String driver_id;

    public DriverInfoSelectParam() {
    }

    public DriverInfoSelectParam(String driver_id) {
        this.driver_id = driver_id;
    }
}
