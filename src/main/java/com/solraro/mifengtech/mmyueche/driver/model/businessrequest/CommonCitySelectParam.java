/*
 * City lookup parameters: parent id, level, and a status preset to "1" unless overwritten.
 */
package com.solraro.mifengtech.mmyueche.driver.model.businessrequest;

import com.solraro.mifengtech.mmyueche.driver.model.BaseRequest;

public class CommonCitySelectParam extends BaseRequest.BusinessParamBean {
    public String parantid;
    public String level;
    public String status = "1";
}
