/*
 * Car-type lookup parameters: the city's area id and a parent id for the next level.
 */
package com.solraro.mifengtech.mmyueche.driver.model.businessrequest;

import com.solraro.mifengtech.mmyueche.driver.model.BaseRequest;

public class CommonCartypeSelectParam extends BaseRequest.BusinessParamBean {
    public String area_id;//市的id
    public String parentid;
}
