/*
 * Selects one service quality task by its number.
 */
package com.solraro.mifengtech.mmyueche.driver.model.businessrequest;

import com.solraro.mifengtech.mmyueche.driver.model.BaseRequest;

public class ServiceQualityTaskDetailParam extends BaseRequest.BusinessParamBean {
    public String service_task_sn;

    /**
     * Declaring the one-argument constructor removes Java's implicit default one, so this empty
     * constructor keeps no-argument creation possible.
     */
    public ServiceQualityTaskDetailParam() {
    }

    public ServiceQualityTaskDetailParam(String service_task_sn) {
        this.service_task_sn = service_task_sn;
    }
}
