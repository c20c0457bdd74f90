/*
 * Message query ids with client_type fixed at "2"; it does not extend BusinessParamBean.
 */
package com.solraro.mifengtech.mmyueche.driver.model.businessrequest;

public class CommonSystemMessageParam {

    public String user_sn;
    public String user_id;
    public final String client_type = "2";

}
