/*
 * Version-check parameters with client and terminal types preset to "2" and "3"; only
 * system_version is left for the caller.
 */
package com.solraro.mifengtech.mmyueche.driver.model.businessrequest;

import com.solraro.mifengtech.mmyueche.driver.model.BaseRequest;

public class ClientVersionCheckParam extends BaseRequest.BusinessParamBean {

    public String client_type = "2";
    public String terminal_type = "3";
    public String system_version;
}
