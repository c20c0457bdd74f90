/*
 * Holds one day's service-quality summary. hasDefect is true only for the exact string "0", so
 * null and "1" both read as no defect.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

import java.io.Serializable;

/**
 * 历史任务
 */

public class ServiceQualityTaskRecordResult implements Serializable {

    /**
     * 服务日期
     */
    public String service_date;

    /**
     * 服务状态  0:未完成; 1:全部完成
     */
    public String service_status;

    public boolean hasDefect(){
        return "0".equals(service_status);
    }

}
