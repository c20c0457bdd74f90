/*
 * Plate lookup parameters holding only an area id string.
 */
package com.solraro.mifengtech.mmyueche.driver.model.businessrequest;

import com.solraro.mifengtech.mmyueche.driver.model.BaseRequest;

public class CommonCarplateSelectParam extends BaseRequest.BusinessParamBean {

    public String area_id;
}
