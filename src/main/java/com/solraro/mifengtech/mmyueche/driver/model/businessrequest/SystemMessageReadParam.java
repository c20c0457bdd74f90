/*
 * Marks one system message as read for a user, given by user id and user number.
 */
package com.solraro.mifengtech.mmyueche.driver.model.businessrequest;

import com.solraro.mifengtech.mmyueche.driver.model.BaseRequest;

public class SystemMessageReadParam extends BaseRequest.BusinessParamBean {

    public String user_id;

    public String user_sn;

    public String message_id;
}
