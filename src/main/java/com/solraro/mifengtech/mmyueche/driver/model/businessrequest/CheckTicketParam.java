/*
 * Ticket check parameters: the pick-up code and the checking driver's id.
 */
package com.solraro.mifengtech.mmyueche.driver.model.businessrequest;

import com.solraro.mifengtech.mmyueche.driver.model.BaseRequest;

public class CheckTicketParam extends BaseRequest.BusinessParamBean {

    public String check_code;//取票码
    public String driver_id;
}
