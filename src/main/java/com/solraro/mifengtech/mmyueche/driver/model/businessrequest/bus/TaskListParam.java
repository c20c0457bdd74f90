/*
 * Request parameters naming one task and one driver, carried as a serializable business parameter
 * bean.
 */
package com.solraro.mifengtech.mmyueche.driver.model.businessrequest.bus;

import com.solraro.mifengtech.mmyueche.driver.model.BaseRequest;

import java.io.Serializable;

public class TaskListParam extends BaseRequest.BusinessParamBean implements Serializable{

    public String task_id;
    public String driver_id;
}
