/*
 * Ad lookup parameters: client type preset to "2", an area id and an int ad placement.
 */
package com.solraro.mifengtech.mmyueche.driver.model.businessrequest;

import com.solraro.mifengtech.mmyueche.driver.model.BaseRequest;

public class CommonAdsGet extends BaseRequest.BusinessParamBean {

    public String client_type = "2";
    public String area_id;
    public int ads_place;
}
