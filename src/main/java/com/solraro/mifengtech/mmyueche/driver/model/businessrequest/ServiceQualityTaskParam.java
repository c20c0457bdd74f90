/*
 * Lists service quality tasks for a driver number and business type.
 */
package com.solraro.mifengtech.mmyueche.driver.model.businessrequest;

import com.solraro.mifengtech.mmyueche.driver.model.BaseRequest;

public class ServiceQualityTaskParam extends BaseRequest.BusinessParamBean {
    //司机编号
    public String driver_sn;

    //业务类型
    public String business_type;

    public ServiceQualityTaskParam() {
    }

    /**
     * Both arguments are Strings, so swapping driver_sn and business_type compiles and silently
     * sets the wrong values.
     */
    public ServiceQualityTaskParam(String driver_sn, String business_type) {
        this.driver_sn = driver_sn;
        this.business_type = business_type;
    }
}
