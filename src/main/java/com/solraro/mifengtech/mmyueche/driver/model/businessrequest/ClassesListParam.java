/*
 * Query parameters for classes: driver id, task id and two date strings, send_date and task_date.
 */
package com.solraro.mifengtech.mmyueche.driver.model.businessrequest;

import com.solraro.mifengtech.mmyueche.driver.model.BaseRequest;

public class ClassesListParam extends BaseRequest.BusinessParamBean {

    public String driver_id;
    public String task_id;
    public String send_date;
    public String task_date;
}
