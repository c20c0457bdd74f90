/*
 * Identifies a single vehicle by id for vehicle requests built on BusinessParamBean.
 */
package com.solraro.mifengtech.mmyueche.driver.model.businessrequest;

import com.solraro.mifengtech.mmyueche.driver.model.BaseRequest;

public class VehicleParam extends BaseRequest.BusinessParamBean {
    public String vehicle_id;
}
